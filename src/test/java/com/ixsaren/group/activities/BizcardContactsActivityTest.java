package com.ixsaren.group.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bzcard.BZContactDetailActivity;
import com.ixsaren.bzcard.BizcardRequestsListActivity;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BizcardContactsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myContactsShowTheReceivedRequestWhichOnceAcceptedShowsAcceptedAndIsNoLongerReceivedOnTheNextLoad() throws Exception {
        backend.signIn();
        // My contacts fetches the requests and shows the notice of the one received (one test: the app's stored requests
        // would carry into a second test of this JVM)
        BizcardContactsActivity contacts = Robolectric.buildActivity(BizcardContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BizcardContactsActivity.class).putExtra("event_id", "e1")).setup().get();
        View notice = contacts.findViewById(R.id.component_request_notify_top);
        BackendRule.await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) contacts.findViewById(R.id.text_request_num)).getText().toString());
        Views.screenshot(contacts, "my_contacts");
        assertTrue(Views.texts(contacts.findViewById(R.id.wl_new_requests)).contains("NEW"));   // the pill beside the count has its word

        BizcardRequestsListActivity requests = Robolectric.buildActivity(BizcardRequestsListActivity.class,
                BizcardRequestsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = requests.findViewById(R.id.list_request);
        BackendRule.await(() -> Views.rows(list).contains("Mira Holt"));
        BackendRule.settle();   // the screen's reads of the requests have answered (a late one would list the request as pending again)
        Views.tap(miraRow(list).findViewById(R.id.accept_btn));
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        BackendRule.await(() -> backend.server.collection("exchange_requests").isEmpty());
        // the accepted request stays in the list, its Accept and Ignore gone
        BackendRule.await(() -> miraRow(list).findViewById(R.id.component_btns).getVisibility() == View.GONE);   // found again: the list may be rebuilt
        assertTrue(Views.texts(miraRow(list)).contains(requests.getString(R.string.contactRequests_accepted)));   // a word says so
        Views.screenshot(requests, "bizcard_request_accepted");
        // reopened, the list loads the requests again and no longer lists it as received
        BizcardRequestsListActivity again = Robolectric.buildActivity(BizcardRequestsListActivity.class,
                BizcardRequestsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView listAgain = again.findViewById(R.id.list_request);
        BackendRule.await(() -> Views.rows(listAgain).startsWith(again.getString(R.string.generic_received_count, 0) + "|"));
        assertEquals(false, Views.rows(listAgain).contains("Mira Holt"));

        // My contacts, opened again, list her card beside the one I scanned; each opens on the card's details
        BizcardContactsActivity mine = Robolectric.buildActivity(BizcardContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BizcardContactsActivity.class).putExtra("event_id", "e1")).setup().get();
        RecyclerView cards = mine.findViewById(R.id.list_view);
        BackendRule.await(() -> Views.rows(cards).contains("Mira Holt") && Views.rows(cards).contains("Linus Berg"));
        assertTrue(cardDetails(mine, cards, "Mira Holt").containsAll(List.of("Studio Holt", "mira@studioholt.example", "https://studioholt.example")));
        assertTrue(cardDetails(mine, cards, "Linus Berg").containsAll(List.of("Developer Advocate", "Kestrel", "linus@example.com")));
    }

    /** Taps the contact's row as shown and answers the texts its card's screen lists, once it lists them. */
    private static List<String> cardDetails(BizcardContactsActivity contacts, RecyclerView cards, String name) throws Exception {
        Views.layOut(contacts.getWindow().getDecorView(), true);
        Views.tap(Views.shownRow(cards, name).findViewById(R.id.attendee_item));
        BZContactDetailActivity card = Robolectric.buildActivity(BZContactDetailActivity.class, Views.started(contacts, BZContactDetailActivity.class)).setup().get();
        ListView rows = card.findViewById(R.id.list_view);
        List<String> texts = new ArrayList<>();
        BackendRule.await(() -> {
            texts.clear();
            for (int i = 0; i < rows.getAdapter().getCount(); i++) texts.addAll(List.of(Views.texts(rows.getAdapter().getView(i, null, rows)).split("\\|")));
            return texts.size() > 2;
        });
        Views.screenshot(card, "bizcard_" + name.split(" ")[0].toLowerCase());
        return texts;
    }

    /** Mira's request row, bound in a fresh view holder. */
    private static View miraRow(RecyclerView list) {
        int row = 0;
        while (!Views.texts(Views.bind(list, row)).contains("Mira Holt")) row++;
        return Views.bind(list, row);
    }
}
