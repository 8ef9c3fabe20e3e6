/*
 * Builds, fills and submits a form on a topic board for one of five message kinds: meetup
 * ("hangout"), job post, ride share, article share or session question, either creating a new
 * TopicMessage or editing the one passed in. onCreateView runs initData to read the arguments and
 * fill the option maps, then initUI builds the fields for mType and attaches them. A submit goes
 * through onFormSuccessfulSubmission (meetups are first checked against the event's days), then
 * handleFormSubmissionAndPostMsg and postMessage, which formats the request map and a temporary
 * body onto mPreviousServerAttempt and sends it. createAndEditCallback then either offers to add
 * the meetup to the phone calendar or hands the result back through setResultAndFinish. Form
 * building and request formatting share mServiceOption, mCapacity, mCapacityFlexible and the
 * invite lists, so both must keep the same keys and labels.
 */
package com.ixsaren.bulletin_board.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.agenda.models.containers.Agenda;
import com.ixsaren.agenda.models.containers.AgendaDay;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.models.AttendeeRecommendDAO;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.DuplicateTopicMeetupActivity;
import com.ixsaren.bulletin_board.activities.InvitePeopleActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.JobPostSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.utils.AirPortRideShareForm;
import com.ixsaren.event.R;
import com.ixsaren.event.models.SelectGroupItem;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_form.Field;
import com.ixsaren.ixsaren_form.FieldDefinition;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_form.Form;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

import retrofit2.Call;

/**
 * This fragment is used when user create/edit hangout/job post/ride sharing/article sharing form.
 */

@SuppressWarnings("unchecked")
public class SpecialMessageFormFragment extends Fragment implements Form.FormInteractionHandler, AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
                                                                    MeetupCreatedBottomSheet.OnMeetupCreatedButtonClickedListener {

    /**
     * Argument keys read by initData. build fills EVENT_ID, TOPIC_SERIALIZED, MESSAGE_TYPE,
     * SESSION_ID and, when editing, MESSAGE_SERIALIZED. MESSAGE_TYPE must hold the exact name of a
     * SpecialMessageType constant and BOOTH_MEETUP_TYPE the name of a MeetupBoothType constant,
     * because initData converts both with valueOf, which throws IllegalArgumentException on any
     * other string.
     */
    public static final String EVENT_ID = "event_id",
                               TOPIC_SERIALIZED = "topic_serialized",
                               MESSAGE_TYPE = "message_type", // In case the topic contains multiple types of messages such as either jobpost or hangout)
                               MESSAGE_SERIALIZED = "message_serialized", // If serialized, it means the message is edited.            
                               IS_VIRTUAL_MEET = "is_virtual_meet",
                               BOOTH_MEETUP_TYPE = "booth_meetup_type" ;

    /**
     * Optional argument; when present and non-empty, formatHangoutRequestData sends it unchanged
     * as "created_from".
     */
    public static final String JOB_SEEKER_MEETUP_CREATED_FROM = "job_seeker_created_from";

    /**
     * Extras of the result intent built in setResultAndFinish: MESSAGE carries the serialized
     * message, IS_EDIT and IS_DELETE tell the caller which action finished.
     */
    public static final String MESSAGE = "message";
    public static final String IS_EDIT = "is_edit";

    // Added for delete Hangout/Meetup form. Passed with Activity result.
    public static final String IS_DELETE = "is_delete";

    /**
     * These two keys are only used together: initData reads them only when both are present, and
     * they then prefill the meetup title, the invite list and the "recommendation_group" request
     * entry.
     */
    public static final String RECOMMENDED_ITEM_FILTER_TYPE = "recommended_item_filter_type";
    public static final String RECOMMENDED_ITEM_FILTER_NAME = "recommended_item_filter_name";
    /**
     * Used as the meetup title only when no recommendation filter produced one.
     */
    public static final String PREFILLED_TITLE = "prefilled_title";
    /**
     * When non-empty it is sent as "suggested_topic_id" with a meetup request.
     */
    public static final String NORMAL_TOPIC_ID = "normal_topic_id";
    /**
     * Holds the tracking category used by postMessage after a submit.
     */
    public static final String JOB_OPENING_ENTRY_POINT = "job_opening_entry_point";
    /**
     * Becomes the "session" entry of a session question request.
     */
    public static final String SESSION_ID = "session_id";

    /**
     * Result of a photo pick; onActivityResult puts the first returned path into a field named
     * "pic", if the form has one.
     */
    public static final int REQUEST_CODE_PHOTO = 21;
    public static final int REQUEST_CODE_INVITE_PEOPLE_ACTIVITY = 22;
    /**
     * Set to true in the result intent whenever the topic is a session question topic.
     */
    public static final String ASK_ADD_TO_MY_AGENDA = "ask_add_to_my_agenda";

    /**
     * Constant names are also the MESSAGE_TYPE argument values (build passes topic.getType()) and
     * the type name given to TopicMessage.create and to tracking, so renaming one changes what is
     * read and sent.
     */
    public enum SpecialMessageType {hangout, jobposting, carpool, articlesharing, session_qa}

    /**
     * Stays jobposting when the arguments carry no MESSAGE_TYPE.
     */
    private @NonNull SpecialMessageType                 mType = SpecialMessageType.jobposting; // Default type: Job Post
    /**
     * Filled from TOPIC_SERIALIZED in initData; an empty topic ID makes onCreateView close the
     * host activity.
     */
    private @NonNull Topic                              mTopic = new Topic();
    /**
     * Owns every field; this fragment is its interaction handler, so submit and delete clicks come
     * back to onFormSuccessfulSubmission and onDeleteButtonClicked.
     */
    private @NonNull Form                               mForm = new Form(this);
    /**
     * Built on first use, and rebuilt whenever its event ID differs from mEventID, by
     * initRideShareForm and the date-range helpers; its days give the event's first and last
     * dates.
     */
    @Nullable private Agenda                            mAgenda;
    @Nullable private AirPortRideShareForm              mRideShareForm;
    /**
     * Non-null means edit mode, which is all isEdit checks. It comes from the arguments or saved
     * state, and onPositiveBtnClicked can later point it at the message just sent.
     */
    @Nullable private TopicMessage                      mEditedMessage;
    /**
     * Loaded only when editing a meetup; getPidsListToDisable reads its "invited" and "going"
     * entries.
     */
    @Nullable private TopicMessageInteractions          mInteractions;
    /**
     * Set in onAttach when the host activity implements Handler; only used to update the page
     * title.
     */
    @Nullable private Handler                           mHandler;
    /**
     * When set, setResultAndFinish reports created, edited or deleted messages to it instead of
     * setting a result and finishing the activity.
     */
    @Nullable private VirtualAccessHandler              mVirtualAccessHandler;
    /**
     * Both views are looked up in initUI; onCreateView shows the banner and dims the scroll view
     * when an "agora" meetup being edited has already started.
     */
    @Nullable private View                              mComponentDisableBannerForAgora = null;
    @Nullable private ScrollView                        mScrollView = null;

    /**
     * This is used to store previous messaging sent attempt.
     * In case user fails to send message, we want to reuse this instance instead from sending the new one.
     */
    @Nullable private TopicMessage                      mPreviousServerAttempt;

    /**
     * Required: onCreateView closes the host when it is null or empty.
     */
    @Nullable private String                            mEventID;
    @Nullable private String                            mRecommendedFilterType;
    @Nullable private String                            mRecommendedFilterName;
    /**
     * Each of these optional values is copied from its argument in initData, with a missing string
     * read as empty.
     */
    @Nullable private String                            mPrefilledTitle;
    @Nullable private String                            mNormalTopicID;
    @Nullable private String                            mJobOpeningEntryPoint;
    @Nullable private String                            mJobSeekerMeetupCreatedFrom;
    /**
     * mSelectedAllPidsList is sent as "invited_pids"; the individual and group lists are passed
     * back to InvitePeopleActivity so its earlier choices stay selected. All three are replaced
     * together when that activity returns.
     */
    @Nullable private List<String>                      mSelectedAllPidsList;
    @Nullable private List<String>                      mSelectedIndividualPidsList;
    @Nullable private ArrayList<SelectGroupItem>        mSelectedGroupList;
    @Nullable private LinearLayout                      mFormContainer = null;
    /**
     * Becomes true once the user confirms posting a duplicate meetup; it is sent as
     * "confirm_duplicate" only when a recommendation group is also sent.
     */
    private boolean                                     mConfirmHangoutDuplicate = false;

    /**
     * Day windows around the event for meetup dates; -1 removes that side's limit in
     * getMinAndMaxDateOfEvent. With first day D and last day E, "agora" allows D-7 to E+7 and
     * other meetups allow anything up to E+7. The value 2 sets the window outside which
     * checkIfTwoDaysOutsideEventDays asks for confirmation.
     */
    private int NUM_OF_DAYS_BEFORE_EVENT_ALLOWED_FOR_AGORA_MEETUP = 7,
                NUM_OF_DAYS_BEFORE_EVENT_ALLOWED_FOR_NON_AGORA_MEETUP = -1,
                NUM_OF_DAYS_AFTER_EVENT_ALLOWED_FOR_AGORA_MEETUP = 7,
                NUM_OF_DAYS_AFTER_EVENT_ALLOWED_FOR_NON_AGORA_MEETUP = 7,
                NUM_OF_DAYS_OUTSIDE_EVENT_ALERTED = 2;
    /**
     * Read from SESSION_ID in initData.
     */
    @Nullable private String                            mSessionQASessionID = null;

    /**
     * Chooses initVirtualMeetupForm or initNormalMeetupForm and is sent as "hangout_type"
     * ("virtual" or "normal").
     */
    private boolean                                     mIsVirtualMeetup = false;
    /**
     * Decides the "trigger" value of a meetup request; defaults to None when the argument is
     * missing.
     */
    private @NonNull ChooseMeetupTypeActivity.MeetupBoothType mMeetupBoothType = ChooseMeetupTypeActivity.MeetupBoothType.None;

    //Hangout meetup virtual/meetup serviceOption map
    private Map<String, String>                         mVirtualMeetingOptionsValues = new LinkedHashMap<>();
    /**
     * Key of the chosen virtual meeting option: "", "custom" or "agora". Empty means nothing
     * chosen, which postMessage refuses to send. It decides which fields the virtual form builds
     * and which capacity map and date range apply.
     */
    private @NonNull String                             mServiceOption = "";
    /**
     * Keys are durations in seconds sent to the server; values are the labels the spinner shows.
     */
    private Map<String, String>                         mAgoraMeetingRoomDurationMap = new LinkedHashMap<>();
    /**
     * Capacity options: keys go to the server and values are shown. Only "-1" has a label that
     * differs from its key ("Unlimited"); the "agora" map stops at 20.
     */
    private Map<String, String>                         mMeetupCapacityMap = new LinkedHashMap<>();
    private Map<String, String>                         mMeetupCapacityMapForAgora = new LinkedHashMap<>();
    /**
     * Holds the shown label, not the key, so an unlimited capacity is stored as "Unlimited" rather
     * than "-1"; the checkbox rules compare against these labels.
     */
    private @NonNull String                             mCapacity = "";
    /**
     * Mirrors the flexible-capacity checkbox. It is kept while the checkbox is forced off, so
     * onMeetUpCapacitySelected can restore the user's choice when another capacity is picked.
     */
    private boolean                                     mCapacityFlexible = true;
    /**
     * Last date handled by onHangoutDateSelected, so the same date reported twice is ignored the
     * second time.
     */
    private LocalDateTime                               mLastSelectedLdt = null;
    /**
     * Set in onPositiveBtnClicked and read by the host through
     * getHasClickedMeetupCreatedPositiveBtn.
     */
    private boolean                                     mHasClickedMeetupCreatedPositiveBtn = false;
    /**
     * Kept as a field so onActivityResult and onRequestPermissionsResult can pass the calendar
     * choice and the permission result to the service that started them.
     */
    @Nullable private AddMeetupIntoPhoneCalendarService mMeetupAddToCalendarService = null;
    private static final int                            REQUEST_CODE_CHOOSE_CALENDAR = 23;

    // ===============================================
    //       ATTACHING LISTENER & PARAM
    // ===============================================

    @Override
    public void onAttach(@NonNull Context context) {
        // Listeners are found by type: a host activity that implements Handler gets title updates,
        // and a parent fragment that implements VirtualAccessHandler gets the finished message
        // instead of an activity result.
        super.onAttach(context);
        if (context instanceof Handler) {
            setListener((Handler)context);
        }
        if (getParentFragment() instanceof VirtualAccessHandler) {
            setVirtualAccessListener((VirtualAccessHandler) getParentFragment());
        }
    }

    public void setListener(@Nullable Handler handler) {
        mHandler = handler;
    }

    public void setVirtualAccessListener(@Nullable VirtualAccessHandler handler) {
        mVirtualAccessHandler = handler;
    }

    /**
     * Sets only the event, topic, message type, session and optional edited message; any
     * recommendation, prefill or booth arguments have to be added to the returned fragment's
     * arguments separately. The topic's type must name a SpecialMessageType constant.
     */
    @NonNull
    public static Fragment build(@NonNull String eventID, @NonNull Topic topic, @NonNull String sessionID, @Nullable TopicMessage editedMessage) {
        Bundle args = new Bundle();
        args.putString(EVENT_ID, eventID);
        args.putString(TOPIC_SERIALIZED, topic.serialize());
        args.putString(MESSAGE_TYPE, topic.getType());

        args.putString(SESSION_ID, sessionID);

        if (editedMessage != null) {
            args.putString(MESSAGE_SERIALIZED, editedMessage.serialize());
        }

        Fragment result = new SpecialMessageFormFragment();
        result.setArguments(args);
        return result;
    }

    /**
     * Submission related methods. Handles messaging sending and callback
     */
    // ===============================================
    //             SUBMISSION
    // ===============================================

    @Override
    public void onPositiveBtnClicked() {
        // Re-enables the submit button after the sheet closes. When a meetup has already been
        // sent, mEditedMessage is pointed at it so isEdit becomes true and a later save of the
        // same form goes through sendUpdate rather than creating a second meetup.
        mForm.enableSubmitBtn();
        mForm.toggleSubmitBtnProgressBar(false);

        if (mType == SpecialMessageType.hangout &&
            mPreviousServerAttempt != null &&
            mPreviousServerAttempt.getIsHangout()) {

            // Replace mEditedMessage with mPreviousServerAttempt because we still need to go
            // through the flow below. mEditedMessage may be empty because user is creating a
            // new meetup.
            mEditedMessage = mPreviousServerAttempt;
            mHasClickedMeetupCreatedPositiveBtn = true;
        }
    }

    @Override
    public void onSkipBtnClicked() {
        // The calendar service needs both a context and an activity, so nothing happens without
        // them.
        if (getContext() == null || getActivity() == null) {
            return;
        }

        if (mType == SpecialMessageType.hangout &&
                mPreviousServerAttempt != null &&
                mPreviousServerAttempt.getIsHangout()) {
            HangoutSpecialInfo hangoutInfo = mPreviousServerAttempt.getHangoutSpecialInfo();
            // Same timing as the success path: the start is the meetup's timestamp in seconds and
            // the end is the start plus the duration, which is also in seconds. Example: dateTs
            // "1000" with duration "0" gives start 1,000,000 ms and end 1,000,000 + 1,800,000 =
            // 2,800,000 ms, because a zero or unparsable duration falls back to 30 minutes.
            long startTSInSeconds = ParsingUtil.stringToLong(hangoutInfo.getDateTs());
            long endTSInSeconds = ParsingUtil.stringToLong(hangoutInfo.getDuration());
            long startTSInMillis = startTSInSeconds * 1000;
            long endTSInMillis = (endTSInSeconds == 0 ? 30 * 60 * 1000 : endTSInSeconds * 1000) + startTSInMillis;

            // A zero start means there is no usable date to put on the calendar, so the flow
            // finishes directly.
            if (startTSInMillis != 0 && endTSInMillis != 0 ) {
                mMeetupAddToCalendarService =
                        new AddMeetupIntoPhoneCalendarService(getContext(), getActivity(), mEventID, this, mPreviousServerAttempt.getID(), startTSInMillis, endTSInMillis,
                                hangoutInfo.getTitle(), hangoutInfo.getLoc(), false);
                mMeetupAddToCalendarService.addToCalendarWithPopup();
            } else {
                onFinish();
            }
        }
    }

    /**
     * Shows an alert and shows text under the virtual meeting options field when the server
     * rejects the virtual meetup
     * @param warningTitle title of the alert
     * @param warningMsg message of the alert
     */
    private void showVirtualMeetAlertAndWarningText(String warningTitle, String warningMsg){
        // Returns without showing anything when the server sent an empty title or message. The
        // explanation is cleared so only the warning shows under the options spinner, and attach
        // is called again so the changed definition is drawn.
        if (getActivity() != null && mFormContainer != null) {
            if (warningTitle.equals("") || warningMsg.equals("")) {
                return;
            }
            Field field = mForm.getFields().get("virtual_meeting_options");
            if(field != null) {
                field.getDefinition().setExplanation("");
                field.getDefinition().setWarning(warningMsg);
                mForm.attach(mFormContainer, getLayoutInflater(), getActivity().getSupportFragmentManager());
                Context context = getContext();
                if (context != null) {
                    new AlertDialog.Builder(context)
                            .setTitle(warningTitle)
                            .setMessage(warningMsg)
                            .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                }
            }
        }
    }

    /**
     * Shows text under the capacity field asking user to change the number and display this in red font color
     * @param remainingCapacity RSVP count returned by the server
     */
    private void showMeetupCapacityWarningText(int remainingCapacity){
        // Marks the capacity input as errored and puts a warning with the server's number under
        // it; attach is called again to redraw. onMeetUpCapacitySelected removes both once another
        // capacity is chosen.
        if (getActivity() != null && mFormContainer != null) {
            Field field = mForm.getFields().get("capacity");
            if(field != null) {
                field.getView().displayErroredInput();
                field.getDefinition().setWarning(getString(R.string.ebb_hangout_capacityWarning, remainingCapacity));
                mForm.attach(mFormContainer, getLayoutInflater(), getActivity().getSupportFragmentManager());
            }
        }
    }

    /**
     * Confirming sets mConfirmHangoutDuplicate and submits the current field values again,
     * skipping the date check. The flag only reaches the server inside the recommendation-group
     * branch of formatHangoutRequestData.
     */
    private void showHangoutDuplicationAlert() {
        Context context = getContext();
        if (context == null)
            return;

        new AlertDialog.Builder(context)
                .setTitle(R.string.meet_up_already_exist_title)
                .setMessage(R.string.meet_up_already_exist_content)
                .setPositiveButton(R.string.btn_post,
                        (dialog, which) -> {
                            mConfirmHangoutDuplicate = true;
                            handleFormSubmissionAndPostMsg(mForm.getValues(false));
                            dialog.dismiss();
                        })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Opens the new thread with "force_pull" set, so the topic screen is asked to refresh before
     * showing it.
     */
    private void goToEbbThreadDetail(@NonNull String threadID) {
        Context context = getContext();
        if (context == null)
            return;

        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("event_id", mEventID);
        intent.putExtra("force_pull", true);
        intent.putExtra("topic_id", mTopic.getID());
        intent.putExtra("thread_id", threadID);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // Records a screen view named after the message kind; session questions are not tracked.
        super.onStart();

        switch (mType) {
            case carpool:
                Tracking.trackScreenView("Ebb RideShare View");
                break;
            case jobposting:
                Tracking.trackScreenView("Ebb Job Post View");
                break;
            case hangout:
                Tracking.trackScreenView("Ebb Hangout View");
                break;
            case articlesharing:
                Tracking.trackScreenView("Ebb ArticleSharing View");
                break;
            case session_qa:
            default:
                break;
        }
    }

    // ===============================================
    //            FOR FORM INITIALIZATION
    // ===============================================

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: initData must run before initUI, because building the fields reads mType,
        // mEditedMessage and the option maps that initData fills.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.activity_special_message_form, container,false);

        initData();

        // Without an event ID or topic ID nothing can be sent, so the host activity is closed and
        // the empty view is returned without building a form.
        if (mEventID == null || mEventID.isEmpty() || mTopic.getID().isEmpty()) {
            if (getActivity() != null) {
                getActivity().finish(); // Exit the form immediately if one of them is missing.
            }
            return view;
        }

        initUI(view);

        // update page title to suit the use case
        if (mHandler != null) {
            mHandler.updatePageTitle(mType, isEdit());
        }

        // Saved state is restored after initUI because Form.restore fills fields that already
        // exist.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("form")) {
                mForm.restore(savedInstanceState.getBundle("form"));
            }
            if (savedInstanceState.containsKey("edited_message")) {
                mEditedMessage = new TopicMessage();
                mEditedMessage.deserialize(savedInstanceState.getString("edited_message"));
            }
        }

        // disable form when editing an agora meetup whose start time has already passed
        if (mType == SpecialMessageType.hangout) {
            HangoutSpecialInfo hangoutSpecialInfo;
            if (isEdit()) {
                hangoutSpecialInfo = mEditedMessage.getHangoutSpecialInfo();
            } else {
                hangoutSpecialInfo = new HangoutSpecialInfo();
            }

            // An "agora" meetup cannot be changed once it has started: when editing one whose
            // start timestamp (seconds) is before the current time in seconds, the form is
            // disabled, the banner shown and the scroll view dimmed to half opacity.
            if (isEdit() &&
                hangoutSpecialInfo.getVirtualMeetupServiceType().equalsIgnoreCase("agora") &&
                System.currentTimeMillis()/1000L > ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs())) {
                mComponentDisableBannerForAgora.setVisibility(View.VISIBLE);
                mForm.disableForm();
                mScrollView.setAlpha(0.5f);
            }
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the field values and the edited message; onCreateView reads both back when the
        // fragment is recreated.
        super.onSaveInstanceState(outState);

        outState.putBundle("form", mForm.save());
        if (mEditedMessage != null) {
            outState.putString("edited_message", mEditedMessage.serialize());
        }
    }

    private void initForm() {
        // Chooses the field builder for mType; each formatRequestData and prepareTmpBody branch
        // reads the field names its builder adds.
        switch (mType) {
            case hangout: initHangoutForm(); break;
            case jobposting: initJobPostForm(); break;
            case carpool: initRideShareForm(); break;
            case articlesharing: initArticleSharingForm(); break;
            case session_qa: initSessionQAForm(); break;
        }
    }

    @NonNull
    private String getInviteBtnText(@NonNull List<String> pidsList){
        String defaultLabel = getString(R.string.invite_people);

        if(!pidsList.isEmpty()) {
            Attendee attendee = AttendeeDAO.getInstance().get(pidsList.get(0));
            if(attendee != null) {
                String name = attendee.getName();

                if(pidsList.size() == 1) {
                    return getString(R.string.person_invited, name);
                } else {
                    return getString(R.string.person_and_more_invited, name, pidsList.size() - 1);
                }
            }
        }
        return defaultLabel;
    }

    @NonNull
    private List<String> getPidsListFromUsersList(@NonNull List<NamedInteraction.User> namedUsersList){
        List<String> pids = new ArrayList<>();
        for(NamedInteraction.User user: namedUsersList){ pids.add(user.getPID()); }
        return pids;
    }

    @NonNull
    private List<String> getPidsListToDisable(@NonNull String type) {
        List<String> pidsList = new ArrayList<>();

        if (isEdit() && mInteractions != null) {

            NamedInteraction namedInvite = ParsingUtil.safeGet(mInteractions.getNamedInteractions().get(type), new NamedInteraction());

            return getPidsListFromUsersList(namedInvite.getUsersList());
        }
        return pidsList;
    }

    private void initHangoutForm() {
        // Editing starts from the saved meetup's info; a new meetup starts from an empty
        // HangoutSpecialInfo.
        HangoutSpecialInfo hangout = isEdit() ? mEditedMessage.getHangoutSpecialInfo() : new HangoutSpecialInfo();

        // Prefill title
        if(!isEdit() && mRecommendedFilterName != null && !mRecommendedFilterName.isEmpty() && mRecommendedFilterType != null && !mRecommendedFilterType.isEmpty()) {
            // A recommendation title is used only when creating and only when both filter values
            // are non-empty: the "interests" filter type uses people_interested_in and every other
            // type uses people_from. Otherwise a non-empty prefilled title is used.
            switch (mRecommendedFilterType){
                case "interests":
                    hangout.setTitle(getString(R.string.people_interested_in, mRecommendedFilterName));
                    break;
                default:
                    hangout.setTitle(getString(R.string.people_from, mRecommendedFilterName));
                    break;
            }
        } else if(mPrefilledTitle != null && !mPrefilledTitle.isEmpty()) {
            hangout.setTitle(mPrefilledTitle);
        }

        if(mIsVirtualMeetup) {
            initVirtualMeetupForm(hangout);
        } else {
            initNormalMeetupForm(hangout);
        }
    }

    /**
     * Fill out the fields for virtual meetup/hangout flow
     * @param hangout info of hangout/meetup to prefill the fields
     */
    private void initVirtualMeetupForm(@NonNull HangoutSpecialInfo hangout) {
        // The fields built depend on mServiceOption at build time: "custom" adds a link field, and
        // "agora" swaps the duration field for a fixed spinner and uses the smaller capacity list.
        // reloadHangoutForm rebuilds everything through here whenever the option changes.
        Context context = getContext();
        if (context == null)
            return;

        mForm.addTextInputField("title")
                .setLabel(getString(R.string.hangout_form_label_title)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.hangout_form_placeholder_title))
                .setIsMandatory(true).setIsSingleLine(true).setMaxLength(200)
                .setDefaultValue(hangout.getTitle());

        mForm.addTextAreaField("desc")
                .setLabel(getString(R.string.hangout_form_label_desc)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.generic_addDescription))
                .setIsMandatory(true).setMaxLength(2000)
                .setDefaultValue(hangout.getDesc());

        // When editing, the option is taken from the saved service type, but only while
        // mServiceOption is still empty, so a rebuild keeps the current choice. The saved type
        // "zoom" has no entry in the options map and is shown as "custom".
        if (mServiceOption.isEmpty() && isEdit()) {
            mServiceOption = hangout.getVirtualMeetupServiceType();
            if (mServiceOption.equals("zoom")) {
                mServiceOption = "custom";
            }
        }
        // The spinner's default is a label, not a key; an unknown key finds no label and the
        // spinner starts empty. The option cannot be changed while editing.
        String selectedOptionsValue = mVirtualMeetingOptionsValues.get(mServiceOption);
        String virtualOptionsExplaination = getVirtualOptionsExplaination(mServiceOption);
        mForm.addSpinnerField("virtual_meeting_options")
                .setDefaultValue(ParsingUtil.safeGet(selectedOptionsValue, ""))
                .setLabel(getString(R.string.ebb_hangout_virtualMeet_optionsTitle)).setUseRawLabel(true)
                .setValues(mVirtualMeetingOptionsValues)
                .setExplanation(virtualOptionsExplaination)
                .setOnSpinnerItemSelected(this::onMeetUpOptionsSelected)
                .setIsEnabled(!isEdit()); // disables form if in edit mode

        // only display the following if user selects custom virtual meet link option
        if(mServiceOption.equals("custom")) {
            mForm.addURLInputField("url")
                    .setLabel(getString(R.string.ebb_hangout_virtualMeet_externalMeetingLink_title)).setUseRawLabel(true)
                    .setPlaceholder(getString(R.string.ebb_hangout_virtualLink_placeholder))
                    .setIsSingleLine(true)
                    .setIsMandatory(true)
                    .setDefaultValue(hangout.getVirtualMeetupUrl());
        }

        // The allowed date range depends on the selected service option
        Pair<LocalDateTime, LocalDateTime> dateFieldMin = getMinAndMaxDateOfEventForMeetup(mServiceOption);
        // The allowed range follows the service option. The minimum is only set when non-null,
        // which for non-"agora" options is never, because their lower bound is -1.
        FieldDefinition dateFieldDefinition = mForm.addDateField("date")
                .setLabel(getString(R.string.hangout_form_label_date)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.ebb_hangout_date_placeholder)).setIsSingleLine(true)
                .setMaxDate(dateFieldMin.second).setDateFormat("MMM. d, yyyy").setIsMandatory(true)
                .setOnAutocompletionTextChangedCallback(this::onHangoutDateSelected)
                .setDefaultValue(hangout.getDateFieldValue(mIsVirtualMeetup));

        if(dateFieldMin.first != null){dateFieldDefinition.setMinDate(dateFieldMin.first);}
        // The explanation names the limits that apply: both sides for "agora", only the upper side
        // otherwise; it stays empty while no option is chosen.
        if(!mServiceOption.isEmpty()){
            if(mServiceOption.equals("agora")) {
                dateFieldDefinition.setExplanation(getString(R.string.ebb_hangout_beforeAndAfterCapMessage));
            } else {
                dateFieldDefinition.setExplanation(getString(R.string.ebb_hangout_afterCapMessage));
            }
        }

        // The virtual form shows the time in the meetup's own time zone, matching the time-zone
        // field below; the in-person form uses getPrintableTime.
        mForm.addTimeField("time")
                .setLabel(getString(R.string.hangout_form_label_time)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.ebb_hangout_time_placeholder)).setTimeFormat("h:mm a").setIsSingleLine(true).setIsMandatory(true)
                .setDefaultValue(hangout.getPrintableTimeInMeetUpTimezone());

        // For "agora" the default is the label built from the saved seconds, so "1800" becomes "30
        // minutes" and matches a map value. Other options use a free duration field with the raw
        // saved value.
        if(mServiceOption.equals("agora")) {
            mForm.addSpinnerField("duration")
                    .setLabel(getString(R.string.generic_duration)).setUseRawLabel(true).setValues(mAgoraMeetingRoomDurationMap)
                    .setIsEnabled(true)
                    .setExplanation(getString(R.string.ebb_hangout_meetingRoom60MinuteCapMessage_v2))
                    .setDefaultValue(getNumOfMinutesStrFromDuration(hangout.getDuration()));
        } else {
            mForm.addDurationField("duration")
                    .setLabel(getString(R.string.generic_duration)).setUseRawLabel(true).setPlaceholder(getString(R.string.generic_selectDuration))
                    .setIsSingleLine(true).setIsMandatory(true)
                    .setDefaultValue(hangout.getDuration());
        }

        mForm.addTimeZoneSpinnerField("timezone")
                .setLabel(getString(R.string.generic_timezone)).setUseRawLabel(true)
                .setDefaultValue(hangout.getTimeZone())
                .setIsMandatory(true);

        // prefill capcity
        String theHangoutCapacity = hangout.getCapacity();

        // Saved capacities are mapped to shown labels, falling back to "10" when the key is
        // missing. For example, "50" on an "agora" meetup becomes "10". For other options "15" and
        // "25" are not offered, so they become "20" and "30", and "-1" becomes "Unlimited".
        if(mServiceOption.equals("agora")) {
            mCapacity = ParsingUtil.safeGet(mMeetupCapacityMapForAgora, theHangoutCapacity, "10");
        } else {
            // Capacities that are not among the options are moved up to the next option
            if (theHangoutCapacity.equals("15")) {
                mCapacity = "20";
            } else if (theHangoutCapacity.equals("25")) {
                mCapacity = "30";
            } else {
                mCapacity = ParsingUtil.safeGet(mMeetupCapacityMap, theHangoutCapacity, "10");
            }
        }

        if (mServiceOption.equals("agora")) {
            mForm.addSpinnerField("capacity")
                    .setLabel(getString(R.string.ebb_hangout_capacityTitle))
                    .setUseRawLabel(true)
                    .setTopExplanation(getString(R.string.ebb_hangout_capacityExplanation))
                    .setDefaultValue(mCapacity)
                    .setValues(mMeetupCapacityMapForAgora)
                    .setIsMandatory(true)
                    .setOnSpinnerItemSelected(index -> onMeetUpCapacitySelected(index, true));
        } else {
            mForm.addSpinnerField("capacity")
                    .setLabel(getString(R.string.ebb_hangout_capacityTitle))
                    .setUseRawLabel(true)
                    .setTopExplanation(getString(R.string.ebb_hangout_capacityExplanation))
                    .setDefaultValue(mCapacity)
                    .setValues(mMeetupCapacityMap)
                    .setIsMandatory(true)
                    .setOnSpinnerItemSelected(index -> onMeetUpCapacitySelected(index, false));
        }

        // The checkbox starts from the saved flag but is disabled for an "agora" capacity of 20 or
        // for "Unlimited"; onMeetUpCapacitySelected applies the same rule when the capacity
        // changes later.
        mCapacityFlexible = hangout.getCapacityFlexible();
        mForm.addCheckboxField("capacity_flexible")
                .setCheckboxLabel(getString(R.string.ebb_hangout_capacityFlexible))
                .setCheckboxDescription(getString(R.string.ebb_hangout_capacityFlexibleExplanation))
                .setCustomPadding(new int[]{10, 4, 10, 0})
                .setCheckboxChecked(mCapacityFlexible)
                .setIsEnabled((mServiceOption.equals("agora") && mCapacity.equals("20")) || mCapacity.equals("Unlimited") ? false : true)
                .setOnCheckedChanged(new IxsarenCheckbox.OnCheckChangedListener() {
                    @Override
                    public boolean beforeCheckedChanged(@NotNull IxsarenCheckbox checkbox, boolean isChecked) {
                        return false;
                    }

                    @Override
                    public void onCheckedChanged(@NotNull IxsarenCheckbox checkbox, boolean isChecked) {
                        // Keeps the field in step with the checkbox so later capacity changes can
                        // restore this choice.
                        mCapacityFlexible = isChecked;
                    }
                });

        // The label names the current invitees. A click opens InvitePeopleActivity with the
        // earlier individual and group picks plus the people already invited or going; its result
        // comes back under REQUEST_CODE_INVITE_PEOPLE_ACTIVITY and relabels this button.
        FieldDefinition inviteBtn = mForm.addPeopleSelectBtnField("invite_btn")
                .setLabel(getInviteBtnText(ParsingUtil.safeGet(mSelectedAllPidsList, new ArrayList<>())))
                .setCustomPadding(new int[]{10,0,10,0});

        inviteBtn.setSelectPeopleBtnClicked(() -> startActivityForResult(
                InvitePeopleActivity.build(
                        context, mEventID, ParsingUtil.safeGet(mSelectedIndividualPidsList, new ArrayList<>()), mSelectedGroupList,
                        getPidsListToDisable("invited"), getPidsListToDisable("going"),
                        true, true),
                REQUEST_CODE_INVITE_PEOPLE_ACTIVITY));
    }

    @NonNull
    private String getNumOfMinutesStrFromDuration(@NonNull String serversDurationStr) {
        if(serversDurationStr.isEmpty()) {
            return "";
        }
        return ParsingUtil.stringToInt(serversDurationStr) / 60 + " minutes";
    }

    @NonNull
    private String getVirtualOptionsExplaination(@NonNull String serviceOption) {
        return serviceOption.equals("agora") ?
                getString(R.string.ebb_hangout_virtualMeet_ixsarenConfirmation_v2) :
                "";
    }

    /**
     * The in-person form uses the non-"agora" date range (no minimum, maximum at the last event
     * day plus 7). Location, date and time are optional here. It builds no service, link, duration
     * or time-zone fields, so formatHangoutRequestData sends those as empty strings.
     */
    private void initNormalMeetupForm(@NonNull HangoutSpecialInfo hangout) {
        Context context = getContext();
        if(context == null) {
            return;
        }

        Pair<LocalDateTime, LocalDateTime> dateFieldMinAndMax = getMinAndMaxDateOfEventForMeetup("");

        mForm.addTextInputField("title")
                .setLabel(getString(R.string.hangout_form_label_title)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.hangout_form_placeholder_title))
                .setIsMandatory(true).setIsSingleLine(true).setMaxLength(200)
                .setDefaultValue(hangout.getTitle());

        mForm.addTextAreaField("desc")
                .setLabel(getString(R.string.hangout_form_label_desc)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.generic_addDescription))
                .setIsMandatory(true).setMaxLength(2000)
                .setDefaultValue(hangout.getDesc());

        mForm.addTextInputField("loc")
                .setLabel(getString(R.string.generic_location)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.ebb_hangout_location_placeholder)).setIsSingleLine(true)
                .setDefaultValue(hangout.getLoc());

        mForm.addDateField("date")
                .setLabel(getString(R.string.hangout_form_label_date)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.ebb_hangout_date_placeholder)).setIsSingleLine(true)
                .setDateFormat("MMM. d, yyyy")
                .setMinDate(dateFieldMinAndMax.first)
                .setMaxDate(dateFieldMinAndMax.second)
                .setIsMandatory(false)
                .setExplanation(getString(R.string.ebb_hangout_afterCapMessage))
                .setDefaultValue(hangout.getDateFieldValue(mIsVirtualMeetup))
                .setOnAutocompletionTextChangedCallback(this::onHangoutDateSelected);

        mForm.addTimeField("time")
                .setLabel(getString(R.string.hangout_form_label_time)).setUseRawLabel(true)
                .setPlaceholder(getString(R.string.ebb_hangout_time_placeholder)).setTimeFormat("h:mm a").setIsSingleLine(true)
                .setIsMandatory(false)
                .setDefaultValue(hangout.getPrintableTime());

        // prefill capcity
        String theHangoutCapacity = hangout.getCapacity();

        // Capacities that are not among the options are moved up to the next option
        if(theHangoutCapacity.equals("15")){
            // Same mapping as the virtual form: "15" and "25" are not offered and move up to "20"
            // and "30"; unknown values fall back to "10".
            mCapacity = "20";
        } else if(theHangoutCapacity.equals("25")) {
            mCapacity = "30";
        } else {
            mCapacity = ParsingUtil.safeGet(mMeetupCapacityMap, theHangoutCapacity, "10");
        }

        mForm.addSpinnerField("capacity")
                .setLabel(getString(R.string.ebb_hangout_capacityTitle))
                .setUseRawLabel(true)
                .setTopExplanation(getString(R.string.ebb_hangout_capacityExplanation))
                .setDefaultValue(mCapacity)
                .setValues(mMeetupCapacityMap)
                .setIsMandatory(true)
                .setOnSpinnerItemSelected(index -> onMeetUpCapacitySelected(index, false));

        mCapacityFlexible = hangout.getCapacityFlexible();
        mForm.addCheckboxField("capacity_flexible")
                .setCheckboxLabel(getString(R.string.ebb_hangout_capacityFlexible))
                .setCheckboxDescription(getString(R.string.ebb_hangout_capacityFlexibleExplanation))
                .setCustomPadding(new int[]{10, 4, 10, 0})
                .setCheckboxChecked(mCapacityFlexible)
                .setIsEnabled((mServiceOption.equals("agora") && mCapacity.equals("20")) || mCapacity.equals("Unlimited") ? false : true)
                .setOnCheckedChanged(new IxsarenCheckbox.OnCheckChangedListener() {
                    @Override
                    public boolean beforeCheckedChanged(@NotNull IxsarenCheckbox checkbox, boolean isChecked) {
                        return false;
                    }

                    @Override
                    public void onCheckedChanged(@NotNull IxsarenCheckbox checkbox, boolean isChecked) {
                        mCapacityFlexible = isChecked;
                    }
                });

        // Same invite button and picker launch as in the virtual form.
        FieldDefinition inviteBtn = mForm.addPeopleSelectBtnField("invite_btn")
                .setLabel(getInviteBtnText(ParsingUtil.safeGet(mSelectedAllPidsList, new ArrayList<>())))
                .setCustomPadding(new int[]{10,0,10,0});

        inviteBtn.setSelectPeopleBtnClicked(() -> startActivityForResult(
                InvitePeopleActivity.build(
                        context, mEventID, ParsingUtil.safeGet(mSelectedIndividualPidsList, new ArrayList<>()), mSelectedGroupList,
                        getPidsListToDisable("invited"), getPidsListToDisable("going"),
                        true, true),
                REQUEST_CODE_INVITE_PEOPLE_ACTIVITY));
    }

    /**
     * Called after hangout date is selected.
     * Updates the date field explanation depending on whether the date is before the event start
     * @param dateInHangoutTz selected date text
     */
    private void onHangoutDateSelected(@NonNull String dateInHangoutTz) {
        // Parses the date with the date field's own format; text that cannot be parsed is treated
        // as the current date and time.
        if(dateInHangoutTz.isEmpty()){return;}

        LocalDateTime selectedDate = ParsingUtil.safeGet(LocalDateTimeUtil.parse(dateInHangoutTz, "MMM. d, yyyy"), new LocalDateTime());

        // The same date can be reported more than once, so a repeat is ignored and the field is
        // not redrawn.
        if(mLastSelectedLdt != null && mLastSelectedLdt.equals(selectedDate)){return;}
        mLastSelectedLdt = selectedDate;

        Pair<LocalDateTime, LocalDateTime> eventStartEndDates = getStartAndEndDatesOfEvent();

        // Without agenda days the event start is unknown, so the explanation stays as it is.
        if(eventStartEndDates.first != null){
            Field dateField = mForm.getFields().get("date");
            if(dateField != null) {
                // empty date error message if it was set, if no error it just reloads date field
                dateField.getDefinition().setDefaultValue("");

                // A date before the first event day gets the "before event start" note; any other
                // date gets the limit note that matches the current service option.
                if (selectedDate.isBefore(eventStartEndDates.first)) {
                    dateField.getDefinition().setExplanation(getString(R.string.ebb_hangout_scheduledBeforeEventStart));
                } else {
                    if (mServiceOption.equals("agora")) {
                        dateField.getDefinition().setExplanation(getString(R.string.ebb_hangout_beforeAndAfterCapMessage));
                    } else {
                        dateField.getDefinition().setExplanation(getString(R.string.ebb_hangout_afterCapMessage));
                    }
                }
                dateField.reloadUI();
            }
        }
    }

    /**
     * The index follows the options map's insertion order: 0 is "" (nothing chosen), 1 is "custom"
     * and 2 is "agora". The whole form is rebuilt only when the option really changes.
     */
    private void onMeetUpOptionsSelected(int index) {
        if (getContext() == null) {
            return;
        }
        List<String> optionsList = new ArrayList<>(mVirtualMeetingOptionsValues.keySet());

        if (index < optionsList.size()) {
            String newServiceOption = optionsList.get(index);

            if (!newServiceOption.equals(mServiceOption)) {
                mServiceOption = newServiceOption;
                reloadHangoutForm();
            }
        }
    }

    /**
     * The index selects a key in the map's order, and the key is turned back into its label.
     * Example: in the normal map, index 5 is key "-1", which gives "Unlimited".
     */
    private void onMeetUpCapacitySelected(int index, boolean isAgora) {
        if (getContext() == null) {
            return;
        }
        List<String> capacityList;

        if (isAgora) {
            capacityList = new ArrayList<>(mMeetupCapacityMapForAgora.keySet());
        } else {
            capacityList = new ArrayList<>(mMeetupCapacityMap.keySet());
        }

        if (index < capacityList.size()) {
            String newMeetupCapacity;
            if(isAgora) {
                newMeetupCapacity = ParsingUtil.safeGet(mMeetupCapacityMapForAgora, capacityList.get(index), "10");
            } else {
                newMeetupCapacity = ParsingUtil.safeGet(mMeetupCapacityMap, capacityList.get(index), "10");
            }

            // A new capacity clears any warning left by an "invalid_capacity" failure and redraws
            // the field with the new value.
            if (!mCapacity.equals(newMeetupCapacity)) {
                mCapacity = newMeetupCapacity;
                //Update capacity field ui, remove possible previous warning text
                Field capacityField = mForm.getFields().get("capacity");
                if(capacityField != null){
                    capacityField.getView().displayNormalInput();
                    capacityField.getDefinition().setDefaultValue(mCapacity);
                    capacityField.getDefinition().setWarning("");
                    capacityField.reloadUI();
                }
            }

            //Combine check, if the selected value is 20 && isAgora, uncheck
            Field capacityFlexibleField = mForm.getFields().get("capacity_flexible");
            if (capacityFlexibleField != null) {
                // A capacity of 20 under "agora", or "Unlimited", forces the flexible checkbox off
                // and disables it. Any other capacity enables it and puts back the remembered
                // mCapacityFlexible.
                if ((isAgora && mCapacity.equals("20")) || mCapacity.equals("Unlimited")) {
                    capacityFlexibleField.getDefinition().setCheckboxChecked(false);
                    capacityFlexibleField.getDefinition().setIsEnabled(false);
                } else {
                    capacityFlexibleField.getDefinition().setCheckboxChecked(mCapacityFlexible);
                    capacityFlexibleField.getDefinition().setIsEnabled(true);
                }

                capacityFlexibleField.reloadUI();
            }
        }
    }
    /**
     * Switching the service option changes which fields exist, so the form is rebuilt. The spinner
     * definition is updated first, the current values are saved, the fields and views are cleared
     * and rebuilt, and then the saved values are restored into the new fields.
     */
    private void reloadHangoutForm() {
        if (getActivity() != null && mFormContainer != null) {
            mForm.updateFields("virtual_meeting_options", mServiceOption, mVirtualMeetingOptionsValues, getVirtualOptionsExplaination(mServiceOption));
            Bundle savedState = mForm.save();
            mForm.clear();
            mFormContainer.removeAllViews();
            initHangoutForm();
            setUpFormButtons();
            mForm.attach(mFormContainer, getLayoutInflater(), getActivity().getSupportFragmentManager());
            mForm.restore(savedState);
        }
    }

    private void initJobPostForm() {
        // Link and phone are optional; title, description, company, location and email are
        // required, with the length limits given.
        JobPostSpecialInfo jobPost = isEdit() ? mEditedMessage.getJobPostSpecialInfo() : new JobPostSpecialInfo();

        mForm.addTextInputField("title")
                .setLabel(getString(R.string.careerFair_employerList_noResultsJobTitle))
                .setIsMandatory(true).setIsSingleLine(true).setMaxLength(200)
                .setDefaultValue(jobPost.getTitle());

        mForm.addTextAreaField("desc")
                .setLabel(getString(R.string.jobPosting_jobDescription))
                .setIsMandatory(true).setMaxLength(2000)
                .setDefaultValue(jobPost.getDesc());

        mForm.addTextInputField("company")
                .setLabel(getString(R.string.job_post_form_label_company))
                .setIsMandatory(true).setIsSingleLine(true).setMaxLength(70)
                .setDefaultValue(jobPost.getCompany());

        mForm.addTextInputField("loc")
                .setLabel(getString(R.string.job_post_form_label_loc))
                .setPlaceholder(getString(R.string.jobSeekerForm_placeHolder_location))
                .setIsMandatory(true).setIsSingleLine(true).setMaxLength(70)
                .setDefaultValue(jobPost.getLocation());

        mForm.addEmailInputField("email")
                .setLabel(getString(R.string.job_post_form_label_email))
                .setPlaceholder(getString(R.string.generic_email_placeholder))
                .setIsMandatory(true).setIsSingleLine(true).setMaxLength(70)
                .setDefaultValue(jobPost.getEmail());

        mForm.addURLInputField("link")
                .setLabel(getString(R.string.jobPostForm_question_link))
                .setPlaceholder(getString(R.string.job_post_form_placeholder_link))
                .setIsSingleLine(true)
                .setDefaultValue(jobPost.getLink());

        mForm.addPhoneInputField("phone")
                .setLabel(getString(R.string.jobPosting_phoneNumber))
                .setPlaceholder(getString(R.string.generic_phone_placeholder))
                .setIsSingleLine(true)
                .setDefaultValue(jobPost.getPhone());
    }

    private void initRideShareForm() {
        // The ride-share helper builds its own fields on mForm and later formats the request and
        // temporary body; it needs the event's agenda, which is loaded first if missing or for
        // another event.
        if (getActivity() == null) {
            return;
        }

        if (mAgenda == null || !mAgenda.getEventID().equals(mEventID)) {
            mAgenda = new Agenda(mEventID);
            mAgenda.reloadAgendaDays(true);
        }

        mRideShareForm = new AirPortRideShareForm(getActivity(), mAgenda, mForm);
        mRideShareForm.loadAirportCodes();
        mRideShareForm.loadFullAirportList();
        mRideShareForm.setUpRideSharingForm();

    }

    private void initArticleSharingForm() {
        // Only a required URL field; formatArticleSharingRequestData and
        // prepareArticleSharingTmpBody both read "url".
        mForm.addURLInputField("url")
                .setLabel(getString(R.string.article_sharing_label_url))
                .setPlaceholder(getString(R.string.article_sharing_placeholder_url))
                .setIsMandatory(true).setIsSingleLine(true);
    }

    private void initSessionQAForm() {
        // Editing prefills the question with the existing message body, since the question text is
        // sent as the body.
        String editedBody = isEdit() ? mEditedMessage.getBody() : "";

        mForm.addTextAreaField("question")
                .setLabel(getString(R.string.generic_question))
                .setDefaultValue(editedBody)
                .setPlaceholder(getString(R.string.home_sessionQA_askQuestion_questionPlaceHolder))
                .setIsMandatory(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI(@NonNull View view) {
        if (getActivity() == null) {
            return;
        }

        mComponentDisableBannerForAgora = view.findViewById(R.id.component_disable_banner_for_agora_meetup);
        mScrollView = view.findViewById(R.id.form_scrollview);

        initForm();
        setUpFormButtons();

        mFormContainer = view.findViewById(R.id.form_container);
        mForm.attach(mFormContainer, getLayoutInflater(), getActivity().getSupportFragmentManager());

        mScrollView.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideKeyboard(getActivity());
            return false;
        });
    }

    /**
     * Only edit mode gets a delete button; new session questions use an "Ask" label and other new
     * messages "Post".
     */
    private void setUpFormButtons() {
        // Button related
        if (!isEdit()) {
            // Creation case
            if (mType == SpecialMessageType.session_qa) {
                mForm.setSubmitButtonText(getString(R.string.generic_ask));
            } else {
                mForm.setSubmitButtonText(getString(R.string.btn_post));
            }
        } else {
            // Edit case
            mForm.setSubmitButtonText(getString(R.string.btn_save));
            mForm.setDeleteButtonText(getString(R.string.btn_delete));
        }
    }

    /**
     * Reads the fragment arguments and sets up the option maps used by the form.
     */
    protected void initData() {
        // Without arguments every field keeps its default; onCreateView then finds no event ID and
        // closes the host.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        mEventID = args.getString(EVENT_ID);
        mTopic.deserialize(args.getString(TOPIC_SERIALIZED));
        // mEditedMessage must be set before the isEdit checks below, because they decide whether
        // interactions load and how mIsVirtualMeetup is found.
        if (args.containsKey(MESSAGE_SERIALIZED)) {
            mEditedMessage = new TopicMessage();
            mEditedMessage.deserialize(args.getString(MESSAGE_SERIALIZED));
        }
        if (args.containsKey(MESSAGE_TYPE)) {
            mType = SpecialMessageType.valueOf(args.getString(MESSAGE_TYPE));
        }

        // Loads interactions for the topic and picks the entry of the edited message, or an empty
        // one, so the invite picker can disable people already involved.
        if(mType == SpecialMessageType.hangout && isEdit()) {
            Interactions allInteractions = new Interactions();
            allInteractions.reload(mTopic, mEditedMessage);

            mInteractions = ParsingUtil.safeGet(allInteractions.get(), mEditedMessage.getID(), new TopicMessageInteractions());
        }

        // Loads the pids matching the recommendation filter and removes the user's own pid. The
        // same list object then serves as both the full and the individual selection.
        if (args.containsKey(RECOMMENDED_ITEM_FILTER_TYPE) && args.containsKey(RECOMMENDED_ITEM_FILTER_NAME)) {
            String myPid = AttendeeDAO.getInstance().getMyPid(mEventID);

            mRecommendedFilterType = ParsingUtil.safeGet(args.getString(RECOMMENDED_ITEM_FILTER_TYPE), "");
            mRecommendedFilterName = ParsingUtil.safeGet(args.getString(RECOMMENDED_ITEM_FILTER_NAME), "");
            mSelectedAllPidsList = AttendeeRecommendDAO.getInstance().selectRecommendationProfileIDs(mEventID, mRecommendedFilterType, mRecommendedFilterName, false);
            mSelectedAllPidsList.remove(myPid);
            mSelectedIndividualPidsList = mSelectedAllPidsList;
        }

        if(args.containsKey(PREFILLED_TITLE)) {
            mPrefilledTitle = ParsingUtil.safeGet(args.getString(PREFILLED_TITLE), "");
        }

        if(args.containsKey(NORMAL_TOPIC_ID)) {
            // Topic ID that indicates which normal topic user is adding this special ebb to.
            mNormalTopicID = ParsingUtil.safeGet(args.getString(NORMAL_TOPIC_ID), "");
        }

        if(args.containsKey(JOB_OPENING_ENTRY_POINT)) {
            // Entry point used for tracking the form submission.
            mJobOpeningEntryPoint = ParsingUtil.safeGet(args.getString(JOB_OPENING_ENTRY_POINT), "");
        }

        if(args.containsKey(JOB_SEEKER_MEETUP_CREATED_FROM)) {
            mJobSeekerMeetupCreatedFrom = ParsingUtil.safeGet(args.getString(JOB_SEEKER_MEETUP_CREATED_FROM), "");
        }

        mSessionQASessionID = args.getString(SESSION_ID);

        // Storying whether meetup is virtual or not
        if (!isEdit()) {
            mIsVirtualMeetup = args.getBoolean(IS_VIRTUAL_MEET, false);
        } else {
            mIsVirtualMeetup = !mEditedMessage.getHangoutSpecialInfo().getVirtualMeetupUrl().isEmpty() || (mEditedMessage.getHangoutSpecialInfo().getVirtualMeetupServiceType().equals("agora") ? true : false);
        }

        // A missing booth type argument is read as None.
        mMeetupBoothType = ChooseMeetupTypeActivity.MeetupBoothType.valueOf(args.getString(BOOTH_MEETUP_TYPE, ChooseMeetupTypeActivity.MeetupBoothType.None.name()));

        // Insertion order is the spinner order (index 0 "", 1 "custom", 2 "agora"). The empty key
        // is the "please select" placeholder that postMessage rejects. Because these maps are
        // fields and put overwrites equal keys, calling initData again does not add duplicates.
        mVirtualMeetingOptionsValues.put("", getString(R.string.hangout_createForm_errorMsg_pleaseSelectMeetingOption));
        mVirtualMeetingOptionsValues.put("custom", getString(R.string.ebb_hangout_virtualMeet_optionsLink));
        mVirtualMeetingOptionsValues.put("agora", getString(R.string.ebb_hangout_virtualMeet_optionsIxsaren_v2));

        // Keys are durations in seconds sent to the server, values are shown to the user
        mAgoraMeetingRoomDurationMap.put(Integer.toString(15 * 60), "15 minutes");
        mAgoraMeetingRoomDurationMap.put(Integer.toString(30 * 60), "30 minutes");
        mAgoraMeetingRoomDurationMap.put(Integer.toString(45 * 60), "45 minutes");
        mAgoraMeetingRoomDurationMap.put(Integer.toString(60 * 60), "60 minutes");

        // Capacity keys and labels are the same here; only "-1", in the normal map below, differs.
        mMeetupCapacityMapForAgora.put("5", "5");
        mMeetupCapacityMapForAgora.put("10", "10");
        mMeetupCapacityMapForAgora.put("15", "15");
        mMeetupCapacityMapForAgora.put("20", "20");

        mMeetupCapacityMap.put("5", "5");
        mMeetupCapacityMap.put("10", "10");
        mMeetupCapacityMap.put("20", "20");
        mMeetupCapacityMap.put("30", "30");
        mMeetupCapacityMap.put("50", "50");
        mMeetupCapacityMap.put("-1", "Unlimited");
    }

    /**
     * Edit mode means a message to edit exists; there is no separate flag.
     */
    private boolean isEdit() {
        return mEditedMessage != null;
    }

    // ===============================================
    // Form submission processing
    // ===============================================

    @NonNull
    private Map<String, Object> formatRequestData(@NonNull Map<String, FieldValue> values, @NonNull String meetingId) {
        // Each branch expects the field names its init method created; a ride share without its
        // helper, or an unknown type, sends an empty map.
        switch (mType) {
            case hangout: return formatHangoutRequestData(values, meetingId);
            case jobposting: return formatJobPostRequestData(values);
            case carpool: {
                if(mRideShareForm != null) {
                    return mRideShareForm.formatRequestData(values);
                } else {
                    return new HashMap<>();
                }
            }
            case session_qa: return formatSessionQARequestData();
            case articlesharing: return formatArticleSharingRequestData(values);
        }
        return new HashMap<>();
    }

    @NonNull
    private static Map<String, Object> formatJobPostRequestData(@NonNull Map<String, FieldValue> values) {
        // Reads fields without null checks, so it relies on the form built by initJobPostForm;
        // values are trimmed, and the "email" field is sent as "contact_email".
        String title = values.get("title").getStringValue().trim();
        String desc = values.get("desc").getStringValue().trim();
        String company = values.get("company").getStringValue().trim();
        String contactEmail = values.get("email").getStringValue().trim();
        String link = values.get("link").getStringValue().trim();
        String phone = values.get("phone").getStringValue().trim();
        String location = values.get("loc").getStringValue().trim();

        Map<String, Object> result = new HashMap<>();
        result.put("company", company);
        result.put("desc", desc);
        result.put("title", title);
        result.put("link", link);
        result.put("contact_email", contactEmail);
        result.put("phone", phone);
        result.put("loc", location);
        return result;
    }

    @NonNull
    private static Map<String, Object> formatArticleSharingRequestData(@NonNull Map<String, FieldValue> values) {
        String url = values.get("url").getStringValue().trim();

        Map<String, Object> result = new HashMap<>();
        result.put("url", url);
        return result;
    }

    @NonNull
    private Map<String, Object> formatSessionQARequestData() {
        // Only the session ID goes here; the question text travels as the message body through
        // prepareSessionQATmpBody.
        Map<String, Object> result = new HashMap<>();
        result.put("session", mSessionQASessionID);
        return result;
    }

    @NonNull
    private Map<String, Object> formatHangoutRequestData(@NonNull Map<String, FieldValue> values, @NonNull String meetingId) {
        // Title, description, date and time fields must exist; location, link and time zone may be
        // missing depending on which meetup form was built, and then become empty strings.
        String title = values.get("title").getStringValue();
        String desc = values.get("desc").getStringValue();
        String location = values.get("loc") != null ? values.get("loc").getStringValue() : "";
        LocalDateTime date = values.get("date").getLocalDateTimeValue();
        LocalDateTime time = values.get("time").getLocalDateTimeValue();
        String virtualMeetingUrl = values.get("url") != null ? values.get("url").getStringValue() : "";
        String timeZone = values.get("timezone") != null ? values.get("timezone").getStringValue() : "";
        String meetupType = mIsVirtualMeetup ? "virtual" : "normal";
        String service = "";
        String capacity = "";
        String capacityFlexible;
        String duration;
        String password;

        // Only a time means the date defaults to today; the string is "MM/dd/yyyy", then a space
        // and "h:mm a". A date without a time sends only the date part, and neither sends an empty
        // string.
        if (date == null && time != null) {
            // Unlikely. Just in case.
            date = new LocalDateTime();
        }

        String dateTime = "";
        if (date != null) { dateTime += ParsingUtil.safeGet(LocalDateTimeUtil.format(date, "MM/dd/yyyy"), ""); }
        if (time != null) { dateTime += " " + ParsingUtil.safeGet(LocalDateTimeUtil.format(time, "h:mm a"), ""); }

        // Spinner values are labels, so each is turned back into its key: the option label gives
        // "custom" or "agora", and the capacity label "Unlimited" gives "-1". The in-person form
        // has no options spinner, so its service stays "" and the normal capacity map is used.
        if(values.get("virtual_meeting_options") != null) {
            service = ParsingUtil.getFirstKeyByValue(mVirtualMeetingOptionsValues, values.get("virtual_meeting_options").getStringValue());
        }

        if (values.get("capacity") != null) {
            if (service.equals("agora")) {
                capacity = ParsingUtil.getFirstKeyByValue(mMeetupCapacityMapForAgora, values.get("capacity").getStringValue());
            } else {
                capacity = ParsingUtil.getFirstKeyByValue(mMeetupCapacityMap, values.get("capacity").getStringValue());
            }
        }

        capacityFlexible = ParsingUtil.boolToString(values.get("capacity_flexible") != null ? values.get("capacity_flexible").getBooleanValue() : false);
        if (values.get("duration") != null) {

            // An "agora" label such as "45 minutes" is turned back into "2700"; a value from the
            // free duration field is not a label in that map, so it is sent as entered.
            duration = ParsingUtil.getFirstKeyByValue(mAgoraMeetingRoomDurationMap, values.get("duration").getStringValue());
            if (duration == null) {
                duration = values.get("duration").getStringValue();
            }
        } else {
            duration = "";
        }
        password = values.get("password") != null ? values.get("password").getStringValue() : "";

        Map<String, Object> result = new HashMap<>();
        result.put("title", title);
        result.put("desc", desc);
        result.put("loc", location);
        result.put("date", dateTime);
        result.put("hangout_type", meetupType);
        result.put("url", virtualMeetingUrl);
        result.put("timezone", timeZone);
        result.put("capacity", capacity);
        result.put("capacity_flexible", capacityFlexible);
        result.put("invited_pids", JSONUtil.stringFromObject(mSelectedAllPidsList));
        result.put("service", service);
        result.put("meeting_id", meetingId);
        result.put("duration", duration);
        result.put("password", password);

        // The recommendation group is sent as JSON with its type and value, only when both filter
        // values are non-empty, together with the duplicate confirmation flag.
        if(mRecommendedFilterType != null && !mRecommendedFilterType.isEmpty() && mRecommendedFilterName != null && !mRecommendedFilterName.isEmpty()) {
            Map<String, String> recommendationGroup = new HashMap<>();
            recommendationGroup.put("type", mRecommendedFilterType);
            recommendationGroup.put("value", mRecommendedFilterName);

            result.put("recommendation_group", JSONUtil.stringFromObject(recommendationGroup));
            result.put("confirm_duplicate", ParsingUtil.boolToString(mConfirmHangoutDuplicate));
        }

        if(mNormalTopicID != null && !mNormalTopicID.isEmpty()){
            result.put("suggested_topic_id", mNormalTopicID);
        }

        // Exhibitor booths give ExhibitorHub, sponsor booths give SponsorHub, and every other
        // booth type gives CommunityBoard.
        String trigger = mMeetupBoothType == ChooseMeetupTypeActivity.MeetupBoothType.Exhibitor ?
                HangoutSpecialInfo.Trigger.ExhibitorHub.toString() :
                mMeetupBoothType == ChooseMeetupTypeActivity.MeetupBoothType.Sponsor ?
                        HangoutSpecialInfo.Trigger.SponsorHub.toString() :
                        HangoutSpecialInfo.Trigger.CommunityBoard.toString();
        result.put("trigger", trigger);

        if(mJobSeekerMeetupCreatedFrom != null && !mJobSeekerMeetupCreatedFrom.isEmpty()) {
            result.put("created_from", mJobSeekerMeetupCreatedFrom);
        }

        return result;
    }

    /**
     * Before sending message, create a temp thread and display in list for better UX
     * @param values Form field values
     */
    @NonNull
    private String prepareTmpBody(@NonNull Map<String, FieldValue> values) {
        String result = "";

        // A ride share without its helper gets an empty body.
        switch (mType) {
            case hangout: result = prepareHangoutTmpBody(values); break;
            case jobposting: result = prepareJobPostTmpBody(values); break;
            case carpool: {
                if(mRideShareForm != null) {
                    result = mRideShareForm.prepareTmpBody(values);
                }
                break;
            }
            case articlesharing: result = prepareArticleSharingTmpBody(values); break;
            case session_qa: result = prepareSessionQATmpBody(values); break;
        }
        return result;
    }

    @NonNull
    private static String prepareJobPostTmpBody(@NonNull Map<String, FieldValue> values) {
        String title = values.get("title").getStringValue().trim();
        String desc = values.get("desc").getStringValue().trim();
        String company = values.get("company").getStringValue().trim();
        String contactEmail = values.get("email").getStringValue().trim();
        String phone = values.get("phone").getStringValue().trim();
        String location = values.get("loc").getStringValue().trim();
        String link = values.get("link").getStringValue().trim();

        String result = "Job Posting:\n";
        if (!title.isEmpty()) {
            result += "\nTitle: " + title;
        }
        if (!desc.isEmpty()) {
            result += "\nDescription: " + desc;
        }
        if (!company.isEmpty()) {
            result += "\nCompany: " + company;
        }
        if (!location.isEmpty()) {
            result += "\nLocation: " + location;
        }
        if (!link.isEmpty()) {
            result += "\nLink: " + link;
        }
        if (!contactEmail.isEmpty()) {
            result += "\nEmail: " + contactEmail;
        }
        if (!phone.isEmpty()) {
            result += "\nPhone: " + phone;
        }

        return result;
    }

    @NonNull
    private static String prepareArticleSharingTmpBody(@NonNull Map<String, FieldValue> values) {
        String url = values.get("url").getStringValue().trim();

        String result = "Shared Article:\n";
        if (!url.isEmpty()) {
            result += "\nURL: " + url;
        }

        return result;
    }

    @NonNull
    private static String prepareSessionQATmpBody(@NonNull Map<String, FieldValue> values) {
        // The trimmed question is the whole body; no header is added.
        return values.get("question").getStringValue().trim();
    }

    @NonNull
    private static String prepareHangoutTmpBody(@NonNull Map<String, FieldValue> values) {
        String title = values.get("title").getStringValue();
        String desc = values.get("desc").getStringValue();
        String location = values.get("loc") != null ? values.get("loc").getStringValue() : "";
        LocalDateTime date = values.get("date").getLocalDateTimeValue();
        LocalDateTime time = values.get("time").getLocalDateTimeValue();

        if (date == null && time != null) {
            // Unlikely. Just in case.
            date = new LocalDateTime();
        }

        String dateTime = "";
        if (date != null) { dateTime += ParsingUtil.safeGet(LocalDateTimeUtil.format(date, "MM/dd/yyyy"), ""); }
        if (time != null) { dateTime += " " + ParsingUtil.safeGet(LocalDateTimeUtil.format(time, "h:mm a"), ""); }

        String result = "hangout:\n";
        if (!title.isEmpty()) {
            result += "\nTitle: " + title;
        }
        if (!desc.isEmpty()) {
            result += "\nDescription: " + desc;
        }
        if (!location.isEmpty()) {
            result += "\nLocation: " + location;
        }
        if (!dateTime.isEmpty()) {
            result += "\nDate: " + dateTime;
        }

        return result;
    }

    private void postMessage(@NonNull Map<String, FieldValue> values) {
        // Non-meetup and first-time submissions pass an empty meeting ID.
        postMessage(values, "");
    }

    private void postMessage(@NonNull Map<String, FieldValue> values, @NonNull String meetingId) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A virtual meetup whose options spinner still shows the placeholder (label of key "") is
        // stopped here; the submit button is re-enabled because handleFormSubmissionAndPostMsg
        // disabled it before calling.
        if (values.get("virtual_meeting_options") != null && ParsingUtil.getFirstKeyByValue(mVirtualMeetingOptionsValues, values.get("virtual_meeting_options").getStringValue()).isEmpty()) {
            BoostActivity.broadcastUpdate(getString(R.string.hangout_createForm_errorMsg_pleaseSelectMeetingOption), BoostActivity.UpdateType.Warning);
            mForm.enableSubmitBtn();
            mForm.toggleSubmitBtnProgressBar(false);
            return;
        }

        Map<String, Object> extraData = formatRequestData(values, meetingId);

        // The first attempt either reuses the edited message object or creates a new message;
        // later attempts after a failure update that same object, so a retry sends the one message
        // again instead of creating another.
        if (mPreviousServerAttempt == null) {
            if (isEdit()) {
                mPreviousServerAttempt = mEditedMessage;
                mPreviousServerAttempt.setSpecialInfo(JSONUtil.stringFromObject(extraData));
            } else {
                mPreviousServerAttempt = TopicMessage.create(mType.name(), extraData, mTopic, false);
            }
        } else {
            // Update current attempt. Could be request failure before.
            mPreviousServerAttempt.setSpecialInfo(JSONUtil.stringFromObject(extraData));
        }
        // The body is rebuilt on every attempt so it matches the latest values.
        mPreviousServerAttempt.setBody(prepareTmpBody(values));

        // An edit is marked as updating and sent with sendUpdate; a new message gets the current
        // time as its timestamp and is sent with send. Both report to createAndEditCallback.
        if (isEdit()) {
            mPreviousServerAttempt.setIsUpdateSending();

            mPreviousServerAttempt.sendUpdate(
                    context,
                    mEventID,
                    mTopic,
                    false,
                    createAndEditCallback);
        } else {
            mPreviousServerAttempt.setTS(new LocalDateTime());
            mPreviousServerAttempt.setIsSending();

            mPreviousServerAttempt.send(
                    context,
                    mEventID,
                    mTopic,
                    false,
                    createAndEditCallback);
        }

        // Tracking fires when the send starts, whether or not it later succeeds.
        Tracking.GATrackMessage("post_thread", mType.name());
        if (mJobOpeningEntryPoint != null) {
            Tracking.GATrackWithCustomCategory(mJobOpeningEntryPoint, "job_opening_form_submit", mEventID);
        }
    }

    @Override
    public void onFormSuccessfulSubmission(@NonNull Map<String, FieldValue> values) {
        // Only meetups go through the date check first; every other type posts at once.
        if(mType == SpecialMessageType.hangout) {
            checkIfTwoDaysOutsideEventDays(values);
        } else {
            handleFormSubmissionAndPostMsg(values);
        }
    }

    private void handleFormSubmissionAndPostMsg(@NonNull Map<String, FieldValue> values) {
        // The submit button is disabled with its progress shown while the request runs;
        // createAndEditCallback re-enables it on failure.
        mForm.disableSubmitBtn();
        mForm.toggleSubmitBtnProgressBar(true);

        // Any exception thrown while preparing or starting the send shows a generic warning and
        // gives the button back.
        try {
            postMessage(values);
        } catch (Exception e) {
            e.printStackTrace();
            BoostActivity.broadcastUpdate(getString(R.string.something_went_wrong), BoostActivity.UpdateType.Warning);
            mForm.enableSubmitBtn();
            mForm.toggleSubmitBtnProgressBar(false);
        }
    }

    private void checkIfTwoDaysOutsideEventDays(@NonNull Map<String, FieldValue> values) {
        // Compares the chosen date with a window of 2 days on each side of the event. Example:
        // with first day D and last day E, a date D-3 is before D-2 and asks "too early" with 3
        // days; E+5 asks "too late" with 5 days; D-2 itself is not before the minimum, so it posts
        // without asking.
        Pair<LocalDateTime, LocalDateTime> eventAllowedDates = getMinAndMaxDateOfEvent(NUM_OF_DAYS_OUTSIDE_EVENT_ALERTED, NUM_OF_DAYS_OUTSIDE_EVENT_ALERTED);
        Pair<LocalDateTime, LocalDateTime> eventStartEndDates = getStartAndEndDatesOfEvent();

        LocalDateTime mAllowedMinDate = eventAllowedDates.first;
        LocalDateTime mAllowedMaxDate = eventAllowedDates.second;
        LocalDateTime mEventStartDate = eventStartEndDates.first;
        LocalDateTime mEventEndDate = eventStartEndDates.second;
        LocalDateTime selectedDate;

        try {
            selectedDate = values.get("date").getLocalDateTimeValue();
            // No date, or no agenda days to compare against, posts without asking; the catch
            // covers a form that has no "date" entry.
            if(selectedDate == null || mEventStartDate == null || mEventEndDate == null) {
                handleFormSubmissionAndPostMsg(values);
                return;
            }
        } catch (Exception nullPointerException) {
            handleFormSubmissionAndPostMsg(values);
            return;
        }

        Days daysBeforeStartDate = Days.daysBetween(selectedDate, mEventStartDate);
        Days daysAfterStartDate = Days.daysBetween(mEventEndDate, selectedDate);

        if(selectedDate.isBefore(mAllowedMinDate)) {
            // The day count shown is measured from the event's first or last day, not from the
            // edge of the window.
            showAlertWhenSomeDaysOutsideEventDays(getString(R.string.meet_up_takes_place_too_early, Math.abs(daysBeforeStartDate.getDays())), values);
        } else if(selectedDate.isAfter(mAllowedMaxDate)){
            showAlertWhenSomeDaysOutsideEventDays(getString(R.string.meet_up_takes_place_too_late, Math.abs(daysAfterStartDate.getDays())), values);
        } else {
            handleFormSubmissionAndPostMsg(values);
        }
    }

    /**
     * Show alert that asks users if they want to proceed the action while their meetup date takes
     * place {numOfDays} days outside of the main event
     * @param title text for alert title
     * @param values values used for posting the meetup
     */
    private void showAlertWhenSomeDaysOutsideEventDays(@NonNull String title, @NonNull Map<String, FieldValue> values) {
        // Confirming posts the same values; cancelling only closes the dialog and leaves the form
        // as it is.
        Context context = getContext();
        if (context == null) {
            return;
        }

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(R.string.are_you_sure_to_post_meet_up)
                .setPositiveButton(R.string.btn_post,
                        (dialog, which) -> {
                            handleFormSubmissionAndPostMsg(values);
                            dialog.dismiss();
                        })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @NonNull
    private Pair<LocalDateTime, LocalDateTime> getMinAndMaxDateOfEventForMeetup(@NonNull String serviceOption){
        if(serviceOption.equals("agora")){
            return getMinAndMaxDateOfEvent(NUM_OF_DAYS_BEFORE_EVENT_ALLOWED_FOR_AGORA_MEETUP, NUM_OF_DAYS_AFTER_EVENT_ALLOWED_FOR_AGORA_MEETUP);
        }

        return getMinAndMaxDateOfEvent(NUM_OF_DAYS_BEFORE_EVENT_ALLOWED_FOR_NON_AGORA_MEETUP, NUM_OF_DAYS_AFTER_EVENT_ALLOWED_FOR_NON_AGORA_MEETUP);
    }


    // Limits the dates users can choose from; -1 means no limit on that side
    @NonNull
    private Pair<LocalDateTime, LocalDateTime> getMinAndMaxDateOfEvent(int numOfDaysAllowedBeforeEvent, int numOfDaysAllowedAfterEvent) {
        if (mAgenda == null || !mAgenda.getEventID().equals(mEventID)) {
            mAgenda = new Agenda(mEventID);
            mAgenda.reloadAgendaDays(true);
        }
        LocalDateTime minDate = null;
        LocalDateTime maxDate = null;

        List<AgendaDay> agendaDays = mAgenda == null ? new ArrayList<>() : mAgenda.getDays();
        if (agendaDays.isEmpty()) {
            return new Pair<>(minDate, maxDate);
        }

        if(numOfDaysAllowedBeforeEvent != -1) {
            minDate = agendaDays.get(0).getDate().minusDays(numOfDaysAllowedBeforeEvent);
        }

        if(numOfDaysAllowedAfterEvent != -1) {
            maxDate = agendaDays.get(agendaDays.size() - 1).getDate().plusDays(numOfDaysAllowedAfterEvent);
        }

        return new Pair<>(minDate, maxDate);
    }

    @NonNull
    private Pair<LocalDateTime, LocalDateTime> getStartAndEndDatesOfEvent() {
        if (mAgenda == null || !mAgenda.getEventID().equals(mEventID)) {
            mAgenda = new Agenda(mEventID);
            mAgenda.reloadAgendaDays(true);
        }
        LocalDateTime minDate = null;
        LocalDateTime maxDate = null;

        List<AgendaDay> agendaDays = mAgenda == null ? new ArrayList<>() : mAgenda.getDays();
        if (agendaDays.isEmpty()) {
            return new Pair<>(minDate, maxDate);
        }

        minDate = agendaDays.get(0).getDate();
        maxDate = agendaDays.get(agendaDays.size() - 1).getDate();

        return new Pair<>(minDate, maxDate);
    }

    @Override
    public void onDeleteButtonClicked(@NonNull Map<String, FieldValue> values) {
        deleteMessageConfirmation();
    }

    private void deleteMessageConfirmation() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AlertDialog.Builder btnDeleteOnViewConfirmation = new AlertDialog.Builder(context);
        // Meetups name their title in the confirmation; other messages get a generic text.
        if (mType == SpecialMessageType.hangout && mEditedMessage != null) {
            btnDeleteOnViewConfirmation.setMessage(getString(R.string.ebb_hangout_delete_confirmation, mEditedMessage.getHangoutSpecialInfo().getTitle()));
        } else {
            btnDeleteOnViewConfirmation.setMessage(getString(R.string.delete_msg_confirmation));
        }
        btnDeleteOnViewConfirmation.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel())
                .setPositiveButton(getString(R.string.btn_delete), (dialog, which) -> {
                    deleteMsg();
                    dialog.dismiss();
                });

        btnDeleteOnViewConfirmation.create().show();
    }

    /**
     * Shows progress on the delete button and calls the session question endpoint or the board
     * message endpoint depending on mType.
     */
    private void deleteMsg() {
        if (getContext() == null || mEditedMessage == null) {
            return;
        }
        mForm.toggleDeleteBtnProgressBar(true);
        mForm.disableDeleteButton();
        Call<ResponseBody> call = mType == SpecialMessageType.session_qa ? prepareDeleteSessionQAReq() : prepareDeleteReq();

        call.enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // On success the message is removed locally. A meetup linked to a normal topic
                // also clears that topic's extra data and its suggested-meetup message, and resets
                // the request limiter for the messages path so the next fetch is not held back.
                mEditedMessage.delete();

                // If the hangout is linked to a normal topic, remove the linking info from the topic data.
                if (mEditedMessage.getIsHangout()) {
                    if(!mEditedMessage.getHangoutSpecialInfo().getSuggestedTopicID().isEmpty()) {
                        String deleteTopicId = mEditedMessage.getHangoutSpecialInfo().getSuggestedTopicID();
                        TopicDAO.getInstance().updateTopicExtra(mEventID, deleteTopicId, "");
                        TopicMessageDAO.getInstance().deleteNormalTopicSuggestedMeetupMessage(deleteTopicId);
                        FrequencyControllerInterceptor.reset("/event/ebb/messages/");
                    }
                }

                // Returns a delete result, then drops the meetup's ID from stored recommendations.
                setResultAndFinish(false, true);
                AttendeeRecommendDAO.getInstance().removeHangoutID(mEventID, mEditedMessage.getID());
            }

            @Override
            public void onFailure() {
                // Shows the server's message when it has one, otherwise a network failure text,
                // and gives the delete button back.
                Context context = SpecialMessageFormFragment.this.getContext();
                if (context != null) {
                    if((getServerErrorMsg() != null) && !getServerErrorMsg().isEmpty()) {
                        ToastUtil.showShortToast(context, getServerErrorMsg());
                    } else {
                        ToastUtil.showShortToast(context, SpecialMessageFormFragment.this.getString(R.string.network_failure));
                    }
                }
                mForm.toggleDeleteBtnProgressBar(false);
                mForm.enableDeleteButton();
            }
        });
    }

    @NonNull
    private Call<ResponseBody> prepareDeleteSessionQAReq() {
        return RetrofitService.getInterface().deleteSessionQAQuestion(mEventID, mEditedMessage.getID(), RetrofitService.composeRequestParams());
    }

    @NonNull
    private Call<ResponseBody> prepareDeleteReq() {
        return RetrofitService.getInterface().deleteEbbMessage(mEventID, EventUtil.getEmail(), mEditedMessage.getID(), "no", RetrofitService.composeRequestParams());
    }

    @NonNull
    private final TopicMessage.SendCallback createAndEditCallback = new TopicMessage.SendCallback() {
        @Override
        public void onSuccess(Map<String, Object> params) {
            // For hangouts, offer to add the meetup to the phone's calendar

            if(mType == SpecialMessageType.hangout && mPreviousServerAttempt != null &&  mPreviousServerAttempt.getIsHangout() && getContext() != null && getActivity() != null) {
                HangoutSpecialInfo hangoutInfo = mPreviousServerAttempt.getHangoutSpecialInfo();

                long startTSInSeconds = ParsingUtil.stringToLong(hangoutInfo.getDateTs());
                long endTSInSeconds = ParsingUtil.stringToLong(hangoutInfo.getDuration());
                long startTSInMillis = startTSInSeconds * 1000;
                long endTSInMillis = (endTSInSeconds == 0 ? 30 * 60 * 1000 : endTSInSeconds * 1000) + startTSInMillis;

                // A new meetup missing its date, time or (for in-person meetups) location gets the created bottom sheet instead
                if(!isEdit() && (hangoutInfo.getDate().isEmpty() || (hangoutInfo.getHangoutType().equals("normal") && hangoutInfo.getLoc().isEmpty()) || hangoutInfo.isMissingTime())) {
                    MeetupCreatedBottomSheet bottomSheetDialog = new MeetupCreatedBottomSheet();
                    bottomSheetDialog.show(getChildFragmentManager(), "MeetupCreatedBottomSheet");
                    return;
                }

                // Same rule as onSkipBtnClicked: without a start time the flow finishes directly,
                // otherwise the service asks about the calendar and later calls onFinish.
                if (startTSInMillis != 0 && endTSInMillis != 0 ) {
                    mMeetupAddToCalendarService =
                            new AddMeetupIntoPhoneCalendarService(getContext(), getActivity(), mEventID, SpecialMessageFormFragment.this, mPreviousServerAttempt.getID(), startTSInMillis, endTSInMillis,
                                    hangoutInfo.getTitle(), hangoutInfo.getLoc(), false);
                    mMeetupAddToCalendarService.addToCalendarWithPopup();
                } else {
                    SpecialMessageFormFragment.this.onFinish();
                }
            } else {
                setResultAndFinish(isEdit(), false);
                handleMeetupMatchmakingAfterSubmission();
            }
        }

        @Override
        public void onFailure(@Nullable String errorMessage, @Nullable String errorType, @Nullable Map<String, Object> errorParams) {
            // Every failure gives the submit button back; the error codes below only add a message
            // or a next step.
            mForm.enableSubmitBtn();
            mForm.toggleSubmitBtnProgressBar(false);

            if(errorParams != null) {
                String code = ParsingUtil.safeGetStr(errorParams, "code", "");
                Map<String, Object> data = ParsingUtil.safeGetMap(errorParams, "data", new HashMap<>());

                // The server found the same meetup already made for this recommendation group: its
                // ID is recorded for the group, the user can confirm posting anyway, and board
                // messages are reloaded.
                if (code.equals("conflicting_hangout") && data.containsKey("hangout")) {
                    String hangoutID = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(data, "hangout", new HashMap<>()), "id", "");
                    AttendeeRecommendDAO.getInstance().updateHangoutID(mEventID, mRecommendedFilterType, mRecommendedFilterName, hangoutID);

                    showHangoutDuplicationAlert();

                    GetAllEbbMessageTask.executeForEvent(mEventID);
                    return;

                } else if (code.equals("already_suggested") && data.containsKey("thread_id")) {
                    Context context = getContext();
                    if (context != null) {
                        Intent intent = DuplicateTopicMeetupActivity.Companion.build(context, mEventID, ParsingUtil.safeGetStr(data, "thread_id", ""));
                        startActivity(intent);
                        setResultAndFinish(false, false);
                        return;
                    }
                } else if (code.equals("exceed_event_limit") ||  code.equals("exceed_attendee_limit") || code.equals("not_paid")) {
                    String warningTitle = ParsingUtil.safeGetStr(data, "warning_title", "");
                    String warningContent = ParsingUtil.safeGetStr(data, "warning_content", "");
                    showVirtualMeetAlertAndWarningText(warningTitle, warningContent);
                } else if (code.equals("invalid_capacity")) { // server rejected the capacity; show the RSVP count it returned
                    // The returned count is shown in the capacity warning; an empty count shows
                    // nothing.
                    String numRemaining = ParsingUtil.safeGetStr(data, "rsvp_count", "");
                    if(!numRemaining.isEmpty()) {
                        showMeetupCapacityWarningText(ParsingUtil.stringToInt(numRemaining));
                    }
                }
            }
        }
    };

    /**
     * The returned message is the last one sent when there is one, otherwise the edited message,
     * so the caller sees what was actually sent.
     */
    private void setResultAndFinish(boolean isEdit, boolean isDelete) {
        if (getActivity() == null)
            return;

        Intent returnIntent = new Intent();
        if (mPreviousServerAttempt != null) {
            returnIntent.putExtra(MESSAGE, mPreviousServerAttempt.serialize());
        } else if (mEditedMessage != null) {
            returnIntent.putExtra(MESSAGE, mEditedMessage.serialize());
        }
        returnIntent.putExtra(IS_EDIT, isEdit);
        returnIntent.putExtra(IS_DELETE, isDelete);

        if (mTopic.getIsSessionQA()) {
            returnIntent.putExtra(ASK_ADD_TO_MY_AGENDA, true);
        }

        // With a virtual access handler nothing is finished or set as a result: it is told that
        // the thread was edited, deleted (with the edited message) or created (with the message
        // just sent).
        if (mVirtualAccessHandler != null) {
            if (isEdit) {
                mVirtualAccessHandler.onThreadEdited(mPreviousServerAttempt);
            } else if (isDelete) {
                mVirtualAccessHandler.onThreadDeleted(mEditedMessage);
            } else {
                mVirtualAccessHandler.onThreadCreated(mPreviousServerAttempt);
            }
        } else {
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not OK are ignored, except the calendar choice, where cancelling still
        // has to finish the posting flow.
        if(resultCode != Activity.RESULT_OK && requestCode != REQUEST_CODE_CHOOSE_CALENDAR) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                // Only the first returned path is used; an empty list shows a warning and changes
                // nothing.
                String picPathsJSON = data.getStringExtra("media_path");
                List<String> savedPicPaths = JSONUtil.stringListFromJson(picPathsJSON);

                if (savedPicPaths == null || savedPicPaths.isEmpty()) {
                    BoostActivity.broadcastUpdate(getString(R.string.pic_not_selected), BoostActivity.UpdateType.Warning);
                    return;
                }
                String newPicPath = savedPicPaths.get(0);
                Field picField = mForm.getFields().get("pic");
                if (picField != null) {
                    picField.getDefinition().setPic(newPicPath);
                    picField.reloadUI();
                }
                break;

            case REQUEST_CODE_INVITE_PEOPLE_ACTIVITY:
                // All three selections are replaced from the picker's JSON and parcel extras, and
                // the invite button is relabelled from the full list.
                mSelectedAllPidsList = JSONUtil.stringListFromJson(ParsingUtil.safeGet(data.getStringExtra("result_selected_people_list"), ""));
                mSelectedIndividualPidsList = JSONUtil.stringListFromJson(ParsingUtil.safeGet(data.getStringExtra("result_selected_attendee_list"), ""));
                mSelectedGroupList = data.getParcelableArrayListExtra("result_selected_group_list");
                Field invitePeopleBtnField = mForm.getFields().get("invite_btn");

                if(invitePeopleBtnField != null && mSelectedAllPidsList != null) {
                    invitePeopleBtnField.getDefinition().setLabel(getInviteBtnText(mSelectedAllPidsList));
                    invitePeopleBtnField.reloadUI();
                }
                break;
            case REQUEST_CODE_CHOOSE_CALENDAR:
                // Only applies while a calendar service is active; cancelling the choice still
                // finishes.
                if (mMeetupAddToCalendarService == null) {
                    return;
                }
                if (resultCode != Activity.RESULT_OK) {
                    onFinish();
                    return;
                }

                // A chosen calendar gets the event, and the phone event's ID is stored under
                // "ebb_meetup" plus the meetup ID.
                String calendarID = ParsingUtil.safeGet(data.getStringExtra("calendar"), "");
                if (!calendarID.isEmpty() && getContext() != null) {
                    PhoneCalendarManager.addToPhoneCalendar(mMeetupAddToCalendarService.event, getContext(), ParsingUtil.stringToInt(calendarID));

                    // Save calendar/event id in EventUtil
                    EventUtil.setPhoneCalendarEventID("ebb_meetup" + mMeetupAddToCalendarService.meetupID, mMeetupAddToCalendarService.event.id);
                }

                onFinish();
                break;
        }
    }

    @Override
    public void onFinish() {
        setResultAndFinish(isEdit(), false);
        handleMeetupMatchmakingAfterSubmission();
    }

    /**
     * For a meetup created from a recommendation group, opens the created thread and links
     * the meetup to that group.
     */
    private void handleMeetupMatchmakingAfterSubmission() {
        if(mRecommendedFilterType != null && !mRecommendedFilterType.isEmpty() && mRecommendedFilterName != null && !mRecommendedFilterName.isEmpty()) {
            String id = mPreviousServerAttempt.getID();
            goToEbbThreadDetail(id);
            AttendeeRecommendDAO.getInstance().updateHangoutID(mEventID, mRecommendedFilterType, mRecommendedFilterName, id);
        }
    }

    @Override
    public void requestCalendarPermissionFromActivity() {
        if (getActivity() == null) {
            return;
        }

        requestPermissions(new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without an active calendar service there is nothing to pass the answer to.
        if (mMeetupAddToCalendarService == null) {
            return;
        }

        // Handles permission request result from this fragment
        mMeetupAddToCalendarService.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void openChooseCalendarActivity() {
        // The chosen calendar comes back in onActivityResult under REQUEST_CODE_CHOOSE_CALENDAR.
        startActivityForResult(new Intent(getContext(), CalendarChoiceActivity.class), REQUEST_CODE_CHOOSE_CALENDAR);
    }

    // ===============================================
    // Virtual access page
    // ===============================================

    public boolean getHasClickedMeetupCreatedPositiveBtn() {
        // True once the user pressed the positive button of the meetup-created sheet.
        return mHasClickedMeetupCreatedPositiveBtn;
    }

    /**
     * Implemented by a parent fragment to receive the finished message without an activity result;
     * onAttach finds it.
     */
    public interface VirtualAccessHandler {
        void onThreadCreated(@NonNull TopicMessage createdMessage);
        void onThreadEdited(@NonNull TopicMessage updatedMessage);
        void onThreadDeleted(@NonNull TopicMessage deletedMessage);
    }

    /**
     * Handler of special message form fragment, used to update the host page title.
     */
    public interface Handler {
        /**
         * Called once from onCreateView with the message type and whether this is an edit.
         */
        void updatePageTitle(@NonNull SpecialMessageType meetupType, boolean isEdit);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
