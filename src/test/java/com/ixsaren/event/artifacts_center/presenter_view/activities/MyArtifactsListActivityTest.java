package com.ixsaren.event.artifacts_center.presenter_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactsListViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyArtifactsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aPresenterSeesTheirArtifactAndTheJudgementsItReceived() throws InterruptedException {
        backend.signIn();
        MyArtifactsListActivity activity = Robolectric.buildActivity(MyArtifactsListActivity.class, MyArtifactsListActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", MyArtifactsListViewModel.Type.Ratings)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);  // only the artifact the signed-in account presents
        RecyclerView.ViewHolder row = bind(list, 0);
        assertTrue(texts(row.itemView, new StringBuilder()).toString().contains("Tide Sensor|"));

        row.itemView.findViewById(R.id.ll_row).performClick();
        Activity judgements = Robolectric.buildActivity(MyArtifactJudgementsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView received = judgements.findViewById(R.id.rv_list);
        BackendRule.await(() -> texts(received, new StringBuilder()).toString().contains("Clever buoy design.|"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** The texts of a view, or of every row of a list, each row bound in a fresh view holder. */
    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) v).getAdapter().getItemCount(); i++) texts(bind((RecyclerView) v, i).itemView, out);
        } else if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
