package com.ixsaren.group.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bzcard.BizcardRequestsListActivity;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BizcardContactsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myContactsFetchesTheRequestsAndShowsTheNoticeOfTheOneReceived() throws InterruptedException {
        backend.signIn();
        BizcardContactsActivity contacts = Robolectric.buildActivity(BizcardContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BizcardContactsActivity.class).putExtra("event_id", "e1")).setup().get();
        View notice = contacts.findViewById(R.id.component_request_notify_top);
        BackendRule.await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) contacts.findViewById(R.id.text_request_num)).getText().toString());
    }

    @Test
    public void anAcceptedRequestLeavesTheReceivedList() throws InterruptedException {
        backend.signIn();
        BizcardRequestsListActivity requests = Robolectric.buildActivity(BizcardRequestsListActivity.class,
                BizcardRequestsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = requests.findViewById(R.id.list_request);
        BackendRule.await(() -> Views.rows(list).contains("Mira Holt"));
        View mira = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (Views.texts(Views.bind(list, i)).contains("Mira Holt")) mira = Views.bind(list, i);
        Views.tap(mira.findViewById(R.id.accept_btn));
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        BackendRule.await(() -> backend.server.collection("exchange_requests").isEmpty());
        BackendRule.await(() -> Views.rows(list).startsWith(requests.getString(R.string.generic_received_count, 0) + "|"));
        assertEquals(false, Views.rows(list).contains("Mira Holt"));
    }
}
