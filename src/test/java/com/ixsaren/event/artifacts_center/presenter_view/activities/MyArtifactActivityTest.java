package com.ixsaren.event.artifacts_center.presenter_view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyArtifactActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aPresenterEditsTheDescriptionInItsFormAndTheNextReadShowsIt() throws InterruptedException {
        backend.signIn();
        MyArtifactActivity activity = Robolectric.buildActivity(MyArtifactActivity.class,
                MyArtifactActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        int description = MyArtifactAdapterItem.Type.Description.getValue();
        BackendRule.await(() -> Views.bindFirst(list, description) != null);

        Views.bindFirst(list, description).findViewById(R.id.tv_btn_edit).performClick();
        Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MyArtifactAddTextActivity form = Robolectric.buildActivity(MyArtifactAddTextActivity.class, formIntent).setup().get();
        EditText desc = Views.find(form.findViewById(R.id.form_container), EditText.class);
        BackendRule.await(() -> desc.getText().length() > 0);
        assertEquals("A buoy that reports the tide.", desc.getText().toString());
        desc.setText("A buoy that reports the tide and the swell.");
        form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button).performClick();

        Map<String, Object> artifact = backend.server.collection("artifacts").get(0);
        BackendRule.await(() -> "A buoy that reports the tide and the swell.".equals(artifact.get("desc")));
        BackendRule.await(form::isFinishing);
        shadowOf(activity).receiveResult(formIntent, Activity.RESULT_OK, null);
        BackendRule.await(() -> Views.allTexts(Views.bindFirst(list, description)).contains("the swell."));
    }
}
