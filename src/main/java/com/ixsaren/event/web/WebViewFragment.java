package com.ixsaren.event.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.Constants;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.fcm.DeepLinkHandler;
import com.ixsaren.group.network.EventTracking;
import com.ixsaren.misc.OAuthHandler;
import com.ixsaren.util.BundleUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.UrlUtil;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment that shows a URL or HTML content in a web view.
 * It also handles downloads, Twitter authentication redirects and deep links.
 */
public class WebViewFragment extends Fragment {
    /**
     * Web view URL from an Intent.
     */
    @NonNull
    public static final String EXTRA_URL_STRING = "extras_url_string";

    /**
     * Argument key for the event ID, which is appended to Twitter account-creation redirects and
     * sent with video click tracking; a missing value becomes an empty string.
     */
    @NonNull
    public static final String EXTRA_EVENT_ID = "event_id";
    /**
     * Web view HTML content from an Intent.
     */
    @NonNull
    public static final String EXTRA_HTML_CONTENT = "extra_html_content";

    /**
     * Web view HTML title from an Intent.
     */
    @NonNull
    public static final String EXTRA_HTML_TITLE = "extra_html_title";

    /**
     * This page's title will be fixed and won't change as it loads.
     */
    @NonNull
    public static final String FIXED_TITLE = "fixed_title";

    /**
     * This is the unique ID to be supplied for the Javascript code.
     * When this is present, we'll find the Javascript code using this unique ID.
     */
    @NonNull
    public static final String EXTRA_JAVASCRIPT_STR_UNIQUE_ID = "extra_javascript_str_unique_id";
    /*
     * Marker in the Twitter login redirect URL, replaced to continue with account creation.
     */
    private static final Pattern TWITTER_TRANSITION_AFTER_LOGIN =
            Pattern.compile("twitter_transition_after_login", Pattern.LITERAL);
    /**
     * Result extra key; its value is a JSON string of the query parameters from the OAuth callback
     * URL, set on the activity result just before the activity finishes.
     */
    public static final String TWITTER_SOCIAL_AUTH_RETURN = "twitter_social_auth_return";
    /**
     * If want to set a result once a valid oauth response is returned by twitter.
     */
    @NonNull
    public static final String EXIT_ON_TWITTER_AUTH = "exit_on_twitter_auth";
    /*
     * Google Play addresses
     */
    private static final String GOOGLE_PLAY_URI = "/store/apps/details?id=";
    private static final String TAG = "WebViewActivity";
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. On grant it runs downloadFile with the fields stored by the
     * download listener; on denial it only broadcasts a warning, and only while a context is still
     * attached.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    downloadFile();
                } else {
                    if (getContext() != null) {
                        BoostActivity.broadcastUpdate(getContext().getString(R.string.permission_denied), BoostActivity.UpdateType.Warning);
                    }
                }
            });

    /**
     * Category picked in initData from the URL text before any query; it is used only to choose
     * the screen-view name tracked in onStart.
     */
    enum Type {
        Twitter, Sponsor, Survey, Normal
    }

    /**
     * Local asset loaded in place of failed pages; onPageStarted and getBackSteps compare URLs
     * with it, so it is never recorded as the current URL and back navigation can step over it.
     */
    private static String ERROR_PAGE = "file:///android_asset/empty_page.html";
    /**
     * MIME type with charset, and the matching encoding below, passed to loadData and
     * loadDataWithBaseURL for HTML content.
     */
    private static String MIMETYPE = "text/html; charset=utf-8";
    private static String ENCODING = "UTF-8";
    /**
     * Root inflated in onCreateView; it stays null if inflation throws, and initUI then returns
     * without touching the WebView.
     */
    private View view = null;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Host activity, cached in onCreateView and again in onActivityCreated; callbacks use it for
     * results, toasts, titles and deep links.
     */
    private Activity activity;
    /**
     * URL of the page being shown. It is set from the arguments and then replaced by onPageStarted
     * for every page except ERROR_PAGE, so share, open-in-browser and the SSL fallback act on the
     * current page rather than the first one.
     */
    private String mURL;
    /**
     * When non-empty, setActionBarTitle shows this instead of any page or HTML title; initData
     * turns a missing argument into an empty string.
     */
    @Nullable
    private String mFixedTitle = null;
    /**
     * HTML string loaded only when mURL is empty; setHtmlContent and setUrl each clear the other
     * source.
     */
    private String mHTMLContent;
    /**
     * Title for HTML content, also preferred by onReceivedTitle for charset titles, the intent's
     * URL and previews.
     */
    private String mHTMLTitle;
    /**
     * Defaults to Normal so onStart has a value even when no arguments are supplied.
     */
    @NonNull
    private Type mType = Type.Normal;
    /* Relating to downloads */
    @NonNull
    private String mDownloadURL = "";

    /**
     * Argument key; when false, setActionBarTitle returns before touching the action bar.
     */
    @NonNull
    public static final String CAN_CHANGE_TITLE = "can_change_title";
    /**
     * Defaults to true, the same default initData uses when the argument is absent.
     */
    private boolean mCanChangeTitle = true;
    /**
     * Set when a file is sent to the Drive viewer; onPageFinished keeps reloading while the page
     * title is empty and clears the flag once a non-empty title appears.
     */
    private boolean mAmShowingEmbeddedGoogleDriveFile = false;
    /**
     * When true (also the default in initData), a URL carrying both oauth_token and oauth_verifier
     * ends the activity with those parameters as its result.
     */
    private boolean mExitOnTwitterAuth;
    // If the web view is showing a floor map
    @NonNull
    public static final String IS_FLOOR_MAP = "is_floor_map";
    private boolean mIsFloorMap = false;
    // If the web view is showing an announcement content preview.
    private boolean mIsAnnouncementPreview = false;
    /**
     * If the web view is showing an embedded youtube video.
     */
    @NonNull
    public static final String IS_EMBEDDED_YOUTUBE_VIDEO = "is_embedded_youtube_video";
    /**
     * Forces YouTube handling: URL loads send EMBEDDED_YOUTUBE_VIDEO_REFERER as the Referer
     * header, and HTML loads use it as the base URL.
     */
    private boolean mIsEmbeddedYoutubeVideo = false;
    /**
     * If need to enable event video play tracking.
     */
    @NonNull
    public static final String ENABLE_VIDEO_TRACKING = "enable_video_tracking";
    /**
     * Extra Javascript str that will be evaluated after a web page loading finished.
     * It is stored with EventUtil.setIntentStringExtra(uniqueId, javascriptStr).
     */
    @NonNull
    private String mExtraJavascriptStrUniqueId = "";
    /**
     * Snippet fetched by ID in initData and evaluated after every finished page, not only the
     * first; null or empty turns the injection off.
     */
    @Nullable
    private String mExtraJavascriptStr = null;
    /**
     * Argument key; previews hide the share and browser buttons and prefer mHTMLTitle over page
     * titles.
     */
    @NonNull
    public static final String IS_ANNOUNCEMENT_PREVIEW = "is_announcement";
    /**
     * if open link in a new page
     */
    @NonNull
    public static final String SHOULD_LINK_OPEN_NEW_PAGE = "should_link_open_new_page";
    /**
     * When true, links that would otherwise stay in this WebView open in Custom Tabs, and app-host
     * links open there with the access token.
     */
    private boolean mShouldLinkOpenNewPage = false;
    private String mEventID;
    /**
     * Whether we should show the share button.
     */
    @NonNull
    public static final String SHOULD_SHOW_SHARE_BTN = "should_show_share_btn";
    /**
     * Read by onCreateOptionsMenu; initData forces it to false for app content and announcement
     * previews whatever the argument says.
     */
    private boolean mShouldShowShareBtn = true;
    /**
     * Whether we should show the open in browser button.
     */
    @NonNull
    public static final String SHOULD_SHOW_OPEN_BROWSER_BTN = "should_show_open_browser_btn";
    /**
     * Follows the same rule as the share flag: the argument value, forced to false for app content
     * and previews.
     */
    private boolean mShouldShowOpenBrowserBtn = true;
    /**
     * Whether the back navigation should be disabled.
     */
    @NonNull
    public static final String SHOULD_DISABLE_BACK_NAVIGATION = "should_disable_back_navigation";
    /**
     * When true, getBackSteps always returns 0, so the back callback stays disabled and back
     * presses go to the activity.
     */
    private boolean mShouldDisableBackNavigation = false;
    /**
     * Created in onViewCreated and tied to the view lifecycle; it is null before that, which
     * updateBackStackState tolerates.
     */
    private OnBackPressedCallback mBackPressedCallback;
    /**
     * If embedded video handler is required, needs to implement this handler.
     */
    @Nullable
    private EmbeddedVideoHandler mEmbeddedVideoHandler = null;
    /**
     * The following members are used to pass the download information acrosss the permission flow.
     */
    private String mUrlForDownload = "";
    /**
     * The last writer wins: a second download started before the permission answer overwrites
     * these values, and downloadFile uses whatever is stored when it runs.
     */
    private String mUserAgentForDownload = "";
    private String mContentDispositionForDownload = "";
    private String mMimetypeForDownload = "";

    /**
     * Builds a fragment showing the bundled word-cloud page with share, browser and title changes
     * turned off. The script is stored in EventUtil under the given ID and only the ID goes in the
     * arguments; initData reads it back, onPageFinished evaluates it, and onDestroy clears it.
     */
    @NonNull
    public static WebViewFragment buildForWordCloud(@NonNull String javascriptStrUniqueId, @NonNull String javascriptStr) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_URL_STRING, "file:///android_asset/word_cloud/word_cloud.html");
        extras.putBoolean(WebViewFragment.SHOULD_SHOW_SHARE_BTN, false);
        extras.putBoolean(WebViewFragment.SHOULD_SHOW_OPEN_BROWSER_BTN, false);
        extras.putBoolean(WebViewFragment.CAN_CHANGE_TITLE, false);
        extras.putString(WebViewFragment.EXTRA_JAVASCRIPT_STR_UNIQUE_ID, javascriptStrUniqueId);
        // Stored before the fragment exists, so initData can find it by ID during onCreateView.
        EventUtil.setIntentStringExtra(javascriptStrUniqueId, javascriptStr);

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Tell the app this fragment wants to add options to the action bar */
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the layout, configures the WebView, reads the arguments and starts the first load.
     * A failed inflation or missing activity returns early with the fields unset. The load is
     * skipped when savedInstanceState exists, because onActivityCreated restores the WebView
     * history instead.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            view = inflater.inflate(R.layout.activity_web, container, false);
        } catch (Exception e) {
            return view;
        }
        activity = getActivity();

        if (activity == null) {
            return view;
        }
        initUI();
        initData();

        // The activity is finished only when mURL and mHTMLContent are both non-null and empty,
        // meaning neither argument supplied anything; in every other case loading proceeds.
        if (mURL == null || !mURL.isEmpty() || mHTMLContent == null || !mHTMLContent.isEmpty()) {
            if (savedInstanceState == null) {
                startToLoad();
            }
        } else {
            // Finishes the whole host activity, not just this fragment.
            activity.finish();
            return view;
        }

        // Video click tracking is attached only when the argument asks for it, after the first
        // load has been started.
        if (getArguments() != null && getArguments().getBoolean(ENABLE_VIDEO_TRACKING, false)) {
            addTrackingForEventVideo();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The callback starts disabled; updateBackStackState enables it only when getBackSteps is
        // non-zero, and otherwise the dispatcher falls through to the activity's default back
        // handling.
        mBackPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // Re-checked at press time, because history can change after the callback was
                // enabled.
                int steps = getBackSteps();
                if (steps != 0) {
                    mWebView.goBackOrForward(steps);
                }
            }
        };

        // Registering with the view lifecycle owner removes the callback automatically when the
        // view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), mBackPressedCallback);
    }

    /**
     * Counts a video click on each ACTION_UP over the WebView. The listener always returns false,
     * so the WebView still gets every touch, including scrolls, and ACTION_MOVE returns before any
     * tracking.
     */
    private void addTrackingForEventVideo() {
        mWebView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                EventTracking.INSTANCE.clickTracking(mEventID, "video");
            }
            return false;
        });
    }

    /**
     * Picks up the host activity as the video handler when it implements the interface. onAttach
     * runs before onCreateView, so initUI already sees the handler and adds the jsBridge
     * interface.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EmbeddedVideoHandler) {
            mEmbeddedVideoHandler = (EmbeddedVideoHandler) context;
        }
    }

    /**
     * Runs after onCreateView. On recreation it restores WebView history from the saved bundle and
     * re-evaluates the back callback; initData then runs again, resetting the fields to the
     * argument values.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
            updateBackStackState();
        }
        activity = getActivity();
        initData();
    }

    /**
     * Turns on JavaScript, DOM storage, zoom controls, mixed content in compatibility mode and
     * file access, and installs both custom clients. The jsBridge interface and playback without a
     * user gesture are enabled only when a video handler was attached, so page scripts can call
     * the onVideo methods.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initUI() {
        // Inflation failed in onCreateView, so there is no WebView to configure.
        if (view == null) {
            return;
        }
        mProgressBar = view.findViewById(R.id.progress_bar);
        mWebView = view.findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new CustomWebChromeClient(getContext()));
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (mEmbeddedVideoHandler != null) {
            // Exposes this fragment's @JavascriptInterface methods to page scripts under the name
            // jsBridge.
            mWebView.addJavascriptInterface(this, "jsBridge");
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        mWebView.getSettings().setAllowFileAccess(true);
        // The URL is kept in mDownloadURL so that onReceivedError skips errors for it instead of
        // replacing the page with ERROR_PAGE.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Decide from the content type whether to download the file or show it in the
            // embedded Google Drive viewer.
            mDownloadURL = url;
            // Opening a connection and reading a header are network operations, which Android does
            // not allow on the main thread; results come back through runOnUiThread.
            new Thread(() -> {
                // Checked on the background thread because the fragment may have detached between
                // the click and the thread starting.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // Get MIME type first.
                URLConnection conn;
                try {
                    conn = new URL(url).openConnection();
                } catch (IOException e) {
                    // Failed to connect, let's just open it in the embedded viewer.
                    activity.runOnUiThread(() -> openInGoogleDriveEmbeddedViewer(url));
                    return;
                }
                // A missing header gives null, which the UI step sends to the embedded viewer
                // branch.
                final String responseContentType = conn.getHeaderField("Content-Type");
                // Only the header is needed, so an HTTP connection is closed right after reading
                // it.
                if (conn instanceof HttpURLConnection) {
                    ((HttpURLConnection) conn).disconnect();
                }

                // Let the UI thread do the rest of the work.
                activity.runOnUiThread(() -> {
                    // A null Content-Type fails this test and goes to the embedded viewer.
                    if (responseContentType != null && responseContentType.startsWith("text/html")) {
                        // Send it to the download manager, which needs the
                        // WRITE_EXTERNAL_STORAGE permission before Android Q.
                        if (getContext() == null) {
                            return;
                        }
                        mUrlForDownload = url;
                        mUserAgentForDownload = userAgent;
                        mContentDispositionForDownload = contentDisposition;
                        mMimetypeForDownload = mimetype;

                        // When the permission is missing, the launcher asks for it and its
                        // callback calls downloadFile later with the fields just stored; on
                        // Android Q and later, or once granted, the download starts at once.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                                && ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            downloadFile();
                        }
                    } else {
                        // Other content types are shown in the embedded viewer.
                        openInGoogleDriveEmbeddedViewer(url);
                    }
                });
            }).start();
        });
    }

    /**
     * Let Android's download manager handle the download.
     */
    private void downloadFile() {
        // Returns without downloading when detached; the permission callback can arrive after the
        // fragment has left.
        if (getContext() == null) {
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrlForDownload));
        String contentDisposition = mContentDispositionForDownload;
        // A trailing semicolon is dropped before guessing the file name, so attachment;
        // filename=a.pdf; becomes attachment; filename=a.pdf.
        if (contentDisposition != null && contentDisposition.endsWith(";")) {
            contentDisposition = contentDisposition.substring(0, contentDisposition.length() - 1);
        }
        request.setMimeType(mMimetypeForDownload);
        // Passing the WebView's cookies and user agent lets the download manager's own request
        // carry the same session the page used.
        String cookies = CookieManager.getInstance().getCookie(mUrlForDownload);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", mUserAgentForDownload);
        request.setDescription("Downloading file...");
        // The same guessed name is used both as the notification title and as the file name in the
        // public Downloads folder.
        request.setTitle(URLUtil.guessFileName(mUrlForDownload, contentDisposition, mMimetypeForDownload));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(mUrlForDownload, contentDisposition, mMimetypeForDownload));
        DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns immediately; the system service performs the transfer and shows a
        // notification when it completes.
        dm.enqueue(request);
        ToastUtil.showShortToast(getContext(), "Downloading file...");
    }

    /**
     * Open the URL in a Google Drive viewer within the app.
     */
    private void openInGoogleDriveEmbeddedViewer(String url) {
        // Setting this flag before loading makes onPageFinished retry the viewer page until it
        // reports a title.
        mAmShowingEmbeddedGoogleDriveFile = true;
        // Encode the URL so it can be passed as a query parameter.
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            // Fall back to the unencoded URL.
        }

        // A local copy means the null check and the load see the same reference, since onDestroy
        // sets the field to null.
        WebView viewer = mWebView;
        if (viewer == null) {
            return;
        }
        viewer.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
    }

    /**
     * Copies every argument into fields, turning missing strings into empty ones, then adds a
     * scheme to bare URLs and picks the Type. It runs from onCreateView and again from
     * onActivityCreated, and does nothing when there are no arguments.
     */
    private void initData() {
        Bundle extras = getArguments();
        if (extras != null) {
            mURL = ParsingUtil.safeGet(extras.getString(EXTRA_URL_STRING), "");
            mEventID = ParsingUtil.safeGet(extras.getString(EXTRA_EVENT_ID),"");
            mHTMLContent = ParsingUtil.safeGet(extras.getString(EXTRA_HTML_CONTENT), "");
            mHTMLTitle = ParsingUtil.safeGet(extras.getString(EXTRA_HTML_TITLE), "");
            mFixedTitle = ParsingUtil.safeGet(extras.getString(FIXED_TITLE), "");
            mExitOnTwitterAuth = extras.getBoolean(EXIT_ON_TWITTER_AUTH, true);
            mExtraJavascriptStrUniqueId = ParsingUtil.safeGet(extras.getString(EXTRA_JAVASCRIPT_STR_UNIQUE_ID), "");
            // Only the ID travels in the arguments; the script text itself is kept in EventUtil's
            // store.
            mExtraJavascriptStr = EventUtil.getIntentStringExtra(mExtraJavascriptStrUniqueId);
            mIsFloorMap = extras.getBoolean(IS_FLOOR_MAP, false);
            mIsAnnouncementPreview = extras.getBoolean(IS_ANNOUNCEMENT_PREVIEW, false);
            mIsEmbeddedYoutubeVideo = extras.getBoolean(IS_EMBEDDED_YOUTUBE_VIDEO, false);
            mShouldShowShareBtn = extras.getBoolean(SHOULD_SHOW_SHARE_BTN, true);
            mShouldShowOpenBrowserBtn = extras.getBoolean(SHOULD_SHOW_OPEN_BROWSER_BTN, true);
            mShouldDisableBackNavigation = extras.getBoolean(SHOULD_DISABLE_BACK_NAVIGATION, false);
            mShouldLinkOpenNewPage = extras.getBoolean(SHOULD_LINK_OPEN_NEW_PAGE, false);
            mCanChangeTitle = extras.getBoolean(CAN_CHANGE_TITLE, true);
            // Ixsaren content and announcement previews don't show the share and browser buttons.
            if (isIxsarenContent() || mIsAnnouncementPreview) {
                mShouldShowShareBtn = false;
                mShouldShowOpenBrowserBtn = false;
            }

            // Nothing to load, so mType keeps its previous value.
            if (mURL.isEmpty() && mHTMLContent.isEmpty()) {
                return;
            }

            if (!mURL.isEmpty() && !mURL.contains("://") && !mURL.contains("mailto:")) {
                mURL = "http://" + mURL;
            }

            String cleanUrl;
            try {
                cleanUrl = mURL.split("\\?")[0];
            } catch (Exception e) {
                e.printStackTrace();
                cleanUrl = mURL;
            }
            // The checks run in order, so a path containing both twitter and survey is classed as
            // Twitter.
            if (cleanUrl.contains("twitter")) {
                mType = Type.Twitter;
            } else if (cleanUrl.contains("survey")) {
                mType = Type.Survey;
            } else if (cleanUrl.contains("sponsor")) {
                mType = Type.Sponsor;
            } else {
                mType = Type.Normal;
            }
        }
    }

    /**
     * Loads mURL when it is non-empty, otherwise mHTMLContent; when both are null nothing happens.
     * App-host URLs get a bearer token, YouTube embeds a Referer header, and other URLs load
     * plainly. URL loads show Loading... until onProgressChanged clears it at 100%, while HTML
     * loads show mHTMLTitle at once.
     */
    private void startToLoad() {
        if (mURL != null && !mURL.isEmpty()) { //first try URL
            // If it's a Ixsaren host, then load with access token.
            if (isIxsarenHostUrl(mURL)) {
                loadWithAccessToken(mURL);
            } else if (mIsEmbeddedYoutubeVideo || mURL.startsWith(EMBEDDED_YOUTUBE_URL)) {
                mWebView.loadUrl(mURL, Map.of("Referer", EMBEDDED_YOUTUBE_VIDEO_REFERER));
            } else {
                mWebView.loadUrl(mURL);
            }
            setActionBarTitle("Loading...");
        } else if (mHTMLContent != null) { //try html Content
            if (mHTMLContent.contains("#")) {
                String base64 = Base64.encodeToString(mHTMLContent.getBytes(), Base64.DEFAULT);
                if (mIsFloorMap) {
                    // Some special processing for floor map.
                    mWebView.loadDataWithBaseURL("file:///android_asset/", mHTMLContent, "text/html", "base64", "");
                } else if (mIsEmbeddedYoutubeVideo) {
                    // Using the Referer value as base URL gives the HTML that origin, matching the
                    // header sent for URL loads.
                    mWebView.loadDataWithBaseURL(EMBEDDED_YOUTUBE_VIDEO_REFERER,
                            mHTMLContent, MIMETYPE, ENCODING, "");
                } else {
                    // Base64 data keeps loadData from reading any character, including #, as URL
                    // syntax; this MIME type carries no charset.
                    mWebView.loadData(base64, "text/html", "base64");
                }
            } else {
                if (mIsFloorMap) {
                    // Some special processing for floor map.
                    mWebView.loadDataWithBaseURL("file:///android_asset/", mHTMLContent, MIMETYPE, ENCODING, "");
                } else if (mIsEmbeddedYoutubeVideo) {
                    mWebView.loadDataWithBaseURL(EMBEDDED_YOUTUBE_VIDEO_REFERER,
                            mHTMLContent, MIMETYPE, ENCODING, "");
                } else {
                    // Same base64 route, but the MIME type declares UTF-8.
                    mWebView.loadData(Base64.encodeToString(mHTMLContent.getBytes(), Base64.DEFAULT), MIMETYPE, "base64");
                }
            }
            // An empty HTML title is passed through as is, which blanks the bar unless a fixed
            // title is set.
            setActionBarTitle(mHTMLTitle);
        }
    }

    /**
     * Check if the URL points to the Ixsaren host (or one of its subdomains).
     */
    public static boolean isIxsarenHostUrl(@Nullable String url) {
        String ixsarenHost = Constants.getIxsarenHost();
        if (url == null || ixsarenHost == null || ixsarenHost.isEmpty()) {
            return false;
        }
        boolean hasScheme = ixsarenHost.contains("://");
        Uri ixsarenUri = Uri.parse(hasScheme ? ixsarenHost : "https://" + ixsarenHost);
        // trim removes surrounding whitespace so a padded URL still yields its scheme and host.
        Uri uri = Uri.parse(url.trim());
        String expectedHost = ixsarenUri.getHost();
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if (expectedHost == null || host == null || scheme == null) {
            return false;
        }
        if (hasScheme) {
            if (!scheme.equalsIgnoreCase(ixsarenUri.getScheme())) {
                return false;
            }
        } else if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
            return false;
        }
        if (ixsarenUri.getPort() != -1 && ixsarenUri.getPort() != uri.getPort()) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device language.
        String lowerHost = host.toLowerCase(Locale.ROOT);
        String lowerExpected = expectedHost.toLowerCase(Locale.ROOT);
        return lowerHost.equals(lowerExpected) || lowerHost.endsWith("." + lowerExpected);
    }

    /**
     * The header goes only with this one request; links followed later reach
     * shouldOverrideUrlLoading, which calls this again for app-host URLs.
     */
    private void loadWithAccessToken(String absoluteUrl){
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", "Bearer " + OAuthHandler.getAccessToken());
        mWebView.loadUrl(absoluteUrl, extraHeaders);
    }

    /**
     * Precedence: title changes disabled, then a non-empty fixed title, then blanking any title
     * containing ixsaren_backend, else the given title. It acts only when the host is an
     * AppCompatActivity with a support action bar.
     */
    private void setActionBarTitle(@Nullable String title) {
        if (!mCanChangeTitle) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (!mFixedTitle.isEmpty()) {
                    bar.setTitle(mFixedTitle);
                } else if (title != null && title.contains("ixsaren_backend")) {
                    bar.setTitle("");
                } else {
                    bar.setTitle(title);
                }
            }
        }
    }

    /**
     * WebView history is saved into the fragment's bundle; if BundleUtil reports it over the size
     * limit, the whole bundle is emptied so an oversized bundle is never handed to the system.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outstate) {
        super.onSaveInstanceState(outstate);
        if (mWebView != null) {
            mWebView.saveState(outstate);
            if (BundleUtil.INSTANCE.doesBundleExceedMaxSize(outstate)) {
                outstate.clear();
            }
        }
    }

    /**
     * Reports a screen view each time the fragment starts, named from the mType that initData
     * chose.
     */
    @Override
    public void onStart() {
        super.onStart();
        switch (mType) {
            case Twitter:
                Tracking.trackScreenView("Twitter View");
                break;
            case Sponsor:
                Tracking.trackScreenView("Sponsors View");
                break;
            case Survey:
                Tracking.trackScreenView("Survey View");
                break;
            case Normal:
                Tracking.trackScreenView("Web View");
                break;
        }
    }

    /**
     * Handles page errors, renderer loss and URL routing for this fragment's WebView, and keeps
     * mURL, the back callback and the injected script in step with navigation.
     */
    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Never load pages with certificate errors, open them in the browser instead.
            handler.cancel();
            // openInBrowser hands mURL, the address last recorded by onPageStarted, to an external
            // app.
            openInBrowser();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // A failure on the URL given to the download listener is skipped, leaving the current
            // page in place; any other failure swaps in ERROR_PAGE.
            if (!failingUrl.equalsIgnoreCase(mDownloadURL)) {
                /* Load a blank page in place of the failed one */
                view.loadUrl(ERROR_PAGE);
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The report records whether the renderer crashed, its priority at exit, this class's
            // mURL, the view's current and original URLs and title, and the WebView provider
            // package. Returning true tells the system the app handled the loss, so the app
            // process is not killed.
            FirebaseCrashlytics.getInstance().recordException(
                    new RuntimeException("Unexpected WebView failure"),
                    new CustomKeysAndValues.Builder()
                            .putBoolean("webview_did_crash", detail.didCrash())
                            .putInt("webview_render_priority_at_exit", detail.rendererPriorityAtExit())
                            .putString("webview_url_class_attr", mURL)
                            .putString("webview_url_current", ParsingUtil.safeGet(view.getUrl(), ""))
                            .putString("webview_url_original", ParsingUtil.safeGet(view.getOriginalUrl(), ""))
                            .putString("webview_page_title", ParsingUtil.safeGet(view.getTitle(), ""))
                            .putString("webview_package_name", (WebView.getCurrentWebViewPackage() != null) ? WebView.getCurrentWebViewPackage().packageName : "")
                            .putString("webview_package_version", (WebView.getCurrentWebViewPackage() != null) ? ParsingUtil.safeGet(WebView.getCurrentWebViewPackage().versionName, "") : "")
                            .build()
            );
            /* Unexpected failure, so just load a blank page to prevent crashing */
            view.loadUrl(ERROR_PAGE);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // quoteReplacement escapes backslash and dollar so the text is inserted literally;
            // this text has neither, so it stays twitter/create_account.
            final String encodedPlaceholder = Matcher.quoteReplacement("twitter/create_account");

            // For example .../event/twitter_transition_after_login/?a=1 becomes
            // .../event/twitter/create_account/?a=1&event=ID&email=ENCODED. The parameters are
            // joined with &, which presumes an existing query, and the result loads without the
            // token header.
            if (url.contains("/event/twitter_transition_after_login/") && isIxsarenHostUrl(url)) {
                url = TWITTER_TRANSITION_AFTER_LOGIN.matcher(url).replaceAll(encodedPlaceholder);
                url = url + "&event=" + mEventID + "&email=" + Uri.encode(EventUtil.getEmail());
                mWebView.loadUrl(url);
                return true;
            }

            // Both parameters may appear anywhere in the URL; every query parameter is turned into
            // a JSON object for the caller. This runs only when exiting on Twitter auth is
            // enabled.
            if (mExitOnTwitterAuth && url.contains("oauth_token") && url.contains("oauth_verifier")) {
                Map<String, String> paramMaps = Util.getQueryMap(url);
                Intent response = new Intent();
                response.putExtra(TWITTER_SOCIAL_AUTH_RETURN, JSONUtil.stringFromObject(paramMaps));
                activity.setResult(Activity.RESULT_OK, response);
                activity.finish();
                return true;
            } else {
                // mailto: and sms: are matched anywhere in the URL, even inside a query, while
                // tel: must be at the start.
                if (url.contains("mailto:")) {
                    openEmailChooser(url);
                    return true;
                }
                if (url.contains("sms:")) {
                    openSMSChooser(url);
                    return true;
                }
                if (url.startsWith("tel:")) {
                    openTELChooser(url);
                    return true;
                }

                // Returning true in both branches stops the WebView's own load of the URL, which
                // would lack the token header.
                if (isIxsarenHostUrl(url)) {
                    // only ixsaren host should be passed the access token
                    if (mShouldLinkOpenNewPage) {
                        UrlUtil.INSTANCE.openUrlUsingCustomTabsWithAccessToken(view.getContext(), url);
                    } else {
                        loadWithAccessToken(url);
                    }
                    return true;
                }

                // processDeepLink returns false when nothing handled the link, and that false lets
                // the WebView try to load the URL itself.
                if (url.startsWith("whovaevent://")) {
                    boolean deepLinkProcessed = processDeepLink(url);
                    // Go back so the page that opened the deep link is not shown again.
                    if (deepLinkProcessed && mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                    return deepLinkProcessed;
                }

                // Any URL containing the Play details path is sent to the market: scheme; if no
                // store app can take it, false lets the page load in the WebView.
                if (url.contains(GOOGLE_PLAY_URI)) {
                    return openGooglePlay(url);
                }

                // Handle intent:// URLs.
                if (url.startsWith("intent://")) {
                    try {
                        final Context context = view.getContext();
                        if (context == null) {
                            return false;
                        }
                        // Clearing the component and selector and adding BROWSABLE limits the
                        // parsed intent to activities that accept links from a browser, rather
                        // than any component the URL names.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent == null) {
                            return false;
                        }
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);

                        view.stopLoading();

                        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            context.startActivity(intent);
                        } else {
                            // No app can handle the intent, so use its fallback URL if there is one.
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl == null || fallbackUrl.isEmpty() || !URLUtil.isNetworkUrl(fallbackUrl)) {
                                broadcastViewAction(url);
                            } else {
                                view.loadUrl(fallbackUrl);
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        // Parsing failed; after offering the URL to other apps, false lets the
                        // WebView try to load it too.
                        broadcastViewAction(url);
                        return false;
                    }
                }

                // Let other apps handle URLs with custom schemes.
                if (url.matches(CUSTOM_PROTOCOL)) {
                    // The URL is handed to whatever app registers that scheme, with a toast when
                    // none does.
                    broadcastViewAction(url);

                    return true; // let this custom protocol handle the url instead
                }

                // Ordinary links get here only after every special case above; with the flag on
                // they open in Custom Tabs without the token.
                if (mShouldLinkOpenNewPage) {
                    UrlUtil.INSTANCE.openUrlUsingCustomTabs(view.getContext(), url, null);
                    return true;
                }

                // false lets the WebView navigate in place.
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keeps mURL on the real page, so share, open-in-browser and the SSL fallback never
            // act on ERROR_PAGE.
            if (!url.equals(ERROR_PAGE)) {
                mURL = url;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, including reloads and ERROR_PAGE, so the extra script
            // is evaluated on each of them.
            super.onPageFinished(view, url);
            if (mAmShowingEmbeddedGoogleDriveFile && view != null && view.getTitle() != null && view.getTitle().equals("")) {
                // A blank title means the embedded viewer has not loaded the file yet, so reload it.
                // Once the page is loaded with a title, this reloading stops.
                view.reload();
            } else if (mAmShowingEmbeddedGoogleDriveFile && view != null && view.getTitle() != null && !view.getTitle().isEmpty()) {
                mAmShowingEmbeddedGoogleDriveFile = false;
            }

            if (mExtraJavascriptStr != null && !mExtraJavascriptStr.isEmpty()) {
                mWebView.evaluateJavascript(mExtraJavascriptStr, null);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Called whenever the history list changes, so the back callback's enabled state
            // follows the current history.
            super.doUpdateVisitedHistory(view, url, isReload);

            updateBackStackState();
        }

        /**
         * Open the URL with any app that can view it.
         */
        private void broadcastViewAction(@NonNull String url) {
            // Any failure to start, such as no app matching the scheme, is caught and shown as a
            // toast.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showShortToast(activity, R.string.no_app_to_open);
            }
        }

        /**
         * Everything after the details path is taken as the package, so
         * .../store/apps/details?id=a.b&hl=en yields a.b&hl=en, and the extra parameters stay in
         * the market URI's query.
         */
        private boolean openGooglePlay(@NonNull String url) {
            // Returning false when detached lets the WebView load the page instead.
            if (getContext() == null || !isAdded()) {
                return false;
            }
            String package_id = url.substring(url.indexOf(GOOGLE_PLAY_URI) + GOOGLE_PLAY_URI.length());
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + package_id));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                return false;
            }
            return true;
        }

        private void openEmailChooser(String url) {
            try {
                // SENDTO with the mailto: URI lets mail apps read the recipient from it; the
                // chooser is shown even when a default app exists.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(intent, "Send Email"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(activity, "Failed to send, please try later");
            }
        }

        private void openSMSChooser(@NonNull String url) {
            try {
                // The sms: URI carries the number, so the chosen messaging app opens with it
                // filled in.
                Intent intentSMS = new Intent(Intent.ACTION_VIEW);
                intentSMS.setData(Uri.parse(url));
                startActivity(Intent.createChooser(intentSMS, "Send SMS"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(activity, "Failed to send, please try later");
            }
        }

        private void openTELChooser(@NonNull String url) {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(intent, getString(R.string.generic_dialPhoneNumber)));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(activity, getString(R.string.generic_failedToDial));
            }
        }

        /**
         * Asks DeepLinkHandler for the intents that represent the link and starts them together as
         * one stack; an empty list or any exception yields false, so the caller lets the WebView
         * continue.
         */
        private boolean processDeepLink(@NonNull String url) {
            try {
                Uri i = Uri.parse(url);
                if (i == null) {
                    return false;
                }

                List<Intent> intents = DeepLinkHandler.processDeepLink(activity, i, false);
                if (intents.isEmpty()) {
                    return false;
                }
                activity.startActivities(intents.toArray(new Intent[]{}));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Handles full-screen video, load progress, titles and console messages. onShowCustomView and
     * onHideCustomView share mCustomView, mCustomViewCallback and the saved UI state, so a show
     * must be followed by a hide before another show takes effect.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        /* Screen orientation of Activity before video was opened.*/
        private int mOriginalOrientation;
        /* Visibility of NavigationBar before video was opened.*/
        private int mOriginalSystemUiVisibility;
        @Nullable
        private Context mContext;

        /**
         * The context may be null, in which case getDefaultVideoPoster falls back to a generated
         * bitmap.
         */
        CustomWebChromeClient(@Nullable Context context) {
            mContext = context;
        }

        /**
         * Replaces a missing default poster with an app drawable, or with a 50 by 25 ARGB_8888
         * bitmap, whose pixels start at zero and so are transparent, when there is no context.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (super.getDefaultVideoPoster() == null) {
                if (mContext != null) {
                    return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ixsaren_image_placeholder);
                } else {
                    // In this case, just return transparent bitmap.
                    return Bitmap.createBitmap(50, 25, Bitmap.Config.ARGB_8888);
                }
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            // This callback function is triggered when the video is stopped.
            if (getActivity() == null) {
                return;
            }
            // Remove the full-screen view
            if (getActivity().getWindow().getDecorView() instanceof FrameLayout) {
                ((FrameLayout) (getActivity().getWindow().getDecorView())).removeView(mCustomView);
            }
            // Cleared so the next onShowCustomView is treated as a fresh show.
            mCustomView = null;

            // Restore to the original full-screen configuration
            getActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            // Set the direction of the screen back to the direction before the video started
            getActivity().setRequestedOrientation(mOriginalOrientation);

            // Release the video playback callback
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
            // Portrait is requested after the saved orientation was restored, so the final
            // orientation is portrait whatever was saved.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // This callback function is triggered when the video played.
            if (getActivity() == null) {
                return;
            }
            // A show while another is active hides the current view and ignores the new one.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            mCustomView = view;
            // Record the current runtime status of the Activity
            mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            // Saved here so onHideCustomView can restore them.
            mOriginalOrientation = getActivity().getRequestedOrientation();
            mCustomViewCallback = callback;
            // The video view covers the whole window by being added to the decor view, when that
            // is a FrameLayout.
            if (getActivity().getWindow().getDecorView() instanceof FrameLayout) {
                ((FrameLayout) (getActivity().getWindow().getDecorView())).addView(mCustomView,
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Configure the full-screen effect and configure the horizontal screen
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // Landscape is requested for every video, whatever the video's own shape.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden and any title starting with Load, such as the Loading...
            // placeholder from startToLoad, is cleared, including a real page title that starts
            // that way; other values show the bar with the new progress.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
                if (activity instanceof AppCompatActivity) {
                    ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                    if (bar != null && bar.getTitle() != null) {
                        if (bar.getTitle().toString().startsWith("Load")) {
                            bar.setTitle("");
                        }
                    }
                }
            } else {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The URL compared here comes from the activity's intent extra, not the fragment
            // arguments. In these cases a non-empty mHTMLTitle wins; otherwise the page's own
            // title is used.
            if (title.contains("charset")
                    || mURL.equals(activity.getIntent().getStringExtra(EXTRA_URL_STRING))
                    || mIsAnnouncementPreview) {
                // For charset titles, the original URL or announcement previews,
                // prefer the given HTML title if there is one.
                if (mHTMLTitle != null && !mHTMLTitle.isEmpty()) {
                    setActionBarTitle(mHTMLTitle);
                    return;
                }
                // otherwise, use the page's own title.
            }
            setActionBarTitle(title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            // Returning true keeps the web page's console messages out of Logcat.
            return true;
        }
    }

    /**
     * Option caller onCreateOptionsMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both items are inflated and then shown or hidden from the flags initData settled,
        // including the override for app content and previews.
        inflater.inflate(R.menu.web, menu);
        if (mShouldShowShareBtn) {
            menu.findItem(R.id.share).setVisible(true);
        } else {
            menu.findItem(R.id.share).setVisible(false);
        }
        if (mShouldShowOpenBrowserBtn) {
            menu.findItem(R.id.browser).setVisible(true);
        } else {
            menu.findItem(R.id.browser).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * For onCreateOptionsMenu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns false so the activity handles up navigation; share sends mURL, the current
        // page, inside the shared-via string.
        switch (item.getItemId()) {
            case android.R.id.home:
                return false;
            case R.id.browser:
                openInBrowser();
                return true;
            case R.id.share:
                if (getContext() == null) {
                    return true;
                }
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shared_via_ixsaren,mURL));
                startActivity(Intent.createChooser(sharingIntent, "Share"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Check if current view is ixsaren content.
     */
    private boolean isIxsarenContent() {
        boolean result = mURL.startsWith(Constants.getIxsarenHost()) && !mURL.contains("/mobile/wrapped_url/");
        result = result || mURL.startsWith("file://");
        return result;
    }

    /**
     * Check if current view is organizer_tips.
     */
    private boolean isOrganizerTipsPage() {
        return mURL.contains("organizer_tips");
    }

    /**
     * Pause the web view so it stays stopped in the background.
     *
     * @see #onResume()
     * @see #onDestroy()
     */
    @Override
    public void onPause() {
        // pauseTimers is process-wide and pauses JavaScript timers for every WebView in the app,
        // which is why onResume must resume them.
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
        super.onPause();
    }

    /**
     * This follows what we have done in onPause.
     *
     * @see #onPause()
     * @see #onDestroy()
     */
    @Override
    public void onResume() {
        // Timers resume before the view, the reverse of the order in onPause.
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeTimers();
            mWebView.onResume();
        }
    }

    /**
     * This follows what we have done in onPause.
     *
     * @see #onPause()
     * @see #onResume()
     */
    @Override
    public void onDestroy() {
        // stopLoading halts pending loads before destroy, and the field is nulled so reload,
        // executeJavascript and getBackSteps then see no WebView.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        // Removes the stored script so it does not stay in EventUtil after the fragment is gone.
        EventUtil.clearIntentStringExtra(mExtraJavascriptStrUniqueId);
        super.onDestroy();
    }

    /**
     * Public so the host can re-evaluate back handling; it does nothing before onViewCreated
     * creates the callback.
     */
    public void updateBackStackState() {
        if (mBackPressedCallback == null) return;
        mBackPressedCallback.setEnabled(getBackSteps() != 0);
    }

    /**
     * Returns how many history steps to move, or 0 to leave back presses to the activity. On
     * ERROR_PAGE it moves two steps, past the error page and the entry before it, when two steps
     * exist; with fewer on the error page it returns 0.
     */
    private int getBackSteps() {
        if (mWebView == null) {
            return 0;
        } else if (mShouldDisableBackNavigation) {
            return 0;
        } else if (ERROR_PAGE.equals(mWebView.getUrl()) && mWebView.canGoBackOrForward(-2)) {
            return -2;
        } else if (!ERROR_PAGE.equals(mWebView.getUrl()) && mWebView.canGoBack()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Open in browser.
     */
    private void openInBrowser() {
        if (activity.isFinishing()) {
            return;
        } else if (mURL == null || mURL.startsWith("file://")) {
            ToastUtil.showShortToast(activity, "Cannot open the web browser");
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mURL));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(activity, "Cannot open the web browser");
        }
    }

    /**
     * Interface for jsBridge to notify embedded video handler that a video is loaded.
     */
    @JavascriptInterface
    public void onVideoLoaded() {
        // JavaScript interface methods run on a WebView background thread, so the handler call is
        // posted to the UI thread; nothing happens when detached or when no handler is set.
        final Activity activity = getActivity();
        if (mEmbeddedVideoHandler != null && activity != null) {
            activity.runOnUiThread(() -> mEmbeddedVideoHandler.onVideoLoaded());
        }
    }

    /**
     * Interface for jsBridge to notify embedded video handler that a video starts playing.
     */
    @JavascriptInterface
    public void onVideoPlay() {
        // Called by page scripts through jsBridge when playback starts, with the same UI-thread
        // hop.
        final Activity activity = getActivity();
        if (mEmbeddedVideoHandler != null && activity != null) {
            activity.runOnUiThread(() -> mEmbeddedVideoHandler.onVideoPlay());
        }
    }

    /**
     * Interface for jsBridge to notify embedded video handler that a video is paused.
     */
    @JavascriptInterface
    public void onVideoPause() {
        // Called by page scripts through jsBridge when playback pauses.
        final Activity activity = getActivity();
        if (mEmbeddedVideoHandler != null && activity != null) {
            activity.runOnUiThread(() -> mEmbeddedVideoHandler.onVideoPause());
        }
    }

    /**
     * Interface for jsBridge to notify embedded video handler that a video finishes playing.
     */
    @JavascriptInterface
    public void onVideoFinished() {
        // Called by page scripts through jsBridge when playback ends.
        final Activity activity = getActivity();
        if (mEmbeddedVideoHandler != null && activity != null) {
            activity.runOnUiThread(() -> mEmbeddedVideoHandler.onVideoFinished());
        }
    }

    /**
     * Interface for jsBridge to notify embedded video handler that an error occurred.
     */
    @JavascriptInterface
    public void onVideoError() {
        // Called by page scripts through jsBridge when the player reports an error.
        final Activity activity = getActivity();
        if (mEmbeddedVideoHandler != null && activity != null) {
            activity.runOnUiThread(() -> mEmbeddedVideoHandler.onVideoError());
        }
    }

    /**
     * Reruns startToLoad with the current mURL or mHTMLContent, so after a setter it loads the new
     * source; unlike WebView.reload, app-host URLs get the token header again.
     */
    public void reload() {
        if (mWebView != null) {
            startToLoad();
        }
    }

    /**
     * Sets the HTML content of the WebView. Note that this should be called before reload().
     */
    public void setHtmlContent(@NonNull String html) {
        // Clearing mURL makes startToLoad take the HTML branch.
        mURL = "";
        mHTMLContent = html;
    }

    /**
     * Sets the URL of the WebView. Note that this should be called before reload().
     */
    public void setUrl(@NonNull String url) {
        // Clearing the HTML keeps the two sources apart; startToLoad checks the URL first.
        mURL = url;
        mHTMLContent = "";
    }

    /**
     * Executes a javascript snippet string that will be evaluated.
     */
    public void executeJavascript(@NonNull String javascriptStr) {
        // The local copy guards against onDestroy nulling the field between the check and the
        // call; the result callback is null, so any returned value is dropped.
        WebView localWebView = mWebView;
        if (localWebView == null) {
            return;
        }
        localWebView.evaluateJavascript(javascriptStr, null);
    }

    private static final String CUSTOM_PROTOCOL = "^(?!http|https|file).*://.*";
    /**
     * startToLoad treats any URL with this prefix as a YouTube embed even without the argument.
     */
    private static final String EMBEDDED_YOUTUBE_URL = "https://www.youtube.com/embed/";
    /**
     * Sent as the Referer header for YouTube embed URLs and used as the base URL for YouTube HTML
     * content.
     */
    private static final String EMBEDDED_YOUTUBE_VIDEO_REFERER = "https://com.ixsaren.event";
}
