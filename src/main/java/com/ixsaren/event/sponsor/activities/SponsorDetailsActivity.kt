/*
 * Shows sponsor details as swipeable pages, each a RecyclerView list filled from the local sponsor
 * database. loadSponsors collects a database flow and passes each emission to showSponsors.
 * showSponsors replaces mSponsors, recreates the pager pages and, on the first non-empty list,
 * jumps to the requested sponsor. Selecting a page runs onSponsorSelected, which updates the
 * arrows, swaps the embedded-video fragment and reports a view to the server. Item taps arrive
 * through the adapter's InteractionHandler callbacks, which start server requests or open other
 * screens, using mPages and mCurIndex to find the visible page.
 */
package com.ixsaren.event.sponsor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.ShowSingleTextViewActivity
import com.ixsaren.agenda.activities.SessionDetailActivity
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.bulletin_board.activities.VirtualAccessActivity
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivitySponsorDetailBinding
import com.ixsaren.event.databinding.FragmentSponsorDetailsPageBinding
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.expo.BoothChatThreadActivity
import com.ixsaren.event.expo.BoothChatThreadFragment
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.sponsor.lists.SponsorDetailsAdapter
import com.ixsaren.event.sponsor.lists.SponsorDetailsAdapterItem
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.event.sponsor.models.SponsorLiveStream
import com.ixsaren.event.sponsor.models.SponsorWithInteractions
import com.ixsaren.event.sponsor.network.SponsorTask
import com.ixsaren.event.sponsor.view_models.SponsorGalleryViewModel
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.event.web.WebViewFragment
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.model.db.TrackDAO
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.LinksUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sponsor details: one page per sponsor (all sponsors of the event in gallery order for Multiple,
 * only the given one for Single), each page a list built from the local sponsor record.
 */
class SponsorDetailsActivity : BoostActivity(), SponsorDetailsAdapter.InteractionHandler {

    /**
     * Multiple pages through every sponsor of the event; Single shows only the requested sponsor
     * and hides the top bar.
     */
    enum class DisplayType { Single, Multiple }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SPONSOR_ID = "sponsor_id"
        private const val DISPLAY_TYPE = "display_type"

        /**
         * The display type travels as its enum name and is read back with valueOf in onCreate.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, sponsorID: String, displayType: DisplayType): Intent {
            val intent = Intent(context, SponsorDetailsActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(SPONSOR_ID, sponsorID)
            intent.putExtra(DISPLAY_TYPE, displayType.name)
            return intent
        }
    }

    private lateinit var binding: ActivitySponsorDetailBinding
    private var mEventID = ""
    /**
     * The sponsor to open first; in Single mode it is the only one queried.
     */
    private var mFirstSponsorID = ""
    private var mDisplayType = DisplayType.Single
    /**
     * The pager's count and each page's list are read from here, so it is replaced only through
     * showSponsors, which also notifies the pager.
     */
    private var mSponsors: List<SponsorWithInteractions> = emptyList()
    /**
     * Mirrors the selected pager position; set in showSponsors and onSponsorSelected, read by the
     * arrows, currentSponsor and onRsvpClicked.
     */
    private var mCurIndex = 0
    /**
     * Allows at most one server fetch per activity instance, even if the database flow emits null
     * repeatedly.
     */
    private var mHaveFetched = false
    /**
     * Live pages keyed by pager position, added in instantiateItem and removed in destroyItem, so
     * data changes and RSVP results can rebuild them.
     */
    private val mPages = HashMap<Int, Page>()

    /**
     * The adapter is given the same items list that buildItems clears and refills, so a
     * notifyDataSetChanged redraws the page. The track list is selected for mEventID at
     * construction; this works because the pager creates pages only after onCreate has read the
     * event ID.
     */
    private inner class Page(val root: View) {
        val items = ArrayList<SponsorDetailsAdapterItem>()
        val adapter = SponsorDetailsAdapter(this@SponsorDetailsActivity, items,
            TrackDAO.getInstance().select(mEventID), this@SponsorDetailsActivity, TopicMessageInteractions())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySponsorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.generic_details))

        // Missing extras fall back to empty IDs and to Single; a display-type string that is not
        // an enum name makes valueOf throw.
        mEventID = intent.getStringExtra(EVENT_ID) ?: ""
        mFirstSponsorID = intent.getStringExtra(SPONSOR_ID) ?: ""
        mDisplayType = DisplayType.valueOf(intent.getStringExtra(DISPLAY_TYPE) ?: DisplayType.Single.name)
        binding.topBar.visibility = if (mDisplayType == DisplayType.Single) View.GONE else View.VISIBLE

        // pagerAdapter is a property initialized at construction, so it already exists here
        // although it is declared further down.
        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Every page change goes through onSponsorSelected, whether it comes from a swipe, an
            // arrow or setCurrentItem.
            override fun onPageSelected(position: Int) = onSponsorSelected(position)
        })
        // The arrows only move the pager, and the resulting page-change callback updates
        // mCurIndex. A tap at either end is ignored, e.g. prev at index 0.
        binding.prevArrowComponent.setOnClickListener { if (mCurIndex > 0) binding.pager.currentItem = mCurIndex - 1 }
        binding.nextArrowComponent.setOnClickListener {
            if (mCurIndex < mSponsors.size - 1) binding.pager.currentItem = mCurIndex + 1
        }
        // The result is RESULT_OK however the screen is left.
        setResult(Activity.RESULT_OK)
        loadSponsors()
    }

    /**
     * In Multiple mode the first emission decides the path. If the sorted event list contains the
     * requested sponsor, that list is shown and later emissions keep replacing it. Otherwise, and
     * always in Single mode, only that one sponsor is observed. Both collections run in
     * lifecycleScope and end when the activity is destroyed.
     */
    private fun loadSponsors() {
        val dao = SponsorDatabase.getInstance().sponsorDAO()
        lifecycleScope.launch {
            if (mDisplayType == DisplayType.Multiple) {
                // A null emission counts as no sponsors, which leads to the single-sponsor path.
                val all = dao.getSponsorsWithInteractionsForEvent(mEventID).first() ?: emptyList()
                val sorted = SponsorGalleryViewModel.sortSponsorsWithInteractionsList(mEventID, all)
                if (sorted.any { it.sponsor.id == mFirstSponsorID }) {
                    showSponsors(sorted)
                    // collect suspends for as long as the flow emits; distinctUntilChanged skips
                    // emissions equal to the previous one, so pages are not rebuilt for unchanged
                    // data.
                    dao.getSponsorsWithInteractionsForEvent(mEventID).distinctUntilChanged().collect {
                        showSponsors(SponsorGalleryViewModel.sortSponsorsWithInteractionsList(mEventID, it ?: emptyList()))
                    }
                    // Keeps the single-sponsor query from starting if this collection ever
                    // completes.
                    return@launch
                }
            }
            dao.getSponsorWithInteractions(mFirstSponsorID, mEventID).distinctUntilChanged().collect {
                // A missing local record starts the one-time server fetch; a page appears only
                // once this flow emits a non-null sponsor.
                if (it == null) fetchSponsorFromServer() else showSponsors(listOf(it))
            }
        }
    }

    /**
     * Rebuilds every live page with the new data. The jump to mFirstSponsorID happens only when
     * mSponsors was empty before this call, so later database updates keep the user on the current
     * page.
     */
    private fun showSponsors(sponsors: List<SponsorWithInteractions>) {
        val first = mSponsors.isEmpty()
        mSponsors = sponsors
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop its pages and
        // re-instantiate them against the new list.
        pagerAdapter.notifyDataSetChanged()
        mPages.forEach { (position, page) -> buildItems(position, page) }
        if (first) {
            // Example: with list [A, B, C] and B requested, the index is 1; an ID that is not in
            // the list gives -1, which is coerced to 0.
            mCurIndex = sponsors.indexOfFirst { it.sponsor.id == mFirstSponsorID }.coerceAtLeast(0)
            val pageChanges = binding.pager.currentItem != mCurIndex
            binding.pager.setCurrentItem(mCurIndex, false)
            // setCurrentItem fires onPageSelected only when the item actually changes. When the
            // requested sponsor is at index 0 and the pager already shows 0, selection has to be
            // run by hand.
            if (!pageChanges) onSponsorSelected(mCurIndex)
        }
    }

    private fun fetchSponsorFromServer() {
        if (mHaveFetched) return
        mHaveFetched = true
        binding.progressBar.visibility = View.VISIBLE
        SponsorTask.getSponsorDetails(mEventID, mFirstSponsorID, object : SponsorTask.Callback {
            // Only the progress bar is hidden; the response is not read here.
            override fun onSuccess(response: Map<String, Any>) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * Positions outside the current list are ignored, which covers an empty or shrunk list. The
     * arrows use INVISIBLE rather than GONE, so they keep their space in the layout.
     */
    private fun onSponsorSelected(position: Int) {
        if (position < 0 || position >= mSponsors.size) return
        mCurIndex = position
        binding.prevArrowComponent.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.nextArrowComponent.visibility = if (position < mSponsors.size - 1) View.VISIBLE else View.INVISIBLE

        val sponsor = mSponsors[position].sponsor
        // Only the first recorded video is considered, and only if it has an embedded URL. The
        // fragment gets HTML built from its URL or ID and service, with share, open-in-browser and
        // title changes turned off.
        val video = sponsor.recordedVideos.firstOrNull()
        if (video != null && video.embeddedUrl.isNotEmpty()) {
            binding.embeddedVideo.visibility = View.VISIBLE
            val fragment = WebViewFragment()
            val args = Bundle()
            EmbeddedVideoHelpers.addHtmlContentToBundle(this, args, video.videoUrlOrID, video.service)
            args.putBoolean("should_show_share_btn", false)
            args.putBoolean("should_show_open_browser_btn", false)
            args.putBoolean("can_change_title", false)
            fragment.arguments = args
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, accepting that it may be lost on restore.
            supportFragmentManager.beginTransaction().replace(R.id.web_view, fragment).commitAllowingStateLoss()
        } else {
            binding.embeddedVideo.visibility = View.GONE
            // An empty Fragment replaces the container so the previous sponsor's video no longer
            // shows.
            supportFragmentManager.beginTransaction().replace(R.id.web_view, Fragment()).commitAllowingStateLoss()
        }
        // A view is reported on every page selection, including repeat visits to the same sponsor.
        SponsorTask.viewSponsor(mEventID, sponsor.id, null)
    }

    /**
     * Page objects, not views, stand for the pages, and isViewFromObject matches them by their
     * root view. Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all
     * pages instead of reusing them.
     */
    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int = mSponsors.size
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === (obj as Page).root
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageBinding = FragmentSponsorDetailsPageBinding.inflate(layoutInflater, container, false)
            val recyclerView = RecyclerView(this@SponsorDetailsActivity)
            // The RecyclerView becomes the first child of the inflated page layout, ahead of the
            // views already in it, and the page's own progress bar is hidden.
            pageBinding.root.addView(recyclerView, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            pageBinding.progressBar.visibility = View.GONE
            val page = Page(pageBinding.root)
            recyclerView.layoutManager = LinearLayoutManager(this@SponsorDetailsActivity)
            recyclerView.adapter = page.adapter
            container.addView(page.root)
            // The page is registered before buildItems, so later rebuilds and onRsvpClicked can
            // find it.
            mPages[position] = page
            buildItems(position, page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView((obj as Page).root)
            // The map entry is removed only if it still points at this page, so a newer page
            // already stored at the same position is kept.
            if (mPages[position] === obj) mPages.remove(position)
        }
    }

    /**
     * Rebuilds a page's list from scratch in a fixed order: header, interaction row, optional
     * presentation section, titled sessions, titled handouts, description, titled custom fields,
     * then contact info. Example: two sessions and a description with nothing else optional give
     * Header, Interaction, Presentations title, two session rows, Description and ContactInfo,
     * seven items.
     */
    private fun buildItems(position: Int, page: Page) {
        // A position past the end of the current list leaves the page unchanged.
        val swi = mSponsors.getOrNull(position) ?: return
        val sponsor = swi.sponsor
        if (sponsor.liveStreams.isNotEmpty()) {
            // Only the first live stream's ebbMsgId is looked up; onRsvpClicked checks these
            // interactions to see whether the user is already going.
            page.adapter.mEbbInters = TopicMessageInteractionsDAO.getInstance().get(sponsor.liveStreams[0].ebbMsgId)
        }
        val items = page.items
        items.clear()
        items.add(SponsorDetailsAdapterItem(SponsorDetailsAdapterItem.Type.Header, swi))
        items.add(SponsorDetailsAdapterItem(SponsorDetailsAdapterItem.Type.Interaction, swi))
        if (sponsor.shouldShowPresentationSectionInDetailsView()) {
            items.add(SponsorDetailsAdapterItem(swi, EventUtil.shouldUseLocalTime(mEventID)))
        }
        val sessions = SessionsDAO.getInstance().getSessionsFromIdList(sponsor.sessions)
        if (sessions.isNotEmpty()) {
            items.add(SponsorDetailsAdapterItem(getString(R.string.generic_presentations)))
            sessions.forEach { items.add(SponsorDetailsAdapterItem(it)) }
        }
        if (sponsor.documents.isNotEmpty()) {
            items.add(SponsorDetailsAdapterItem(getString(R.string.generic_handouts)))
            sponsor.documents.forEach { items.add(SponsorDetailsAdapterItem(it)) }
        }
        if (sponsor.desc.isNotEmpty()) {
            items.add(SponsorDetailsAdapterItem(SponsorDetailsAdapterItem.Type.Description, swi))
        }
        if (sponsor.customFields.isNotEmpty()) {
            items.add(SponsorDetailsAdapterItem(getString(R.string.generic_additionalInformation)))
            for (field in sponsor.customFields) {
                // Each custom field becomes one row of title and answers. A missing key gives an
                // empty title or an empty answer list.
                items.add(SponsorDetailsAdapterItem(ParsingUtil.safeGetStr(field, "title", ""),
                    ParsingUtil.safeGetArray(field, "answers", ArrayList<String>())))
            }
        }
        items.add(SponsorDetailsAdapterItem(SponsorDetailsAdapterItem.Type.ContactInfo, swi))
        page.adapter.notifyDataSetChanged()
    }

    /**
     * getOrNull returns null when mCurIndex is outside the list, e.g. when no sponsors are loaded.
     */
    private fun currentSponsor(): SponsorWithInteractions? = mSponsors.getOrNull(mCurIndex)

    /**
     * Empty URLs are dropped here, so callers need not check them.
     */
    private fun openWebView(url: String, showShare: Boolean = true, showOpenInBrowser: Boolean = true) {
        if (url.isEmpty()) return
        startActivity(WebViewActivity.build(this, url, showShare, showOpenInBrowser))
    }

    //////////////////////// SponsorDetailsAdapter.InteractionHandler ////////////////////////
    override fun onGetLinkClicked(item: SponsorDetailsAdapterItem) {
        // The server sends the link. The success message names the address from masked_email, or
        // an empty string if that key is missing.
        binding.progressBar.visibility = View.VISIBLE
        SponsorTask.sendSponsorPersonalLink(mEventID, object : SponsorTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                binding.progressBar.visibility = View.GONE
                broadcastUpdate(getString(R.string.fair_editCompany_linkSent,
                    ParsingUtil.safeGetStr(response, "masked_email", "")), UpdateType.Success)
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onLikeClicked(item: SponsorDetailsAdapterItem) {
        // The visible progress bar doubles as a busy flag, so taps are ignored while this or any
        // other request that shows it is running.
        if (binding.progressBar.visibility == View.VISIBLE) return
        binding.progressBar.visibility = View.VISIBLE
        SponsorTask.likeSponsor(mEventID, item.sponsorWithInteractions, object : SponsorTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onCommentsClicked(item: SponsorDetailsAdapterItem) {
        startActivity(BoothChatThreadActivity.build(this, mEventID, item.sponsorWithInteractions.sponsor.id,
            BoothChatThreadFragment.BoothType.Sponsor))
    }

    override fun onSessionClicked(item: SponsorDetailsAdapterItem) {
        startActivity(SessionDetailActivity.build(this, mEventID, item.session.id))
    }

    override fun onAddressClicked(address: String) {
        LinksUtil.openLocationInGoogleMaps(this, address)
    }

    override fun onWebsiteClicked(url: String) {
        // Websites open without the share or open-in-browser buttons.
        openWebView(url, false, false)
    }

    override fun onSeeMoreClicked(item: SponsorDetailsAdapterItem) {
        val sponsor = item.sponsorWithInteractions.sponsor
        // A description URL takes precedence over the plain description text.
        if (sponsor.descUrl.isNotEmpty()) {
            openWebView(sponsor.descUrl)
        } else {
            startActivity(ShowSingleTextViewActivity.build(this,
                getString(R.string.home_exhibitorBooth_companyInfo_title), sponsor.desc))
        }
    }

    override fun onDocumentClicked(item: SponsorDetailsAdapterItem) {
        // Missing document keys default to empty strings and are passed on as they are.
        val fileID = ParsingUtil.safeGetStr(item.document, "file_id", "")
        val url = ParsingUtil.safeGetStr(item.document, "url", "")
        val title = ParsingUtil.safeGetStr(item.document, "title", "")
        binding.progressBar.visibility = View.VISIBLE
        FileGetter.getEventFile(this, mEventID, fileID, url, object : FileGetter.Callback {
            override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                binding.progressBar.visibility = View.GONE
                // A null URI means no file was obtained. Doc files go to an external viewer and
                // everything else goes to the PDF preview.
                if (uri == null) {
                    ToastUtil.showShortToast(this@SponsorDetailsActivity, R.string.S3_failToOpenDocument)
                } else if (isDocFile) {
                    FilesUtil.viewDOCFileFromUri(this@SponsorDetailsActivity, uri)
                } else {
                    startActivity(DocumentPreviewActivity.build(this@SponsorDetailsActivity, uri, title,
                        Document.Type.PDF, mEventID))
                }
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onRecordedVideoClicked(recordedVideo: RecordedVideo) {
        openWebView(recordedVideo.url)
    }

    override fun onLiveStreamClicked(livestream: SponsorLiveStream) {
        // The sponsor comes from the selected page, not from the stream; nothing happens while no
        // sponsor is loaded.
        val sponsorID = currentSponsor()?.sponsor?.id ?: return
        // Streams with an embedded URL play in VirtualAccessActivity. Others open their plain URL,
        // and openWebView ignores an empty one.
        if (livestream.embeddedURL.isNotEmpty()) {
            startActivity(VirtualAccessActivity.buildFromSponsor(this, mEventID, livestream.getVideoUrlOrID(),
                sponsorID, EmbeddedVideoHelpers.VideoService.fromString(livestream.service)))
        } else {
            openWebView(livestream.url)
        }
    }

    override fun onRsvpClicked(ebbMsgID: String) {
        // Works on the selected page; if that page has not been instantiated, the tap is ignored.
        val page = mPages[mCurIndex] ?: return
        val going = ParsingUtil.safeGet(page.adapter.mEbbInters.namedInteractions["going"], NamedInteraction())
        // If the user is already marked going, no request is sent, so repeated taps are harmless.
        if (going?.myselfStatus == true) return
        RetrofitService.getInterface().doThreadInteraction(mEventID, ebbMsgID, "going",
            RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler(null) {
            override fun onSuccess(response: Map<String, Any>) {
                // Only this message's entry is taken from messages_interactions; it is stored into
                // the current page's interactions and then saved.
                if (response.containsKey("messages_interactions")) {
                    val inters = ParsingUtil.safeGetMap(response, "messages_interactions", HashMap<String, Any>())
                    page.adapter.mEbbInters.deserializeRequest(ebbMsgID,
                        ParsingUtil.safeGetMap(inters, ebbMsgID, HashMap<String, Any>()))
                    page.adapter.mEbbInters.save()
                }
                // Every live page is rebuilt, even when the response carried no interactions.
                mPages.forEach { (position, p) -> buildItems(position, p) }
            }

            override fun onFailure() {
                // The error details come from the response handler itself.
                broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
