package com.ixsaren.bzcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.bzcard.view_models.ContactQRCodeScanViewModel;
import com.ixsaren.ebizcard.SendExchangeRequestTask;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.tasks.MyProfileTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactQRCodeScanActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aScannedCodeOpensTheProfileAndTheExchangeRequestShowsInTheRequestsList() throws InterruptedException {
        backend.signIn();
        ContactQRCodeScanActivity scan = Robolectric.buildActivity(ContactQRCodeScanActivity.class, ContactQRCodeScanActivity.build(
                RuntimeEnvironment.getApplication(), "e1", ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON)).setup().get();
        // The camera can't decode under Robolectric: the decoded text goes to the view model as the scanner callback does.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ContactQRCodeScanViewModel viewModel = new ViewModelProvider(scan).get(ContactQRCodeScanViewModel.class);
        viewModel.lookUp("qr-p2");
        BackendRule.await(() -> Boolean.FALSE.equals(viewModel.isLoading().getValue()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(DetailActivity.SERIALIZED_ATTENDEE).contains("p2"));

        Object[] answer = new Object[1];
        SendExchangeRequestTask.INSTANCE.sendExchangeRequest("p2", "Let's swap cards", "yes", "e1", "qr_scan", r -> answer[0] = r);
        BackendRule.await(() -> answer[0] != null);
        assertTrue(backend.server.collection("exchange_requests").stream()
                .anyMatch(r -> "p2".equals(r.get("to")) && "p1".equals(r.get("pid")) && "Let's swap cards".equals(r.get("message"))));

        BizcardRequestsListActivity requests = Robolectric.buildActivity(BizcardRequestsListActivity.class,
                BizcardRequestsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = requests.findViewById(R.id.list_request);
        BackendRule.await(() -> Views.allRows(list).contains("Let's swap cards"));
        assertTrue(Views.allRows(list).contains("Hi Ada, shall we swap cards?"));
    }

    @Test
    public void anUnknownCodeFailsWithTheServersMessage() throws InterruptedException {
        backend.signIn();
        ContactQRCodeScanViewModel scan = new ContactQRCodeScanViewModel("e1", ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON);
        scan.lookUp("qr-nobody");
        BackendRule.await(() -> scan.getScanResult().getValue() != null);
        assertEquals("Not found.", ((ContactQRCodeScanViewModel.ScanResult.Failed) scan.getScanResult().getValue()).getErrorMsg());
    }

    /** Accepting a received exchange request (its row's accept button, then the confirmation) takes it off the requests and lists its card with my contacts. */
    @Test
    public void anAcceptedExchangeRequestListsTheCardWithMyContacts() throws InterruptedException {
        backend.signIn();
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
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Views.bind(list, i);
            if (Views.allTexts(row).contains("Hi Ada, shall we swap cards?")) Views.tap(row.findViewById(R.id.accept_btn));
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> backend.server.collection("exchange_requests").isEmpty());

        GetBizcardsListTask.execute();
        BackendRule.await(() -> BizcardDAO.getInstance().selectContacts().stream().anyMatch(c -> "Mira Holt".equals(c.getName())));
    }
}
