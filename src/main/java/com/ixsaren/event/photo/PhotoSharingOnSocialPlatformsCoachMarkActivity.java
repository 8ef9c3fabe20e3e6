/*
 * Shows a prompt after a photo is saved or a social activity is posted, offering to share an image
 * or a text message to installed social apps for one event. Callers get the launching Intent from
 * a build overload. An overload returns null when required data is missing or the user has opted
 * out for that event. onCreate then reads the extras in initData and wires the buttons in initUI.
 * The Type chosen at build time decides the titles, which buttons show, whether sharing goes
 * through sharePhotoOnSocialPlatform (image) or SharingUtil.shareText (text), and which tracking
 * events fire. A ContentShareReceiver kept in a field is unregistered before it is replaced and
 * again in onDestroy.
 */
package com.ixsaren.event.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.ContentShareReceiver;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.SharingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoSharingOnSocialPlatformsCoachMarkActivity extends BoostActivity {

    /**
     * Selects the screen variant. Its constant name travels in the SHARING_TYPE extra and is
     * parsed back with valueOf, so the names written by build and read by initData must match
     * exactly.
     */
    public enum Type {
        PhotoSharing,
        SocialActivitySharing,
        SocialActivityPhotoSharing,
    }

    /**
     * Extra keys shared by the build overloads and initData; initData reads each value back with
     * an empty-string default.
     */
    @NonNull private static final String FILENAME = "filename";
    @NonNull private static final String EVENT_ID = "eventID";
    @NonNull private static final String SHARE_TEXT = "share_text";
    @NonNull private static final String HANGOUT_NAME = "hangout_name";
    @NonNull private static final String SHARING_TYPE = "sharing_type";

    /**
     * Stays PhotoSharing only when the intent has no SHARING_TYPE extra; every build overload
     * writes one.
     */
    @NonNull private Type mType = Type.PhotoSharing;
    @NonNull private String mEventID = "";
    @NonNull private String mShareText = "";
    @Nullable private String mFileName = "";
    /**
     * Only the six-argument build overload sets this; it is used solely to compose the
     * SocialActivityPhotoSharing caption.
     */
    @NonNull private String mHangoutName = "";

    private View mBtnLinkedin;
    private View mBtnFacebook;
    private View mBtnTwitter;
    private View mBtnInstagram;
    private View mBtnOther;
    private View mBtnNoThanks;
    private View mDontAskComponent;
    private CheckBox mDontAskCb;
    private TextView mTvCoachmarkTitle, mTvCoachmarkSubTitle;
    /**
     * Receives the result of the current share. A new one is made for every photo share, one is
     * made once for hangout sharing, and the current one is unregistered in onDestroy.
     */
    private ContentShareReceiver mContentShareReceiver;

    /**
     * Photo variant. Returns null, so no screen is shown, when the file name or event ID is empty
     * or the user ticked the photo opt-out for this event; callers must handle null.
     */
    @Nullable
    static public Intent build(@NonNull Context context,
                               @NonNull String filename,
                               @NonNull String shareText,
                               @NonNull String eventID,
                               @NonNull Type type) {
        if (filename.isEmpty() || eventID.isEmpty() || EventUtil.getDontAskSharePhotoAgain(eventID)) return null;

        Intent intent = new Intent(context, PhotoSharingOnSocialPlatformsCoachMarkActivity.class);
        intent.putExtra(FILENAME, filename);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(SHARING_TYPE, type.name());
        return intent;
    }

    /**
     * Text-only variant without a file name. It checks the hangout opt-out flag instead of the
     * photo one, which is the flag the No thanks button sets for SocialActivitySharing.
     */
    @Nullable
    static public Intent build(@NonNull Context context,
                               @NonNull String shareText,
                               @NonNull String eventID,
                               @NonNull Type type) {
        if (eventID.isEmpty() || EventUtil.getDontAskShareHangoutAgain(eventID)) return null;

        Intent intent = new Intent(context, PhotoSharingOnSocialPlatformsCoachMarkActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(SHARING_TYPE, type.name());
        return intent;
    }

    /**
     * Same checks as the first photo overload, plus HANGOUT_NAME, which lets
     * getShareTextForSocialActivityPhotoSharing build a caption naming the social activity.
     */
    @Nullable
    static public Intent build(@NonNull Context context,
                               @NonNull String filename,
                               @NonNull String shareText,
                               @NonNull String eventID,
                               @NonNull String hangoutName,
                               @NonNull Type type) {
        if (filename.isEmpty() || eventID.isEmpty() || EventUtil.getDontAskSharePhotoAgain(eventID)) return null;

        Intent intent = new Intent(context, PhotoSharingOnSocialPlatformsCoachMarkActivity.class);
        intent.putExtra(FILENAME, filename);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(HANGOUT_NAME, hangoutName);
        intent.putExtra(SHARING_TYPE, type.name());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_sharing_social_platform_coach_mark);
        // initData must run before initUI because initUI reads mType and the IDs. With invalid
        // extras the activity closes before any view is wired.
        if (!initData()) {
            finish();
            return;
        }
        initUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the two social activity variants report a screen view; PhotoSharing has no case and
        // tracks nothing here.
        switch (mType) {
            case SocialActivitySharing:
                Tracking.trackScreenView("Social Activity Post Success View");
                break;
            case SocialActivityPhotoSharing:
                Tracking.trackScreenView("Social Activity Photo Saving Success View");
                break;
        }
    }

    private boolean initData() {
        Intent intent = getIntent();
        // safeGet turns a missing extra into an empty string, so none of these fields is null
        // after this point.
        mFileName = ParsingUtil.safeGet(intent.getStringExtra(FILENAME), "");
        mEventID = ParsingUtil.safeGet(intent.getStringExtra(EVENT_ID), "");
        mShareText = ParsingUtil.safeGet(intent.getStringExtra(SHARE_TEXT), "");
        mHangoutName = ParsingUtil.safeGet(intent.getStringExtra(HANGOUT_NAME), "");

        if (intent.hasExtra(SHARING_TYPE)) {
            // valueOf throws if the string is not an exact constant name, so only names produced
            // by Type.name() are accepted.
            mType = Type.valueOf(intent.getStringExtra(SHARING_TYPE));
        }

        // Photo variants need both a file and an event. SocialActivitySharing is accepted with no
        // further checks.
        if (mType == Type.PhotoSharing || mType == Type.SocialActivityPhotoSharing) {
            return (!mFileName.isEmpty() && !mEventID.isEmpty());
        }

        return true;
    }

    private void initUI() {
        mBtnLinkedin = findViewById(R.id.btn_linkedin_sharing);
        mBtnFacebook = findViewById(R.id.btn_facebook_sharing);
        mBtnTwitter = findViewById(R.id.btn_twitter_sharing);
        mBtnInstagram = findViewById(R.id.btn_instagram_sharing);
        mBtnOther = findViewById(R.id.btn_other_sharing);
        mBtnNoThanks = findViewById(R.id.btn_no_thanks);
        mDontAskComponent = findViewById(R.id.dont_ask_me_again_component);
        mDontAskCb = (CheckBox) findViewById(R.id.dont_ask_me_again_checkbox);
        mTvCoachmarkTitle = (TextView) findViewById(R.id.sharing_title);
        mTvCoachmarkSubTitle = (TextView) findViewById(R.id.sharing_subtitle);

        // Each case sets the header texts and the page title. The LinkedIn visibility set here is
        // then overridden by toggleSocialBtnVisibility below, which hides LinkedIn for
        // PhotoSharing and otherwise shows it only when the app is installed.
        switch (mType) {
            case PhotoSharing:
                // sharing photo in tab
                mBtnLinkedin.setVisibility(View.GONE);
                mTvCoachmarkTitle.setText(R.string.your_photo_was_uploaded);
                mTvCoachmarkSubTitle.setText(R.string.share_your_joy_on);
                setPageTitle(getString(R.string.generic_photoSaved));
                break;

            case SocialActivitySharing:
                // sharing hangout
                mBtnLinkedin.setVisibility(View.VISIBLE);
                mTvCoachmarkTitle.setText(R.string.social_activity_created);
                mTvCoachmarkSubTitle.setText(R.string.encourage_others_to_join_by_sharing_on);
                setPageTitle(getString(R.string.ebb_hangout_shareYourMeetup));
                break;

            case SocialActivityPhotoSharing:
                // sharing photo in social activity
                mBtnLinkedin.setVisibility(View.VISIBLE);
                mTvCoachmarkTitle.setText(R.string.your_photo_was_saved);
                mTvCoachmarkSubTitle.setText(R.string.share_on);
                setPageTitle(getString(R.string.generic_photoSaved));
                break;
        }

        // Hides each platform button whose app is not installed. The Other button is not toggled
        // and keeps its layout visibility.
        toggleSocialBtnVisibility(mBtnLinkedin, "com.linkedin.android");
        toggleSocialBtnVisibility(mBtnFacebook, "com.facebook.katana");
        toggleSocialBtnVisibility(mBtnTwitter, "com.twitter.android");
        toggleSocialBtnVisibility(mBtnInstagram, "com.instagram.android");

        mBtnNoThanks.setOnClickListener(v -> {
            // The opt-out is saved only when the box is ticked and only from this button. Both
            // photo variants share one per-event flag and the hangout variant uses another; each
            // is the flag its build overload checks.
            if (mDontAskCb.isChecked()) {
                switch (mType) {
                    case PhotoSharing:
                        EventUtil.setDontAskSharePhotoAgain(mEventID, true);
                        break;
                    case SocialActivityPhotoSharing:
                        EventUtil.setDontAskSharePhotoAgain(mEventID, true);
                        break;
                    case SocialActivitySharing:
                        EventUtil.setDontAskShareHangoutAgain(mEventID, true);
                        break;
                }
            }
            finish();
        });

        // For SocialActivityPhotoSharing the caption is rebuilt from the stored event detail. The
        // listeners read mShareText when clicked, so they always use the rebuilt text.
        switch (mType) {
            case PhotoSharing:
                setupOnclickListenerForPhotoSharing();
                break;
            case SocialActivityPhotoSharing:
                mShareText = getShareTextForSocialActivityPhotoSharing();
                setupOnclickListenerForPhotoSharing();
                break;
            case SocialActivitySharing:
                setupOnClickListenerForHangoutSharing();
                break;
        }

        // Tapping anywhere on the row flips the checkbox, so the user need not hit the box itself.
        mDontAskComponent.setOnClickListener(v -> { mDontAskCb.setChecked(!mDontAskCb.isChecked()); });
    }

    /**
     * Picks the caption in this order: hangout name with hashtag, then hangout name with event
     * title, then a generic message. Example: hangout "Morning Run", empty formatted hashtag and
     * title "Summit" give the message built from "Morning Run" and "Summit". An empty hangout name
     * always gives the generic text.
     */
    @NonNull
    private String getShareTextForSocialActivityPhotoSharing() {
        // Reads the locally stored event detail JSON. A missing "info" map, "hashtag" or "title"
        // falls back to an empty value.
        Map<String, Object> eventDetailMap = JSONUtil.mapFromJson(EventDetailDAO.getInstance().getEventDetail(mEventID));
        Map<String, Object> storedEventDetail = ParsingUtil.safeGetMap(eventDetailMap, "info", new HashMap<>());
        String hashtag = ParsingUtil.safeGetStr(storedEventDetail, "hashtag", "");
        String eventTitle = ParsingUtil.safeGetStr(storedEventDetail, "title", "");

        // The hashtag is formatted before the emptiness test, so the choice depends on the
        // formatted value.
        hashtag = SharingUtil.formatHashtagResponse(hashtag);
        if (!mHangoutName.isEmpty() && !hashtag.isEmpty()) {
            return getString(R.string.social_activity_photo_share_text_msg, mHangoutName, hashtag);
        }
        if (!mHangoutName.isEmpty() && !eventTitle.isEmpty()) {
            return getString(R.string.social_activity_photo_share_text_msg, mHangoutName, eventTitle);
        }

        return getString(R.string.image_shared_via_ixsaren);
    }

    /**
     * Each platform button shares the image, then logs an event whose name and tracker depend on
     * whether the photo came from a social activity or the photo tab. The Other button shares
     * without logging.
     */
    private void setupOnclickListenerForPhotoSharing() {
        mBtnLinkedin.setOnClickListener(view -> {
            sharePhotoOnSocialPlatform("com.linkedin.android");
            switch (mType) {
                case SocialActivityPhotoSharing:
                    Tracking.GATrackEbb("click_share_linkedin_after_save_photo", mEventID);
                    break;
                case PhotoSharing:
                    Tracking.GATrackPhoto("click_share_linkedin_after_post", mEventID);
                    break;
            }
        });

        mBtnFacebook.setOnClickListener(view -> {
            sharePhotoOnSocialPlatform("com.facebook.katana");
            switch (mType) {
                case SocialActivityPhotoSharing:
                    Tracking.GATrackEbb("click_share_facebook_after_save_photo", mEventID);
                    break;
                case PhotoSharing:
                    Tracking.GATrackPhoto("click_share_facebook_after_post", mEventID);
                    break;
            }
        });

        mBtnTwitter.setOnClickListener(view -> {
            sharePhotoOnSocialPlatform("com.twitter.android");
            switch (mType) {
                case SocialActivityPhotoSharing:
                    Tracking.GATrackEbb("click_share_twitter_after_save_photo", mEventID);
                    break;
                case PhotoSharing:
                    Tracking.GATrackPhoto("click_share_twitter_after_post", mEventID);
                    break;
            }

        });

        mBtnInstagram.setOnClickListener(view -> {
            sharePhotoOnSocialPlatform("com.instagram.android");
            switch (mType) {
                case SocialActivityPhotoSharing:
                    Tracking.GATrackEbb("click_share_instagram_after_save_photo", mEventID);
                    break;
                case PhotoSharing:
                    Tracking.GATrackPhoto("click_share_instagram_after_post", mEventID);
                    break;
            }
        });

        mBtnOther.setOnClickListener(v -> {
            sharePhotoOnSocialPlatform(null);
        });
    }

    /**
     * One receiver tagged MEETUP is created here and reused for every text share on this screen,
     * unlike the photo path, which makes a new one per share.
     */
    private void setupOnClickListenerForHangoutSharing() {
        mContentShareReceiver = new ContentShareReceiver(mEventID, ShareTrackingTask.Source.MEETUP);
        mBtnLinkedin.setOnClickListener(view -> {
            SharingUtil.shareText(this, mShareText, "com.linkedin.android", mContentShareReceiver);
            Tracking.GATrackEbb("click_share_linkedin_after_post_activity", mEventID);
        });

        mBtnFacebook.setOnClickListener(view -> {
            SharingUtil.shareText(this, mShareText, "com.facebook.katana", mContentShareReceiver);
            Tracking.GATrackEbb("click_share_facebook_after_post_activity", mEventID);
        });

        mBtnTwitter.setOnClickListener(view -> {
            SharingUtil.shareText(this, mShareText, "com.twitter.android", mContentShareReceiver);
            Tracking.GATrackEbb("click_share_twitter_after_post_activity", mEventID);
        });

        mBtnInstagram.setOnClickListener(view -> {
            SharingUtil.shareText(this, mShareText, "com.instagram.android", mContentShareReceiver);
            Tracking.GATrackEbb("click_share_instagram_after_post_activity", mEventID);
        });

        mBtnOther.setOnClickListener(view -> {
            // A null package leaves the choice of target app to SharingUtil; this button logs no
            // event.
            SharingUtil.shareText(this, mShareText, null, mContentShareReceiver);
        });
    }

    /**
     * Returns without doing anything when the file name does not resolve to a Uri, so any earlier
     * receiver stays registered.
     */
    private void sharePhotoOnSocialPlatform(@Nullable String packageName) {
        Uri uri = SharingUtil.getUriFromFileName(this, mFileName);

        if (uri == null) return;

        // The previous share's receiver is unregistered before the field takes the new one.
        unSubForContentShareReceiver();
        mContentShareReceiver = new ContentShareReceiver(mEventID, ShareTrackingTask.Source.PHOTO);

        // For Twitter, the organizers' Twitter accounts are added to the caption first. The null
        // check sends the Other button, which passes null, to the plain branch.
        if (packageName != null && packageName.contains("twitter")) {
            ShareTrackingTask.Platform platform = ShareTrackingTask.Platform.TWITTER;
            List<Map<String, Object>> organizerTwitterAccounts = SharingUtil.getOrganizerSocialAccounts(mEventID, platform);
            String shareText = SharingUtil.addOrganziersAccountsToCaption(mShareText, platform, organizerTwitterAccounts);
            SharingUtil.shareImageByUri(
                this,
                uri,
                SharingUtil.getShareMessageText(this, mEventID, shareText),
                packageName,
                mContentShareReceiver);
        } else {
            SharingUtil.shareImageByUri(
                this,
                uri,
                SharingUtil.getShareMessageText(this, mEventID, mShareText),
                packageName,
                mContentShareReceiver);
        }
    }

    /**
     * Sets the final visibility of one platform button. LinkedIn is always hidden for
     * PhotoSharing; in every other case visibility depends only on whether the package is
     * installed.
     */
    private void toggleSocialBtnVisibility(
            @NonNull View button,
            @NonNull String packageName) {
        if (mType == Type.PhotoSharing && button == mBtnLinkedin) {
            button.setVisibility(View.GONE);
        } else if (Util.isThirdPartyAppInstalled(this, packageName)) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the last share receiver when the screen is destroyed.
        unSubForContentShareReceiver();
        super.onDestroy();
    }

    /**
     * Any exception from unregisterReceiver is swallowed. This lets the method run when no
     * receiver was ever set or one was already removed, which sharePhotoOnSocialPlatform relies on
     * before its first share.
     */
    private void unSubForContentShareReceiver() {
        try {
            unregisterReceiver(mContentShareReceiver);
        } catch (Exception ignored) {}
    }
}
