package com.ixsaren.bulletin_board.fragments;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.PrepareVideoActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.activities.InvitePeopleActivity;
import com.ixsaren.bulletin_board.activities.InviteSpeakersActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.containers.Messages;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.network.AgoraMeetup;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TopicMessagesViewFragment extends Fragment
        implements TopicUIFragment,
        MessageListAdapter.ListInteractionHandler,
        MessageListAdapter.ThreadInteractionHandler,
        MessageListAdapter.JobPostInteractionHandler,
        MessageListAdapter.HangoutInteractionHandler,
        MessageListAdapter.BasicMessageInteractionHandler,
        PopupAttendeeListAdapter.UIInteractionHandler,
        MessageListAdapter.RideShareInteractionHandler,
        JobPostInterestPopup.CallbackHandler,
        MessageListAdapter.SelfIntroInteractionHandler,
        MessageListAdapter.NormalTopicHeaderInteractionHandler,
        MessageListAdapter.ExhibitorPromotionDetailsHandler,
        MessageListAdapter.SessionQAMsgHandler,
        MessageListAdapter.TopicSuggestedMeetupMsgHandler,
        AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
        DuringCallEventHandler,
        MessageListAdapter.EbbPollHandler,
        EbbPollsBottomSheet.EbbPollBottomSheetHandler,
        IxsarenBottomSheet.IxsarenBottomSheetHandler{

    @Nullable private MessageListAdapter mAdapter;
    private View mCenteredProgressBar;
    private TextView mEmptyMsgTxt;
    private View mEmptyStateCareerTips;
    private View mEmptyView;
    private RecyclerView mMessageList;
    private ShimmerRecyclerView mMessageListPlaceHolder;
    private View mProgressBar;
    private ScrollView mSvEmptyState;
    private boolean mInitialDBLoadingDone = false;

    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    @Nullable private TopicMessage mThread = null;
    // If not null, new messages are sent as replies to this message.
    @Nullable private TopicMessage mReplyingToTopicMessage = null;
    @NonNull private Messages mMessages = new Messages();
    @NonNull private Interactions mInteractions = new Interactions();
    @NonNull private Attendees mAttendees = new Attendees();
    @NonNull private List<Emoji> mEmojis = new ArrayList<>();

    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();

    @NonNull private android.os.Handler videoUploadProgressHandler = new android.os.Handler(Looper.getMainLooper());

    //==========================================
    //        NormalTopic interface handler
    //==========================================

    public void onHangoutInviteBtnClicked(@NonNull TopicMessage msg) {
        if (getContext() == null) {
            return;
        }

        // When there is no "invited" or "going" entry, an empty NamedInteraction stands in, so the
        // PID lists come out empty instead of null.
        NamedInteraction invited = ParsingUtil.safeGet(mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get("invited"), new NamedInteraction());
        NamedInteraction going = ParsingUtil.safeGet(mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get("going"), new NamedInteraction());
        List<String> invitedPIDs = getGoingList(invited.getUsersList());
        List<String> goingPIDs = getGoingList(going.getUsersList());
        // Both invite screens are started with request code 13, so the result is handled the same
        // way whichever screen opened.
        if (mTopic.getIsSpeakerMeetup()) {
            Intent intent = InviteSpeakersActivity.Companion.buildForMeetup(getContext(),
                    mEventID,
                    new ArrayList<>(),
                    invitedPIDs,
                    goingPIDs,
                    true,
                    true,
                    true);
            startActivityForResult(intent, 13);
        } else {
            Intent intent = InvitePeopleActivity.build(getContext(),
                    mEventID,
                    new ArrayList<>(),
                    invitedPIDs,
                    goingPIDs,
                    true,
                    true);
            startActivityForResult(intent, 13);
        }

        if (mTopic.getIsHangout()) {
            Tracking.GATrackMessage("hangout_invite_btn_click", msg.getID());
        } else if (mTopic.getIsSpeakerMeetup()) {
            Tracking.GATrackWithCustomCategory("details", "speaker_meetups_invite", mEventID);
        }
    }

    @NonNull
    private static List<String> getGoingList(@NonNull List<NamedInteraction.User> list) {
        List<String> ret = new ArrayList<>();
        for (NamedInteraction.User u : list) {
            ret.add(u.getPID());
        }
        return ret;
    }

    @Override
    public void onVirtualMeetingClicked(@NonNull MessageListAdapterItem item, boolean isHost) {
        if (getContext() == null || getActivity() == null) {
            return;
        }

        HangoutSpecialInfo info = item.getHangoutSpecialInfo();
        String meetupType = info.getVirtualMeetupServiceType();
        // A non-host goes through the going flow for mThread, not for the tapped item, and never
        // joins the meeting from here.
        if (!isHost) {
            onGoingBtnClicked(mThread, false, true);
            return;
        }

        // Otherwise:
        joinVirtualMeeting(info);
    }

    private void onVirtualMeetingClicked(@Nullable TopicMessage msg, boolean isHost) {
        if (getContext() == null || getActivity() == null) {
            return;
        }

        // msg is marked nullable but is dereferenced with no check, so callers must pass a
        // non-null message.
        HangoutSpecialInfo info = msg.getHangoutSpecialInfo();
        if (!isHost) {
            onGoingBtnClicked(mThread, false, true);
            return;
        }

        // Otherwise:
        joinVirtualMeeting(info);
    }

    /**
     * Meetup types: "zoom" asks before opening the link, "agora" opens the video preparation
     *   screen, anything else opens the meetup URL if there is one.
     */
    private void joinVirtualMeeting(HangoutSpecialInfo info) {
        Context context = getContext();
        if (context == null || getActivity() == null) {
            return;
        }

        String meetupType = info.getVirtualMeetupServiceType();
        String url = info.getVirtualMeetupUrl();
        // A null service type would throw in this switch on a String, so
        // getVirtualMeetupServiceType is expected to return non-null.
        switch (meetupType) {
            case "zoom":
                PopupUtil.showTwoVerticalButtonDialog(
                        context,
                        getLayoutInflater(),
                        context.getString(R.string.zoom_alert_title_meetupOrBooth),
                        context.getString(R.string.zoom_alert_message_meetup),
                        context.getString(R.string.zoom_alert_buttonTitle_join),
                        context.getString(R.string.generic_cancel),
                        new PopupUtil.TwoVerticalButtonDialogCallback() {
                            @Override public void onTopButtonClicked() {
                                startActivity(WebViewActivity.build(context, url, false, false));
                            }
                            @Override public void onBottomButtonClicked() { /* Do nothing */ }
                            @Override public void onBackgroundClicked() { /* Do nothing */ }
                        });
                break;

            case "agora":
                if (getContext() == null) {
                    return;
                }
                // Request code 20 marks the return from the video preparation screen.
                startActivityForResult(PrepareVideoActivity.Companion.build(context, mEventID, info), 20);
                break;

            // "custom" and any unknown type both open the URL, and an empty URL does nothing.
            case "custom":
            default:
                if (!url.isEmpty()) {
                    startActivity(WebViewActivity.build(context, url));
                }
                break;
        }
    }

    private void callJoinAgoraMeetingAPI() {
        // The progress bar is hidden on both success and failure, so it never stays visible after
        // the call ends.
        mCenteredProgressBar.setVisibility(View.VISIBLE);

        AgoraMeetup.INSTANCE.joinAgoraMeetup(
                mEventID,
                getAgoraMeetupChannelID(),
                new AgoraMeetup.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> msg) {
                        mCenteredProgressBar.setVisibility(View.GONE);
                        joinAgoraMeetupVideoCall();
                    }

                    @Override
                    public void onFailure(@Nullable String error, @Nullable String type) {
                        mCenteredProgressBar.setVisibility(View.GONE);
                        BoostActivity.broadcastBackendFailure(error, type);
                    }
                });
    }

    private void showVirtualRoomFullDialog() {
        if (getContext() == null) {
            return;
        }

        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getContext());
        alertDialog.setMessage(getString(R.string.ebb_hangout_virtualMeet_meetingRoomFull_title))
                .setPositiveButton(getString(R.string.generic_ok),
                        (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }

    //===========================
    //        UI Updates
    //===========================

    private static MessageListAdapterItem prepareWrappedTimeLabel(String timeLabelText) {
        return new MessageListAdapterItem(timeLabelText, MessageListAdapterItem.Type.MSG_TITLE);
    }

    private void appendWrappedTimeLabel(String timeLabelText) {
        mItems.add(prepareWrappedTimeLabel(timeLabelText));
    }

    @NonNull
    private MessageListAdapterItem appendWrappedMsg(TopicMessage msg, String prevTimeLabelText) {
        // The last argument marks whether this fragment shows a single thread (mThread set)
        // instead of the whole topic.
        MessageListAdapterItem item = new MessageListAdapterItem(msg, prevTimeLabelText, mTopic, mThread != null);
        mItems.add(item);
        return item;
    }

    private void insertWrappedTimeLabel(String timeLabelText, int index) {
        mItems.add(index, prepareWrappedTimeLabel(timeLabelText));
    }

    @NonNull
    private MessageListAdapterItem insertWrappedMsg(TopicMessage msg, String prevTimeLabelText, int index) {
        MessageListAdapterItem item = new MessageListAdapterItem(msg, prevTimeLabelText, mTopic, mThread != null);
        mItems.add(index, item);
        return item;
    }

    private void loadInteractionsForNormalTopicSuggestedMeetup() {
        // The suggested meetup thread belongs to the hangout topic, not to mTopic, so load that topic from the db.
        Topic sourceTopic = getHangoutTopicFromDBIfNeeded();
        if (sourceTopic == null) {
            return;
        }
        mInteractions.reload(sourceTopic, mTopic.getSuggestedMeetupThreadID());
        populateSuggestedMeetupGoingListOnExpandedBanner();
    }

    /**
     * Reloads the interactions from the DB in the background, then refreshes the UI.
     */
    private void getInteractionsFromDB() {
        // The db reload runs on a background thread, and the adapter is only touched back on the
        // UI thread.
        AsyncTask.execute(() -> {
            // An empty suggested meetup thread ID means a normal topic or thread, so interactions
            // come from mTopic and mThread themselves.
            if (mTopic.getSuggestedMeetupThreadID().isEmpty()) {
                mInteractions.reload(mTopic, mThread);
            } else {
                loadInteractionsForNormalTopicSuggestedMeetup();
            }

            // Once the fragment is detached the data is still reloaded, but the UI refresh is
            // skipped.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                reloadAdapter();
                refreshUI();
            });
        });
    }

    /**
     * Get the attendee list
     *   For an ice breaker thread of someone else, or an exhibitor promotion, reuse the list of
     *   TopicSlideViewFragment. Otherwise read it from the db, and download it if it is empty.
     */
    private void getAttendeeList() {
        AsyncTask.execute(() -> {
            // Someone else's ice breaker thread, or an exhibitor promotion, reuses the list held
            // by TopicSlideViewFragment in place of reading the db.
            if (((mTopic.getIsIceBreaker() && mThread != null && !mThread.getIsMyself()) || mTopic.getIsExhibPromo())) {
                mAttendees = TopicSlideViewFragment.attendees;
            } else {
                mAttendees.reload(mEventID);
                // An empty db list only starts the download and returns with no UI refresh, so the
                // list shows up on a later load.
                if (mAttendees.isEmpty()) {
                    GetAttendeeListTask.executeForEvent(mEventID);
                    return;
                }
            }

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Runs on the UI thread because adapter notifications must not come from the AsyncTask
            // worker thread.
            activity.runOnUiThread(this::reloadThreadItemUI);
        });
    }


    /**
     * Only the last item is redrawn, which is the only one that picks up the new attendee list and
     * emojis.
     */
    private void reloadThreadItemUI() {
        if (mAdapter == null || mItems.isEmpty()) {
            return;
        }
        mAdapter.setAttendeeList(mAttendees.getMap());
        mAdapter.setEmojis(mEmojis);
        // When mItems is empty, size() - 1 would be -1, and the check above returns before
        // reaching it.
        mAdapter.notifyItemChanged(mItems.size() - 1);
    }

    private void toggleEmptyMsgListView(){
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Toggle between the empty view and the message list view.
        if (mItems.isEmpty() && !mInitialDBLoadingDone) {
            mMessageListPlaceHolder.setVisibility(View.VISIBLE);
            mMessageList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mEmptyStateCareerTips.setVisibility(View.GONE);
            mSvEmptyState.setVisibility(View.GONE);
        } else {
            mMessageListPlaceHolder.setVisibility(View.GONE);
            mMessageList.setVisibility(View.VISIBLE);
            if(!mItems.isEmpty()){
                mEmptyView.setVisibility(View.GONE);
                mEmptyStateCareerTips.setVisibility(View.GONE);
                mSvEmptyState.setVisibility(View.GONE);
            } else if (mTopic.getIsAnnouncement()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyMsgTxt.setText(getString(R.string.no_announcement_on_topic_yet));
                mEmptyStateCareerTips.setVisibility(View.GONE);
                mSvEmptyState.setVisibility(View.VISIBLE);
            } else if (isInCareerTipsTab()) {
                mEmptyView.setVisibility(View.GONE);
                mEmptyStateCareerTips.setVisibility(View.VISIBLE);
                mSvEmptyState.setVisibility(View.VISIBLE);
            } else {
                // Unlike the other branches, this one leaves mEmptyStateCareerTips as it is.
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyMsgTxt.setText(getString(R.string.no_post_on_topic_yet));
                mSvEmptyState.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends invitations to the given attendees for the given thread.
     */
    private void sendThreadInvitation(@NonNull List<String> invitedPIDList, @NonNull TopicMessage msg) {
        // Display loading modal
        mProgressBar.setVisibility(View.VISIBLE);
        String pidListStr = JSONUtil.stringFromObject(invitedPIDList);
        RetrofitService.getInterface()
                .sendThreadInvitation(pidListStr, msg.getID(), mEventID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(null) {
            @Override public void onSuccess(Map<String, Object> result) {
                mProgressBar.setVisibility(View.GONE);

                // The response updates the db only when it holds "messages_interactions"; in every
                // case the in-memory interactions are then read back again.
                if (result.containsKey("messages_interactions")){
                    // Update interactions in db
                    GetEbbInteractionsTask.processMessageInteractions(ParsingUtil.safeGetMap(result, "messages_interactions", new HashMap<>()));
                }
                // Update interactions in memory
                mInteractions.reload(mTopic, mThread);
                reloadAdapter();

                // getString needs an attached fragment, so the success notice is skipped once the
                // fragment is detached.
                if (TopicMessagesViewFragment.this.getContext() != null) {
                    BoostActivity.broadcastUpdate(TopicMessagesViewFragment.this.getString(R.string.invitations_sent),
                            BoostActivity.UpdateType.Success);
                }
            }
            @Override public void onFailure() {
                mProgressBar.setVisibility(View.GONE);
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }

    //==========================================
    //        Normal Topic Sending Message
    //==========================================

    //==========================================
    //        Image
    //==========================================

    /**
     * Send a message with picture(s).
     *   1. Read the image sizes; without the size lists, fall back to a single width and height
     *   2. Create one message per picture and add it to the adapter's item list
     *   3. Wrap the picture messages into one message and send it
     */
    private void preparePictureMessage(@NonNull List<String> filePathList,
                                       @NonNull Intent data,
                                       boolean shouldShowViralSharing) {
        // Init
        ArrayList<Integer> imgWidthList = data.getIntegerArrayListExtra("width_bundle");
        ArrayList<Integer> imgHeightList = data.getIntegerArrayListExtra("height_bundle");
        // Two empty or missing size lists trigger the fallback; a missing "width" or "height"
        // extra becomes 0.
        if (imgWidthList == null || imgHeightList == null || imgWidthList.isEmpty() || imgHeightList.isEmpty()) {
            imgWidthList = new ArrayList<>();
            imgWidthList.add(data.getIntExtra("width", 0));
            imgHeightList = new ArrayList<>();
            imgHeightList.add(data.getIntExtra("height", 0));
        }
        // Every picture needs its own width and height. If the sizes fell back to single values
        // but more than one file was picked, the counts differ and nothing is sent.
        if (filePathList.size() != imgWidthList.size() || imgWidthList.size() != imgHeightList.size()) {
            return;
        }
        // The new picture messages go after the messages already held, in picking order, and each
        // one moves the insert position on by one.
        int originalIndex = mMessages.get().size();
        // Reads the reply target once, so every picture message and the wrapper share the same
        // parent even if the field changes during the loop.
        TopicMessage originalParentMsg = mReplyingToTopicMessage;
        String parentMsgIDToBeSent = originalParentMsg != null ? originalParentMsg.getID() : "";

        List<TopicMessage> singleList = new ArrayList<>();
        for (int i = 0; i < filePathList.size(); i++) {
            // Each picture message is created with the parent ID read before the loop, which is
            // empty when not replying.
            TopicMessage msg = mMessages.create(
                    filePathList.get(i),
                    imgWidthList.get(i),
                    imgHeightList.get(i),
                    mTopic,
                    mThread,
                    parentMsgIDToBeSent);
            // Prepare the array of msgs that we want to send to BE
            singleList.add(msg);
            // Update Adapter's item list
            updateAdapterItemsListWithNewMsg(originalIndex, msg);
            // The comment count goes up once per picture, not once for the whole wrapper.
            incrNumComs();
            originalIndex++;
        }

        // Make a wrapper msg of the list of Pic msgs
        TopicMessage wrapperMsg = new TopicMessage();
        wrapperMsg.setMsgType("pic");
        // The topic and parent come from the first picture. The size check above, together with a
        // non-empty file list, keeps index 0 valid.
        wrapperMsg.setTopicID(singleList.get(0).getTopicID());
        wrapperMsg.setParentID(singleList.get(0).getParentID());
        wrapperMsg.setPicMsgsList(singleList);
        String replyMsgID = originalParentMsg != null ? originalParentMsg.getID() : "";
        wrapperMsg.setReplyMsgId(replyMsgID);

        // Update UI
        reloadAdapter();
        scrollToBottom(false);

        // Send to BE
        sendPicMsgs(wrapperMsg, shouldShowViralSharing);
    }

    //==========================================
    //        Video
    //==========================================

    private void prepareVideoMessage(@NonNull List<String> filePathList,
                                     @NonNull Intent data) {
        Context context = getContext();

        if (filePathList.isEmpty() || context == null) {
            return;
        }

        long videoDuration = data.getLongExtra("video_duration", 0);
        PhotoPickerActivity.MediaSource mediaSource =
                PhotoPickerActivity.MediaSource.valueOf(ParsingUtil.safeGet(data.getStringExtra("media_source"), PhotoPickerActivity.MediaSource.CAMERA.name()));

        // Create the message
        TopicMessage originalParentMsg = mReplyingToTopicMessage;
        String parentMsgIDToBeSent = (originalParentMsg != null) ? originalParentMsg.getID() : "";
        // Only the first file path is used; any other paths in the list are ignored.
        TopicMessage messageToBeSent = mMessages.createVideoMessage(mTopic,
                mThread, parentMsgIDToBeSent, filePathList.get(0), videoDuration, mediaSource);
        // append it to our internal list and adapter list
        appendMessage(messageToBeSent);
        // Update number of comments
        incrNumComs();

        reloadAdapter();
        scrollToBottom(false);

        // Send to BE
        sendVideoMessage(messageToBeSent);
    }

    /**
     * Simulates the upload progress of a video message: every 5 seconds the progress grows by a
     *   random 1 to 5 percent, capped at 99, and the list is refreshed.
     */
    private void startVideoUploadProgressTimer(@NonNull TopicMessage messageBeingSent) {
        videoUploadProgressHandler.removeCallbacksAndMessages(null);
        Random r = new Random();
        videoUploadProgressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop once the progress reached 99
                if (messageBeingSent.getVideoUploadProgress() >= 99) {
                    videoUploadProgressHandler.removeCallbacksAndMessages(null);
                    return;
                }
                // nextInt(5) returns 0 to 4, so each tick adds 1 to 5 percent; from 97, a roll of
                // 4 gives 102, which the next line caps at 99.
                int newProgress = messageBeingSent.getVideoUploadProgress() + (r.nextInt(5) + 1);
                // Ensure that the new progress isn't 100.
                newProgress = (newProgress <= 99) ? newProgress : 99;
                messageBeingSent.setVideoUploadProgress(newProgress);

                // 5s throttle
                videoUploadProgressHandler.postDelayed(this, 5000);

                // The next tick is already posted, so when the view is gone the progress keeps
                // advancing without a redraw.
                if (mAdapter == null || getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    mAdapter.notifyDataSetChanged();
                });
            }
        }, 0);
    }

}
