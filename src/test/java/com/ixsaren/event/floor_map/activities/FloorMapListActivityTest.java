package com.ixsaren.event.floor_map.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.floor_map.view_models.FloorMapListViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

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

    /** Waits while the app's clock steps on: Picasso hands fetched images to the main thread in batches 200 ms apart. */
    private static void awaitImage(BooleanSupplier done) throws InterruptedException {
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    private FloorMapListActivity start() {
        return Robolectric.buildActivity(FloorMapListActivity.class,
                FloorMapListActivity.Companion.buildForEvent(RuntimeEnvironment.getApplication(), "e1")).setup().get();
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
