/*
 * Drives the workshop list of the academy screen against the rule's in-memory store, as two
 * accounts in turn. Each step taps a view, waits until a sheet is attached to a window or has
 * gone, then checks the shared workshop entry. The first account backs out of the confirm sheet
 * and changes nothing, then confirms and is recorded. The second account then opens the same
 * intent, sees one spot fewer, and signs up as well. The sheet helper gives the waits something to
 * poll: a sheet counts only once its view is on screen.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.lists.IxsarenAcademyAdapterItem;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.misc.SignoutTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxsarenAcademyActivityTest {
    /**
     * Supplies the sign-in and the server whose collections are lists of maps that the test reads
     * and writes directly.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** A workshop's RSVP opens the confirm sheet (its close icon backs out); Confirm signs up and the signed-up sheet closes the same way.
     *  The sign-up is the account's own: a second account reads the spot taken and can sign up too. */
    @Test
    public void aWorkshopIsSignedUpForFromItsRsvpAndTheSheetsClose() throws Exception {
        backend.signIn();
        // The intent comes from the activity's own builder for event "e1", and setup() runs it
        // through to resumed before the list is read.
        IxsarenAcademyActivity activity = Robolectric.buildActivity(IxsarenAcademyActivity.class,
                IxsarenAcademyActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        assertEquals(activity.getString(R.string.home_exhibitorHub_ixsarenTraining), activity.getPageTitle());   // the screen's name in its bar, not the app's
        FragmentManager fragments = activity.getSupportFragmentManager();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int workshopType = IxsarenAcademyAdapterItem.Type.WORKSHOP.getValue();
        // The list fills asynchronously, so the wait needs both more than one item and a bound
        // workshop row before anything is tapped.
        BackendRule.await(() -> list.getAdapter().getItemCount() > 1 && Views.bindFirst(list, workshopType) != null);

        Views.tap(Views.bindFirst(list, workshopType).findViewById(R.id.wb_rsvp));
        BackendRule.await(() -> sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG) != null);
        Views.tap(sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG).requireView().findViewById(R.id.iv_close));
        // Waiting on findFragmentByTag rather than the helper confirms the sheet was removed, not
        // just detached from its window.
        BackendRule.await(() -> fragments.findFragmentByTag(IxsarenAcademyConfirmRsvpBottomSheet.TAG) == null);
        // Closing the confirm sheet must leave the workshop without marks, so backing out signs
        // nobody up.
        assertNull(backend.server.collection("academy_workshops").get(0).get("_marks"));

        Views.tap(Views.bindFirst(list, workshopType).findViewById(R.id.wb_rsvp));
        BackendRule.await(() -> sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG) != null);
        Views.tap(sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG).requireView().findViewById(R.id.btn_confirm));
        BackendRule.await(() -> sheet(fragments, "IxsarenAcademySignedUpBottomSheet") != null);
        Map<String, Object> workshop = backend.server.collection("academy_workshops").get(0);
        // Marks and remaining spots are joined into one string so a single assertion checks both:
        // the expected "{is_signed_up=[p1]}|9" means one account recorded and one spot gone.
        assertEquals(Map.of("is_signed_up", List.of("p1")) + "|9", workshop.get("_marks") + "|" + workshop.get("num_signups_remaining"));   // Ada's own sign-up
        Views.screenshot(activity, "academy_signed_up");
        Views.tap(sheet(fragments, "IxsarenAcademySignedUpBottomSheet").requireView().findViewById(R.id.iv_close));
        BackendRule.await(() -> fragments.findFragmentByTag("IxsarenAcademySignedUpBottomSheet") == null);
        // Closing the signed-up sheet also leaves no confirm sheet behind, so the two sheets do
        // not stack.
        assertNull(fragments.findFragmentByTag(IxsarenAcademyConfirmRsvpBottomSheet.TAG));

        // Grace, on the same store, reads Ada's spot taken but not her sign-up: RSVP is offered, and hers takes the next spot
        BackendRule.settle();
        // Signing out and back in as another address gives a second account on the same store,
        // which keeps the first account's sign-up.
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        // Reusing the first activity's intent opens the same event's academy for the second
        // account.
        IxsarenAcademyActivity graces = Robolectric.buildActivity(IxsarenAcademyActivity.class, activity.getIntent()).setup().get();
        RecyclerView hers = graces.findViewById(R.id.recycler_view);
        // The plural is asked for with count 9 and format argument 9, matching the spots left
        // after the first sign-up.
        String nineLeft = graces.getResources().getQuantityString(R.plurals.ixsarenAcademy_spotLeft, 9, 9);
        BackendRule.await(() -> hers.getAdapter().getItemCount() > 1 && Views.bindFirst(hers, workshopType) != null
                && Views.texts(Views.bindFirst(hers, workshopType)).toLowerCase().contains(nineLeft));   // its label in capitals
        Views.screenshot(graces, "academy_second_account");
        IxsarenButton rsvp = Views.bindFirst(hers, workshopType).findViewById(R.id.wb_rsvp);
        // The label and the enabled flag are joined so that one assertion shows the button still
        // offers RSVP and can be tapped.
        assertEquals(graces.getString(R.string.generic_rsvp) + "|true", rsvp.getLabel() + "|" + rsvp.getIsEnabled());
        Views.tap(rsvp);
        FragmentManager hersSheets = graces.getSupportFragmentManager();
        BackendRule.await(() -> sheet(hersSheets, IxsarenAcademyConfirmRsvpBottomSheet.TAG) != null);
        Views.tap(sheet(hersSheets, IxsarenAcademyConfirmRsvpBottomSheet.TAG).requireView().findViewById(R.id.btn_confirm));
        BackendRule.await(() -> sheet(hersSheets, "IxsarenAcademySignedUpBottomSheet") != null);
        // The map fetched before the second sign-up is read again, so this passes only if the
        // store updates that entry in place; the list grows to p1 and p2 and the spots drop to 8.
        assertEquals(Map.of("is_signed_up", List.of("p1", "p2")) + "|8", workshop.get("_marks") + "|" + workshop.get("num_signups_remaining"));
        Views.tap(sheet(hersSheets, "IxsarenAcademySignedUpBottomSheet").requireView().findViewById(R.id.iv_close));
        String confirmed = graces.getString(R.string.generic_rsvpConfirmed);
        // The row has to be bound again on each poll, because the label changes only once the list
        // refreshes after the sheet closes.
        BackendRule.await(() -> confirmed.equals(((IxsarenButton) Views.bindFirst(hers, workshopType).findViewById(R.id.wb_rsvp)).getLabel()));
        Views.screenshot(graces, "academy_second_account_signed_up");
    }

    /**
     * Returns the tagged sheet only when its view exists and is attached to a window, otherwise
     * null; the cast throws if the tag names a fragment that is not a dialog.
     */
    private static DialogFragment sheet(FragmentManager fragments, String tag) {
        DialogFragment sheet = (DialogFragment) fragments.findFragmentByTag(tag);
        return sheet != null && sheet.getView() != null && sheet.getView().isAttachedToWindow() ? sheet : null;
    }
}
