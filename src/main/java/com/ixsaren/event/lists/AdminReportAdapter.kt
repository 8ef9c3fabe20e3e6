/*
 * Shows a list of admin reports as identical rows, one per AdminReportAdapterItem. Each row gets
 * its title, an icon picked from REPORT_ICON_MAP by the item's item key, and an icon background
 * tinted with iconTint. A tap on a row hands that row's item to the InteractionHandler, and the
 * adapter keeps no state beyond the list it was given.
 */
package com.ixsaren.event.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class AdminReportAdapter(
        private val mContext: Context,
        private val mItems: List<AdminReportAdapterItem>,
        private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface InteractionHandler {
        fun onReportClicked(item: AdminReportAdapterItem)
    }
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = mInflater.inflate(R.layout.admin_reports_row, parent, false)
        return ViewHolderAdminReportRow(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initReportRowViewHolder(holder as ViewHolderAdminReportRow, position)
    }
    private fun initReportRowViewHolder(holder: ViewHolderAdminReportRow, position: Int) {
        var item: AdminReportAdapterItem = mItems.get(position)
        // brand_others is passed as the fallback for item keys that REPORT_ICON_MAP lacks, such as
        // a key of "other".
        val drawableRes: Int = ParsingUtil.safeGet(REPORT_ICON_MAP,item.item,R.drawable.brand_others)
        holder.tvReportName.setText(item.title)
        holder.ivIcon.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, drawableRes, null))
        UIUtil.applySolidRawColor(holder.iconBackground,item.iconTint,android.R.id.background)
        // The listener is set again on every bind, so a recycled row reports the item it shows now
        // rather than the one it showed before.
        holder.llRow.setOnClickListener{
            mHandler.onReportClicked(item)
        }

    }

    override fun getItemCount(): Int = mItems.size
    companion object {
        val REPORT_ICON_MAP: Map<String, Int> = mapOf(
                "app_download_stats" to R.drawable.brand_app_download,
                "leadgen" to R.drawable.brand_leadgen,
                "passport_report" to R.drawable.passport_report,
                "artifact_competition_report" to R.drawable.ic_brand_artifact_report
        )
    }
}
