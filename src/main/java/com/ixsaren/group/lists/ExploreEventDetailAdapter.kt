/*
 * Renders an event detail screen as a RecyclerView list of typed rows. getItemViewType hands each
 * item's type value to RecyclerView, onCreateViewHolder turns that value back into a Type to
 * inflate the matching layout and holder, and onBindViewHolder switches on the same type to an
 * initHolder method that casts the holder. Banner, header, summary, about and tag rows read the
 * shared mEventDetail; video, session, speaker and section-title rows read fields of their own
 * item. Taps go out through InteractionHandler, and setLinkClickEvent turns URLs in summary and
 * description text into clickable spans.
 */
package com.ixsaren.group.lists

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.event.R
import com.ixsaren.event.web.WebViewFragment
import com.ixsaren.group.models.EventDetail
import com.ixsaren.misc.OAuthHandler
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The constructor values are stored into fields in init. mEventDetail and mEventID are public
 * vars, so a new value only shows on screen once the affected rows are bound again.
 */
class ExploreEventDetailAdapter(private val mContext: Context,
                                mItems: List<ExploreEventDetailAdapterItem>,
                                mHandler: InteractionHandler,
                                mEventDetail: EventDetail,
                                mEventID: String)
    : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    // Inner class
    interface InteractionHandler {
        /**
         * The adapter performs no navigation itself; every tap is passed to this handler.
         * Callbacks that take an item receive the item of the row that was bound, while
         * onRegisterForEventOnDesktopClicked and onEventWebsiteLinkClicked receive nothing, so the
         * handler has to find its own target.
         */
        fun onRegisterForEventOnDesktopClicked()
        fun onSeeMoreBtnClicked(item: ExploreEventDetailAdapterItem)
        fun onFacebookBtnClicked(item: ExploreEventDetailAdapterItem)
        fun onLinkedInBtnClicked(item: ExploreEventDetailAdapterItem)
        fun onTwitterBtnClicked(item: ExploreEventDetailAdapterItem)
        fun onInstagramBtnClicked(item: ExploreEventDetailAdapterItem)
        fun onEventWebsiteLinkClicked()
        /**
         * Receives the URL text matched by setLinkClickEvent inside summary or description text.
         * It is null only if a span's text was never assigned.
         */
        fun onLinkClicked(url: String?)
    }

    // Variables
    private val mLayoutInflater: LayoutInflater
    /**
     * Positions index straight into this list, so its size and order decide which rows exist and
     * in what order.
     */
    private val mItems: List<ExploreEventDetailAdapterItem>
    var mEventDetail: EventDetail
    var mEventID: String
    private val mHandler: InteractionHandler
    /**
     * Stays null until a video row is bound. After that it holds the WebView of the most recently
     * bound video row, so with several video rows only the last one is kept here.
     */
    var mWebView: WebView? = null
    // Constructor
    init {
        mLayoutInflater = LayoutInflater.from(mContext)
        this.mItems = mItems
        this.mEventDetail = mEventDetail
        this.mEventID = mEventID
        this.mHandler = mHandler
    }

    // Override
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder maps this integer back with Type.fromValue, so each Type needs a
        // distinct value that converts back to the same Type.
        return mItems[position].type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // The when has no else branch and must stay exhaustive. A new Type needs a branch here and
        // another in onBindViewHolder. Each layout is inflated with attachToRoot false because
        // RecyclerView attaches the row view itself.
        val type: ExploreEventDetailAdapterItem.Type = ExploreEventDetailAdapterItem.Type.fromValue(viewType)
        return when (type) {
            ExploreEventDetailAdapterItem.Type.TopBanner -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_banner, parent, false)
                return ExploreEventsDetailBannerViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.EventHeader -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_event_header, parent, false)
                return ExploreEventsDetailEventHeaderViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.Summary -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_summary, parent, false)
                return ExploreEventsDetailEventSummaryViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.AboutEvent -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_about_event, parent, false)
                return ExploreEventsDetailEventAboutEventViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.Video -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_video, parent, false)
                return ExploreEventsDetailEventVideoViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.Tags -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_tags, parent, false)
                return ExploreEventsDetailTagsViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.SpeakerHighlight -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_speaker_highlights, parent, false)
                return ExploreEventsDetailSpeakerHighlightViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.SessionHighlight -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_session_highlights, parent, false)
                return ExploreEventsDetailSessionHighlightViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.RegisterLink -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_register_link, parent, false)
                return ExploreEventsDetailRegisterLinkViewHolder(v)
            }
            ExploreEventDetailAdapterItem.Type.SectionTitle -> {
                val v: View = mLayoutInflater.inflate(R.layout.explore_events_detail_section_title, parent, false)
                return ExploreEventsDetailSectionTitleViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val data: ExploreEventDetailAdapterItem = mItems[position]
        // Each cast relies on onCreateViewHolder having built the matching holder class for the
        // same type. If the two switches disagree, binding throws a ClassCastException.
        when (data.type) {
            ExploreEventDetailAdapterItem.Type.TopBanner -> initHolderTopBanner(data, holder as ExploreEventsDetailBannerViewHolder)
            ExploreEventDetailAdapterItem.Type.EventHeader -> initHolderEventHeader(data, holder as ExploreEventsDetailEventHeaderViewHolder)
            ExploreEventDetailAdapterItem.Type.Summary -> initHolderSummary(data, holder as ExploreEventsDetailEventSummaryViewHolder)
            ExploreEventDetailAdapterItem.Type.AboutEvent -> initHolderAboutEvent(data, holder as ExploreEventsDetailEventAboutEventViewHolder)
            ExploreEventDetailAdapterItem.Type.Video -> initHolderVideo(data, holder as ExploreEventsDetailEventVideoViewHolder)
            ExploreEventDetailAdapterItem.Type.Tags -> initHolderTags(data, holder as ExploreEventsDetailTagsViewHolder)
            ExploreEventDetailAdapterItem.Type.SpeakerHighlight -> initHolderSpeakerHighlight(data, holder as ExploreEventsDetailSpeakerHighlightViewHolder)
            ExploreEventDetailAdapterItem.Type.RegisterLink -> initHolderRegisterLink(data, holder as ExploreEventsDetailRegisterLinkViewHolder)
            ExploreEventDetailAdapterItem.Type.SectionTitle -> initHolderSectionTitle(data, holder as ExploreEventsDetailSectionTitleViewHolder)
            ExploreEventDetailAdapterItem.Type.SessionHighlight -> initHolderSessionHighlight(data, holder as ExploreEventsDetailSessionHighlightViewHolder)
        }
    }

    // Function
    /* Init Holders */

    /**
     * Init top banner.
     */
    private fun initHolderTopBanner(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailBannerViewHolder) {
        // The item itself is not read; the banner URL comes from the shared mEventDetail, with a
        // default banner drawable passed alongside it.
        UIUtil.setImageView(mContext, mEventDetail.bannerImgUrl, R.drawable.default_explore_event_banner, holder.ivBanner, mEventID)
    }

    /**
     * Init event header. including event logo, name, date and location.
     */
    private fun initHolderEventHeader(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailEventHeaderViewHolder) {
        UIUtil.setImageView(mContext, mEventDetail.logo, R.drawable.ic_event_logo_default, holder.ivLogo, mEventID)
        holder.tvEventName.text = mEventDetail.name
        holder.tvEventDate.text = ExploreEventsListAdapter.getEventDateString(mEventDetail.startdate, mEventDetail.enddate)
        holder.tvLoc.text = mEventDetail.location
    }

    /**
     * Init summary section
     */
    private fun initHolderSummary(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailEventSummaryViewHolder) {
        // The text has to be set before setLinkClickEvent runs, because that method scans tv.text
        // for URLs. Setting the text afterwards would replace the spans with plain text.
        holder.tvText.text = mEventDetail.summary
        setLinkClickEvent(holder.tvText, object : HandleLinkClickInsideTextView {
            override fun onLinkClicked(url: String?) {
                mHandler.onLinkClicked(url)
            }
        })
    }

    /**
     * Init about event
     */
    private fun initHolderAboutEvent(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailEventAboutEventViewHolder) {
        // Description
        if (mEventDetail.description.isNotEmpty()) {
            // An empty description hides the text view, so the row still binds its other parts
            // without leaving a blank gap.
            holder.tvText.visibility = View.VISIBLE
            holder.tvText.text = mEventDetail.description
        } else {
            holder.tvText.visibility = View.GONE
        }
        // See more btn
        if (mEventDetail.descriptionHtmlUrl.isNotEmpty()) {
            holder.btnSeeMore.visibility = View.VISIBLE
            // UnderlineSpan covers the full string, from 0 to its length, so the whole "see more"
            // label appears underlined like a link.
            val content = SpannableString(mContext.getString(R.string.generic_seeMore))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            holder.btnSeeMore.text = content
            holder.btnSeeMore.setOnClickListener { mHandler.onSeeMoreBtnClicked(data) }
        } else {
            holder.btnSeeMore.visibility = View.GONE
        }
        // Website
        if (mEventDetail.eventWebsiteUrl.isNotEmpty()) {
            holder.eventWebsiteComponent.visibility = View.VISIBLE
            holder.tvEventWebsiteLink.text = mEventDetail.eventWebsiteUrl
        } else {
            holder.eventWebsiteComponent.visibility = View.GONE
        }
        // This listener is attached even when the website component is hidden. The handler is not
        // given the URL.
        holder.tvEventWebsiteLink.setOnClickListener { mHandler.onEventWebsiteLinkClicked() }
        // Social media
        if (mEventDetail.facebookUrl.isNotEmpty()) {
            // Each social icon is shown only when its URL is non-empty. Listeners are attached to
            // all four icons below, but hidden icons receive no taps.
            holder.ivFacebook.visibility = View.VISIBLE
        } else {
            holder.ivFacebook.visibility = View.GONE
        }
        if (mEventDetail.linkedinUrl.isNotEmpty()) {
            holder.ivLinkedIn.visibility = View.VISIBLE
        } else {
            holder.ivLinkedIn.visibility = View.GONE
        }
        if (mEventDetail.twitterUrl.isNotEmpty()) {
            holder.ivTwitter.visibility = View.VISIBLE
        } else {
            holder.ivTwitter.visibility = View.GONE
        }
        if (mEventDetail.instagramUrl.isNotEmpty()) {
            holder.ivInstagram.visibility = View.VISIBLE
        } else {
            holder.ivInstagram.visibility = View.GONE
        }
        holder.ivFacebook.setOnClickListener { mHandler.onFacebookBtnClicked(data) }
        holder.ivLinkedIn.setOnClickListener { mHandler.onLinkedInBtnClicked(data) }
        holder.ivTwitter.setOnClickListener { mHandler.onTwitterBtnClicked(data) }
        holder.ivInstagram.setOnClickListener { mHandler.onInstagramBtnClicked(data) }
        // This runs after the description text has been assigned above, so the spans are built on
        // the text currently shown.
        setLinkClickEvent(holder.tvText, object : HandleLinkClickInsideTextView {
            override fun onLinkClicked(url: String?) {
                mHandler.onLinkClicked(url)
            }
        })
    }

    /**
     * Init video
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initHolderVideo(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailEventVideoViewHolder) {
        // JavaScript is enabled for the page loaded into the video view. Setting a WebViewClient
        // makes the WebView load the URL and its navigations itself instead of handing them to
        // another app.
        holder.webView.settings.javaScriptEnabled = true
        holder.webView.webViewClient = WebViewClient()
        holder.webView.webChromeClient = WebChromeClient()
        // resumeTimers restarts JavaScript timers, which apply to all WebViews in the process.
        // onResume restarts this view. Together they let a WebView that was paused earlier play
        // again when it is rebound.
        mWebView = holder.webView
        if (mWebView != null)
            mWebView!!.resumeTimers()
        if (mWebView != null)
            mWebView!!.onResume()
        // The bearer token header is added only when WebViewFragment.isIxsarenHostUrl accepts the
        // video URL, so other hosts receive no Authorization header. A null videoUrl is loaded as
        // an empty string.
        val headers: MutableMap<String, String?> = HashMap()
        if (WebViewFragment.isIxsarenHostUrl(data.videoUrl))
            headers.put("Authorization", "Bearer " + OAuthHandler.getAccessToken())
        holder.webView.loadUrl(data.videoUrl ?: "", headers)
    }

    /**
     * Init tag list
     */
    private fun initHolderTags(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailTagsViewHolder) {
        // Recycled holders still contain the tag views from an earlier bind. Without this clear,
        // tags would pile up each time the row is bound. An empty tags list leaves the flexbox
        // empty.
        holder.flexboxTagsList.removeAllViews()
        for (sourceTag in mEventDetail.tags) {
            holder.flexboxTagsList.addView(getFlexboxItem(sourceTag, holder.flexboxTagsList))
        }
    }

    /**
     * Init session highlight
     */
    private fun initHolderSessionHighlight(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailSessionHighlightViewHolder) {
        val map = data.sessionMap
        // Every lookup passes "" as the fallback, so a missing key shows as empty text rather than
        // failing.
        val name = ParsingUtil.safeGetStr(map, "name", "")
        holder.tvName.setText(name)
        val speakerNamesStr: String = ParsingUtil.safeGetStr(map, "speaker_str", "")
        if (speakerNamesStr.isNotEmpty()) {
            holder.tvSpeakerNames.visibility = View.VISIBLE
            // The plural form is chosen from the number of comma-separated pieces. For example,
            // "Ann, Bo, Cy" splits into 3 and uses the plural for 3, while "Ann" gives 1. A
            // trailing comma, as in "Ann,", still counts 2. The full string is then placed into
            // the chosen format.
            val count: Int = speakerNamesStr.split(",").toTypedArray().size
            holder.tvSpeakerNames.text = java.lang.String.format(mContext.resources.getQuantityString(R.plurals.agenda_sessionPreview_speakers_title, count), speakerNamesStr)
        } else {
            holder.tvSpeakerNames.visibility = View.GONE
        }
    }

    /**
     * Init speaker highlight
     */
    private fun initHolderSpeakerHighlight(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailSpeakerHighlightViewHolder) {
        // The speaker map is read by the keys pic, name, title and company. A missing picture
        // falls back to the default profile drawable.
        val map = data.speakerMap
        val profileImg = ParsingUtil.safeGetStr(map, "pic", "")
        UIUtil.setImageView(mContext, profileImg, R.drawable.default_profile_circle, holder.ivProfileImg, mEventID)
        val name = ParsingUtil.safeGetStr(map, "name", "")
        holder.tvName.text = name
        val title = ParsingUtil.safeGetStr(map, "title", "")
        holder.tvTitle.text = title
        val company = ParsingUtil.safeGetStr(map, "company", "")
        holder.tvCompany.text = company
    }

    /**
     * Init register link
     */
    private fun initHolderRegisterLink(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailRegisterLinkViewHolder) {
        // The button only forwards the tap and passes no event data.
        holder.btnRegister.setOnClickListener { mHandler.onRegisterForEventOnDesktopClicked() }
    }

    /**
     * Init title
     */
    private fun initHolderSectionTitle(data: ExploreEventDetailAdapterItem, holder: ExploreEventsDetailSectionTitleViewHolder) {
        holder.tvLabel.setText(data.sectionTitleStr)
        // The expand button is always hidden for section titles shown by this adapter.
        holder.expandBtn.visibility = View.GONE
    }

    /* Helper Methods */
    private fun getFlexboxItem(tag: String, flexboxTagsList: FlexboxLayout): View {
        // The view is inflated against the flexbox so it gets matching layout params, but it is
        // not attached here; initHolderTags adds it.
        val view: View = mLayoutInflater.inflate(R.layout.explore_events_list_tag_button, flexboxTagsList, false)
        // Set text
        val btnText: TextView = view.findViewById<TextView>(R.id.label)
        btnText.text = tag
        return view
    }

    private fun setLinkClickEvent(tv: TextView, clickInterface: HandleLinkClickInsideTextView) {
        try {
            val fullText: String = tv.text.toString()
            val pattern: Pattern = Pattern.compile("([Hh][tT][tT][pP][sS]?:\\/\\/[^ ,'\">\\]\\)]*[^\\. ,'\">\\]\\)])")
            val matcher: Matcher = pattern.matcher(tv.text)
            while (matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()
                // Each pass copies the current tv.text, including the spans added on earlier
                // passes, and adds one more span. Only spans change, never the characters, so the
                // matcher's offsets stay valid.
                val spanText: SpannableString = SpannableString(tv.text)
                val span: InternalURLSpan = InternalURLSpan()
                span.text = fullText.substring(start, end)
                span.clickInterface = clickInterface
                spanText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.text = spanText
            }
            // A LinkMovementMethod is what delivers taps to ClickableSpans. Focusability is
            // cleared after the movement method has been set.
            tv.setLinksClickable(true)
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.isFocusable = false
        } catch (e: Exception) {
        }
    }

    // Inner Classes
    interface HandleLinkClickInsideTextView {
        fun onLinkClicked(url: String?)
    }

    /**
     * A ClickableSpan that carries the matched URL and the callback to hand it to. As a
     * ClickableSpan, it is drawn in the link style.
     */
    class InternalURLSpan : ClickableSpan() {
        var text: String? = null
        var clickInterface: HandleLinkClickInsideTextView? = null

        /**
         * This function will call back to client for processing.
         * Client can call: setClickInterface() to set this function implementation
         * for more detail, see HandleLinkClickInsideTextView interface
         */
        override fun onClick(widget: View) {
            // The stored URL is forwarded to the callback. If no callback is set, the tap is
            // ignored.
            if (clickInterface != null) clickInterface!!.onLinkClicked(text)
        }
    }
}
