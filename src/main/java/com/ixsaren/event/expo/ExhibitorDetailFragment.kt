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

@StabilityInferred(parameters = 0)
class ExhibitorDetailFragment : Fragment(), PopupAttendeeListAdapter.UIInteractionHandler,
    SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    enum class Type {
        ExhibitorDetail, BoothExample
    }

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_EXHIBITOR_ID = "exhibitor_id"
        private const val PAGE_TYPE = "page_type"
        const val REQUEST_PHOTO_DETAILS = 22
        const val REQUEST_CODE_COMMENT_THREAD: Int = 21

        private const val MAX_COUNT_ATTENDEES_TO_SHOW = 10
        private const val MIN_COUNT_ATTENDEES_TO_SHOW_COUNT = 5

        const val CURRENT_SHOWCASE_TYPE = "current_showcase_type"
    }

    interface UpdateActivityHandler {
        fun hideWebView()
        fun updateWebView(recordedVideo: RecordedVideo)
        fun updatePostBtn(shouldEnable: Boolean, exhibitorID: String)
    }

    private var mActivityHandler: UpdateActivityHandler? = null

    fun setListener(handler: UpdateActivityHandler?) {
        mActivityHandler = handler
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the handler leaves any listener set through setListener
        // in place.
        if (context is UpdateActivityHandler) {
            setListener(context)
        }
    }

    override fun onStart() {
        super.onStart()

        Tracking.trackScreenView("Exhibitor Detail View")
    }

    private var mIndex = 0
    var mEventID = ""
    private var mType = Type.ExhibitorDetail
    private var mExhibitorID = ""
    private var mItems: MutableList<ExhibitorDetailAdapterItem> = ArrayList()
    var mExhibitor: Exhibitor? = null
    private var mInteractions: ExhibitorInteractions? = null
    private var mEbbInters = TopicMessageInteractions()
    private var mExhibitorTriviaGame: ExhibitorTriviaGame? = null
    private var mListAdapter: ExhibitorDetailListAdapter? = null
    private var mTopicID = ""
    private var mNumOfInquiries = 0
    private val mAttendees: Attendees = Attendees()
    val db: ExhibitorDatabase = ExhibitorDatabase.getInstance()
    private var mShowcaseType: ShowcaseSpecialInfo.Type? = null

    // Views
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    var progressBar: View? = null

    private val onViewExhibitorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("view_exhibitor_api_success" == intent.action) {
                val editExhibitorID = intent.getStringExtra("view_exhibitor_id")
                // Local broadcasts reach every open exhibitor page, so a page ignores success
                // events for other exhibitors and reloads only its own interactions.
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
            // Reloads the trivia game from the database whatever the result code, so the list
            // reflects any progress made on the results screen.
            mExhibitorTriviaGame = db.exhibitorTriviaGameDAO().get(mExhibitorID)
            prepareData()
        }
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
                // A missing exhibitor extra becomes an empty string and is still passed to the
                // results screen.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mIndex = it.getInt(KEY_INDEX, 0)
            mEventID = it.getString(KEY_EVENT_ID, "")
            mExhibitorID = it.getString(KEY_EXHIBITOR_ID, "")
            val type = ParsingUtil.safeGet(it.getString(PAGE_TYPE), Type.ExhibitorDetail.toString())
            // valueOf throws IllegalArgumentException if the stored string is not exactly a Type
            // name.
            mType = Type.valueOf(type)
        } ?: return

        subViewExhibitorReceiver()
    }

    private fun subViewExhibitorReceiver() {
        // Registering needs a context; without one this page gets no interaction updates.
        if (context == null) return
        val filter = IntentFilter()
        filter.addAction("view_exhibitor_api_success")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(onViewExhibitorReceiver, filter)
    }

    /**
     * At most one popup per call, in priority order: top visits, then top likes, then promote my
     * booth.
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

    private fun shouldShowExhibitorTopVisitsPopup() : Boolean {
        if (EventUtil.getHasShownExhibitorTopVisitsPopup(mEventID)) return false
        if ((EventUtil.getMyExhibitorBoothID(mEventID)) != mExhibitorID) return false
        // Only the viewer's own booth qualifies; missing interactions count as 0 views, so 30 or
        // more views are needed.
        return (mInteractions?.viewCount ?: 0) >= 30
    }

    private fun shouldShowExhibitorTopLikesPopup() : Boolean {
        if (EventUtil.getHasShownExhibitorTopLikesPopup(mEventID)) return false
        if ((EventUtil.getMyExhibitorBoothID(mEventID)) != mExhibitorID) return false
        val numOfLikes = mInteractions?.likes?.size ?: 0
        // With no interactions loaded the count is 0, below the 10-like threshold.
        return numOfLikes >= 10
    }

    private fun shouldShowExhibitorPromoteMyBoothPopup() : Boolean {
        if (EventUtil.getHasShownExhibitorPromoteMyBoothPopupAutomatically(mEventID)) return false
        // Shown for the viewer's own booth whenever it has not yet been shown automatically, with
        // no count threshold.
        return (EventUtil.getMyExhibitorBoothID(mEventID)) == mExhibitorID
    }

    private fun showExhibitorViralSharingPopup(viralSharingType: ImageSharingCoachmarkViewModel.Type) {
        // requireActivity would throw when detached, so the null check must come first.
        if (activity == null || requireActivity().isFinishing) return
        // The exhibitor id passed to the popup comes from the loaded exhibitor, so nothing is
        // shown before it loads.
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
        // Returning false lets the RecyclerView still handle the touch, so scrolling works while
        // the keyboard is hidden.
        recyclerView?.setOnTouchListener(View.OnTouchListener { _, _ ->
            KeyboardUtil.hideKeyboard(activity)
            false
        })

        // Set the adapter
        mItems = ArrayList()
        mListAdapter = ExhibitorDetailListAdapter(requireContext(), mItems)
        recyclerView?.setAdapter(mListAdapter)

        // Pull-to-refresh exists only on real exhibitor pages; booth examples stay static.
        if (mType == Type.ExhibitorDetail) {
            swipeRefreshLayout?.setEnabled(true)
            swipeRefreshLayout?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                getExhibitorDetailFromServer(true)
                // The swipe indicator is cleared immediately rather than when the request
                // completes.
                swipeRefreshLayout?.setRefreshing(false)
            })
        } else {
            swipeRefreshLayout?.setEnabled(false)
        }
    }

    private fun enterRaffleOrCoupon(
        promotionID: String, type: ExhibitorPromotion.PromotionType,
        metFirstName: EditText,
        metLastName: EditText,
        metEmail: EditText,
        wbUpdate: IxsarenButton,
        dialog: Dialog,
        view: View
    ) {
        // Booth example pages never submit raffle or coupon entries.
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
        // The button shows its updating state until the callback, which receives the button and
        // dialog, reacts to the response.
        wbUpdate.setIsUpdating(true)
        val apiInterface = RetrofitService.getInterface()
        apiInterface.enterRaffle(
            mEventID, mExhibitorID, promotionID,
            ExhibitorPromotion.promotionTypeToString(type), email, firstName, lastName,
            RetrofitService.composeRequestParams()
        ).enqueue(EnterRaffleOrCouponCallback(this, dialog, wbUpdate))
    }

}
