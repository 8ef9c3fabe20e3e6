package com.ixsaren.bulletin_board.fragments;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.JobCandidateFormActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.me_tab.activities.NotesListActivity;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import io.agora.rtc2.IRtcEngineEventHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the message list for one topic, or for one thread in it when mThread is set, and answers
 * callbacks from the list adapter, popups, bottom sheets and the call engine. Many callbacks are
 * left empty because this screen does not act on them.
 */
public class TopicMessagesViewFragment extends Fragment implements TopicUIFragment, MessageListAdapter.ListInteractionHandler,
    MessageListAdapter.ThreadInteractionHandler, MessageListAdapter.JobPostInteractionHandler,
    MessageListAdapter.HangoutInteractionHandler, MessageListAdapter.BasicMessageInteractionHandler,
    PopupAttendeeListAdapter.UIInteractionHandler, MessageListAdapter.RideShareInteractionHandler, JobPostInterestPopup.CallbackHandler,
    MessageListAdapter.SelfIntroInteractionHandler, MessageListAdapter.NormalTopicHeaderInteractionHandler,
    MessageListAdapter.ExhibitorPromotionDetailsHandler, MessageListAdapter.SessionQAMsgHandler,
    MessageListAdapter.TopicSuggestedMeetupMsgHandler, AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
    DuringCallEventHandler, MessageListAdapter.EbbPollHandler, EbbPollsBottomSheet.EbbPollBottomSheetHandler,
    IxsarenBottomSheet.IxsarenBottomSheetHandler {
    /**
     * Direction in which more messages are fetched relative to those already shown.
     */
    public enum LoadMoreType {
        LoadMoreFromTop, LoadMoreFromBottom,
    }

    /**
     * Notified when the topic this fragment shows has changed.
     */
    public interface Handler {
        void onTopicUpdated(@NonNull Topic topic);
    }

    /**
     * Starts empty rather than null so tracking and activity builders can always receive a value.
     */
    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    @Nullable private TopicMessage mThread = null;
    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();

    /**
     * 将普通Topic的第一个item的topic更新为最新的
     */
    private void updateNormalTopicHeaderAdapterItemTopic() {
        // The header exists only as the first item, so an empty list or a first item of another
        // type means there is nothing to refresh.
        if (!mItems.isEmpty()) {
            MessageListAdapterItem item = mItems.get(0);
            if (item.getType() == MessageListAdapterItem.Type.MSG_NORMAL_TOPIC_HEADER) {
                item.setTopic(mTopic);
                // The adapter is reloaded only when the header actually changed, avoiding a full
                // redraw for topics without a header.
                reloadAdapter();
            }
        }
    }

    /**
     * Whether this topic is a career tips list.
     */
    private boolean isInCareerTipsTab() {
        // A topic flagged as job posting doubles as two screens: with no thread it is the career
        // tips list, with a thread it is one job opening inside it. The two checks are mutually
        // exclusive and both false for ordinary topics.
        return mTopic.getIsJobPosting() && mThread == null;
    }

    /**
     * Whether this is a job opening thread (inside the career tips tab).
     */
    private boolean isInJobOpeningThread() {
        return mTopic.getIsJobPosting() && mThread != null;
    }

    //region Bottom Sheet
    @Override public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Every positive action below bails out when the hangout topic cannot be resolved,
        // including cases that only use mEventID, so a missing topic silently leaves the sheet
        // open.
        Topic topic = getHangoutTopicFromDBIfNeeded();
        if (topic == null) {
            return;
        }
        switch (type) {
            case JobPostingMeetup:
                startActivity(ChooseMeetupTypeActivity.Companion.build(activity, mEventID, topic));
                // Dismissing with state loss allowed avoids a crash when the click lands after the
                // activity has saved its state.
                sheet.dismissAllowingStateLoss();
                Tracking.GATrackWithoutCategory("job_opening_create_meetup_click", mEventID);
                break;
            case HelpEmployer:
                //创建intent
                Intent intent = JobCandidateFormActivity.Companion.build(activity, mEventID, mTopic, "help_employers");
                // Launched through the result launcher instead of startActivity so the form's
                // outcome comes back to this fragment.
                launchJobCandidateFormActivity.launch(intent);

                //埋点
                Tracking.GATrackWithCustomCategory("help_employers", "job_seeker_form_view", mEventID);
                sheet.dismissAllowingStateLoss();
                break;
            case MeetupSnapPhoto:
                openMediaChooser(11);
                Tracking.GATrackWithoutCategory("meetup_snap_photo_click", mEventID);
                sheet.dismissAllowingStateLoss();
                break;
            case AddCommunityMessageToNotes:
                startActivity(NotesListActivity.Companion.build(activity, mEventID));
                sheet.dismissAllowingStateLoss();
                Tracking.GATrackWithCustomCategory("initial", "ebb_msg_note_success_popup_click", mEventID);
                break;
            default:
        }
    }

    /**
     * Only three sheet types close on the negative button; a JobPostingMeetup sheet stays open
     * here and must be closed by other means.
     */
    @Override public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        switch (type) {
            case HelpEmployer:
            case MeetupSnapPhoto:
            case AddCommunityMessageToNotes:
                sheet.dismissAllowingStateLoss();
                break;
            default:
        }
    }

    @Override public void onDismiss(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenBottomSheet sheet) {

    }
    //endregion

    //region MessageListAdapter.ThreadInteractionHandler
    @Override public void onThreadDeleted(@NonNull TopicMessage thread) {
        // Do nothing.
    }
    //endregion

    //region Agora通话相关接口
    /**
     * 成功加入频道回调
     */
    @Override
    public void onJoinChannelSuccess(@Nullable String channel, int uid, int elapsed) {}

    /**
     * 有新用户加入该频道时
     */
    @Override
    public void onUserJoined(int uid) {}

    /**
     * 已离开通话
     */
    @Override
    public void onLeaveChannel() {}

    /**
     * 用户下线
     */
    @Override
    public void onUserOffline(int uid, int reason) {}

    /**
     * 用户信息变化
     */
    @Override
    public void onUserInfoUpdated(final int uid) {}

    /**
     * SDK连接状态变化
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {}

    /**
     * 当前通话结束
     */
    @Override
    public void onFinish() {}

    /**
     * 远端用户音频状态变化
     */
    @Override
    public void onRemoteUserAudioStatusChanged(int uid, int status) {}

    /**
     * 远端用户视频状态变化
     */
    @Override
    public void onRemoteUserVideoStatusChanged(int uid, int status) {}

    /**
     * 说话音量回调
     */
    @Override
    public void onPeopleSpeaking(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {}
    //endregion

    @Override
    public void onReadApiCalled() {}

    @Override
    public void onPinSwitchClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onHideSwitchClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onSessionQAQuestionClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onUpVoteBtnClicked(@NonNull MessageListAdapterItem item) {}

    @Override public void onRideShareClicked(@NonNull MessageListAdapterItem item) {}

    /**
     * How the list should be positioned after an update; NONE keeps the current position.
     */
    enum ScrollType {TOP, BOTTOM, BOTTOM_SMOOTH, SPECIFIC_MSG, NONE}
}
