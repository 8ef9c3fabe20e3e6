/*
 * RecyclerView adapter that binds each user map in the list to one inflated popup row. Every row
 * shows the name and profile picture, while the affiliation, location and description lines appear
 * only when non-empty. Rows are bound by position straight from the list, so the list must not
 * change without the adapter being notified. A tap passes that row's map to the optional handler,
 * and with a null handler taps do nothing.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemPopupAttendeeListBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.ParsingUtil

/**
 * Lists the users of an interaction (maps with "pid", "name", "pic" and optionally "aff", "loc",
 * "desc") in the attendee popup; a tap hands the user's map to the handler.
 */
class PopupAttendeeListAdapter(
    private val mUsers: List<@JvmSuppressWildcards Map<String, Any?>>,
    private val mInflater: LayoutInflater,
    private val mContext: Context?,
    private val mHandler: UIInteractionHandler?,
    private val mEventID: String?
) : RecyclerView.Adapter<PopupAttendeeListAdapter.ViewHolder>() {

    interface UIInteractionHandler {
        fun onAttendeeClicked(attendee: @JvmSuppressWildcards Map<String, Any?>)
    }

    class ViewHolder(val binding: ItemPopupAttendeeListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPopupAttendeeListBinding.inflate(mInflater, parent, false))

    override fun getItemCount() = mUsers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = mUsers[position]
        val b = holder.binding
        b.name.text = ParsingUtil.safeGetStr(user, "name", "")
        // The context and event ID are passed unchanged to the image helper; either may be null.
        UIUtil.setProfileImageView(mContext, ParsingUtil.safeGetStr(user, "pic", ""), b.profilePic, mEventID)
        setOptional(b.tvAff, ParsingUtil.safeGetStr(user, "aff", ""))
        setOptional(b.tvLoc, ParsingUtil.safeGetStr(user, "loc", ""))
        setOptional(b.tvDesc, ParsingUtil.safeGetStr(user, "desc", ""))
        // The listener captures this row's map rather than its position, and each rebind replaces
        // it with the new row's map.
        b.root.setOnClickListener { mHandler?.onAttendeeClicked(user) }
    }

    private fun setOptional(view: TextView, text: String) {
        view.text = text
        // Both branches set visibility, so a recycled row that was hidden for one user is shown
        // again for the next; GONE makes an empty line take no space.
        view.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
