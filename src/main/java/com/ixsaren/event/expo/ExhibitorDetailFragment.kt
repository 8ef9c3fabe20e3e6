/*
 * Shows one exhibitor booth as a scrolling list of cards. A real booth is loaded from the local
 * database and refreshed from the server. A booth example is built from a stored JSON string, and
 * actions such as like, comment, RSVP and contact submission return early for it. prepareData
 * rebuilds the shared mItems list from the cached exhibitor, interactions, trivia game and RSVP
 * data, and the inner ExhibitorDetailListAdapter draws that same list by item type. Actions such
 * as liking, RSVPing and photo upload or delete call the server, update the cached models and
 * database, then call prepareData to redraw. Results from other screens arrive through a local
 * broadcast, activity-result launchers and onActivityResult, which reread the database before
 * redrawing.
 */
package com.ixsaren.event.expo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.bulletin_board.models.containers.Attendees
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.ui.SCLinearLayoutManager
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import service.ImageSharingCoachmarkService
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.MenuItem
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.lists.details.ViewHolderHandoutInfo
import com.ixsaren.attendees.fragments.CustomFieldBottomSheet
import com.ixsaren.attendees.lists.ViewHolderItemCustomField
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.event.databinding.ExhibitorDetailListItemTriviaGameBinding
import com.ixsaren.event.expo.fragments.ExhibitorTriviaRulesAndPrizeBottomSheet
import com.ixsaren.event.expo.lists.ViewHolderExhibitorDetailTriviaGame
import com.ixsaren.event.expo.lists.ViewHolderLiveStream
import com.ixsaren.event.expo.lists.ViewHolderRecordedVideo
import com.ixsaren.event.expo.lists.ViewHolderStaffsList
import com.ixsaren.event.expo.models.Attendee
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.event.expo.models.ExhibitorPromotion.PromotionType
import com.ixsaren.event.expo.network.ExhibitorActions
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.event.expo.util.BoothInquiryUtil
import com.ixsaren.event.expo.util.FetchExhibitorDetailTask
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRulesAndPrizeViewModel
import com.ixsaren.event.floor_map.activities.FloorMapActivity
import com.ixsaren.event.floor_map.activities.FloorMapListActivity
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.util.FilesUtil
import android.net.Uri
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.tasks.BackendTrackingTask
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.FullScreenNonEmbeddedVideoActivityWithActionTracking
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.message.MessageDataSource
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LinksUtil
import com.ixsaren.util.ParsingUtil.safeGet
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.TextUtil
import com.squareup.picasso.Picasso
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

/**
 * Fragment that owns both the booth data and its list adapter. It answers attendee taps from
 * PopupAttendeeListAdapter through onAttendeeClicked, and message-sent events from
 * SendMessageWithTemplateBottomSheet through onMessageSent.
 */
@StabilityInferred(parameters = 0)
class ExhibitorDetailFragment : Fragment(), PopupAttendeeListAdapter.UIInteractionHandler,
    SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    /**
     * Page mode, read from the "page_type" argument. ExhibitorDetail loads the booth from the
     * database and the server. BoothExample builds it from a saved JSON string, turns off
     * pull-to-refresh, and makes every handler that checks isBoothExampleType return early.
     */
    enum class Type {
        ExhibitorDetail, BoothExample
    }

    /**
     * The KEY_ constants read in onCreate hold the same strings as the ARG_ constants written by
     * build, and PAGE_TYPE equals ARG_TYPE. The two sets must stay identical, or arguments written
     * by build are read back as defaults.
     */
    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_EXHIBITOR_ID = "exhibitor_id"
        private const val PAGE_TYPE = "page_type"
        /**
         * Request codes handled in onActivityResult. The photo picker uses the literal 1, so
         * neither constant may take that value without the branches there colliding.
         */
        const val REQUEST_PHOTO_DETAILS = 22
        const val REQUEST_CODE_COMMENT_THREAD: Int = 21

        /**
         * Thresholds for the trivia card's player count. More than 10 shows a capped "10+" style
         * label, 5 to 10 inclusive shows the exact count, and fewer than 5 shows no count.
         */
        private const val MAX_COUNT_ATTENDEES_TO_SHOW = 10
        private const val MIN_COUNT_ATTENDEES_TO_SHOW_COUNT = 5

        const val CURRENT_SHOWCASE_TYPE = "current_showcase_type"
        const val ARG_TYPE = "page_type"
        const val ARG_INDEX = "index"
        const val ARG_EVENT_ID = "event_id"
        const val ARG_EXHIBITOR_ID = "exhibitor_id"
        const val ARG_CURRENT_SHOWCASE_TYPE = "current_showcase_type"

        /**
         * Builds a detail-mode fragment. No page type is stored, so onCreate falls back to
         * ExhibitorDetail. A null showcaseType leaves its key out entirely, which initData reads
         * as no filter, so both video cards can appear.
         */
        fun build(index: Int, eventID: String?, exhibitorID: String?, showcaseType: ShowcaseSpecialInfo.Type?): ExhibitorDetailFragment {
            val fragment = ExhibitorDetailFragment()
            val args = Bundle().apply {
                putInt(ARG_INDEX, index)
                putString(ARG_EVENT_ID, eventID)
                putString(ARG_EXHIBITOR_ID, exhibitorID)
                if (showcaseType != null) {
                    putString(ARG_CURRENT_SHOWCASE_TYPE, showcaseType.name)
                }
            }
            fragment.arguments = args
            return fragment
        }

        // For booth example
        fun build(eventID: String?, exhibitorID: String?): ExhibitorDetailFragment {
            val fragment = ExhibitorDetailFragment()
            val args = Bundle().apply {
                putString(ARG_EVENT_ID, eventID)
                putString(ARG_EXHIBITOR_ID, exhibitorID)
                // The enum name is stored so onCreate can rebuild it with Type.valueOf. No index
                // or showcase type is stored, so mIndex stays 0 and mShowcaseType stays null for
                // booth examples.
                putString(ARG_TYPE, Type.BoothExample.name)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * getOrNull gives null for an empty list instead of throwing, so callers must handle a
         * booth with no streams.
         */
        fun getLiveStreamToDisplay(livestreams: List<ExhibitorLiveStream>): ExhibitorLiveStream? {
            // Only display the first live stream from the list.
            return livestreams.getOrNull(0)
        }

        /**
         * Shows the contact-sharing form, prefilled from the user's profile, and posts it through
         * ExhibitorActions.sendContactInfo. Being in the companion, it takes everything as
         * parameters and needs no fragment instance. The callback hears a result only after the
         * form passes validation and the request finishes.
         */
        fun showSendContactInfoDialog(
            context: Context?,
            eventID: String,
            exhibitorID: String,
            isBoothExample: Boolean, // It's just browsing, don't actually submit request.
            source: ExhibitorActions.SendContactSource,
            callback: ExhibitorActions.Callback?
        ) {
            // With no context nothing is shown and callback is never invoked, so callers must not
            // wait on it.
            context ?: return

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so back presses and outside taps leave it open. Only Cancel or a
            // successful submit dismisses it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.popup_exhibitor_enter_raffle)

            val textViewTitle = dialog.findViewById<TextView>(R.id.tv_title)
            val textViewMsg = dialog.findViewById<TextView>(R.id.tv_msg)
            val editTextFirstname = dialog.findViewById<EditText>(R.id.et_first_name)
            val editTextLastname = dialog.findViewById<EditText>(R.id.et_last_name)
            val editTextEmail = dialog.findViewById<EditText>(R.id.et_email)
            val editTextPhone = dialog.findViewById<EditText>(R.id.et_phone)
            val textViewBottomMsg = dialog.findViewById<TextView>(R.id.tv_btm_msg)
            val buttonCancel = dialog.findViewById<IxsarenButton>(R.id.tv_negative)
            val buttonSubmit = dialog.findViewById<IxsarenButton>(R.id.tv_positive)

            // Hide bottom msg
            textViewBottomMsg.visibility = View.GONE

            // Reuses the raffle popup layout. The title and message are rewritten here and the
            // bottom note is hidden above, so it reads as a contact form.
            textViewTitle.text = context.getString(R.string.msg_send_contact_title)
            textViewMsg.text = context.getString(R.string.msg_send_contact_head_msg)
            editTextFirstname.setText(EventUtil.getUserFirstNameFromProfileDetail())
            editTextLastname.setText(EventUtil.getUserLastNameFromProfileDetail())
            editTextEmail.setText(EventUtil.getEmail())

            buttonCancel.setOnClickListener { dialog.dismiss() }
            buttonSubmit.setOnClickListener {
                // Booth example is only a preview; don't submit anything.
                if (isBoothExample) {
                    return@setOnClickListener
                }

                // Save first name; notify users when it's empty and return
                val firstName = editTextFirstname.text.toString().trim { it <= ' ' }
                // The trim lambda drops leading and trailing characters at or below the space
                // code, so "  Lee\n" becomes "Lee". An all-blank entry becomes empty and stops
                // here with a toast. Last name and email follow in that order, so only the first
                // empty field is reported per tap.
                if (firstName.isEmpty()) {
                    ToastUtil.showShortToast(
                        context,
                        context.getString(R.string.msg_note_first_name_is_empty)
                    )
                    return@setOnClickListener
                }

                // Save last name; notify users when it's empty and return
                val lastName = editTextLastname.text.toString().trim { it <= ' ' }
                if (lastName.isEmpty()) {
                    ToastUtil.showShortToast(
                        context,
                        context.getString(R.string.msg_note_last_name_is_empty)
                    )
                    return@setOnClickListener
                }

                // Save email; notify users when it's empty and return
                val email = editTextEmail.text.toString().trim { it <= ' ' }
                if (email.isEmpty()) {
                    ToastUtil.showShortToast(
                        context,
                        context.getString(R.string.msg_note_email_is_empty)
                    )
                    return@setOnClickListener
                }

                // Save phone; don't notify if it's empty.
                val phone = editTextPhone.text.toString().trim { it <= ' ' }

                // Go request if all fields are valid
                buttonSubmit.setIsUpdating(true)
                // The button's busy state is turned on just before this call and turned off in
                // both callbacks. Phone is sent even when empty, since it is optional.
                ExhibitorActions.sendContactInfo(
                    eventID,
                    exhibitorID,
                    email,
                    firstName,
                    lastName,
                    phone,
                    source,
                    object : ExhibitorActions.Callback {
                        // The form is closed before the response is forwarded, so the caller's
                        // handler runs with the dialog already gone.
                        override fun onSuccess(response: Map<String, Any>) {
                            buttonSubmit.setIsUpdating(false)
                            dialog.dismiss()
                            callback?.onSuccess(response)
                        }

                        // On failure the dialog stays open with the user's entries, so the user
                        // can submit again. Reporting the error is left to the callback.
                        override fun onFailure(errorMsg: String?, errorType: String?) {
                            buttonSubmit.setIsUpdating(false)
                            callback?.onFailure(errorMsg, errorType)
                        }
                    }
                )
            }

            dialog.show()
        }
    }

    /**
     * Hooks into the hosting screen. updateWebView plays a recorded video that has an embedded URL
     * inside the host. updatePostBtn is called with false after contact info is sent.
     */
    interface UpdateActivityHandler {
        fun hideWebView()
        fun updateWebView(recordedVideo: RecordedVideo)
        fun updatePostBtn(shouldEnable: Boolean, exhibitorID: String)
    }

    /**
     * Set in onAttach when the attach context implements the interface, or through setListener.
     * While it is null, the post-button update is skipped, and embedded recorded videos fall back
     * to opening their plain URL.
     */
    private var mActivityHandler: UpdateActivityHandler? = null

    fun setListener(handler: UpdateActivityHandler?) {
        mActivityHandler = handler
    }

    /**
     * Only the attach context is checked, so any other host must call setListener itself.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is UpdateActivityHandler) {
            setListener(context)
        }
    }

    /**
     * Runs on every start, so coming back from another screen logs a fresh screen view.
     */
    override fun onStart() {
        super.onStart()

        Tracking.trackScreenView("Exhibitor Detail View")
    }

    private var mIndex = 0
    /**
     * Filled from the arguments in onCreate. It keys every database lookup, request and tracking
     * call below, and is an empty string when the argument is absent.
     */
    var mEventID = ""
    private var mType = Type.ExhibitorDetail
    private var mExhibitorID = ""
    /**
     * The very list object handed to ExhibitorDetailListAdapter in initUI. prepareData clears and
     * refills it in place. Replacing it with a new list after initUI would leave the adapter
     * drawing stale rows.
     */
    private var mItems: MutableList<ExhibitorDetailAdapterItem> = ArrayList()
    /**
     * Cached booth data. prepareData draws nothing until both this and mInteractions are non-null.
     * Action callbacks edit these copies and then save them to the database.
     */
    var mExhibitor: Exhibitor? = null
    /**
     * Likes, comments, photos and view count for the booth. It is reread from the database after
     * comment threads close and after view broadcasts for this booth.
     */
    private var mInteractions: ExhibitorInteractions? = null
    /**
     * RSVP interactions for the first live stream's message, filled by getRSVPInfo and
     * onRsvpBtnClicked. While it is the fresh empty object, nobody shows as going.
     */
    private var mEbbInters = TopicMessageInteractions()
    /**
     * Loaded by exhibitor ID and reloaded after the trivia screens return. Only a game whose
     * status is set up gets a card.
     */
    private var mExhibitorTriviaGame: ExhibitorTriviaGame? = null
    private var mListAdapter: ExhibitorDetailListAdapter? = null
    /**
     * Topic of the first live stream's message. It is stamped onto updated RSVP interactions
     * before they are saved.
     */
    private var mTopicID = ""
    /**
     * Inquiry count handed to the inquiries list. It is computed only when the signed-in user's
     * booth is this exhibitor, and stays 0 otherwise.
     */
    private var mNumOfInquiries = 0
    /**
     * Event attendees keyed by ID. They supply full records for the who's-going list.
     */
    private val mAttendees: Attendees = Attendees()
    val db: ExhibitorDatabase = ExhibitorDatabase.getInstance()
    /**
     * Showcase filter from the arguments. Null allows both video cards. Virtual or Physical
     * showcases allow only the live stream card, and a Video showcase allows only the recorded
     * video card.
     */
    private var mShowcaseType: ShowcaseSpecialInfo.Type? = null

    // Views
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Shown while a handout file is fetched. HandoutFileCallback hides it on either outcome.
     */
    var progressBar: View? = null

    /**
     * Listens for the local "view_exhibitor_api_success" broadcast. For this booth only, it
     * rereads the interactions from the database and redraws. Broadcasts about other exhibitors
     * stop at the ID check.
     */
    private val onViewExhibitorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("view_exhibitor_api_success" == intent.action) {
                val editExhibitorID = intent.getStringExtra("view_exhibitor_id")
                if (editExhibitorID != mExhibitorID) return
                mInteractions = db.exhibitorInteractionsDAO().getInteractionNonNull(editExhibitorID)
                prepareData()
            }
        }
    }

    // Activity launchers
    private val exhibitorTriviaResultsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Whatever the results screen returns, the game is reread so the card shows the latest
            // score and status.
            mExhibitorTriviaGame = db.exhibitorTriviaGameDAO().get(mExhibitorID)
            prepareData()
        }
    /**
     * The intro screen may change the game, so it is reread and redrawn first. Only an OK result
     * that carries data can go on to open the results screen.
     */
    private val exhibitorTriviaIntroLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            mExhibitorTriviaGame = db.exhibitorTriviaGameDAO().get(mExhibitorID)
            prepareData()

            // If the booth trivia is done, launch the result activity if the game is finished.
            if (result.resultCode != Activity.RESULT_OK || result.data == null) return@registerForActivityResult
            val data = result.data
            var exhibitorID = ""

            if (data != null) {
                // A missing exhibitor ID extra becomes an empty string. The results screen opens
                // only when the finished-game flag is true, and its own launcher rereads the game
                // again when it returns.
                exhibitorID = data.getStringExtra("result_exhibitor_id") ?: ""
                val finishedGame = data.getBooleanExtra("result_finished_game", false)
                if (finishedGame) {
                    exhibitorTriviaResultsLauncher.launch(
                        ExhibitorTriviaResultsActivity.build(
                            requireContext(),
                            mEventID,
                            exhibitorID
                        )
                    )
                }
            }
        }

    /**
     * With no arguments the method returns before registering the receiver, and the fields keep
     * their defaults. Registration happens once per creation and is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mIndex = it.getInt(KEY_INDEX, 0)
            mEventID = it.getString(KEY_EVENT_ID, "")
            mExhibitorID = it.getString(KEY_EXHIBITOR_ID, "")
            // safeGet is given ExhibitorDetail's name as its fallback. valueOf then turns the
            // stored name back into the enum, so only names of Type values may be stored under
            // this key.
            val type = ParsingUtil.safeGet(it.getString(PAGE_TYPE), Type.ExhibitorDetail.toString())
            mType = Type.valueOf(type)
        } ?: return

        subViewExhibitorReceiver()
    }

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent through that same manager
     * inside the app reach the receiver.
     */
    private fun subViewExhibitorReceiver() {
        if (context == null) return
        val filter = IntentFilter()
        filter.addAction("view_exhibitor_api_success")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(onViewExhibitorReceiver, filter)
    }

    /**
     * Shows at most one popup per call, tried in a fixed priority: top visits, then top likes,
     * then promote my booth. Each check requires that the user's own booth is this exhibitor and
     * that the popup's shown-flag for the event is not set.
     */
    fun showViralSharingPopups() {
        if (shouldShowExhibitorTopVisitsPopup()) {
            showExhibitorViralSharingPopup(ImageSharingCoachmarkViewModel.Type.ExhibitorTopVisits)
            return
        }

        if (shouldShowExhibitorTopLikesPopup()) {
            showExhibitorViralSharingPopup(ImageSharingCoachmarkViewModel.Type.ExhibitorTopLikes)
            return
        }

        if (shouldShowExhibitorPromoteMyBoothPopup()) {
            showExhibitorViralSharingPopup(ImageSharingCoachmarkViewModel.Type.ExhibitorPromote)
        }
    }

    /**
     * True at 30 or more views. For example, 29 views fails here and the caller moves on to the
     * likes check.
     */
    private fun shouldShowExhibitorTopVisitsPopup() : Boolean {
        if (EventUtil.getHasShownExhibitorTopVisitsPopup(mEventID)) return false
        if ((EventUtil.getMyExhibitorBoothID(mEventID)) != mExhibitorID) return false
        return (mInteractions?.viewCount ?: 0) >= 30
    }

    /**
     * Counts the entries in the likes list, so 10 likers qualify and 9 do not. Null interactions
     * count as 0.
     */
    private fun shouldShowExhibitorTopLikesPopup() : Boolean {
        if (EventUtil.getHasShownExhibitorTopLikesPopup(mEventID)) return false
        if ((EventUtil.getMyExhibitorBoothID(mEventID)) != mExhibitorID) return false
        val numOfLikes = mInteractions?.likes?.size ?: 0
        return numOfLikes >= 10
    }

    /**
     * Has no count threshold. Owning the booth is enough once the other two popups have been
     * skipped.
     */
    private fun shouldShowExhibitorPromoteMyBoothPopup() : Boolean {
        if (EventUtil.getHasShownExhibitorPromoteMyBoothPopupAutomatically(mEventID)) return false
        return (EventUtil.getMyExhibitorBoothID(mEventID)) == mExhibitorID
    }

    /**
     * Needs an attached, non-finishing activity and a loaded exhibitor. The exhibitor's own id is
     * sent, not mExhibitorID.
     */
    private fun showExhibitorViralSharingPopup(viralSharingType: ImageSharingCoachmarkViewModel.Type) {
        if (activity == null || requireActivity().isFinishing) return
        if (mExhibitor == null) return

        ImageSharingCoachmarkService.showPopupPageForExhibitor(
            requireActivity(),
            false,
            viralSharingType,
            mEventID,
            mExhibitor!!.id,
            false
        )
    }

    /**
     * initUI must run before initData, because initData ends in prepareData, which needs the
     * adapter and list created in initUI. The server fetch runs last, so it can skip itself when
     * local data has already loaded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_exhibitor_detail_page, container, false)
        initUI(v)
        initData()
        getExhibitorDetailFromServer(false)
        return v
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(v: View?) {
        val view = v ?: return
        if (context == null) return

        progressBar = view.findViewById<View>(R.id.progress_bar)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // Set up the recyclerview
        recyclerView = view.findViewById<RecyclerView>(R.id.lv_items)
        val layoutManager = SCLinearLayoutManager(activity)
        recyclerView?.setLayoutManager(layoutManager)
        // Hides the soft keyboard on any touch in the list. Returning false leaves the touch
        // unconsumed, so scrolling and row taps still work.
        recyclerView?.setOnTouchListener(View.OnTouchListener { _, _ ->
            KeyboardUtil.hideKeyboard(activity)
            false
        })

        // Set the adapter
        mItems = ArrayList()
        // mItems was replaced by a fresh list just above, so from here on the adapter and the
        // fragment share this exact instance.
        mListAdapter = ExhibitorDetailListAdapter(requireContext(), mItems)
        recyclerView?.setAdapter(mListAdapter)

        // Pull-to-refresh forces a server fetch even when local data exists. Booth examples have
        // no server record and keep it disabled.
        if (mType == Type.ExhibitorDetail) {
            swipeRefreshLayout?.setEnabled(true)
            swipeRefreshLayout?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                getExhibitorDetailFromServer(true)
                // The spinner stops right away rather than on the fetch result, so refreshed data
                // can arrive after the indicator has already gone.
                swipeRefreshLayout?.setRefreshing(false)
            })
        } else {
            swipeRefreshLayout?.setEnabled(false)
        }
    }

    /**
     * Validates first name, last name and email in that order, with a toast for the first empty
     * one. It then posts them through RetrofitService.enterRaffle with the promotion type as a
     * string. The callback object gets the dialog and button to finish the flow. Booth examples
     * return before any check.
     */
    private fun enterRaffleOrCoupon(
        promotionID: String, type: ExhibitorPromotion.PromotionType,
        metFirstName: EditText,
        metLastName: EditText,
        metEmail: EditText,
        wbUpdate: IxsarenButton,
        dialog: Dialog,
        view: View
    ) {
        if (isBoothExampleType()) return

        // Get name
        val firstName = metFirstName.getText().toString().trim { it <= ' ' }
        // name can't be empty
        if (firstName.isEmpty()) {
            ToastUtil.showShortToast(activity, getString(R.string.msg_note_first_name_is_empty))
            return
        }
        // Get name
        val lastName = metLastName.getText().toString().trim { it <= ' ' }
        // name can't be empty
        if (lastName.isEmpty()) {
            ToastUtil.showShortToast(activity, getString(R.string.msg_note_last_name_is_empty))
            return
        }
        val email = metEmail.getText().toString().trim { it <= ' ' }
        // email can't be empty
        if (email.isEmpty()) {
            ToastUtil.showShortToast(activity, getString(R.string.msg_note_email_is_empty))
            return
        }
        // The button shows its busy state from here until the callback handles the response.
        wbUpdate.setIsUpdating(true)
        val apiInterface = RetrofitService.getInterface()
        apiInterface.enterRaffle(
            mEventID, mExhibitorID, promotionID,
            ExhibitorPromotion.promotionTypeToString(type), email, firstName, lastName,
            RetrofitService.composeRequestParams()
        ).enqueue(EnterRaffleOrCouponCallback(this, dialog, wbUpdate))
    }

    /**
     * Fills the cached models from local sources only, then draws. For a booth example, the
     * exhibitor comes from a saved JSON string and its "interaction" sub-map fills the
     * interactions. If that JSON does not parse, both models stay freshly constructed and the page
     * shows them empty.
     */
    private fun initData() {
        if (mType == Type.BoothExample) {
            val str = EventUtil.getMyBoothExampleString(mEventID)
            val data = JSONUtil.mapFromJson(str)
            mExhibitor = Exhibitor()
            mInteractions = ExhibitorInteractions()
            data?.let {
                mExhibitor!!.deserializeRequest(mEventID, it)
                val newInters = ParsingUtil.safeGetMap(it, "interaction", HashMap())
                mInteractions!!.deserialize(newInters)
            }
        } else {
            // Real booths read the exhibitor, interactions and trivia game from the database. A
            // missing exhibitor leaves mExhibitor null, which keeps prepareData from drawing and
            // lets the server fetch run.
            mExhibitor = db.exhibitorDAO().getExhibitor(mExhibitorID, mEventID)
            mInteractions = db.exhibitorInteractionsDAO().getInteractionNonNull(mExhibitorID)
            mExhibitorTriviaGame = db.exhibitorTriviaGameDAO().get(mExhibitorID)
        }
        val bundle = arguments
        bundle?.let {
            val s = ParsingUtil.safeGet(it.getString("current_showcase_type"), "")!!
            // An absent or empty showcase type leaves mShowcaseType null. A non-empty value must
            // be a ShowcaseSpecialInfo.Type name, for valueOf.
            if (s.isNotEmpty()) {
                mShowcaseType = ShowcaseSpecialInfo.Type.valueOf(ParsingUtil.safeGet(it.getString("current_showcase_type"), "")!!)
            }
        }

        // RSVP data and attendees are loaded before prepareData, so the first draw already has the
        // going list.
        getRSVPInfo()
        getAttendees()
        prepareData()

        val myBoothID = EventUtil.getMyExhibitorBoothID(mEventID)
        // Inquiries are counted only for the user's own booth. The non-empty check keeps an unset
        // booth ID from matching an empty exhibitor ID.
        if (mExhibitorID.isNotEmpty() && myBoothID == mExhibitorID) {
            mNumOfInquiries = BoothInquiryUtil.getNumInquiries(BoothInquiryUtil.Type.Exhibitor, MessageDataSource(), myBoothID)
        }
    }

    /**
     * Skips the network when both models are already cached, unless shouldOverride is true, as
     * pull-to-refresh passes. On success it ignores the response map and rereads all three models
     * from the database before redrawing.
     */
    private fun getExhibitorDetailFromServer(shouldOverride: Boolean) {
        if (mExhibitor != null && mInteractions != null && !shouldOverride) {
            return
        }
        FetchExhibitorDetailTask.getExhibitorDetail(mEventID, mExhibitorID,
            object : FetchExhibitorDetailTask.Callback {
                override fun onSuccess(response: Map<String, Any?>) {
                    mExhibitor = db.exhibitorDAO().getExhibitor(mExhibitorID, mEventID)
                    mInteractions = db.exhibitorInteractionsDAO().getInteractionNonNull(mExhibitorID)
                    mExhibitorTriviaGame = db.exhibitorTriviaGameDAO().get(mExhibitorID)
                    prepareData()
                }

                // Failures are silent, and the current content stays on screen.
                override fun onFailure(errorMsg: String?, errorType: String?) {}
            })
    }

    /**
     * Uses only the first live stream's message ID, matching the single live-stream card. If that
     * message is not stored locally, mTopicID and mEbbInters keep their previous values.
     */
    private fun getRSVPInfo() {
        mExhibitor?.let {
            if (it.liveStreams.isNotEmpty()) {
                val ebbMsgId = it.liveStreams[0].ebbMsgId
                TopicMessageDAO.getInstance().get(ebbMsgId)?.let { ebb ->
                    mTopicID = ebb.topicID
                    mEbbInters = TopicMessageInteractionsDAO.getInstance().get(ebbMsgId, mTopicID)
                }
            }
        }
    }

    /**
     * Reloads the event's attendee map. getFilteredGoingList reads it while binding the live
     * stream card.
     */
    private fun getAttendees() {
        mAttendees.reload(mEventID)
    }

    /**
     * The toolbar home button closes the hosting activity. The result of super is still returned,
     * so the item is not reported as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun isBoothExampleType(): Boolean = mType == Type.BoothExample

    /**
     * Rebuilds the whole card list in a fixed order: header, live stream, recorded video,
     * interaction, trivia, promotion, send contact, photos, handouts, staff, company, additional
     * info, contact info. Callbacks that change data, such as like, photo upload or delete, RSVP
     * and contact sending, call this. The adapter is then fully refreshed rather than per row.
     */
    private fun prepareData() {
        // Returns before clearing, so the list keeps its previous rows while data is missing or
        // the fragment is detached.
        if (mExhibitor == null || mInteractions == null || context == null) {
            return
        }
        mItems.clear()
        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Header, mExhibitor, mInteractions))

        // Live Streaming (how to join)
        val numOfLiveStreams = mExhibitor?.liveStreams?.size ?: 0
        // For example, a booth with two streams and a null showcase type adds one card, while
        // VideoShowcase adds none. The card itself only draws the first stream.
        if (numOfLiveStreams > 0 && (mShowcaseType == null || mShowcaseType == ShowcaseSpecialInfo.Type.VirtualShowcase || mShowcaseType == ShowcaseSpecialInfo.Type.PhysicalShowcase)) {
            mItems.add(ExhibitorDetailAdapterItem(mExhibitor,
                EventUtil.isVirtualEvent(mEventID),
                EventUtil.shouldUseLocalTime(mEventID)))
        }

        // Recorded Video
        val numOfRecordedVideos = mExhibitor?.recordedVideos?.size ?: 0
        if (numOfRecordedVideos > 0 && (mShowcaseType == null || mShowcaseType == ShowcaseSpecialInfo.Type.VideoShowcase)) {
            val video = mExhibitor!!.recordedVideos[0]
            // Only the first video is checked. It gets a card only when it has a plain URL and no
            // embedded URL, so an embedded-only video gets no card here.
            if (video.url.isNotEmpty() && video.embeddedUrl.isEmpty()) {
                mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.RecordedVideo, mExhibitor))
            }
        }

        // The interaction card is always present. It carries likes, comments and the message
        // button.
        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Interaction, mExhibitor, mInteractions))

        // Trivia Game
        if (mExhibitorTriviaGame != null && mExhibitorTriviaGame!!.status.isSetUp) {
            // status.isSetUp gates the card, so a stored game that is not set up adds nothing.
            mItems.add(ExhibitorDetailAdapterItem(mExhibitorTriviaGame!!))
        }

        // Coupon
        if (mExhibitor?.promotion?.promoID.isNullOrEmpty().not()) {
            // Added whenever the promotion has a non-empty promo ID, whatever its type, Swag
            // included.
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.RaffleCoupon, mExhibitor))
        }

        // The send-contact and photo cards are always added. The photo card shows an add-photo
        // prompt when the booth has no photos.
        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.SendContact, mExhibitor))
        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Photo, mInteractions))

        // Handouts
        if (mExhibitor?.handouts.isNullOrEmpty().not()) {
            // A section title is added only when at least one handout exists. It is followed by
            // one row per handout map.
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Title,
                requireContext().getString(R.string.generic_handouts)))
            mExhibitor!!.handouts.forEach {
                mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Handouts, it))
            }
        }

        // Staff
        if (mExhibitor?.staff.isNullOrEmpty().not()) {
            // Each staff row captures whether the user has already said hi at this moment. The
            // button state changes only on a later rebuild.
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Title,
                requireContext().getString(R.string.home_boothStaff_title)))
            mExhibitor!!.staff.forEach {
                mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.StaffList,
                    it, it.haveSaidHi()))
            }
        }

        // Company Info
        if (mExhibitor?.desc?.isNotEmpty() == true) {
            // Needs a non-empty description. The card's See more button opens descUrl.
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Company, mExhibitor))
        }

        // Additional Info
        if (mExhibitor?.answeredCustomFields.isNullOrEmpty().not()) {
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Title,
                requireContext().getString(R.string.generic_additionalInformation)))
            mExhibitor?.answeredCustomFields?.forEach {
                // Each answered custom field contributes its "title" and its "answers" list, with
                // empty fallbacks for missing keys. The answers are joined for display in
                // initHolderAdditionalInfo.
                val title = ParsingUtil.safeGetStr(it, "title", "")
                val options = ParsingUtil.safeGetArray(it, "answers", ArrayList())
                mItems.add(ExhibitorDetailAdapterItem(title, options))
            }
        }

        // Contact info is always the last row, even when every contact field is empty and its
        // sub-rows end up hidden.
        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.ContactInfo, mExhibitor))
        // Redraws every row with no diffing, so each visible holder is rebound from the new list.
        mListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Opens the picker with request code 1 and a slide-up entry animation. The chosen file comes
     * back through onActivityResult.
     */
    fun takeOrChoosePic() {
        if (activity == null) {
            return
        }
        startActivityForResult(PhotoPickerActivity.build(requireActivity(), false), 1)
        requireActivity().overridePendingTransition(R.anim.slide_up, 0)
    }

    /**
     * Every branch requires RESULT_OK, including the comment-thread and photo-detail returns. A
     * cancelled result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 1) {
            data!!
            if (data.getStringExtra("media_path") != null) {
                // media_path holds a JSON list of paths, and only the first is uploaded, so
                // picking several uploads one. An empty or unparseable list shows a warning banner
                // instead.
                val paths = JSONUtil.stringListFromJson(data.getStringExtra("media_path"))
                if (paths.isNullOrEmpty()) {
                    BoostActivity.broadcastUpdate(getString(R.string.pic_not_selected), BoostActivity.UpdateType.Warning)
                    return
                }
                val path = paths[0]
                uploadPhoto(File(path))
            }
        } else if (requestCode == REQUEST_CODE_COMMENT_THREAD) {
            // Comments may have been added in the thread, so both the booth and its interactions
            // are reread from the database before redrawing.
            mExhibitor = db.exhibitorDAO().getExhibitor(mExhibitorID, mEventID)
            mInteractions = db.exhibitorInteractionsDAO().getInteractionNonNull(mExhibitorID)
            prepareData()
        } else if (requestCode == REQUEST_PHOTO_DETAILS) {
            // The photo screen reports a deletion through the "deleted" flag and the slide ID.
            // deleteExhibitorPhoto then asks the server to remove that slide.
            if (data != null && data.getBooleanExtra("deleted", false)) {
                val slideID = data.getStringExtra("result_exhibitor_slide_id") ?: ""
                deleteExhibitorPhoto(slideID)
            }
        }
    }

    // -------------------------------------------------------------------------------
    // ---------------------------------  Actions ------------------------------------
    // -------------------------------------------------------------------------------

    private fun deleteExhibitorPhoto(slideID: String) {
        // An empty slide ID is ignored. The local photo list changes only after the server
        // confirms.
        if (slideID.isEmpty()) {return}
        MyBooth.deleteExhibitorPhoto(mEventID, mExhibitorID, slideID, object: MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                val photos = mInteractions?.photos ?: ArrayList()
                // Removes the first photo whose slide_id matches. The break right after removeAt
                // stops the loop before the iterator moves over the changed list. A slide not
                // found locally leaves the list as it is.
                for ((index, photo) in photos.withIndex()) {
                    if (ParsingUtil.safeGetStr(photo, "slide_id", "") == slideID) {
                        photos.removeAt(index)
                        break
                    }
                }
                // Assigning back covers the case where photos was null and a new list was created
                // above.
                mInteractions?.photos = photos
                prepareData()
                if (mInteractions != null) {
                    // The database write runs on a new thread after the redraw, so the screen does
                    // not wait for it.
                    Thread { db.exhibitorInteractionsDAO().insertOrReplace(mInteractions!!) }.start()
                }
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * Once the server accepts the like, the user's own profile is appended to the likes list and
     * both models are saved. The like count and selected heart then come from local data without a
     * refetch.
     */
    private fun likeExhibitor() {
        val params = RetrofitService.composeRequestParams()
        val call =  RetrofitService.getInterface().likeExhibitor(mEventID, mExhibitorID, params)
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val userName = EventUtil.getUserNameFromProfileDetail()
                val userLoc = EventUtil.getUserLocProfileDetail()
                val userTitle = EventUtil.getUserTitleProfileDetail()
                val userAff = EventUtil.getUserAffiliationProfileDetail()
                val userPic = EventUtil.getUserPicFromProfileDetail()
                val userID = EventUtil.getUserIdFromProfileDetail()
                val user = Attendee(userName, userLoc, userTitle, userAff, userPic, userID, true, true)
                mExhibitor?.liked = true
                // exhibitorID is set before saving so the stored interactions row is keyed to this
                // booth.
                mInteractions?.likes?.add(user)
                mInteractions?.exhibitorID = mExhibitorID
                if (mInteractions != null) {
                    db.exhibitorInteractionsDAO().insertOrReplace(mInteractions!!)
                }
                if (mExhibitor != null) {
                    db.exhibitorDAO().insertOrReplace(mExhibitor!!)
                }
                prepareData()
            }
            override fun onFailure() {
                // Failure is broadcast only while attached. Nothing local changes, so the heart
                // stays unselected.
                if (context != null) {
                    BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            }
        })
    }

    /**
     * Builds the claim dialog for a raffle, coupon or giveaway on the shared raffle layout, with
     * the phone field hidden and the bottom note shown. Title, message and submit label follow the
     * type, and a type without a case keeps the layout text and an empty label. Submit posts the
     * trimmed names and email to the endpoint for that type.
     */
    private fun enterRaffleOrCoupon(promotionID: String, promotionType: PromotionType?) {
        if (activity == null || promotionType == null) {return}
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.popup_exhibitor_enter_raffle)
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val message = dialog.findViewById<TextView>(R.id.tv_msg)
        val firstName = dialog.findViewById<EditText>(R.id.et_first_name)
        val lastName = dialog.findViewById<EditText>(R.id.et_last_name)
        val email = dialog.findViewById<EditText>(R.id.et_email)
        val labelPhone = dialog.findViewById<TextView>(R.id.tv_label_phone)
        val phone = dialog.findViewById<EditText>(R.id.et_phone)
        val btmMsg = dialog.findViewById<TextView>(R.id.tv_btm_msg)
        val submitBtn = dialog.findViewById<IxsarenButton>(R.id.tv_positive)
        val cancelBtn = dialog.findViewById<IxsarenButton>(R.id.tv_negative)

        btmMsg.visibility = View.VISIBLE
        labelPhone.visibility = View.GONE
        phone.visibility = View.GONE

        when(promotionType){
            PromotionType.Raffles -> {
                title.text = resources.getString(R.string.ebb_promotion_claimOffer_title_raffle)
                message.text = resources.getString(R.string.ebb_promotion_claimOffer_desc_raffle)

            }
            PromotionType.Coupon -> {
                title.text = resources.getString(R.string.ebb_promotion_claimOffer_title_coupon)
                message.text = resources.getString(R.string.ebb_promotion_claimOffer_desc_coupon)
            }
            PromotionType.Giveaway -> {
                title.text = resources.getString(R.string.ebb_promotion_claimOffer_title_giveaway)
                message.text = resources.getString(R.string.ebb_promotion_claimOffer_desc_giveaway)
            }
            else -> {}
        }

        firstName.setText(EventUtil.getUserFirstNameFromProfileDetail())
        lastName.setText(EventUtil.getUserLastNameFromProfileDetail())
        email.setText(EventUtil.getEmail())
        val label: String = when (promotionType) {
            PromotionType.Raffles -> { getString(R.string.ebb_promotion_claimOffer_title_raffle) }
            PromotionType.Coupon -> { getString(R.string.ebb_promotion_claimOffer_title_coupon) }
            PromotionType.Giveaway -> { getString(R.string.ebb_promotion_claimOffer_title_giveaway) }
            else -> { "" }
        }

        submitBtn.setLabel(label)

        // Each tap sends a new request. The dialog closes only on success, so a failed attempt
        // leaves it open for another tap.
        submitBtn.setOnClickListener {
            // make API call to enter the raffle, coupon or giveaway
            val paramss = RetrofitService.composeRequestParams()
            paramss["booth_id"] = promotionID
            paramss["fname"] = firstName.text.toString().trim()
            paramss["lname"] = lastName.text.toString().trim()
            paramss["email"] = email.text.toString().trim()
            paramss["replace"] = "y"
            // Only raffles, coupons and giveaways send anything. Any other type reaches the empty
            // branch, and the tap does nothing.
            when (promotionType) {
                PromotionType.Raffles -> {
                    RetrofitService.getInterface().postEnterExhibitorRaffle(mEventID, mExhibitorID, paramss)
                        .enqueue(object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_raffle)
                                dialog.dismiss()
                            }

                            override fun onFailure() {
                                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                            }
                        })
                }
                PromotionType.Coupon -> {
                    // A claimed coupon keeps its code in the local promotion table. An empty
                    // stored code means a request is made, and a non-empty one skips the call and
                    // just confirms. If no row is stored for this promotion ID, the let block is
                    // skipped and the tap has no effect.
                    db.exhibitorPromotionDAO().getData(promotionID)?.let{
                        if (it.promotionCode.isEmpty()){
                            RetrofitService.getInterface().postEnterExhibitorCoupon(mEventID, mExhibitorID, paramss)
                                .enqueue(object : IxsarenApiResponseHandler() {
                                    override fun onSuccess(response: Map<String, Any>) {
                                        ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_coupon)
                                        // The returned coupon_code is stored under this booth and
                                        // promotion, so the next tap takes the no-request branch.
                                        val exhibitorPromotion = ExhibitorPromotion(
                                            boothId = mExhibitorID,
                                            promotionId = promotionID,
                                            promotionCode =  ParsingUtil.safeGetStr(
                                                response,
                                                "coupon_code",
                                                ""
                                            )
                                        )
                                        db.exhibitorPromotionDAO().insertOrReplace(exhibitorPromotion)
                                        dialog.dismiss()
                                        prepareData()
                                    }

                                    override fun onFailure() {
                                        BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                                    }
                                })
                        }else{
                            ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_coupon)
                            dialog.dismiss()
                            prepareData()
                        }
                    }
                }
                PromotionType.Giveaway -> {
                    RetrofitService.getInterface().postEnterExhibitorGiveaway(mEventID, mExhibitorID, paramss)
                        .enqueue(object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_giveaway)
                                dialog.dismiss()
                            }

                            override fun onFailure() {
                                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                            }
                        })
                }
                else -> {}
            }

        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Opens the shared contact dialog with SendContact as its source. On success the exhibitor is
     * marked contacted and saved, so the send-contact card turns grey with a check, and the host
     * is told to disable its post button.
     */
    fun sendContacts() {
        val ctx = context ?: return
        showSendContactInfoDialog(ctx, mEventID, mExhibitorID, isBoothExampleType(), ExhibitorActions.SendContactSource.SendContact, object : ExhibitorActions.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                if (mExhibitor != null) {
                    mExhibitor!!.contacted = true
                    db.exhibitorDAO().insertOrReplace(mExhibitor!!)
                }
                prepareData()
                mActivityHandler?.updatePostBtn(false, mExhibitorID)
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }

        })
    }

    /**
     * Shows a toast, then uploads the file as multipart with the event and exhibitor IDs as parts.
     * The response's slide_id, thumb_url and full_url become a new photo map appended locally, so
     * the thumbnail appears without a refetch. That slide_id is what deleteExhibitorPhoto later
     * matches.
     */
    private fun uploadPhoto(uploadImgFile: File?) {
        ToastUtil.showLongToast(activity, "Uploading ...")
        val call = RetrofitService.getInterface().postExhibitorPhoto(
                RetrofitService.getPartParam(mEventID),
                RetrofitService.getPartParam(mExhibitorID),
                RetrofitService.getFileParam("file", uploadImgFile),
                RetrofitService.composePartMapParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                ToastUtil.showLongToast(activity, "Uploaded Successfully!")
                val photos = mInteractions?.photos ?: ArrayList()
                val photo = HashMap<String, Any>()
                photo["slide_id"] = ParsingUtil.safeGetStr(response, "slide_id", "")
                photo["thumb_url"] = ParsingUtil.safeGetStr(response, "thumb_url", "")
                photo["full_url"] = ParsingUtil.safeGetStr(response, "full_url", "")
                photos.add(photo)
                mInteractions?.photos = photos
                prepareData()
                if (mInteractions != null) {
                    Thread { db.exhibitorInteractionsDAO().insertOrReplace(mInteractions!!) }.start()
                }
            }

            override fun onFailure() {
                ToastUtil.showLongToast(activity, R.string.network_failed_msg)
            }
        })
    }

    // -------------------------------------------------------------------------------
    // ----------------------------  Open Data in a Page -----------------------------
    // -------------------------------------------------------------------------------

    private fun openWebView(ebbUrl: String, showShareBtn: Boolean = true, showOpenInBrowser: Boolean = true) {
        // Forwards to the titled overload with an empty title, so no fixed_title extra is added.
        openWebView(ebbUrl, "", showShareBtn, showOpenInBrowser)
    }

    /**
     * Does nothing when detached. The "fixed_title" extra is attached only for a non-empty title.
     */
    private fun openWebView(ebbUrl: String, title: String, showShareBtn: Boolean = true, showOpenInBrowser: Boolean = true ) {
        if (context == null) {return}

        val i = WebViewActivity.build(requireContext(), ebbUrl, showShareBtn, showOpenInBrowser)
        if (title.isNotEmpty()) {
            i.putExtra("fixed_title", title)
        }
        startActivity(i)
    }

    /**
     * Opens the stream full screen with action tracking. The service string is mapped to a
     * VideoService, and the stream's URL or ID is passed along.
     */
    private fun openEmbeddedLivestream(liveStream: ExhibitorLiveStream) {
        val context = context ?: return
        startActivity(FullScreenNonEmbeddedVideoActivityWithActionTracking.build(context,
                mEventID,
                mExhibitorID, FullScreenNonEmbeddedVideoActivityWithActionTracking.VideoSource.Exhibitor,
                EmbeddedVideoHelpers.VideoService.fromString(liveStream.service),
                liveStream.getVideoUrlOrID(), FullScreenNonEmbeddedVideoActivityWithActionTracking.VideoType.LiveStream, " "))
    }

    /**
     * Routes by service name. "youtube" and "vimeo" streams play full screen. "zoom" first shows a
     * two-button popup and opens the URL only from the top button. Any other service opens the URL
     * in the web view directly. Only the web-view paths log a live-stream view here.
     */
    private fun playLiveStream(liveStream: ExhibitorLiveStream) {
        val ctx = context
        if (ctx == null || activity == null) {return}
        val service = liveStream.service
        // Prefers the embedded URL and falls back to the plain one, so an empty embeddedURL means
        // url is used.
        val url = if (liveStream.embeddedURL.isEmpty())
            liveStream.url else liveStream.embeddedURL
        when (service) {
            "youtube" -> openEmbeddedLivestream(liveStream)
            "zoom" -> {
                PopupUtil.showZoomBoothPopup(ctx, layoutInflater, object : PopupUtil.TwoVerticalButtonDialogCallback {
                    override fun onTopButtonClicked() {
                        openWebView(url, "", false, false)
                        BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.LiveStream)
                    }

                    override fun onBackgroundClicked() {}

                    override fun onBottomButtonClicked() {}
                })
            }
            "vimeo" -> openEmbeddedLivestream(liveStream)
            else -> {
                openWebView(url)
                BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.LiveStream)
            }
        }
        // Redraws right away, before the opened screen returns, so the live card's time-based
        // state is recomputed.
        prepareData()
    }

    // EBB RSVP
    private var mEbbMessageID = ""

    private var validEmail: Boolean = true
    private var validPhoneNumber: Boolean = true
    private var validFirstName: Boolean = true
    private var validLastName: Boolean = true

    /**
     * Sends the "going" interaction for the stream's message. It then rebuilds mEbbInters from
     * that message's entry in the response's messages_interactions and saves it under mTopicID.
     */
    private fun onRsvpBtnClicked(ebbMsgID: String) {
        // Skip the request if already RSVP'd
        val namedInteraction = safeGet(mEbbInters.namedInteractions["going"], NamedInteraction())!!
        // A missing "going" entry is treated as a fresh NamedInteraction. If the user is already
        // going, no request is sent.
        if (namedInteraction.myselfStatus) return

        // Interaction API call.
        RetrofitService.getInterface()
            .doThreadInteraction(mEventID, ebbMsgID, "going", RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    // Without messages_interactions in the response, the local interactions stay
                    // as they were, though the list is still redrawn.
                    if (response.containsKey("messages_interactions")) {
                        val msgInters = safeGetMap(response, "messages_interactions", HashMap())
                        mEbbInters.deserializeRequest(ebbMsgID, safeGetMap(msgInters, ebbMsgID, HashMap()))
                        mEbbInters.topicID = mTopicID
                        mEbbInters.save()
                    }
                    prepareData()
                }

                override fun onFailure() {
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType())
                }
            })
        // Tracked when the request is sent, not when it succeeds.
        Tracking.GATrackExhibitorDetail("rsvp_showcase", mEventID)
    }

    /**
     * An embedded video goes to the host through updateWebView. Without a host, or with no
     * embedded URL, the plain URL opens in the web view and a video view is logged. With neither
     * URL, nothing opens, and the list is still redrawn.
     */
    private fun onWatchRecordedVideoClicked(video: RecordedVideo) {
        val url = video.url
        val embeddedUrl = video.embeddedUrl

        val activityHandler = mActivityHandler
        if (embeddedUrl.isNotEmpty() && activityHandler != null) {
            activityHandler.updateWebView(video)
        } else if (url.isNotEmpty()) {
            openWebView(url)
            BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.Video)
        }
        prepareData()
    }

    private fun onSayHiButtonClicked(pid: String) {
        activity?.apply {
            // An attendee missing from the local attendee table returns before anything opens, and
            // the tracking below is skipped too.
            val attendee = AttendeeDAO.getInstance().get(pid) ?: return
            val tag = "SendMessageWithTemplateBottomSheet"
            // Checking for a sheet under the same tag keeps a double tap from stacking two sheets.
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            if (childFragmentManager.findFragmentByTag(tag) as SendMessageWithTemplateBottomSheet? == null) {
                SendMessageWithTemplateBottomSheet.buildForSayHi(mEventID, attendee, false).let {
                    childFragmentManager.beginTransaction().add(it, tag).commitAllowingStateLoss()
                }
            }
            Tracking.GATrackAttendee("attendee_list_sayhi_click", pid)
        }
    }

    /**
     * Only redraws the list. The response, sheet and recipient are not used.
     */
    override fun onMessageSent(response: Map<String, Any>, nearLimitBottomSheet: IxsarenBottomSheet?, recipientID: String) {
        prepareData()
    }

    /**
     * Open profile detail activity
     */
    private fun openProfileDetail(pid: String) {
        context?.apply {
            if (pid.isEmpty()) return
            Intent(this, DetailActivity::class.java).apply {
                // Only the ID and event ID are filled in. DetailActivity receives this minimal
                // attendee in serialized form.
                val attendee = com.ixsaren.attendees.models.Attendee().apply {
                    id = pid
                    eventID = mEventID
                }
                putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
                this@ExhibitorDetailFragment.startActivity(this)
            }
        }
    }

    /** Display list of users who interacted with Rsvp for "who's going" */
    private fun onSeeWhoIsGoingClicked(going: List<Map<String, Any>>) {
        val context = context ?: return
        // An empty list gives a toast instead of an empty popup.
        if (going.isEmpty()) ToastUtil.showShortToast(context, R.string.no_one_going_yet)
        else displayInteractionsUsers(going)
    }

    /**
     * Shows the people who interacted in a popup list whose title includes their count. The
     * fragment is passed as the adapter's handler, so taps on a person reach onAttendeeClicked.
     */
    private fun displayInteractionsUsers(interactions: List<Map<String, Any>>) {
        val context = context ?: return
        val activity = activity ?: return
        PopupUtil.showPopupDialog(activity, R.layout.popup_attendee_list) { dialog: Dialog, container: View ->
            container.findViewById<TextView>(R.id.title).text = context.getString(R.string.people_who_interacted).format(interactions.size)
            container.findViewById<RecyclerView>(R.id.list).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = PopupAttendeeListAdapter(interactions, layoutInflater, context, this@ExhibitorDetailFragment, mEventID)
            }
            container.findViewById<View>(R.id.close).setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Opens the rules and prize sheet in PRIZE mode. The tag check keeps a second tap from adding
     * a duplicate sheet.
     */
    private fun onExhibitorTriviaViewRulesButtonClicked(game: ExhibitorTriviaGame) {
        val tag = "ExhibitorTriviaRulesAndPrizeBottomSheet"
        if (childFragmentManager.findFragmentByTag(tag) as ExhibitorTriviaRulesAndPrizeBottomSheet? == null) {
            ExhibitorTriviaRulesAndPrizeBottomSheet.build(ExhibitorTriviaRulesAndPrizeViewModel.Type.PRIZE, game.eventId, game.exhibitorId).let {
                childFragmentManager.beginTransaction().add(it, tag).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Goes through the results launcher, which rereads the game and redraws when the screen
     * returns.
     */
    private fun onExhibitorTriviaViewScoreButtonClicked(game: ExhibitorTriviaGame) {
        context ?: return
        exhibitorTriviaResultsLauncher.launch(
            ExhibitorTriviaResultsActivity.build(requireContext(), game.eventId, game.exhibitorId)
        )
        Tracking.GATrackExhibitorTrivia("exhibitor_trivia_view_score_booth_profile", "${game.eventId} ${game.exhibitorId}")
    }

    /**
     * Goes through the intro launcher, whose result may chain into the results screen. Finished
     * and unfinished games are tracked under different names.
     */
    private fun onExhibitorTriviaViewGameButtonClicked(game: ExhibitorTriviaGame) {
        context ?: return

        exhibitorTriviaIntroLauncher.launch(ExhibitorTriviaIntroActivity.build(requireContext(), game.eventId, game.exhibitorId))

        if (game.status.isEnded) {
            Tracking.GATrackExhibitorTrivia("exhibitor_trivia_view_finished_game_booth_profile", "${game.eventId} ${game.exhibitorId}")
        } else {
            Tracking.GATrackExhibitorTrivia("exhibitor_trivia_view_game_booth_profile", "${game.eventId} ${game.exhibitorId}")
        }
    }

    /////////////////////
    // Interface stuff //
    /////////////////////

    override fun onAttendeeClicked(attendee: Map<String, Any?>) {
        // An attendee map without "pid" gives an empty ID, which openProfileDetail ignores.
        openProfileDetail(safeGetStr(attendee, "pid", ""))
    }

    ///////////////////////////////////
    // Built-in Fragment LifeCycle   //
    ///////////////////////////////////

    override fun onDestroy() {
        // Unregistering here balances the registration done in onCreate.
        unSubViewExhibitorReceiver()
        super.onDestroy()
    }

    /**
     * Needs a context to reach LocalBroadcastManager, mirroring subViewExhibitorReceiver.
     */
    private fun unSubViewExhibitorReceiver() {
        context ?: return
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onViewExhibitorReceiver)
    }

    /////////////////////////////////
    // Adapter                     //
    /////////////////////////////////

    inner class ExhibitorDetailListAdapter(private val mContext: Context,
                                           private val mValues: List<ExhibitorDetailAdapterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter draws mValues, which is the fragment's mItems. View types are the numeric
         * values of ExhibitorDetailAdapterItem.Type. onCreateViewHolder and onBindViewHolder must
         * pair each type with the same holder class, or the casts fail.
         */
        private val layoutInflater = LayoutInflater.from(mContext)

        override fun getItemViewType(position: Int): Int {
            // Reads mItems rather than mValues. They are one list, so an index checked against
            // mValues.size is valid for both.
            if (position in 0..mValues.size - 1) {
                return mItems[position].type.value
            }
            // Positions outside the list report Header. initHolderAdditionalInfo relies on this
            // when it asks about position - 1 and position + 1 at the ends of the list.
            return ExhibitorDetailAdapterItem.Type.Header.value
        }

        override fun getItemCount(): Int {
            return mValues.size
        }

        /**
         * Dispatches on the item's type and casts the holder to the class onCreateViewHolder built
         * for that type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = mValues[position]

            val viewType = ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position))

            when (viewType) {
                ExhibitorDetailAdapterItem.Type.Header ->          { initHolderHeader(item, holder as ViewHolderHeader) }
                ExhibitorDetailAdapterItem.Type.AdditionalInfo ->  { initHolderAdditionalInfo(item, position, holder as ViewHolderItemCustomField) }
                ExhibitorDetailAdapterItem.Type.Interaction ->     { initHolderInteraction(item, holder as ViewHolderInteraction) }
                ExhibitorDetailAdapterItem.Type.Title ->           { initHolderTitle(item, holder as ViewHolderListTile) }
                ExhibitorDetailAdapterItem.Type.Company ->         { initHolderCompany(item, holder as ViewHolderCompany) }
                ExhibitorDetailAdapterItem.Type.Photo ->           { initHolderPhoto(item, holder as ViewHolderPhoto) }
                ExhibitorDetailAdapterItem.Type.StaffList ->       { initHolderStaffsList(item, holder as ViewHolderStaffsList) }
                ExhibitorDetailAdapterItem.Type.ContactInfo ->     { initHolderContactInfo(item, holder as ViewHolderContactInfo) }
                ExhibitorDetailAdapterItem.Type.RaffleCoupon ->    { initHolderSendRaffleCoupon(item, holder as ViewHolderRaffle) }
                ExhibitorDetailAdapterItem.Type.LiveStream ->      { initHolderLiveStream(item, holder as ViewHolderLiveStream) }
                ExhibitorDetailAdapterItem.Type.RecordedVideo ->   { initHolderRecordedVideo(item, holder as ViewHolderRecordedVideo) }
                ExhibitorDetailAdapterItem.Type.SendContact ->     { initHolderSendContact(item, holder as ViewHolderSendContact) }
                ExhibitorDetailAdapterItem.Type.Handouts ->        { initHolderHandout(item, holder as ViewHolderHandoutInfo) }
                ExhibitorDetailAdapterItem.Type.TriviaGame ->      { initHolderTriviaGame(item, holder as ViewHolderExhibitorDetailTriviaGame) }
            }
        }

        /**
         * Inflates one layout per item type. The trivia card is inflated through a view binding
         * instead of a raw layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemType = ExhibitorDetailAdapterItem.Type.fromValue(viewType)

            when (itemType) {
                ExhibitorDetailAdapterItem.Type.Header ->           { return ViewHolderHeader(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_header, parent, false)) }
                ExhibitorDetailAdapterItem.Type.AdditionalInfo ->   { return ViewHolderItemCustomField(layoutInflater.inflate(R.layout.detail_custom_field_item, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Interaction ->      { return ViewHolderInteraction(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_action, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Title ->            { return ViewHolderListTile(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_title, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Company ->          { return ViewHolderCompany(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_company, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Photo ->            { return ViewHolderPhoto(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_photo, parent, false)) }
                ExhibitorDetailAdapterItem.Type.StaffList ->        { return ViewHolderStaffsList(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_staffs, parent, false)) }
                ExhibitorDetailAdapterItem.Type.ContactInfo ->      { return ViewHolderContactInfo(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_contact, parent, false)) }
                ExhibitorDetailAdapterItem.Type.RaffleCoupon ->     { return ViewHolderRaffle(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_raffle, parent, false)) }
                ExhibitorDetailAdapterItem.Type.LiveStream ->       { return ViewHolderLiveStream(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_live_stream, parent, false)) }
                ExhibitorDetailAdapterItem.Type.RecordedVideo ->    { return ViewHolderRecordedVideo(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_recorded_video, parent, false)) }
                ExhibitorDetailAdapterItem.Type.SendContact ->      { return ViewHolderSendContact(layoutInflater.inflate(R.layout.exhibitor_detail_list_item_mycontact, parent, false)) }
                ExhibitorDetailAdapterItem.Type.Handouts ->         { return ViewHolderHandoutInfo(layoutInflater.inflate(R.layout.agenda_row_session_details_doc, parent, false)) }
                ExhibitorDetailAdapterItem.Type.TriviaGame -> { return ViewHolderExhibitorDetailTriviaGame(ExhibitorDetailListItemTriviaGameBinding.inflate(layoutInflater, parent, false)) }
            }
        }

        // =============================================================================================================================================
        // ViewHolders
        // =============================================================================================================================================
        private inner class ViewHolderListTile(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Section heading row, filled by initHolderTitle.
             */
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
        }

        /**
         * Draws the trivia card from the game's status and hasParticipated flag. That covers prize
         * or played text, a player count, one status label, the win-a-prize label, the rules
         * button, and a view button whose look and target depend on the state.
         */
        private fun initHolderTriviaGame(item: ExhibitorDetailAdapterItem, holder: ViewHolderExhibitorDetailTriviaGame) {
            val game = item.exhibitorTriviaGame ?: return

            // The banner color comes from the game's branding color string.
            holder.binding.ivBanner.background = ColorDrawable(ParsingUtil.stringToColorInt(game.brandingColor))

            // Prize text shows until the user has played. After that, the played text replaces it.
            holder.binding.tvPrize.visibility = (if (!game.hasParticipated) View.VISIBLE else View.GONE)
            holder.binding.tvPrize.text = mContext.getString(R.string.exhibitorTriviaCard_prizeLabel, game.prizeName)
            holder.binding.tvPlayed.visibility = (if (game.hasParticipated) View.VISIBLE else View.GONE)

            // Player count
            if (game.status == ExhibitorTriviaGame.Status.NOT_STARTED || game.hasParticipated) {
                // Don't show player count when game hasn't started yet.
                // Don't show player count when player has already participated.
                holder.binding.llCountAttendees.visibility = View.GONE
            } else {
                // For example, with 14 players an open game shows the nPlayed text with "10+", and
                // any other status shows the plus-players text with 10.
                if (game.countAttendees > MAX_COUNT_ATTENDEES_TO_SHOW){
                    holder.binding.llCountAttendees.visibility = View.VISIBLE
                    holder.binding.ivCountAttendees.visibility = View.VISIBLE
                    holder.binding.tvCountAttendees.text =      if (game.status == ExhibitorTriviaGame.Status.OPEN) getString(R.string.exhibitorTrivia_nPlayed_cellSubtitle,
                            "10+"
                    )
                    else getString(R.string.generic_nPlusPlayers, MAX_COUNT_ATTENDEES_TO_SHOW)
                } else if (game.countAttendees in MIN_COUNT_ATTENDEES_TO_SHOW_COUNT..MAX_COUNT_ATTENDEES_TO_SHOW){
                    // For example, with 7 players an open game shows "7" in the nPlayed text, and
                    // any other status shows the plural players text for 7. The range is
                    // inclusive, so exactly 5 and exactly 10 land here.
                    holder.binding.llCountAttendees.visibility = View.VISIBLE
                    holder.binding.ivCountAttendees.visibility = View.VISIBLE
                    holder.binding.tvCountAttendees.text =      if (game.status == ExhibitorTriviaGame.Status.OPEN) getString(R.string.exhibitorTrivia_nPlayed_cellSubtitle,
                            game.countAttendees.toString()
                    )
                    else {
                        resources.getQuantityString(
                                R.plurals.generic_nPlayers,
                                game.countAttendees,
                                game.countAttendees
                        )
                    }
                }else if (game.status == ExhibitorTriviaGame.Status.OPEN) {
                    // Fewer than 5 players in an open game hides the icon and shows a play-now
                    // prompt. The same count in any other status hides the whole row.
                    holder.binding.llCountAttendees.visibility = View.VISIBLE
                    holder.binding.ivCountAttendees.visibility = View.GONE
                    holder.binding.tvCountAttendees.text = getString(R.string.exhibitorTrivia_triviaList_playNow)
                }else {
                    holder.binding.llCountAttendees.visibility = View.GONE
                }
            }

            // Status label
            holder.binding.labelUpcoming.visibility = View.GONE
            // All four labels are reset first because holders are recycled. At most one is then
            // turned on.
            holder.binding.labelLive.visibility = View.GONE
            holder.binding.labelPlayed.visibility = View.GONE
            holder.binding.labelEnded.visibility = View.GONE

            // The first match wins. NOT_STARTED shows upcoming even after participation. An open
            // unplayed game shows live. Any other played game shows played. An ended unplayed game
            // shows ended.
            if (game.status == ExhibitorTriviaGame.Status.NOT_STARTED) {
                holder.binding.labelUpcoming.visibility = View.VISIBLE
            } else if (game.status == ExhibitorTriviaGame.Status.OPEN && !game.hasParticipated) {
                holder.binding.labelLive.visibility = View.VISIBLE
            } else if (game.hasParticipated) {
                // If game has finished, player has done with it anyway.
                holder.binding.labelPlayed.visibility = View.VISIBLE
            } else if (game.status.isEnded) {
                holder.binding.labelEnded.visibility = View.VISIBLE
            }
            // Visible only for an upcoming or open game the user has not played. For example, an
            // open game the user has played hides it.
            holder.binding.labelWinAPrize.visibility = if (!(game.status == ExhibitorTriviaGame.Status.NOT_STARTED || game.status == ExhibitorTriviaGame.Status.OPEN) || game.hasParticipated) View.GONE else View.VISIBLE

            // View rules
            holder.binding.btnViewRules.visibility = if (game.hasParticipated) View.VISIBLE else View.GONE
            // The rules button is visible only after playing, though its listener is set either
            // way.
            holder.binding.btnViewRules.setOnClickListener {
                onExhibitorTriviaViewRulesButtonClicked(
                        game
                )
            }

            // View game/score
            if (!game.hasParticipated && !game.status.isEnded) {
                // Unplayed and not ended: a blue view-game button with an arrow that opens the
                // intro.
                holder.binding.btnView.setLabel(mContext.getString(R.string.exhibitorTriviaCard_viewGameBtn))
                holder.binding.btnView.setIconEnd(AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.ic_ixsaren_arrow_right
                ))
                holder.binding.btnView.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue)
                holder.binding.btnView.setSpecializedContentColor(IxsarenButton.Tint.White)
                holder.binding.btnView.setOnClickListener {
                    onExhibitorTriviaViewGameButtonClicked(
                            game
                    )
                }
            } else {
                // Played or ended: a grey button without an icon. Played games open the score
                // screen, and ended unplayed games reopen the intro.
                holder.binding.btnView.setLabel(if (game.hasParticipated) mContext.getString(R.string.exhibitorDetail_trivia_button_viewMyScore) else mContext.getString(R.string.exhibitorTriviaCard_viewGameBtn))
                holder.binding.btnView.setIconEnd(null)
                holder.binding.btnView.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenLightGrey)
                holder.binding.btnView.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDarkGrey)
                holder.binding.btnView.setOnClickListener {
                    if (game.hasParticipated) {
                        onExhibitorTriviaViewScoreButtonClicked(
                                game
                        )
                    } else {
                        onExhibitorTriviaViewGameButtonClicked(
                                game
                        )
                    }
                }
            }

        }

        /**
         * Like, Comments, message
         */
        private fun initHolderInteraction(item: ExhibitorDetailAdapterItem, holder: ViewHolderInteraction) {
            // The heart's selected state mirrors exhibitor.liked and also guards against repeat
            // likes in the listener below.
            holder.ivLike.isSelected = item.exhibitor != null && item.exhibitor!!.liked

            val numOfLikes = item.exhibitorInteraction?.likes?.size ?: 0
            if (numOfLikes > 0) {
                // Like and comment labels switch to count formats above 0. For example, 3 likes
                // passes "3" into btn_photo_like.
                holder.tvLike.text = resources.getString(R.string.btn_photo_like, numOfLikes.toString())
            } else {
                holder.tvLike.text = resources.getString(R.string.btn_photo_like_text)
            }

            val numOfCmt = item.exhibitorInteraction?.comments?.size ?: 0
            holder.tvCmt.text = if (numOfCmt > 0) {
                resources.getString(R.string.home_exhibitorDetail_commentBtn_title, numOfCmt.toString())
            } else {
                resources.getString(R.string.btn_photo_comment)
            }

            // like button
            holder.llLike.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                if (holder.ivLike.isSelected) {
                    ToastUtil.showShortToast(getActivity(), "You have already liked")
                    return@setOnClickListener
                }

                likeExhibitor()
                Tracking.GATrackExpo("exhibitor_detail_like_btn_click", mExhibitorID)
            }

            // comment button
            holder.llCmt.setOnClickListener {
                // The comment thread is opened for a result, so onActivityResult can reread the
                // booth after the user comments.
                if (isBoothExampleType() || context == null) {
                    return@setOnClickListener
                }

                requireContext().run {
                    startActivityForResult(
                        BoothChatThreadActivity.build(this, mEventID, mExhibitorID, BoothChatThreadFragment.BoothType.Exhibitor),
                        REQUEST_CODE_COMMENT_THREAD
                    )
                }

                Tracking.GATrackExpo("exhibitor_detail_comment_btn_click", mExhibitorID)
            }

            // Message board / inquiries list
            holder.llInquiry.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                // An empty booth ID or a different booth means the user is a visitor, who gets a
                // chat with the booth. Only the booth's own rep gets the inquiries list, with
                // mNumOfInquiries.
                val myBoothID = EventUtil.getMyExhibitorBoothID(mEventID)

                // Attendee clicks "Message" btn to popup the chat activity
                if (myBoothID.isEmpty() || myBoothID != mExhibitorID) {
                    BoothInquiryUtil.openInquiryChatForAttendee(context,
                        BoothInquiryUtil.Type.Exhibitor, mEventID, mExhibitorID)
                    return@setOnClickListener
                }

                // Exhibitor rep clicks "Message" btn to go to inquiries list activity
                BoothInquiryUtil.openInquiriesListForBooth(
                    context,
                    BoothInquiryUtil.Type.Exhibitor,
                    mNumOfInquiries,
                    myBoothID,
                )
            }
        }

        /**
         * Builds one thumbnail per photo map inside llPhotoList at bind time, or shows the
         * add-photo prompt when there are none.
         */
        private fun initHolderPhoto(item: ExhibitorDetailAdapterItem, holder: ViewHolderPhoto) {
            val numOfPhotos = item.exhibitorInteraction?.photos?.size ?: 0
            if (numOfPhotos > 0) {
                holder.rlAddPhoto.visibility = View.GONE
                holder.llPhotoList.visibility = View.VISIBLE
                // Old thumbnails are removed first, since a recycled holder still holds the
                // previous bind's images.
                holder.llPhotoList.removeAllViews()
                for (photoInfo in item.exhibitorInteraction!!.photos) {
                    val thumbUrl = ParsingUtil.safeGetStr(photoInfo, "thumb_url", "")
                    val fullUrl = ParsingUtil.safeGetStr(photoInfo, "full_url", "")
                    val image = ImageView(activity)
                    // Density is scaled before truncating to an int, so at 2.625 the thumbnail is
                    // 157 px. The 5 px margins are not scaled at all.
                    val sizePx = UIUtil.dpToPixel(requireContext(), 60)
                    val lp = LinearLayout.LayoutParams(sizePx, sizePx)
                    lp.setMargins(5, 5, 5, 5)
                    image.layoutParams = lp
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    UIUtil.setImageView(mContext, thumbUrl, R.drawable.ixsaren_image_placeholder, image, mEventID)
                    holder.llPhotoList.addView(image)
                    // Each thumbnail's listener captures that photo's map and full URL.
                    image.setOnClickListener {
                        if (isBoothExampleType() || activity == null || fullUrl == null) {
                            return@setOnClickListener
                        }

                        // Event admins and the booth's own rep open the photo for a result, so a
                        // deletion can come back as REQUEST_PHOTO_DETAILS. Everyone else gets a
                        // plain viewer.
                        if (EventUtil.getIsAdmin(mEventID) || EventUtil.getMyExhibitorBoothID(mEventID) == mExhibitorID) {
                            val slideID = ParsingUtil.safeGetStr(photoInfo, "slide_id", "")
                            requireActivity().run {
                                this@ExhibitorDetailFragment.startActivityForResult(
                                    PhotoUIActivity.buildForExhibitor(this, fullUrl, slideID, mEventID),
                                    REQUEST_PHOTO_DETAILS
                                )
                                overridePendingTransition(R.anim.zoom_enter, 0)
                            }
                        } else {
                            requireActivity().run {
                                this@ExhibitorDetailFragment.startActivity(
                                    PhotoUIActivity.buildForBasic(this, fullUrl, mEventID)
                                )
                                requireActivity().overridePendingTransition(R.anim.zoom_enter, 0)
                            }
                        }
                    }
                }
            } else {
                holder.llPhotoList.visibility = View.GONE
                holder.rlAddPhoto.visibility = View.VISIBLE
            }

            // Flyers and photos — "Post" btn / "Add Photo" btn
            holder.tvTitle.text = getString(R.string.home_exhibitor_flyersAndPhotos_title)
            // The post button and the empty-state prompt both start the same picker flow.
            holder.llPost.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                takeOrChoosePic()
            }

            holder.rlAddPhoto.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                takeOrChoosePic()
            }
        }

        /**
         * Shows the exhibitor's signup button text, an already-claimed count once it reaches 3,
         * and a grey checked label once the user has sent contact info.
         */
        private fun initHolderSendContact(item: ExhibitorDetailAdapterItem, holder: ViewHolderSendContact) {
            // send contacts
            val sendContactText = item.exhibitor?.signupButtonText
            holder.tvTitle.text = sendContactText
            // contactCount is a string converted with stringToInt. For example, "2" hides the
            // count and "3" shows it.
            val numOfContacts = ParsingUtil.stringToInt(item.exhibitor?.contactCount)
            if (numOfContacts >= 3) {
                holder.tvContactCount.text = getString(R.string.home_exhibitor_detail_dealsAndOffer_haveAlreadyClaimed, numOfContacts)
                holder.tvContactCount.visibility = View.VISIBLE
            } else {
                holder.tvContactCount.visibility = View.GONE
            }

            val hasRegistered = item.exhibitor != null && item.exhibitor!!.contacted
            if (hasRegistered) {
                // The check mark is prefixed to the button text. Tapping an already-contacted card
                // does nothing.
                holder.tvSendContact.text = "✓ $sendContactText"
                holder.tvSendContact.setTextColor(resources.getColor(R.color.gray))
            } else {
                holder.tvSendContact.text = sendContactText
                holder.tvSendContact.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
            }

            holder.llView.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                if (!hasRegistered) {
                    sendContacts()
                }
            }
        }

        /**
         * Loads one of the five promotion slots. A position outside the list returns without
         * touching the view. An empty URL makes the slot invisible while keeping its space.
         */
        private fun loadPromotionImage(images: List<String>, pos: Int, iv: ImageView) {
            if (pos < 0 || pos > images.size - 1) return
            val url = images[pos]

            if (url.isNullOrEmpty()) {
                iv.visibility = View.INVISIBLE
                return
            }

            iv.visibility = View.VISIBLE
            iv.setOnClickListener {
                if (isBoothExampleType() || activity == null) {
                    return@setOnClickListener
                }

                requireActivity().run {
                    this@ExhibitorDetailFragment.startActivity(
                        PhotoUIActivity.buildForBasic(this, url, mEventID)
                    )
                    requireActivity().overridePendingTransition(R.anim.zoom_enter, 0)
                }
            }

            // Requests an 800 by 800 center-cropped image for the slot.
            val config = UIUtil.ImageViewConfig().also {
                it.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP
                it.width = 800
                it.height = 800
            }
            UIUtil.setImageView(context, url, R.drawable.ixsaren_image_placeholder, iv, config, mEventID)
        }

        /**
         * Raffle / Coupon
         */
        private fun initHolderSendRaffleCoupon(item: ExhibitorDetailAdapterItem, holder: ViewHolderRaffle) {
            // Missing promotion values default to empty or false, so the card still binds when the
            // exhibitor has no promotion.
            val promotionType = item.exhibitor?.promotion?.type
            val id = item.exhibitor?.promotion?.promoID?: ""
            val images = item.exhibitor?.promotion?.images?: arrayListOf()
            val msg = item.exhibitor?.promotion?.content?: ""
            val claimed = item.exhibitor?.promotion?.entered?: false

            // Promotion content
            holder.tvMsg.text = msg

            // Images
            loadPromotionImage(images, 0, holder.img1)
            // Only indices 0 to 4 are drawn, so a sixth image or later never appears.
            loadPromotionImage(images, 1, holder.img2)
            loadPromotionImage(images, 2, holder.img3)
            loadPromotionImage(images, 3, holder.img4)
            loadPromotionImage(images, 4, holder.img5)
            // Row visibility follows the image count. 0 hides both rows, 1 to 3 shows only the
            // first row, and 4 or more shows both. For example, 2 images show the first row only.
            if (images.size <= 0) {
                // hide both lines
                holder.imgLine1.visibility = View.GONE
                holder.imgLine2.visibility = View.GONE
            } else if (images.size <= 3) {
                // hide line 2
                holder.imgLine1.visibility = View.VISIBLE
                holder.imgLine2.visibility = View.GONE
            } else {
                holder.imgLine1.visibility = View.VISIBLE
                holder.imgLine2.visibility = View.VISIBLE
            }

            // title
            promotionType?.let {
                // Swag sets only the title. Its enter and confirm texts are left as they were, and
                // both are hidden below.
                when (it) {
                    ExhibitorPromotion.PromotionType.Raffles -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_raffle)
                        holder.tvEnter.text = getString(R.string.ebb_promotion_claimOffer_title_raffle)
                        holder.tvConfirmMsg.text = getString(R.string.ebb_promotion_claimOffer_claimed_raffle)
                    }
                    ExhibitorPromotion.PromotionType.Coupon -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_coupon)
                        holder.tvEnter.text = getString(R.string.ebb_promotion_claimOffer_title_coupon)
                        holder.tvConfirmMsg.text = getString(R.string.ebb_promotion_claimOffer_claimed_coupon)
                    }
                    ExhibitorPromotion.PromotionType.Giveaway -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_giveaway)
                        holder.tvEnter.text = getString(R.string.ebb_promotion_claimOffer_title_giveaway)
                        holder.tvConfirmMsg.text = getString(R.string.ebb_promotion_claimOffer_claimed_giveaway)
                    }
                    ExhibitorPromotion.PromotionType.Swag -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_swag)
                    }
                }
            }

            // Enter and claimed
            if (promotionType == ExhibitorPromotion.PromotionType.Swag) {
                // Swag has nothing to claim. For other types, a claimed offer shows the
                // confirmation, and an unclaimed one shows the enter button.
                holder.tvConfirmMsg.visibility = View.GONE
                holder.tvEnter.visibility = View.GONE
            } else if (claimed) {
                holder.tvConfirmMsg.visibility = View.VISIBLE
                holder.tvEnter.visibility = View.GONE
            } else {
                holder.tvConfirmMsg.visibility = View.GONE
                holder.tvEnter.visibility = View.VISIBLE
            }

            holder.tvEnter.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                // Passes the promo ID and the nullable type. enterRaffleOrCoupon returns at once
                // for a null type.
                enterRaffleOrCoupon(id, promotionType)
                Tracking.GATrackExhibitorDetail("claim_offer", mEventID)
            }
        }

        /**
         * Draws the card for the first live stream only. "virtual" streams move through ended,
         * live, starting within 30 minutes and scheduled states, comparing the current time in
         * seconds with the start and with start plus duration. Other stream types show ended, or
         * the start time with RSVP.
         */
        @SuppressLint("SetTextI18n")
        private fun initHolderLiveStream(item: ExhibitorDetailAdapterItem, holder: ViewHolderLiveStream) {
            val exhibitor = item.exhibitor
            val liveStreams = exhibitor?.liveStreams ?: ArrayList()
            // With no streams, the recycled holder keeps whatever it was bound to before.
            if (liveStreams.isEmpty()) {
                return
            }
            // This fragment only use the first live stream
            holder.tvTitle.text = getString(R.string.generic_liveShowcase)
            val tmpLiveStream = liveStreams[0]
            holder.tvLiveStreamTitle.text = tmpLiveStream.title
            // Epoch seconds, the unit of the unixStartTs and duration it is compared with below.
            val currentTimeInSeconds = System.currentTimeMillis() / 1000
            val namedInteractions = mEbbInters.namedInteractions
            // A missing "going" entry becomes an empty NamedInteraction, so myselfStatus is false
            // and the going list is empty.
            val goingInteraction = ParsingUtil.safeGet(namedInteractions["going"], NamedInteraction())!!
            val myselfStatus = goingInteraction.myselfStatus
            val ebbMsgId = tmpLiveStream.ebbMsgId

            //layout
            holder.llPresentationEndedComponent.visibility = View.GONE
            // Reset to the running layout on each bind, since a recycled holder may still show the
            // ended layout.
            holder.llPresentationComponent.visibility = View.VISIBLE

            // Live stream time
            val liveStreamType = tmpLiveStream.type
            val startUnix = tmpLiveStream.unixStartTs
            val duration = tmpLiveStream.duration
            val presentationStartTS = ParsingUtil.stringToLong(startUnix)
            // duration is added directly, so it is read as seconds. For example, start 1000 with
            // duration 600 ends at 1600.
            val presentationEndedTS = presentationStartTS + duration
            if (liveStreamType == "virtual") {
                // With start 1000 and end 1600, now 1700 is ended and 1000 through 1600 inclusive
                // is live. The earlier window is checked only after these, so now equal to start
                // counts as live.
                if (currentTimeInSeconds > presentationEndedTS) { // If presentation is ended
                    holder.llPresentationEndedComponent.visibility = View.VISIBLE
                    holder.llPresentationComponent.visibility = View.GONE
                } else if (currentTimeInSeconds in presentationStartTS..presentationEndedTS) { // If presentation is live
                    holder.tvLiveStreamInfo.text = mContext.getString(R.string.agenda_liveStream_live)
                    holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.green))
                    holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT_BOLD)

                    //status
                    holder.btnWatch.visibility = View.VISIBLE
                    holder.btnRsvp.visibility = View.GONE
                    holder.rsvpBadge.visibility = View.GONE
                } else if (currentTimeInSeconds > presentationStartTS - 30 * 60 && currentTimeInSeconds < presentationStartTS) { // Less than half an hour
                    // Applies when now is strictly between start - 1800 and start. The label is
                    // whole minutes left plus 1: 125 seconds gives 2 + 1 = 3, 1799 gives 29 + 1 =
                    // 30, and 1 gives 0 + 1 = 1, so it never reads 0.
                    val startTimeInMinute = ((presentationStartTS - currentTimeInSeconds) / 60).toInt() + 1
                    holder.tvLiveStreamInfo.text = mContext.resources.getQuantityString(
                        R.plurals.agenda_liveStream_30Minutes, startTimeInMinute, startTimeInMinute
                    )
                    holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.live_stream_blue))
                    holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT_BOLD)

                    //status
                    holder.btnWatch.visibility = View.VISIBLE
                    holder.btnRsvp.visibility = View.GONE
                    holder.rsvpBadge.visibility = View.GONE
                } else { // Other start time display
                    // Uses the device time zone when the event uses local time, otherwise the
                    // event's time zone. Both are looked up by the exhibitor's event ID.
                    val timezone: String = run {
                        val eventID = item.exhibitor?.eventID ?: ""
                        if (EventUtil.shouldUseLocalTime(eventID)) TimeZone.getDefault().id!!
                        else EventUtil.getTimezone(item.exhibitor?.eventID ?: "")!!
                    }
                    // Get the start day and end day is the same day or not to display correct hours info
                    val isOnSameDay = ParsingUtil.getIsOnTheSameDay(
                        startUnix, presentationEndedTS.toString(),
                        timezone
                    )

                    //getting the appropriate start time and end time string with the right format
                    val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                        startUnix, "yyyy MM/dd h:mm a", timezone
                    )
                    var endTimeString: String
                    // A same-day range shows only the end time of day. A range crossing midnight
                    // in that zone repeats the full date for the end.
                    endTimeString = if (isOnSameDay) {
                        ParsingUtil.getDateTimeStringWithTimezone(
                            presentationEndedTS.toString(),
                            "h:mm a", timezone
                        )!!
                    } else {
                        ParsingUtil.getDateTimeStringWithTimezone(
                            presentationEndedTS.toString(),
                            "yyyy MM/dd h:mm a", timezone
                        )!!
                    }
                    // Virtual events wrap the range in the local-time string. Physical events show
                    // the bare range.
                    if (item.isVirtualEvent) {
                        holder.tvLiveStreamInfo.text =
                            getString(R.string.home_exhibitor_physicalShowcase_localTime, "$startTimeString - $endTimeString")
                    } else {
                        holder.tvLiveStreamInfo.text = "$startTimeString - $endTimeString"
                    }
                    holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.black))
                    holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT)

                    // Status
                    if (!myselfStatus) {
                        // Scheduled but not RSVPed shows only the RSVP button. Once the user is
                        // going, both Watch and the RSVP badge show.
                        holder.btnRsvp.visibility = View.VISIBLE
                        holder.btnWatch.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.btnRsvp.visibility = View.GONE
                        holder.btnWatch.visibility = View.VISIBLE
                        holder.rsvpBadge.visibility = View.VISIBLE
                    }
                }
            } else {
                // Non-virtual streams share the ended check but never show Watch. Before the end,
                // they show the start time and the RSVP state.
                if (currentTimeInSeconds > presentationEndedTS) { // If presentation is ended
                    holder.llPresentationEndedComponent.visibility = View.VISIBLE
                    holder.llPresentationComponent.visibility = View.GONE
                } else {
                    // Live stream time
                    if (tmpLiveStream.date.isNotEmpty()) {
                        // The start time shows only when the stream has a date string. The text
                        // itself is formatted from unixStartTs.
                        holder.tvLiveStreamInfo.visibility = View.VISIBLE
                        if (item.isVirtualEvent) {
                            // Virtual events show the device's time zone, labelled as local time.
                            // Physical events use device time only when shouldShowDeviceTime is
                            // set, and the event's zone otherwise.
                            val startTimeInDeviceTZ = ParsingUtil.getDateTimeStringWithTimezone(
                                tmpLiveStream.unixStartTs, "yyyy MM/dd h:mm a", TimeZone.getDefault().id
                            )

                            holder.tvLiveStreamInfo.text =
                                getString(R.string.home_exhibitor_physicalShowcase_localTime, startTimeInDeviceTZ)
                        } else { // Physical event
                            if (item.shouldShowDeviceTime) {
                                val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                                    tmpLiveStream.unixStartTs,
                                    "yyyy MM/dd h:mm a", TimeZone.getDefault().id
                                )
                                holder.tvLiveStreamInfo.text = startTimeString
                            } else {
                                // If the event is physical event, then use event tz to show the time
                                val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                                    tmpLiveStream.unixStartTs,
                                    "yyyy MM/dd h:mm a",
                                    EventUtil.getTimezone(item.exhibitor?.eventID ?: "")
                                )
                                holder.tvLiveStreamInfo.text = startTimeString
                            }
                        }
                        holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.black))
                        holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT)
                    } else {
                        holder.tvLiveStreamInfo.visibility = View.GONE
                    }

                    // stream status
                    holder.btnWatch.visibility = View.GONE
                    if (!myselfStatus) {
                        holder.btnRsvp.visibility = View.VISIBLE
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.btnRsvp.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.VISIBLE
                    }
                }
            }
            // Listeners are rebound on every bind with this stream captured, so each bind points
            // the buttons at the current stream.
            holder.btnWatch.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }
                playLiveStream(tmpLiveStream)
            }

            // RSVP buttons
            holder.btnRsvp.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }
                onRsvpBtnClicked(ebbMsgId)
            }

            // Add going user display to top
            val users = goingInteraction.usersList
            // Going users are swapped for full attendee records where known. The count and the
            // see-who button follow that list.
            val going = getFilteredGoingList(users)
            val attendeesCount = going.size
            if (attendeesCount > 0) {
                holder.seeWhoRsvpComponent.visibility = View.VISIBLE
            } else {
                holder.seeWhoRsvpComponent.visibility = View.GONE
            }
            // The count text is set even while its component is hidden.
            holder.seeAllMembersCount.text = mContext.getString(R.string.home_exhibitor_rsvp_count, attendeesCount)
            if (attendeesCount > 0) {
                holder.btnSeeWhoRSVP.text = mContext.getString(R.string.home_exhibitor_showcase_seeWhoRSVPd_buttonTitle)
                // Opens the going list in a popup. The preview pictures come from the raw users
                // list. When nobody is going, the listener is cleared so a recycled button cannot
                // open an old list.
                holder.btnSeeWhoRSVP.setOnClickListener {
                    if (isBoothExampleType()) {
                        return@setOnClickListener
                    }
                    onSeeWhoIsGoingClicked(going)
                }

                // There are people in the list
                com.ixsaren.util.UIUtil.inflateUsersListPreview(
                    mContext, layoutInflater,
                    holder.seeAllMembersPics,
                    goingInteraction.usersList, mEventID
                )
            } else {
                holder.btnSeeWhoRSVP.setOnClickListener(null)
            }
        }

        // Prefer the attendee's full record when it is known, otherwise use the user's own data
        private fun getFilteredGoingList(users: List<NamedInteraction.User>): List<Map<String, Any>> {
            val attendeesMap = mAttendees.map
            val list = ArrayList<Map<String, Any>>()
            for (user in users) {
                // Keyed by PID. A user whose PID is in the attendee map contributes that
                // attendee's map, any other user contributes its own serialized form, and the
                // order follows users.
                if (attendeesMap.containsKey(user.getPID())) {
                    list.add(attendeesMap[user.getPID()]!!)
                    continue
                }
                list.add(user.serialize())
            }
            return list
        }

        private fun initHolderRecordedVideo(
            item: ExhibitorDetailAdapterItem,
            holder: ViewHolderRecordedVideo
        ) {
            // The title is the first video's videoType when non-empty, otherwise the generic video
            // label.
            holder.tvTitle.text = if (!item.exhibitor?.recordedVideos?.get(0)?.videoType.isNullOrEmpty()) {
                item.exhibitor?.recordedVideos?.get(0)?.videoType
            } else {
                mContext.getString(R.string.generic_video)
            }
            holder.btnWatch.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }
                // Always plays the first video, matching the card added in prepareData.
                onWatchRecordedVideoClicked(item.exhibitor!!.recordedVideos[0])
            }
        }

        private fun initHolderAdditionalInfo(
            item: ExhibitorDetailAdapterItem,
            position: Int,
            holder: ViewHolderItemCustomField
        ) {
            // Answers are joined with ", ", so ["Red", "Blue"] shows "Red, Blue".
            val sb = StringBuilder()
            for (v in item.answers) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(v)
            }
            holder.tvTitle.text = item.title
            holder.tvDesc.text = sb.toString()
            // Posted so it runs after layout, when lineCount and the Layout exist. See more
            // appears only if the last line is ellipsized, and it opens the full joined text in a
            // bottom sheet.
            holder.tvDesc.post {
                if (holder.tvDesc.lineCount > 0
                    && holder.tvDesc.layout.getEllipsisCount(holder.tvDesc.lineCount - 1) > 0
                ) {
                    holder.tvSeeMore.visibility = View.VISIBLE
                    holder.tvSeeMore.text = TextUtil.getHtmlText("<u>" + mContext.resources.getString(R.string.generic_seeMore) + "</u>")
                    holder.tvSeeMore.setOnClickListener {
                        // mContext is cast to FragmentActivity for its fragment manager, so the
                        // adapter's context must be that kind of activity.
                        CustomFieldBottomSheet.build(item.title, sb.toString()).show(
                            (mContext as FragmentActivity).supportFragmentManager,
                            "CustomFieldBottomSheet"
                        )
                    }
                } else {
                    holder.tvSeeMore.visibility = View.GONE
                    holder.tvSeeMore.setOnClickListener(null)
                }
            }

            // Margins around the field
            val previousItemIsAdditionalInfoItem =
                ExhibitorDetailAdapterItem.Type.AdditionalInfo == ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position - 1))
            // Consecutive answer rows get no margin between them. For example, three in a row get
            // 8dp on top of the first, 8dp below the last, and 0 elsewhere. At the ends of the
            // list, the Header fallback from getItemViewType counts as a different type.
            val nextItemIsAdditionalInfoItem =
                ExhibitorDetailAdapterItem.Type.AdditionalInfo == ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position + 1))

            // If the current item is the first additional info item,
            // we don't want to have top margin needed
            val topMargin = if (previousItemIsAdditionalInfoItem) 0 else UIUtil.dpToPixel(context, 8)

            // If the current item is the last additional info item,
            // we don't want to have bottom margin needed
            val bottomMargin = if (nextItemIsAdditionalInfoItem) 0 else UIUtil.dpToPixel(context, 8)
            UIUtil.setMargin(holder.llField, 0, topMargin, 0, bottomMargin)
        }
        // Company View Holder
        private inner class ViewHolderCompany(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Holds the company title, description and See more button.
             */
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val tvMsg: TextView = view.findViewById(R.id.tv_msg)
            val btnSeeMore: View = view.findViewById(R.id.btn_see_more)
        }
        /*********************************************************************************************
                                                ViewHolder End
         *********************************************************************************************/

        // Init Contact Info Holder
        private fun initHolderContactInfo(item: ExhibitorDetailAdapterItem, holder: ViewHolderContactInfo) {
            // Each contact sub-row shows only when its key in the contact map is non-empty.
            // contentStr is reused for phone, email and name.
            var contentStr: String

            // Title
            holder.tvTitle.text = "Contact Info"

            // Save Contact Info
            // Address
            val address = ParsingUtil.safeGetStr(item.exhibitor?.contact, "address", "")
            if (address.isNotEmpty()) {
                holder.llLocation.visibility = View.VISIBLE
                holder.tvLocation.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvLocation.text = address
                holder.tvLocation.setOnClickListener {
                    // Tapping the address hands it to LinksUtil to open in a maps app.
                    LinksUtil.openLocationInGoogleMaps(context, address)
                }
            } else {
                holder.llLocation.visibility = View.GONE
            }

            // Phone
            contentStr = ParsingUtil.safeGetStr(item.exhibitor?.contact, "phone", "")
            if (contentStr.isNotEmpty()) {
                holder.llPhone.visibility = View.VISIBLE
                holder.tvPhone.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvPhone.text = contentStr
                // Linkify with Patterns.PHONE and the tel: scheme makes numbers tappable to dial.
                // LinkMovementMethod lets those spans receive taps.
                Linkify.addLinks(holder.tvPhone, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter,
                        Linkify.sPhoneNumberTransformFilter)
                holder.tvPhone.movementMethod = LinkMovementMethod.getInstance()
            } else {
                holder.llPhone.visibility = View.GONE
            }

            // Email
            contentStr = ParsingUtil.safeGetStr(item.exhibitor?.contact, "email", "")
            if (contentStr.isNotEmpty()) {
                holder.llEmail.visibility = View.VISIBLE
                holder.tvEmail.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvEmail.text = contentStr
                // The email is linked through Linkify's email-address mask.
                Linkify.addLinks(holder.tvEmail, Linkify.EMAIL_ADDRESSES)
            } else {
                holder.llEmail.visibility = View.GONE
            }

            // Website
            val website = ParsingUtil.safeGetStr(item.exhibitor?.contact, "url", "")
            if (website.isNotEmpty()) {
                holder.llWebsite.visibility = View.VISIBLE
                holder.tvWebsite.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvWebsite.text = website
                // The whole row opens the website in the in-app web view, with share and
                // open-in-browser turned off.
                holder.llWebsite.setOnClickListener {
                    val context = this@ExhibitorDetailFragment.context ?: return@setOnClickListener
                    val intent = WebViewActivity.build(context, website, false, false)
                    startActivity(intent)
                }
            } else {
                holder.llWebsite.visibility = View.GONE
            }

            // Main Contact
            contentStr = ParsingUtil.safeGetStr(item.exhibitor?.contact, "name", "")
            if (contentStr.isNotEmpty()) {
                holder.llName.visibility = View.VISIBLE
                holder.tvName.text = mContext.getString(R.string.home_exhibitorBooth_mainContact, contentStr)
                // The main contact line runs through every Linkify pattern, so an email, phone
                // number or URL inside it becomes a link.
                Linkify.addLinks(holder.tvName, Linkify.ALL)
            } else {
                holder.llName.visibility = View.GONE
            }
        }
        // Init Staffs List Holder
        private fun initHolderStaffsList(item: ExhibitorDetailAdapterItem, holder: ViewHolderStaffsList) {
            // User name
            holder.tvUserName.text = item.staff?.name ?: ""

            // Location
            holder.tvLocation.text = item.staff?.loc ?: ""

            // Designation
            holder.tvDesignation.text = item.staff?.title ?: ""

            // Affiliate
            holder.tvAffiliate.text = item.staff?.aff ?: ""

            // Bookmark and profile picture
            holder.ivBookmark.visibility = View.GONE
            // Missing staff fields fall back to empty strings. The bookmark icon is always hidden
            // on staff rows.
            UIUtil.setProfileImageView(
                mContext,
                item.staff?.pic ?: "",
                holder.ivProfilePic,
                mEventID)

            // hide sayhi button, if staff is current user OR if staff has no pid
            if (item.staff?.isMyself(mEventID) != false || item.staff?.pid.isNullOrEmpty()) {
                // Say Hi is hidden when isMyself is true or when staff is null, since null !=
                // false is true. It is also hidden for staff without a PID.
                holder.sayHiComponent.visibility = View.GONE
                holder.llSayhi.visibility = View.GONE
            } else {
                holder.sayHiComponent.visibility = View.VISIBLE
                holder.llSayhi.visibility = View.VISIBLE
                enableSayHiBtn(holder, item)
            }

            // Others
            holder.root.setOnClickListener {
                // Show alert for example type
                if (isBoothExampleType()) { return@setOnClickListener }

                // Open profile detail view
                openProfileDetail(pid = item.staff?.pid ?: "")
            }
        }
        // Enable Say Hi Button
        private fun enableSayHiBtn(holder: ViewHolderStaffsList, item: ExhibitorDetailAdapterItem) {
            // Enable Say Hi
            if (item.hasSaidHi) {
                // Disable say hi if already hi
                holder.tvSayhi.setTextColor(mContext.resources.getColor(R.color.gray))
                // Already said hi: grey text and icon. Errors from Picasso loading the icon are
                // swallowed, so the text still updates.
                holder.tvSayhi.text = mContext.getString(R.string.btn_said_hi)

                // Clickability is turned off here rather than clearing the listener.
                holder.llSayhi.isClickable = false
                // Make it gray
                try {
                    Picasso.get().load(R.drawable.ic_sayhi_gray).into(holder.ivSayhi)
                } catch (ignored: java.lang.Exception) {
                }

            } else {
                // Enable say hi first
                holder.tvSayhi.text = mContext.getString(R.string.btn_say_hi)
                holder.tvSayhi.setTextColor(mContext.resources.getColor(R.color.tv_add_to_my_agenda))
                try {
                    Picasso.get().load(R.drawable.ic_sayhi_blue).into(holder.ivSayhi)
                } catch (ignored: java.lang.Exception) {
                }

                // Opens the say-hi message sheet and tracks the tap by the staff PID.
                holder.llSayhi.setOnClickListener {

                    // Show alert for example type
                    if (isBoothExampleType()) { return@setOnClickListener }

                    onSayHiButtonClicked(pid = item.staff?.pid ?: "")
                    Tracking.GATrackAttendee("attendee_sayhi_click", item.staff?.pid ?: "")
                }
            }
        }
        // Init Handout Info Holder
        private fun initHolderHandout(item: ExhibitorDetailAdapterItem, holder: ViewHolderHandoutInfo) {
            // Title
            holder.tvHandoutTitle.text =
                    ParsingUtil.safeGetStr(item.handout, "title", "")

            // File Size
            holder.tvHandoutSize.text =
                    ParsingUtil.safeGetStr(item.handout, "size", "")

            // Set onClick Listener
            holder.root.setOnClickListener {
                // Get context
                val context = this@ExhibitorDetailFragment.context
                // Ignored when detached or in a booth example. Otherwise the progress bar shows
                // until HandoutFileCallback hears back, and the document view is logged when the
                // fetch starts.
                if (context != null) {
                    // Show alert for example type
                    if (isBoothExampleType()) { return@setOnClickListener }

                    // Data
                    val fileID = ParsingUtil.safeGetStr(item.handout, "file_id", "")
                    val fileURL = ParsingUtil.safeGetStr(item.handout, "url", "")
                    val fileName = ParsingUtil.safeGetStr(item.handout, "title", "")

                    // Show progress bar
                    progressBar?.visibility = View.VISIBLE

                    // Get local file
                    FileGetter.getEventFile(
                            context, mEventID, fileID, fileURL, HandoutFileCallback(context, fileName))

                    // Hit backend API - record handout clicks
                    BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.Document)
                }
            }
        }
        // Init Company Holder
        @SuppressLint("SetTextI18n")
        private fun initHolderCompany(item: ExhibitorDetailAdapterItem, holder: ViewHolderCompany) {
            // See more always opens descUrl in the web view, titled with the company description
            // heading, even in a booth example.
            holder.tvTitle.text = mContext.getText(R.string.home_exhibitorBooth_companyDesc_title)
            holder.tvMsg.text = item.exhibitor?.desc ?: ""
            holder.btnSeeMore.setOnClickListener {
                val descUrl = item.exhibitor?.descUrl ?: ""
                val title = getString(R.string.home_exhibitorBooth_companyDesc_title)
                openWebView(descUrl, title)
            }
        }
        // Init List Item
        private fun initHolderTitle(item: ExhibitorDetailAdapterItem, holder: ViewHolderListTile) {
            // Section heading rows carry their text in item.title.
            holder.tvTitle.text = item.title
        }
        // Init Header Holder
        private fun initHolderHeader(item: ExhibitorDetailAdapterItem, holder: ViewHolderHeader) {
            // Check context
            activity ?: return

            // Name
            holder.tvName.text = item.exhibitor?.name

            // Slogan
            if ((item.exhibitor?.slogan ?: "").isEmpty()) {
                // Slogan and location rows hide when empty, so the header collapses around the
                // name.
                holder.tvSlogan.visibility = View.GONE
            } else {
                holder.tvSlogan.visibility = View.VISIBLE
                holder.tvSlogan.text = item.exhibitor!!.slogan
            }

            // Location
            if ((item.exhibitor?.location ?: "").isEmpty()) {
                holder.tvLoc.visibility = View.GONE
            } else {
                holder.tvLoc.visibility = View.VISIBLE
                holder.tvLoc.text = mContext.getString(R.string.home_exhibitor_boothLocation, item.exhibitor!!.location)
            }
            // The floor map button shows only when the map location has both map_id and id. For
            // example, a map_id without an id hides it.
            val map = item.exhibitor?.mapLocation ?: hashMapOf<String, Any>()
            val mapID = ParsingUtil.safeGetStr(map, "map_id", "")
            if (mapID.isNotEmpty()) {
                val locationID = ParsingUtil.safeGetStr(map, "id", "")
                if (locationID.isNotEmpty()) {
                    holder.llFloorMap.visibility = View.VISIBLE
                } else {
                    holder.llFloorMap.visibility = View.GONE
                }
            } else {
                holder.llFloorMap.visibility = View.GONE
            }

            // Visits
            val count = item.exhibitorInteraction?.viewCount ?: 0
            // Visits use the plurals resource with the view count, or 0 when interactions are
            // null.
            holder.tvVisits.text = mContext.resources.getQuantityString(R.plurals.home_exhibitor_vists_title, count, count)

            // Logo
            UIUtil.setImageView(
                    activity,
                    item.exhibitor?.logo ?: "", R.drawable.exhibitor_logo_default,
                    holder.ivLogo,
                    mEventID)

            // UI Actions
            holder.llFloorMap.setOnClickListener {
                // Show alert for example type
                if (isBoothExampleType()) { return@setOnClickListener }

                // The IDs are read again at tap time from the captured map and passed on to open
                // the event floor map scrolled to this booth.
                val mapID = ParsingUtil.safeGetStr(map, "map_id", "")
                val locationID = ParsingUtil.safeGetStr(map, "id", "")
                val intent = FloorMapActivity.build(
                        context = requireContext(), type = FloorMapListActivity.MapType.EVENT, mapID = mapID,
                        scrollToID = locationID, eventID = mEventID, isPrivate = false, isClickable = true)
                startActivity(intent)
                Tracking.GATrackExpo("exhibitor_detail_view_map_btn_click", mExhibitorID)
            }
        }

        private inner class ViewHolderHeader(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Views of the header row: logo, name, slogan, booth location, visit count and floor
             * map button.
             */
            val ivLogo = view.findViewById<ImageView>(R.id.iv_logo)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val tvSlogan = view.findViewById<TextView>(R.id.tv_slogan)
            val tvLoc = view.findViewById<TextView>(R.id.tv_loc)
            val tvVisits = view.findViewById<TextView>(R.id.tv_visits)
            val llFloorMap = view.findViewById<LinearLayout>(R.id.llFloorMap)
        }

        /**
         * Views of the like, comment and message row bound by initHolderInteraction.
         */
        private inner class ViewHolderInteraction(view: View) : RecyclerView.ViewHolder(view) {
            val llLike: LinearLayout = view.findViewById(R.id.ll_like)
            val llCmt: LinearLayout = view.findViewById(R.id.ll_comment)
            val ivLike: ImageView = view.findViewById(R.id.iv_like)
            val tvLike: TextView = view.findViewById(R.id.tv_like)
            val tvCmt: TextView = view.findViewById(R.id.tv_comment)
            val llInquiry: View = view.findViewById(R.id.ll_inquiry)
            val tvInquiry: TextView = view.findViewById(R.id.tv_inquiry)
        }

        /**
         * Five image slots across two rows, plus the enter and claimed texts.
         */
        private inner class ViewHolderRaffle(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val tvMsg: TextView = view.findViewById(R.id.tv_msg)
            val img1: ImageView = view.findViewById(R.id.img_1)
            val img2: ImageView = view.findViewById(R.id.img_2)
            val img3: ImageView = view.findViewById(R.id.img_3)
            val img4: ImageView = view.findViewById(R.id.img_4)
            val img5: ImageView = view.findViewById(R.id.img_5)
            val imgLine1: View = view.findViewById(R.id.photos_line_1)
            val imgLine2: View = view.findViewById(R.id.photos_line_2)
            val tvEnter: TextView = view.findViewById(R.id.tv_enter)
            val tvConfirmMsg: TextView = view.findViewById(R.id.tv_confirm)
        }

        /**
         * Title, post button, thumbnail strip and the empty-state add-photo prompt.
         */
        private inner class ViewHolderPhoto(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val llPost: LinearLayout = view.findViewById(R.id.ll_post_photo)
            val llPhotoList: LinearLayout = view.findViewById(R.id.ll_photos)
            val rlAddPhoto: View = view.findViewById(R.id.rlAddPhoto)
        }

        /**
         * One row plus text view per contact field, each hidden when its value is empty.
         */
        private inner class ViewHolderContactInfo(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val llLocation: LinearLayout = view.findViewById(R.id.ll_location)
            val llWebsite: LinearLayout = view.findViewById(R.id.ll_website)
            val llEmail: LinearLayout = view.findViewById(R.id.ll_email)
            val llPhone: LinearLayout = view.findViewById(R.id.ll_phone)
            val llName: LinearLayout = view.findViewById(R.id.ll_name)
            val tvLocation: TextView = view.findViewById(R.id.tv_location)
            val tvWebsite: TextView = view.findViewById(R.id.tv_website)
            val tvEmail: TextView = view.findViewById(R.id.tv_email)
            val tvPhone: TextView = view.findViewById(R.id.tv_phone)
            val tvName: TextView = view.findViewById(R.id.tv_name)
        }

        /**
         * Signup text, clickable row and the already-claimed count.
         */
        private inner class ViewHolderSendContact(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val llView: LinearLayout = view.findViewById(R.id.ll_view)
            val tvSendContact: TextView = view.findViewById(R.id.tv_send_contact_info)
            val tvContactCount: TextView = view.findViewById(R.id.tv_contact_count)
        }
    }

    // Opens a downloaded handout: Word files in an outside viewer, anything else in the PDF preview.
    inner class HandoutFileCallback(private val context: Context?, private val fileName: String) : FileGetter.Callback {
        /**
         * The progress bar is hidden first on every outcome.
         */
        override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
            progressBar?.visibility = View.GONE
            // A null URI shows a fail-to-open toast instead of a viewer.
            if (uri == null) {
                ToastUtil.showShortToast(context, R.string.S3_failToOpenDocument)
                return
            }
            if (isDocFile) {
                FilesUtil.viewDOCFileFromUri(context, uri)
            } else {
                // Passed to DocumentPreviewActivity as Document.Type.PDF, with the handout title
                // as its file name.
                startActivity(DocumentPreviewActivity.build(context, uri, fileName, Document.Type.PDF, mEventID))
            }
        }

        /**
         * Failures go to the app-wide backend failure broadcast.
         */
        override fun onFailure(errorMsg: String?, errorType: String?) {
            progressBar?.visibility = View.GONE
            BoostActivity.broadcastBackendFailure(errorMsg, errorType)
        }
    }
}
