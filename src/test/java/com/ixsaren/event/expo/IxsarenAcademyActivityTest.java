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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxsarenAcademyActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A workshop's RSVP opens the confirm sheet (its close icon backs out); Confirm signs up and the signed-up sheet closes the same way. */
    @Test
    public void aWorkshopIsSignedUpForFromItsRsvpAndTheSheetsClose() throws Exception {
        backend.signIn();
        IxsarenAcademyActivity activity = Robolectric.buildActivity(IxsarenAcademyActivity.class,
                IxsarenAcademyActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        assertEquals(activity.getString(R.string.home_exhibitorHub_ixsarenTraining), activity.getPageTitle());   // the screen's name in its bar, not the app's
        FragmentManager fragments = activity.getSupportFragmentManager();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int workshopType = IxsarenAcademyAdapterItem.Type.WORKSHOP.getValue();
        BackendRule.await(() -> list.getAdapter().getItemCount() > 1 && Views.bindFirst(list, workshopType) != null);

        Views.tap(Views.bindFirst(list, workshopType).findViewById(R.id.wb_rsvp));
        BackendRule.await(() -> sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG) != null);
        Views.tap(sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG).requireView().findViewById(R.id.iv_close));
        BackendRule.await(() -> fragments.findFragmentByTag(IxsarenAcademyConfirmRsvpBottomSheet.TAG) == null);
        assertEquals("no", backend.server.collection("academy_workshops").get(0).get("is_signed_up"));

        Views.tap(Views.bindFirst(list, workshopType).findViewById(R.id.wb_rsvp));
        BackendRule.await(() -> sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG) != null);
        Views.tap(sheet(fragments, IxsarenAcademyConfirmRsvpBottomSheet.TAG).requireView().findViewById(R.id.btn_confirm));
        BackendRule.await(() -> sheet(fragments, "IxsarenAcademySignedUpBottomSheet") != null);
        Map<String, Object> workshop = backend.server.collection("academy_workshops").get(0);
        assertEquals("yes", workshop.get("is_signed_up"));
        Views.screenshot(activity, "academy_signed_up");
        Views.tap(sheet(fragments, "IxsarenAcademySignedUpBottomSheet").requireView().findViewById(R.id.iv_close));
        BackendRule.await(() -> fragments.findFragmentByTag("IxsarenAcademySignedUpBottomSheet") == null);
        assertNull(fragments.findFragmentByTag(IxsarenAcademyConfirmRsvpBottomSheet.TAG));
    }

    private static DialogFragment sheet(FragmentManager fragments, String tag) {
        DialogFragment sheet = (DialogFragment) fragments.findFragmentByTag(tag);
        return sheet != null && sheet.getView() != null && sheet.getView().isAttachedToWindow() ? sheet : null;
    }
}
