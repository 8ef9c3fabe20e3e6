/*
 * Drives the events screens under Robolectric against the backend rule's server, reading lists by
 * binding rows through their adapters instead of scrolling. The first test reads the signed-in
 * account's single event, switches to the explore tab, opens an event's detail, joins it with a
 * passcode and returns to see both events listed. The other two give a seeded event a video URL on
 * another host and check that its WebView, reached from the detail screen or from the explore row,
 * loads that URL with no Authorization header.
 */
package com.ixsaren.group.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.join.RequestJoinEventActivity;
import com.ixsaren.group.lists.ExploreEventDetailAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyEventsListActivityTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for every test method; the tests change
     * its server collections directly.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** Binds each row of the shown tab's list as the list does; returns the titles, clicking the row titled click. */
    private static List<String> rows(MyEventsListActivity activity, String click) {
        // The list is looked up inside whichever fragment fills fragment_container now, so the
        // same helper reads My Events or Explore depending on the tab last tapped.
        RecyclerView list = Views.find(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView(), RecyclerView.class);
        List<String> titles = new ArrayList<>();
        // The adapter check runs on every pass: before the first load the loop runs zero times and
        // returns an empty list, which lets await keep polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = Views.bind(list, i);
            TextView title = row.findViewById(R.id.tv_title);
            // Rows with no tv_title view are left out, so only titles are returned.
            if (title == null) continue;
            titles.add(title.getText().toString());
            // The tap happens while the titles are gathered, so one call both clicks a row and
            // returns the whole list; a null click never matches because equals(null) is false.
            if (title.getText().toString().equals(click)) Views.tap(clickable(row));
        }
        return titles;
    }

    /** The first view with a click listener. */
    private static View clickable(View v) {
        // Depth first, parent before children: the row itself if it has a listener, else the first
        // child subtree in order that holds one, else null.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = clickable(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exploreAndJoinAnEventAddsItToMyEvents() throws Exception {
        backend.signIn();
        // Started intents are queued for the application, so this drops any left by sign-in before
        // the explore row's intent is read below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent intent = MyEventsListActivity.Companion.build(RuntimeEnvironment.getApplication(),
                MyEventsListActivity.EventsListType.MyEventsList);
        ActivityController<MyEventsListActivity> controller = Robolectric.buildActivity(MyEventsListActivity.class, intent).setup();
        MyEventsListActivity activity = controller.get();
        // Polls until the first load shows; the next line then checks it is exactly the one seeded
        // event.
        BackendRule.await(() -> rows(activity, null).contains("Harbor Tech Summit 2026"));
        assertEquals(List.of("Harbor Tech Summit 2026"), rows(activity, null));

        Views.tap(activity.findViewById(R.id.tv_explore_events));
        BackendRule.await(() -> rows(activity, null).contains("Open Data Day"));
        RecyclerView explore = Views.find(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView(), RecyclerView.class);
        // Row texts come joined with "|", so this checks that the header, with a count of 2
        // formatted in, is the very first row.
        assertTrue(Views.rows(explore), Views.rows(explore).startsWith(activity.getString(R.string.exploreEvents_upcomingEvents_header_title, 2) + "|"));
        // Taps the Open Data Day row during the read; the event already joined is listed in
        // explore too.
        assertTrue(rows(activity, "Open Data Day").contains("Harbor Tech Summit 2026"));
        Views.screenshot(activity, "explore");
        assertEquals(16, Views.textStartDp(Views.shownRow(explore, "Open Data Day").findViewById(R.id.tv_title)));   // at the sign-in screen's margin
        assertEquals(16, Views.textStartDp(Views.shownRow(explore, "Upcoming events (2)").findViewById(R.id.tv_label)));   // its header too

        // The tapped event's detail screen: Join.
        ExploreEventDetailActivity detail = Robolectric.buildActivity(ExploreEventDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Waits for the join button to be shown before tapping it.
        BackendRule.await(() -> detail.findViewById(R.id.btn_join).getVisibility() == View.VISIBLE);
        Views.tap(detail.findViewById(R.id.btn_join));
        // The event has a passcode: joining asks for it, and the right code joins.
        BackendRule.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent askCode = shadowOf(detail).getNextStartedActivity();
        assertEquals(RequestJoinEventActivity.class.getName(), askCode.getComponent().getClassName());
        // While the passcode is asked for, the account's events are still only e1: the request
        // alone does not join.
        assertEquals(List.of("e1"), backend.server.collection("accounts").get(0).get("events"));
        RequestJoinEventActivity code = Robolectric.buildActivity(RequestJoinEventActivity.class, askCode).setup().get();
        ((EditText) code.findViewById(R.id.edit_passcode)).setText("OPEN");
        Views.tap(code.findViewById(R.id.button_verify));
        BackendRule.await(() -> List.of("e1", "e2").equals(backend.server.collection("accounts").get(0).get("events")));

        // Back on My Events, the next read of the list shows the joined event.
        Views.tap(activity.findViewById(R.id.tv_my_events));
        // The pause and resume make the list read again, as coming back to the screen would; the
        // joined event then follows the earlier one.
        controller.pause().resume();
        BackendRule.await(() -> rows(activity, null).contains("Open Data Day"));
        assertEquals(List.of("Harbor Tech Summit 2026", "Open Data Day"), rows(activity, null));
    }

    @Test
    public void anEventVideoFromAnotherHostGetsNoAccessToken() throws Exception {
        backend.signIn();
        // The seeded event at index 1 gets a video URL on video.example.
        backend.server.collection("events").get(1).put("video_url", "https://video.example/watch/open-data-day");
        ExploreEventDetailActivity detail = Robolectric.buildActivity(ExploreEventDetailActivity.class,
                ExploreEventDetailActivity.build(RuntimeEnvironment.getApplication(), "e2")).setup().get();
        RecyclerView items = detail.findViewById(R.id.rv_items);
        BackendRule.await(() -> items.getAdapter() != null);
        // bindFirst binds the first item of the Video type, so its WebView is created and loaded
        // without scrolling to it.
        WebView video = Views.find(Views.bindFirst(items, ExploreEventDetailAdapterItem.Type.Video.getValue()), WebView.class);
        assertEquals("https://video.example/watch/open-data-day", shadowOf(video).getLastLoadedUrl());
        // The URL is loaded as given, and the account's token goes with no header to that host.
        assertFalse(shadowOf(video).getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }

    @Test
    public void anExploredEventVideoFromAnotherHostGetsNoAccessToken() throws Exception {
        backend.signIn();
        backend.server.collection("events").get(1).put("video_url", "https://video.example/watch/open-data-day");
        Intent intent = MyEventsListActivity.Companion.build(RuntimeEnvironment.getApplication(),
                MyEventsListActivity.EventsListType.MyEventsList);
        MyEventsListActivity activity = Robolectric.buildActivity(MyEventsListActivity.class, intent).setup().get();
        Views.tap(activity.findViewById(R.id.tv_explore_events));
        BackendRule.await(() -> rows(activity, null).contains("Open Data Day"));
        RecyclerView explore = Views.find(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView(), RecyclerView.class);
        // The same check from the explore list, whose row for the event holds the video.
        WebView video = Views.find(Views.row(explore, R.id.tv_title, "Open Data Day"), WebView.class);
        assertEquals("https://video.example/watch/open-data-day", shadowOf(video).getLastLoadedUrl());
        assertFalse(shadowOf(video).getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }
}
