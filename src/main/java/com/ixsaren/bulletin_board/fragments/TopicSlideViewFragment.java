/*
 * Shows the messages of one bulletin-board topic as swipeable cards in a ViewPager, with prev/next
 * buttons, a page count, an empty state and one action button, and handles icebreaker, exhibitor
 * promotion and attendee activity topics. initData reads the arguments made by build, and setTopic
 * picks a TopicListViewItemsSource subclass and fills mUIConfig. reloadDataAndUI then loads the
 * source, the user's own message and the contest or sharing popups on worker threads, and reloadUI
 * copies the source's items into mItemsList on the UI thread. Any change to mSource or mMyselfMsg
 * must be followed by reloadUI, which rebuilds the menu, navigation buttons, labels, images and
 * empty screen. Page changes mark the card that was left as read, count one view per thread per
 * session and notify the Handler.
 */
package com.ixsaren.bulletin_board.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.activities.IcebreakerContestRankingsAndDetailsActivity;
import com.ixsaren.bulletin_board.activities.IcebreakerFormActivity;
import com.ixsaren.bulletin_board.activities.SelfIntroProfileActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.SlideViewAdapter;
import com.ixsaren.bulletin_board.models.containers.AttendeeActivities;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.ExhibPromo;
import com.ixsaren.bulletin_board.models.containers.SelfIntroduction;
import com.ixsaren.bulletin_board.models.containers.TopicListViewItemsSource;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.tasks.IcebreakerContestTask;
import com.ixsaren.emojis.misc.EmojisLoader;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.expo.models.Exhibitor;
import com.ixsaren.event.expo.util.FetchExhibitorsListTask;
import com.ixsaren.model.db.vertical.ExhibitorDatabase;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TimezoneConversionUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.Util;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.ImageSharingCoachmarkService;

/**
 * To handle Card View for Bulletin Board i.e. Ice Breaker, Attendee Activities and Exhibitor Promotional Offers
 */
public class TopicSlideViewFragment extends Fragment
        implements TopicUIFragment,
                   IcebreakerFormBottomSheet.InteractionHandler,
                   AttendeeActivityCardFragment.InteractionHandler {

    /**
     * Inherit this interface to get the delegate events triggered from TopicSlideViewFragment
     */
    public interface Handler {
        /**
         * Called from markThreadForReading with the thread ID each time a non-activity card is
         * selected or an attendee activity card is revealed, including repeat visits to the same
         * thread.
         */
        void onPageChanged(String threadID);
    }

    // region Constants
    private final static int ICEBREAKER_FORM_ACTIVITY = 1;
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, and codes
     * 2 and 3 share one branch because both activities return the same extras.
     */
    private final static int SELF_INTRO_PROFILE_ACTIVITY = 2;
    private final static int ICEBREAKER_CONTEST_RANKINGS_AND_DETAILS_ACTIVITY = 3;

    /**
     * To make AttendeeList accessible globally
     */
    public static @NonNull Attendees attendees = new Attendees();
    // endregion

    // region UI
    private View mProgressBar;
    /**
     * Holds the prev/next buttons and page count; toggleEmptyScreen hides it together with the
     * pager, and toggleActionBar moves it between the top and the bottom of the layout.
     */
    private View mTopBarComponent;
    /**
     * Attendee activity topics hide these buttons by making their wrappers INVISIBLE, while other
     * topics keep them visible and disable them instead.
     */
    private IxsarenButton mPrevBtn, mNextBtn;
    /**
     * The wrappers, not the buttons, carry the boxed background and the visibility, so the space
     * for an arrow stays reserved when it is hidden.
     */
    private View mPrevBtnWrapper, mNextBtnWrapper;
    private TextView mTvPageCount;
    private ViewPager mPager;
    private SlideViewAdapter mAdapter;
    private View mEmptyImageContainer;
    private ImageView mEmptyImage;
    private LinearLayout mEmptyImageTitleDescContainer;
    private TextView mEmptyImageDesc, mEmptyImageTitle;
    private IxsarenButton mEmptyBtn;
    /**
     * Shown only when mUIConfig.showUpdateTimer is set and the topic's next update time has not
     * passed; mTvUpdateTimer is filled by updateTimerText.
     */
    private LinearLayout mLlUpdateTimer;
    private TextView mTvUpdateTimer;
    private RelativeLayout mPostOrEditBtnWrapper;
    /**
     * One button used for three jobs: posting or viewing the user's icebreaker, opening contest
     * rankings, or claiming the current exhibitor promotion.
     */
    private IxsarenButton mPostOrEditBtn;
    // endregion

    // region Values
    /**
     * ID of the event
     */
    private @NonNull String mEventID = "";

    /**
     * ID of the thread that will be highlighted during deep link
     */
    private @Nullable String mDeepLinkThreadID = null;

    /**
     * Topic to display
     */
    private @NonNull Topic mTopic = new Topic();

    /**
     * Local copy of the message from myself of an ice breaker topic, if exists
     */
    private @Nullable TopicMessage mMyselfMsg = null;
    // endregion

    // region Booleans
    /**
     * Whether data is currently being loaded
     */
    private boolean mIsLoading = false;

    /**
     * Page index of current displayed message on slide
     */
    private int mCurrentPage = 0;

    /**
     * Whether an icebreaker contest popup has been shown
     */
    private boolean mHasShownIcebreakerContestPopup = false;
    // endregion

    // region Helpers
    /**
     * Counts down to the next topic update
     */
    private @Nullable CountDownTimer mTopicUpdateCountDownTimer = null;
    // endregion

    // region Delegates
    private @Nullable Handler mHandler;
    // endregion

    // region Lifecycle
    public TopicSlideViewFragment() {}

    /**
     * @param threadToSelect Thread to be selected in the slideshow
     */
    public static @NonNull Fragment build(@NonNull String eventID,
                                          @NonNull Topic topic,
                                          @Nullable TopicMessage threadToSelect,
                                          @NonNull String msgIDForReactScrolling) {

        // The topic travels as its serialized string, and initData rebuilds it with
        // Topic.deserialize, so build and initData must use the same keys.
        Bundle bundle = new Bundle();
        bundle.putString(EVENT_ID, eventID);
        bundle.putString(TOPIC_SERIALIZED, topic.serialize());
        bundle.putString(MSG_ID_REACT_SCROLLING, msgIDForReactScrolling);

        // The deep-link key is written only when a thread is given; initData checks containsKey,
        // so mDeepLinkThreadID stays null otherwise.
        if (threadToSelect != null) {
            bundle.putString(DEEPLINK_THREAD_ID, threadToSelect.getID());
        }

        Fragment fragment = new TopicSlideViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is restored here, before initData, because setTopic starts reloadDataAndUI,
        // whose worker thread reads the flag before it shows a contest popup.
        super.onCreate(savedInstanceState);

        // Load boolean flags
        if (savedInstanceState != null) {
            mHasShownIcebreakerContestPopup = savedInstanceState.getBoolean(HAS_SHOWN_ICEBREAKER_CONTEST_POPUP, false);
        }

        // Make FragmentManager able to create option menu buttons
        setHasOptionsMenu(true);

        // initData has to run first, because loadAttendeeListFromDB and the exhibitor count below
        // both use mEventID, which initData reads from the arguments.
        initData();
        loadAttendeeListFromDB();

        // Only exhibitor promotion topics need exhibitor rows; the list is fetched when the local
        // database holds none for this event, so later visits skip the request.
        if (mTopic.getIsExhibPromo()
                && ExhibitorDatabase.Companion.getInstance().exhibitorDAO().getNumOfOtherExhibitorsForEvent(mEventID) == 0) {
            // If local storage does not have any exhibitor, fetch exhibitor list
            FetchExhibitorsListTask.INSTANCE.executeForEvent(mEventID);
        }

        // Registered in onCreate so the listener exists before the View All sheet can be opened
        // from the options menu.
        setUpFragmentResultListener();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // My Icebreaker: only visible if user has posted an icebreaker
        // Rankings: only displays during icebreaker contest event
        if (mTopic.getIsIceBreaker() && EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
            // reloadUI calls invalidateOptionsMenu, so this method runs again once mMyselfMsg is
            // loaded or changes, and the My Icebreaker item then appears or disappears.
            inflater.inflate(R.menu.menu_icebreaker_contest, menu);
            MenuItem item = menu.findItem(R.id.action_my_icebreaker);
            item.setVisible(mMyselfMsg != null);
        }
        else if (mTopic.getIsAttendeeActivities()) {
            // View All button is to open ViewAll bottom sheet
            inflater.inflate(R.menu.menu_attendee_activities, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both handled actions need the hosting activity, either to start a screen or to reach its
        // fragment manager, so without one the item goes to the default handling.
        if (getActivity() == null) {
            return super.onOptionsItemSelected(item);
        }

        if (item.getItemId() == R.id.action_my_icebreaker) {
            openMyIntro();
        } else if (item.getItemId() == R.id.action_view_all) {
            // Open Attendee Activities Card ViewAll
            AttendeeActivitiesViewAllBottomSheet sheet = AttendeeActivitiesViewAllBottomSheet.Companion.build(mTopic);
            // commitAllowingStateLoss lets the sheet be added even after the activity has saved
            // its state; the tag has no other use in this class.
            getActivity().getSupportFragmentManager().beginTransaction().add(sheet, "AttendeeActivitiesViewAllBottomSheet").commitAllowingStateLoss();

            // Tracking
            Tracking.GATrackRecordHolder("view_all_record", mEventID);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving this flag stops a contest form or winners sheet from appearing again after a
        // configuration change has recreated the fragment.
        outState.putBoolean(HAS_SHOWN_ICEBREAKER_CONTEST_POPUP, mHasShownIcebreakerContestPopup);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Handler) {
            // The host activity becomes the listener automatically when it implements Handler;
            // otherwise setListener must be called, or page changes are reported to no one.
            setListener((Handler) context);
        }
    }

    /**
     * Set the listener to intercept events from fragment.
     * @param listener Listener who will be receiving the event
     */
    public void setListener(@Nullable Handler listener) {
        mHandler = listener;
    }

    /**
     * Show default Icebreaker Contest add / edit my icebreaker form.
     */
    private void showIcebreakerContestFormPopup() {
        // The form is offered only once per fragment state and only while the user has no
        // icebreaker of their own; setting the flag also stops the winners popup from showing
        // later.
        if (getActivity() != null
                && !mHasShownIcebreakerContestPopup
                && mMyselfMsg == null) {

            IcebreakerFormBottomSheet sheet = IcebreakerFormBottomSheet.Companion.build(IcebreakerFormBottomSheet.Type.Default, mEventID, mTopic);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(sheet, "IcebreakerContestFormBottomSheet")
                    .commitAllowingStateLoss();
            mHasShownIcebreakerContestPopup = true;
        }
    }

    /**
     * Show Congrats Winner bottom sheet for icebreaker contest.
     */
    private void showIcebreakerContestWinnersPopup() {
        // A form or winners sheet that was already shown suppresses this one, so the user sees at
        // most one contest popup per fragment state.
        if (mHasShownIcebreakerContestPopup) {
            return;
        }
        IcebreakerContestTask.INSTANCE.getIcebreakerContestWinners(mEventID, new IcebreakerContestTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                // The success handler checks the stored winner flag for this event after the
                // request returns, so the sheet appears only for winners and only while the
                // fragment is attached.
                if (getActivity() != null && EventUtil.getAmIcebreakerContestWinner(mEventID)) {
                    IcebreakerContestWinnersBottomSheet sheet = IcebreakerContestWinnersBottomSheet.Companion.build(mEventID);
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .add(sheet, "IcebreakerContestWinnersBottomSheet")
                            .commitAllowingStateLoss();
                    mHasShownIcebreakerContestPopup = true;
                }
            }

            @Override
            public void onFailure(@Nullable String errorMsg, @Nullable String errorType) {
                // Failures are only broadcast; the popup flag stays false, so the next
                // reloadDataAndUI tries again.
                BoostActivity.broadcastBackendFailure(errorMsg, errorType);
            }
        });
    }

    /**
     * Show "Share your icebreakers" popup if criteria is matched.<br>
     * <br>
     * The popup will be shown when user has at least 3 reactions on myself profile.<br>
     * This logic requires data set in database, so it must be executed as a background thread.<br>
     * <code>ex: showShareMyIcebreakerPopupIfPossible();</code>
     */
    private void showShareMyIcebreakerPopupIfPossible() {
        // Without the user's own message there are no reactions to count, and EmojisLoader needs a
        // context.
        if (mMyselfMsg == null || getContext() == null) {
            return;
        }

        // Builds a map from emoji slug to its code and count, then stores it as JSON through
        // EventUtil.setMyEmojisMapStr.
        List<Emoji> emojis = EmojisLoader.loadAll(getContext());
        Map<String, Map<String, Object>> myEmojisMap = new HashMap<>();
        TopicMessageInteractions tmi = ParsingUtil.safeGet(mSource.getInteractions().get(mMyselfMsg.getID()), new TopicMessageInteractions());

        // The "welcome" interaction is stored under its own key with a fixed emoji code rather
        // than being looked up in the emoji list.
        NamedInteraction wavingHandInteraction = ParsingUtil.safeGet(tmi.getNamedInteractions().get("welcome"), new NamedInteraction());
        if (wavingHandInteraction.getCount() > 0) {
            Map<String, Object> emojiInfo = new HashMap<>();
            emojiInfo.put("code", "\uD83D\uDC4B");
            emojiInfo.put("count", wavingHandInteraction.getCount());
            myEmojisMap.put("welcome", emojiInfo);
        }

        // The sum starts with the welcome count and adds every "emoji_" interaction, even one
        // whose slug is missing from the local emoji list. Example: welcome 1 plus emoji_x 2 gives
        // 3, which meets the threshold below.
        int sumReactions = wavingHandInteraction.getCount();
        Map<String, Integer>emojisInfoFromBackEnd = new HashMap<>();
        for (Map.Entry<String, NamedInteraction> entry: tmi.getNamedInteractions().entrySet()) {
            String emojiSlug = entry.getKey();
            NamedInteraction interaction = entry.getValue();
            // Only keys with the "emoji_" prefix are reactions; the prefix is removed so the key
            // matches Emoji.getSlug in the loop below.
            if (emojiSlug.startsWith("emoji_")) {
                emojisInfoFromBackEnd.put(emojiSlug.replace("emoji_", ""), interaction.getCount());
                sumReactions += interaction.getCount();
            }
        }
        List<String> emojiSlugs = new ArrayList<>(emojisInfoFromBackEnd.keySet());
        // Walks the local emoji list rather than the backend keys, so a slug the app does not know
        // is counted in the sum but left out of the stored map.
        for (Emoji emoji: emojis) {
            if (emojiSlugs.contains(emoji.getSlug())) {
                Map<String, Object> emoJiDetail = new HashMap<>();
                emoJiDetail.put("code", emoji.getUnicode());
                emoJiDetail.put("count", emojisInfoFromBackEnd.get(emoji.getSlug()));
                myEmojisMap.put(emoji.getSlug(), emoJiDetail);
            }
        }

        EventUtil.setMyEmojisMapStr(mEventID, JSONUtil.stringFromObject(myEmojisMap));

        // The sharing popup needs viral sharing to be on, no earlier sharing popup for this event,
        // at least three reactions and an attached activity.
        if (EventUtil.getIsViralSharingEnabled(mEventID)
                && !EventUtil.getHasShownIcebreakerSharingPopup(mEventID)
                && sumReactions >= 3
                && getActivity() != null) {
            // Marks the popup as opened automatically rather than from a button tap before the
            // popup page is shown.
            EventUtil.setIsViralSharingIcebreakerPopupFromBtnClick(mEventID, false);
            ImageSharingCoachmarkService.Companion.showPopupPage(getActivity(), false, ImageSharingCoachmarkViewModel.Type.IceBreaker, mEventID);
        }
    }
    // endregion

    @Override
    public void onStart() {
        super.onStart();
        // Every topic kind reports the same screen name.
        Tracking.trackScreenView("Ebb Self Intro View");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topic_slide_view, container, false);

        // onCreate has already run initData, so initUI can build the adapter with the final event
        // ID, topic and reaction-scroll message ID.
        initUI(v);
        return v;
    }

    /**
     * Load input data and assign them to local copy
     */
    private void initData() {
        // With no arguments, the defaults stay in place: empty event ID, empty Topic, no deep link
        // and an empty reaction-scroll ID.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        if (args.containsKey(EVENT_ID)) {
            mEventID = ParsingUtil.safeGet(args.getString(EVENT_ID), "");
        }
        if (args.containsKey(TOPIC_SERIALIZED)) {
            Topic topic = new Topic();
            topic.deserialize(args.getString(TOPIC_SERIALIZED));
            // setTopic chooses the source and UI config and starts the background load, so it runs
            // before the view exists; reloadUI returns early until initUI has built the adapter.
            setTopic(topic);
        }
        if(args.containsKey(DEEPLINK_THREAD_ID))
            mDeepLinkThreadID = ParsingUtil.safeGet(args.getString(DEEPLINK_THREAD_ID), "");
        // Read without a containsKey check, so a missing key falls back to the empty default
        // passed to safeGet.
        mMsgIDForReactScrolling = ParsingUtil.safeGet(args.getString(MSG_ID_REACT_SCROLLING), "");
    }

    public void setTopic(@NonNull Topic topic) {
        // The checks follow a fixed order: icebreaker first, then exhibitor promotion, then
        // attendee activities, and any other topic gets a plain TopicListViewItemsSource with only
        // a Post label.
        mTopic = topic;
        if (mTopic.getIsIceBreaker()) {
            setUIConfigForIceBreaker();
        } else if (mTopic.getIsExhibPromo()) {
            setUIConfigForExhibPromo();
        } else if (mTopic.getIsAttendeeActivities()) {
            setUIConfigForAttendeeActivities();
        } else {
            mSource = new TopicListViewItemsSource();
            mUIConfig.postBtnText = R.string.btn_post;
        }
        // Runs every time, even when the source kind did not change, so onTopicUpdated also
        // reloads messages and UI.
        reloadDataAndUI();
    }

    /**
     * Each setUIConfigFor method writes only its own fields into the shared mUIConfig, and fields
     * set by an earlier topic kind stay as they were.
     */
    private void setUIConfigForIceBreaker() {
        // Run once
        if (mSource instanceof SelfIntroduction) {
            return;
        }

        mSource = new SelfIntroduction();
        mUIConfig.emptyImg = R.drawable.empty_self_intro_topic_placeholder;
        mUIConfig.onlyMeImg = R.drawable.break_the_ice_first_person;
        mUIConfig.onlyMeImgDesc = R.string.ebb_iceBreaker_firstIntro;
        mUIConfig.onlyMeImgTitle = R.string.ebb_icebreaker_empty_onlyMe_title;
        mUIConfig.emptyBtnEditText = R.string.ebb_icebreaker_viewMy;
        mUIConfig.showPostOrEditBtn = true;
        mUIConfig.showEmptyBtn = true;

        // In contest mode the action button opens the rankings with a trophy icon and no edit
        // label, so reloadUIConfig shows the rankings label even after the user has posted.
        if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
            mUIConfig.postBtnText = R.string.generic_rankings;
            mUIConfig.postBtnIcon = R.drawable.ic_trophy;
            mUIConfig.emptyImgTitle = R.string.ebb_icebreakerContest_empty_title;
            mUIConfig.emptyImgDesc = R.string.ebb_icebreakerContest_empty_desc;
            mUIConfig.emptyBtnPostText = R.string.generic_joinTheContest;
        } else {
            mUIConfig.postBtnText = R.string.ebb_icebreaker_add;
            mUIConfig.editBtnText = R.string.ebb_icebreaker_viewMy;
            mUIConfig.emptyImgTitle = R.string.ebb_iceBreaker_introduceYourself;
            mUIConfig.emptyImgDesc = R.string.ebb_icebreaker_empty_desc;
            mUIConfig.emptyBtnPostText = R.string.ebb_icebreaker_add;
        }
    }

    private void setUIConfigForExhibPromo() {
        // Run once
        if (mSource instanceof ExhibPromo) {
            return;
        }

        // Exhibitor promotions show the Claim button, but toggleActionBtn sets its visibility and
        // label for each card, overriding the config here.
        mSource = new ExhibPromo();
        mUIConfig.emptyImg = R.drawable.comments_empty_speaker_session_detail;
        mUIConfig.emptyImgTitle = R.string.home_promotionalOffers_navigationBar_title;
        mUIConfig.emptyImgDesc = R.string.ebb_promotion_emptyMessage;
        mUIConfig.postBtnText = R.string.ebb_exhibitorPromotionalOffer_claimOffer_button_title;
        mUIConfig.showPostOrEditBtn = true;
    }

    private void setUIConfigForAttendeeActivities() {
        // Run once
        if (mSource instanceof AttendeeActivities) {
            return;
        }

        // Attendee activities have no empty image, title or button set here, so reloadUIConfig
        // hides those pieces of the empty view.
        mSource = new AttendeeActivities();
        mUIConfig.showUpdateTimer = true;
        mUIConfig.showPageCount = true;
    }

    @SuppressLint("UseSparseArrays")
    private void initUI(@NonNull View v) {
        // Returns before any field is set, so all view fields stay null and the later reloadUI
        // calls stop at their mAdapter null check.
        if (getContext() == null) {
            return;
        }

        // Find view
        mProgressBar = v.findViewById(R.id.progress_bar);
        mTopBarComponent = v.findViewById(R.id.top_bar_component);
        mPrevBtn = v.findViewById(R.id.prev_btn);
        mNextBtn = v.findViewById(R.id.next_btn);
        mPrevBtnWrapper = v.findViewById(R.id.prev_btn_wrapper);
        mNextBtnWrapper = v.findViewById(R.id.next_btn_wrapper);
        mTvPageCount = v.findViewById(R.id.tv_page_count);
        mPager = v.findViewById(R.id.view_pager);

        // Set adapter for pager
        mAdapter = new SlideViewAdapter(getChildFragmentManager(), mItemsList, mEventID, mTopic, mMsgIDForReactScrolling);
        // The current item is set before the adapter exists, so the pager starts on the first
        // page; a deep link moves it later through scrollToSpecificThread.
        mPager.setCurrentItem(0);
        mPager.setAdapter(mAdapter);

        {
            if (mTopic.getIsAttendeeActivities()) {
                // Attendee activity cards get a 16dp gap with no divider, while other topics get a
                // 2px neutral divider line between pages.
                mPager.setPageMargin(UIUtil.dpToPixel(requireContext(), 16));
                mPager.setPageMarginDrawable(null);
            } else {
                mPager.setPageMargin(2);
                mPager.setPageMarginDrawable(R.color.neutral_50);
            }
        }
        // For AttendeeActivities, add extra padding to the sides and vertically
        {
            if (mTopic.getIsAttendeeActivities()) {
                int extraSidePadding = UIUtil.dpToPixel(requireContext(), 32);
                int extraVerticalPadding = UIUtil.dpToPixel(requireContext(), 16);
                // With clipToPadding turned off, the 32dp side padding lets parts of the
                // neighbouring cards show around the centred one.
                mPager.setPadding(extraSidePadding, extraVerticalPadding, extraSidePadding, extraVerticalPadding);
                mPager.setClipToPadding(false);
            } else {
                mPager.setPadding(0, 0, 0, 0);
                mPager.setClipToPadding(true);
            }
        }

        // Keep track of current page
        ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int newPage) {
                // Only a move of exactly one page is tracked as next or previous; jumps such as a
                // deep-link scroll from page 0 to 4 are not tracked.
                if (newPage - mCurrentPage == 1) {
                    if (mTopic.getIsExhibPromo()) {
                        Tracking.GATrackEbb("click_next_promo_offer", mEventID);
                    } else if (mTopic.getIsAttendeeActivities()) {
                        Tracking.GATrackRecordHolder("next_record", mEventID);
                    }
                }
                else if (mCurrentPage - newPage == 1) {
                    if (mTopic.getIsAttendeeActivities()) {
                        Tracking.GATrackRecordHolder("previous_record", mEventID);
                    }
                }

                // Set message as read for the card that has left the view
                if (!mTopic.getIsAttendeeActivities()
                        && mCurrentPage != newPage
                        && mCurrentPage >= 0
                        && mCurrentPage < mItemsList.size()) {

                    MessageListAdapterItem lastCardItem = mItemsList.get(mCurrentPage);
                    if (lastCardItem.getEbbMessage() != null) {
                        new Thread(() -> {
                            // Must make a new variable here, since the value of mCurrentPage will keep changing,
                            // but the pageNum that the user has left from is a constant number.
                            TopicMessageDAO.getInstance().markAsRead(mTopic,
                                    /*trackingMsgID=*/lastCardItem.getEbbMessage().getID(), true);
                            TopicMessageInteractionsDAO.getInstance().markNamedInteractionsAsRead(lastCardItem.getEbbMessage().getID());
                        }).start();
                    }
                }

                // Updated before the UI toggles and markThreadForReading, because the toggles and
                // other callbacks read mCurrentPage as the visible page.
                mCurrentPage = newPage;
                toggleAllUIForCurrentPage(mCurrentPage);

                if (!mTopic.getIsAttendeeActivities()
                        && newPage >= 0
                        && newPage < mItemsList.size()) {
                    // Attendee activity threads are skipped here because
                    // onRevealAttendeeActivityCard marks them when the card is revealed.
                    String threadID = mItemsList.get(newPage).getID();
                    markThreadForReading(threadID);
                }
            }
        };

        // Programmatic setCurrentItem calls from the buttons and deep links also reach this
        // listener, so tracking and read-marking apply to them too.
        mPager.addOnPageChangeListener(onPageChangeListener);

        // Navigate previous and next button
        mPrevBtn.setOnClickListener(v1 -> {
            // The UI is toggled here and again in onPageSelected; calling it on an unchanged page
            // at either end also refreshes the buttons.
            onNavigatePreviousClicked();
            toggleAllUIForCurrentPage(mPager.getCurrentItem());
        });

        mNextBtn.setOnClickListener(v1 -> {
            onNavigateNextClicked();
            toggleAllUIForCurrentPage(mPager.getCurrentItem());
        });

        // Empty UI
        // Image, Title, Description, Button
        mEmptyImageContainer = v.findViewById(R.id.empty_image_container);
        mEmptyImage = v.findViewById(R.id.empty_img);
        mEmptyImageTitleDescContainer = v.findViewById(R.id.empty_image_title_desc_container);
        mEmptyImageDesc = v.findViewById(R.id.welcome_label);
        mEmptyImageTitle = v.findViewById(R.id.welcome_title);
        mEmptyBtn = v.findViewById(R.id.empty_btn);
        // Only icebreaker topics react to this button; onEmptyBtnClicked ignores the tap for other
        // topics.
        mEmptyBtn.setOnClickListener(v1 -> {
            onEmptyBtnClicked();
        });

        // Update Timer
        mLlUpdateTimer = v.findViewById(R.id.ll_update_timer);
        mTvUpdateTimer = v.findViewById(R.id.tv_update_timer);

        // Action Button - Post or Edit My Intro
        mPostOrEditBtnWrapper = v.findViewById(R.id.post_btn_wrapper);
        mPostOrEditBtn = v.findViewById(R.id.post_btn);
        mPostOrEditBtn.setOnClickListener(v1 -> {
            onPostOrEditBtnClicked();
        });

        // The background load started in onCreate may already have filled mSource, and this call
        // shows that data at once; if loading is still running, toggleEmptyScreen shows the
        // progress bar.
        reloadUI();
    }

    private void reloadUIConfig() {
        // Each block below prefers the "only me" or edit resource when mMyselfMsg exists and that
        // resource is non-zero, and otherwise uses the empty or post resource; 0 means not
        // configured.
        if (getContext() == null) {
            return;
        }

        // Back ground image on Empty View for the Card
        {
            // Example: an icebreaker user who has posted sees the first-person image, while
            // exhibitor promotions, which set no only-me image, always use emptyImg.
            if (mMyselfMsg != null && mUIConfig.onlyMeImg != 0) {
                Picasso.get()
                        .load(mUIConfig.onlyMeImg)
                        .placeholder(mUIConfig.onlyMeImg)
                        .error(mUIConfig.onlyMeImg)
                        .noFade()
                        .into(mEmptyImage);
                mEmptyImage.setVisibility(View.VISIBLE);
            } else if (mUIConfig.emptyImg != 0) {
                Picasso.get()
                        .load(mUIConfig.emptyImg)
                        .placeholder(mUIConfig.emptyImg)
                        .error(mUIConfig.emptyImg)
                        .noFade()
                        .into(mEmptyImage);
                mEmptyImage.setVisibility(View.VISIBLE);
            } else {
                mEmptyImage.setVisibility(View.GONE);
            }
        }

        // Empty view title
        {
            if (mMyselfMsg != null && mUIConfig.onlyMeImgTitle != 0) {
                mEmptyImageTitle.setText(mUIConfig.onlyMeImgTitle);
                mEmptyImageTitle.setVisibility(View.VISIBLE);
            }
            else if (mUIConfig.emptyImgTitle != 0) {
                mEmptyImageTitle.setText(mUIConfig.emptyImgTitle);
                mEmptyImageTitle.setVisibility(View.VISIBLE);
            } else {
                mEmptyImageTitle.setVisibility(View.GONE);
            }
        }

        // Empty view description
        {
            if (mMyselfMsg != null && mUIConfig.onlyMeImgDesc != 0) {
                mEmptyImageDesc.setText(mUIConfig.onlyMeImgDesc);
                mEmptyImageDesc.setVisibility(View.VISIBLE);
            }
            else if (mUIConfig.emptyImgDesc != 0) {
                mEmptyImageDesc.setText(mUIConfig.emptyImgDesc);
                mEmptyImageDesc.setVisibility(View.VISIBLE);
            } else {
                mEmptyImageDesc.setVisibility(View.GONE);
            }
        }

        // Empty view title and description container
        {
            // The container is hidden only when both the title and the description were hidden
            // above, so it leaves no blank space.
            if (mEmptyImageTitle.getVisibility() == View.GONE && mEmptyImageDesc.getVisibility() == View.GONE) {
                mEmptyImageTitleDescContainer.setVisibility(View.GONE);
            }
            else {
                mEmptyImageTitleDescContainer.setVisibility(View.VISIBLE);
            }
        }

        // Empty view - view my icebreaker button
        {
            // When neither label is configured, the button keeps whatever label it had;
            // showEmptyBtn at the end decides whether it is shown.
            if (mMyselfMsg != null && mUIConfig.emptyBtnEditText != 0) {
                mEmptyBtn.setLabel(getString(mUIConfig.emptyBtnEditText));
            } else if (mUIConfig.emptyBtnPostText != 0) {
                mEmptyBtn.setLabel(getString(mUIConfig.emptyBtnPostText));
            }
        }

        // Expiration Timer
        {
            // Both timestamps are in seconds here; startTopicUpdateCountDownTimer multiplies the
            // difference by 1000 for the milliseconds CountDownTimer expects.
            long currentTS = TimezoneConversionUtil.INSTANCE.getCurrentTrustedUnixTs();
            long nextUpdateTs = mTopic.getExtraInfo().getNextUpdateTs();
            long durationInSeconds = nextUpdateTs - currentTS;

            // A difference of exactly 0 still shows the timer, and startTopicUpdateCountDownTimer
            // then requests all messages at once instead of counting down.
            if (mUIConfig.showUpdateTimer && durationInSeconds >= 0) {
                mLlUpdateTimer.setVisibility(View.VISIBLE);
                // Each reloadUIConfig call restarts the timer from the current time, and
                // startTopicUpdateCountDownTimer cancels the previous one first, so only one
                // countdown runs.
                startTopicUpdateCountDownTimer();
            } else {
                mLlUpdateTimer.setVisibility(View.GONE);
            }
        }

        // Post or Edit button
        {
            // In contest mode editBtnText stays 0, so the rankings label is kept after the user
            // posts; in normal mode the label becomes View My Icebreaker.
            if (mMyselfMsg != null && mUIConfig.editBtnText != 0) {
                mPostOrEditBtn.setLabel(getString(mUIConfig.editBtnText));
            } else if (mUIConfig.postBtnText != 0) {
                mPostOrEditBtn.setLabel(getString(mUIConfig.postBtnText));
            }
        }

        // Post or Edit button icon
        {
            // The icon is cleared explicitly so a trophy set for a contest topic does not remain
            // when no icon is configured.
            if (mUIConfig.postBtnIcon != 0) {
                mPostOrEditBtn.setIcon(AppCompatResources.getDrawable(getContext(), mUIConfig.postBtnIcon));
            } else {
                mPostOrEditBtn.setIcon(null);
            }
        }

        // Post or Edit button
        {
            // For exhibitor promotions, toggleActionBtn runs earlier in reloadUI and may make a
            // swag card INVISIBLE; this block then sets the wrapper VISIBLE again from the config
            // flag.
            if (mUIConfig.showPostOrEditBtn) {
                mPostOrEditBtnWrapper.setVisibility(View.VISIBLE);
            } else {
                mPostOrEditBtnWrapper.setVisibility(View.GONE);
            }
        }

        // Page count
        {
            if (mUIConfig.showPageCount) {
                mTvPageCount.setVisibility(View.VISIBLE);
            } else {
                mTvPageCount.setVisibility(View.GONE);
            }
        }

        // Empty view - view my icebreaker button
        {
            if (mUIConfig.showEmptyBtn) {
                mEmptyBtn.setVisibility(View.VISIBLE);
            } else {
                mEmptyBtn.setVisibility(View.GONE);
            }
        }
    }

    private void reloadDataAndUI() {
        // A load already in progress makes this call a no-op, so a request that arrives during
        // loading is dropped rather than queued.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;

        // Load content
        new Thread(() -> {
            // Runs off the UI thread because the source reloads from the database; reloadUI
            // afterwards reads the result through mSource.getItems.
            mSource.reload(mTopic, true, true);
            mSource.preloadSpecialInfo();
            // The user's own icebreaker is loaded after the source reload, and the flag stored
            // below reflects whether the user has posted for this topic.
            mMyselfMsg = TopicMessageDAO.getInstance().getMySelfMsg(mTopic.getID());
            // Cleared before reloadUI runs, so toggleEmptyScreen shows the empty view rather than
            // the progress bar when the topic has no items.
            mIsLoading = false;

            // Update local value when we reload Topic that indicates myself's posting status of icebreaker.
            EventUtil.setHasIcebreakerPosted(mEventID, mMyselfMsg != null);

            // A detached fragment has no activity to post to, so the popups and the UI refresh are
            // skipped for this load.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // Icebreaker Contests
            new Thread(() -> {
                // if icebreaker topic.
                if (mTopic.getIsIceBreaker()) {
                    // if icebreaker contest is set on.
                    if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                        // show icebreaker contest form bottom sheet if user has not posted.
                        if (!EventUtil.getHasIcebreakerPosted(mEventID)) {
                            // The stored posted flag, just set from mMyselfMsg, decides between
                            // the join form for users who have not posted and the winners sheet
                            // once winners are selected.
                            showIcebreakerContestFormPopup();
                        }
                        // shows icebreaker contest result bottom sheet if criteria is matched.
                        else if (EventUtil.getIsIcebreakerContestWinnersSelected(mEventID)) {
                            showIcebreakerContestWinnersPopup();
                        }
                    }
                    // icebreaker contest is set off.
                    // show Popup - Share my icebreaker if criteria is matched.
                    else {
                        showShareMyIcebreakerPopupIfPossible();
                    }
                }
            }).start();

            activity.runOnUiThread(() -> {
                reloadUI();
                // The deep link is tried only after the items are loaded; once it is handled, it
                // is cleared so later reloads do not jump back to that thread.
                if (scrollToSpecificThread(mDeepLinkThreadID)) {
                    clearDeeplinkThreadID();
                }
            });
        }).start();
    }

    @SuppressLint("UseSparseArrays")
    private void reloadUI() {
        // Both the adapter and the views come from initUI, so nothing can be refreshed before
        // onCreateView has run.
        if (mAdapter == null
                || getContext() == null) {
            return;
        }

        // The list is refilled in place and never reassigned, so it stays the same list object
        // that initUI passed to SlideViewAdapter.
        mItemsList.clear();
        // No filter and no sticky sorting are applied, so the cards appear in the order the source
        // returns.
        mItemsList.addAll(mSource.getItems(getContext(), mTopic, null, new HashMap<>(), /*sortSticky=*/false));

        // The order matters: the page toggles and reloadUIConfig read the new mItemsList, and
        // toggleEmptyScreen must run after the list is refilled.
        toggleActionBar();
        toggleAllUIForCurrentPage(mCurrentPage);
        reloadUIConfig();
        toggleEmptyScreen();

        // Refresh the options menu, e.g. to show or hide My Icebreaker
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Position the navigation bar: at the bottom for Exhibitor Promotional Offers and
     * Attendee Activities, below the update timer otherwise.
     */
    private void toggleActionBar() {
        // RelativeLayout rules stay set across calls, so each branch removes the rules the other
        // branch added before it adds its own.
        if (mTopic.getIsExhibPromo() || mTopic.getIsAttendeeActivities()) {
            ((RelativeLayout.LayoutParams) mPager.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) mPager.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.top_bar_component);
            ((RelativeLayout.LayoutParams) mPager.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ll_update_timer);

            ((RelativeLayout.LayoutParams) mTopBarComponent.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) mTopBarComponent.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            ((RelativeLayout.LayoutParams) mPager.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) mPager.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
            ((RelativeLayout.LayoutParams) mPager.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.top_bar_component);

            ((RelativeLayout.LayoutParams) mTopBarComponent.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) mTopBarComponent.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ll_update_timer);
        }
    }

    private boolean scrollToSpecificThread(@Nullable String threadID) {
        // A null or empty ID means there is no deep link, and returning false keeps it from being
        // cleared.
        if (threadID == null || threadID.isEmpty()) {
            return false;
        }

        // The user's own icebreaker opens its profile screen instead of being scrolled to; this
        // holds only for icebreaker topics.
        if (mTopic.getIsIceBreaker() && mMyselfMsg != null && threadID.equals(mMyselfMsg.getID())) {
            openMyIntro();
        } else {
            // A linear search of the loaded cards; if no card matches, the pager stays where it
            // is.
            for (int i = 0; i < mItemsList.size(); i++) {
                MessageListAdapterItem holder = mItemsList.get(i);
                if (holder.getEbbMessage() != null && holder.getEbbMessage().getID().equals(threadID)) {
                    mPager.setCurrentItem(i);
                    break;
                }
            }
        }
        // True for any non-empty ID, found or not, so a deep link to a thread that is not loaded
        // is still cleared after one try.
        return true;
    }

    private void clearDeeplinkThreadID() {
        // Also cleared in the arguments, so a fragment rebuilt from its arguments does not repeat
        // the deep-link scroll.
        mDeepLinkThreadID = null;

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        args.putString(DEEPLINK_THREAD_ID, null);
    }

    // region Track Thread Reading

    /**
     * Keep track of thread ID that we mark for reading in this session, preventing duplicated API
     * call for discussion message markAsRead.
     */
    private @NonNull Map<String, String> mReadThreads = new HashMap<>();

    /**
     * Called from onPageSelected for non-activity topics and from onRevealAttendeeActivityCard.
     */
    private void markThreadForReading(String threadID) {
        // Filter out local thread and local topic.
        // This will happen if the topic is created locally and never synced with backend.
        if (threadID.isEmpty() || threadID.contains("local_")) {
            return;
        }

        // A view is counted only the first time a thread is marked in this session; revisits until
        // onReadApiCalled clears the map only refresh its timestamp.
        if (!mReadThreads.containsKey(threadID)) {
            // Mark as read
            new Thread(() -> {
                // Runs off the UI thread because getInteractions reads the interaction record that
                // incrViews then changes.
                TopicMessageInteractions tmi = mSource.getInteractions(threadID, mTopic.getID());
                tmi.incrViews();
            }).start();
        }

        // Add to "read threads" queue
        mReadThreads.put(threadID, Util.getCurrentTimeStamp());

        // The Handler is told on every call, including repeats that skip the view count.
        if (mHandler != null) {
            mHandler.onPageChanged(threadID);
        }
    }

    @Override
    public void onReadApiCalled() {
        // Clearing the map lets the next visit to each thread count a view again.
        mReadThreads.clear();
    }
    // endregion Track Thread Reading

    private void toggleEmptyScreen() {
        // Everything is hidden first and then exactly one state is shown: the progress bar while
        // empty and loading, the empty view when empty and loaded, or the pager with its bar when
        // there are items.
        if (getContext() == null) {
            return;
        }
        mPager.setVisibility(View.GONE);
        mEmptyImageContainer.setVisibility(View.GONE);
        mTopBarComponent.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        if (mItemsList.isEmpty()) {
            if (mIsLoading) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mEmptyImageContainer.setVisibility(View.VISIBLE);
            }
        }
        else {
            mPager.setVisibility(View.VISIBLE);
            mTopBarComponent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggle the UI according to current page. <br>
     * - Arrow buttons on the bottom: Show / Hide Button <br>
     * - Page Count: Update the message <br>
     * - Action Button - Post or Update: for Exhibitor Promotional Offers only, Icebreaker User Case is handled outside.<br>
     * - Post Button: for Ice Breaker only. Handled outside. <br>
     *
     * Must update this method every time the page is/be changed
     * @param currentPage Current page of the slide view
     */
    private void toggleAllUIForCurrentPage(int currentPage) {
        // Toggle nav arrows button
        toggleArrowButtonUI(currentPage);
        // Toggle action button - Claim Promotion
        toggleActionBtn(currentPage);
        // Toggle page count
        togglePageCount(currentPage);
    }

    /**
     * Attendee activity topics get full-size arrow buttons whose wrappers are hidden at the ends;
     * other topics get small chevrons that are disabled at the ends.
     */
    private void toggleArrowButtonUI(int currentPage) {
        if (getContext() == null) {
            return;
        }

        // If true, able to navigate to the left
        boolean leftEnabled = (currentPage > 0);
        // If true, able to navigate to the right
        boolean rightEnabled = (currentPage < mAdapter.getCount() - 1);

        if (mTopic.getIsAttendeeActivities()) {
            // Casts the pager item at the current page, so the adapter must return an
            // AttendeeActivityCardFragment for this topic kind.
            AttendeeActivityCardFragment fragment = (AttendeeActivityCardFragment) mAdapter.instantiateItem(mPager, currentPage);

            mPrevBtn.setSize(IxsarenButton.Size.Default);
            mNextBtn.setSize(IxsarenButton.Size.Default);

            mPrevBtn.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_ixsaren_arrow_left));
            mNextBtn.setIconEnd(AppCompatResources.getDrawable(getContext(), R.drawable.ic_ixsaren_arrow_right));

            // Boxed background for the prev button container
            mPrevBtnWrapper.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_box_checked));

            // Next Button - Next arrow
            if (fragment.getIsInRevealState()) {
                mNextBtn.setStyle(IxsarenButton.Style.Transparent);
                mNextBtn.setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue);
                mNextBtn.setSpecializedBackgroundTint(null);

                // Boxed background for the next button container
                mNextBtnWrapper.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_box_checked));
            } else {
                mNextBtn.setStyle(IxsarenButton.Style.Contained);
                mNextBtn.setSpecializedContentColor(IxsarenButton.Tint.White);
                mNextBtn.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);

                // No background for the next button container
                mNextBtnWrapper.setBackground(null);
            }

            // Set prev button
            if (leftEnabled) {
                mPrevBtnWrapper.setVisibility(View.VISIBLE);
            } else {
                mPrevBtnWrapper.setVisibility(View.INVISIBLE);
            }
            // Set next button
            if (rightEnabled) {
                mNextBtnWrapper.setVisibility(View.VISIBLE);
            } else {
                mNextBtnWrapper.setVisibility(View.INVISIBLE);
            }

            mPrevBtn.setLabel(getString(R.string.generic_prev));
        } else {
            mPrevBtn.setSize(IxsarenButton.Size.Minimized);
            mNextBtn.setSize(IxsarenButton.Size.Minimized);

            mPrevBtn.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_ixsaren_chevron_left));
            mNextBtn.setIconEnd(AppCompatResources.getDrawable(getContext(), R.drawable.ic_ixsaren_chevron_right));

            // No background for the prev button container
            mPrevBtnWrapper.setBackground(null);
            mNextBtn.setStyle(IxsarenButton.Style.Transparent);
            mNextBtn.setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue);
            mNextBtn.setSpecializedBackgroundTint(null);

            // No background for the next button container
            mNextBtnWrapper.setBackground(null);

            // Set Enable / Disabled for the arrow buttons
            mPrevBtn.setIsEnabled(/*enabled=*/leftEnabled);
            mNextBtn.setIsEnabled(/*enabled=*/rightEnabled);

            mPrevBtn.setLabel(getString(R.string.generic_prevPeriod));
        }
    }

    private void toggleActionBtn(int currentPage) {
        // Only exhibitor promotion cards carry the claim button state, and a page past the end is
        // skipped, for example page 0 of an empty list.
        if (getContext() == null
                || !mTopic.getIsExhibPromo()
                || currentPage >= mItemsList.size()) {
            return;
        }

        // Show and handle Claim button
        MessageListAdapterItem currItem = mItemsList.get(currentPage);
        if (currItem == null) {
            return;
        }
        // If user has claimed the promotion
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mSource.getInteractions().get(currItem.getID()), new TopicMessageInteractions());
        // A missing interaction record or "claim" entry falls back to a fresh NamedInteraction,
        // which the code reads as not yet claimed.
        NamedInteraction claim = ParsingUtil.safeGet(interactions.getNamedInteractions().get("claim"), new NamedInteraction());

        // If swag, no button
        if (currItem.getExhibPromoSpecialInfo().getPromotionType().equals("swag")) {
            mPostOrEditBtnWrapper.setVisibility(View.INVISIBLE);
        }
        // For Raffles, Giveaways and Coupons, must show the button.
        else if (mUIConfig.showPostOrEditBtn) {
            mPostOrEditBtnWrapper.setVisibility(View.VISIBLE);
            // After a successful claim, claimPromotion saves the new interactions and reloads the
            // UI, so this shows the disabled Claimed label.
            if (claim.getMyselfStatus()) {
                mPostOrEditBtn.setLabel(getString(R.string.ebb_exhibitorPromotionalOffer_claimed_button_title));
                mPostOrEditBtn.setIsEnabled(false);
            } else {
                mPostOrEditBtn.setLabel(getString(R.string.ebb_exhibitorPromotionalOffer_claimOffer_button_title));
                mPostOrEditBtn.setIsEnabled(true);
            }
        }
    }

    private void togglePageCount(int currentPage) {
        if (getContext() == null) {
            return;
        }
        // The page is shown 1-based: page 0 of 5 cards passes 1 and 5 to the format string.
        mTvPageCount.setText(getString(R.string.recordHolders_cardIndex, currentPage + 1, mItemsList.size()));
    }

    private void startTopicUpdateCountDownTimer() {
        // Seconds until the next update, converted to milliseconds. Example: an update 5400 s away
        // gives 5,400,000 ms.
        long updateTimestamp = (mTopic.getExtraInfo().getNextUpdateTs() - TimezoneConversionUtil.INSTANCE.getCurrentTrustedUnixTs()) * 1000;
        updateTimerText(updateTimestamp);

        // If timer finish and the topic has not been updated, reload all Ebb Message again
        if (updateTimestamp <= 0) {
            // A deadline that has already passed triggers a refetch of all messages at once
            // instead of starting a timer.
            GetAllEbbMessageTask.executeForEvent(mEventID);
        } else {
            if (mTopicUpdateCountDownTimer != null) {
                mTopicUpdateCountDownTimer.cancel();
            }

            // Ticks every 60 seconds; the tick interval does not affect when onFinish fires, only
            // how often the text is updated.
            mTopicUpdateCountDownTimer = new CountDownTimer(updateTimestamp, 60 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateTimerText(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // The refetch does not restart the timer; that happens when the updated topic
                    // comes back through setTopic and reloadUIConfig.
                    GetAllEbbMessageTask.executeForEvent(mEventID);
                }
            };
            mTopicUpdateCountDownTimer.start();
        }
    }

    private void updateTimerText(long millisUntilFinished) {
        // Timer ticks can arrive after the fragment is detached, and getString would then fail
        // without a host.
        if (!isAdded()) {
            return;
        }

        // Whole seconds first, then rounded up to minutes
        long minutes = (long) Math.ceil(millisUntilFinished / 1000 / 60.0);
        long leftOverHour = minutes / 60;
        long leftOverMinutes = minutes % 60;

        if (leftOverHour > 0) {
            String strHour = getString(R.string.recordHolders_nextUpdateTime_hours, leftOverHour, leftOverMinutes);
            mTvUpdateTimer.setText(strHour);
        }
        else {
            // Below one hour, the plural resource picks its singular or plural form from the
            // minute count.
            String strMin = getResources().getQuantityString(R.plurals.recordHolders_nextUpdateTime_minute, (int) minutes, minutes);
            mTvUpdateTimer.setText(strMin);
        }
    }

    // region Button Clicks
    private void onNavigatePreviousClicked() {
        int index = mPager.getCurrentItem() - 1;
        // The bounds use the loaded item count, so a tap at either end does nothing.
        if (index < 0 || index >= mItemsList.size()) {
            return;
        }
        mPager.setCurrentItem(index, true);
    }

    private void onNavigateNextClicked() {
        int index = mPager.getCurrentItem() + 1;
        if (index < 0 || index >= mItemsList.size()) {
            return;
        }
        mPager.setCurrentItem(index, true);
    }

    private void onEmptyBtnClicked() {
        // Other topic kinds ignore the tap; reloadUIConfig hides this button for them unless
        // showEmptyBtn is set.
        if (mTopic.getIsIceBreaker()) {
            // When icebreaker contest event setting is set
            if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                onIcebreakerContestEmptyBtnClicked();
            } else {
                onPostIcebreakerBtnClicked();
            }
        }
    }

    private void onPostOrEditBtnClicked() {
        if (mTopic.getIsIceBreaker()) {
            if (EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                if (getContext() != null) {
                    // An empty ID is passed when the user has not posted, so the rankings screen
                    // opens without the user's own entry.
                    String myMsgID = mMyselfMsg != null ? mMyselfMsg.getID() : "";
                    startActivityForResult(IcebreakerContestRankingsAndDetailsActivity.Companion.build(getContext(), mEventID, myMsgID, mTopic), ICEBREAKER_CONTEST_RANKINGS_AND_DETAILS_ACTIVITY);
                }
            }
            // Normal icebreaker
            else {
                onPostIcebreakerBtnClicked();
            }
        } else if (mTopic.getIsExhibPromo()){
            onClaimExhibPromoBtnClicked();
        }
    }

    private void onClaimExhibPromoBtnClicked() {
        // Claims always use the card at mCurrentPage, which onPageSelected keeps in step with the
        // pager.
        if (mCurrentPage >= mItemsList.size()) {
            return;
        }
        MessageListAdapterItem msg = mItemsList.get(mCurrentPage);
        if (msg == null) {
            return;
        }

        ExhibPromoSpecialInfo exhibPromoSpecialInfo = msg.getExhibPromoSpecialInfo();
        String exhibitorID = exhibPromoSpecialInfo.getExhibitorID();
        String promotionID = exhibPromoSpecialInfo.getPromotionID();
        String promotionType = exhibPromoSpecialInfo.getPromotionType();
        // The raffle, coupon or giveaway dialog is built from the promotion info of this card; the
        // claim is tracked as soon as the dialog opens, before anything is sent.
        claimPromotion(msg, exhibitorID, promotionID, promotionType);

        // Tracking
        Tracking.GATrackEbb("claim_offer", mEventID);
    }

    private void onPostIcebreakerBtnClicked() {
        if (getContext() == null) {
            return;
        }
        // No own icebreaker opens the form, whose result is handled under
        // ICEBREAKER_FORM_ACTIVITY; an existing one opens the profile screen instead.
        if (mMyselfMsg == null) {
            startActivityForResult(IcebreakerFormActivity.Companion.build(getContext(), mEventID, mTopic), ICEBREAKER_FORM_ACTIVITY);

            // Tracking
            Tracking.GATrackIceBreaker("click_my_icebreaker", mEventID);
        } else {
            openMyIntro();

            // Tracking
            Tracking.GATrackIceBreaker("view_my_icebreaker", mEventID);
        }
    }

    private void onIcebreakerContestEmptyBtnClicked() {
        if (getContext() == null || getActivity() == null) {
            return;
        }

        if (mMyselfMsg == null) {
            // In contest mode, posting uses the bottom sheet, which reports back through
            // onIcebreakerPosted instead of an activity result.
            IcebreakerFormBottomSheet sheet = IcebreakerFormBottomSheet.Companion.build(IcebreakerFormBottomSheet.Type.Default, mEventID, mTopic);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(sheet, "IcebreakerContestFormBottomSheet")
                    .commitAllowingStateLoss();
        }
        else {
            openMyIntro();
            Tracking.GATrackIceBreaker("view_my_icebreaker", mEventID);
        }
    }

    private void openMyIntro() {
        if (getContext() == null) {
            return;
        }
        if (mMyselfMsg != null) {
            // The profile screen can return a deletion or an updated message, which
            // onActivityResult applies to mMyselfMsg.
            startActivityForResult(SelfIntroProfileActivity.build(getContext(), mEventID, mTopic, mMyselfMsg), SELF_INTRO_PROFILE_ACTIVITY);
        }
    }
    // endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and other failures leave the data unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ICEBREAKER_FORM_ACTIVITY:
                String serializedItem = data.getStringExtra("my_updated_icebreaker");
                if (serializedItem != null && !serializedItem.isEmpty()) {
                    TopicMessage topicMessage = new TopicMessage();
                    topicMessage.deserialize(serializedItem);
                    // A newly posted icebreaker is added to the source and set as the user's own
                    // message, then its profile opens at once.
                    mSource.addFromMessage(mTopic, topicMessage);
                    mMyselfMsg = topicMessage;
                    reloadUI();
                    openMyIntro();
                }
                break;
            case ICEBREAKER_CONTEST_RANKINGS_AND_DETAILS_ACTIVITY:
            case SELF_INTRO_PROFILE_ACTIVITY:
                // A deletion clears only mMyselfMsg; the card list is rebuilt from mSource
                // unchanged, and an update replaces only mMyselfMsg, not the card in the source.
                boolean shouldDelete = data.getBooleanExtra("is_delete", false);
                if (shouldDelete) {
                    mMyselfMsg = null;
                    reloadUI();
                    return;
                }
                String serializedPosts = data.getStringExtra("updated_item");
                if (serializedPosts != null && !serializedPosts.isEmpty()) {
                    TopicMessage topicMessage = new TopicMessage();
                    topicMessage.deserialize(serializedPosts);
                    mMyselfMsg = topicMessage;
                    reloadUI();
                }
                break;
        }
    }

    private void setUpFragmentResultListener() {
        if (getActivity() == null) {
            return;
        }

        // Registered on the activity's fragment manager, the same one that hosts the View All
        // sheet, with this fragment as lifecycle owner so results arrive only while it is active.
        getActivity().getSupportFragmentManager()
                .setFragmentResultListener("AttendeeActivitiesViewAllBottomSheetFragment",
                                            this, (requestKey, result) -> {
                    String serializedItem = result.getString("result_thread_serialized");
                    if (serializedItem == null || serializedItem.isEmpty()) {
                        return;
                    }
                    TopicMessage message = new TopicMessage();
                    message.deserialize(serializedItem);
                    // Scrolls to the thread chosen in the sheet; the deep-link field is not
                    // involved, so nothing needs clearing.
                    scrollToSpecificThread(message.getID());
                });
    }

    @Override
    public void onNewMessageReceived(@NonNull TopicMessage msg) {
        // Incoming messages are applied to the source in place and shown without a database
        // reload.
        mSource.addFromMessage(mTopic, msg);
        reloadUI();
    }

    @Override
    public void onMessageUpdated(@NonNull TopicMessage msg) {
        mSource.updateMessage(msg);
        reloadUI();
    }

    @Override
    public void onMessagesUpdated() {
        // A bulk change goes through the full reload; if a load is already running, this call is
        // dropped by the mIsLoading guard.
        reloadDataAndUI();
    }

    // region Delegate Methods
    @Override
    public void onIcebreakerPosted(@NonNull TopicMessage msg) {
        mSource.addFromMessage(mTopic, msg);
        mMyselfMsg = msg;
        // Updating mHasIceBreakerPosted ASAP helps UI.
        EventUtil.setHasIcebreakerPosted(mEventID, true);
        reloadUI();
    }

    @Override
    public void onAttendeesUpdated() {
        // Reloads the shared static attendee list; it is not followed by reloadUI.
        loadAttendeeListFromDB();
    }

    @Override
    public void onTopicUpdated(@NonNull Topic topic) {
        // setTopic reloads data and UI, and the new serialized topic replaces the argument so a
        // recreated fragment starts from it.
        setTopic(topic);
        Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
        args.putString(TOPIC_SERIALIZED, topic.serialize());
    }

    /**
     * Refresh the navigation buttons when an Attendee Activity card enters the reveal state
     * @param msg: Attendee activity card
     */
    @Override
    public void onShowRevealStateAttendeeActivityCard(@NonNull TopicMessage msg) {
        // Only the arrows are refreshed because the next button's style depends on the card's
        // reveal state.
        toggleArrowButtonUI(mCurrentPage);
    }

    /**
     * Mark the card as read and refresh the navigation buttons when an Attendee Activity card is revealed
     * @param msg Attendee activity card
     */
    @Override
    public void onRevealAttendeeActivityCard(@NonNull TopicMessage msg) {
        // Attendee activity threads count as read when revealed rather than when their page is
        // selected.
        markThreadForReading(msg.getID());
        toggleArrowButtonUI(mCurrentPage);
    }

    @Override
    public void onSingleInteractionUpdated(@NonNull String msgID) {}

    @Override
    public void onInteractionsUpdated() {
        reloadUI();
    }
    // endregion

    // region Subfunctions
    /**
     * Claim Raffles/giveaways/coupons
     *
     * @param msg Message item of thread from which we are claiming offer
     */
    private void claimPromotion(@NonNull final MessageListAdapterItem msg, @NonNull final String exhibitorID, @NonNull final String promotionID, @NonNull final String promotionType) {
        // The dialog needs an activity window, and the click handlers below call getString and
        // getResources.
        if (getActivity() == null || getContext() == null) {
            return;
        }

        // Initialize View
        final Dialog dialogLayout = new Dialog(getActivity());
        dialogLayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through Cancel or a successful claim.
        dialogLayout.setCancelable(false);
        dialogLayout.setContentView(R.layout.popup_exhibitor_enter_raffle);

        TextView tvTitle = dialogLayout.findViewById(R.id.tv_title);
        TextView tvMsg = dialogLayout.findViewById(R.id.tv_msg);
        EditText etFirstName = dialogLayout.findViewById(R.id.et_first_name);
        EditText etLastName = dialogLayout.findViewById(R.id.et_last_name);
        EditText etEmail = dialogLayout.findViewById(R.id.et_email);
        TextView tvLabelPhone = dialogLayout.findViewById(R.id.tv_label_phone);
        EditText etPhone = dialogLayout.findViewById(R.id.et_phone);
        TextView tvBtmMsg = dialogLayout.findViewById(R.id.tv_btm_msg);
        IxsarenButton sendBtn = dialogLayout.findViewById(R.id.tv_positive);
        IxsarenButton cancelBtn = dialogLayout.findViewById(R.id.tv_negative);

        tvBtmMsg.setVisibility(View.VISIBLE);
        tvLabelPhone.setVisibility(View.GONE);
        etPhone.setVisibility(View.GONE);

        // Set dialog message and send button original text
        if ("raffles".equalsIgnoreCase(promotionType)) {
            tvTitle.setText(getResources().getString(R.string.ebb_promotion_claimOffer_title_raffle));
            tvMsg.setText(getResources().getString(R.string.ebb_promotion_claimOffer_desc_raffle));
        } else if ("coupon".equalsIgnoreCase(promotionType)) {
            tvTitle.setText(getResources().getString(R.string.ebb_promotion_claimOffer_title_coupon));
            tvMsg.setText(getResources().getString(R.string.ebb_promotion_claimOffer_desc_coupon));
        } else {
            tvTitle.setText(getResources().getString(R.string.ebb_promotion_claimOffer_title_giveaway));
            tvMsg.setText(getResources().getString(R.string.ebb_promotion_claimOffer_desc_giveaway));
        }
        tvBtmMsg.setText(getResources().getString(R.string.msg_enter_raffle_btm_warning));

        // Set user's first, last name, and email
        etFirstName.setText(EventUtil.getUserFirstNameFromProfileDetail());
        etLastName.setText(EventUtil.getUserLastNameFromProfileDetail());
        etEmail.setText(EventUtil.getEmail());

        // This switch compares case-sensitively and has no default, so a type outside the three
        // exact values keeps the button's layout label.
        switch (promotionType) {
            case "raffles":
                sendBtn.setLabel(getString(R.string.ebb_promotion_claimOffer_title_raffle));
                break;
            case "giveaway":
                sendBtn.setLabel(getString(R.string.ebb_promotion_claimOffer_title_giveaway));
                break;
            case "coupon":
                sendBtn.setLabel(getString(R.string.ebb_promotion_claimOffer_title_coupon));
                break;
        }

        // Set click listener for send button
        sendBtn.setOnClickListener(v1 -> {
            // Fields are checked in order, first name, last name and then email; only the first
            // empty one is reported, and nothing is sent until all three are filled.
            String firstName = etFirstName.getText().toString().trim();
            if (firstName.isEmpty()) {
                ToastUtil.showShortToast(getActivity(), getString(R.string.msg_note_first_name_is_empty));
                return;
            }

            String lastName = etLastName.getText().toString().trim();
            if (lastName.isEmpty()) {
                ToastUtil.showShortToast(getActivity(), getString(R.string.msg_note_last_name_is_empty));
                return;
            }

            String email = etEmail.getText().toString().trim();
            if (email.isEmpty()) {
                ToastUtil.showShortToast(getActivity(), getString(R.string.msg_note_email_is_empty));
                return;
            }

            // The button shows its updating state until the request ends; on success the dialog is
            // dismissed rather than reset.
            sendBtn.setIsUpdating(true);
            String eventID = mEventID;

            RetrofitService.getInterface()
                           .enterRaffle(eventID,
                                        exhibitorID,
                                        promotionID,
                                        promotionType,
                                        email,
                                        firstName,
                                        lastName,
                                        RetrofitService.composeRequestParams())
                           .enqueue(new IxsarenApiResponseHandler() {
                @Override
                public void onSuccess(Map<String, Object> response) {
                    // Reflect Change on sqLite
                    Exhibitor ex = ExhibitorDatabase.Companion.getInstance().exhibitorDAO().getExhibitor(exhibitorID, mEventID);
                    if (ex != null) {
                        ex.getPromotion().setEntered(true);
                        ExhibitorDatabase.Companion.getInstance().exhibitorDAO().insertOrReplace(ex);
                    }

                    // claims also get updated in the response.
                    if (response.containsKey("messages_interactions")) {
                        TopicMessageInteractions interactions = mSource.getInteractions(msg.getID(), msg.getTopicID());
                        Map<String, Object> interactionsMap = ParsingUtil.safeGetMap(response, "messages_interactions", new HashMap<>());
                        Map<String, Object> interactionsJSON = ParsingUtil.safeGetMap(interactionsMap, msg.getID(), new HashMap<>());
                        interactions.deserializeRequest(msg.getID(), interactionsJSON);
                        interactions.setTopicID(mTopic.getID());
                        interactions.save();
                    }
                    reloadUI();

                    // Close dialog
                    dialogLayout.dismiss();
                }

                @Override
                public void onFailure() {
                    // The dialog stays open with the typed values so the user can retry.
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                    sendBtn.setIsUpdating(false);
                }
            });
        });

        // Set click listener for cancel button
        cancelBtn.setOnClickListener(v12 -> dialogLayout.dismiss());

        dialogLayout.show();
    }

    /**
     * Fetch Attendee List from DB.
     * If the database is empty, it will fallback to make API call to load the data and
     * store in db.
     */
    private void loadAttendeeListFromDB() {
        new Thread(() -> {
            // The static list is reloaded on a worker thread because it reads the database for
            // mEventID.
            attendees.reload(mEventID);
            // An empty database triggers the network task instead of the broadcast; the broadcast
            // is sent only when local data exists.
            if (attendees.isEmpty()) {
                // Call the api if list is empty
                GetAttendeeListTask.executeForEvent(mEventID);
            }
            else{
                // Receivers compare the extra against their own event ID, because the static list
                // is shared by every instance.
                Intent setupIntent = new Intent(BROADCAST_ATTENDEES_LIST_LOADED_FROM_TOPIC_SLIDE_VIEW);
                // Keep track to make sure the broadcast is meant for this event.
                setupIntent.putExtra(BROADCAST_EVENT_ID, mEventID);
                LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(setupIntent);
            }
        }).start();
    }
    // endregion Helpers

    @Override
    public void onThreadDeleted(@NonNull TopicMessage deletedItem) {}

    @Override
    public void onThreadUpdated(@Nullable TopicMessage updatedItem) {}

    @Override
    public void onDestroy() {
        // Clears the static attendee list shared by all instances and stops the countdown so its
        // callbacks no longer refetch messages or update the text.
        attendees.reset();
        if (mTopicUpdateCountDownTimer != null) {
            mTopicUpdateCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Save the view information what will be rendered in the view
     */
    private class UIConfig {
        /**
         * Every resource ID here uses 0 to mean unset; reloadUIConfig checks each one for 0 before
         * using it.
         */
        @StringRes int postBtnText = 0;
        @DrawableRes int postBtnIcon = 0;
        @StringRes int editBtnText = 0;
        @StringRes int onlyMeImgDesc = 0;
        @StringRes int onlyMeImgTitle = 0;
        @DrawableRes int onlyMeImg = 0;
        @DrawableRes int emptyImg = 0;
        @StringRes int emptyImgDesc = 0;
        @StringRes int emptyImgTitle = 0;
        @StringRes int emptyBtnEditText = 0;
        @StringRes int emptyBtnPostText = 0;

        // Toggle flags
        boolean showUpdateTimer = false;
        /**
         * For exhibitor promotions, toggleActionBtn also checks this flag before showing the claim
         * button on a card.
         */
        boolean showPostOrEditBtn = false;
        boolean showPageCount = false;
        boolean showEmptyBtn = false;
    }

    /**
     * Save UI Config to change view information
     */
    private @NonNull UIConfig mUIConfig = new UIConfig();

    /**
     * Replaced by setTopic with the subclass for the topic kind; it owns the loaded messages and
     * interactions that reloadUI and the claim logic read.
     */
    private @NonNull TopicListViewItemsSource mSource = new TopicListViewItemsSource();

    /**
     * List of items in the list view
     */
    private @NonNull List<MessageListAdapterItem> mItemsList = new ArrayList<>();

    /**
     * ID of event
     */
    private final static @NonNull String EVENT_ID = "event_id";

    /**
     * Also rewritten by onTopicUpdated, so the arguments always hold the latest topic.
     */
    private final static @NonNull String TOPIC_SERIALIZED = "topic_serialized";

    /**
     * Thread ID in the list to be selected initially
     */
    private final static @NonNull String DEEPLINK_THREAD_ID = "deeplink_thread_id";

    /**
     * Passed unchanged to SlideViewAdapter, which receives it as its last argument.
     */
    private final static @NonNull String MSG_ID_REACT_SCROLLING = "msg_id_react_scrolling";

    /**
     * Bundle key used by onSaveInstanceState and onCreate for the contest popup flag.
     */
    private final static @NonNull String HAS_SHOWN_ICEBREAKER_CONTEST_POPUP = "has_shown_icebreaker_contest_popup";

    /**
     * Action of the local broadcast sent when the attendee list loads from the database rather
     * than from the network.
     */
    public static final @NonNull String BROADCAST_ATTENDEES_LIST_LOADED_FROM_TOPIC_SLIDE_VIEW = "broadcast_attendees_list_loaded_from_topic_slide_view";

    /**
     * Extra holding the event ID, so receivers can ignore broadcasts meant for another event.
     */
    public static final @NonNull String BROADCAST_EVENT_ID = "broadcast_event_id";

    // Message ID passed to the slide adapter for reaction scrolling
    private @NonNull String mMsgIDForReactScrolling = "";
}
