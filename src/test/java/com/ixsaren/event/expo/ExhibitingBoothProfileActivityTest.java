package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.lists.ExhibitingBoothProfileAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExhibitingBoothProfileActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myBoothShowsTheBoothIStaffItsNameIsEditedInItsFormAndTheExampleBoothOpens() throws InterruptedException {
        backend.signIn();
        ExhibitingBoothProfileActivity activity = Robolectric.buildActivity(ExhibitingBoothProfileActivity.class,
                ExhibitingBoothProfileActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1",
                        ExhibitingBoothProfileActivity.Type.MyBooth)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        int basicInfo = ExhibitingBoothProfileAdapterItem.Type.BasicInfo.getValue();
        BackendRule.await(() -> adapter.getItemCount() > 1 && adapter.getItemViewType(1) == basicInfo);

        View row = Views.bind(list, 1);
        assertEquals("Coral Systems", ((TextView) row.findViewById(R.id.exhibitor_name)).getText().toString());
        assertEquals("Reef-safe sensors", ((TextView) row.findViewById(R.id.slogan)).getText().toString());

        row.findViewById(R.id.edit_btn_name).performClick();
        Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MyBoothProfileAddTextActivity form = Robolectric.buildActivity(MyBoothProfileAddTextActivity.class, formIntent).setup().get();
        EditText name = Views.find(form.findViewById(R.id.form_container), EditText.class);
        assertEquals("Coral Systems", name.getText().toString());
        name.setText("Coral Systems Ltd");
        form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button).performClick();
        Map<String, Object> booth = backend.server.collection("exhibitors").get(1);
        BackendRule.await(() -> "Coral Systems Ltd".equals(booth.get("name")));
        BackendRule.await(form::isFinishing);
        shadowOf(activity).receiveResult(formIntent, Activity.RESULT_OK, null);

        Views.bind(list, 0).findViewById(R.id.btn_example).performClick();
        Intent opened;
        do opened = shadowOf(activity).getNextStartedActivity();
        while (!BoothExampleActivity.class.getName().equals(opened.getComponent().getClassName()));
        BoothExampleActivity example = Robolectric.buildActivity(BoothExampleActivity.class, opened).setup().get();
        BackendRule.await(() -> Views.allTexts(example.getWindow().getDecorView()).contains("Example booth"));
    }
}
