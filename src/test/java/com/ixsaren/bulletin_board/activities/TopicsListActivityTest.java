package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.event.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The tasks' running flags and the board's local store are static and outlive the previous test. */
    @Before
    public void clearStaticState() {
        GetAllEbbMessageTask.setIsExecutingForEvent("e1", false);
        TopicDAO.getInstance().deleteAll();
        TopicMessageDAO.getInstance().deleteAll();
    }

    /** Binds each row of the list and returns the one showing this topic title. */
    static View rowWithTitle(RecyclerView list, String title) {
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView shown = holder.itemView.findViewById(R.id.topic_title);
            if (shown != null && title.contentEquals(shown.getText())) return holder.itemView;
        }
        return null;
    }

    @Test
    public void theTopicsListShowsTheSeededTopics() throws InterruptedException {
        backend.signIn();
        TopicsListActivity activity = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.topics_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        assertNotNull(rowWithTitle(list, "Introduce yourself"));
        assertNotNull(rowWithTitle(list, "Session Q&A"));
    }
}
