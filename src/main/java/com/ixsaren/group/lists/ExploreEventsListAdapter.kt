/*
 * Shows a paged list of events with section headers in a RecyclerView, and also acts as the source
 * for a sticky-header decoration. Each item's type picks one of two row layouts, and both
 * onBindViewHolder and bindHeaderData use the same header binding. An event row fills in its text,
 * tags and logo. When the event has a video URL, the row also creates or reuses a WebView for that
 * holder, loads the URL and can start playback once the page has loaded. Taps on the row or on its
 * video are both passed to InteractionHandler with the event and its bound position.
 */
package com.ixsaren.group.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.WebViewFragment
import com.ixsaren.group.models.Event
import com.ixsaren.misc.OAuthHandler
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.list_visibility_utils.items.ListAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class ExploreEventsListAdapter(private val context: Context, private val handler: InteractionHandler): PagingDataAdapter<ExploreEventsListAdapterItem, RecyclerView.ViewHolder>(ExploreEventsListAdapterItem.DIFF_CALLBACK), ListAdapter<ExploreEventsListAdapterItem>, HeaderItemDecoration.StickyHeaderInterface {
    private val layoutInflater = LayoutInflater.from(context)

    companion object {
        // Together with the height below, this gives a 16:9 ratio that sets the video card's
        // height from its width.
        private const val VIDEO_ASPECT_RATIO_WIDTH = 16
        private const val VIDEO_ASPECT_RATIO_HEIGHT = 9

        // Both inputs are expected as yyyy-MM-dd. If the last four characters (the year) of both
        // formatted dates match, the start date drops its last 6 characters (", yyyy"), so the
        // year appears only once, after the end date.
        fun getEventDateString(startDateStr: String, endDateStr: String): String {
            val startDate = ParsingUtil.changeDateFormat(startDateStr, "yyyy-MM-dd", "MMM d, yyyy")
            val endDate = ParsingUtil.changeDateFormat(endDateStr, "yyyy-MM-dd", "MMM d, yyyy")
            try {
                return if (startDate.takeLast(4) == endDate.takeLast(4)) {
                    // For example, an 11-character start of month, day, comma, space and year
                    // keeps only its first 5 characters, the month and day, and is followed by " -
                    // " and the full end date.
                    startDate.substring(0,startDate.length - 6) + " - $endDate"
                } else {
                    "$startDate - $endDate"
                }
            } catch (e: Exception) {
                // If the formatted start is too short for the substring, the raw input strings are
                // joined as they are.
                return "$startDateStr - $endDateStr"
            }
        }
    }

    /**
     * Any exception from getItem, such as one for a position outside the current list, is sent to
     * Crashlytics and becomes null instead of being thrown.
     */
    override fun getListItem(position: Int): ExploreEventsListAdapterItem? {
        try {
            return getItem(position)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Null items (paging placeholders) are given the Event type, so they get an event row.
        return getItem(position)?.type?.value ?: ExploreEventsListAdapterItem.Type.Event.value
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition)?.type == ExploreEventsListAdapterItem.Type.SectionHeader
    }

    /**
     * Scans every loaded position, so the cost grows with the list size. Each getItem call also
     * reports that position as accessed to the paging machinery.
     */
    override fun hasHeader(): Boolean {
        for (i in 0 until itemCount) {
            if (isHeader(i)) {
                return true
            }
        }
        return false
    }

    /**
     * The sticky header view is inflated from getHeaderLayout, which is the same layout as the
     * separator rows, so SeparatorItemViewHolder can find its views in it.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val listItem = getItem(headerPosition) ?: return
        initHolderSectionHeader(listItem, SeparatorItemViewHolder(header))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ExploreEventsListAdapterItem.Type.fromValue(viewType)) {
            ExploreEventsListAdapterItem.Type.Event -> {
                val v = layoutInflater.inflate(R.layout.explore_events_list_item, parent, false)
                ExploreEventsListItemViewHolder(v)
            }
            ExploreEventsListAdapterItem.Type.SectionHeader -> {
                val v = layoutInflater.inflate(R.layout.evt_list_item_separator, parent, false)
                SeparatorItemViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder positions are not bound, so the holder keeps whatever it showed before.
        val listItem = getItem(position) ?: return
        when (listItem.type) {
            ExploreEventsListAdapterItem.Type.Event -> {
                // These casts depend on getItemViewType having returned the same type, so that
                // onCreateViewHolder built the matching holder.
                initHolderEventItem(holder as ExploreEventsListItemViewHolder, position)
            }
            ExploreEventsListAdapterItem.Type.SectionHeader -> {
                initHolderSectionHeader(listItem, holder as SeparatorItemViewHolder)
            }
        }
    }

    /*
        Helper to init holder on list item bind
     */
    private fun initHolderSectionHeader(listItem: ExploreEventsListAdapterItem, holder: SeparatorItemViewHolder) {
        holder.tvLabel.text = listItem.sectionHeaderStr
        // The expand button is always hidden for these headers.
        holder.expandBtn.visibility = View.GONE
    }
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun initHolderEventItem(holder: ExploreEventsListItemViewHolder, position: Int) {
        val listItem = getItem(position) ?: return

        //Make sure to init this at the start so that it can be efficiently used in the
        //Webview and elsewhere without a null check.
        val event = listItem.event
        // Saves a reference on the item to the holder that currently shows it.
        listItem.viewHolder = holder

        //Setup title/etc
        holder.tvTitle.text = event.name
        holder.tvEventDate.text = getEventDateString(event.startdate, event.enddate)
        if(event.location.isEmpty()) {
            holder.tvEventLocation.visibility = View.GONE
        } else {
            holder.tvEventLocation.visibility = View.VISIBLE
            holder.tvEventLocation.text = event.location
        }

        UIUtil.setImageView(context, event.logo, R.drawable.ic_event_logo_default, holder.ivLogo)

        //Setup "unread" icon visibility
        if (!event.isOld) {
            holder.unreadReddot.visibility = View.VISIBLE
        } else {
            holder.unreadReddot.visibility = View.GONE
        }

        // set description
        if (event.summary.isEmpty()) {
            holder.tvDesc.visibility = View.GONE
        } else {
            holder.tvDesc.visibility = View.VISIBLE
            holder.tvDesc.text = event.summary
        }

        //Set up tags
        if (event.tags.isEmpty()) {
            holder.flexboxTagsList.visibility = View.GONE
        } else {
            holder.flexboxTagsList.visibility = View.VISIBLE
            // Holders are recycled, so tags from the event bound before are cleared before the new
            // ones are added.
            holder.flexboxTagsList.removeAllViews()
            for (item in event.tags) {
                holder.flexboxTagsList.addView(getFlexboxItem(item, holder.flexboxTagsList))
            }
        }

        // set if video
        if (event.videoUrl.isNotEmpty()) {
            holder.cvVideo.visibility = View.VISIBLE
            holder.tvTimer.visibility = View.GONE

            // set height based on width and aspect ratio
            if (holder.cvVideo.isLaidOut && !holder.cvVideo.isLayoutRequested) {
                holder.cvVideo.layoutParams.height = holder.cvVideo.measuredWidth*VIDEO_ASPECT_RATIO_HEIGHT/VIDEO_ASPECT_RATIO_WIDTH
            } else {
                // The listener removes itself on its first call, so the height is set only once
                // for this bind.
                holder.cvVideo.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        holder.cvVideo.layoutParams.height = holder.cvVideo.measuredWidth*VIDEO_ASPECT_RATIO_HEIGHT/VIDEO_ASPECT_RATIO_WIDTH
                    }
                })
            }

            // Each holder creates its WebView once and reuses it for later events.
            if (holder.webView == null) {
                holder.webView = WebView(context)

                // disable internal events before intercepted by touch
                holder.webView!!.isClickable = false
                holder.webView!!.isFocusable = false

                holder.webView!!.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )

                // Add the web player
                holder.rlWebViewContainer.addView(holder.webView)

                // The timer is kept in front of the WebView that was just added to the same
                // container.
                holder.tvTimer.bringToFront()
            }

            with (holder.webView!!) {

                settings.javaScriptEnabled = true
                // Lets the video start playing without a user tap.
                settings.mediaPlaybackRequiresUserGesture = false
                webChromeClient = WebChromeClient()
                webViewClient =
                    object : WebViewClient() {
                        override fun onPageFinished(view: WebView, weburl: String) {
                            super.onPageFinished(view, weburl)
                            // listItem is the item captured at bind time. Playback starts from 0
                            // only if that item's shouldPlay flag is set when the page finishes
                            // loading.
                            if (listItem.shouldPlay) {
                                view.evaluateJavascript(
                                    EmbeddedVideoHelpers.createVimeoPlayerPlayFromString(
                                        0
                                    ), null
                                )
                            }
                        }
                    }
                // Gives the page's JavaScript access to this item under the name jsBridge. A later
                // bind with the same name replaces the object.
                addJavascriptInterface(listItem, "jsBridge")

                val customHeaders: MutableMap<String, String> = HashMap()
                // The bearer token is sent only to URLs that pass the host check; other URLs are
                // loaded without extra headers.
                if (WebViewFragment.isIxsarenHostUrl(event.videoUrl))
                    customHeaders["Authorization"] = "Bearer ${OAuthHandler.getAccessToken()}"
                loadUrl(event.videoUrl, customHeaders);
            }
        } else {
            // In this branch the holder's WebView is not removed, only the card that contains it
            // is hidden.
            holder.cvVideo.visibility = View.GONE
            holder.tvTimer.visibility = View.GONE
        }

        holder.llContent.setOnClickListener {
            // The position is captured at bind time, so it can be out of date if the list changes
            // without a rebind.
            handler.onEventClicked(event, position)
        }

        //Make track clicks while video in loop
        holder.webView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.llContent.callOnClick()
            }
            // Returning false lets the WebView still handle the touch itself, while ACTION_UP also
            // fires the row's click handler.
            false
        }
    }

    private fun getFlexboxItem(tag: String, flexboxTagsList: FlexboxLayout): View {
        // The tag view is inflated with the flexbox as parent so it gets matching layout params,
        // but it is not attached; the caller adds it.
        val v = layoutInflater.inflate(R.layout.explore_events_list_tag_button, flexboxTagsList, false)
        val labelTv: TextView = v.findViewById(R.id.label)
        labelTv.text = tag
        return v
    }

    override fun getHeaderLayout(): Int {
        // The sticky header decoration inflates this layout. It must match the separator row so
        // that bindHeaderData can bind it.
        return R.layout.evt_list_item_separator
    }

    /**
     * Implemented by the screen that owns the list, which receives the tapped event and its
     * position.
     */
    interface InteractionHandler {
        fun onEventClicked(event: Event, position: Int)
    }
}
