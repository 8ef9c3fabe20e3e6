/*
 * Shows the exhibitor's booth profile as a list whose rows come from
 * ExhibitingBoothProfileViewModel.adapterItemsList, and sends each row's taps to forms, viewers,
 * dialogs or view-model calls. In onCreate the observers and the GetMyBoothProfileTask broadcast
 * receiver are set up before viewModel.initialize(). A server result arrives as a local broadcast
 * and is handed to the view model, which then publishes new rows or state. Screens launched
 * through refreshOnResult reload the local record and redraw the list when they return. The rows
 * list mItems is shared with the adapter and is changed in place, and updateStateViews chooses
 * between the centered spinner, the empty screen and the list.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExhibitingBoothProfileBinding
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.expo.lists.ExhibitingBoothProfileAdapter
import com.ixsaren.event.expo.lists.ExhibitingBoothProfileAdapterItem
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.event.expo.util.BoothInquiryUtil
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModel
import com.ixsaren.event.expo.view_models.ExhibitingBoothProfileViewModel
import com.ixsaren.event.expo.view_models.ExhibitingBoothProfileViewModelFactory
import com.ixsaren.event.floor_map.activities.FloorMapActivity
import com.ixsaren.event.floor_map.activities.FloorMapListActivity
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.message.MessageDataSource
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil

/**
 * The exhibitor's own booth (MyBooth) or its showcase part (Showcase), built by
 * ExhibitingBoothProfileViewModel from the local booth record and refreshed from the server.
 */
class ExhibitingBoothProfileActivity : BoostActivity(), ExhibitingBoothProfileAdapter.InteractionHandler,
    PopupAttendeeListAdapter.UIInteractionHandler {

    /**
     * Travels in the intent as its name (type.name in build) and is read back with Type.valueOf.
     */
    enum class Type { MyBooth, Showcase }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"

        /**
         * The extras written here are read lazily by eventID and type below, so both keys must
         * match.
         */
        fun build(context: Context, eventID: String, type: Type): Intent {
            val intent = Intent(context, ExhibitingBoothProfileActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(TYPE, type.name)
            return intent
        }
    }

    private lateinit var binding: ActivityExhibitingBoothProfileBinding
    private lateinit var adapter: ExhibitingBoothProfileAdapter
    private val mItems = ArrayList<ExhibitingBoothProfileAdapterItem>()
    /**
     * A missing extra gives an empty event id rather than null.
     */
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * A missing extra falls back to MyBooth, while a name that matches no constant makes
     * Type.valueOf throw IllegalArgumentException.
     */
    private val type by lazy { Type.valueOf(intent.getStringExtra(TYPE) ?: Type.MyBooth.name) }
    /**
     * The factory reads eventID and type on first access to viewModel, which happens in onCreate
     * after the intent is available.
     */
    private val viewModel: ExhibitingBoothProfileViewModel by viewModels {
        ExhibitingBoothProfileViewModelFactory(eventID, type)
    }
    /**
     * Set just before each photo-picker launch and passed to onPhotoPicked, so the result can tell
     * a camera-icon pick (true) from an upload-photo pick (false).
     */
    private var isEditMyLogo = false

    /**
     * Registered as a property initializer, so the registration happens during construction as the
     * Activity Result API requires. Cancelled picks are ignored.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.onPhotoPicked(it.data, isEditMyLogo)
    }

    /**
     * Runs on every result code, including cancel, so the list is reloaded from the local store
     * and redrawn whenever a launched form returns.
     */
    private val refreshOnResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.loadFromLocal()
        viewModel.refreshUI()
    }

    /**
     * Receives GetMyBoothProfileTask results, and a broadcast without the SUCCESS extra counts as
     * a failure.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra(GetMyBoothProfileTask.SUCCESS, false)) {
                viewModel.onGetBoothProfileFromServerSucceed()
            } else {
                viewModel.onGetBoothProfileFromServerFailed()
                // On failure the view model is told first, then the error message and type from
                // the broadcast are reported.
                broadcastBackendFailure(intent.getStringExtra(GetMyBoothProfileTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(GetMyBoothProfileTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitingBoothProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Nothing here sets another result, so the caller always gets RESULT_OK however this
        // screen is closed.
        setResult(Activity.RESULT_OK)

        adapter = ExhibitingBoothProfileAdapter(this, this, mItems, eventID, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is turned off at once, and progress is shown by
            // progressBar through the isSyncing observer.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }
        binding.tvRetry.setOnClickListener { viewModel.syncWithServer() }

        // The adapter holds mItems itself. If the view model emits that same instance, clearing it
        // first would leave addAll copying from an empty list and all rows would be lost, so the
        // copy runs only for a different list.
        viewModel.adapterItemsList.observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
            updateStateViews()
        }
        // A null value counts as not syncing.
        viewModel.isSyncing.observe(this) { syncing ->
            binding.progressBar.visibility = if (syncing == true) View.VISIBLE else View.GONE
            updateStateViews()
        }
        viewModel.errorMessages.observe(this) { err ->
            broadcastBackendFailure(err["errorMsg"] as String?, err["errorType"] as String?)
        }
        // Opens the returned URL on success, and an empty URL opens nothing (see openWebView). On
        // failure the error is reported.
        viewModel.getDescFormApiCallback.observe(this) { result ->
            if (result["succeed"] == true) {
                openWebView(ParsingUtil.safeGetStr(result, "url", ""))
            } else {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        // Success is silent here, and only failures are reported.
        viewModel.getAdditionalInfoFormApiCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }

        // Registered before viewModel.initialize(), so a result broadcast caused by that call has
        // a listener.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetMyBoothProfileTask.GET_MY_BOOTH_PROFILE_TASK_RESULT))
        viewModel.initialize()
        updateStateViews()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so the receiver is not left attached to the
        // manager after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * The center spinner wins over the empty screen. When it shows, showEmpty is false and the
     * list stays visible. With no spinner and an empty state, the network/retry view shows and the
     * list is hidden.
     */
    private fun updateStateViews() {
        binding.centeredProgressBar.visibility = if (viewModel.shouldShowCenterProgressBar()) View.VISIBLE else View.GONE
        val showEmpty = !viewModel.shouldShowCenterProgressBar() && viewModel.shouldShowEmptyScreen()
        binding.llNetworkInst.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.rvList.visibility = if (showEmpty) View.GONE else View.VISIBLE
    }

    private fun openWebView(url: String, showShare: Boolean = true, showOpenInBrowser: Boolean = true) {
        // An empty URL returns silently, so callers can pass unchecked values.
        if (url.isEmpty()) return
        startActivity(WebViewActivity.build(this, url, showShare, showOpenInBrowser))
    }

    //////////////////////// ExhibitingBoothProfileAdapter.InteractionHandler ////////////////////////
    override fun onCameraIconClicked() {
        isEditMyLogo = true
        pickPhoto.launch(PhotoPickerActivity.build(this, false))
    }

    override fun onUploadPhotoClicked() {
        isEditMyLogo = false
        pickPhoto.launch(PhotoPickerActivity.build(this, false))
    }

    /**
     * The default values are copied into a HashMap for the form's intent, and the form returns
     * through refreshOnResult so edits appear on return.
     */
    private fun openForm(formType: MyBoothProfileAddTextViewModel.FormType) {
        refreshOnResult.launch(MyBoothProfileAddTextActivity.build(this, eventID, formType, HashMap(viewModel.getDefaultValuesMap(formType))))
    }

    override fun onEditCompanyNameClicked() = openForm(MyBoothProfileAddTextViewModel.FormType.BoothName)

    override fun onBoothExampleBtnClicked(item: ExhibitingBoothProfileAdapterItem) {
        startActivity(BoothExampleActivity.build(this, eventID, item.mProficiency))
    }

    override fun onViewAsAttendeeBtnClicked(item: ExhibitingBoothProfileAdapterItem) {
        // With no booth id yet, the tap does nothing.
        if (viewModel.mMyBoothID.isEmpty()) return
        startActivity(ExhibitorDetailActivity.build(this, eventID, viewModel.mMyBoothID,
            ExhibitorDetailActivity.DisplayType.Single))
    }

    override fun onEditLiveStreamBtnClicked() {
        // A set showcase opens its own form; otherwise the exhibitor first chooses how to add one.
        val liveStream = viewModel.liveStream
        // Without a showcase, the chooser opens with the VirtualShowcase defaults and the Full
        // type.
        if (liveStream == null) {
            refreshOnResult.launch(ChooseAddLiveShowcaseMethodActivity.build(this, eventID,
                HashMap(viewModel.getDefaultValuesMap(MyBoothProfileAddTextViewModel.FormType.VirtualShowcase)), ChooseAddLiveShowcaseMethodActivity.Type.Full))
        } else {
            // Any type other than exactly "virtual" opens the physical showcase form.
            openForm(if (liveStream.type == "virtual") MyBoothProfileAddTextViewModel.FormType.VirtualShowcase
                else MyBoothProfileAddTextViewModel.FormType.PhysicalShowcase)
        }
    }

    override fun onLiveStreamClicked() {
        val liveStream = viewModel.liveStream ?: return
        // The embedded URL is preferred and the plain url is the fallback. If both are empty,
        // openWebView ignores the tap.
        openWebView(liveStream.embeddedURL.ifEmpty { liveStream.url })
    }

    override fun onSeeWhoIsGoingClicked(filteredRsvpList: List<Map<String, Any>>) {
        // An empty list shows a toast instead of an empty dialog.
        if (filteredRsvpList.isEmpty()) {
            ToastUtil.showShortToast(this, R.string.no_one_going_yet)
            return
        }
        PopupUtil.showPopupDialog(this, R.layout.popup_attendee_list) { dialog: Dialog, container: View ->
            container.findViewById<TextView>(R.id.title).text =
                getString(R.string.people_who_interacted).format(filteredRsvpList.size)
            container.findViewById<RecyclerView>(R.id.list).apply {
                layoutManager = LinearLayoutManager(this@ExhibitingBoothProfileActivity)
                // This activity is passed as both the context and the UIInteractionHandler, so
                // taps on attendees come back to onAttendeeClicked.
                adapter = PopupAttendeeListAdapter(filteredRsvpList, layoutInflater,
                    this@ExhibitingBoothProfileActivity, this@ExhibitingBoothProfileActivity, eventID)
            }
            container.findViewById<View>(R.id.close).setOnClickListener { dialog.dismiss() }
        }
    }

    override fun onAttendeeClicked(attendee: Map<String, Any?>) {
        // A missing or empty pid opens nothing.
        val pid = ParsingUtil.safeGetStr(attendee, "pid", "")
        if (pid.isNotEmpty()) startActivity(DetailActivity.build(this, eventID, pid))
    }

    /**
     * Opens the RecordedVideo form whatever value isEdit has.
     */
    override fun onEditRecordedVideoClicked(isEdit: Boolean) = openForm(MyBoothProfileAddTextViewModel.FormType.RecordedVideo)

    override fun onRecordedVideoClicked() {
        val video = viewModel.recordedVideo ?: return
        openWebView(video.embeddedUrl.ifEmpty { video.url })
    }

    override fun onEditPromotionalOfferClicked() {
        refreshOnResult.launch(ExhibitorPromotionalOfferDetailsActivity.build(this, eventID))
    }

    override fun onPromotionalImageClicked(url: String) {
        startActivity(PhotoUIActivity.buildForBasic(this, url, eventID))
    }

    override fun onBoothLocationClicked() {
        // Returns when there is no map or the map has an empty mapID.
        val map = viewModel.getMap() ?: return
        if (map.mapID.isEmpty()) return
        startActivity(FloorMapActivity.build(this, FloorMapListActivity.MapType.EVENT, map.mapID, map.id, eventID, false, true))
    }

    override fun onLikeComponentClicked() {
        // No likers list screen exists for an exhibitor booth.
    }

    override fun onCommentComponentClicked() {
        if (viewModel.mMyBoothID.isEmpty()) return
        refreshOnResult.launch(BoothChatThreadActivity.build(this, eventID, viewModel.mMyBoothID,
            BoothChatThreadFragment.BoothType.Exhibitor))
    }

    override fun onInquiryComponentClicked() {
        // The inquiry count is read from a new MessageDataSource for the booth id at the moment of
        // the tap.
        BoothInquiryUtil.openInquiriesListForBooth(this, BoothInquiryUtil.Type.Exhibitor,
            BoothInquiryUtil.getNumInquiries(BoothInquiryUtil.Type.Exhibitor, MessageDataSource(), viewModel.mMyBoothID),
            viewModel.mMyBoothID)
    }

    override fun onPhotoClicked(url: String, slideID: String) {
        startActivity(PhotoUIActivity.buildForBasic(this, url, eventID))
    }

    override fun onHandoutClicked(fileId: String, url: String, title: String) {
        // progressBar is shown for the fetch and hidden again in both callbacks.
        binding.progressBar.visibility = View.VISIBLE
        FileGetter.getEventFile(this, eventID, fileId, url, object : FileGetter.Callback {
            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                binding.progressBar.visibility = View.GONE
                // A null uri shows a toast, a doc file goes to FilesUtil's viewer, and anything
                // else opens in the document preview as a PDF.
                if (uri == null) {
                    ToastUtil.showShortToast(this@ExhibitingBoothProfileActivity, R.string.S3_failToOpenDocument)
                } else if (isDocFile) {
                    FilesUtil.viewDOCFileFromUri(this@ExhibitingBoothProfileActivity, uri)
                } else {
                    startActivity(DocumentPreviewActivity.build(this@ExhibitingBoothProfileActivity, uri, title,
                        Document.Type.PDF, eventID))
                }
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onArticleClicked(url: String) {
        openWebView(url)
    }

    override fun onPreviewCompanyDescClicked(item: ExhibitingBoothProfileAdapterItem) {
        // The answer comes back through the getDescFormApiCallback observer set up in onCreate.
        viewModel.getCompanyDescFormURL()
    }

    override fun onEditContactInfoClicked() = openForm(MyBoothProfileAddTextViewModel.FormType.ContactInfo)

    override fun onEditAdditionalInfoClicked() {
        // The answer comes back through getAdditionalInfoFormApiCallback, which reports only
        // failures.
        viewModel.sendPersonalFormEmailForAdditionalInfo()
    }

    override fun onTriviaSetUpButtonClicked() {
        // The trivia list returns through refreshOnResult, so the rows reload whatever the result.
        refreshOnResult.launch(ExhibitorTriviaListActivity.build(this, eventID))
    }
}
