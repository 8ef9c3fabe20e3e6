/*
 * Binds a list of booth items to a RecyclerView as three kinds of row: a header showing a logo, a
 * company name and a percentage, category labels, and tasks. getItemViewType returns each item's
 * Type value. onCreateViewHolder turns that value back into a Type to inflate the matching layout
 * and holder, and onBindViewHolder does the same lookup to cast the holder and fill it from the
 * item at that position. Tapping the text of an incomplete task passes that item to the
 * InteractionHandler; completed tasks have no listener.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.PerfectYourBoothAdapterItem.Type
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter for booth views
 */
class PerfectYourBoothAdapter(
    private val mContext: Context,
    private val mItems: List<PerfectYourBoothAdapterItem>,
    private val mHandler: InteractionHandler,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives task taps; only rows whose item is not completed call it.
     */
    interface InteractionHandler {
        fun onTaskClicked(item: PerfectYourBoothAdapterItem)
    }

    private val mInflater: LayoutInflater

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the integer from getItemViewType, so fromValue maps it back; an unknown
        // integer becomes TASK.
        val type = Type.fromValue(viewType)
        return when (type) {
            Type.HEADER -> {
                val view = mInflater.inflate(
                    R.layout.perfect_your_booth_header,
                    viewGroup,
                    false
                )
                ViewHolderHeaderItem(view)
            }

            Type.CATEGORY -> {
                val view = mInflater.inflate(
                    R.layout.perfect_your_booth_category,
                    viewGroup,
                    false
                )
                ViewHolderCategoryItem(view)
            }

            Type.TASK -> {
                val view = mInflater.inflate(
                    R.layout.perfect_your_booth_task,
                    viewGroup,
                    false
                )
                ViewHolderTaskItem(view)
            }
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val type = Type.fromValue(getItemViewType(position))
        when (type) {
            // These casts hold because getItemViewType and onCreateViewHolder derive the same Type
            // from the same item.
            Type.HEADER -> initHolderHeaderItem(viewHolder as ViewHolderHeaderItem, position)
            Type.CATEGORY -> initHolderCategoryItem(viewHolder as ViewHolderCategoryItem, position)
            Type.TASK -> initHolderTaskItem(viewHolder as ViewHolderTaskItem, position)
        }
    }

    private fun getItem(position: Int): PerfectYourBoothAdapterItem {
        // A position at or past the list size yields a blank item, whose default type is TASK,
        // instead of throwing an index exception.
        return if (position >= mItems.size) {
            PerfectYourBoothAdapterItem()
        } else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    // Init helper
    private fun initHolderHeaderItem(
        holder: ViewHolderHeaderItem,
        position: Int
    ) {
        val item = getItem(position)
        UIUtil.setProfileImageView(
            mContext,
            item.logo,
            holder.logo,
            eventID
        )
        holder.name.setText(item.companyName)
        // Proficiency is shown as a whole number followed by a percent sign, so 75 becomes "75%".
        holder.tvProficiency.setText("${item.proficiency}%")
    }

    private fun initHolderCategoryItem(
        holder: ViewHolderCategoryItem,
        position: Int
    ) {
        val item = getItem(position)
        holder.label.setText(mContext.getString(item.titleResID))
    }

    private fun initHolderTaskItem(
        holder: ViewHolderTaskItem,
        position: Int
    ) {
        val item = getItem(position)
        holder.tvTask.setText(mContext.getString(item.taskNameResID))
        if (item.isCompleted) {
            holder.tvStatus.setText(mContext.getString(R.string.generic_completed))
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.green))

            // Clearing the listener matters because holders are recycled: a holder that last
            // showed an incomplete task would otherwise still call onTaskClicked.
            holder.tvTask.setOnClickListener(null)
            holder.tvTask.setTextColor(mContext.getResources().getColor(R.color.gray))
        } else {
            holder.tvStatus.setText(mContext.getString(R.string.generic_incomplete))
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.black))
            holder.tvTask.setOnClickListener {
                mHandler.onTaskClicked(item)
            }
            holder.tvTask.setTextColor(mContext.getResources().getColor(R.color.new_ixsaren_blue))
        }
    }

    init {
        // The inflater is created once from the adapter's context and reused by every
        // onCreateViewHolder call.
        mInflater = LayoutInflater.from(mContext)
    }
}
