/*
 * Opens the organizer-messages screen for event "e1" and checks that the booth inbox lists a known
 * message by its title. The titles helper binds each row the way the list would, which gives both
 * the wait and the assertion a list to read. Tapping the row's content must start the web-view
 * activity for that message.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrganizerMessagesActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The message titles the list shows, each row bound as the list binds it. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without a title view are skipped, so any other row type the adapter holds does
            // not break the scan.
            View title = Views.bind(list, i).findViewById(R.id.tv_message_title);
            if (title != null) titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    @Test
    public void boothInboxShowsTheOrganizersMessage() throws InterruptedException {
        backend.signIn();
        OrganizerMessagesActivity activity = Robolectric.buildActivity(OrganizerMessagesActivity.class,
                OrganizerMessagesActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        assertEquals(activity.getString(R.string.generic_messages), activity.getPageTitle());   // the screen's name in its bar, not the app's
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        // The wait ends as soon as any title has bound; the check that follows then looks for the
        // specific message.
        BackendRule.await(() -> !titles(list).isEmpty());
        assertTrue(titles(list).contains("Booth load-in starts at 7am"));

        // the message's row opens it, as its Details button does
        Views.tap(Views.row(list, R.id.tv_message_title, "Booth load-in starts at 7am").findViewById(R.id.cl_content));
        assertEquals(ExhibitorOrganizerMessageWebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
