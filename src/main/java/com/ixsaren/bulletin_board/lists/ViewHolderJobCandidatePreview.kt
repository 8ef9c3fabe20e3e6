/*
 * Holds references to the views of one job-candidate preview row. Each is looked up once, when the
 * holder is built, so an adapter can refill a reused row without searching the view tree again.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderJobCandidatePreview constructor(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Every ID must exist in the inflated layout. Otherwise findViewById returns null, and
     * assigning that to these non-null fields throws during construction.
     */
    var rlRoot: RelativeLayout = view.findViewById(R.id.rl_root)
    var wlNew: IxsarenLabel = view.findViewById(R.id.new_message)
    var ivPic: ImageView = view.findViewById(R.id.iv_pic)
    var tvName: TextView = view.findViewById(R.id.tv_name)
    var llAff: LinearLayout = view.findViewById(R.id.ll_aff)
    var tvAff: TextView = view.findViewById(R.id.tv_aff)
    var llEdu: LinearLayout = view.findViewById(R.id.ll_edu)
    var tvEdu: TextView = view.findViewById(R.id.tv_edu)
    var tvInterest: TextView = view.findViewById(R.id.tv_interest)
    var wbMessage: IxsarenButton = view.findViewById(R.id.wb_message)
    var wbViewDetails: IxsarenButton = view.findViewById(R.id.wb_view_details)
}
