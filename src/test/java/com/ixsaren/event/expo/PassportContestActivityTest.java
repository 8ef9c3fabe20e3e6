/*
 * Covers the passport contest screen in three states and the organizer's reminder screen, each
 * against the store's first contest entry. Tests that vary the contest edit its nested
 * "passport_contest" map before building the activity, so the first load reads the change. The
 * list tests wait for an exact item count, which fixes the rows' layout before the tests read
 * positions. The reminder test builds its intent by hand and reads the review from the latest
 * dialog.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.activities.BaseAnnouncementActivity;
import com.ixsaren.event.admin.activities.RemindExhibitorsPassportContestActivity;
import com.ixsaren.event.expo.lists.PassportContestAdapterItem;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.event.web.WebViewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PassportContestActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void contestListsTheStampableBoothsAndMarksTheStampedOne() throws InterruptedException {
        backend.signIn();
        PassportContestActivity activity = Robolectric.buildActivity(PassportContestActivity.class,
                PassportContestActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", false)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_passport_contest_list);
        // Three items means a header and two booths; positions 1 and 2 are then read as booth
        // rows.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 3);

        assertEquals(PassportContestAdapterItem.Type.Header.getValue(), list.getAdapter().getItemViewType(0));
        Map<String, Integer> checkMarks = new HashMap<>();
        // Each booth's check-mark visibility is keyed by its name, so the assertions do not depend
        // on the order of the booths.
        for (int i = 1; i < 3; i++) {
            View row = Views.bind(list, i);
            checkMarks.put(((TextView) row.findViewById(R.id.exhibitor_name)).getText().toString(),
                    row.findViewById(R.id.check_mark).getVisibility());
        }
        assertEquals(View.VISIBLE, (int) checkMarks.get("Booth 12"));
        assertEquals(View.GONE, (int) checkMarks.get("Coral Systems"));

        // a booth's row opens the booth still to visit
        Views.tap(Views.row(list, R.id.exhibitor_name, "Coral Systems").findViewById(R.id.root));
        Intent booth = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorDetailActivity.class.getName(), booth.getComponent().getClassName());
    }

    /** In a real contest, more booths stamped than the maximum still shows the bold complete message. */
    @Test
    public void progressPastTheMaximumShowsTheCompleteHeader() throws InterruptedException {
        backend.signIn();
        @SuppressWarnings("unchecked") Map<String, Object> contest =
                (Map<String, Object>) backend.server.collection("passport_contests").get(0).get("passport_contest");
        contest.put("virtual", "no");
        // Progress 3 against the maximum shown in the header's "3/2" text puts the count past the
        // maximum.
        contest.put("progress", "3");
        PassportContestActivity activity = Robolectric.buildActivity(PassportContestActivity.class,
                PassportContestActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", false)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_passport_contest_list);
        // The header text containing "3/2" shows the seeded progress has loaded, not just that
        // three items exist.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 3
                && Views.allTexts(Views.bind(list, 0)).contains("3/2"));

        assertEquals(View.VISIBLE, Views.bind(list, 0).findViewById(R.id.tv_bold_font).getVisibility());
    }

    /** A closed contest with a winners page shows the trophy banner; See winners opens that page. */
    @Test
    public void aClosedContestsSeeWinnersOpensTheWinnersPage() throws InterruptedException {
        backend.signIn();
        @SuppressWarnings("unchecked") Map<String, Object> contest =
                (Map<String, Object>) backend.server.collection("passport_contests").get(0).get("passport_contest");
        contest.put("status", "closed");
        contest.put("winner_page_url", "https://example.com/passport/winners");
        PassportContestActivity activity = Robolectric.buildActivity(PassportContestActivity.class,
                PassportContestActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", false)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_passport_contest_list);
        // A closed contest with a winners page has four items, one more than the open contest,
        // with the trophy banner at position 0.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 4);

        assertEquals(PassportContestAdapterItem.Type.TrophyBanner.getValue(), list.getAdapter().getItemViewType(0));
        Views.tap(Views.bind(list, 0).findViewById(R.id.btn_see_winners));
        Intent winners = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), winners.getComponent().getClassName());
        // The winners URL set on the contest is handed to the web view unchanged through its URL
        // extra.
        assertEquals("https://example.com/passport/winners", winners.getStringExtra(WebViewFragment.EXTRA_URL_STRING));
    }

    /** The organizer's reminder to the exhibitors: Send reads the (hidden) send option's choice and opens the review. */
    @Test
    public void remindingTheExhibitorsReviewsTheTitleAndTheDefaultSendOption() throws InterruptedException {
        backend.signIn();
        // The reminder screen is opened straight from an intent carrying the event ID and the
        // event's name.
        Intent remind = new Intent(RuntimeEnvironment.getApplication(), RemindExhibitorsPassportContestActivity.class)
                .putExtra(BaseAnnouncementActivity.EVENT_ID, "e1").putExtra(BaseAnnouncementActivity.CURRENT_EVENT_NAME, "Harbor");
        RemindExhibitorsPassportContestActivity activity = Robolectric.buildActivity(RemindExhibitorsPassportContestActivity.class, remind).setup().get();
        ((TextView) activity.findViewById(R.id.et_title)).setText("Stamp time");
        ((TextView) activity.findViewById(R.id.et_content)).setText("Visitors are on their way.");
        Views.tap(activity.findViewById(R.id.btn_send));

        // The review dialog is found through its send-option view, and the title is then read from
        // that dialog's root view.
        View review = ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_option).getRootView();
        assertEquals("Stamp time", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());
        // With no option chosen, the review must show the first option's text, which is the
        // default choice.
        assertEquals(((TextView) activity.findViewById(R.id.opt_1)).getText().toString(),
                ((TextView) review.findViewById(R.id.tv_send_option)).getText().toString());
    }
}
