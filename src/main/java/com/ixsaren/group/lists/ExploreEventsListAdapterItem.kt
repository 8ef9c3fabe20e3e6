/*
 * Represents one row of an explore-events list, either an event or a section header, and drives
 * the event's embedded video as the list-visibility logic activates and deactivates it. Play and
 * pause are sent as JavaScript strings to the WebView of the bound viewHolder, which is assigned
 * outside this class. Until it is assigned, activation, deactivation and the timer callbacks do
 * nothing, and the visibility percent is 0. Page script calls back with playback times as strings,
 * and these are posted to the row's view as countdown text. DIFF_CALLBACK compares rows by type
 * first, then by event ID or header text.
 */
package com.ixsaren.group.lists

import android.view.View
import android.webkit.JavascriptInterface
import androidx.recyclerview.widget.DiffUtil
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.group.models.Event
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.list_visibility_utils.items.ListItem

class ExploreEventsListAdapterItem: ListItem {

    enum class Type(val value: Int) {
        Event(0),
        SectionHeader(1);

        companion object{
            /**
             * Any unknown value falls back to Event, so fromValue(7) returns Event, not an error.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> Event
                    1 -> SectionHeader
                    else -> Event
                }
            }
        }
    }

    var type: Type

    var sectionHeaderStr: String
    var event: Event
    var viewHolder: ExploreEventsListItemViewHolder? = null
    /**
     * Set to true in activate and false in deactivate, and only once a viewHolder is bound.
     */
    var shouldPlay = false // after activate and before deactivate

    /**
     * Every non-null property must be set in each secondary constructor because there is no
     * primary one, so the header text is blanked here.
     */
    constructor(event: Event) {
        type = Type.Event
        sectionHeaderStr = ""
        this.type = Type.Event
        this.event = event
    }

    constructor(sectionHeaderStr: String) {
        // A header row still needs a non-null event, so an empty Event() fills it; getIsValidItem
        // filters header rows out by type, not by this placeholder.
        event = Event()
        type = Type.Event
        this.sectionHeaderStr = ""

        this.type = Type.SectionHeader
        this.sectionHeaderStr = sectionHeaderStr
    }

    /**
     * Ignores a null or detached view, then restarts the video from 0 seconds rather than resuming
     * it.
     */
    override fun activate(newActiveView: View?, newActiveViewPosition: Int) {
        if (newActiveView == null || !newActiveView.isAttachedToWindow) {
            return
        }
        if (viewHolder != null) {
            shouldPlay = true
            viewHolder?.webView?.evaluateJavascript(
                EmbeddedVideoHelpers.createVimeoPlayerPlayFromString(0), null
            )
        }
    }

    /**
     * Unlike activate, this only checks for a null view, so a detached row is still paused and
     * rewound.
     */
    override fun deactivate(currentView: View?, position: Int) {
        if (currentView == null) {
            return
        }
        if (viewHolder != null) {
            shouldPlay = false
            viewHolder?.webView?.evaluateJavascript(
                EmbeddedVideoHelpers.createVimeoPlayerPauseAndSeekToStartString(), null
            )
        }
    }

    /**
     * Measures the video card of the bound holder rather than the view passed in, so the whole row
     * can be visible while the percent tracks the video alone.
     */
    override fun getVisibilityPercent(view: View?): Int {
        if (view == null || !view.isAttachedToWindow || viewHolder == null) {
            return 0
        }
        return super.getVisibilityPercent(viewHolder?.cvVideo)
    }

    /**
     * Only event rows with a non-empty videoUrl count as valid; header rows never do.
     */
    override fun getIsValidItem(): Boolean {
        return type == Type.Event && event.videoUrl.length > 0
    }

    /**
     * JavaScript-interface methods run off the UI thread, hence the post. For example, "12.5" of
     * "75" gives 62.5, which truncates to 62 and shows "01:02".
     */
    @JavascriptInterface
    fun onVideoTimeUpdate(secondsStr: String, durationSecondsStr: String) {
        val seconds = ParsingUtil.stringToFloat(secondsStr)
        val durationSeconds = ParsingUtil.stringToFloat(durationSecondsStr)
        val remainingSeconds = (durationSeconds - seconds).toInt()
        viewHolder?.itemView?.post {
            viewHolder?.tvTimer?.visibility = View.VISIBLE
            viewHolder?.tvTimer?.setText(timeInSecondsToTimerStr(remainingSeconds))
        }
    }

    @JavascriptInterface
    fun onVideoGetDuration(durationSecondsStr: String) {
        val durationSeconds = ParsingUtil.stringToFloat(durationSecondsStr).toInt()
        viewHolder?.itemView?.post {
            viewHolder?.tvTimer?.visibility = View.VISIBLE
            viewHolder?.tvTimer?.setText(timeInSecondsToTimerStr(durationSeconds))
        }
    }

    /**
     * Minutes are not wrapped into hours, so 3600 gives "60:00".
     */
    private fun timeInSecondsToTimerStr(timeInSeconds: Int): String {
        return String.format("%02d:%02d", timeInSeconds / 60, timeInSeconds % 60)
    }

    companion object{
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ExploreEventsListAdapterItem> =
            object : DiffUtil.ItemCallback<ExploreEventsListAdapterItem>() {
                override fun areItemsTheSame(
                    oldItem: ExploreEventsListAdapterItem,
                    newItem: ExploreEventsListAdapterItem
                ): Boolean {
                    // Items of different types never match, so the when below compares like with
                    // like.
                    if (oldItem.type != newItem.type) {
                        return false
                    }

                    return when(oldItem.type) {
                        Type.Event -> {
                            // Identity is the event ID alone, so an edited event is still the same
                            // item and areContentsTheSame decides whether it is rebound.
                            oldItem.event.eventID == newItem.event.eventID
                        }
                        Type.SectionHeader -> {
                            oldItem.sectionHeaderStr == newItem.sectionHeaderStr
                        }
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ExploreEventsListAdapterItem,
                    newItem: ExploreEventsListAdapterItem
                ): Boolean {
                    if (oldItem.type != newItem.type) {
                        return false
                    }

                    return when (oldItem.type) {
                        Type.Event -> {
                            // Uses Event's equals, which means structural equality only if Event
                            // is a data class.
                            oldItem.event == newItem.event
                        }
                        Type.SectionHeader -> {
                            oldItem.sectionHeaderStr == newItem.sectionHeaderStr
                        }
                    }
                }
            }
    }
}
