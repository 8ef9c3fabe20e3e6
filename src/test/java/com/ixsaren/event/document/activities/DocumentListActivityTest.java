package com.ixsaren.event.document.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DocumentListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheSectionsDocumentsAndATappedFolderOpensItsFiles() throws InterruptedException {
        backend.signIn();
        DocumentListActivity activity = start(DocumentListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1"));
        List<View> rows = rows(activity);
        View folder = null;
        for (View row : rows) if (texts(row).contains("Slides")) folder = row;
        assertTrue(texts(rows.get(rows.size() - 1)).contains("Venue guide"));

        folder.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        List<View> files = rows(start(next));
        assertTrue(texts(files.get(files.size() - 1)).contains("Keynote deck"));   // under the folder's header
    }

    @Test
    public void sendToMyEmailPostsTheRequest() throws InterruptedException {
        backend.signIn();
        DocumentListActivity activity = start(DocumentListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1"));
        rows(activity);
        activity.findViewById(R.id.btn_send_document).performClick();
        List<Map<String, Object>> sent = backend.server.collection("document_emails");
        BackendRule.await(() -> !sent.isEmpty());
        assertEquals("e1", sent.get(0).get("event"));
    }

    private static DocumentListActivity start(Intent intent) {
        return Robolectric.buildActivity(DocumentListActivity.class, intent).setup().get();
    }

    /** Waits for the synced list and binds each row. */
    @SuppressWarnings("unchecked")
    private static List<View> rows(DocumentListActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_document_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        BackendRule.await(() -> adapter.getItemCount() > 0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
