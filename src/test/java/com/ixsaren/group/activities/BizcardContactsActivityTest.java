package com.ixsaren.group.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
