/*
 * Caches the views of one round-table session row for a RecyclerView adapter, looking each one up
 * by id once when the holder is created so that binding code can reuse them without repeated
 * findViewById calls. The inflated layout must contain every id used here. Each lookup is assigned
 * to a non-null property, so a missing id fails while the holder is being built rather than later
 * during binding.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderRoundTableSessionListItem(view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * The generic type of each lookup is inferred from the property type, so a view of a different
     * class under the same id throws ClassCastException during construction. These properties are
     * var, but nothing here reassigns them.
     */
    var root: CardView = view.findViewById(R.id.cv_root)
    var tvSessionDate: TextView = view.findViewById(R.id.tv_session_date)
    var tvSessionTitle: TextView = view.findViewById(R.id.tv_session_title)
    var timeIndicatorComponent: LinearLayout = view.findViewById(R.id.time_indicator_component)
    var tvTimeIndicator: TextView = view.findViewById(R.id.tv_time_indicator)

    // Members
    var seeAllMembersPreviewComponent: LinearLayout =
        view.findViewById(R.id.see_all_members_preview_component)
    var seeAllMembersPics: LinearLayout = view.findViewById(R.id.see_all_members_pics)
    var seeAllMembersCount: TextView = view.findViewById(R.id.see_all_members_count)
    var tvSessionCapCount: TextView = view.findViewById(R.id.tv_session_cap_count)
    var btnJoin: IxsarenButton = view.findViewById(R.id.btn_join)
    var btnViewPeopleMet: IxsarenButton = view.findViewById(R.id.btn_view_people_met)
    var btnViewDetails: IxsarenButton = view.findViewById(R.id.btn_view_details)

    var tvDesc: TextView = view.findViewById(R.id.tv_desc)
    var tvDotSep: TextView = view.findViewById(R.id.tv_dot_sep)

    // Add to agenda
    var llAddAgenda: LinearLayout = view.findViewById(R.id.ll_add_agenda)
    var tvAddAgenda: TextView = view.findViewById(R.id.tv_add_agenda)
    var ivAddAgenda: ImageView = view.findViewById(R.id.iv_add_agenda)

    var gamificationComponent: LinearLayout = view.findViewById(R.id.gamification_component)
    var tvGamification: TextView = view.findViewById(R.id.tv_gamification)

    // Sponsors
    var componentBanner: View = view.findViewById(R.id.banner_layout_view)
    var tvSponsorsPrefix: TextView = view.findViewById(R.id.tv_sponsors)
}
