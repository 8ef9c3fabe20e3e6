/*
 * Follows each way the app opens its image-sharing screens and checks what they offer. Each test
 * signs in through the backend rule and loads the data the real entry point would have loaded. It
 * then taps the share or promote control and builds the started screen from its intent. The
 * private helpers build that screen and read its view model, comparing image URLs built from the
 * ixsaren.host system property and the share text. The leaderboard test also checks the screen's
 * edge insets and the chooser intent, and the promo test waits until LinkedIn sharing is enabled.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactDetailsActivity;
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase;
import com.ixsaren.event.artifacts_center.network.FetchArtifactListTask;
import com.ixsaren.event.artifacts_center.presenter_view.activities.MyArtifactActivity;
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactAdapterItem;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.util.MessageService;
import com.ixsaren.util.EventUtil;
import com.ixsaren.activity.ImageSharingCoachmarkActivity;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.event.R;
import com.ixsaren.event.activities.ShareEventPromoCoachmarkActivity;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.leaderboard.activities.LeaderboardActivity;
import com.ixsaren.leaderboard.fragments.LeaderboardFragment;
import com.ixsaren.leaderboard.lists.LeaderboardListAdapterItem;
import com.ixsaren.lists.ImageSharingCoachmarkAdapterItem;
import com.ixsaren.social_networks.activities.LinkedinSharingActivity;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ImageSharingCoachmarkServiceTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void leaderboardShareOpensTheCoachmarkWithTheServersImages() throws Exception {
        backend.signIn();
        backend.loadMyEvents(); // as the events list does; stores each event's flags
        // Waits until the event's record is stored, since the following steps need that event's
        // saved info.
        BackendRule.await(() -> EventInfoDAO.Companion.getInstance().get("e1") != null);
        // Clears activities started during sign-in and loading, so the start awaited after the
        // share tap is the coachmark.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GetAttendeeListTask.executeForEvent("e1"); // as the home tab does; the rankings find my row by it
        // Waits until the task is no longer running and the signed-in user's own attendee entry
        // exists.
        BackendRule.await(() -> !GetAttendeeListTask.isExecutingForEvent("e1") && AttendeeDAO.getInstance().getMySelfWithListing("e1") != null);
        // The Rankings tab's share button under my row hands the leaderboard to the service.
        LeaderboardActivity host = Robolectric.buildActivity(LeaderboardActivity.class,
                LeaderboardActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        // Switches to the tab whose fragment holds the rankings list.
        host.findViewById(R.id.right_tab).performClick();
        // The ranking list is taken from the LeaderboardFragment among the attached fragments;
        // get() throws if there is none.
        RecyclerView ranking = host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LeaderboardFragment)
                .findFirst().get().requireView().findViewById(R.id.recycler_view);
        int share = LeaderboardListAdapterItem.Type.ShareButton.getValue();
        // The share row exists only after the list loads, so binding is retried until a row of
        // that view type appears.
        BackendRule.await(() -> Views.bindFirst(ranking, share) != null);
        Views.bindFirst(ranking, share).findViewById(R.id.share_btn).performClick();
        BackendRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageSharingCoachmarkActivity.class.getName(), next.getComponent().getClassName());

        ImageSharingCoachmarkActivity coachmark = Robolectric.buildActivity(ImageSharingCoachmarkActivity.class, next).setup().get();
        // A ViewModelProvider on the activity returns the view model held in the activity's store,
        // so this reads the items the screen itself shows.
        ImageSharingCoachmarkViewModel vm = new ViewModelProvider(coachmark).get(ImageSharingCoachmarkViewModel.class);
        assertShares(vm, "I'm on the Harbor Tech Summit leaderboard!", "ph1.png", "ph2.png");

        // its rows and Close stand 16dp in from each edge
        Views.screenshot(coachmark, "image_sharing_coachmark");
        RecyclerView rows = Views.find(coachmark.getWindow().getDecorView(), RecyclerView.class);
        // Finds the row with that text and checks where its text starts, measured in dp.
        assertEquals(16, Views.textStartDp(Views.find(Views.shownRow(rows, "You are on the leaderboard!"), TextView.class)));
        Rect close = Views.onScreen(coachmark.findViewById(R.id.btn_close));
        // Converts 16 dp to pixels with the display density and rounds; a density of 2.0 gives 32
        // pixels.
        int inset = Math.round(16 * coachmark.getResources().getDisplayMetrics().density);
        // Both edges are compared as one string, so a failure shows left and right together.
        assertEquals(inset + "-" + (1080 - inset), close.left + "-" + close.right);

        // LinkedIn under the first image shares that image (through the chooser, as LinkedIn is not installed).
        Views.tap(Views.bindFirst(rows, rows.getAdapter().getItemViewType(imageRow(vm))).findViewById(R.id.btn_share_linkedin));
        BackendRule.await(() -> shadowOf(coachmark).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(coachmark).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        Intent image = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, image.getAction());
        // The sent text must equal the share text the view model held.
        assertEquals("I'm on the Harbor Tech Summit leaderboard!", image.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomesEventPromoSharesToLinkedInOnceItsLinkIsFetched() throws Exception {
        backend.signIn();
        // as the home tab opens the event's picture promo
        ShareEventPromoCoachmarkActivity promo = Robolectric.buildActivity(ShareEventPromoCoachmarkActivity.class,
                ShareEventPromoCoachmarkActivity.build(RuntimeEnvironment.getApplication(), "e1", "https://example.com/promo.png",
                        ShareEventPromoCoachmarkActivity.Type.IMAGE_PROMO, ShareTrackingTask.PromoSource.HOME)).setup().get();
        View linkedin = promo.findViewById(R.id.btn_linkedin_sharing);
        BackendRule.await(() -> linkedin.getAlpha() == 1.0f);   // enabled once the share link came back
        Views.screenshot(promo, "event_promo_coachmark");
        Views.tap(linkedin);
        // Once enabled, the tap starts the LinkedIn sharing screen directly rather than a chooser.
        assertEquals(LinkedinSharingActivity.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPresentersPromoteYourPosterOpensTheCoachmarkWithThePostersImageAndTitle() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents(); // the event's flags (viral sharing on)
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: my projects among them
        FetchArtifactListTask.INSTANCE.executeForEvent("e1");   // as the projects list does
        // The wait covers both fetches: the event's preview of the user's projects must not be
        // empty, and artifact a1 must be stored with its interactions.
        BackendRule.await(() -> !EventUtil.getMyArtifactsPreview("e1").isEmpty()
                && ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a1", "e1") != null);
        // My project's Promote your poster opens the poster's page, whose own Promote your poster opens the share screen
        MyArtifactActivity mine = Robolectric.buildActivity(MyArtifactActivity.class,
                MyArtifactActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a1")).setup().get();
        // The header row binds only after the list loads, so it is awaited before its Promote
        // button is tapped.
        BackendRule.await(() -> Views.bindFirst(mine.findViewById(R.id.rv_list), MyArtifactAdapterItem.Type.Header.getValue()) != null);
        Views.tap(Views.bindFirst(mine.findViewById(R.id.rv_list), MyArtifactAdapterItem.Type.Header.getValue()).findViewById(R.id.btn_promote));
        ArtifactDetailsActivity details = Robolectric.buildActivity(ArtifactDetailsActivity.class, Views.started(mine, ArtifactDetailsActivity.class)).setup().get();
        Views.tap(details.findViewById(R.id.btn_promote));
        // Only one image is expected here, unlike the two on the leaderboard.
        assertShares(coachmark(Views.started(details, ImageSharingCoachmarkActivity.class)), "Tide Sensor at Harbor Tech Summit 2026", "share_artifact_promote.png");
    }

    @Test
    public void aBadgeNoticesViewMyBadgeOpensTheCoachmarkWithTheImagesThatComeOverChat() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        GetPrivateMessageTask.execute();   // as the app's start does: the event's notices
        // Waits until the notices thread holds a message before the chat service starts.
        BackendRule.await(() -> new MessageDataSource().getLastMessageWithinThread("notices_e1") != null);
        // The service is created and given one start command with flags 0 and start id 1, as a
        // startService call would deliver.
        ServiceController<MessageService> chat = Robolectric.buildService(MessageService.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageService.class)).create().startCommand(0, 1);
        // The thread is opened only after this helper sees the service signed in.
        ActivityChatThreadTest.awaitSignedIn(chat);
        ActivityChatThread notices = Robolectric.buildActivity(ActivityChatThread.class,
                ActivityChatThread.build(RuntimeEnvironment.getApplication(), "notices_e1")).setup().get();
        // button finds the View my badge control in the list row that shows the badge notice.
        Views.tap(ActivityChatThreadTest.button(notices.findViewById(R.id.lv_items), "Thanks for attending! You earned a badge.", "View my badge"));
        assertShares(coachmark(Views.started(notices, ImageSharingCoachmarkActivity.class)), "Harbor Tech Summit 2026", "share_attendance_badge.png");
        // Destroys the service started above so it does not outlast this test.
        chat.destroy();
    }

    /**
     * Builds the coachmark from the started intent and returns its view model, for tests that only
     * check what it shares.
     */
    private static ImageSharingCoachmarkViewModel coachmark(Intent next) {
        ImageSharingCoachmarkActivity coachmark = Robolectric.buildActivity(ImageSharingCoachmarkActivity.class, next).setup().get();
        return new ViewModelProvider(coachmark).get(ImageSharingCoachmarkViewModel.class);
    }

    /** The share screen shows these files of the stand-in's, each with the text. */
    private static void assertShares(ImageSharingCoachmarkViewModel vm, String text, String... files) {
        // Items with an empty image URL are skipped, so only image items are compared, and they
        // must match the files in order.
        List<String> images = new ArrayList<>();
        for (ImageSharingCoachmarkAdapterItem item : vm.getAdapterItemsList().getValue()) {
            if (!item.getImageUrl().isEmpty()) images.add(item.getImageUrl());
        }
        // Each expected file becomes the host property followed by /files/ and its name, so
        // ph1.png becomes that host plus /files/ph1.png. The two lists must match in both order
        // and length.
        assertEquals(Arrays.stream(files).map(f -> System.getProperty("ixsaren.host") + "/files/" + f).collect(Collectors.toList()), images);
        assertEquals(text, vm.getShareText());
    }

    /** The position of the first item with an image. */
    private static int imageRow(ImageSharingCoachmarkViewModel vm) {
        // Returns the first position with a non-empty image URL, and fails the test with an
        // AssertionError when there is none.
        List<ImageSharingCoachmarkAdapterItem> items = vm.getAdapterItemsList().getValue();
        for (int i = 0; i < items.size(); i++) if (!items.get(i).getImageUrl().isEmpty()) return i;
        throw new AssertionError("no image row");
    }
}
