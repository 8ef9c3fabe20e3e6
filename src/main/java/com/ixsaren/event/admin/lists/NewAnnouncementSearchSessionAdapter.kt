/*
 * Shows the sessions to choose from when writing a new announcement, with a separate row layout
 * for the empty state. Each item's Type value is used as the RecyclerView view type, so
 * onCreateViewHolder inflates one layout per type and onBindViewHolder fills only session rows.
 * Tapping a session row passes its id, title and add count to the InteractionHandler supplied by
 * the caller.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.NewAnnouncementSearchSessionAdapterItem.Type
import com.ixsaren.util.TextUtil

class NewAnnouncementSearchSessionAdapter(private val context: Context,
    private val items: List<NewAnnouncementSearchSessionAdapterItem>,
    private val handler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the context and reused for every view holder this adapter inflates.
     */
    private val inflater = LayoutInflater.from(context)

    interface InteractionHandler {
        // Fired on a row tap; missing session fields arrive as an empty string or 0, never null.
        fun onSessionClicked(sessionId: String, sessionName: String,
                             sessionAddCount: Int)
    }

    // Create view holder based on type of view
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // Unknown view type values map to EmptyState through fromValue, so every int yields a
        // holder.
        return when (Type.fromValue(viewType)) {
            Type.Session -> {
                val itemView  = inflater.inflate(R.layout.item_new_announcement_search_session, parent, false)
                ViewHolderNewAnnouncementSearchSession(itemView)
            }
            Type.EmptyState -> {
                val itemView  = inflater.inflate(R.layout.item_new_announcement_search_empty_state, parent, false)
                // The empty-state row has nothing to bind, so a plain anonymous holder is enough.
                object : RecyclerView.ViewHolder(itemView) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (Type.fromValue(getItemViewType(position))) {
            // The cast holds because getItemViewType and onCreateViewHolder both map Session to
            // this holder class.
            Type.Session -> initHolderSession(holder as ViewHolderNewAnnouncementSearchSession, position)
            Type.EmptyState -> { // Do nothing
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // Get item for given position
    private fun getItem(pos: Int): NewAnnouncementSearchSessionAdapterItem {
        // An out-of-range position returns a default item, whose type is EmptyState, instead of
        // throwing.
        return if (pos >= items.size)
            NewAnnouncementSearchSessionAdapterItem()
        else
            items[pos]
    }

    // Initialize session item
    private fun initHolderSession(holder: ViewHolderNewAnnouncementSearchSession, position: Int) {
        val item = getItem(position)
        val title = item.session?.title ?: ""
        val dateTime = item.session?.fullPrintableDateTimeV2 ?: ""
        // Built as HTML so the date renders in grey after a pipe; a session titled Keynote shows
        // "Keynote | " followed by its grey date.
        holder.tvSession.text =
                TextUtil.getHtmlText("$title | <font color=#666666>$dateTime</font>")

        // Handle user interactions
        holder.llSession.setOnClickListener {
            // The lambda captures the item, so the session fields are read at tap time rather than
            // at bind time.
            handler.onSessionClicked(item.session?.id ?: "",
                    item.session?.title ?: "",
                    item.session?.interactionPreview?.countAdd ?: 0)
        }
    }
}
