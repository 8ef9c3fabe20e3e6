package com.ixsaren.bulletin_board.fragments;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agora.activities.AgoraMeetupCallActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.agora.service.AgoraService;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.containers.Messages;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.network.AgoraMeetup;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.R;
import com.ixsaren.event.photo.network.KalturaVideoUploader;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.message.util.LibUtil;
import com.ixsaren.model.FileCache;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.MediaUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PermissionsUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.internal.EncryptionConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TopicMessagesViewFragment extends Fragment implements TopicUIFragment,
        MessageListAdapter.ListInteractionHandler, MessageListAdapter.ThreadInteractionHandler,
        MessageListAdapter.JobPostInteractionHandler, MessageListAdapter.HangoutInteractionHandler,
        MessageListAdapter.BasicMessageInteractionHandler,
        PopupAttendeeListAdapter.UIInteractionHandler, MessageListAdapter.RideShareInteractionHandler,
        JobPostInterestPopup.CallbackHandler, MessageListAdapter.SelfIntroInteractionHandler,
        MessageListAdapter.NormalTopicHeaderInteractionHandler, MessageListAdapter.ExhibitorPromotionDetailsHandler,
        MessageListAdapter.SessionQAMsgHandler, MessageListAdapter.TopicSuggestedMeetupMsgHandler,
        AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
        DuringCallEventHandler, MessageListAdapter.EbbPollHandler, EbbPollsBottomSheet.EbbPollBottomSheetHandler,
        IxsarenBottomSheet.IxsarenBottomSheetHandler {
    private static final List<String> EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS = List.of("jobposting", "job_candidate");

    public interface Handler {
        void onTopicUpdated(@NonNull Topic topic);
    }

    private @Nullable TopicMessagesViewFragment.Handler mHandler = null;
    enum ScrollType {
        TOP,
        BOTTOM,
        BOTTOM_SMOOTH,
        SPECIFIC_MSG,
        NONE
    }

    private boolean mInitialDBLoadingDone = false;
    private @NonNull String mEventID = "";
    private @NonNull Topic mTopic = new Topic();
    private @Nullable TopicMessage mThread = null;
    private @NonNull Messages mMessages = new Messages();
    private @NonNull Interactions mInteractions = new Interactions();
    public enum LoadMoreType {
        LoadMoreFromTop,
        LoadMoreFromBottom
    }
    private  @NonNull TopicMessagesViewFragment.LoadMoreType mLoadMoreType = TopicMessagesViewFragment.LoadMoreType.LoadMoreFromTop;
    private boolean mShowingExpandedBanner = false;

    private @NonNull List<MessageListAdapterItem> mItems = new ArrayList<>();
    private @NonNull String mMsgIDForAutoScrolling = "";
    private int mPosForAutoScrolling = -1;
    private @NonNull Map<String, TopicMessage> mIdToVideoMessageWithSendingStatus = new HashMap<>();
    private AtomicBoolean localVideoSaveFinished = new AtomicBoolean(); // this is for saving the original video file to local path after camcoder record finished
    private AtomicBoolean localVideoKalturaUploadFinished = new AtomicBoolean();
    private int mPosUnreadMessageTop = -1;
    private @Nullable AddMeetupIntoPhoneCalendarService mMeetupAddToCalendarService = null;


    private void sendVideoMessage(@NonNull TopicMessage messageToBeSent) {
        Context context = getContext();
        if (context == null) { return; }
        ToastUtil.showLongToast(context, R.string.ebb_videoMessage_uploading);
        new KalturaVideoUploader(mEventID, messageToBeSent.getVideoFilePath(), FileCache.getInstance(context), new KalturaVideoUploader.Handler() {
            @Override
            public void onSuccess(@NonNull KalturaVideoUploader kalturaVideoUploader) {
                startVideoUploadProgressTimer(messageToBeSent);
                messageToBeSent.setKalturaVideoUploadToken(kalturaVideoUploader.getUploadToken());
                messageToBeSent.send(getContext(), mEventID, mTopic, true, new TopicMessage.SendCallback() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        if (mHandler != null) { mHandler.onTopicUpdated(mTopic); }
                        reloadAdapter();
                        mIdToVideoMessageWithSendingStatus.put(messageToBeSent.getID(), messageToBeSent);

                        // Update topic data in bundle
                        Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
                        args.putString("topic_serialized", mTopic.serialize());

                        // Can delete the video file now
                        localVideoKalturaUploadFinished.set(true);
                        deleteLocalVideoFileIfAppropriate(messageToBeSent.getVideoFilePath());
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMsg, @Nullable Map<String, Object> response) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> reloadAdapter());
                        }
                        KalturaVideoUploader.Companion.informBackendKalturaUploadFailed(mEventID, kalturaVideoUploader.getUploadToken());

                        // Local video saving won't finish
                        localVideoSaveFinished.set(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull KalturaVideoUploader kalturaVideoUploader) {
                // Send msg marked as failed, record it into the message database by replace
                messageToBeSent.setIsFailedSending();
                messageToBeSent.save();

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> reloadAdapter());
                }

                // If Kaltura upload is already posted token, inform backend
                if (!kalturaVideoUploader.getUploadToken().isEmpty()) {
                    KalturaVideoUploader.Companion.informBackendKalturaUploadFailed(mEventID, kalturaVideoUploader.getUploadToken());
                }

                // Local video saving won't finish
                localVideoSaveFinished.set(false);
            }
        });
    }

    private void deleteLocalVideoFileIfAppropriate(@NonNull String videoFilePath) {
        if (localVideoSaveFinished.get() && localVideoKalturaUploadFinished.get()) {
            new Thread(() -> {
                FilesUtil.INSTANCE.deleteFile(videoFilePath);
                localVideoSaveFinished.set(false);
                localVideoKalturaUploadFinished.set(false);
            }).start();
        }
    }

    /**
     * If media paths from Gallery or media paths from camera result, yet saving is not allowed by
     * user, let's pop the permission request to allowing app save media image/video to local disk
     */
    private void showPermissionDeniedWarningIfNecessary(@NonNull List<String> mediaPaths, boolean isVideo, @NonNull PhotoPickerActivity.MediaSource mediaSource) {
        if (mediaPaths.isEmpty()) {
            localVideoSaveFinished.set(isVideo);
            return; // Safe guard
        }
        Context context = getContext();
        FragmentActivity activity = getActivity();
        if (context == null || activity == null) {
            // Set local saving to true, as no need to wait for saving here
            if (isVideo) {
                localVideoSaveFinished.set(isVideo);
                deleteLocalVideoFileIfAppropriate(mediaPaths.get(0));
            }
            return;
        }
        // Media picked from Gallery is not saved again
        if (mediaSource != PhotoPickerActivity.MediaSource.GALLERY &&
                !EventUtil.getHaveConfirmedUserDoesNotWantMediaAutosave() &&
                // Only older Android versions need the write permission
                !PermissionsUtil.INSTANCE.isWritePermissionGranted(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Mark the status as confirmed user does not want the auto media save behavior
            EventUtil.setHaveConfirmedUserDoesNotWantMediaAutosave(true);

            // User denied asking, let's provide a dialog to ask him or her one more time
            PermissionsUtil permissionsUtil = PermissionsUtil.INSTANCE;
            String mediaTypeString = isVideo ? getString(R.string.photoGallery_autoSaveVideoPermissionDialog_title) : getString(R.string.photoGallery_autoSavePhotoPermissionDialog_title);
            permissionsUtil.showYouDeniedPermissionDialog(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.generic_filesAndMedia),
                    getString(R.string.generic_savingToLocalStorage),
                    mediaTypeString, false,
                    new PermissionsUtil.YouDeniedPermissionsCallback() {
                        @Override
                        public void onCancelClicked() {
                            Context context = getContext();
                            if (context == null || !permissionsUtil.isWritePermissionGranted(context)) { return; }

                            if (!isVideo) {
                                List<File> mediaFiles = new ArrayList<>();
                                for (String path : mediaPaths) {
                                    mediaFiles.add(new File(path));
                                }
                                new Thread(() -> MediaUtil.INSTANCE.saveCameraPhotoToDevice(context, mediaFiles)).start();
                            } else {
                                new Thread(() -> {
                                    MediaUtil.INSTANCE.saveCameraVideoToDevice(context, new File(mediaPaths.get(0)));
                                    localVideoSaveFinished.set(true);
                                    deleteLocalVideoFileIfAppropriate(mediaPaths.get(0));
                                }).start();
                            }
                        }

                        @Override
                        public void onGoToSettingsClicked() {
                            // Nothing to do
                        }
                    }
            );
        } else if (isVideo) {
            // Set local saving to true, as no need to wait for saving here
            localVideoSaveFinished.set(isVideo);
            deleteLocalVideoFileIfAppropriate(mediaPaths.get(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 16 is handled even when the result is not OK
        if (resultCode != Activity.RESULT_OK && requestCode != 16) { return; }
        boolean fileShouldBeSavedTmp = true;
        switch (requestCode) {
            case 10:
            case 11:
                if (data == null) {
                    return;
                }

                List<String> mediaPaths = JSONUtil.stringListFromJson(data.getStringExtra("media_path"));
                if (mediaPaths == null || mediaPaths.isEmpty()) {
                    BoostActivity.broadcastUpdate(getString(R.string.pic_not_selected), BoostActivity.UpdateType.Warning);
                    return;
                }

                boolean isVideo = data.getBooleanExtra("is_video", false);
                String mediaSourceExtra = ParsingUtil.safeGet(data.getStringExtra("media_source"), PhotoPickerActivity.MediaSource.GALLERY.name());
                PhotoPickerActivity.MediaSource mediaSource = PhotoPickerActivity.MediaSource.valueOf(mediaSourceExtra);

                showPermissionDeniedWarningIfNecessary(mediaPaths, isVideo, mediaSource);

                if (!isVideo) { // Photo
                    if (requestCode == 11) {
                        fileShouldBeSavedTmp = false;
                    }
                    preparePictureMessage(mediaPaths, data, fileShouldBeSavedTmp);
                } else { // Video
                    prepareVideoMessage(mediaPaths, data);
                }
                toggleReplyingToComponent(null);
                break;
            case 12:
                mInteractions.reload(mTopic, mThread);
                reloadAdapter();

                if (data.hasExtra("deleted_thread")) {
                    TopicMessage message = new TopicMessage();
                    message.deserialize(data.getStringExtra("deleted_thread"));
                    deleteMessage(message, true);
                }

                if (data.hasExtra("updated_thread")) {
                    TopicMessage message = new TopicMessage();
                    message.deserialize(data.getStringExtra("updated_thread"));
                    editThreadMessage(message);
                }
                break;
            case 13:
                List<String> chosenAttendees = JSONUtil.stringListFromJson(ParsingUtil.safeGet(data.getStringExtra("result_selected_people_list"), ""));
                if (chosenAttendees == null || chosenAttendees.isEmpty()) { return; }
                if (mThread == null) { return; }
                // Call API to invite
                sendThreadInvitation(chosenAttendees, mThread);
                if (mTopic.getIsSpeakerMeetup()) {
                    Tracking.GATrackWithCustomCategory("details", "speaker_meetups_invite_send", mEventID);
                }
                break;
            case 14:
                chosenAttendees = JSONUtil.stringListFromJson(ParsingUtil.safeGet(data.getStringExtra("result_selected_people_list"), ""));
                if (chosenAttendees == null || chosenAttendees.isEmpty()) { return; }
                sendTopicInvitation(chosenAttendees); // Call API to invite
                break;
            case 15:
                if (mThread == null) { return; }
                if (!data.hasExtra("selected_emoji")) { return; }
                Emoji emoji = new Emoji();
                emoji.deserialize(JSONUtil.mapFromJson(data.getStringExtra("selected_emoji")));
                if (getThreadInteractionMyselfStatus("emoji_" + emoji.getSlug())) {
                    return;
                }
                performInteraction(mThread, "emoji_" + emoji.getSlug(), true, false);
                break;
            case 16:
                if (mMeetupAddToCalendarService == null) { return; }
                if (resultCode == Activity.RESULT_OK) {
                    String calendarID = ParsingUtil.safeGet(data.getStringExtra("calendar"), "");
                    if (!calendarID.isEmpty()) {
                        if (getContext() != null) {
                            PhoneCalendarManager.addToPhoneCalendar(mMeetupAddToCalendarService.event, getContext(), ParsingUtil.stringToInt(calendarID));
                            EventUtil.setPhoneCalendarEventID("ebb_meetup" + mMeetupAddToCalendarService.meetupID, mMeetupAddToCalendarService.event.id);
                        }
                    }
                }
                // if it's after mingle time, we don't show attendee invite bottom sheet
                if (mThread != null && getActivity() != null) {
                    long nowTS = System.currentTimeMillis() / 1000;
                    long mingleTS = ParsingUtil.stringToLong(mThread.getHangoutSpecialInfo().getDateTs());
                    if (nowTS <= mingleTS) {
                        SendMessageBottomSheet bottomSheet = SendMessageBottomSheet.Companion.build(SendMessageBottomSheet.SendMessageSheetType.AttendeeRSVP);
                        bottomSheet.show(getActivity().getSupportFragmentManager(), "SendMessageBottomSheet");
                    }
                }
                break;
            case 17:
                getImagesIntersOfMeetup();
                reloadAdapter();
                break;
            case 18:
            case 19:
                mTopic = TopicDAO.getInstance().getWithInteractions(mTopic.getID());
                if (mTopic == null) {
                    mTopic= new Topic();
                }

                // A thread may have been deleted or edited
                String deletedThreadSerialized = null;
                String updatedThreadSerialized = null;

                if (data != null) {
                    deletedThreadSerialized = data.getStringExtra("deleted_thread");
                    updatedThreadSerialized = data.getStringExtra("updated_thread");
                }

                Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
                args.putString("topic_serialized", mTopic.serialize());
                loadInteractionsForNormalTopicSuggestedMeetup();
                if (deletedThreadSerialized != null || updatedThreadSerialized != null) {
                    // Reload the messages if a thread was deleted or edited
                    reloadMessages(ScrollType.NONE, false);
                } else {
                    // Otherwise only the normal topic header needs updating
                    updateNormalTopicHeaderAdapterItemTopic();
                }
                mShowingExpandedBanner = false;

                // Inform handler that the topic does update to subscriber
                if (mHandler != null) { mHandler.onTopicUpdated(mTopic); }
                break;
            case 20:
                callJoinAgoraMeetingAPI();
                break;
        }
    }

    private void joinAgoraMeetupVideoCall() {
        if (getContext() == null) { return; }

        EventUtil.setIsAgoraMeetupVideoCallOngoing(false);
        AgoraService.createRtcEngine(getContext());
        AgoraService.addHandler(this);
        RtcEngine engine = AgoraService.getRtcEngine();

        // Enable encryption
        EncryptionConfig config = new EncryptionConfig();
        config.encryptionKey = EventUtil.getAgoraMeetupChannelKey();
        config.encryptionMode = EncryptionConfig.EncryptionMode.SM4_128_ECB;
        engine.enableEncryption(true, config);

        ChannelMediaOptions option = new ChannelMediaOptions();
        option.clientRoleType = io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;

        int ret = engine.joinChannel(EventUtil.getAgoraMeetupToken(), getAgoraMeetupChannelID(),
                ParsingUtil.stringToInt(EventUtil.getUserID()), option);
        if (ret != 0) {
            // Joining the channel failed, leave the meetup
            AgoraMeetup.INSTANCE.leaveAgoraMeetup(mEventID, getAgoraMeetupChannelID(), true);
        } else {
            openAgoraMeetupActivity();
        }
    }

    public void openAgoraMeetupActivity() {
        if (!EventUtil.isAgoraMeetupVideoCallOngoing()) {
            EventUtil.setIsAgoraMeetupVideoCallOngoing(true);
            if (getContext() != null && mThread != null) {
                Intent intent = AgoraMeetupCallActivity.Companion.build(getContext(), getAgoraMeetupChannelID(), mEventID, mTopic, mThread);
                agoraMeetupCallActivityLauncher.launch(intent);
            }
        }
    }

    private void editThreadMessage(@NonNull TopicMessage message) {
        for (TopicMessage aMessage : mMessages.get()) {
            if (aMessage.getID().equalsIgnoreCase(message.getID())) {
                aMessage.setSpecialInfo(message.getSpecialInfo());
                aMessage.setBody(message.getBody());
                aMessage.setMsgStatus(message.getMsgStatus());
                break;
            }
        }
        reloadAdapter();
    }

    private void reloadMessages(@NonNull TopicMessagesViewFragment.ScrollType scrollTypeAfterReloaded, boolean markThreadAsViewed) {
        new Thread(() -> {
            boolean fetchOldMessagesFirst = !mMsgIDForAutoScrolling.isEmpty();
            if (isInCareerTipsTab()) {
                mMessages.reload(mTopic, mThread, EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS, fetchOldMessagesFirst);
            } else {
                mMessages.reload(mTopic, mThread, fetchOldMessagesFirst);
            }
            mMessages.preloadSpecialInfo();

            mInteractions.reload(mTopic, mThread);

            reloadMessageNotes();

            loadTopicActiveDataFromDB();
            getImagesIntersOfMeetup();

            Activity a = getActivity();
            if (a == null) { return; }
            a.runOnUiThread(() -> {
                if (getContext() == null) { return; }
                mItems.clear();

                // Fill new changes into mItems
                wrapMessages(mMessages.get());
                addRepliedMsgObjIntoAdapterItems();
                reloadAdapter();

                mInitialDBLoadingDone = true;

                refreshUI();

                // Slide-view topics are not marked as viewed
                if (markThreadAsViewed && !mTopic.getIsSlideView()) {
                    markThreadAsViewed();
                }
                // Scroll after refreshing UI so that scrolling won't be overwritten
                switch (scrollTypeAfterReloaded) {
                    case TOP:
                        scrollToTop();
                        break;
                    case BOTTOM:
                        scrollToBottom(false);
                        break;
                    case BOTTOM_SMOOTH:
                        scrollToBottom(true);
                        break;
                    case NONE:
                        break;
                    case SPECIFIC_MSG:
                        scrollToLatestReactPosition();
                        break;
                }
            });
        }).start();
    }

    private int wrapMessages(List<TopicMessage> messages) {
        if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
            Collections.reverse(messages);
        }
        int position = 0;
        String lastDateTS = "";
        for (int i = messages.size() - 1; i >= 0; i--) {
            TopicMessage msg = messages.get(i);
            if (msg.getIsVideoMessage() && msg.getIsSending()) {
                mIdToVideoMessageWithSendingStatus.put(msg.getID(), msg);
            }
            if (mPosUnreadMessageTop == -1 || mPosUnreadMessageTop > position) {
                if (!msg.getIsOld()) {
                    if (!msg.getIsMyself()) {
                        mPosUnreadMessageTop = position;
                    }
                }
            }
            if (mMsgIDForAutoScrolling.equals(msg.getID())) {
                mPosForAutoScrolling = position;
            }

            String date = LibUtil.getTimeDifferenceV2(msg.getTS().toDate(), true);
            if (msgHasTimeLabel(msg) && !lastDateTS.equals(date)) {
                if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
                    appendWrappedTimeLabel(date);
                } else {
                    insertWrappedTimeLabel(date, position);
                }
                lastDateTS = date;
                position++;
            }
            if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
                appendWrappedMsg(msg, date);
            } else {
                insertWrappedMsg(msg, date, position);
            }
            position += 1;
        }
        if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
            Collections.reverse(messages);
        }
        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
        return position;
    }

}
