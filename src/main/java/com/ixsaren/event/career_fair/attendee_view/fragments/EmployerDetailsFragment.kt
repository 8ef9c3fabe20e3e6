/*
 * Shows one employer's details page. It collects the employer and its interactions from the local
 * database flow and rebuilds a flat list of adapter rows each time that record changes. If the
 * database has no record, it asks the backend once; pull-to-refresh asks again. The adapter
 * reports taps back through InteractionHandler. Each tap either starts an activity or sends a
 * backend request that shows the shared progress bar. The IDs come from the arguments set by
 * build, and initData must run before initUI because the adapter is built with eventID and the
 * current ebbInters.
 */
package com.ixsaren.event.career_fair.attendee_view.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.activity.ShowSingleTextViewActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.activities.VirtualAccessActivity
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.activities.JobApplicationActivity
import com.ixsaren.event.career_fair.attendee_view.activities.JobDetailsActivity
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerDetailsAdapter
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerDetailsAdapterItem
import com.ixsaren.event.career_fair.attendee_view.view_models.JobApplicationViewModel
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.career_fair.models.EmployerJob
import com.ixsaren.event.career_fair.models.EmployerLiveStream
import com.ixsaren.event.career_fair.models.EmployerPromotion
import com.ixsaren.event.career_fair.models.EmployerWithInteractions
import com.ixsaren.event.career_fair.models.FairSettings
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.expo.BoothChatThreadActivity
import com.ixsaren.event.expo.BoothChatThreadFragment
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.ui.SCLinearLayoutManager
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.LinksUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class EmployerDetailsFragment : Fragment(), EmployerDetailsAdapter.InteractionHandler,
    SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    // Data
    private var eventID = ""
    /**
     * Taken from the arguments. It keys the database query and every employer request in this
     * screen.
     */
    private var employerID = ""
    /**
     * The record from the latest flow emission; until the first emission it is a default instance.
     * fetchEmployerFromServer checks its employer id to decide whether a backend failure should be
     * reported.
     */
    private var employerWithInteractions = EmployerWithInteractions()
    /**
     * RSVP interactions for the first livestream's bulletin message. getRsvpInfo replaces this
     * object and onRsvpClicked changes it in place. Because the adapter holds its own reference,
     * every replacement must be handed to the adapter again.
     */
    private var ebbInters = TopicMessageInteractions()
    /**
     * Compared case-insensitively with each staff member's pid to mark the user's own staff row.
     */
    private var myPid = ""
    private var fairSettings = FairSettings()
    /**
     * Set on the first backend fetch so that later null emissions from the flow don't trigger
     * repeated requests; only a forced fetch bypasses it.
     */
    private var haveTriedToFetchFromBackend = false

    // UI
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: EmployerDetailsAdapter? = null
    /**
     * The loading indicator shared by all requests. onLikeClicked also reads its visibility as a
     * busy flag.
     */
    private var progressBar: View? = null

    // Items
    private var items: MutableList<EmployerDetailsAdapterItem> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_employer_details_page, container, false) ?: return null
        // Must come before initUI, since the adapter constructor reads eventID and ebbInters at
        // that moment.
        initData()
        initUI(view)
        return view
    }

    private fun initData() {
        // Without arguments the IDs stay at their defaults and no database collection is started.
        val bundle = arguments ?: return
        eventID = bundle.getString(BUNDLE_KEY_EVENT_ID, "")
        employerID = bundle.getString(BUNDLE_KEY_EMPLOYER_ID, "")
        myPid = AttendeeDAO.getInstance().getMyPid(eventID)
        fairSettings = EventUtil.getFairSettings(eventID)
        // Collection is tied to the view lifecycle. repeatOnLifecycle starts collecting each time
        // the view reaches STARTED and cancels it when the view stops, so no rows are built for a
        // stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = EmployerDatabase.getInstance().employerDAO().getEmployerWithInteractions(employerID, eventID)
                // distinctUntilChanged drops emissions equal to the previous one, so rows are
                // rebuilt only when the record actually changes.
                flow.distinctUntilChanged().collect {
                    if (it == null) {
                        // A null emission means the employer isn't stored locally. The fetch is
                        // unforced, so only the first null emission reaches the backend.
                        fetchEmployerFromServer(false)
                    } else {
                        employerWithInteractions = it
                        // This may replace ebbInters, so the adapter's reference is refreshed
                        // right after and before the rows are rebuilt.
                        getRsvpInfo()
                        adapter?.ebbInters = ebbInters
                        buildAdapterItems()
                    }
                }
            }
        }
    }

    /**
     * The lint suppression covers the touch listener below, which handles touches without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(v: View) {
        val context = context ?: return
        val activity = activity ?: return

        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout)
        recyclerView = v.findViewById(R.id.lv_items)
        progressBar = v.findViewById(R.id.progress_bar)

        // Init recyclerview
        val layoutManager = SCLinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        // Any touch on the list hides the keyboard. Returning false leaves the touch unconsumed,
        // so scrolling and row taps still work.
        recyclerView?.setOnTouchListener { _: View?, _: MotionEvent? ->
            KeyboardUtil.hideKeyboard(activity)
            false
        }
        adapter = EmployerDetailsAdapter(context, items, this, ebbInters, eventID)
        recyclerView?.adapter = adapter

        // Init pull-to-refresh via swipeRefreshLayout
        swipeRefreshLayout?.isEnabled = true
        swipeRefreshLayout?.setOnRefreshListener {
            // A refresh forces a fetch even after the first attempt. The swipe spinner is stopped
            // at once, and the progress bar shows the request instead.
            fetchEmployerFromServer(true)
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Rebuilds every row from employerWithInteractions in a fixed order: header, interactions,
     * optional presentations, job heading, jobs, general listing, optional promo, photos and
     * handouts, staff heading and staff, optional description, and contact info. For example, an
     * employer with two jobs, one staff member and nothing optional gives nine rows.
     */
    fun buildAdapterItems() {

        items.clear()

        // Header
        items.add(EmployerDetailsAdapterItem(EmployerDetailsAdapterItem.Type.Header,
            employerWithInteractions, fairSettings))

        // Interactions: Like/comment/etc
        items.add(EmployerDetailsAdapterItem(EmployerDetailsAdapterItem.Type.Interaction,
            employerWithInteractions))

        // Presentations
        if (employerWithInteractions.employer.shouldShowPresentationSectionInDetailsView()) {
            // Passes whether the event should use local time for the presentation row.
            items.add(EmployerDetailsAdapterItem(employerWithInteractions,
                EventUtil.shouldUseLocalTime(eventID)))
        }

        // Job listings
        val sectionTitle: String = if (fairSettings.isCareerFair) {
            getString(R.string.careerFair_employerDetails_jobListingsTitle)
        } else {
            getString(R.string.fair_employerDetails_jobListingsTitle)
        }
        // A title-only row is the section heading; the handouts and booth staff sections use the
        // same form.
        items.add(EmployerDetailsAdapterItem(sectionTitle))
        for (job in employerWithInteractions.employer.jobs) {
            items.add(EmployerDetailsAdapterItem(employerWithInteractions, job, fairSettings))
        }

        // General Job listing item
        val generalTitle = if (fairSettings.isCareerFair) {
            getString(R.string.careerFair_jobListing_generalTitle,
                employerWithInteractions.employer.title)
        } else {
            getString(R.string.fair_listing_generalTitle,
                employerWithInteractions.employer.title)
        }
        // The general listing row is appended after the specific jobs whatever their count,
        // including zero jobs.
        items.add(EmployerDetailsAdapterItem(
            employerWithInteractions, EmployerJob.createGeneralJobListing(generalTitle), fairSettings))

        // Promotions
        if (employerWithInteractions.employer.hasPromotion()) {
            items.add(EmployerDetailsAdapterItem(EmployerDetailsAdapterItem.Type.Promo, employerWithInteractions))
        }

        // Photos
        if (employerWithInteractions.employer.hasPhotos()) {
            items.add(EmployerDetailsAdapterItem(EmployerDetailsAdapterItem.Type.Photos, employerWithInteractions))
        }

        // Handouts
        if (employerWithInteractions.employer.documents.isNotEmpty()) {
            // The handouts heading appears only when there is at least one document, unlike the
            // staff heading below.
            items.add(EmployerDetailsAdapterItem(getString(R.string.generic_handouts)))
            for (document in employerWithInteractions.employer.documents) {
                items.add(EmployerDetailsAdapterItem(document))
            }
        }

        // Booth staff
        items.add(EmployerDetailsAdapterItem(getString(R.string.home_boothStaff_title)))
        // The staff heading is always added, even when the staff list is empty.
        for (boothStaff in employerWithInteractions.employer.staff) {
            val isMySelf = boothStaff.pid.equals(myPid, ignoreCase = true)
            val hasSaidHi = boothStaff.haveSaidHi()
            items.add(EmployerDetailsAdapterItem(boothStaff, isMySelf, hasSaidHi))
        }

        // About/Description
        if (employerWithInteractions.employer.desc.isNotEmpty()) {
            items.add(EmployerDetailsAdapterItem(
                EmployerDetailsAdapterItem.Type.Description, employerWithInteractions, fairSettings))
        }

        // Contact Info
        items.add(EmployerDetailsAdapterItem(
            EmployerDetailsAdapterItem.Type.ContactInfo, employerWithInteractions))

        // The whole list is replaced, so a full data-set change is signalled rather than per-row
        // updates.
        adapter?.notifyDataSetChanged()
    }

    fun fetchEmployerFromServer(byForce: Boolean) {

        // Don't fetch if we've already tried. onRefresh will force fetch
        if (haveTriedToFetchFromBackend && !byForce) {
            return
        }
        haveTriedToFetchFromBackend = true

        // Show loading indicator
        progressBar?.visibility = View.VISIBLE

        // Fetch from backend
        EmployerTask.getEmployerDetails(eventID, employerID, object : EmployerTask.Callback {
            // Success only hides the indicator and does not touch the held record. The page
            // changes only when the collected database flow emits.
            override fun onSuccess(response: Map<String, Any>) {
                progressBar?.visibility = View.GONE
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                progressBar?.visibility = View.GONE

                // If employer isn't in the database, show error
                if (employerWithInteractions.employer.id.isEmpty()) {
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            }
        })
    }

    /**
     * Only the first livestream is used for RSVP data. Without a livestream, ebbInters keeps its
     * current value.
     */
    fun getRsvpInfo() {

        // If no livestream, return
        if (!employerWithInteractions.employer.hasLivestream()) {
            return
        }

        // Try to fetch RSVP data from local database
        val ls = employerWithInteractions.employer.liveStreams[0]
        // Reads from the local interactions DAO only; no request is made here.
        ebbInters = TopicMessageInteractionsDAO.getInstance().get(ls.ebbMsgId)
    }

    /**
     * By default the WebView offers sharing and opening in a browser; callers pass false to hide
     * either.
     */
    private fun openWebView(url: String, showShare: Boolean = true, showOpenInBrowser: Boolean = true) {
        val context = context ?: return
        val intent = WebViewActivity.build(context, url, showShare, showOpenInBrowser)
        startActivity(intent)
    }

    override fun onGetLinkClicked(item: EmployerDetailsAdapterItem) {
        val context = context ?: return

        // Show loading indicator
        progressBar?.visibility = View.VISIBLE

        // Request the edit link from backend
        EmployerTask.getEditCompanyLink(eventID,
            employerWithInteractions.employer.id, object : EmployerTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {

                    progressBar?.visibility = View.GONE
                    // The indicator is hidden first. If the fragment has since been detached, the
                    // method returns before getString and layoutInflater are used.
                    if (!isAdded) return

                    // Show popup notification
                    val email = ParsingUtil.safeGetStr(response, "masked_email", "")
                    val message = if (fairSettings.isCareerFair) {
                        getString(R.string.careerFair_editCompany_linkSent, email)
                    } else {
                        getString(R.string.fair_editCompany_linkSent, email)
                    }
                    PopupUtil.showSingleButtonDialog(context, layoutInflater,
                        message, "", getString(R.string.generic_close),
                        object : PopupUtil.SingleButtonDialogCallback {
                            // Both callbacks do nothing, so the dialog only informs and closes.
                            override fun onBackgroundClicked() {}
                            override fun onButtonClicked() {}
                        })
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {

                    progressBar?.visibility = View.GONE

                    // Show error
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    override fun onLikeClicked(item: EmployerDetailsAdapterItem) {
        // A visible progress bar means some request is in flight, including non-like requests. In
        // that case the tap is ignored, which also stops double likes.
        if (progressBar?.visibility == View.VISIBLE) {
            return
        }

        // Show loading indicator
        progressBar?.visibility = View.VISIBLE

        // Send like to backend
        EmployerTask.likeEmployer(eventID, employerWithInteractions,
            object : EmployerTask.Callback {
                // The held record is not updated here; any new like state appears only when the
                // database flow emits.
                override fun onSuccess(response: Map<String, Any>) {
                    progressBar?.visibility = View.GONE
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    progressBar?.visibility = View.GONE

                    // Show error
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    override fun onCommentsClicked(item: EmployerDetailsAdapterItem) {
        val context = context ?: return
        startActivity(
            BoothChatThreadActivity.build(context,
                eventID, employerID, BoothChatThreadFragment.BoothType.Employer))
    }

    override fun onJobListingClicked(item: EmployerDetailsAdapterItem) {
        val context = context ?: return
        val job = item.jobListing
        val employer = item.employerWithInteractions.employer
        // An empty job id selects a general application through JobApplicationActivity. Any other
        // id opens that job's details screen.
        if (job.id.isEmpty()) {
            val intent = JobApplicationActivity.build(context,
                employer.eventID, employer.id, "", JobApplicationViewModel.Type.General)
            startActivity(intent)
        } else {
            val intent = JobDetailsActivity.build(context,
                employer.eventID, employer.id, job.id)
            startActivity(intent)
        }

    }

    override fun onDocumentClicked(item: EmployerDetailsAdapterItem) {
        val context = context ?: return

        // The document is a map, and its file_id, url and title each default to an empty string
        // when missing.
        val file_id = ParsingUtil.safeGetStr(item.document, "file_id", "")
        val url = ParsingUtil.safeGetStr(item.document, "url", "")
        val docTitle = ParsingUtil.safeGetStr(item.document, "title", "")

        // Show loading indicator
        progressBar?.visibility = View.VISIBLE

        // Download and open the document
        FileGetter.getEventFile(context, eventID, file_id, url,
            object : FileGetter.Callback {
                override fun onSuccess(uri: Uri?, isDocFile: Boolean) {

                    progressBar?.visibility = View.GONE

                    // A successful download can still return no uri; the user then gets a toast
                    // and nothing opens.
                    if (uri == null) {
                        ToastUtil.showShortToast(context, R.string.S3_failToOpenDocument)
                        return
                    }

                    // Word files go to the system viewer through FilesUtil. Everything else is
                    // opened as a PDF in the preview screen, and only while the fragment is still
                    // added.
                    if (isDocFile) {
                        // Open Word doc
                        FilesUtil.viewDOCFileFromUri(context, uri)
                    } else {
                        // Open PDF doc using our document preview screen
                        if (isAdded) startActivity(DocumentPreviewActivity.build(
                            context, uri, docTitle, Document.Type.PDF, eventID))
                    }
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {

                    progressBar?.visibility = View.GONE

                    // Show error
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    override fun onSeeMoreClicked(item: EmployerDetailsAdapterItem) {
        val context = context ?: return
        val title = getString(R.string.home_exhibitorBooth_companyInfo_title)
        startActivity(ShowSingleTextViewActivity.build(context,
            title, item.employerWithInteractions.employer.desc))
    }

    override fun onLiveStreamClicked(livestream: EmployerLiveStream) {
        val ctx = context ?: return

        val service = livestream.service
        val embeddedUrl: CharSequence = livestream.embeddedURL
        val url: String = livestream.url

        // If Zoom, show the Zoom booth popup first
        if ("zoom" == service) {
            PopupUtil.showZoomBoothPopup(ctx, layoutInflater, object : PopupUtil.TwoVerticalButtonDialogCallback {
                override fun onTopButtonClicked() {
                    // The meeting URL opens without share or open-in-browser options; the other
                    // popup buttons do nothing.
                    openWebView(url, showShare = false, showOpenInBrowser = false)
                }
                override fun onBottomButtonClicked() {}
                override fun onBackgroundClicked() {}
            })
            return
        }

        // If URL is an embed-able link, open activity that embeds this link
        if (embeddedUrl.isNotEmpty()) {
            // embeddedURL only decides this branch. The activity is given videoUrlOrID and the
            // service parsed from its name.
            val intent: Intent = VirtualAccessActivity.buildFromEmployer(ctx, eventID,
                livestream.videoUrlOrID, employerID, EmbeddedVideoHelpers.VideoService.fromString(service))
            startActivity(intent)
            return
        }

        // If link can't be embedded, just open link in our embedded WebView
        openWebView(url)
    }

    override fun onRsvpClicked(ebbMsgID: String) {
        // Looks up the "going" interaction, passing a new NamedInteraction as the fallback to
        // safeGet. If the user is already marked as going, nothing is sent, so repeat taps send no
        // duplicate requests.
        val interaction = ParsingUtil.safeGet(ebbInters.namedInteractions["going"], NamedInteraction())
        if (interaction.myselfStatus) return

        // Send request
        RetrofitService.getInterface().doThreadInteraction(
            eventID, ebbMsgID, "going", RetrofitService.composeRequestParams()).enqueue(
                object : IxsarenApiResponseHandler(null) {
                    override fun onSuccess(response: Map<String, Any>) {
                        // The reply nests interactions per message id under messages_interactions.
                        // The entry for this message is deserialized into the shared ebbInters and
                        // saved. The rows are rebuilt even when the key is absent, as long as the
                        // fragment is still added.
                        if (response.containsKey("messages_interactions")) {
                            val inters = ParsingUtil.safeGetMap(response, "messages_interactions", HashMap<String, Any>())
                            ebbInters.deserializeRequest(ebbMsgID, ParsingUtil.safeGetMap(inters, ebbMsgID, HashMap<String, Any>()))
                            ebbInters.save()
                        }
                        if (isAdded) buildAdapterItems()
                    }

                    override fun onFailure() {
                        // The error message and type come from the response handler itself, not
                        // from callback parameters.
                        BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType())
                    }
                })
    }

    // Open recorded video link in WebView
    override fun onRecordedVideoClicked(recordedVideo: String) {
        openWebView(recordedVideo)
    }

    override fun onPhotoClicked(url: String) {
        val activity = activity ?: return
        startActivity(PhotoUIActivity.buildForBasic(activity, url, eventID))
        // Called right after startActivity so that the zoom-in animation applies to that
        // transition.
        activity.overridePendingTransition(R.anim.zoom_enter, 0)
    }

    override fun onWebsiteClicked(url: String) {
        val context = context ?: return
        // Equivalent to openWebView with both the share and open-in-browser options off.
        val intent = WebViewActivity.build(context, url, false, false)
        startActivity(intent)
    }

    override fun onAddressClicked(address: String) {
        LinksUtil.openLocationInGoogleMaps(context, address)
    }

    override fun onEnterPromoClicked(item: EmployerDetailsAdapterItem) {
        val activity = activity ?: return
        val employer = item.employerWithInteractions.employer
        val promotion = employer.promotion
        // Without a promotion no dialog is shown.
        if (promotion.type == EmployerPromotion.Type.DoesntExist) {
            return
        }

        // Build popup
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_career_fair_enter_promo)

        // Init UI
        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        val tvSubTitle: TextView = dialog.findViewById(R.id.tv_sub_title)
        val tvNote: TextView = dialog.findViewById(R.id.tv_note)
        val tvFirstName: AutoCompleteTextView = dialog.findViewById(R.id.actv_first_name)
        val tvLastName: AutoCompleteTextView = dialog.findViewById(R.id.actv_last_name)
        val tvEmail: AutoCompleteTextView = dialog.findViewById(R.id.actv_email)
        val btnEnter: IxsarenButton = dialog.findViewById(R.id.btn_enter)
        val btnCancel: IxsarenButton = dialog.findViewById(R.id.btn_cancel)

        // Update text
        if (promotion.type == EmployerPromotion.Type.Raffle) {
            tvTitle.text = getString(R.string.ebb_promotion_claimOffer_title_raffle)

            tvSubTitle.text = if (fairSettings.isCareerFair) {
                getString(R.string.careerFair_enterRaffleDialog_subTitle)
            } else {
                getString(R.string.fair_enterRaffleDialog_subTitle)
            }
        } else if (promotion.type == EmployerPromotion.Type.Swag) {
            tvTitle.text = getString(R.string.careerFair_claimSwag)

            tvSubTitle.text = if (fairSettings.isCareerFair) {
                getString(R.string.careerFair_claimSwagDialog_subTitle)
            } else {
                getString(R.string.fair_claimSwagDialog_subTitle)
            }
        }
        tvNote.text = if (fairSettings.isCareerFair) {
            getString(R.string.careerFair_enterPromoDialog_note)
        } else {
            getString(R.string.fair_enterPromoDialog_note)
        }

        // Prefill the info, if available
        tvFirstName.setText(EventUtil.getUserFirstNameFromProfileDetail())
        tvLastName.setText(EventUtil.getUserLastNameFromProfileDetail())
        tvEmail.setText(EventUtil.getEmail())

        // Setup button: enter promo
        btnEnter.setOnClickListener { // validate
            // Fields are trimmed and checked in order: first name, last name, email. The first
            // empty one shows a toast and stops the submit; the trimmed values are the ones sent.
            val firstName = tvFirstName.text.toString().trim()
            if (firstName.isEmpty()) {
                ToastUtil.showShortToast(activity, getString(R.string.msg_note_first_name_is_empty))
                return@setOnClickListener
            }
            val lastName = tvLastName.text.toString().trim()
            if (lastName.isEmpty()) {
                ToastUtil.showShortToast(activity, getString(R.string.msg_note_last_name_is_empty))
                return@setOnClickListener
            }
            val email = tvEmail.text.toString().trim()
            if (email.isEmpty()) {
                ToastUtil.showShortToast(activity, getString(R.string.msg_note_email_is_empty))
                return@setOnClickListener
            }

            // Show loading progress bar
            btnEnter.setIsUpdating(true)

            // Send request
            EmployerTask.enterPromo(employer.eventID, employer.id, firstName, lastName, email, object : EmployerTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {

                    // Update info in database
                    employer.promotion.entered = true
                    CoroutineScope(Dispatchers.IO).launch {
                        val db = EmployerDatabase.getInstance()
                        db.employerDAO().insertOrReplace(employer)
                    }

                    dialog.dismiss()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {

                    // Show error
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                    btnEnter.setIsUpdating(false)
                }
            })
        }

        // Setup button: close
        btnCancel.setOnClickListener { dialog.dismiss() }

        // Show the dialog
        dialog.show()
    }

    override fun onStaffMemberClicked(pid: String) {
        val ctx = context ?: return

        // Rows without a pid open nothing.
        if (pid.isEmpty()) {
            return
        }

        val intent = Intent(ctx, DetailActivity::class.java).apply {
            // Only the id and event id are set, and the detail screen receives the serialized
            // attendee under its extra key.
            val attendee = Attendee().apply { setID(pid); setEventID(this@EmployerDetailsFragment.eventID) }
            putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
        }
        startActivity(intent)
    }

    override fun onSayHiBtnClicked(pid: String) {
        // The staff member must exist in the local attendee DAO; otherwise the tap does nothing.
        val attendee = AttendeeDAO.getInstance().get(pid) ?: return

        // The tag check stops a second sheet from stacking on a quick double tap.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (childFragmentManager.findFragmentByTag("SendMessageWithTemplateBottomSheet") == null) {
            val bottomSheet = SendMessageWithTemplateBottomSheet.buildForSayHi(
                eventID, attendee, false
            )
            childFragmentManager.beginTransaction().add(
                bottomSheet, "SendMessageWithTemplateBottomSheet"
            ).commitAllowingStateLoss()
        }
    }

    override fun onMessageSent(
        response: Map<String, Any>,
        nearLimitBottomSheet: IxsarenBottomSheet?,
        recipientID: String
    ) {
        // All we want here is to rebuild adapter items (and show new "said hi" status)
        buildAdapterItems()
    }

    companion object {
        private const val BUNDLE_KEY_EVENT_ID = "event_id"
        private const val BUNDLE_KEY_EMPLOYER_ID = "employer_id"
        /**
         * Use this instead of the constructor so that initData finds both IDs in the arguments.
         */
        fun build(eventID: String, employerID: String): EmployerDetailsFragment {
            val fragment = EmployerDetailsFragment()
            val bundle = Bundle().apply {
                putString(BUNDLE_KEY_EVENT_ID, eventID)
                putString(BUNDLE_KEY_EMPLOYER_ID, employerID)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
