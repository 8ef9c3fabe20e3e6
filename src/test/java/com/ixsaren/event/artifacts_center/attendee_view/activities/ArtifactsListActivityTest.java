package com.ixsaren.event.artifacts_center.attendee_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactDetailAdapterItem;
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase;
import com.ixsaren.event.artifacts_center.network.FetchArtifactListTask;
import com.ixsaren.event.artifacts_center.attendee_view.lists.ViewHolderArtifactsCenterAttendeeViewListItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ArtifactsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aJudgeSeesTheArtifactsAndVotesForOne() throws InterruptedException {
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: the artifact center's name
        BackendRule.await(() -> !EventUtil.getArtifactCenterName("e1").isEmpty());
        ArtifactsListActivity activity = Robolectric.buildActivity(ArtifactsListActivity.class,
                ArtifactsListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> row(activity, "Harbor Drone") != null && row(activity, "Harbor Drone").getBtnVote().getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.generic_vote), row(activity, "Tide Sensor").getBtnVote().getLabel());
        assertTrue(Views.allRows(activity.findViewById(R.id.rv_artifacts_list)).contains("Poster Hall competition"));

        // the vote button opens the judging form; its submit posts the vote with the comment
        row(activity, "Harbor Drone").getBtnVote().performClick();
        Intent form = shadowOf(activity).getNextStartedActivityForResult().intent;
        JudgeArtifactPopupActivity popup = Robolectric.buildActivity(JudgeArtifactPopupActivity.class, form).setup().get();
        ((TextView) popup.findViewById(R.id.et_comment)).setText("Great mapping demo");
        popup.findViewById(R.id.btn_submit).performClick();
        BackendRule.await(popup::isFinishing);
        Map<String, Object> vote = backend.server.collection("artifact_judgements").get(1);
        assertEquals("a2", vote.get("artifact_id"));
        assertEquals("Great mapping demo", vote.get("comment"));

        // the list refetches my judgements: the voted artifact shows my comments instead of the vote button
        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        BackendRule.await(() -> row(activity, "Harbor Drone").getBtnViewComments().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(activity, "Harbor Drone").getBtnVote().getVisibility());
        assertEquals(View.VISIBLE, row(activity, "Tide Sensor").getBtnVote().getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLikeOnAnArtifactsDetailsShowsInTheNextRead() throws Exception {
        backend.signIn();
        FetchArtifactListTask.INSTANCE.executeForEvent("e1");   // the artifacts the details page through
        BackendRule.await(() -> ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a2", "e1") != null);
        Intent open = ArtifactDetailsActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a2");
        ArtifactDetailsActivity details = Robolectric.buildActivity(ArtifactDetailsActivity.class, open).setup().get();
        int interaction = ArtifactDetailAdapterItem.Type.Interaction.getValue();
        BackendRule.await(() -> details.findViewById(R.id.lv_items) != null && Views.bindFirst(details.findViewById(R.id.lv_items), interaction) != null);
        Views.screenshot(details, "artifact_details");
        Views.tap(Views.bindFirst(details.findViewById(R.id.lv_items), interaction).findViewById(R.id.ll_like));
        BackendRule.await(() -> "yes".equals(backend.server.collection("artifacts").get(1).get("liked")));

        ArtifactDetailsActivity next = Robolectric.buildActivity(ArtifactDetailsActivity.class, open).setup().get();
        BackendRule.await(() -> next.findViewById(R.id.lv_items) != null && Views.bindFirst(next.findViewById(R.id.lv_items), interaction) != null
                && Views.bindFirst(next.findViewById(R.id.lv_items), interaction).findViewById(R.id.iv_like).isSelected());
    }

    /** The artifact row with this title, bound in a fresh view holder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ViewHolderArtifactsCenterAttendeeViewListItem row(ArtifactsListActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.rv_artifacts_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            if (holder instanceof ViewHolderArtifactsCenterAttendeeViewListItem
                    && title.contentEquals(((ViewHolderArtifactsCenterAttendeeViewListItem) holder).getTvTitle().getText())) {
                return (ViewHolderArtifactsCenterAttendeeViewListItem) holder;
            }
        }
        return null;
    }
}
