package com.ixsaren.me_tab.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.event.NoteEditActivity;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.me_tab.models.Note;
import com.ixsaren.me_tab.tasks.NotesTask;
import com.ixsaren.me_tab.view_models.NotesListViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private final Object[] answer = new Object[1];

    private NotesTask.CallbackForNoteUpdate callback() {
        return new NotesTask.CallbackForNoteUpdate() {
            @Override public void onSuccess(Note updatedNote, boolean isOffline) { answer[0] = updatedNote; }
            @Override public void onFailure(String errorMsg, String errorType) { answer[0] = errorMsg; }
        };
    }

    private static Note sessionNote(String serverId, String sessionId, String text) {
        Note note = new Note();
        note.setServerId(serverId);
        note.setEventId("e1");
        note.setSessionId(sessionId);
        note.setNote(text);
        return note;
    }

    /** The list is read through the screen's view model; the export goes through the screen's menu. */
    @Test
    public void aPostedNoteIsStoredTheNotesListShowsItAndTheNotesExport() throws Exception {
        backend.signIn();
        NotesTask.INSTANCE.postNoteForSession(sessionNote("", "s2", "Bring questions"), callback());
        BackendRule.await(() -> answer[0] != null);
        assertTrue(answer[0] instanceof Note);
        assertTrue(backend.server.collection("notes").stream().anyMatch(n -> "Bring questions".equals(n.get("note"))));

        NotesListViewModel list = new NotesListViewModel("e1");
        BackendRule.await(() -> Boolean.FALSE.equals(list.isSyncing().getValue()) && list.getAllNotes().size() == 3);   // the seed's session and community notes too
        List<String> texts = list.getAllNotes().stream().map(Note::getNote).collect(Collectors.toList());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bring questions", "Ask about the roadmap.")));
        // read back as a note of its session: titled with it, dated by the server
        Note posted = list.getAllNotes().stream().filter(n -> n.getNote().equals("Bring questions")).findFirst().get();
        assertEquals("s2", posted.getSessionId());
        assertEquals("Building Offline-First Apps", posted.getName());
        assertTrue(posted.getUpdateTs() > 0);
        list.buildAdapterItems(list.getMatchingPreviewNotesForFilteredNotes(list.getAllNotes()));
        assertEquals(3, list.getAdapterItems().getValue().size());

        // Export from the notes list's menu (its bar's Export notes): the server takes the request (it mails the notes).
        NotesListActivity screen = Robolectric.buildActivity(NotesListActivity.class,
                NotesListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        assertTrue(screen.getToolbar().getMenu().performIdentifierAction(R.id.notes_export, 0));
        BackendRule.await(() -> !backend.server.collection("note_exports").isEmpty());
        assertEquals("e1", backend.server.collection("note_exports").get(0).get("event_id"));
        // From all my notes (the drawer's My notes outside an event), Export opens the export screen: my event with notes is
        // chosen, and its Export button sends them.
        backend.loadMyEvents();
        NotesListActivity all = Robolectric.buildActivity(NotesListActivity.class,
                NotesListActivity.build(RuntimeEnvironment.getApplication(), "")).setup().get();
        assertTrue(all.getToolbar().getMenu().performIdentifierAction(R.id.notes_export, 0));
        Intent started;
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!NotesExportActivity.class.getName().equals(started.getComponent().getClassName()));
        NotesExportActivity export = Robolectric.buildActivity(NotesExportActivity.class, started).setup().get();
        RecyclerView events = export.findViewById(R.id.recycler_view);
        BackendRule.await(() -> Views.allRows(events).contains("Harbor Tech Summit 2026"));
        Views.screenshot(export, "notes_export");
        Views.tap(export.findViewById(R.id.btn_export));
        BackendRule.await(export::isFinishing);
        assertEquals("e1", backend.server.collection("note_exports").get(1).get("event_id"));

        // A note written on an attendee's profile (its note editor, as the profile's note row opens it) is listed too.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), NoteEditActivity.class)
                .putExtra("NoteEditActivity.note_type", 5)
                .putExtra("NoteEditActivity.note_json_info", "{\"id\":\"p2\",\"name\":\"Grace Moll\",\"title\":\"CTO\"}")
                .putExtra("NoteEditActivity.note_event_id", "e1");
        NoteEditActivity editor = Robolectric.buildActivity(NoteEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Ask Grace about data platforms");
        shadowOf(editor).clickMenuItem(1);
        BackendRule.await(editor::isFinishing);
        NotesListViewModel relisted = new NotesListViewModel("e1");
        BackendRule.await(() -> Boolean.FALSE.equals(relisted.isSyncing().getValue()) && relisted.getAllNotes().size() == 4);
        Note note = relisted.getAllNotes().stream().filter(n -> n.getNote().equals("Ask Grace about data platforms")).findFirst().get();
        assertEquals("Grace Moll", note.getName());
        assertEquals("p2", note.getProfileId());
        assertEquals(Note.Source.BOOKMARK, note.getSource());
    }

    /** A community message I kept, tapped in My notes, opens its details: its topic, text and author; View opens the message
     *  in its topic, and Remove (confirmed) takes it out of my notes. */
    @Test
    public void aCommunityNoteOpensItsDetailsAndRemoveTakesItOutOfMyNotes() throws Exception {
        backend.signIn();
        NotesListActivity screen = Robolectric.buildActivity(NotesListActivity.class,
                NotesListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        String kept = "\"Hi all, I'm Mira, a designer.\"";
        BackendRule.await(() -> Views.rows(list).contains(kept));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (Views.texts(Views.bind(list, i)).contains(kept)) Views.tap(Views.bind(list, i).findViewById(R.id.btn_view));
        CommunityNoteDetailsActivity details = Robolectric.buildActivity(CommunityNoteDetailsActivity.class,
                Views.started(screen, CommunityNoteDetailsActivity.class)).setup().get();
        BackendRule.await(() -> Views.texts(details.getWindow().getDecorView()).contains(kept));
        String shown = Views.texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Introduce yourself|") && shown.contains("Mira Holt|Designer, Studio Holt|Saved on "));
        Views.screenshot(details, "community_note_details");

        Views.tap(details.findViewById(R.id.btn_goto_topic));
        Intent topic = Views.started(details, TopicActivity.class);
        assertEquals("tp1", topic.getStringExtra(TopicActivity.TOPIC_ID));
        assertEquals("m1", topic.getStringExtra(TopicActivity.MSG_ID));
        Views.tap(details.findViewById(R.id.btn_remove_from_notes));
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(details::isFinishing);
        assertTrue(backend.server.collection("notes").stream().noneMatch(n -> "n2".equals(n.get("id"))));
    }

    @Test
    public void editingANoteTheServerDoesNotHaveAnswersItsMessage() throws InterruptedException {
        backend.signIn();
        NotesTask.INSTANCE.editNoteForSession(sessionNote("n404", "s1", "Changed"), callback());
        BackendRule.await(() -> answer[0] != null);
        assertEquals("Not found.", answer[0]);
    }

    /** The text note row in edit mode, bound as the screen shows it, once the list has it. */
    private static View editedRow(RecyclerView list) throws InterruptedException {
        View[] row = new View[1];
        BackendRule.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View r = Views.bind(list, i);
                if (r.findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE) row[0] = r;
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void aNoteWrittenThenEditedStaysOneNoteOnTheServer() throws InterruptedException {
        backend.signIn();
        NotesFormActivity form = Robolectric.buildActivity(NotesFormActivity.class,
                NotesFormActivity.buildForSession(RuntimeEnvironment.getApplication(), "e1", "s2")).setup().get();
        RecyclerView list = form.findViewById(R.id.recycler_view);
        BackendRule.await(() -> form.findViewById(R.id.progress_bar).getVisibility() == View.GONE);   // the session's notes synced
        BackendRule.settle();   // and reloaded from the local store
        Views.tap(form.findViewById(R.id.btn_add_note));
        ((IxsarenInputText) editedRow(list).findViewById(R.id.input_text_note)).getAccessor().setText("Bring questions");
        Views.tap(form.findViewById(R.id.btn_done));
        BackendRule.await(() -> backend.server.collection("notes").stream().anyMatch(n -> "Bring questions".equals(n.get("note"))));
        int stored = backend.server.collection("notes").size();

        BackendRule.await(() -> Views.allRows(list).contains("Bring questions") && java.util.stream.IntStream.range(0, list.getAdapter().getItemCount())
                .noneMatch(i -> Views.bind(list, i).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE));   // saved: no row is left editing
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = Views.bind(list, i);
            if (Views.allTexts(r).contains("Bring questions")) Views.tap(r.findViewById(R.id.btn_edit));
        }
        ((IxsarenInputText) editedRow(list).findViewById(R.id.input_text_note)).getAccessor().setText("Bring two questions");
        Views.tap(form.findViewById(R.id.btn_done));
        BackendRule.await(() -> backend.server.collection("notes").stream().anyMatch(n -> "Bring two questions".equals(n.get("note"))));
        assertEquals(stored, backend.server.collection("notes").size());
        // the edited note, read next, is still the session's
        NotesListViewModel relisted = new NotesListViewModel("e1");
        BackendRule.await(() -> Boolean.FALSE.equals(relisted.isSyncing().getValue()) && relisted.getAllNotes().stream().anyMatch(n -> n.getNote().equals("Bring two questions")));
        assertEquals("s2", relisted.getAllNotes().stream().filter(n -> n.getNote().equals("Bring two questions")).findFirst().get().getSessionId());

        // emptied, Done deletes it: until the server answers, the blank note is the last and Add note waits
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = Views.bind(list, i);
            if (Views.allTexts(r).contains("Bring two questions")) Views.tap(r.findViewById(R.id.btn_edit));
        }
        ((IxsarenInputText) editedRow(list).findViewById(R.id.input_text_note)).getAccessor().setText("");
        IxsarenButton add = form.findViewById(R.id.btn_add_note);
        synchronized (backend.server) {
            Views.tap(form.findViewById(R.id.btn_done));
            assertFalse(add.getIsEnabled());
        }
        BackendRule.await(add::getIsEnabled);
        assertEquals(stored - 1, backend.server.collection("notes").size());
    }

    /** A session's notes form brings my notes of the session onto the device; opened again, words typed in an edit before
     *  its sync answers stay in the field once it answers, and Done saves them; so do words typed after an Edit on a row
     *  drawn before the sync answered. */
    @Test
    public void aSessionsNotesFormShowsMyNoteAndAnEditBeforeItsSyncAnswersSavesTheNewWords() throws Exception {
        backend.signIn();
        NotesFormActivity first = Robolectric.buildActivity(NotesFormActivity.class,
                NotesFormActivity.buildForSession(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        BackendRule.await(() -> Views.allRows(first.findViewById(R.id.recycler_view)).contains("Ask about the roadmap."));
        BackendRule.settle();
        NotesFormActivity form;
        RecyclerView list;
        synchronized (backend.server) {   // the stand-in answers nothing meanwhile: the form's sync waits
            form = Robolectric.buildActivity(NotesFormActivity.class,
                    NotesFormActivity.buildForSession(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
            list = form.findViewById(R.id.recycler_view);
            BackendRule.await(() -> Views.allRows(list).contains("Ask about the roadmap."));   // read from the device
            Views.tap(Views.bind(list, 0).findViewById(R.id.btn_edit));
            ((IxsarenInputText) editedRow(list).findViewById(R.id.input_text_note)).getAccessor().setText("Ask about the roadmap and pricing.");
        }
        BackendRule.await(() -> form.findViewById(R.id.progress_bar).getVisibility() == View.GONE);   // the sync answered
        BackendRule.settle();   // and the notes reloaded
        assertEquals("Ask about the roadmap and pricing.", ((IxsarenInputText) editedRow(list).findViewById(R.id.input_text_note)).getAccessor().getText());
        Views.tap(form.findViewById(R.id.btn_done));
        BackendRule.await(() -> "Ask about the roadmap and pricing.".equals(backend.server.collection("notes").get(0).get("note")));
        BackendRule.await(() -> Views.allRows(list).contains("Ask about the roadmap and pricing."));

        // opened again, its row drawn before the sync answers and its Edit tapped once the sync's reload has replaced the
        // list's copies: the field takes the words typed and Done saves them
        NotesFormActivity again;
        RecyclerView listAgain;
        View drawn;
        synchronized (backend.server) {
            again = Robolectric.buildActivity(NotesFormActivity.class,
                    NotesFormActivity.buildForSession(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
            listAgain = again.findViewById(R.id.recycler_view);
            BackendRule.await(() -> listAgain.getAdapter().getItemCount() == 1);   // read from the device
            drawn = Views.bind(listAgain, 0);
        }
        BackendRule.await(() -> again.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        BackendRule.settle();
        Views.tap(drawn.findViewById(R.id.btn_edit));
        ((IxsarenInputText) editedRow(listAgain).findViewById(R.id.input_text_note)).getAccessor().setText("Ask about pricing.");
        assertEquals("Ask about pricing.", ((IxsarenInputText) editedRow(listAgain).findViewById(R.id.input_text_note)).getAccessor().getText());
        Views.tap(again.findViewById(R.id.btn_done));
        BackendRule.settle();
        assertEquals("Ask about pricing.", backend.server.collection("notes").get(0).get("note"));
        Views.screenshot(again, "notes_form_saved");
    }
}
