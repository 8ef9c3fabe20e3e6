package com.ixsaren.me_tab.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.social_networks.activities.ConnectLinkedInActivity;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** My settings: unticking "Show me in the attendee list", confirmed, hides me on the server, and the next read shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Each Connect names its network (Twitter's only shows its state: the app starts no Twitter connect); LinkedIn's
     *  opens LinkedIn's page in a web view, whose redirect to the app's address hands the code to the server. */
    @Test
    public void linkedInConnectsThroughItsPageAndEachConnectNamesItsNetwork() throws Exception {
        backend.signIn();
        MySettingActivity settings = open();
        Views.screenshot(settings, "my_settings");
        String shown = Views.texts(settings.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Change password|") && shown.contains("LinkedIn|Connect|") && shown.contains("Twitter|Connect|"));
        assertFalse(((IxsarenButton) settings.findViewById(R.id.social_text_tw)).getIsEnabled());

        Views.tap(settings.findViewById(R.id.social_text_ln));
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        ConnectLinkedInActivity connect = Robolectric.buildActivity(ConnectLinkedInActivity.class, started).setup().get();
        WebView web = connect.findViewById(R.id.oauth_webview);
        BackendRule.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        Views.screenshot(connect, "connect_linkedin");
        assertTrue(web.getMeasuredHeight() > 1000);   // LinkedIn's page fills the screen
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);   // the web view hands each redirect to its client first
        assertEquals(302, page.getResponseCode());
        Uri redirect = Uri.parse(page.getHeaderField("Location"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return redirect; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        BackendRule.await(connect::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());

        shadowOf(settings).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals("Disconnect", ((IxsarenButton) settings.findViewById(R.id.social_text_ln)).getLabel());
        assertEquals("Disconnect", ((IxsarenButton) open().findViewById(R.id.social_text_ln)).getLabel());
    }

    /** Sign out, confirmed, while the server cannot be reached: the email goes on the list of failed sign-outs beside
     *  the one that failed before, and both are kept for their retry. */
    @Test
    public void aFailedSignOutKeepsTheEmailsThatFailedBefore() throws Exception {
        backend.signIn();
        MySettingActivity settings = open();
        BackendRule.settle();   // each answered call retries the failed sign-outs, so the list is set after the screen's calls
        EventUtil.setFailedSignOutEmail(List.of("grace@example.com"));
        int port = Uri.parse(backend.server.url()).getPort();
        backend.server.stop();   // the sign-out request fails
        Views.tap(settings.findViewById(R.id.account_signout));
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(() -> EventUtil.getFailedSignOutEmails().contains("ada@example.com"));
        assertEquals(List.of("grace@example.com", "ada@example.com"), EventUtil.getFailedSignOutEmails());
        backend.server.start(port);
    }
}
