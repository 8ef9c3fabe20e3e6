/*
 * Checks that a signed-in presenter's ratings list for event e1 holds their artifact and that
 * tapping it opens the judgements it received. The list screen is built for the Ratings type
 * through its Companion builder. The row tap starts the judgements screen, which the test builds
 * from that intent and then reads.
 */
package com.ixsaren.event.artifacts_center.presenter_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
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
        // The exact count of 1 fails if any other artifact is listed.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);  // only the artifact the signed-in account presents
        View row = Views.bind(list, 0);
        // The trailing | keeps a longer title from matching, since a text such as Tide Sensor II|
        // does not contain Tide Sensor|.
        assertTrue(Views.allTexts(row).contains("Tide Sensor|"));

        row.findViewById(R.id.ll_row).performClick();
        // The row starts the judgements screen with a plain start, not for a result, so
        // getNextStartedActivity supplies its intent.
        Activity judgements = Robolectric.buildActivity(MyArtifactJudgementsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView received = judgements.findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.allRows(received).contains("Clever buoy design.|"));
    }
}
