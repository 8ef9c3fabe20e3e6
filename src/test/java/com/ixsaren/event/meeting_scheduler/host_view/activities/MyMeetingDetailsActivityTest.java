package com.ixsaren.event.meeting_scheduler.host_view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingDetailsAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

/** Meeting host (job 27): a host adds the pitch of their meetings from the block's details, and edits it again from there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyMeetingDetailsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aHostAddsTheirPitchAndTheBlocksDetailsShowItForEditing() throws Exception {
        Map<String, Object> me = new LinkedHashMap<>(backend.server.collection("one_to_one_hosts").get(0));
        me.put("pid", "p1");    // the signed-in account hosts the block too, with no pitch yet
        me.put("name", "Ada Lind");
        me.put("pitch", "");
        backend.server.collection("one_to_one_hosts").add(me);
        backend.signIn();
        backend.loadMyEvents();
        ActivityController<MyMeetingDetailsActivity> controller = Robolectric.buildActivity(MyMeetingDetailsActivity.class,
                MyMeetingDetailsActivity.build(RuntimeEnvironment.getApplication(), "e1", "b1")).setup();
        MyMeetingDetailsActivity details = controller.get();
        RecyclerView list = details.findViewById(R.id.rv_list);
        int pitchRow = MyMeetingDetailsAdapterItem.Type.Pitch.getValue();
        BackendRule.await(() -> Views.bindFirst(list, pitchRow) != null && Views.allRows(list).contains("Office hours"));
        Views.screenshot(details, "my_meeting_details");

        Views.bindFirst(list, pitchRow).findViewById(R.id.btn_add).performClick();
        Intent formIntent = shadowOf(details).getNextStartedActivity();
        AddPitchActivity form = Robolectric.buildActivity(AddPitchActivity.class, formIntent).setup().get();
        ((TextView) form.findViewById(R.id.actv_pitch)).setText("Ask me about hiring.");
        Views.screenshot(form, "add_pitch");
        form.findViewById(R.id.btn_save).performClick();
        BackendRule.await(() -> "Ask me about hiring.".equals(me.get("pitch")));
        BackendRule.await(form::isFinishing);

        controller.pause().stop().restart().start().resume();   // back on the details
        String edit = details.getString(R.string.meetingScheduler_pitchForm_editPitch);
        BackendRule.await(() -> Views.rows(list).contains("Ask me about hiring."));
        View title = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && title == null; i++) {
            TextView tvEdit = Views.bind(list, i).findViewById(R.id.tv_edit);
            if (tvEdit != null && edit.contentEquals(tvEdit.getText())) title = tvEdit;
        }
        title.performClick();
        AddPitchActivity again = Robolectric.buildActivity(AddPitchActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Ask me about hiring.", ((TextView) again.findViewById(R.id.actv_pitch)).getText().toString());
    }
}
