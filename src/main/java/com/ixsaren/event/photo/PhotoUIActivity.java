/*
 * Full-screen host for PhotoUIFragment, which shows an image in one of several modes. Each static
 * builder creates an Intent carrying a PHOTO_TYPE extra, which names a PhotoUIFragment.PhotoType
 * constant, plus the keys that mode needs. onCreate initializes the Kaltura player and hides the
 * toolbar. On first creation only, it installs the fragment with the intent extras as its
 * arguments, so the builders and the fragment share the key strings declared below.
 */
package com.ixsaren.event.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kaltura.tvplayer.KalturaOvpPlayer;
import com.ixsaren.Constants;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.models.Note;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;

public class PhotoUIActivity extends BoostActivity {
    // **************
    // Intent builder
    @NonNull public static final String PHOTO_TYPE = "photo_type";
    /**
     * Keys for the intent extras. initUI hands the whole extras bundle to the fragment, so these
     * are also the names of its arguments.
     */
    @NonNull public static final String IMAGE_PATH = "image_path";
    @NonNull public static final String EVENT_ID = "event_id";

    /**
     * Not every mode sets every key. Only the private and PicNote builders set FILE_ID, and the
     * private, outreach, PicNote and chatroom builders set no EVENT_ID.
     */
    @NonNull public static final String FILE_ID = "file_id";
    @NonNull public static final String AUTHOR_NAME = "author_name";
    @NonNull public static final String AUTHOR_PIC = "author_pic";
    @NonNull public static final String SHARE_TEXT = "share_text";
    @NonNull public static final String EXHIBITOR_SLIDE_ID = "exhibitor_slide_id";
    @NonNull public static final String PHOTO_MESSAGE_ID = "photo_message_id";
    @NonNull public static final String TOPIC_ID = "topic_id";
    @NonNull public static final String IS_SUB_MESSAGE = "is_sub_message";
    @NonNull public static final String SLIDE_ID = "slide_id";
    @NonNull public static final String OUTREACH_CAMPAIGN_THREAD_ID = "outreach_campaign_thread_id";
    @NonNull public static final String VIRAL_SHARING_TYPE = "viral_sharing_type";
    @NonNull public static final String IS_FROM_BTN_PRESS = "is_from_btn_press";
    @NonNull public static final String PIC_NOTE_LOCAL_ID = "pic_note_local_id";

    /**
     * Uses the BASIC type like buildForBasic but identifies the image by FILE_ID; it sets no event
     * ID, author or share text.
     */
    @NonNull
    public static Intent buildForPrivate(
            @NonNull  Context context,
            @NonNull  String imagePath,
            @NonNull String fileId
    ) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.BASIC.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(FILE_ID, fileId);
        return intent;
    }

    /**
     * The three shorter buildForBasic overloads all delegate to the six-argument one, filling any
     * missing author name, author picture or share text with an empty string.
     */
    @NonNull
    public static Intent buildForBasic(
            @NonNull Context context,
            @NonNull String imagePath,
            @Nullable String eventID) {
        return buildForBasic(context, imagePath, "", "", "", eventID);
    }

    @NonNull
    public static Intent buildForBasic(
            @NonNull Context context,
            @NonNull String imagePath,
            @NonNull String shareText,
            @Nullable String eventID) {
        return buildForBasic(context, imagePath, "", "", shareText, eventID);
    }

    @NonNull
    public static Intent buildForBasic(
            @NonNull  Context context,
            @NonNull  String imagePath,
            @NonNull String authorName,
            @NonNull String authorPic,
            @Nullable String eventID) {
        return buildForBasic(context, imagePath, authorName, authorPic, "", eventID);
    }

    /**
     * eventID may be null and is stored as given, so the EVENT_ID key is present but holds null.
     */
    @NonNull
    public static Intent buildForBasic(
            @NonNull  Context context,
            @NonNull  String imagePath,
            @NonNull String authorName,
            @NonNull String authorPic,
            @NonNull String shareText,
            @Nullable String eventID) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.BASIC.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(AUTHOR_NAME, authorName);
        intent.putExtra(AUTHOR_PIC, authorPic);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    /**
     * The promotion form, exhibitor and artifact builders differ only in PHOTO_TYPE, plus
     * EXHIBITOR_SLIDE_ID for the exhibitor mode.
     */
    @NonNull
    public static Intent buildForExhibitorPromotionForm(
            @NonNull Context context,
            @NonNull String imagePath,
            @Nullable String eventID) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.EXHIBITOR_PROMOTION_FORM.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @NonNull
    public static Intent buildForExhibitor(
            @NonNull Context context,
            @NonNull String imagePath,
            @NonNull String exhibitorSlideID,
            @Nullable String eventID) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.Exhibitor.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(EXHIBITOR_SLIDE_ID, exhibitorSlideID);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @NonNull
    public static Intent buildForArtifact(
            @NonNull Context context,
            @NonNull String imagePath,
            @Nullable String eventID) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.Artifact.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    /**
     * EBB mode also carries the photo message and topic IDs; isSubMessage is stored as a boolean
     * extra.
     */
    @NonNull
    public static Intent buildForEbb(
            @NonNull  Context context,
            @NonNull String eventID,
            @NonNull  String imagePath,
            @NonNull String photoMessageID,
            @NonNull String topicID,
            boolean isSubMessage) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.EBB.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(PHOTO_MESSAGE_ID, photoMessageID);
        intent.putExtra(TOPIC_ID, topicID);
        intent.putExtra(IS_SUB_MESSAGE, isSubMessage);
        return intent;
    }

    @NonNull
    public static Intent buildForSlide(
            @NonNull  Context context,
            @NonNull  String eventID,
            @NonNull  String imagePath,
            @NonNull  String slideID) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.SLIDE.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(SLIDE_ID, slideID);
        return intent;
    }

    @NonNull
    public static Intent buildForOutreachCampaign(
            @NonNull  Context context,
            @NonNull String imagePath,
            @NonNull String outreachCampaignThreadId) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.ExhibitorOutreachCampaign.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(OUTREACH_CAMPAIGN_THREAD_ID, outreachCampaignThreadId);
        return intent;
    }

    /**
     * The coachmark type is stored as its enum name, so whoever reads it must parse it with that
     * enum's valueOf; isFromBtnPress goes in as a boolean.
     */
    @NonNull
    public static Intent buildForViralSharing(
            @NonNull  Context context,
            @NonNull String eventID,
            @NonNull  String imagePath,
            @NonNull String shareText,
            @NonNull ImageSharingCoachmarkViewModel.Type type,
            boolean isFromBtnPress) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.ViralSharing.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(VIRAL_SHARING_TYPE, type.name());
        intent.putExtra(IS_FROM_BTN_PRESS, isFromBtnPress);
        return intent;
    }

    /**
     * Carries no IMAGE_PATH. The picture is identified by the note's image ID in FILE_ID and its
     * local ID in PIC_NOTE_LOCAL_ID.
     */
    @NonNull
    public static Intent buildForPicNote(
            @NonNull  Context context,
            @NonNull Note note) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.PicNote.name());
        intent.putExtra(FILE_ID, note.getNoteImageId());
        intent.putExtra(PIC_NOTE_LOCAL_ID, note.getLocalId());
        return intent;
    }

    @NonNull
    public static Intent buildForExhibitorChatroomWelcome(
            @NonNull  Context context,
            @NonNull String imagePath) {
        Intent intent = new Intent(context, PhotoUIActivity.class);
        intent.putExtra(PHOTO_TYPE, PhotoUIFragment.PhotoType.ExhibitorChatroomWelcome.name());
        intent.putExtra(IMAGE_PATH, imagePath);
        return intent;
    }

    /**
     * The whole extras bundle becomes the fragment's arguments, so any key a builder adds reaches
     * the fragment without changes here. replace removes whatever fragment is already in the
     * container.
     */
    private void initUI() {
        Fragment fragment = new PhotoUIFragment();
        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.__container, fragment)
                .commit();
    }

    // **************
    // Activity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player is initialized on every creation, including recreation, and before the
        // fragment is added.
        KalturaOvpPlayer.initialize(this, Constants.getKalturaPartnerID(), Constants.getKalturaBaseUrl());
        hideToolbar();
        // After recreation the fragment manager restores the earlier fragment from saved state, so
        // a new one is created only on first launch; creating it again would discard the restored
        // fragment.
        if (savedInstanceState == null) {
            initUI();
        }
    }
}
