/*
 * Caches the views of one table row in a round-table list, each found once per holder by
 * findViewById against the row's root view. The layout has separate button groups for ordinary
 * attendees, for the table host and for admins. It also has three status blocks, for an absent
 * host, a table visited with its host and a table visited without one. This class only exposes
 * these views and sets no visibility or content itself.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * All properties are val and assigned in init, so a holder always points at the views of the row
 * it was created with. If an id is missing from the layout, construction fails, because these
 * non-null properties cannot hold a null from findViewById.
 */
class ViewHolderRoundTableListTableItem(v: View) : RecyclerView.ViewHolder(v) {
    val llRoot: LinearLayout
    val ivLogo: ImageView
    val tvTableName: TextView
    val ivHostPic: ImageView
    val tvHostName: TextView
    val tvHostTileAff: TextView
    val llPitch: LinearLayout
    val tvPitch: TextView
    val tvSeeMore: TextView
    val llInTable: LinearLayout
    val llInTablePics: LinearLayout
    val tvInTable: TextView
    val btnGrabSeat: IxsarenButton
    val btnTableFull: IxsarenButton
    val btnViewPeopleMet: IxsarenButton
    val llHostBtns: LinearLayout
    val btnJoinMyTable: IxsarenButton
    val btnEditMyTable: IxsarenButton
    val btnPostShoutout: IxsarenButton

    val llAdminBtns: LinearLayout
    val btnMsgHost: IxsarenButton
    /**
     * Admins have their own grab-seat and table-full buttons, separate from btnGrabSeat and
     * btnTableFull, so the admin group and the attendee group can be shown or hidden
     * independently.
     */
    val btnGrabSeatAdmin: IxsarenButton
    val btnTableFullAdmin: IxsarenButton

    val llHostAbsent: LinearLayout
    val llTableVisitedWithHost: LinearLayout
    val llTableVisitedNoHost: LinearLayout

    init {
        llRoot = v.findViewById<LinearLayout>(R.id.ll_root)
        ivLogo = v.findViewById<ImageView>(R.id.iv_logo)

        tvTableName = v.findViewById<TextView>(R.id.tv_table_name)

        ivHostPic = v.findViewById<ImageView>(R.id.iv_host_pic)
        tvHostName = v.findViewById<TextView>(R.id.tv_host_name)
        // The property is named tvHostTileAff but reads the tv_host_title_aff id.
        tvHostTileAff = v.findViewById<TextView>(R.id.tv_host_title_aff)

        llPitch = v.findViewById<LinearLayout>(R.id.ll_pitch)
        tvPitch = v.findViewById<TextView>(R.id.tv_pitch)
        tvSeeMore = v.findViewById<TextView>(R.id.tv_see_more)

        llInTable = v.findViewById<LinearLayout>(R.id.ll_in_table)
        llInTablePics = v.findViewById<LinearLayout>(R.id.ll_in_table_pics)
        tvInTable = v.findViewById<TextView>(R.id.tv_in_table)

        btnGrabSeat = v.findViewById<IxsarenButton>(R.id.btn_grab_seat)
        btnTableFull = v.findViewById<IxsarenButton>(R.id.btn_table_full)
        btnViewPeopleMet = v.findViewById<IxsarenButton>(R.id.btn_view_people_met)

        llHostBtns = v.findViewById<LinearLayout>(R.id.ll_host_btns)
        btnJoinMyTable = v.findViewById<IxsarenButton>(R.id.btn_join_my_table)
        btnEditMyTable = v.findViewById<IxsarenButton>(R.id.btn_edit_my_table)
        btnPostShoutout = v.findViewById<IxsarenButton>(R.id.btn_post_shoutout)

        llAdminBtns = v.findViewById<LinearLayout>(R.id.ll_admin_btns)
        btnMsgHost = v.findViewById<IxsarenButton>(R.id.btn_msg_host)
        btnGrabSeatAdmin = v.findViewById<IxsarenButton>(R.id.btn_grab_seat_admin)
        btnTableFullAdmin = v.findViewById<IxsarenButton>(R.id.btn_table_full_admin)

        llHostAbsent = v.findViewById<LinearLayout>(R.id.ll_host_absent)
        llTableVisitedWithHost = v.findViewById<LinearLayout>(R.id.ll_table_visited_with_host)
        llTableVisitedNoHost = v.findViewById<LinearLayout>(R.id.ll_table_visited_no_host)
    }
}
