package com.ixsaren.event.career_fair.attendee_view.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerListAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmployerListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listShowsTheSeededEmployer() throws InterruptedException {
        backend.signIn();
        EmployerListActivity activity = Robolectric.buildActivity(EmployerListActivity.class,
                EmployerListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_employer_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        BackendRule.await(() -> adapter.getItemCount() > 0);

        int type = EmployerListAdapterItem.Type.Employer.getValue();
        assertEquals(type, adapter.getItemViewType(0));
        assertEquals("Harbor Labs", ((TextView) Views.bind(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
