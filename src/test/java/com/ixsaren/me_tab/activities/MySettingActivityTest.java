package com.ixsaren.me_tab.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My settings: unticking "Show me in the attendee list", confirmed, hides me on the server, and the next read shows it. */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private MySettingActivity open() throws InterruptedException {
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class,
                MySettingActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> settings.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return settings;
    }

    @Test
    public void untickingVisibilityHidesMeAfterTheWarning() throws InterruptedException {
        backend.signIn();
        MySettingActivity settings = open();
        CheckBox visible = settings.findViewById(R.id.check_box_change_visibility);
        assertTrue(visible.isChecked());

        Views.tap(visible);
        assertTrue(visible.isChecked());   // unchanged until the user confirms the warning
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(() -> visible.getVisibility() == View.VISIBLE && !visible.isChecked());
        assertTrue(backend.server.collection("account_settings").stream().anyMatch(s -> "p1".equals(s.get("pid")) && "no".equals(s.get("visible"))));

        assertFalse(((CheckBox) open().findViewById(R.id.check_box_change_visibility)).isChecked());
    }
}
