/*
 * Checks the admin moderation path under Robolectric, from the moderation menu to the community
 * moderation list, through flagging an attendee, to seeing that flag on the next visit. The
 * before-step clears the per-event running flags and the bulletin board's local topic and message
 * stores, because those live in statics. The test fetches attendees and board messages first, then
 * waits until both tasks are idle and the listing is non-empty. After that it checks the list's
 * layout, the write to the flagged collection, and the flagged label read back.
 */
package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminModerationActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The tasks' running flags and the board's local store are static and outlive the previous test. */
    @Before
    public void clearStaticState() {
        GetAllEbbMessageTask.setIsExecutingForEvent("e1", false);
        TopicDAO.getInstance().deleteAll();
        TopicMessageDAO.getInstance().deleteAll();
        GetAttendeeListTask.setIsExecutingForEvent("e1", false);
    }

    @Test
    public void flaggingAPosterIsStoredAndShowsInTheNextFlaggedRead() throws Exception {
        backend.signIn();
        GetAttendeeListTask.executeForEvent("e1");
        GetAllEbbMessageTask.executeForEvent("e1");
        // Both tasks must be idle and the attendee listing stored before the menu opens, so the
        // moderation screen built below starts with both results in place.
        BackendRule.await(() -> !GetAttendeeListTask.isExecutingForEvent("e1") && !GetAllEbbMessageTask.isExecutingForEvent("e1")
                && !AttendeeDAO.getInstance().selectWithListing("e1").isEmpty());
        AdminModerationActivity menu = Robolectric.buildActivity(AdminModerationActivity.class,
                AdminModerationActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        menu.findViewById(R.id.component_community_moderation).performClick();
        // The intent is kept because the second visit reuses it to build a fresh moderation screen
        // for the same event.
        Intent open = shadowOf(menu).getNextStartedActivity();
        CommunityModerationActivity moderation = Robolectric.buildActivity(CommunityModerationActivity.class, open).setup().get();
        RecyclerView list = moderation.findViewById(R.id.rv_attendees_list);
        BackendRule.await(() -> Views.row(list, R.id.tv_name, "Mira Holt") != null);
        Views.screenshot(moderation, "community_moderation");
        // Comparing the adapter's count with the views attached to the list catches rows that were
        // not laid out; for example, 5 items with only 3 children would fail.
        assertEquals("every row is laid out on the screen", list.getAdapter().getItemCount(), list.getChildCount());
        assertEquals("40x40", Views.sizeInDp(Views.shownRow(list, "Mira Holt").findViewById(R.id.iv_profile)));   // the picture as the chat rows draw it

        Views.tap(Views.row(list, R.id.tv_name, "Mira Holt").findViewById(R.id.flag_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> backend.server.collection("flagged").size() == 1);
        assertEquals("p4", backend.server.collection("flagged").get(0).get("pid"));

        // the next visit reads the flagged attendees again: Mira's row shows her flagged
        RecyclerView next = Robolectric.buildActivity(CommunityModerationActivity.class, open).setup().get().findViewById(R.id.rv_attendees_list);
        // The row is looked up only after p4 is in the stored flagged list, so it is bound with
        // the flag already known.
        BackendRule.await(() -> EventUtil.getEbbModerationFlaggedPidList("e1").contains("p4"));
        View flagged = Views.row(next, R.id.tv_name, "Mira Holt").findViewById(R.id.flagged_as_spammer);
        assertEquals(View.VISIBLE, flagged.getVisibility());
        assertEquals("Flagged as spammer", ((TextView) flagged).getText().toString());
    }
}
