/*
 * Opens the document list for event "e1" against BackendRule's fake backend and checks it through
 * bound rows. It tests the layout of a folder's row and header, that a tapped folder opens another
 * document list with its files, and that a tapped file is downloaded into the app's files
 * directory and previewed. It also tests that the send button posts an email request for the
 * event. Each test builds its screens with start() and waits for the synced rows with rows().
 */
package com.ixsaren.event.document.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.ixsaren.util.FilesUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Native graphics gives views real on-screen bounds, which the pixel and dp checks in the first
 * test need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheSectionsDocumentsAndATappedFolderOpensItsFiles() throws InterruptedException, IOException {
        backend.signIn();
        DocumentListActivity activity = start(DocumentListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1"));
        List<View> rows = rows(activity);
        Views.screenshot(activity, "documents");
        // a folder's "1 file" keeps 16dp from the right edge, its name and the section's header 16dp from the left
        RecyclerView list = activity.findViewById(R.id.rv_document_list);
        TextView fileCount = Views.shownRow(list, "1 file").findViewById(R.id.tv_num_files);
        // The right edge is taken as 1080px, and 16dp becomes pixels through the display density.
        // At density 3, 16dp is 48px, so the count's right edge must be at most 1032.
        assertTrue(Views.onScreen(fileCount).right + "px", Views.onScreen(fileCount).right <= 1080 - 16 * activity.getResources().getDisplayMetrics().density);
        assertTrue(Views.textStartDp(Views.shownRow(list, "Handouts").findViewById(R.id.tv_title)) >= 16 && Views.textStartDp(Views.shownRow(list, "Slides").findViewById(R.id.tv_title)) >= 16);
        View folder = null;
        // The loop keeps overwriting the variable, so the last row whose texts contain "Slides" is
        // the folder that gets clicked.
        for (View row : rows) if (Views.allTexts(row).contains("Slides")) folder = row;
        assertTrue(Views.allTexts(rows.get(rows.size() - 1)).contains("Venue guide"));

        folder.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A folder opens another document list, so the same start and rows helpers read its files.
        List<View> files = rows(start(next));
        assertTrue(Views.allTexts(files.get(files.size() - 1)).contains("Keynote deck"));   // under the folder's header
    }

    @Test
    public void aTappedDocumentIsFetchedFromTheBackendAndPreviewed() throws InterruptedException, IOException {
        backend.signIn();
        DocumentListActivity activity = start(DocumentListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1"));
        List<View> rows = rows(activity);
        rows.get(rows.size() - 1).performClick();   // Venue guide
        // The expected local path is the files directory plus the name FilesUtil derives from the
        // document's backend URL.
        File file = new File(activity.getFilesDir(), FilesUtil.INSTANCE.getFileNameFromUrl(backend.server.url() + "/files/venue.pdf"));
        List<String> opened = new ArrayList<>();
        BackendRule.await(() -> {
            // All started intents are drained on each poll, since other screens may start before
            // the preview. The wait ends once the preview's class name is among them.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) opened.add(next.getComponent().getClassName());
            return opened.contains(DocumentPreviewActivity.class.getName());
        });
        // ISO-8859-1 maps each byte to one char, so the file's first bytes can be compared as text
        // with the PDF header.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void sendToMyEmailPostsTheRequest() throws InterruptedException {
        backend.signIn();
        DocumentListActivity activity = start(DocumentListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1"));
        // The rows are loaded first so the send button acts on a synced list; the returned rows
        // are not needed.
        rows(activity);
        activity.findViewById(R.id.btn_send_document).performClick();
        List<Map<String, Object>> sent = backend.server.collection("document_emails");
        BackendRule.await(() -> !sent.isEmpty());
        // The stored request carries the event id the list was opened with.
        assertEquals("e1", sent.get(0).get("event"));
    }

    private static DocumentListActivity start(Intent intent) {
        return Robolectric.buildActivity(DocumentListActivity.class, intent).setup().get();
    }

    /** Waits for the synced list and binds each row. */
    private static List<View> rows(DocumentListActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_document_list);
        // The wait ends at the first non-empty count, so all rows are bound from that one sync.
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(Views.bind(list, i));
        return rows;
    }
}
