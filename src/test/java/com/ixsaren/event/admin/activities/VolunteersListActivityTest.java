package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.lists.ViewHolderVolunteersListItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolunteersListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheEventsVolunteersWithTheirRoles() throws InterruptedException {
        backend.signIn();
        VolunteersListActivity activity = Robolectric.buildActivity(VolunteersListActivity.class,
                VolunteersListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_volunteers_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_state).getVisibility());

        ViewHolderVolunteersListItem row = (ViewHolderVolunteersListItem) list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(row, 0);
        assertEquals("Linus Berg", row.getTvName().getText().toString());
        assertEquals("Kestrel", row.getTvAff().getText().toString());
        // the seeded roles: check-in staff and session moderator, not community moderator
        assertEquals(View.VISIBLE, row.getLlCheckinStaff().getVisibility());
        assertEquals(View.VISIBLE, row.getLlSessionMod().getVisibility());
        assertEquals(View.GONE, row.getLlCommunityMod().getVisibility());
    }
}
