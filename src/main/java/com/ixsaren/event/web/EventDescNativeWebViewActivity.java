/*
 * Shows an event summary: native header views for name, city, date and logo, a WebView holding the
 * event's HTML description, and a button whose label and presence depend on the user's status.
 * onCreate wires the views and hands the launching URL to startToLoad, which reads only the
 * eventid and email query parameters from it and requests the summary through the REST service.
 * The response callback fills the header, loads the description and sets up the button; a failed
 * request swaps everything for a network-failure message. The button goes through joinEvent, which
 * either asks a signed-out user to sign in or runs VerifyJoinEventTask, whose callbacks on this
 * activity pick the next screen.
 */
package com.ixsaren.event.web;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.event.join.VerifyJoinEventTask;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.signin.IxsarenLoginActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * EventDescNativeWebViewActivity is the page showing an event summary, with a button to open or
 * join the event.
 *
 */

public class EventDescNativeWebViewActivity extends BoostActivity implements VerifyJoinEventTask.Callback {
    /**
     * Intent extra key for the URL; the URL itself is never loaded, and only its query string is
     * read in startToLoad.
     */
    public static final String EXTRA_URL_STRING = "extras_url_string";
    private RelativeLayout mButton;
    private TextView mButtonBoldText;
    private TextView mButtonNormalText;
    private TextView mNameText;
    private TextView mLocationText;
    private TextView mDateText;
    private ImageView mLogo;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView mNetworkFailure;
    private LinearLayout mEventInfo;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen is counted as another view.
        Tracking.trackScreenView("Event Summary View");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to set the split action bar option is ignored; the screen works without it.
        try {
            getWindow().setUiOptions(android.content.pm.ActivityInfo.UIOPTION_SPLIT_ACTION_BAR_WHEN_NARROW);
        } catch (Exception ignored) {
        }
        // If inflating the layout throws, which the toast ties to WebView being unavailable, the
        // user is told and the activity closes before any view field is set.
        try {
            setContentView(R.layout.activity_event_description);
        } catch (Exception e) {
            ToastUtil.showLongToast(this, "WebView is not available on your phone.");
            finish();
            return;
        }
        setPageTitle("Event Description");
        mButton = findViewById(R.id.event_description_join_button);
        mButtonBoldText = mButton.findViewById(R.id.event_description_join_button_bold_text);
        mButtonNormalText = mButton.findViewById(R.id.event_description_join_button_normal_text);
        // Kept hidden until the summary response decides which button state, if any, applies.
        mButton.setVisibility(View.GONE);
        mNameText = findViewById(R.id.event_description_name);
        mLocationText = findViewById(R.id.event_description_location);
        mDateText = findViewById(R.id.event_description_date);
        mLogo = findViewById(R.id.event_description_logo);
        mProgressBar = findViewById(R.id.progress_bar);
        mNetworkFailure = findViewById(R.id.text_network_failure);
        mEventInfo = findViewById(R.id.event_description_global_information);
        String urlString = getIntent().getStringExtra(EXTRA_URL_STRING);
        // Without a URL there is nothing to request, so the activity closes; mWebView is still
        // null at this point, which onDestroy checks for.
        if (urlString == null) {
            finish();
            return;
        }
        mWebView = findViewById(R.id.webview);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // These clients hide the progress bar and substitute an error page, and they are installed
        // before any content is loaded.
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        mWebView.setWebViewClient(new CustomWebViewClient());
        startToLoad(urlString);
    }

    /**
     * Handles both visible button states. A signed-out user gets a dialog; choosing sign-in saves
     * eventId as the pre-signup event and opens the login screen, passing eventId only when
     * codeAllowed is true. A signed-in user starts VerifyJoinEventTask, whose result comes back
     * through onSuccess or onFail below.
     */
    private void joinEvent(String eventId, boolean codeAllowed) {
        if (!EventUtil.isSignedIn()) { // not signed in.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.join_event_need_signup)
                    .setPositiveButton(R.string.btn_signin, (dialog, id) -> {
                        // Store eventid as presignup selected eventid.
                        EventUtil.setPresignupSelectedEventID(eventId);
                        startActivity(codeAllowed
                                ? IxsarenLoginActivity.build(this, eventId)
                                : IxsarenLoginActivity.build(this));
                        dialog.dismiss();
                        Tracking.GATrackOnboard("join_event_signup", "yes");
                    })
                    .setNegativeButton(R.string.cancel, (dialog, id) -> {
                        dialog.dismiss();
                        Tracking.GATrackOnboard("join_event_signup", "no");
                    });
            builder.show();
            Tracking.GATrackOnboard("join_event_btn_click", "not_signed_in");
        } else { // signed in.
            // Runs on the thread-pool executor, so it can proceed alongside other AsyncTasks
            // instead of queueing behind them on the default serial executor.
            new VerifyJoinEventTask(this, this, eventId, codeAllowed)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            Tracking.GATrackOnboard("join_event_btn_click", "signed_in");
        }
    }

    /**
     * Leaves only the failure text visible; called when the summary request fails.
     */
    private void showNetworkError() {
        mWebView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mButton.setVisibility(View.GONE);
        mEventInfo.setVisibility(View.GONE);
        mNetworkFailure.setVisibility(View.VISIBLE);
        setPageTitle("Event Description");
    }

    private void startToLoad(String url) {
        // Sets a temporary title beginning with "Load", which CustomWebChromeClient replaces once
        // the page finishes, unless the response has already set a real title.
        setPageTitle("Loading...");
        mButton.setVisibility(View.GONE);
        String eventId = Util.getQueryMap(url).get("eventid");
        String email = Util.getQueryMap(url).get("email");
        RetrofitService.getInterface().getEventSummary(eventId, email, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String,Object> result) {
                // Missing keys fall back to defaults: an empty map for event, empty strings and
                // false flags. A response without an event therefore shows blank fields, the
                // default title and no button.
                Map<String,Object> event = ParsingUtil.safeGetMap(result, "event", new HashMap<>());
                String title = ParsingUtil.safeGetStr(event, "title","");
                String name = ParsingUtil.safeGetStr(event, "name","");
                String city = ParsingUtil.safeGetStr(event, "city","");
                String logo = ParsingUtil.safeGetStr(event, "logo","");
                // This eventId, taken from the response, shadows the one parsed from the URL; it
                // is the one passed to joinEvent and to the logo loader.
                String eventId = ParsingUtil.safeGetStr(event, "event_id","");
                String description = ParsingUtil.safeGetStr(event, "desc","");
                String date = ParsingUtil.safeGetStr(event, "start","");
                Boolean joined = ParsingUtil.safeGetBool(event, "joined",false);
                Boolean canJoin = ParsingUtil.safeGetBool(event, "can_join",false);
                Boolean codeAllowed = ParsingUtil.safeGetBool(event, "registration_code_allowed",false);
                if (title.isEmpty()) {
                    title = "Event description";
                }
                setPageTitle(title);
                // Shown here and hidden again by onPageFinished or by progress reaching 100, once
                // the description has rendered.
                mProgressBar.setVisibility(View.VISIBLE);
                // Encoding the HTML as base64 lets it carry characters such as '#' and '%' that
                // loadData would otherwise treat specially; the text is UTF-8 both when encoded
                // and in the declared MIME type.
                mWebView.loadData(Base64.encodeToString(description.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                        "text/html; charset=utf-8", "base64");
                mNameText.setText(name);
                mLocationText.setText(city);
                mDateText.setText(date);
                UIUtil.setImageView(EventDescNativeWebViewActivity.this, logo, R.drawable.ixsaren_image_placeholder, mLogo, eventId);
                // If joined, the button shows the open label with empty secondary text; if not
                // joined and can_join is false, it is hidden; otherwise it shows the join label
                // with the attendees-only note. For example, joined=false and can_join=true gives
                // the join label. Both visible states call joinEvent the same way, so verification
                // also runs before a joined event is opened.
                if (joined) {
                    mButtonBoldText.setText(R.string.open_event);
                    mButtonNormalText.setText("");
                    mButton.setVisibility(View.VISIBLE);
                    mButton.setOnClickListener(view -> {
                        joinEvent(eventId, codeAllowed);
                    });
                } else if (!canJoin){
                    mButton.setVisibility(View.GONE);
                } else {
                    mButtonBoldText.setText(R.string.join_event);
                    mButtonNormalText.setText(R.string.join_event_attendees_only);
                    mButton.setVisibility(View.VISIBLE);
                    mButton.setOnClickListener(view -> {
                        joinEvent(eventId, codeAllowed);
                    });
                }
            }

            @Override
            public void onFailure() {
                setPageTitle("Event Description");
                showNetworkError();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early, before the WebView was looked up.
        if (mWebView != null) {
            mWebView.stopLoading();
        }
    }

    /**
     * Inner class so it can reach the activity's progress bar.
     */
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // On a load error, the page is replaced with a bundled empty HTML asset.
            webView.loadUrl("file:///android_asset/empty_page.html");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only full progress counts. The title is reset only if it still starts with "Load",
            // so a title already set from the response is kept.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
                if(mActionBar != null && mActionBar.getTitle()!= null
                        && mActionBar.getTitle().toString().startsWith("Load")) {
                    mActionBar.setTitle("Event Description");
                }
            }
        }
    }

    @Override
    public void onSuccess(@NonNull Map<String, Object> obj, String eventId, boolean codeAllowed) {
        if ("success".equalsIgnoreCase((String) obj.get("result"))) {
            ActivityAction.goToMainTabsActivity(this, eventId);
        } else {
            ActivityAction.goToInputEventCode(this, eventId, codeAllowed);
        }
        finish();
    }

    @Override
    public void onFail() {
        ToastUtil.showLongToastUpper(this, R.string.network_failed_msg);
    }
}
