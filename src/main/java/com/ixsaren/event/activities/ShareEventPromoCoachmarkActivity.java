/*
 * Shows a promo image or video for an event and lets the user share it to social apps. build puts
 * the event id, preview URL, promo type and source into the starting intent, and onCreate reads
 * them back. It then lays out the views and, if no share URL is cached for the event, fetches one,
 * with the share buttons dimmed and inert until a URL is cached or the fetch succeeds. A tap sends
 * LinkedIn shares to a separate sharing activity whose result is tracked, and video shares to a
 * text share with a caption. Image shares first download the image on a background thread and then
 * share it as an image. mContentShareReceiver holds the receiver for the latest non-LinkedIn share
 * and is unregistered before each new share and on destroy.
 */
package com.ixsaren.event.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.ContentShareReceiver;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.FetchEventPromoShareTask;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.event.web.WebViewFragment;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.social_networks.activities.LinkedinSharingActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.SharingUtil;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShareEventPromoCoachmarkActivity extends BoostActivity {
    /**
     * Selects which preview view is shown and how the share content is sent.
     */
    public enum Type {
        VIDEO_PROMO,
        IMAGE_PROMO
    }

    /**
     * Reports whether the share image was downloaded and decoded into mImageShareBitmap.
     */
    private interface Callback{
        void onRequestComplete(boolean isSuccess);
    }

    /**
     * Intent extra keys written by build and read by initData.
     */
    private static final @NonNull String EVENT_ID = "event_id";
    private static final @NonNull String PREVIEW_CONTENT_URL = "preview_content_url";
    private static final @NonNull String CONTENT_TYPE = "content_type";
    private static final @NonNull String SOURCE = "source";
    /**
     * Empty defaults keep these fields non-null before initData runs.
     */
    private @NonNull String mEventId = "";
    private @NonNull String mPreviewContentUrl = "";
    /**
     * The URL actually shared; while it is empty the share content is not ready and
     * startSocialSharing does nothing.
     */
    private @NonNull String mShareContentUrl = "";
    private @Nullable View mVideoView;
    private @Nullable ImageView mImageView;
    private @Nullable View mBtnTwitter;
    private @Nullable View mBtnFacebook;
    private @Nullable View mBtnLinkedin;
    private @Nullable View mBtnContinue;
    private @Nullable ProgressBar mContentProgressBar;
    private @Nullable ProgressBar mShareProgressBar;
    /**
     * Written by the download thread in convertShareImageToBitmap and read by
     * sharePhotoOnSocialPlatform after the callback reports success.
     */
    private @Nullable Bitmap mImageShareBitmap;
    private @Nullable Type mType;
    private @Nullable ShareTrackingTask.PromoSource mSource;
    /**
     * Receiver for the most recent text or image share; it is replaced on each new share.
     */
    private @Nullable ContentShareReceiver mContentShareReceiver;

    /**
     * Tracks linkedin share result.
     */
    private final ActivityResultLauncher<Intent> linkedinShareLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a RESULT_OK return marks the event as shared to LinkedIn and sends
                // tracking; once marked, the LinkedIn button shows a toast instead of sharing
                // again.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    EventUtil.setHasSharedPromoToLinkedin(mEventId, true);
                    ShareTrackingTask.INSTANCE.sendShareTrackingData(
                            mEventId,
                            ShareTrackingTask.Platform.LINKEDIN,
                            ShareTrackingTask.Source.EVENT_PROMO,
                            mSource);
                }
            });

    /**
     * Builds the intent to start ShareEventPromoCoachmarkActivity.
     * @param context Android context
     * @param eventId The event ID
     * @param previewContentUrl The URL of either the image or video
     * @param type The promo type: image or video
     * @param source The source that user comes here
     * @return The intent to start the Activity
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventId, @NonNull String previewContentUrl, @NonNull Type type, @NonNull ShareTrackingTask.PromoSource source) {
        Intent intent = new Intent(context, ShareEventPromoCoachmarkActivity.class);
        intent.putExtra(PREVIEW_CONTENT_URL, previewContentUrl);
        // Type and source are enums, stored as Serializable extras and cast back in initData.
        intent.putExtra(CONTENT_TYPE, type);
        intent.putExtra(EVENT_ID, eventId);
        intent.putExtra(SOURCE, source);
        return intent;
    }

    /**
     * Standard callback:  Initializes instance data.
     * @param savedInstanceState The saved state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_event_promo_coach_mark);
        // Order matters: initData sets mType and mShareContentUrl, which initUI and
        // fetchShareContentUrl then read.
        initData();
        initUI();
        fetchShareContentUrl();
        setPageTitle(getString(R.string.eventPromoPopup_title));
    }

    /**
     * Initializes non-UI related data when the activity is created.
     */
    private void initData() {
        Intent intent = getIntent();
        mEventId = ParsingUtil.safeGet(intent.getStringExtra(EVENT_ID), "");
        mPreviewContentUrl = ParsingUtil.safeGet(intent.getStringExtra(PREVIEW_CONTENT_URL), "");
        // These casts yield null when the extras are absent; a null mType means neither preview
        // branch in initUI runs and no share path runs.
        mType = (Type) intent.getSerializableExtra(CONTENT_TYPE);
        mSource = (ShareTrackingTask.PromoSource) intent.getSerializableExtra(SOURCE);
        // Reuses a share URL already stored with the event's promo content; when one is found,
        // fetchShareContentUrl makes no request.
        mShareContentUrl = ParsingUtil.safeGetStr(EventUtil.getEventPromoContent(mEventId), "share_url", "");
    }

    /**
     * Initializes views when the activity is created.
     */
    private void initUI() {
        mVideoView = findViewById(R.id.video_view);
        mImageView = findViewById(R.id.image_view);
        mContentProgressBar = findViewById(R.id.content_progress_bar);
        mShareProgressBar = findViewById(R.id.share_progress_bar);
        mBtnLinkedin = findViewById(R.id.btn_linkedin_sharing);
        mBtnFacebook = findViewById(R.id.btn_facebook_sharing);
        mBtnTwitter = findViewById(R.id.btn_twitter_sharing);
        mBtnContinue = findViewById(R.id.btn_continue);
        if (mBtnContinue != null) mBtnContinue.setOnClickListener(v -> finish());

        // Buttons start enabled only when a cached share URL exists.
        toggleShareButtons(!mShareContentUrl.isEmpty());

        // Facebook and Twitter buttons are hidden when their app is not installed; the LinkedIn
        // button is not checked.
        toggleSocialBtnVisibility(mBtnFacebook, "com.facebook.katana");
        toggleSocialBtnVisibility(mBtnTwitter, "com.twitter.android");

        // Image promos show the image view; video promos load the preview URL into a web view
        // fragment inside video_view. The content progress bar is hidden in both cases.
        if (mType == Type.IMAGE_PROMO) {
            mVideoView.setVisibility(View.GONE);
            mContentProgressBar.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            addPromoImageToView();
        } else if (mType == Type.VIDEO_PROMO) {
            mContentProgressBar.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            addPromoVideoToView();
        }
    }

    /**
     * Fetches the share content URL.
     */
    private void fetchShareContentUrl() {
        // Skips the request when initData already found a cached share URL.
        if(!mShareContentUrl.isEmpty()) return;
        mShareProgressBar.setVisibility(View.VISIBLE);
        FetchEventPromoShareTask.INSTANCE.fetch(mEventId, new FetchEventPromoShareTask.Callback() {
            @Override
            public void onSuccess(@NotNull Map<String, Object> response) {
                // The share URL sits at content.share_url in the response; a missing content map
                // or key yields an empty URL.
                Map<String, Object> content = ParsingUtil.safeGetMap((Map)response, "content", new HashMap<>());
                mShareContentUrl = ParsingUtil.safeGetStr(content, "share_url", "");
                mShareProgressBar.setVisibility(View.GONE);
                // Buttons are enabled even if share_url came back empty; the empty check in
                // startSocialSharing then blocks any share.
                toggleShareButtons(true);
            }
            @Override
            public void onFailure(@Nullable String sysMsg, @Nullable String userMsg) {
                mShareProgressBar.setVisibility(View.GONE);
                // On failure the buttons stay in their disabled state.
                broadcastBackendFailure(sysMsg, userMsg);
            }
        });
    }

    /**
     * Toggles share button onClickListener.
     * If content is not ready, unset share interaction and set the lower transparency.
     * @param enabled Whether share content url is fetched
     */
    private void toggleShareButtons(Boolean enabled) {
        // Enabled means full opacity with click handlers; disabled means alpha 0.5 with listeners
        // cleared, so taps do nothing.
        if(enabled){
            if(mBtnTwitter != null){
                mBtnTwitter.setAlpha(1.0f);
                mBtnTwitter.setOnClickListener(v ->
                        startSocialSharing("com.twitter.android", ShareTrackingTask.Platform.TWITTER));
            }
            if(mBtnFacebook != null){
                mBtnFacebook.setAlpha(1.0f);
                mBtnFacebook.setOnClickListener(v ->
                        startSocialSharing("com.facebook.katana", ShareTrackingTask.Platform.FACEBOOK));
            }
            if(mBtnLinkedin != null){
                mBtnLinkedin.setAlpha(1.0f);
                mBtnLinkedin.setOnClickListener(v -> {
                    // LinkedIn sharing is offered once per event; the flag is set only by
                    // linkedinShareLauncher on a successful result.
                    if (!EventUtil.getHasSharedPromoToLinkedin(mEventId)) {
                        startSocialSharing("com.linkedin.android", ShareTrackingTask.Platform.LINKEDIN);
                    } else {
                        ToastUtil.showShortToast(
                                ShareEventPromoCoachmarkActivity.this,
                                getString(R.string.shareEventPromo_alreadySharedLinkedin));
                    }
                });
            }
        } else {
            if(mBtnTwitter != null){
                mBtnTwitter.setAlpha(0.5f);
                mBtnTwitter.setOnClickListener(null);
            }
            if(mBtnFacebook != null){
                mBtnFacebook.setAlpha(0.5f);
                mBtnFacebook.setOnClickListener(null);
            }
            if(mBtnLinkedin != null){
                mBtnLinkedin.setAlpha(0.5f);
                mBtnLinkedin.setOnClickListener(null);
            }
        }

    }

    /**
     * Starts sharing event promo to third party social media.
     * @param packageName The social network app package name.
     * @param platform The social network platform type.
     */
    private void startSocialSharing(@NonNull String packageName, @NonNull ShareTrackingTask.Platform platform) {
        // Stops clicks that arrive before a share URL is known.
        if(mShareContentUrl.isEmpty()) return;

        // LinkedIn is checked first so it handles both promo types; the other platforms branch on
        // mType, and a null mType shares nothing.
        if(platform == ShareTrackingTask.Platform.LINKEDIN) {
            // Shares video/image to LinkedIn
            startLinkedinShare();
        } else if (mType == Type.VIDEO_PROMO) {
            // Shares video to social
            shareVideoOnSocialPlatform(packageName, platform);
        } else if (mType == Type.IMAGE_PROMO) {
            // Shares photo to social
            convertShareImageToBitmap(mShareContentUrl, (success) -> {
                // Image shares need a local bitmap, so the image is downloaded first and shared
                // only if decoding produced one.
                if(success) sharePhotoOnSocialPlatform(packageName, platform);
            });
        }
    }

    /**
     * Get Linkedin mentions string.
     */
    private String getLinkedinMentionsJson() {
        // Organizer LinkedIn accounts are serialized to JSON, or "[]" when there are none, and
        // passed to the LinkedIn activity as mentions.
        List<Map<String, Object>> socialAccounts = SharingUtil.getOrganizerSocialAccounts(
                mEventId,
                ShareTrackingTask.Platform.LINKEDIN);
        if (socialAccounts.isEmpty()) {
            return "[]";
        } else {
            return JSONUtil.stringFromObject(socialAccounts);
        }
    }

    /**
     * Shares promo image or video to Linkedin.
     */
    private void startLinkedinShare() {
        if (mType == null) return;
        // Exactly one of these two URLs receives the share URL, depending on mType; the other
        // stays empty.
        String videoUrl = "";
        String imageUrl = "";
        if (mType == Type.IMAGE_PROMO) {
            imageUrl = mShareContentUrl;
        } else if (mType == Type.VIDEO_PROMO) {
            videoUrl = mShareContentUrl;
        }
        String shareCaption = createShareCaptionString(
                this,
                mEventId,
                mType,
                ShareTrackingTask.Platform.LINKEDIN,
                mShareContentUrl);
        Intent intent = LinkedinSharingActivity.Companion.build(
                this,
                mEventId,
                imageUrl,
                videoUrl,
                null,
                shareCaption,
                getLinkedinMentionsJson());
        // The result comes back to linkedinShareLauncher.
        linkedinShareLauncher.launch(intent);
    }

    /**
     * Gets caption string for sharing.
     * @param caption The share content URL.
     * @return The share caption text.
     */
    @NonNull
    public static String createShareCaptionString(
            @NonNull Context context,
            @NonNull String eventId,
            @NonNull Type contentType,
            @NonNull ShareTrackingTask.Platform platform,
            @NonNull String caption) {
        // Event title and hashtag come from the stored event detail JSON under info; missing
        // values become empty strings.
        Map<String, Object> eventDetail = JSONUtil.mapFromJson(EventDetailDAO.getInstance().getEventDetail(eventId));
        Map<String, Object> info = ParsingUtil.safeGetMap(eventDetail, "info", new HashMap<>());
        String hashtag = ParsingUtil.safeGetStr(info, "hashtag", "");
        String eventName = ParsingUtil.safeGetStr(info, "title", "");

        hashtag = SharingUtil.formatHashtagResponse(hashtag);//hashtag may not contain `#`
        List<Map<String, Object>> socialAccounts = SharingUtil.getOrganizerSocialAccounts(
                eventId,
                platform);

        String mentionString = "";
        // Mentions are built only for Twitter; every other platform gets an empty mention string.
        if (platform == ShareTrackingTask.Platform.TWITTER) {
            mentionString = SharingUtil.createSpaceSeparatedAccountString(
                    socialAccounts,
                    true);
        }

        // For video, the incoming caption (the share URL) is kept, and mentions are appended after
        // a space. For images, the URL is dropped and the caption is only the mentions. Example: a
        // video to Twitter with URL u and mentions m gives "u m", while an image to Facebook gives
        // "".
        if(contentType == Type.VIDEO_PROMO) {
            // Insert whitespace only for video share.
            if (!mentionString.isEmpty()) {
                caption += " " + mentionString;
            }
        } else {
            caption = mentionString;
        }

        // An empty hashtag selects the format without a hashtag; otherwise the hashtag goes
        // between the event name and the caption.
        if(hashtag.isEmpty()){
            return context.getString(R.string.shareEventPromo_shareCaption_withoutHashtag, eventName, caption);
        }
        return context.getString(R.string.shareEventPromo_shareCaption_withHashtag, eventName, hashtag, caption);
    }

    /**
     * Shares video to third party social app.
     * @param packageName The package name of the third party app
     * @param platform The social network platform type.
     */
    private void shareVideoOnSocialPlatform(
            @NonNull String packageName,
            @NonNull ShareTrackingTask.Platform platform) {
        // The previous share's receiver is unregistered before the field takes the new one.
        unsubForSessionShareUpdates();
        // The new receiver is stored in the field in the same call, so a later share or onDestroy
        // can unregister it.
        SharingUtil.shareText(
                this,
                createShareCaptionString(this, mEventId, mType, platform, mShareContentUrl),
                packageName,
                mContentShareReceiver = new ContentShareReceiver(
                        mEventId,
                        ShareTrackingTask.Source.EVENT_PROMO,
                        mSource));
    }

    /**
     * Shares photo to third party social app.
     * @param packageName The package name of the third party app
     * @param platform The social network platform type.
     */
    private void sharePhotoOnSocialPlatform(
            @NonNull String packageName,
            @NonNull ShareTrackingTask.Platform platform) {
        // Turns the downloaded bitmap into a content Uri; if that returns null, the share is
        // dropped before the old receiver is unregistered.
        Uri uri = SharingUtil.getUriFromBitmap(this, mImageShareBitmap);
        if (uri == null) return;
        // The previous share's receiver is unregistered before the field takes the new one.
        unsubForSessionShareUpdates();
        SharingUtil.shareImageByUri(
                this,
                uri,
                createShareCaptionString(this, mEventId, mType, platform, mShareContentUrl),
                packageName,
                mContentShareReceiver = new ContentShareReceiver(
                        mEventId,
                        ShareTrackingTask.Source.EVENT_PROMO,
                        mSource));
    }

    /**
     * Displays the promo video in a web view.
     */
    private void addPromoVideoToView() {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extras_url_string", mPreviewContentUrl);
        bundle.putBoolean("should_show_share_btn", false);
        bundle.putBoolean("should_show_open_browser_btn", false);
        bundle.putBoolean("can_change_title", false);
        webViewFragment.setArguments(bundle);
        // Replaces whatever is in video_view with the web view fragment showing the preview URL.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_view, webViewFragment).commit();
    }

    /**
     * Downloads the image at the url into the share bitmap.
     *
     * @param imageUrl the image url.
     * @param callback the boolean callback: true success; false failed.
     */
    private void convertShareImageToBitmap(@NonNull String imageUrl, @NonNull Callback callback) {
        // The network read runs on a new thread because Android forbids network I/O on the main
        // thread; the success result is posted back through runOnUiThread.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    mImageShareBitmap = BitmapFactory.decodeStream(input);
                }
                // decodeStream returns null for data it cannot decode, which counts as failure.
                final boolean decoded = mImageShareBitmap != null;
                runOnUiThread(() -> callback.onRequestComplete(decoded));
            } catch (Exception e) {
                callback.onRequestComplete(false);
            } finally {
                // The connection is closed on both success and failure.
                if (connection != null) connection.disconnect();
            }
        }).start();
    }

    /**
     * Displays the promo image.
     */
    private void addPromoImageToView() {
        if (mImageView == null) return;
        // Loads the preview URL, showing the placeholder drawable until it is ready.
        UIUtil.setImageView(this, mPreviewContentUrl, R.drawable.ixsaren_image_placeholder, mImageView);
    }

    /**
     * Sets the social network button visibility.
     */
    private void toggleSocialBtnVisibility(@NonNull View button, @NonNull String packageName) {
        // Visibility depends only on whether the given package is installed.
        if (Util.isThirdPartyAppInstalled(this, packageName)) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /*********************************************
     * Stops listening to Share Receivers
     *********************************************/
    @Override
    public void onDestroy() {
        // Unregisters the last share receiver before the activity is torn down.
        unsubForSessionShareUpdates();
        super.onDestroy();
    }

    private void unsubForSessionShareUpdates(){
        // Exceptions are ignored, so calling this when no receiver is registered, or when the
        // field is still null, has no effect.
        try {
            unregisterReceiver(mContentShareReceiver);
        } catch(Exception e) {}
    }
}
