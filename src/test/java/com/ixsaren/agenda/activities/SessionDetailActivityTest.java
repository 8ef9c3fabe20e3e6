package com.ixsaren.agenda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionDetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void detailsShowTheSessionAndAPostedCommentShowsInTheNextRead() throws InterruptedException {
        backend.signIn();
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        BackendRule.await(() -> text(items, 0).contains("Opening Keynote"));
        assertTrue(text(items, 0).contains("Main Stage"));

        RecyclerView.ViewHolder header = holder(items, 0);
        header.itemView.findViewById(R.id.btn_chat).performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        AgendaChatThreadActivity thread = Robolectric.buildActivity(AgendaChatThreadActivity.class, comments).setup().get();
        BackendRule.await(() -> allText(thread.findViewById(R.id.lv_items)).contains("Looking forward to it!"));

        ((EditText) thread.findViewById(R.id.etMessageToSend)).setText("See you at the keynote");
        thread.findViewById(R.id.tvSendMessage).performClick();
        BackendRule.await(() -> backend.server.collection("session_comments").size() == 2);
        Map<String, Object> posted = backend.server.collection("session_comments").get(1);
        assertEquals("s1", posted.get("session_id"));
        assertEquals("See you at the keynote", posted.get("comment"));

        AgendaChatThreadActivity reread = Robolectric.buildActivity(AgendaChatThreadActivity.class, comments).setup().get();
        BackendRule.await(() -> allText(reread.findViewById(R.id.lv_items)).contains("See you at the keynote"));
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h;
    }

    private static String allText(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) sb.append(text(list, i));
        return sb.toString();
    }

    /** The texts of row i, bound the way the list binds it. */
    @SuppressWarnings("unchecked")
    private static String text(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        if (a == null || a.getItemCount() <= i) return "";
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        StringBuilder sb = new StringBuilder();
        collect(h.itemView, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
