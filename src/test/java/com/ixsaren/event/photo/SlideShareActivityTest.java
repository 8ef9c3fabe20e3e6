package com.ixsaren.event.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.agenda.activities.SimpleAttendeesListActivity;
import com.ixsaren.agenda.lists.details.SessionDetailAdapterItem;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.event.R;
import com.ixsaren.event.photo.list.SlideViewHolder;
import com.ixsaren.event.photo.lists.PhotoCaptionAdapterItem;
import com.ixsaren.event.photo.view_models.AddFrameToGalleryPhotoViewModel;
import com.ixsaren.event.photo.view_models.PhotoCaptionViewModel;
import com.ixsaren.event.photo.view_models.SlideShareViewModel;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.model.db.photo.Photo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class SlideShareActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void showsTheSharedPhotosAndTheLikeContestAndALikeCounts() throws InterruptedException {
        backend.signIn();
        // as the home menu's "slide" item starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShareActivity.class).putExtra("event_id", "e1");
        SlideShareActivity activity = Robolectric.buildActivity(SlideShareActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.lvPhotos);
        BackendRule.await(() -> grid.getAdapter().getItemCount() == 3);
        BackendRule.await(() -> activity.findViewById(R.id.rl_contest).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_like_contest).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        SlideViewHolder newest = cell(grid, 0);
        assertEquals("3", newest.getTvNum().getText().toString());
        assertTrue(!newest.getIvLike().isSelected());

        newest.getLlLike().performClick();
        Map<String, Object> stored = backend.server.collection("slides").get(0);
        BackendRule.await(() -> "{liked=[p2, p3, p4, p1]}".equals(String.valueOf(stored.get("_marks"))) && "4".equals(stored.get("total_like")));   // my mark beside the seed's likers', and the count (the stand-in sets the two one after the other)
        BackendRule.await(() -> cell(grid, 0).getIvLike().isSelected());
        assertEquals("4", cell(grid, 0).getTvNum().getText().toString());

        // the contest banner opens the contest's details, stored by the photo list fetch
        activity.findViewById(R.id.rl_contest).performClick();
        ContestInfoActivity contest = Robolectric.buildActivity(ContestInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Views.allTexts(contest.getWindow().getDecorView()).contains("Best shot of the harbor|"));
    }

    /** "Harbor at dusk", opened from the wall, liked and then unliked in its photo view: the count goes back down
     *  (the photo view, the wall and the store), and the like icon is the filled thumb while it is liked. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSlideLikedThenUnlikedInItsPhotoViewCountsBackDown() throws Exception {
        backend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShareActivity.class).putExtra("event_id", "e1");
        SlideShareActivity activity = Robolectric.buildActivity(SlideShareActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.lvPhotos);
        SlideShareViewModel wall = new ViewModelProvider(activity).get(SlideShareViewModel.class);
        int[] at = {-1};
        BackendRule.await(() -> {
            List<Photo> shown = wall.getFilteredListLiveData().getValue();
            for (int i = 0; shown != null && i < shown.size(); i++) if (shown.get(i).getCaption().equals("Harbor at dusk")) at[0] = i;
            return at[0] >= 0 && grid.getAdapter().getItemCount() == shown.size();
        });
        assertEquals(View.GONE, cell(grid, at[0]).getTvNum().getVisibility());   // no likes yet
        cell(grid, at[0]).itemView.performClick();
        PhotoUIActivity photo = Robolectric.buildActivity(PhotoUIActivity.class, Views.started(activity, PhotoUIActivity.class)).setup().get();
        TextView like = photo.findViewById(R.id.tv_like), likes = photo.findViewById(R.id.tv_like_num);
        ImageView icon = photo.findViewById(R.id.iv_like);
        Bitmap filled = ((BitmapDrawable) photo.getDrawable(R.drawable.ic_thumb_up_filled)).getBitmap();
        Map<String, Object> stored = backend.server.collection("slides").get(1);
        BackendRule.await(() -> photo.getString(R.string.btn_photo_like_text).equals(like.getText().toString()));

        Views.tap(photo.findViewById(R.id.ll_like));
        BackendRule.await(() -> photo.getString(R.string.btn_photo_liked_text).equals(like.getText().toString()));
        assertEquals(photo.getString(R.string.btn_photo_detail_like_num_single, "1"), likes.getText().toString());
        assertTrue("liked, its like icon is the filled thumb", ((BitmapDrawable) icon.getDrawable().getCurrent()).getBitmap().sameAs(filled));
        Views.screenshot(photo, "photo_liked");

        Views.tap(photo.findViewById(R.id.ll_like));
        BackendRule.await(() -> photo.getString(R.string.btn_photo_like_text).equals(like.getText().toString()));
        assertEquals("no like count, as at the start", "", likes.isShown() ? likes.getText().toString() : "");
        assertTrue("unliked, its like icon is not the filled thumb", !((BitmapDrawable) icon.getDrawable().getCurrent()).getBitmap().sameAs(filled));
        Views.screenshot(photo, "photo_unliked");
        assertEquals("Harbor at dusk|0|{liked=[]}", stored.get("caption") + "|" + stored.get("total_like") + "|" + stored.get("_marks"));
        BackendRule.settle();   // the wall reads the stored photo again
        SlideViewHolder tile = cell(grid, at[0]);
        assertEquals("the wall's count, as at the start", "", tile.getTvNum().getVisibility() == View.VISIBLE ? tile.getTvNum().getText().toString() : "");
    }

    /** Each account's marks its own: Ada adds and likes the panel from its details and likes "Harbor at dusk" from its
     *  photo view; Grace, signed in next on the phone, reads neither as hers while the counts and the photo's likers hold Ada's
     *  like (her Program too, opened while the event's first agenda pull is under way), and her own like of the
     *  photo and its undo leave Ada's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherAccountsAddsAndLikesCountButAreNotHers() throws Exception {
        backend.signIn();
        SessionDetailActivity adas = details();
        Views.tap(Views.bind(adas.findViewById(R.id.items_list), 0).findViewById(R.id.btn_add_to_agenda));
        BackendRule.await(() -> buttons(adas).startsWith("Added to my agenda|"));
        Views.tap(Views.bind(adas.findViewById(R.id.items_list), 0).findViewById(R.id.btn_like));
        BackendRule.await(() -> buttons(adas).endsWith("|Likes (1)"));
        PhotoUIActivity liked = photo();
        Views.tap(liked.findViewById(R.id.ll_like));
        BackendRule.await(() -> likes(liked).startsWith("Liked|"));
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        GetAttendeeListTask.executeForEvent("e1");   // as the home tab does: the likers list names the attendees it holds

        // she opens the event and, while its first agenda pull (the home tab's) is under way, as 2.5 s after the tabs show on a
        // busy phone, the Program: its rows read the counts (the sessions and their interactions stored, which the details update)
        MainTabsActivity tabs;
        synchronized (backend.server) {   // the stand-in answers once the tabs show, and the app's work runs task by task up to the pull
            tabs = Robolectric.buildActivity(MainTabsActivity.class, MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        }
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 3000 && !GetSessionsTask.isExecutingForEvent("e1"); i++) if (main.isIdle()) LockSupport.parkNanos(10_000_000L); else main.runOneTask();
        Views.tap(((ViewGroup) ((ViewGroup) tabs.findViewById(R.id.fragment_container).getParent()).getChildAt(1)).getChildAt(Navigation.NavigationTab.Program.getIndex()));
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        BackendRule.settle();
        Views.tap(((ViewGroup) tabs.findViewById(R.id.llCalenderHolder)).getChildAt(1));   // the panel's day
        Views.screenshot(tabs, "program_another_account");
        String panel = Views.texts(Views.row(tabs.findViewById(R.id.lvSession), R.id.tvSessionName, "Data Privacy Panel"));
        assertEquals("Add to agenda|1|0|1|", panel.substring(panel.indexOf("Add to agenda")));   // added 1, no comment, liked 1
        SessionDetailActivity graces = details();
        Views.screenshot(graces, "session_details_another_account");
        assertEquals("Add to my agenda|Like (1)", buttons(graces));
        Views.tap(Views.bindFirst(graces.findViewById(R.id.items_list), SessionDetailAdapterItem.Type.SeeLikesBtn.getValue()).findViewById(R.id.root));
        SimpleAttendeesListActivity sessionLikers = Robolectric.buildActivity(SimpleAttendeesListActivity.class, Views.started(graces, SimpleAttendeesListActivity.class)).setup().get();
        Views.screenshot(sessionLikers, "session_likers");
        assertEquals("Ada Lind|Engineer|Northwind Labs|", Views.rows(sessionLikers.findViewById(R.id.shimmer_rv_list)));
        PhotoUIActivity photo = photo();
        Views.screenshot(photo, "photo_another_account");
        assertEquals("Like|1 like", likes(photo));
        assertEquals("Total likes (1)|Ada Lind|Engineer|Northwind Labs|", likers(photo));
        Views.tap(photo.findViewById(R.id.ll_like));
        BackendRule.await(() -> likes(photo).startsWith("Liked|"));
        assertEquals("Liked|2 likes", likes(photo));
        Views.tap(photo.findViewById(R.id.ll_like));
        BackendRule.await(() -> likes(photo).startsWith("Like|"));
        assertEquals("Like|1 like", likes(photo));
        assertEquals("Total likes (1)|Ada Lind|Engineer|Northwind Labs|", likers(photo));
    }

    /** The Data Privacy Panel's details, once read. */
    private static SessionDetailActivity details() throws InterruptedException {
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s3")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        BackendRule.await(() -> items.getAdapter().getItemCount() > 0 && Views.texts(Views.bind(items, 0)).contains("Data Privacy Panel"));
        BackendRule.settle();
        return detail;
    }

    /** The details' add and like buttons' words. */
    private static String buttons(SessionDetailActivity detail) {
        View row = Views.bind(detail.findViewById(R.id.items_list), 0);
        return ((IxsarenButton) row.findViewById(R.id.btn_add_to_agenda)).getLabel() + "|" + ((IxsarenButton) row.findViewById(R.id.btn_like)).getLabel();
    }

    /** "Harbor at dusk", opened from the wall, once read. */
    private static PhotoUIActivity photo() throws InterruptedException {
        SlideShareActivity activity = Robolectric.buildActivity(SlideShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SlideShareActivity.class).putExtra("event_id", "e1")).setup().get();
        RecyclerView grid = activity.findViewById(R.id.lvPhotos);
        SlideShareViewModel wall = new ViewModelProvider(activity).get(SlideShareViewModel.class);
        int[] at = {-1};
        BackendRule.await(() -> {
            List<Photo> shown = wall.getFilteredListLiveData().getValue();
            for (int i = 0; shown != null && i < shown.size(); i++) if (shown.get(i).getCaption().equals("Harbor at dusk")) at[0] = i;
            return at[0] >= 0 && grid.getAdapter().getItemCount() == shown.size();
        });
        cell(grid, at[0]).itemView.performClick();
        PhotoUIActivity photo = Robolectric.buildActivity(PhotoUIActivity.class, Views.started(activity, PhotoUIActivity.class)).setup().get();
        BackendRule.settle();
        return photo;
    }

    /** The photo view's like word and its count. */
    private static String likes(PhotoUIActivity photo) {
        TextView count = photo.findViewById(R.id.tv_like_num);
        return ((TextView) photo.findViewById(R.id.tv_like)).getText() + "|" + (count.isShown() ? count.getText() : "");
    }

    /** The photo's likers list, opened from its count. */
    private static String likers(PhotoUIActivity photo) throws Exception {
        Views.tap(photo.findViewById(R.id.tv_like_num));
        PhotoAttendeeListActivity list = Robolectric.buildActivity(PhotoAttendeeListActivity.class, Views.started(photo, PhotoAttendeeListActivity.class)).setup().get();
        BackendRule.settle();
        Views.screenshot(list, "photo_likers");
        TextView name = Views.shownRow(list.findViewById(R.id.shimmer_rv_list), "Ada Lind").findViewById(R.id.tvUserName);
        assertTrue("a liker's name has room beside the picture", name.getWidth() > 0 && Views.onScreen(name).right <= 1080);
        return Views.rows(list.findViewById(R.id.shimmer_rv_list));
    }

    @Test
    public void aPostedCommentShowsInThePhotosCommentsWithItsAuthor() throws InterruptedException {
        backend.signIn();
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class,
                CommentListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "ph1", false)).setup().get();
        ((TextView) activity.findViewById(R.id.et_comment)).setText("Great light");
        activity.findViewById(R.id.tv_post).performClick();

        RecyclerView list = activity.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);   // read back from the comment list
        View row = Views.bind(list, 0);
        assertEquals("Great light", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("Ada Lind", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", backend.server.collection("slides").get(0).get("total_comment"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoIsSharedWithItsCaptionAndTheGridShowsIt() throws Exception {
        backend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShareActivity.class).putExtra("event_id", "e1");
        SlideShareActivity activity = Robolectric.buildActivity(SlideShareActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.lvPhotos);
        BackendRule.await(() -> grid.getAdapter().getItemCount() == 3 && activity.findViewById(R.id.rl_contest).getVisibility() == View.VISIBLE);
        Views.screenshot(activity, "photo_wall");
        assertTrue("the grid has a height", grid.getHeight() > 0);
        IxsarenButton share = activity.findViewById(R.id.take_photo_btn);
        assertEquals(activity.getString(R.string.contest_button_snapAPhoto), share.getLabel());

        share.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File("stubs/backend/files/ph1.png");   // a picture (the stand-in's)
        // what the picker hands back for a photo chosen from the gallery
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("media_path", "[\"" + photo.getAbsolutePath() + "\"]"));
        Intent captionScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoCaptionActivity caption = Robolectric.buildActivity(PhotoCaptionActivity.class, captionScreen).setup().get();
        RecyclerView items = caption.findViewById(R.id.rv_photos_list);
        BackendRule.await(() -> items.getAdapter().getItemCount() > 1);
        View photoRow = Views.bind(items, 0);
        ((EditText) photoRow.findViewById(R.id.et_caption)).setText("Sunrise over the docks");
        assertEquals("22/140", ((TextView) photoRow.findViewById(R.id.tv_char)).getText().toString());   // the caption's length of its 140
        // the sharing row offers LinkedIn and Twitter, each with its word and icon
        String sharing = Views.texts(Views.bindFirst(items, PhotoCaptionAdapterItem.Type.SharingComponent.getValue()));
        assertTrue(sharing, sharing.contains("Share on|LinkedIn|") && sharing.contains("Twitter|"));
        Views.screenshot(caption, "photo_caption");

        // The event has gallery frames: Add a frame shows them drawn over the photo, and the one chosen comes back to the caption
        Views.tap(photoRow.findViewById(R.id.tv_add_frame));
        Intent framesScreen = shadowOf(caption).getNextStartedActivityForResult().intent;
        AddFrameToGalleryPhotoActivity frames = Robolectric.buildActivity(AddFrameToGalleryPhotoActivity.class, framesScreen).setup().get();
        RecyclerView options = frames.findViewById(R.id.rv_frames);
        BackendRule.await(() -> options.getAdapter().getItemCount() == 3);   // the photo without a frame, then each frame
        Views.tap(Views.bind(options, 1).findViewById(R.id.iv_image));
        Views.screenshot(frames, "photo_frames");
        Views.tap(frames.findViewById(R.id.btn_next));
        assertTrue(frames.isFinishing());
        shadowOf(caption).receiveResult(framesScreen, Activity.RESULT_OK, shadowOf(frames).getResultIntent());
        assertEquals("Select a frame", ((TextView) Views.bind(items, 0).findViewById(R.id.tv_add_frame)).getText().toString());
        Views.tap(Views.bind(items, items.getAdapter().getItemCount() - 1).findViewById(R.id.post_btn));

        BackendRule.await(caption::isFinishing);
        assertEquals("Sunrise over the docks", backend.server.collection("slides").get(0).get("caption"));
        assertEquals("yes", backend.server.collection("slides").get(0).get("has_frame"));
        shadowOf(activity).receiveResult(captionScreen, Activity.RESULT_OK, null);
        BackendRule.await(() -> grid.getAdapter().getItemCount() == 4);
    }

    /** My own photo, shared from the wall without a frame, opens with the caption's Edit and Delete; there Edit and the row's Edit hand the photo
     *  to the device's photo editor (ACTION_EDIT), and the picture it returns (orange, where mine is purple) is the row's photo and the one Save posts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myPhotoShowsEditAndDeleteAndThePhotoEditorsPictureIsPosted() throws Exception {
        backend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShareActivity.class).putExtra("event_id", "e1");
        SlideShareActivity activity = Robolectric.buildActivity(SlideShareActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.lvPhotos);
        BackendRule.await(() -> grid.getAdapter().getItemCount() >= 3);   // the wall, whose Share picks my photo
        activity.findViewById(R.id.take_photo_btn).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("media_path", "[\"" + new File("stubs/backend/files/ph2.png").getAbsolutePath() + "\"]"));
        Intent captionScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoCaptionActivity sharing = Robolectric.buildActivity(PhotoCaptionActivity.class, captionScreen).setup().get();
        RecyclerView shared = sharing.findViewById(R.id.rv_photos_list);
        BackendRule.await(() -> shared.getAdapter().getItemCount() > 1);
        Views.tap(Views.bind(shared, shared.getAdapter().getItemCount() - 1).findViewById(R.id.post_btn));
        BackendRule.await(sharing::isFinishing);
        Map<String, Object> mine = backend.server.collection("slides").get(0);   // as the stand-in keeps the upload
        shadowOf(activity).receiveResult(captionScreen, Activity.RESULT_OK, null);
        SlideShareViewModel wall = new ViewModelProvider(activity).get(SlideShareViewModel.class);
        int[] at = {-1};
        BackendRule.await(() -> {   // my photo's cell, once fetched (the photos that earlier tests stored may stand too)
            List<Photo> shown = wall.getFilteredListLiveData().getValue();
            for (int i = 0; shown != null && i < shown.size(); i++) if (shown.get(i).getId().equals(mine.get("slide_id"))) at[0] = i;
            return at[0] >= 0 && grid.getAdapter().getItemCount() == shown.size();
        });
        cell(grid, at[0]).itemView.performClick();
        PhotoUIActivity photo = Robolectric.buildActivity(PhotoUIActivity.class, Views.started(activity, PhotoUIActivity.class)).setup().get();
        View edit = photo.findViewById(R.id.iv_edit), delete = photo.findViewById(R.id.iv_remove);
        BackendRule.await(() -> edit.isShown() && delete.isShown());
        Views.screenshot(photo, "photo_mine");

        Views.tap(edit);
        PhotoCaptionActivity caption = Robolectric.buildActivity(PhotoCaptionActivity.class,
                startedForResult(photo, i -> PhotoCaptionActivity.class.getName().equals(i.getComponent() == null ? "" : i.getComponent().getClassName()))).setup().get();
        PhotoCaptionViewModel model = new ViewModelProvider(caption).get(PhotoCaptionViewModel.class);
        RecyclerView items = caption.findViewById(R.id.rv_photos_list);
        BackendRule.await(() -> items.getAdapter().getItemCount() > 1);
        Views.tap(Views.bind(items, 0).findViewById(R.id.edit_btn));
        Intent editor = startedForResult(caption, i -> Intent.ACTION_EDIT.equals(i.getAction()));   // once the copy is made
        assertEquals("image/*", editor.getType());
        assertEquals("content", editor.getData().getScheme());   // a copy of my photo, the editor may read and write
        File picture = File.createTempFile("edited", ".png");
        Files.copy(new File("stubs/backend/files/ph1.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(caption).receiveResult(editor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        int orange = centre(BitmapFactory.decodeFile(picture.getPath()));
        BackendRule.await(() -> !model.getItems().get(0).getEditedPhotoPath().isEmpty());
        BackendRule.await(() -> {   // the row shows it (under its frame, where the event has frames, once drawn again); Picasso hands images over 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Views.layOut(caption.getWindow().getDecorView(), true);
            ImageView shown = items.getChildCount() == 0 ? null : items.getChildAt(0).findViewById(R.id.iv_photo);
            return shown != null && shown.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) shown.getDrawable()).getBitmap()) == orange;
        });
        Views.screenshot(caption, "photo_caption_edited");

        Views.tap(Views.bind(items, items.getAdapter().getItemCount() - 1).findViewById(R.id.post_btn));
        BackendRule.await(caption::isFinishing);
        try (InputStream posted = new URL(String.valueOf(mine.get("full_url")).replace("{host}", backend.server.url())).openStream()) {
            byte[] bytes = posted.readAllBytes();
            assertEquals(orange, centre(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
        }
    }

    /** The frames screen, opened for a picked file that is no picture, answers with no frame option rather than waiting on its drawing for good. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFramesScreenForAFileThatIsNoPictureAnswersWithNoOption() throws Exception {
        backend.signIn();
        File notAPicture = File.createTempFile("notes", ".png");
        Files.write(notAPicture.toPath(), "Meeting notes".getBytes());
        AddFrameToGalleryPhotoActivity frames = Robolectric.buildActivity(AddFrameToGalleryPhotoActivity.class,
                AddFrameToGalleryPhotoActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", notAPicture.getAbsolutePath())).setup().get();
        AddFrameToGalleryPhotoViewModel model = new ViewModelProvider(frames).get(AddFrameToGalleryPhotoViewModel.class);
        BackendRule.await(() -> model.getAdapterItemsList().getValue() != null);
        assertEquals(0, ((RecyclerView) frames.findViewById(R.id.rv_frames)).getAdapter().getItemCount());
    }

    /** The next screen that from started for a result and that is wanted (the screens started before are passed over). */
    private static Intent startedForResult(Activity from, Predicate<Intent> wanted) throws InterruptedException {
        Intent[] next = new Intent[1];
        BackendRule.await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            if (started != null && wanted.test(started.intent)) next[0] = started.intent;
            return next[0] != null;
        });
        return next[0];
    }

    /** The colour at a picture's centre. */
    private static int centre(Bitmap picture) {
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** The grid's cell at this position, bound in a fresh view holder. */
    private static SlideViewHolder cell(RecyclerView grid, int position) {
        @SuppressWarnings("unchecked") RecyclerView.Adapter<SlideViewHolder> adapter = (RecyclerView.Adapter<SlideViewHolder>) grid.getAdapter();
        SlideViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }
}
