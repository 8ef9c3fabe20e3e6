/*
 * Drives the leaderboard screen's two tabs under Robolectric against the backend rule's server.
 * The first test reads the my-points header and challenge rows, sends the sharing form empty then
 * filled, follows another challenge to the attendee list, congratulates a ranked attendee, then
 * signs in as that attendee to see the count and congratulate back. The second earns points
 * through a bookmark and a share and checks points, rank, progress and order after a sync. The
 * third recreates the activity and checks which tab fragment is visible.
 */
package com.ixsaren.leaderboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.attendees.activities.AttendeeListActivity;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.leaderboard.fragments.LeaderboardFragment;
import com.ixsaren.leaderboard.fragments.MyPointsFragment;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderboardActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myPointsShowMyProgressAChallengeOpensItsFormAndCongratulatingARankedAttendeeCountsOnTheNextSync() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        // Drains every intent queued by sign-in and event loading, so later getNextStartedActivity
        // calls return only what this test starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }   // the sign-in's own screens
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class,
                LeaderboardActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        // The my-points fragment exists right after setup; its rows fill once the leaderboard's
        // answer arrives.
        RecyclerView myPoints = list(activity, MyPointsFragment.class);
        // the header and footer show at once; the challenges come with the leaderboard's answer
        BackendRule.await(() -> Views.rows(myPoints).contains("Tell a colleague about the app"));
        // Position 0 is the header, bound fresh so it shows the current data.
        View header = Views.bind(myPoints, 0);
        // One of three challenges is 33.3%, shown as 33%.
        assertEquals("33%", text(header, R.id.progress)); // one of the three challenges achieved
        assertEquals("2", text(header, R.id.rank));
        // each number reads alone, with its word: the header's rank and progress, a challenge row's earned of available points after its name
        String words = Views.texts(header) + Views.texts(Views.row(myPoints, R.id.label, "Tell a colleague about the app"));
        // Texts are joined with "|", so "|Rank|2|" proves the number and its word sit in separate
        // views.
        assertTrue(words, words.contains("|Rank|2|") && words.contains("|33%|Completed|") && words.contains("|Tell a colleague about the app|0|of|20|points|"));
        Views.screenshot(activity, "leaderboard_my_points");
        // an open sharing challenge opens its form
        Views.row(myPoints, R.id.label, "Tell a colleague about the app").findViewById(R.id.label).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareIxsarenFormActivity.class.getName(), share.getComponent().getClassName());
        // its two fields are labelled and required: sent empty, nothing is stored; filled in, the share is
        ShareIxsarenFormActivity form = Robolectric.buildActivity(ShareIxsarenFormActivity.class, share).setup().get();
        IxsarenInputText email = form.findViewById(R.id.email_input), eventName = form.findViewById(R.id.event_name_input);
        assertEquals(form.getString(R.string.generic_emailAddress), email.getAccessor().getLabel().toString());
        assertEquals(form.getString(R.string.shareIxsaren_eventName), eventName.getAccessor().getLabel().toString());
        IxsarenButton send = form.findViewById(R.id.btn_send_invite);
        // Counted before sending so the check below is relative to whatever the seed holds.
        int seededShares = backend.server.collection("ixsaren_shares").size();
        Views.tap(send);
        // Sending disables the button at once, so still being enabled means the empty form was
        // refused before any request.
        assertTrue(send.getIsEnabled());   // not sent (sending disables it at once)
        assertEquals(View.VISIBLE, email.findViewById(R.id.ll_error).getVisibility());   // it says what to enter
        Views.screenshot(form, "job32-tell-a-colleague-empty");
        email.getAccessor().setText("lin@example.com");
        eventName.getAccessor().setText("Data Days");
        Views.tap(send);
        // The stored shares are read only after the form has finished.
        BackendRule.await(form::isFinishing);
        List<Map<String, Object>> shares = backend.server.collection("ixsaren_shares");
        assertEquals(seededShares + 1, shares.size());
        // The last element is the newest share.
        assertEquals("lin@example.com", shares.get(shares.size() - 1).get("recipient_email"));
        // another challenge's row opens where it is earned, by the link it comes with
        Views.tap(Views.row(myPoints, R.id.label, "Bookmark a profile").findViewById(R.id.label));
        // The Bookmark challenge's link leads to the attendee list.
        assertEquals(AttendeeListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.right_tab).performClick();
        RecyclerView ranking = list(activity, LeaderboardFragment.class);
        // Scans every position, binding each row, and keeps the index of the last row whose name
        // matches; rows without a name view are passed over.
        int grace = -1;
        for (int i = 0; i < ranking.getAdapter().getItemCount(); i++)
            if (Views.bind(ranking, i).findViewById(R.id.name) != null && "Grace Moll".equals(text(Views.bind(ranking, i), R.id.name))) grace = i;
        Views.bind(ranking, grace).findViewById(R.id.congrats_component).performClick();
        Map<String, Object> row = backend.server.collection("leaderboard").get(0);
        // The server row records the congratulation in _marks under the first account's
        // participant id.
        BackendRule.await(() -> Map.of("congratulated", List.of("p1")).equals(row.get("_marks")));   // Ada's own congratulation

        // Calls the refresh path directly; the count on the row is awaited only after this sync.
        activity.syncWithServer(); // what pulling to refresh does
        String one = activity.getString(R.string.simple_count, "1");
        // The lambda needs an effectively final copy of the index.
        int at = grace;
        BackendRule.await(() -> one.equals(text(Views.bind(ranking, at), R.id.congrats_text)));

        // Grace, on the same store, reads Ada's congratulation in her count, not as her own (her row offers it), and hers of Ada counts as hers
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        backend.loadMyEvents();
        // Reuses the first screen's intent so the second account opens the same event.
        LeaderboardActivity hers = Robolectric.buildActivity(LeaderboardActivity.class, activity.getIntent()).setup().get();
        hers.findViewById(R.id.right_tab).performClick();
        // Runs the tab switch's queued main-thread work before the list is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView board = list(hers, LeaderboardFragment.class);
        BackendRule.await(() -> Views.row(board, R.id.name, "Grace Moll") != null && one.equals(text(Views.row(board, R.id.name, "Grace Moll"), R.id.congrats_text)));
        Views.screenshot(hers, "leaderboard_second_account");
        // Full opacity on this account's own row: the congratulation it received is counted there
        // but not marked as its own.
        assertEquals(1.0f, Views.row(board, R.id.name, "Grace Moll").findViewById(R.id.congrats_component).getAlpha(), 0);
        Views.row(board, R.id.name, "Ada Lind").findViewById(R.id.congrats_component).performClick();
        BackendRule.await(() -> one.equals(text(Views.row(board, R.id.name, "Ada Lind"), R.id.congrats_text)));
        // Half opacity marks an attendee this account has already congratulated.
        assertEquals(0.5f, Views.row(board, R.id.name, "Ada Lind").findViewById(R.id.congrats_component).getAlpha(), 0);
        // The second stored row records the mark under the second account's id.
        assertEquals(Map.of("congratulated", List.of("p2")), backend.server.collection("leaderboard").get(1).get("_marks"));
    }

    @Test
    public void bookmarkingAProfileAndTellingAColleagueEarnTheirChallengesPointsAndTheBoardRanksByThem() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        EventUtil.setHaveShownFillOutContactInfoPopup(true);
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class,
                LeaderboardActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView myPoints = list(activity, MyPointsFragment.class);
        BackendRule.await(() -> Views.rows(myPoints).contains("Tell a colleague about the app"));   // the leaderboard's answer shown
        // The header starts at 30 points, before either challenge is done.
        assertEquals(activity.getString(R.string.nb_points, "30"), text(Views.bind(myPoints, 0), R.id.points));   // my three greetings: say hi to 3

        // a profile bookmarked from its page
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "p3")).setup().get();
        TextView bookmark = profile.findViewById(R.id.text_bookmark);
        // Waits for the profile's name to load so the bookmark tap acts on the loaded profile.
        BackendRule.await(() -> "Linus Berg".contentEquals(((TextView) profile.findViewById(R.id.text_name)).getText()));
        Views.tap(bookmark);
        // The bookmark is confirmed when the button's text changes.
        BackendRule.await(() -> profile.getString(R.string.profile_bookmarked).contentEquals(bookmark.getText()));
        // a colleague told, by the form the challenge opens
        Views.tap(Views.row(myPoints, R.id.label, "Tell a colleague about the app").findViewById(R.id.label));
        ShareIxsarenFormActivity form = Robolectric.buildActivity(ShareIxsarenFormActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((IxsarenInputText) form.findViewById(R.id.email_input)).getAccessor().setText("sam@example.org");
        ((IxsarenInputText) form.findViewById(R.id.event_name_input)).getAccessor().setText("Data Days");
        Views.tap(form.findViewById(R.id.btn_send_invite));
        BackendRule.await(form::isFinishing);

        activity.syncWithServer(); // what pulling to refresh does
        // From 30 to 60 after the sync: the share challenge offers 20 (its row read "0 of 20"),
        // leaving 10 for the bookmark.
        BackendRule.await(() -> activity.getString(R.string.nb_points, "60").equals(text(Views.bind(myPoints, 0), R.id.points)));
        assertEquals("1", text(Views.bind(myPoints, 0), R.id.rank));
        // 100% means all three challenges are now achieved.
        assertEquals("100%", text(Views.bind(myPoints, 0), R.id.progress));
        activity.findViewById(R.id.right_tab).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView ranking = list(activity, LeaderboardFragment.class);
        Views.screenshot(activity, "leaderboard_ranking_after_challenges");
        String board = Views.rows(ranking);
        // 60 points rank the first account above the other's 50.
        assertTrue(board, board.indexOf("Ada Lind") < board.indexOf("Grace Moll"));   // 60 points before Grace's 50
        assertTrue(board, board.contains(activity.getString(R.string.nb_points, "50")));
    }

    @Test
    public void afterARotationTheLeaderboardTabShowsOnlyTheLeaderboard() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        ActivityController<LeaderboardActivity> controller = Robolectric.buildActivity(LeaderboardActivity.class,
                LeaderboardActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup();
        // recreate destroys and rebuilds the activity, so the tab fragments come back from saved
        // state rather than being created fresh.
        controller.recreate();   // turned to landscape: the saved tabs come back
        LeaderboardActivity activity = controller.get();
        activity.findViewById(R.id.right_tab).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // For each tab fragment, being visible must match being the leaderboard one; the failure
        // message names the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MyPointsFragment || f instanceof LeaderboardFragment)
                assertEquals(f.getClass().getSimpleName(), f instanceof LeaderboardFragment, f.isVisible());
    }

    /**
     * Returns the list of the first attached fragment of the given type, failing the test when
     * none is attached.
     */
    private static RecyclerView list(LeaderboardActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.requireView().findViewById(R.id.recycler_view);
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /**
     * A row with no view of that id, or a view that isn't a TextView, throws here.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
