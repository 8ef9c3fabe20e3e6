/*
 * Opens the admin reports list for event e1 with the backend test rule and waits for its two rows.
 * It binds the second row and checks that tapping it starts a web screen carrying that report's
 * URL as an extra.
 */
package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdminReportsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theReportsListShowsTheEventsReportsAndOpensOne() throws InterruptedException {
        backend.signIn();
        AdminReportsActivity activity = Robolectric.buildActivity(AdminReportsActivity.class,
                AdminReportsActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Sample Conf", 0)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_reports);
        // The adapter fills only once the backend answers, so the count is awaited rather than
        // read at once.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        // Index 1 is the second report; its row is bound from the adapter instead of waiting for
        // the list to lay it out.
        View row = Views.bind(list, 1);
        assertEquals("Community activity", ((TextView) row.findViewById(R.id.tv_admin_report)).getText().toString());
        row.findViewById(R.id.llRow).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://reports.example.com/e1/community", web.getStringExtra(WebViewFragment.EXTRA_URL_STRING));
    }
}
