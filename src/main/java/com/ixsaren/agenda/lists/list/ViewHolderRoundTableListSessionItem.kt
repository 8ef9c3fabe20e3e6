/*
 * Holds references to the views of one round-table session row in a RecyclerView. It looks them up
 * once, when the holder is built, so that later binding code can set text, visibility and
 * listeners without searching the view tree again. The init block fills every field from the item
 * root view. It also builds a ViewHolderSessionGamification on that same root view, which is
 * reached through gamificationHolder.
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
 * Every view id read here must exist in the inflated layout. findViewById yields a platform type,
 * so storing a null into these non-null properties throws while the holder is being constructed.
 */
class ViewHolderRoundTableListSessionItem(v: View) : RecyclerView.ViewHolder(v) {
    val gamificationHolder: ViewHolderSessionGamification
    val tvName: TextView
    val llTimeIndicator: LinearLayout
    val tvTimeIndicator: TextView
    val tvSessionDate: TextView
    val tvDetailsRules: TextView
    val sep: View
    val tvNotStarted: TextView
    val llAdminHostNumbers: LinearLayout
    val tvTotalTables: TextView
    val tvTablesWithHost: TextView
    val tvHostsAbsent: TextView
    val btnMessageHosts: IxsarenButton
    val llMessageHosts: LinearLayout
    /**
     * These five properties are var rather than val, so other code may point them at different
     * views after construction. All the rest are fixed once init has run.
     */
    var llAddAgenda: LinearLayout
    var tvAddAgenda: TextView
    var ivAddAgenda: ImageView
    var componentBanner: View
    var tvSponsorsPrefix: TextView
    val gamifcationComponent: View

    init {
        tvName = v.findViewById<TextView>(R.id.tv_session_name)
        llTimeIndicator = v.findViewById<LinearLayout>(R.id.ll_time_indicator)
        tvTimeIndicator = v.findViewById<TextView>(R.id.tv_time_indicator)
        tvSessionDate = v.findViewById<TextView>(R.id.tv_session_date)

        tvDetailsRules = v.findViewById<TextView>(R.id.tv_details_rules)

        sep = v.findViewById<View>(R.id.sep)
        tvNotStarted = v.findViewById<TextView>(R.id.tv_not_started)

        llAdminHostNumbers = v.findViewById<LinearLayout>(R.id.ll_admin_host_numbers)
        tvTotalTables = v.findViewById<TextView>(R.id.tv_total_tables)
        tvTablesWithHost = v.findViewById<TextView>(R.id.tv_tables_with_host)
        tvHostsAbsent = v.findViewById<TextView>(R.id.tv_hosts_absent)
        btnMessageHosts = v.findViewById<IxsarenButton>(R.id.btn_message_hosts)
        llMessageHosts = v.findViewById<LinearLayout>(R.id.ll_message_hosts)
        llAddAgenda = v.findViewById(R.id.ll_add_agenda)
        tvAddAgenda = v.findViewById(R.id.tv_add_agenda)
        ivAddAgenda = v.findViewById(R.id.iv_add_agenda)

        componentBanner = v.findViewById(R.id.banner_layout_view)
        tvSponsorsPrefix = v.findViewById(R.id.tv_sponsors)

        gamifcationComponent = v.findViewById(R.id.ll_gamification_holder)
        gamificationHolder = ViewHolderSessionGamification(v)
    }
}
