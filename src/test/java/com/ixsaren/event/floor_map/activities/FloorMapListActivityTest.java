package com.ixsaren.event.floor_map.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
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
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        IxsarenButton request = Views.bind(list, 0).findViewById(R.id.btn_request_floormap);
        assertEquals(activity.getString(R.string.organizerResponsibility_requestFloorMap), request.getLabel());

        request.performClick();
        Map<String, Object> tracking = backend.server.collection("floormap_trackings").get(0);
        BackendRule.await(() -> "yes".equals(tracking.get("requested")));
        assertEquals("1", tracking.get("request_count"));

        new ViewModelProvider(activity).get(FloorMapListViewModel.class).syncWithServer();
        String sent = activity.getString(R.string.generic_requestSent);
        BackendRule.await(() -> sent.equals(((IxsarenButton) Views.bind(list, 0).findViewById(R.id.btn_request_floormap)).getLabel()));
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
