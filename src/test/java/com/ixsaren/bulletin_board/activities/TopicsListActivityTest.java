package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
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

@RunWith(RobolectricTestRunner.class)
public class TopicsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static String bindTitle(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.topic_title)).getText().toString();
    }

    @Test
    public void theTopicsListShowsTheSeededTopics() throws InterruptedException {
        backend.signIn();
        TopicsListActivity activity = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.topics_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Introduce yourself", bindTitle(list, 0));
    }
}
