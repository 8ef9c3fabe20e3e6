/*
 * Binds attendee profile entries, each a string-keyed map, into rows with a title, a description
 * and an initially hidden "see more" link. Each bind picks one kind of entry from the map and
 * fills the row. It then posts a check that runs after layout: if the last line of the description
 * is ellipsized, the link appears and opens CustomFieldBottomSheet with the full title and text.
 * For the link to open the sheet, mContext must be a FragmentActivity.
 */
package com.ixsaren.attendees.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.attendees.fragments.CustomFieldBottomSheet
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil

class AttendeeCustomFieldsAdapter(context: Context, items: List<Map<String, Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Context
    private var mContext: Context = context

    // Data source
    private var mItems: List<Map<String, Any>> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contactView = LayoutInflater.from(mContext).inflate(R.layout.detail_about_field_item, parent, false)
        return ViewHolderItemAttendeeCustomFields(contactView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initViewHolderItemAttendeeCustomFields(holder as ViewHolderItemAttendeeCustomFields, position)
    }

    // Implements ViewHolderCustom fields section view here
    private fun initViewHolderItemAttendeeCustomFields(viewHolderAttendeeCustomFields: ViewHolderItemAttendeeCustomFields, position: Int) {

        // Out-of-range positions yield an empty map, so every lookup below falls back to its
        // default and the row ends up blank.
        val item = getItem(position)
        val bioDetail = ParsingUtil.safeGetStr(item, "bio_detail", "")
        val title = ParsingUtil.safeGetStr(item, "title", "")
        val answers = ParsingUtil.safeGetArray(item, "answers", ArrayList())
        val interest = ParsingUtil.safeGetStr(item, "interests", "")

        var fieldTitle: CharSequence = ""
        var fieldDesc: CharSequence = ""
        // Only one kind is shown per row, in priority order: a non-empty bio_detail wins even when
        // title and answers are present. A title is used only with at least one answer, e.g.
        // answers ["A", "B"] give the description "A, B". Interests come last, and if nothing
        // matches, both texts stay empty.
        if (bioDetail.isNotEmpty()) {
            fieldTitle = mContext.getString(R.string.attendeeProfile_bio)
            fieldDesc = bioDetail
        } else if (title.isNotEmpty() && answers.isNotEmpty()) {
            fieldTitle = title
            fieldDesc = answers.joinToString(", ")
        } else if (interest.isNotEmpty()) {
            fieldTitle = mContext.resources.getString(R.string.attendeeProfile_interests)
            fieldDesc = interest
        }

        viewHolderAttendeeCustomFields.tvTitle.text = fieldTitle
        viewHolderAttendeeCustomFields.tvDesc.text = fieldDesc
        // The link is reset before the layout check because a recycled holder may still carry the
        // link and click listener from an earlier row.
        viewHolderAttendeeCustomFields.tvSeeMore.visibility = View.GONE
        viewHolderAttendeeCustomFields.tvSeeMore.setOnClickListener(null)

        // Posting defers the check until the text view has been laid out with the new text; before
        // that, lineCount and layout do not reflect it.
        viewHolderAttendeeCustomFields.tvDesc.post {
            val lineCount = viewHolderAttendeeCustomFields.tvDesc.lineCount
            if (lineCount > 0) {
                // Only the last visible line is checked, because a nonzero ellipsis count there
                // means the view's line limit cut the text off.
                val ellipsisCount = viewHolderAttendeeCustomFields.tvDesc.layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    viewHolderAttendeeCustomFields.tvSeeMore.visibility = View.VISIBLE
                    viewHolderAttendeeCustomFields.tvSeeMore.text = TextUtil.getHtmlText("<u>" + mContext.resources.getString(R.string.generic_seeMore) + "</u>")
                    viewHolderAttendeeCustomFields.tvSeeMore.setOnClickListener {
                        // Every branch assigns String values, so these casts hold. The sheet gets
                        // the full text, not the truncated display.
                        val bottomSheet = CustomFieldBottomSheet.build(fieldTitle as String, fieldDesc as String)
                        (mContext as FragmentActivity).supportFragmentManager.beginTransaction().add(bottomSheet, CustomFieldBottomSheet.TAG).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Positions below zero or at or beyond the list size return an empty map instead of throwing.
     */
    fun getItem(position: Int): Map<String, Any> {
        val size = mItems.size
        return if (position < 0 || position >= size) HashMap() else mItems[position]
    }
}
