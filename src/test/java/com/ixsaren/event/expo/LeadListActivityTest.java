package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.view_models.LeadListViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LeadListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aLeadOpensInItsFormAndAnEditReachesTheStore() throws InterruptedException {
        backend.signIn();
        LeadListActivity activity = Robolectric.buildActivity(LeadListActivity.class,
                LeadListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", LeadListViewModel.Source.OTHER)).setup().get();
        assertEquals(activity.getString(R.string.boothStaff_option_viewLeads), activity.getPageTitle());   // the screen's name in its bar, not the app's
        RecyclerView leads = activity.findViewById(R.id.rv_items);
        BackendRule.await(() -> Views.row(leads, R.id.tv_title, "Developer Advocate") != null);

        Views.tap(Views.row(leads, R.id.tv_title, "Developer Advocate").findViewById(R.id.btn_edit_info));
        Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddLeadManualActivity form = Robolectric.buildActivity(AddLeadManualActivity.class, formIntent).setup().get();
        RecyclerView fields = form.findViewById(R.id.rv_list);
        BackendRule.await(() -> fields.getAdapter().getItemCount() > 3);
        Views.find(Views.bind(fields, 0), EditText.class).setText("Mila");
        Views.tap(form.findViewById(R.id.btn_save));

        Map<String, Object> lead = backend.server.collection("leads").get(0);
        BackendRule.await(() -> "Mila".equals(lead.get("first_name")));
        BackendRule.await(form::isFinishing);
    }
}
