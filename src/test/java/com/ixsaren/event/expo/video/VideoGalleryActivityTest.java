package com.ixsaren.event.expo.video;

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
import com.ixsaren.event.expo.util.FetchExhibitorsInteractionsTask;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.event.photo.SlideShareActivity;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.event.web.WebViewFragment;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.util.EventUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @After
    public void clearStaticState() {
        FetchExhibitorsInteractionsTask.INSTANCE.setIsExecutingForEvent("e1", false);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheSessionVideosOneOpensInItsPlayerAndALikeCountsOnTheNextSync() throws Exception {
        backend.signIn();
        BackendRule.await(() -> !EventUtil.getDeviceUniqueFID().isEmpty());   // the device's id, known from the app's start on
        backend.server.collection("exhibitor_likes").add(new HashMap<>(Map.of("exhibitor_id", "ex1", "pid", "p2")));   // Grace likes the booth
        FetchExhibitorsInteractionsTask.INSTANCE.setIsExecutingForEvent("e1", true);   // the booths' own likes sync answers after the gallery's: its count is the gallery's answer
        VideoGalleryActivity activity = Robolectric.buildActivity(VideoGalleryActivity.class,
                VideoGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Videos")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_videos_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);   // the session's video, then the booth's
        assertEquals(View.GONE, activity.findViewById(R.id.empty_screen).getVisibility());   // no "No videos yet" above the video
        View row = Views.bind(list, 0);
        assertEquals("Opening Keynote", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // a booth's video, liked at once: its like is the booth's
        Views.tap(Views.bind(list, 1).findViewById(R.id.btn_like));
        Map<String, Object> booth = backend.server.collection("exhibitors").get(0);
        BackendRule.await(() -> "{liked=[p1]}".equals(String.valueOf(booth.get("_marks"))));   // Ada's own like

        // a Vimeo video plays in the embedded player page, titled with its session
        row.findViewById(R.id.root).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(System.getProperty("ixsaren.host") + "/files/keynote.mp4", player.getStringExtra(WebViewFragment.EXTRA_URL_STRING));
        assertEquals("Opening Keynote", player.getStringExtra(WebViewFragment.FIXED_TITLE));

        assertTrue(Views.wordContrast(row, R.id.btn_like) > 2.5);   // its Like word readable before the like and after
        Views.screenshot(activity, "video_gallery");
        View shown = Views.shownRow(list, "Opening Keynote");   // as laid out: its picture, its title, then its likes
        assertTrue(Views.onScreen(shown.findViewById(R.id.iv_video_preview)).bottom <= Views.onScreen(shown.findViewById(R.id.tv_title)).top
                && Views.onScreen(shown.findViewById(R.id.tv_title)).bottom <= Views.onScreen(shown.findViewById(R.id.btn_like)).top);
        Views.tap(row.findViewById(R.id.btn_like));
        Map<String, Object> keynote = backend.server.collection("session_interactions").get(0);
        BackendRule.await(() -> Map.of("liked", List.of("p1")).equals(keynote.get("_marks")));   // my mark
        assertEquals("1", keynote.get("total_count_like"));
        // The like answer starts a sync, which reads the videos list anew; once it answers, the row reads the stored interaction.
        String liked = activity.getString(R.string.home_videoGallery_liked_count, 1);
        BackendRule.await(() -> activity.findViewById(R.id.top_progress_bar).getVisibility() == View.GONE
                && liked.equals(((IxsarenButton) Views.bind(list, 0).findViewById(R.id.btn_like)).getLabel()));
        assertTrue(Views.wordContrast(Views.bind(list, 0), R.id.btn_like) > 2.5);
        Views.screenshot(activity, "video_gallery_liked");
        // the gallery opened again reads it too
        VideoGalleryActivity again = Robolectric.buildActivity(VideoGalleryActivity.class,
                VideoGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Videos")).setup().get();
        RecyclerView listAgain = again.findViewById(R.id.rv_videos_list);
        BackendRule.await(() -> listAgain.getAdapter().getItemCount() == 2
                && liked.equals(((IxsarenButton) Views.bind(listAgain, 0).findViewById(R.id.btn_like)).getLabel()));
        BackendRule.settle();
        assertEquals(again.getString(R.string.home_videoGallery_liked_count, 2), ((IxsarenButton) Views.bind(listAgain, 1).findViewById(R.id.btn_like)).getLabel());   // the booth's video: its likes, Grace's and mine
        Views.screenshot(again, "video_gallery_reopened");
        // a second tap takes the like back: the store's count goes back and, once the sync answers, the row reads 0 likes
        Views.tap(Views.bind(listAgain, 0).findViewById(R.id.btn_like));
        BackendRule.await(() -> Map.of("liked", List.of()).equals(keynote.get("_marks")));
        assertEquals("0", keynote.get("total_count_like"));
        String unliked = again.getString(R.string.home_videoGallery_likes_count, 0);
        BackendRule.await(() -> again.findViewById(R.id.top_progress_bar).getVisibility() == View.GONE
                && unliked.equals(((IxsarenButton) Views.bind(listAgain, 0).findViewById(R.id.btn_like)).getLabel()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSharedKalturaVideoPlaysInTheViewersPlayer() throws Exception {
        backend.signIn();
        // the photo wall, as the home menu's "slide" item starts it; a shared video there is a Kaltura entry
        SlideShareActivity wall = Robolectric.buildActivity(SlideShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SlideShareActivity.class).putExtra("event_id", "e1")).setup().get();
        RecyclerView grid = wall.findViewById(R.id.lvPhotos);
        BackendRule.await(() -> grid.getAdapter().getItemCount() == 3);
        View video = Views.bind(grid, 2);
        assertEquals("01:35", ((TextView) video.findViewById(R.id.tv_duration)).getText().toString());
        Views.tap(video);
        PhotoUIActivity viewer = Robolectric.buildActivity(PhotoUIActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
        // the viewer fetches a playback token, loads the entry and shows the player once it plays
        BackendRule.await(() -> viewer.findViewById(R.id.ll_video_player).getVisibility() == View.VISIBLE);
        assertEquals(1, ((android.view.ViewGroup) viewer.findViewById(R.id.ll_video_player)).getChildCount());
        Views.screenshot(viewer, "kaltura_video");
    }
}
