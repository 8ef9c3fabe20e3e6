package com.ixsaren.event.expo.video;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheSessionVideosAndALikeCountsOnTheNextSync() throws InterruptedException {
        backend.signIn();
        VideoGalleryActivity activity = Robolectric.buildActivity(VideoGalleryActivity.class,
                VideoGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Videos")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_videos_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        View row = Views.bind(list, 0);
        assertEquals("Opening Keynote", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.btn_like).performClick();
        Map<String, Object> keynote = backend.server.collection("session_interactions").get(0);
        BackendRule.await(() -> "yes".equals(keynote.get("liked")));
        assertEquals("1", keynote.get("total_count_like"));
        // The like answer starts a sync; the row then reads the stored interaction.
        String liked = activity.getString(R.string.home_videoGallery_liked_count, 1);
        BackendRule.await(() -> liked.equals(((IxsarenButton) Views.bind(list, 0).findViewById(R.id.btn_like)).getLabel()));
    }
}
