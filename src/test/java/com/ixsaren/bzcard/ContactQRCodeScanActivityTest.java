/*
 * Tests the contact exchange screens under Robolectric against the backend rule's server. Scanning
 * a QR code looks up an attendee and opens their profile, whose card row sends an exchange request
 * that then shows in the requests list. An unknown code yields a failed result with the server's
 * message, and accepting a received request empties the server's requests and stores the sender's
 * card among contacts. Each test signs in first, then drives activities or view models directly
 * and polls asynchronous answers with BackendRule.await, clearing the application's
 * started-activity queue before any launch it checks.
 */
package com.ixsaren.bzcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.bzcard.view_models.ContactQRCodeScanViewModel;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.me_tab.activities.MyProfileContactInfoActivity;
import com.ixsaren.me_tab.tasks.MyProfileTask;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactQRCodeScanActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aScannedCodeOpensTheProfileAndTheExchangeRequestShowsInTheRequestsList() throws Exception {
        backend.signIn();
        ContactQRCodeScanActivity scan = Robolectric.buildActivity(ContactQRCodeScanActivity.class, ContactQRCodeScanActivity.build(
                RuntimeEnvironment.getApplication(), "e1", ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON)).setup().get();
        // The camera can't decode under Robolectric: the decoded text goes to the view model as the scanner callback does.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Taken from the scan activity's provider, this is the same view model instance the screen
        // holds, so lookUp drives the screen's own flow.
        ContactQRCodeScanViewModel viewModel = new ViewModelProvider(scan).get(ContactQRCodeScanViewModel.class);
        viewModel.lookUp("qr-p2");
        // A null value, before any lookup has run, does not end the wait; only an explicit false
        // does.
        BackendRule.await(() -> Boolean.FALSE.equals(viewModel.isLoading().getValue()));
        // The queue was cleared after setup, so the first activity started is the one the lookup
        // opened.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The attendee travels serialized as a string extra, so a contains check on its id is
        // enough.
        assertTrue(next.getStringExtra(DetailActivity.SERIALIZED_ATTENDEE).contains("p2"));

        // The profile offers the exchange: its request row opens the form, whose Send asks for the card.
        EventUtil.setHaveShownFillOutContactInfoPopup(true);
        // The profile is built from the very intent the lookup started.
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        ListView rows = profile.findViewById(R.id.list_view);
        // The card row appears only once the profile's own load fills the list, so it is polled
        // rather than read once.
        BackendRule.await(() -> cardRow(rows) != null);
        Views.tap(cardRow(rows).findViewById(R.id.text_request_card));
        // The request row opens its form as a dialog, which is the latest dialog shown.
        Dialog form = ShadowDialog.getLatestDialog();
        ((IxsarenInputText) form.findViewById(R.id.input_message)).getAccessor().setText("Let's swap cards");
        Views.tap(form.findViewById(R.id.btn_send));
        BackendRule.await(() -> !form.isShowing());
        // The stored request must carry the recipient, the signed-in sender's pid and the typed
        // message together.
        assertTrue(backend.server.collection("exchange_requests").stream()
                .anyMatch(r -> "p2".equals(r.get("to")) && "p1".equals(r.get("pid")) && "Let's swap cards".equals(r.get("message"))));
        String sent = profile.getString(R.string.msg_post_contact_request_sent, "Grace Moll");   // the profile's next read
        // cardRow builds fresh views on each call, so each poll reads the adapter's current state
        // rather than a stale view.
        BackendRule.await(() -> sent.contentEquals(((TextView) cardRow(rows).findViewById(R.id.text_msg)).getText()));
        assertEquals(View.GONE, cardRow(rows).findViewById(R.id.text_request_card).getVisibility());

        BizcardRequestsListActivity requests = Robolectric.buildActivity(BizcardRequestsListActivity.class,
                BizcardRequestsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = requests.findViewById(R.id.list_request);
        // The received request is already seeded; only the new sent one needs waiting for.
        BackendRule.await(() -> Views.allRows(list).contains("Let's swap cards"));
        assertTrue(Views.allRows(list).contains("Hi Ada, shall we swap cards?"));
        Views.screenshot(requests, "bizcard_request_sent");
        // Section headers are the list's plain TextView children; the count checks that at least
        // three were found and measured.
        int headers = 0;   // the section headers (Received, Sent, Pending) stand at the sign-in screen's margin
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i) instanceof TextView) {
                headers++;
                assertTrue(Views.textStartDp((TextView) list.getChildAt(i)) >= 16);
            }
        assertTrue(headers >= 3);
        View received = Views.shownRow(list, "Hi Ada, shall we swap cards?");   // its Accept and Ignore stand apart
        // Accept's right edge lies left of Ignore's left edge, so the two buttons do not overlap.
        assertTrue(Views.onScreen(received.findViewById(R.id.accept_btn)).right < Views.onScreen(received.findViewById(R.id.decline_btn)).left);
        // The (?s) flag lets the pattern span line breaks; the name must precede the message
        // within one row, as no pipe may come between them.
        assertTrue(Views.rows(list), Views.rows(list).matches("(?s).*Grace Moll[^|]*\\|Let's swap cards\\|.*"));   // the sent request's row names its partner
    }

    /** The profile's card row (its message and exchange request button), once it shows. */
    private static View cardRow(ListView rows) {
        // getView with no recycled view builds a row for each position, whether or not it is on
        // screen; the first row holding a request button is returned, or null while none exists.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (row != null && row.findViewById(R.id.text_request_card) != null) return row;
        }
        return null;
    }

    /** My contact info's scan button scans my own business card: it opens the card camera, as its word says. */
    @Test
    public void myContactInfosScanButtonOpensTheCardCamera() throws InterruptedException {
        backend.signIn();
        // With camera permission already granted, the tap can launch the camera directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyProfileContactInfoActivity info = Robolectric.buildActivity(MyProfileContactInfoActivity.class,
                MyProfileContactInfoActivity.build(RuntimeEnvironment.getApplication(), "e1", "my_card_src_me_tab")).setup().get();
        IxsarenButton scan = info.findViewById(R.id.text_scan_btn);
        assertEquals(info.getString(R.string.contactInfo_scanMyCard), scan.getLabel());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Views.tap(scan);
        assertEquals(CameraSurfaceActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownCodeFailsWithTheServersMessage() throws InterruptedException {
        backend.signIn();
        // Built without an activity: the view model alone performs the lookup.
        ContactQRCodeScanViewModel scan = new ContactQRCodeScanViewModel("e1", ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON);
        scan.lookUp("qr-nobody");
        // Any result ends the wait; the cast then fails the test with ClassCastException if the
        // lookup succeeded.
        BackendRule.await(() -> scan.getScanResult().getValue() != null);
        assertEquals("Not found.", ((ContactQRCodeScanViewModel.ScanResult.Failed) scan.getScanResult().getValue()).getErrorMsg());
    }

    /** Accepting a received exchange request (its row's accept button, then the confirmation) takes it off the requests and lists its card with my contacts. */
    @Test
    public void anAcceptedExchangeRequestListsTheCardWithMyContacts() throws InterruptedException {
        backend.signIn();
        // A one-element array lets the anonymous callback store its answer; it holds either the
        // response map or the error text, so the wait ends on success and on failure alike.
        Object[] profile = new Object[1];  // my profile (with my card), as the me tab loads it
        MyProfileTask.INSTANCE.getMyProfile("e1", new MyProfileTask.Callback() {
            @Override public void onSuccess(Map<String, Object> response) { profile[0] = response; }
            @Override public void onFailure(String errorMsg, String errorType) { profile[0] = errorMsg; }
        });
        BackendRule.await(() -> profile[0] != null);
        BizcardRequestsListActivity requests = Robolectric.buildActivity(BizcardRequestsListActivity.class,
                BizcardRequestsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = requests.findViewById(R.id.list_request);
        BackendRule.await(() -> Views.allRows(list).contains("Hi Ada, shall we swap cards?"));
        // Views.bind binds every adapter position, so a matching row is reached even when scrolled
        // off screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Views.bind(list, i);
            if (Views.allTexts(row).contains("Hi Ada, shall we swap cards?")) Views.tap(row.findViewById(R.id.accept_btn));
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tapping accept opens a confirmation whose positive button sends the acceptance; the
        // server's emptied collection shows the request was taken off.
        BackendRule.await(() -> backend.server.collection("exchange_requests").isEmpty());

        // Reloading the cards list brings the accepted card into the local store, where it is
        // looked up by name.
        GetBizcardsListTask.execute();
        BackendRule.await(() -> BizcardDAO.getInstance().selectContacts().stream().anyMatch(c -> "Mira Holt".equals(c.getName())));
    }
}
