/*
 * Holds the views of one check-in attendee row, looked up once when the holder is created so that
 * binding code can set them without searching the view tree again.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class EventCheckInAttendeeViewHolder : RecyclerView.ViewHolder {

    // Profile picture
    var ivProfImg: ImageView
    // Full name
    var tvName: TextView
    // Self check in btn
    var checkinBtn: IxsarenButton
    // Checked in text
    var checkedInText: TextView
    // Waiver status
    var rlWaiverStatus: RelativeLayout
    var tvWaiverStatus: TextView
    var ivWaiverStatus: ImageView
    // Not submitted email
    var tvNotSubmittedEmail: TextView
    // Check-in categories
    var tvCategories: TextView
    // In-person / remote
    var tvInPersonRemote: TextView
        
    /**
     * Each id must name a view of the declared type in the inflated layout; a view of another type
     * fails the cast here, at construction.
     */
    constructor(v: View) : super(v) {
        ivProfImg = v.findViewById(R.id.iv_profile)
        tvName = v.findViewById(R.id.tv_name)
        checkinBtn = v.findViewById(R.id.check_in_btn)
        checkedInText = v.findViewById(R.id.checked_in_text)
        rlWaiverStatus = v.findViewById(R.id.rl_waiver_status)
        tvWaiverStatus = v.findViewById(R.id.tv_waiver_status)
        ivWaiverStatus = v.findViewById(R.id.iv_waiver_status)
        tvNotSubmittedEmail = v.findViewById(R.id.tv_not_submitted_email)
        tvCategories = v.findViewById(R.id.tv_categories)
        tvInPersonRemote = v.findViewById(R.id.tv_in_person_remote)
    }
}
