package com.ixsaren.event.floor_map.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.event.floor_map.lists.FloorMapListAdapterItem;
import com.ixsaren.event.floor_map.view_models.FloorMapListViewModel;
import com.ixsaren.event.join.RequestJoinEventActivity;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloorMapListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheEventMapsWithTheirLocations() throws InterruptedException {
        backend.signIn();
        RecyclerView list = start().findViewById(R.id.recycler_view);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("Conference Level", "Room A", "Exhibit Hall", "Booth 12"), names(list)); // maps by name
    }

    @Test
    public void withNoMapsAnAttendeeRequestsOneAndTheNextSyncShowsItSent() throws InterruptedException {
        backend.signIn();
        backend.server.collection("floormaps").clear();
        FloorMapListActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        FloorMapListViewModel viewModel = new ViewModelProvider(activity).get(FloorMapListViewModel.class);
        // the empty list shows its request row at once; the screen's reads of the maps answer before the request (an answer
        // that comes in after it is kept for a minute past the request's reset of the route, and the next sync reads that)
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1 && viewModel.getSyncWithServerCallback().getValue() != null);
        BackendRule.settle();
        IxsarenButton request = Views.bind(list, 0).findViewById(R.id.btn_request_floormap);
        assertEquals(activity.getString(R.string.organizerResponsibility_requestFloorMap), request.getLabel());

        request.performClick();
        Map<String, Object> tracking = backend.server.collection("floormap_trackings").get(0);
        BackendRule.await(() -> "yes".equals(tracking.get("requested")) && "1".equals(tracking.get("request_count")));   // the stand-in sets the two one after the other
        // the request's answer, which resets the maps' cached answer, comes back before the next sync (the stand-in has
        // stored the request before it answers)
        BackendRule.await(() -> viewModel.getSendRequestCallback().getValue() != null);
        BackendRule.settle();

        viewModel.syncWithServer();
        String sent = activity.getString(R.string.generic_requestSent);
        BackendRule.await(() -> sent.equals(((IxsarenButton) Views.bind(list, 0).findViewById(R.id.btn_request_floormap)).getLabel()));
    }

    @Test
    public void tappingAMapOpensItWithItsNameAndMarkers() throws Exception {
        backend.signIn();
        FloorMapListActivity list = start();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        BackendRule.await(() -> rows.getAdapter().getItemCount() == 4);
        Views.row(rows, R.id.name, "Exhibit Hall").performClick();
        FloorMapActivity map = Robolectric.buildActivity(FloorMapActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        FrameLayout holder = map.findViewById(R.id.map_web_view_holder);
        awaitImage(() -> holder.getChildCount() > 0);
        assertEquals("Exhibit Hall", map.getSupportActionBar().getTitle());
        String page = shadowOf((WebView) holder.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("title: 'Booth 12'")); // the location's marker
        Views.screenshot(map, "floor_map");
        assertTrue(holder.getHeight() > 1000); // the map takes the screen
        // its bar's title and back arrow read light on the bar's dark colour
        TextView title = null;
        for (int i = 0; i < map.getToolbar().getChildCount(); i++) if (map.getToolbar().getChildAt(i) instanceof TextView) title = (TextView) map.getToolbar().getChildAt(i);
        assertEquals("Exhibit Hall", title.getText().toString());
        double titleOnBar = Views.onBar(map, title), arrowOnBar = Views.onBar(map, Views.find(map.getToolbar(), ImageButton.class));
        assertTrue(titleOnBar + " " + arrowOnBar, titleOnBar >= 4.5 && arrowOnBar >= 4.5);
    }

    @Test
    public void aMapWhoseImageIsMissingShowsTheErrorPanel() throws Exception {
        backend.signIn();
        backend.server.collection("floormaps").add(new HashMap<>(Map.of("event_id", "e1", "map_id", "m3", "map_name", "Hall B", "url", "{host}/files/none.png")));
        FloorMapActivity map = Robolectric.buildActivity(FloorMapActivity.class, FloorMapActivity.Companion.build(
                RuntimeEnvironment.getApplication(), FloorMapListActivity.MapType.EVENT, "m3", "e1", true, true)).setup().get();
        View error = map.findViewById(R.id.network_err);
        awaitImage(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(map.getString(R.string.generic_network_failure), ((TextView) error.findViewById(R.id.text_network)).getText().toString());
        Views.screenshot(map, "floor_map_missing");
    }

    /** Open Data Day lets attendees upload maps: once joined (Explore's Join asks its passcode) and entered, Add under Grace's map picks a photo,
     *  which is named and shared on the upload screen; the list then shows it as mine, counted as mine. */
    @Test
    public void anAttendeeUploadsAMapFromAPhotoAndTheListShowsIt() throws Exception {
        backend.signIn();
        backend.server.collection("attendees").removeIf(a -> "p1".equals(a.get("pid")) && "e2".equals(a.get("event_id")));   // not yet one of its attendees
        RequestJoinEventActivity join = Robolectric.buildActivity(RequestJoinEventActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RequestJoinEventActivity.class).putExtra(RequestJoinEventActivity.EVENT_ID, "e2")).setup().get();
        ((EditText) join.findViewById(R.id.edit_passcode)).setText("OPEN");
        Views.tap(join.findViewById(R.id.button_verify));
        Robolectric.buildActivity(MainTabsActivity.class, Views.started(join, MainTabsActivity.class)).setup();   // the joined event opens: its sync says who I am there
        BackendRule.await(() -> "p1".equals(AttendeeDAO.getInstance().getMyPid("e2")));
        FloorMapListActivity activity = start("e2");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int footer = FloorMapListAdapterItem.Type.ATTENDEE_FLOORMAP_FOOTER.getValue();
        BackendRule.await(() -> Views.bindFirst(list, footer) != null && Views.bindFirst(list, footer).findViewById(R.id.wb_upload_map).getVisibility() == View.VISIBLE);
        Views.tap(Views.bindFirst(list, footer).findViewById(R.id.wb_upload_map));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("map", ".png");
        Files.copy(Path.of("stubs/backend/files/m1.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("media_path", "[\"" + photo.getAbsolutePath() + "\"]"));

        Intent upload = shadowOf(activity).getNextStartedActivityForResult().intent;
        FloorMapUploadActivity screen = Robolectric.buildActivity(FloorMapUploadActivity.class, upload).setup().get();
        ((IxsarenInputText) screen.findViewById(R.id.floormap_input)).getAccessor().setText("Library Level 2");
        Views.screenshot(screen, "floor_map_upload");
        Views.tap(screen.findViewById(R.id.wb_share_floormap));
        BackendRule.await(screen::isFinishing);
        List<Map<String, Object>> maps = backend.server.collection("floormaps");
        assertEquals(List.of("e2", "Library Level 2", "attendee"), List.of(maps.get(maps.size() - 1).get("event_id"), maps.get(maps.size() - 1).get("map_name"), maps.get(maps.size() - 1).get("type")));

        shadowOf(activity).receiveResult(upload, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        BackendRule.await(() -> Views.row(list, R.id.tv_map_name, "Library Level 2") != null);
        Views.screenshot(activity, "floor_map_list_uploaded");
        assertTrue(Views.texts(Views.shownRow(list, "Library Level 2")).contains("Ada Lind"));   // on the screen, shared by me
        assertTrue(Views.rows(list).contains("You have uploaded 1 of 3."));
        assertTrue(Views.textStartDp(Views.shownRow(list, "You have uploaded 1 of 3.").findViewById(R.id.tv_footer_subtitle)) >= 16);   // 16dp from the edge, as the maps
    }

    /** Open Data Day allows three maps each: with my three stored, a fourth's Share is refused with the stand-in's message, the screen stays and nothing is stored. */
    @Test
    public void aFourthMapPastTheEventsLimitIsRefusedWithItsMessage() throws Exception {
        backend.signIn();
        List<Map<String, Object>> maps = backend.server.collection("floormaps");
        for (int i = 1; i <= 3; i++) maps.add(new HashMap<>(Map.of("event_id", "e2", "map_id", "mine" + i, "map_name", "Library Level " + i, "url", "{host}/files/m2.png",
                "type", "attendee", "uploader_info", new HashMap<>(Map.of("pid", "p1", "name", "Ada Lind")))));
        int stored = maps.size();
        File photo = File.createTempFile("map", ".png");
        Files.copy(Path.of("stubs/backend/files/m1.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // as the list's Upload starts it with the picked photo
        FloorMapUploadActivity screen = Robolectric.buildActivity(FloorMapUploadActivity.class,
                FloorMapUploadActivity.Companion.build(RuntimeEnvironment.getApplication(), "e2", photo.getAbsolutePath())).setup().get();
        ((IxsarenInputText) screen.findViewById(R.id.floormap_input)).getAccessor().setText("Library Level 4");
        Views.tap(screen.findViewById(R.id.wb_share_floormap));
        BackendRule.await(() -> Views.texts(screen.getWindow().getDecorView()).contains("You can upload up to 3 maps.|"));
        Views.screenshot(screen, "floor_map_upload_refused");
        assertFalse(screen.isFinishing());
        assertEquals(stored, maps.size());
    }

    /** An organizer likes an attendee's map: the row then shows the heart and Liked, a button with its size and word, and the store keeps the like. */
    @Test
    public void anOrganizerLikesAnAttendeesMapAndTheLikedButtonShowsItsWord() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: the admin's role
        BackendRule.await(() -> EventUtil.getIsAdmin("e1"));
        Map<String, Object> stored = new HashMap<>(Map.of("event_id", "e1", "map_id", "m5", "map_name", "Hall C", "url", "{host}/files/m2.png", "type", "attendee",
                "uploader_info", new HashMap<>(Map.of("pid", "p2", "name", "Grace Moll"))));
        backend.server.collection("floormaps").add(stored);
        FloorMapActivity map = Robolectric.buildActivity(FloorMapActivity.class, FloorMapActivity.Companion.build(
                RuntimeEnvironment.getApplication(), FloorMapListActivity.MapType.EVENT, "m5", "e1", true, true)).setup().get();
        IxsarenButton like = map.findViewById(R.id.wb_like_map), liked = map.findViewById(R.id.wb_unlike_map);
        awaitImage(like::isShown);
        Views.tap(like);
        awaitImage(liked::isShown);
        assertEquals("yes", stored.get("is_admin_liked"));
        Views.screenshot(map, "floor_map_liked");
        assertEquals("Liked", liked.getLabel());
        assertTrue(Views.sizeInDp(liked), liked.getWidth() > 200 && map.findViewById(R.id.iv_heart).getWidth() < liked.getWidth());
    }

    /** On Grace's map, Thank shows its updating state until the stand-in answers, then the thanks; Comment opens the map's comments, where a comment posted is listed. */
    @Test
    public void onAnAttendeesMapThankShowsItUpdatingAndACommentPostedIsListed() throws Exception {
        backend.signIn();
        FloorMapListActivity activity = start("e2");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BackendRule.await(() -> Views.row(list, R.id.tv_map_name, "Library Ground Floor") != null);
        Views.row(list, R.id.tv_map_name, "Library Ground Floor").performClick();
        FloorMapActivity map = Robolectric.buildActivity(FloorMapActivity.class, Views.started(activity, FloorMapActivity.class)).setup().get();
        IxsarenButton thank = map.findViewById(R.id.wb_thank_uploader);
        awaitImage(thank::isShown);
        BackendRule.settle();
        synchronized (backend.server) {   // the stand-in answers nothing meanwhile
            Views.tap(thank);
            assertTrue(thank.getIsUpdating());
        }
        awaitImage(() -> !thank.getIsUpdating() && !thank.getIsEnabled());
        assertEquals("1 attendee said thanks", ((TextView) map.findViewById(R.id.tv_attendee_thanks)).getText().toString());
        Views.screenshot(map, "floor_map_attendee_map");

        Views.tap(map.findViewById(R.id.wb_add_comment));
        FloorMapCommentListActivity comments = Robolectric.buildActivity(FloorMapCommentListActivity.class,
                shadowOf(map).getNextStartedActivityForResult().intent).setup().get();
        ((IxsarenInputText) comments.findViewById(R.id.wit_comment)).getAccessor().setText("The stairs are left of the desk.");
        Views.tap(comments.findViewById(R.id.btn_post));
        RecyclerView rows = comments.findViewById(R.id.recycler_view);
        BackendRule.await(() -> Views.rows(rows).contains("The stairs are left of the desk."));
        assertEquals("m4", backend.server.collection("floormap_comments").get(1).get("floormap_id"));
        Views.screenshot(comments, "floor_map_comments");
    }

    /** A thanks is the account's own: Grace, after Ada's, reads it counted with Thank still offered, and hers counts too. */
    @Test
    public void eachAttendeesThanksIsTheirOwnAndCounts() throws Exception {
        backend.signIn();
        Map<String, Object> stored = new HashMap<>(Map.of("event_id", "e2", "map_id", "m6", "map_name", "Library Annex", "url", "{host}/files/m2.png", "type", "attendee",
                "uploader_info", new HashMap<>(Map.of("pid", "p3", "name", "Linus Berg"))));
        backend.server.collection("floormaps").add(stored);
        IxsarenButton adas = open("e2", "Library Annex").findViewById(R.id.wb_thank_uploader);
        awaitImage(adas::isShown);
        Views.tap(adas);
        awaitImage(() -> !adas.getIsUpdating() && !adas.getIsEnabled());
        assertEquals(Map.of("is_thanked", List.of("p1")) + "|1", stored.get("_marks") + "|" + stored.get("count_thanks"));

        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        FloorMapActivity map = open("e2", "Library Annex");
        IxsarenButton thank = map.findViewById(R.id.wb_thank_uploader);
        awaitImage(thank::isShown);
        Views.screenshot(map, "floor_map_thanks_second_account");
        assertEquals("1 attendee said thanks|true", ((TextView) map.findViewById(R.id.tv_attendee_thanks)).getText() + "|" + thank.getIsEnabled());
        Views.tap(thank);
        awaitImage(() -> !thank.getIsUpdating() && !thank.getIsEnabled());
        assertEquals("2 attendees said thanks", ((TextView) map.findViewById(R.id.tv_attendee_thanks)).getText().toString());
        assertEquals(Map.of("is_thanked", List.of("p1", "p2")) + "|2", stored.get("_marks") + "|" + stored.get("count_thanks"));
        Views.screenshot(map, "floor_map_thanks_second_account_thanked");
    }

    /** An attendee's map whose location is named with markup in it ("Coats </script><b>Lockers</b>"): its page's script
     *  reads the name whole as its marker's title, and the name does not end that script. */
    @Test
    public void aLocationNamedWithMarkupIsReadWholeByTheMapsPage() throws Exception {
        backend.signIn();
        String name = "Coats </script><b>Lockers</b>";
        backend.server.collection("floormaps").add(new HashMap<>(Map.of("event_id", "e2", "map_id", "m7", "map_name", "Library Annex", "url", "{host}/files/m2.png", "type", "attendee",
                "uploader_info", new HashMap<>(Map.of("pid", "p3", "name", "Linus Berg")),
                "locations", List.of(Map.of("id", "l7", "name", name, "map_id", "m7", "coordination", Map.of("lat", "0.2", "lng", "0.3"))))));
        FloorMapActivity map = open("e2", "Library Annex");
        FrameLayout holder = map.findViewById(R.id.map_web_view_holder);
        awaitImage(() -> holder.getChildCount() > 0);
        String page = shadowOf((WebView) holder.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        String script = page.substring(page.indexOf("<script>"));
        script = script.substring(0, script.indexOf("</script>"));   // the page's script, as the page's parser ends it
        Matcher title = Pattern.compile("title: '((?:[^'\\\\]|\\\\.)*)'").matcher(script);
        assertTrue(script, title.find());
        assertEquals(name, jsString(title.group(1)));
    }

    /** The text a single-quoted script string stands for: its escapes (such as \x3c for "<", \' and \n) undone. */
    private static String jsString(String literal) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            if (c != '\\') { text.append(c); continue; }
            char e = literal.charAt(++i);
            if (e == 'x' || e == 'u') {
                int digits = e == 'x' ? 2 : 4;
                text.append((char) Integer.parseInt(literal.substring(i + 1, i + 1 + digits), 16));
                i += digits;
            } else text.append(e == 'n' ? '\n' : e == 'r' ? '\r' : e == 't' ? '\t' : e);
        }
        return text.toString();
    }

    /** The map opened from the event's list by its name. */
    private FloorMapActivity open(String eventID, String name) throws InterruptedException {
        FloorMapListActivity activity = start(eventID);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BackendRule.await(() -> Views.row(list, R.id.tv_map_name, name) != null);
        Views.row(list, R.id.tv_map_name, name).performClick();
        return Robolectric.buildActivity(FloorMapActivity.class, Views.started(activity, FloorMapActivity.class)).setup().get();
    }

    /** Waits while the app's clock steps on: Picasso hands fetched images to the main thread in batches 200 ms apart. */
    private static void awaitImage(BooleanSupplier done) throws InterruptedException {
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    private FloorMapListActivity start() {
        return start("e1");
    }

    private FloorMapListActivity start(String eventID) {
        return Robolectric.buildActivity(FloorMapListActivity.class,
                FloorMapListActivity.Companion.buildForEvent(RuntimeEnvironment.getApplication(), eventID)).setup().get();
    }

    /** The name shown by each row. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) Views.bind(list, i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }
}
