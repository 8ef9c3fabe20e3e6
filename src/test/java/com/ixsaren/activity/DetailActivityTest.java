/*
 * Drives the attendee profile screen against the BackendRule's server: it signs in, opens attendee
 * p2 of event e1, and then waits on the screen's views or the server's stored collections, as
 * answers come in off the test thread. One test bookmarks the attendee, sends a contact request
 * through its dialog form, and saves a note through NoteEditActivity, whose result is handed back
 * to the profile. The other opens the profile twice and needs its contact info both times. Both
 * tests mark the contact-info popup as already shown before building the screen.
 */
package com.ixsaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import android.widget.TextView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.NoteEditActivity;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theProfileShowsTheServersAttendeeBookmarksItAndSendsAContactRequest() throws Exception {
        backend.signIn();
        EventUtil.setHaveShownFillOutContactInfoPopup(true);
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "p2")).setup().get();
        TextView name = profile.findViewById(R.id.text_name);
        // The name comes from the server after setup, so the test waits for it rather than reading
        // it at once.
        BackendRule.await(() -> "Grace Moll".contentEquals(name.getText()));
        assertEquals("CTO", ((TextView) profile.findViewById(R.id.text_jobtitle)).getText().toString());
        TextView bookmark = profile.findViewById(R.id.text_bookmark);
        assertEquals(profile.getString(R.string.profile_bookmark), bookmark.getText().toString());

        Views.screenshot(profile, "profile_bookmark");
        Views.tap(bookmark);
        BackendRule.await(() -> profile.getString(R.string.profile_bookmarked).contentEquals(bookmark.getText()));
        assertTrue(backend.server.collection("attendees").stream().anyMatch(a -> "p2".equals(a.get("pid")) && Map.of("bookmarked", List.of("p1")).equals(a.get("_marks"))));   // Ada's own bookmark

        ListView rows = profile.findViewById(R.id.list_view);
        View request = null;
        // Rows are built one by one through the adapter's getView with no recycled view, and the
        // loop stops at the first row that holds text_request_card.
        for (int i = 0; i < rows.getAdapter().getCount() && request == null; i++) {
            request = rows.getAdapter().getView(i, null, rows).findViewById(R.id.text_request_card);
        }
        assertNotNull(request);
        Views.tap(request);
        Dialog closed = ShadowDialog.getLatestDialog();
        Views.tap(closed.findViewById(R.id.iv_close));   // the form's close dismisses it; asking again opens a fresh one
        assertFalse(closed.isShowing());
        Views.tap(request);
        Dialog form = ShadowDialog.getLatestDialog();
        Views.tap(form.findViewById(R.id.btn_send));
        BackendRule.await(() -> !form.isShowing());   // closed once the server took the request
        List<Map<String, Object>> requests = backend.server.collection("exchange_requests");
        // Two entries are expected once the send has gone through, and the new one is read at
        // index 1.
        assertEquals(2, requests.size());
        assertEquals("p2", requests.get(1).get("to"));
        assertEquals("Hi, Grace Moll", requests.get(1).get("message"));

        // The note row opens the note on this attendee (a bookmark note, by profile id)
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            // Row 0 is skipped, and every later row holding ll_placeholder is tapped; the started
            // intent is read only after the loop.
            View row = rows.getAdapter().getView(i, null, rows);
            if (row != null && row.findViewById(R.id.ll_placeholder) != null) Views.tap(row);
        }
        Intent note = shadowOf(profile).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(5, note.getIntExtra("NoteEditActivity.note_type", 0));
        assertTrue(note.getStringExtra("NoteEditActivity.note_json_info").contains("p2"));
        // A note saved there shows in the note row in place of Add notes on the profile it returns to
        NoteEditActivity editor = Robolectric.buildActivity(NoteEditActivity.class, note).setup().get();
        ((TextView) editor.findViewById(R.id.et_content)).setText("Ask about data platforms");
        // The menu item with id 1 is clicked, and the wait for finishing makes sure the result
        // code and intent are set before they are passed back to the profile.
        shadowOf(editor).clickMenuItem(1);
        BackendRule.await(editor::isFinishing);
        // receiveResult is given the same intent the profile started, so the profile's handling of
        // that request runs.
        shadowOf(profile).receiveResult(note, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        View[] noteRow = new View[1];
        // Rows are rebuilt on each poll so that a changed adapter is seen; noteRow keeps the last
        // row with ll_placeholder, and the wait ends once its tv_content shows the saved text.
        BackendRule.await(() -> {
            for (int i = 1; i < rows.getAdapter().getCount(); i++) {
                View row = rows.getAdapter().getView(i, null, rows);
                if (row != null && row.findViewById(R.id.ll_placeholder) != null) noteRow[0] = row;
            }
            return "Ask about data platforms".contentEquals(((TextView) noteRow[0].findViewById(R.id.tv_content)).getText());
        });
        assertEquals(View.GONE, noteRow[0].findViewById(R.id.ll_placeholder).getVisibility());   // no Add notes
        Views.screenshot(profile, "profile_note");
    }

    @Test
    public void aProfileOpenedAgainWithinTheMinuteStillShowsItsContactInfo() throws Exception {
        backend.signIn();
        EventUtil.setHaveShownFillOutContactInfoPopup(true);
        BackendRule.await(() -> !EventUtil.getDeviceUniqueFID().isEmpty());   // the device's id, as signing in registers it: each request then asks alike
        String contactInfo = RuntimeEnvironment.getApplication().getString(R.string.contact_info_label);
        for (int open = 0; open < 2; open++) {   // the second answer is the frequency controller's cached one: the stored profile shows
            DetailActivity profile = Robolectric.buildActivity(DetailActivity.class,
                    DetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "p2")).setup().get();
            ListView rows = profile.findViewById(R.id.list_view);
            // The wait needs the progress bar no longer visible and the label among the rows'
            // texts followed by the '|' that Views.texts appends, so the label must end a text to
            // match.
            BackendRule.await(() -> profile.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE && listTexts(rows).contains(contactInfo + "|"));
            Views.screenshot(profile, "profile_contact_info_" + open);
            profile.finish();
        }
    }

    /**
     * Joins Views.texts of every adapter row, each built fresh through getView with no recycled
     * view; with no adapter the result is "".
     */
    private static String listTexts(ListView rows) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) all.append(Views.texts(rows.getAdapter().getView(i, null, rows)));
        return all.toString();
    }
}
