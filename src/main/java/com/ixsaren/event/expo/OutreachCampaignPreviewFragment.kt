/*
 * Shows a read-only preview of an outreach campaign message and sends it when the user confirms.
 * build packs the campaign into the fragment's arguments. onCreateView unpacks them into a view
 * model, binds the views, and observes the view model's LiveData to fill in the labels, greeting,
 * images, recipient count and sender line. The reply, visit and interest buttons only open an
 * explanatory dialog. Send calls MyBooth or MySponsorTask depending on the campaign type, and the
 * outcome goes to the host through OutreachPreviewHandler.
 */
package com.ixsaren.event.expo

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ViewHolderOutreachCampaignMessage
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel.Type
import com.ixsaren.event.expo.view_models.OutreachCampaignPreviewViewModel
import com.ixsaren.event.expo.view_models.OutreachCampaignPreviewViewModelFactory
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.sponsor.network.MySponsorTask
import com.ixsaren.util.JSONUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * A screen to show a preview of the outreach campaign that an exhibitor or sponsor wants to send out.
 */
class OutreachCampaignPreviewFragment: Fragment() {

    /**
     * Argument keys written by build and read back by initData; both sides must use the same key
     * for each value.
     */
    companion object {

        // Constants
        private const val EVENT_ID = "event_id"
        private const val IMAGES = "images"
        private const val MESSAGE = "message"
        private const val TYPE = "type"
        private const val THREAD_ID = "thread_id"

        // Initialize instance of this screen
        fun build(eventID: String,
                  images: List<String>,
                  message: String,
                  type: Type,
                  threadID: String
        ): OutreachCampaignPreviewFragment {
            val fragment = OutreachCampaignPreviewFragment()
            val b = Bundle()
            b.putString(EVENT_ID, eventID)
            // The image list is stored as a single JSON string, and initData decodes it again with
            // JSONUtil.stringListFromJson.
            b.putString(IMAGES, JSONUtil.stringFromObject(images))
            b.putString(MESSAGE, message)
            // The enum is stored by its name so that initData can restore it with Type.valueOf.
            b.putString(TYPE, type.name)
            b.putString(THREAD_ID, threadID)
            fragment.arguments = b
            return fragment
        }
    }

    // Handlers to communicate with parent context
    interface OutreachPreviewHandler {
        fun onBackClicked()
        fun onCampaignSent()
    }
    /**
     * Set only when the host context implements OutreachPreviewHandler; otherwise it stays null,
     * and the back and sent events are not delivered.
     */
    private var handler: OutreachPreviewHandler? = null

    // UI Components of the view
    private var tvSendingTo: TextView? = null
    private var btnInterested: IxsarenButton? = null
    private var btnVisit: IxsarenButton? = null
    private var btnReply: IxsarenButton? = null
    private var btnBack: IxsarenButton? = null
    private var btnSend: IxsarenButton? = null
    private var msgHolder: ViewHolderOutreachCampaignMessage? = null
    private var progressBar: View? = null
    private var tvNote: TextView? = null
    private var svContent: ScrollView? = null
    private var cvButtons: CardView? = null

    // ViewModel
    private lateinit var viewModel: OutreachCampaignPreviewViewModel

    /**
     * Attach activity to the fragment as a handler of user interactions.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OutreachPreviewHandler) handler = context
    }

    // ------------------------ Android lifecycle methods override ------------------------

    /**
     * Initialize the screen
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initData must run before setupObservers and before any listener fires, because viewModel
        // is lateinit and is assigned only there.
        val v = inflater.inflate(R.layout.fragment_outreach_campaign_preview, container, false) ?: return null
        initData()
        initUI(v)
        setupObservers()
        return v
    }

    /**
     * Initialize VM
     */
    private fun initData() {
        val args = arguments ?: return
        // Missing string arguments become empty strings instead of null.
        val eventID = args.getString(EVENT_ID).orEmpty()
        val message = args.getString(MESSAGE).orEmpty()
        val images = JSONUtil.stringListFromJson(args.getString(IMAGES).orEmpty())
        // A missing type falls back to Exhibitor; a name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        val type = Type.valueOf(args.getString(TYPE) ?: Type.Exhibitor.name)
        val threadID = args.getString(THREAD_ID).orEmpty()
        // The provider is scoped to this fragment, so the factory builds the view model only on
        // first creation and later calls return the same instance. Because buttonLabel is empty
        // and promotion is null, an exhibitor send later passes shouldIncludePromotion = false and
        // no highlighted session id.
        viewModel = ViewModelProvider(this, OutreachCampaignPreviewViewModelFactory(
            eventId = eventID,
            type = type,
            images = images,
            message = message,
            buttonLabel = "",
            sponsoredSession = null,
            promotion = null,
            threadId = threadID
        )).get(OutreachCampaignPreviewViewModel::class.java)
        // Runs on every onCreateView, including when the view is recreated for an existing view
        // model.
        viewModel.initialize()
    }

    /**
     * Initialize UI elements
     */
    private fun initUI(v: View) {
        tvSendingTo = v.findViewById(R.id.tv_sending_to)
        btnInterested = v.findViewById(R.id.btn_interested)
        btnVisit = v.findViewById(R.id.btn_visit)
        btnReply = v.findViewById(R.id.btn_reply)
        btnBack = v.findViewById(R.id.btn_back)
        btnSend = v.findViewById(R.id.btn_send)
        msgHolder = ViewHolderOutreachCampaignMessage(v)
        progressBar = v.findViewById(R.id.progress_bar)
        tvNote = v.findViewById(R.id.tv_note)
        svContent = v.findViewById(R.id.sv_content)
        cvButtons = v.findViewById(R.id.cv_buttons)
        // Keeps the current typeface family and only switches it to italic.
        tvNote?.setTypeface(tvNote?.typeface, Typeface.ITALIC)
        // Posted so the card has been measured by the time it runs. The scroll view's bottom
        // padding is set to the card's height, so a 180px button dock gives 180px of bottom
        // padding and the last content can scroll out from under it.
        cvButtons?.post { // Setup padding for the button (make sure users can scroll and see all contents)
            val dockHeight = cvButtons?.height ?: return@post
            svContent?.setPadding(svContent?.paddingLeft ?: return@post,
                svContent?.paddingTop ?: 0, svContent?.paddingRight ?: return@post, dockHeight)
        }
        // The HTML section of the shared message holder stays hidden in this preview.
        msgHolder?.llViewHtml?.visibility = View.GONE
        addListeners()
    }

    /**
     * Setup observers of the view model
     */
    private fun setupObservers() {
        // The type selects the button labels and icon; any other Type value leaves the layout's
        // defaults in place.
        viewModel.typeLive.observe(viewLifecycleOwner) {
            when (it) {
                Type.Exhibitor -> {
                    btnVisit?.setLabel(getString(R.string.exhibitorOutreach_preview_visitBooth))
                    btnInterested?.setLabel(getString(R.string.exhibitorOutreach_preview_imInterested))
                    btnInterested?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_ixsaren_address_book_filled, null))
                }
                Type.Sponsor -> {
                    btnVisit?.setLabel(getString(R.string.exhibitorOutreach_preview_visitProfile))
                    btnInterested?.setLabel(getString(R.string.generic_like))
                    btnInterested?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_ixsaren_heart, null))
                }
                else -> {}
            }
        }
        viewModel.imagesLive.observe(viewLifecycleOwner) {
            context ?: return@observe
            // msgHolder receives the image URLs together with the thread id.
            msgHolder?.handleImageUI(context ?: return@observe, it, viewModel.threadID)
        }
        viewModel.messageLive.observe(viewLifecycleOwner) {
            // The first-name placeholder is shown literally. For example, a message of "See you"
            // displays as "Hi {{First_Name}}," followed by a blank line and "See you".
            msgHolder?.tvMessage?.text = "Hi {{First_Name}},\n\n$it"
        }
        viewModel.sendingToCount.observe(viewLifecycleOwner) {
            // The count is formatted into the string resource's placeholder.
            tvSendingTo?.text = getString(R.string.outreachCampaign_sendToAttendees, it)
        }
        viewModel.myName.observe(viewLifecycleOwner) {
            msgHolder?.tvTimeAndFrom?.text = it
        }
    }

    /**
     * Setup onCLick listeners for elements
     */
    private fun addListeners() {
        // Buttons
        btnReply?.setOnClickListener { // Reply/Request demo
            // None of these preview buttons performs a real action; each one only shows an
            // information dialog with a title and a text.
            val title = getString(R.string.generic_reply)
            val msg = getString(R.string.exhibitorOutreach_preview_dialogRequestDemoText)
            showInteractionDialog(title, msg)
        }
        btnVisit?.setOnClickListener { // Visit booth/sponsor profile
            // Only Exhibitor and Sponsor get a dialog; any other type does nothing on tap.
            when (viewModel.type) {
                Type.Exhibitor -> {
                    val title = getString(R.string.generic_visitBooth)
                    val msg = getString(R.string.exhibitorOutreach_preview_dialogVisitBoothText)
                    showInteractionDialog(title, msg)
                }
                Type.Sponsor -> {
                    val title = getString(R.string.exhibitorOutreach_preview_visitProfile)
                    val msg = getString(R.string.outreachCampaign_preview_dialogVisitProfile)
                    showInteractionDialog(title, msg)
                }
            }
        }
        btnInterested?.setOnClickListener { // Interested/like
            when (viewModel.type) {
                Type.Exhibitor -> {
                    val title = getString(R.string.exhibitorOutreach_preview_imInterested)
                    val msg = getString(R.string.exhibitorOutreach_preview_dialogImInterestedText)
                    showInteractionDialog(title, msg)
                }
                Type.Sponsor -> {
                    val title = getString(R.string.generic_like)
                    val msg = getString(R.string.outreachCampaign_preview_dialogLike)
                    showInteractionDialog(title, msg)
                }
            }
        }
        btnBack?.setOnClickListener {
            handler?.onBackClicked()
        }
        // The three thumbnails map to fixed image positions 0, 1 and 2.
        msgHolder?.iv1?.setOnClickListener {
            openFullScreenImage(0)
        }
        msgHolder?.iv2?.setOnClickListener {
            openFullScreenImage(1)
        }
        msgHolder?.iv3?.setOnClickListener {
            openFullScreenImage(2)
        }
        btnSend?.setOnClickListener {
            // The button's updating state and the progress bar stay on until a callback arrives.
            // Both the success path and the failure path turn them off.
            btnSend?.setIsUpdating(true)
            progressBar?.visibility = View.VISIBLE
            when (viewModel.type) {
                Type.Exhibitor -> {
                    // The message is trimmed before sending. The promotion flag is derived only
                    // from whether the view model holds a promotion.
                    MyBooth.sendExhibitorOutreachCampaign(
                        eventID = viewModel.eventID,
                        message = viewModel.message.trim(),
                        images = viewModel.images,
                        shouldIncludePromotion = viewModel.promotion != null,
                        highlightSponsoredSessionId = viewModel.sponsoredSession?.id,
                        buttonLabel = viewModel.buttonLabel,
                        callback = object:MyBooth.Callback {
                            override fun onSuccess(response: Map<String, Any>) {
                                doSendSuccessActions()
                            }
                            override fun onFailure(errorMsg: String?, errorType: String?) {
                                doSendFailureActions(errorMsg, errorType)
                            }
                        }
                    )
                }
                Type.Sponsor -> {
                    // The sponsor path sends only the event id, the trimmed message and the
                    // images; the button label, promotion and session settings are not used here.
                    MySponsorTask.sendSponsorOutreachCampaign(
                        eventID = viewModel.eventID,
                        message = viewModel.message.trim(),
                        images = viewModel.images,
                        callback = object:MySponsorTask.Callback {
                            override fun onSuccess(response: Map<String, Any>) {
                                doSendSuccessActions()
                            }
                            override fun onFailure(errorMsg: String?, errorType: String?) {
                                doSendFailureActions(errorMsg, errorType)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * When backend send success
     */
    private fun doSendSuccessActions() {
        // The host is told the campaign was sent only on success, and only if a handler was
        // attached.
        btnSend?.setIsUpdating(false)
        progressBar?.visibility = View.GONE
        handler?.onCampaignSent()
    }

    /**
     * When backend send failure
     */
    private fun doSendFailureActions(errorMsg: String?, errorType: String?) {
        btnSend?.setIsUpdating(false)
        progressBar?.visibility = View.GONE
        // On failure the error goes to BoostActivity.broadcastBackendFailure and the screen stays
        // open, so the user can try again.
        BoostActivity.broadcastBackendFailure(errorMsg, errorType)
    }

    /**
     * Open full screen image of a given index
     */
    private fun openFullScreenImage(pos: Int) {
        val context = context ?: return
        // Guards against tapping a thumbnail that has no image. With two images, pos 2 is greater
        // than 1, so nothing opens.
        if (pos > viewModel.images.size-1) return
        val url = viewModel.images[pos]
        startActivity(PhotoUIActivity.buildForOutreachCampaign(context, url, viewModel.threadID))
    }

    /**
     * Related to UI interactions
     */
    @SuppressLint("InflateParams")
    private fun showInteractionDialog(title: String, message: String) {
        // context is null while the fragment is detached, and in that case no dialog is shown.
        val context = context ?: return
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val factory: LayoutInflater = this.layoutInflater
        // The view is inflated with a null root because the AlertDialog provides the parent; this
        // is the reason for the InflateParams suppression.
        val alertDialogView: View = factory.inflate(R.layout.dialog_outreach_campaign_preview, null)
        builder.setView(alertDialogView)
        builder.setCancelable(true)
        val tvTitle: TextView = alertDialogView.findViewById(R.id.tv_title)
        val tvMessage: TextView = alertDialogView.findViewById(R.id.tv_text)
        val tvClose: TextView = alertDialogView.findViewById(R.id.tv_close)
        tvTitle.text = title
        tvMessage.text = message
        val dialog: AlertDialog = builder.create()
        // The close view dismisses the dialog created just above. Because the dialog is
        // cancelable, back or an outside tap also closes it.
        tvClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
