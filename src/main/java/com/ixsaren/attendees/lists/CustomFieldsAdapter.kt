/*
 * Shows each custom field, a string-keyed map with a title and a list of answers, as a row whose
 * description joins the answers. After binding, a posted check reads the description's layout. It
 * shows an underlined "see more" link only when the last line is ellipsized, and the link opens
 * CustomFieldBottomSheet with the title and the full joined text. Opening the sheet requires
 * mContext to be a FragmentActivity.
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

class CustomFieldsAdapter(context: Context, items: List<Map<String, Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Context
    private var mContext: Context = context

    // Data source
    private var mItems: List<Map<String, Any>> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contactView = LayoutInflater.from(mContext).inflate(R.layout.detail_custom_field_item, parent, false)
        return ViewHolderItemCustomField(contactView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initViewHolderItemCustomFields(holder as ViewHolderItemCustomField, position)
    }

    private fun initViewHolderItemCustomFields(viewHolderCustomFields: ViewHolderItemCustomField, position: Int) {
        // Out-of-range positions give an empty map, so the title and answers fall back to empty
        // and the row shows no text.
        val item = getItem(position)
        val title = ParsingUtil.safeGetStr(item, "title", "")
        val answers = ParsingUtil.safeGetArray(item, "answers", ArrayList())
        val detail = StringBuilder()
        // The separator is added only before the second and later answers, so answers ["Red",
        // "Blue"] become "Red, Blue". An empty answer list gives an empty string.
        for (ans in answers) {
            if (detail.isNotEmpty()) {
                detail.append(", ")
            }
            detail.append(ans)
        }

        viewHolderCustomFields.tvTitle.text = title
        viewHolderCustomFields.tvDesc.text = detail.toString()

        // The check runs after layout, when lineCount and layout reflect the new text. Both
        // negative branches hide the link and drop its listener, so a recycled row does not keep a
        // link from a previous item.
        viewHolderCustomFields.tvDesc.post {
            val lineCount = viewHolderCustomFields.tvDesc.lineCount
            if (lineCount > 0) {
                val ellipsisCount = viewHolderCustomFields.tvDesc.layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    viewHolderCustomFields.tvSeeMore.visibility = View.VISIBLE
                    viewHolderCustomFields.tvSeeMore.text = TextUtil.getHtmlText("<u>" + mContext.resources.getString(R.string.generic_seeMore) + "</u>")
                    viewHolderCustomFields.tvSeeMore.setOnClickListener {
                        val bottomSheet = CustomFieldBottomSheet.build(title, detail.toString())
                        (mContext as FragmentActivity).supportFragmentManager.beginTransaction().add(bottomSheet, CustomFieldBottomSheet.TAG).commitAllowingStateLoss()
                    }
                } else {
                    viewHolderCustomFields.tvSeeMore.visibility = View.GONE
                    viewHolderCustomFields.tvSeeMore.setOnClickListener(null)
                }
            } else {
                viewHolderCustomFields.tvSeeMore.visibility = View.GONE
                viewHolderCustomFields.tvSeeMore.setOnClickListener(null)
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Positions outside the list return an empty map rather than throwing.
     */
    fun getItem(position: Int): Map<String, Any> {
        val size = mItems.size
        return if (position < 0 || position >= size) HashMap() else mItems[position]
    }
}
