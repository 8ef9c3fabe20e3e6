/*
 * Takes a lead from the list into its edit form, makes a new tag from the form's sheet, and saves,
 * checking each effect in the server store. The booth lookup has to finish first, because the test
 * waits for a booth ID before opening the list. The form is not started by the list itself: the
 * test builds it from the intent the list recorded.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.lists.AddLeadManualAdapterItem;
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask;
import com.ixsaren.event.expo.view_models.LeadListViewModel;
import com.ixsaren.util.EventUtil;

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
public class LeadListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A lead opens in its form; a tag created there from its sheet is the event's and is chosen for the lead; Save stores the edit with the tag. */
    @Test
    public void aLeadOpensInItsFormAndAnEditWithANewTagReachesTheStore() throws Exception {
        backend.signIn();
        GetMyBoothProfileTask.INSTANCE.execute("e1");   // as the exhibitor hub does: my booth, whose staff create tags
        // Opening the list before the booth ID is known would run it without a booth, so the wait
        // holds until the ID is not empty.
        BackendRule.await(() -> !EventUtil.getMyExhibitorBoothID("e1").isEmpty());
        LeadListActivity activity = Robolectric.buildActivity(LeadListActivity.class,
                LeadListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", LeadListViewModel.Source.OTHER)).setup().get();
        assertEquals(activity.getString(R.string.boothStaff_option_viewLeads), activity.getPageTitle());   // the screen's name in its bar, not the app's
        RecyclerView leads = activity.findViewById(R.id.rv_items);
        BackendRule.await(() -> Views.row(leads, R.id.tv_title, "Developer Advocate") != null);

        Views.tap(Views.row(leads, R.id.tv_title, "Developer Advocate").findViewById(R.id.btn_edit_info));
        // The edit button starts the form for a result; Robolectric only records that start, so
        // the test builds the form from the recorded intent.
        Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddLeadManualActivity form = Robolectric.buildActivity(AddLeadManualActivity.class, formIntent).setup().get();
        RecyclerView fields = form.findViewById(R.id.rv_list);
        // More than three items ensures the fields have been built before position 0, the
        // first-name field, is bound and given a value.
        BackendRule.await(() -> fields.getAdapter().getItemCount() > 3);
        Views.find(Views.bind(fields, 0), EditText.class).setText("Mila");

        int tags = AddLeadManualAdapterItem.Type.Tags.getValue();
        Views.tap(Views.bindFirst(fields, tags).findViewById(R.id.tv_create_new_tag));
        BackendRule.await(() -> form.getSupportFragmentManager().findFragmentByTag(CreateNewTagBottomSheet.TAG) != null);
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(CreateNewTagBottomSheet.TAG);
        Views.find(sheet.requireView().findViewById(R.id.wit_tag_name), EditText.class).setText("Trade show");
        Views.tap(sheet.requireView().findViewById(R.id.btn_save));
        // The new tag must first reach the store's lead_tags collection, matched by its "tag"
        // value.
        BackendRule.await(() -> backend.server.collection("lead_tags").stream().anyMatch(t -> "Trade show".equals(t.get("tag"))));
        // Polls the tag chips for the one whose text is exactly "Trade show|"; the wait ends only
        // when that chip is also selected, so a chip that exists but is unselected keeps it
        // waiting.
        BackendRule.await(() -> {
            ViewGroup chips = Views.bindFirst(fields, tags).findViewById(R.id.cg_tags);
            for (int i = 0; i < chips.getChildCount(); i++) if (Views.texts(chips.getChildAt(i)).equals("Trade show|")) return chips.getChildAt(i).isSelected();
            return false;
        });
        Views.screenshot(form, "lead_form_new_tag");
        Views.tap(form.findViewById(R.id.btn_save));

        // The lead's map is taken once, and the waits below rely on save updating that same entry.
        Map<String, Object> lead = backend.server.collection("leads").get(0);
        BackendRule.await(() -> "Mila".equals(lead.get("first_name")));
        // The lead's existing "Hot" tag stays first and the new tag follows it.
        assertEquals(List.of("Hot", "Trade show"), lead.get("tags"));
        // Save finishes the form only after storing, so waiting on isFinishing checks that the
        // form closes itself.
        BackendRule.await(form::isFinishing);
    }
}
