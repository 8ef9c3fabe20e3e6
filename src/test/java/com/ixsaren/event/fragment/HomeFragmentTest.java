package com.ixsaren.event.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.util.EventUtil;
import com.ixsaren.activity.ImageSharingCoachmarkActivity;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.Views;
import com.ixsaren.event.LogisticsListActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.artifacts_center.presenter_view.activities.ArtifactPresentersListActivity;
import com.ixsaren.event.artifacts_center.presenter_view.activities.MyArtifactActivity;
import com.ixsaren.event.artifacts_center.presenter_view.activities.MyArtifactJudgementsActivity;
import com.ixsaren.event.expo.ChooseAddLiveShowcaseMethodActivity;
import com.ixsaren.event.expo.ExhibitorTriviaRankingsActivity;
import com.ixsaren.event.expo.FindExistingBoothActivity;
import com.ixsaren.event.expo.IxsarenAcademyActivity;
import com.ixsaren.event.expo.LeadListActivity;
import com.ixsaren.event.expo.OutreachCampaignHomeActivity;
import com.ixsaren.event.session_poll.activities.SessionPollsListActivity;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.message.SelectGroupUsersActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Texts of every row of the list, bound as the list binds them; clicks the row showing click. */
    private static List<String> rows(RecyclerView list, String click) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            View clickable = collect(Views.bind(list, i), texts, null);
            out.addAll(texts);
            if (texts.contains(click)) Views.tap(clickable);
        }
        return out;
    }

    /** Adds the texts under v; answers the first view with a click listener. */
    private static View collect(View v, List<String> out, View clickable) {
        if (clickable == null && v.hasOnClickListeners()) clickable = v;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickable = collect(((ViewGroup) v).getChildAt(i), out, clickable);
        return clickable;
    }

    /** The texts of the list's row that shows title (bound as the list binds it). */
    private static List<String> rowOf(RecyclerView list, String title) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(Views.bind(list, i), texts, null);
            if (texts.contains(title)) return texts;
        }
        return List.of();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabShowsTheEventsFeatures() throws Exception {
        backend.signIn();
        // Grace asked Ada's booth a question; Ada's app knows her booth and holds her messages, as after an earlier start
        backend.request("POST", "/message/text/?email=grace@example.com&event=e1&to=" + URLEncoder.encode("exhibitors.ex2.2@group.ixsaren.com", StandardCharsets.UTF_8) + "&msg=Do%20you%20ship%20abroad%3F");
        GetMyBoothProfileTask.INSTANCE.execute("e1");
        GetPrivateMessageTask.execute();
        BackendRule.await(() -> !EventUtil.getMyExhibitorBoothID("e1").isEmpty() && new MessageDataSource().getLastMessageWithinThread("exhibitors.ex2.2@group.ixsaren.com") != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class,
                MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = tabs.findViewById(R.id.recycler_view);
        BackendRule.await(() -> rows(list, null).contains("Event Guide"));
        List<String> shown = rows(list, null);
        assertTrue(shown.toString(), shown.containsAll(List.of("Harbor Tech Summit 2026", "Harbor Hall", "Logistics", "Speakers", "Exhibitors", "Sponsors")));
        // Ada organizes, speaks and staffs a booth: her tools and hubs show with the event's features.
        BackendRule.await(() -> rows(list, null).contains("Booth profile"));
        shown = rows(list, null);
        assertTrue(shown.toString(), shown.containsAll(List.of("Announcements", "Check-in", "My sessions", "Booth profile",
                "Meeting Spaces", "Round Tables", "One-to-Ones", "Floor Maps", "Documents", "Trivia", "Polls")));
        // the section titles stand 16dp in, as the event's name above them
        Views.screenshot(tabs, "home_sections");
        assertEquals(16, Views.textStartDp(Views.shownRow(list, "Speaker hub").findViewById(R.id.label)));
        assertEquals(16, Views.textStartDp(Views.shownRow(list, "My booth").findViewById(R.id.tv_label)));
        // the booth profile's badge counts the unread inquiry
        String[] booth = {""};
        try {
            BackendRule.await(() -> (booth[0] = rowOf(list, "Booth profile").toString()).equals("[Booth profile, 1]"));
        } catch (AssertionError e) {
            throw new AssertionError("the booth profile's row shows " + booth[0], e);
        }

        // Booth chat, not joined yet, welcomes first; the welcome closes from its close icon.
        rows(list, "Booth chat");
        FragmentManager home = tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getChildFragmentManager();
        BackendRule.await(() -> home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet") != null
                && ((DialogFragment) home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet")).getView() != null);
        // its photo: Add a photo picks one, which then shows in its place, with Edit
        DialogFragment welcome = (DialogFragment) home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet");
        assertEquals(View.GONE, welcome.requireView().findViewById(R.id.cv_photo).getVisibility());
        Views.tap(welcome.requireView().findViewById(R.id.btn_add_photo));
        Intent picker = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(tabs).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("media_path",
                "[\"" + new File("stubs/backend/files/ph1.png").getAbsolutePath() + "\"]"));   // a picture (the stand-in's)
        assertEquals(View.VISIBLE, welcome.requireView().findViewById(R.id.cv_photo).getVisibility());
        assertEquals(View.GONE, welcome.requireView().findViewById(R.id.btn_add_photo).getVisibility());
        assertEquals(View.VISIBLE, welcome.requireView().findViewById(R.id.btn_edit_photo).getVisibility());
        Views.tap(((DialogFragment) home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet")).requireView().findViewById(R.id.iv_close));
        BackendRule.await(() -> home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet") == null);

        // The event guide opens its page.
        rows(list, "Event Guide");
        Intent guide = shadowOf(tabs).getNextStartedActivity();
        assertEquals("https://example.com/harbor-guide", guide.getDataString());

        // Polls (one row) opens the event's polls.
        opens(tabs, list, "Polls", SessionPollsListActivity.class);

        // Logistics lists the event's entries.
        rows(list, "Logistics");
        LogisticsListActivity logistics = Robolectric.buildActivity(LogisticsListActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        RecyclerView entries = Views.find(logistics.getWindow().getDecorView(), RecyclerView.class);
        BackendRule.await(() -> rows(entries, null).size() == 2);
        assertEquals(List.of("Venue", "Wi-Fi"), rows(entries, null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-480dpi")   // a phone's 1080x2340 pixels at 480dpi: 360dp wide, as many phones are
    public void eachRowOfTheExhibitorAndArtifactHubsOpensItsScreen() throws Exception {
        backend.signIn();
        backend.loadMyEvents(); // as the events list does; stores each event's flags (viral sharing for the promote row)
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class,
                MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = tabs.findViewById(R.id.recycler_view);
        BackendRule.await(() -> rows(list, null).containsAll(List.of("Leads", "My project")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The booth's own game (from the my-booth answer) opens its rankings.
        opens(tabs, list, "Booth trivia", ExhibitorTriviaRankingsActivity.class);
        opens(tabs, list, "Leads", LeadListActivity.class);
        opens(tabs, list, "Outreach campaigns", OutreachCampaignHomeActivity.class);
        opens(tabs, list, "Showcase", ChooseAddLiveShowcaseMethodActivity.class);
        opens(tabs, list, "Message attendees", SelectGroupUsersActivity.class);
        opens(tabs, list, "Find your booth", FindExistingBoothActivity.class);
        opens(tabs, list, "Promote your booth", ImageSharingCoachmarkActivity.class);
        opens(tabs, list, "Booth meetup", ChooseMeetupTypeActivity.class);
        // The hub's header button opens the academy.
        opens(tabs, list, tabs.getString(R.string.home_exhibitorHub_ixsarenTraining), IxsarenAcademyActivity.class);
        // Ada presents one project: each presenter row opens that project's screen.
        opens(tabs, list, "My project", MyArtifactActivity.class);
        opens(tabs, list, "Co-presenters", ArtifactPresentersListActivity.class);
        opens(tabs, list, "Judges' feedback", MyArtifactJudgementsActivity.class);
        // at the list's foot, the three-column tiles hold their words: Announcements on one line
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Views.screenshot(tabs, "home_grid");
        TextView tile = Views.shownRow(list, "Announcements").findViewById(R.id.label);
        assertEquals("Announcements' lines", 1, tile.getLayout().getLineCount());
        // the tile with a badge too: its word on one line under the badge at its corner, as tall as its row neighbour
        View passport = Views.shownRow(list, "Passport Contest"), badge = passport.findViewById(R.id.unread_indicator);
        assertEquals("Passport Contest's lines", 1, ((TextView) passport.findViewById(R.id.label)).getLayout().getLineCount());
        Rect at = Views.onScreen(badge), word = Views.onScreen(passport.findViewById(R.id.label));
        assertTrue("the badge " + at + " shown in the tile " + Views.onScreen(passport) + " above its word " + word,
                badge.getVisibility() == View.VISIBLE && Views.onScreen(passport).contains(at) && at.bottom <= word.top);
        assertEquals("tile heights", Views.shownRow(list, "Session Q&A").findViewById(R.id.res_button).getHeight(),
                passport.findViewById(R.id.res_button).getHeight());
    }

    /** Taps the row showing title (again each second, as its data may still load) until a screen starts, and checks that it is screen. */
    private static void opens(MainTabsActivity tabs, RecyclerView list, String title, Class<?> screen) throws InterruptedException {
        while (shadowOf(tabs).getNextStartedActivity() != null) ;
        int[] polls = {0};
        BackendRule.await(() -> {
            if (shadowOf(tabs).peekNextStartedActivity() == null && polls[0]++ % 100 == 0) rows(list, title);
            return shadowOf(tabs).peekNextStartedActivity() != null;
        });
        assertEquals(title, screen.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
