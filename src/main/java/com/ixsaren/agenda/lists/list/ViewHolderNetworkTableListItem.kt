/*
 * Holds the child views of one network-table row. Each is looked up by id once, when the holder is
 * built, so binding code can fill and toggle them without searching again. findViewById returns a
 * platform type, so an id missing from the inflated layout fails the non-null property check and
 * construction throws.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderNetworkTableListItem(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * findViewById also matches the passed view itself, so the root id may sit on the row view or
     * on any descendant.
     */
    var root: View = view.findViewById(R.id.root)

    var tvSessionDate: TextView = view.findViewById(R.id.tv_session_date)

    var tvSessionTitle: TextView = view.findViewById(R.id.tv_session_title)

    /**
     * The container and its text view are held separately, so the container's visibility can
     * change without touching the text, and the reverse.
     */
    var timeIndicatorComponent: LinearLayout = view.findViewById(R.id.time_indicator_component)

    var tvTimeIndicator: TextView = view.findViewById(R.id.tv_time_indicator)

    var seeAllMembersPreviewComponent: LinearLayout = view.findViewById(R.id.see_all_members_preview_component)

    /**
     * Looked up under see_all_members_pics, and nbGoing under see_all_members_count; these
     * property names differ from their ids.
     */
    var goingPreview: LinearLayout = view.findViewById(R.id.see_all_members_pics)

    var nbGoing: TextView = view.findViewById(R.id.see_all_members_count)

    var tvSessionCapCount: TextView = view.findViewById(R.id.tv_session_cap_count)

    /**
     * Typed as IxsarenButton rather than View, so the layout element behind btn_grab_seat must be
     * that class or the cast fails.
     */
    var btnGrabSeat: IxsarenButton = view.findViewById(R.id.btn_grab_seat)

    /**
     * This view, btnViewDetails and btnStartNetworkTable are typed as plain View. The layout may
     * use any view class for them, but only View members are reachable without a cast.
     */
    var btnViewPeopleMet: View = view.findViewById(R.id.btn_view_people_met)

    var btnViewDetails: View = view.findViewById(R.id.btn_view_details)

    var tvDesc: TextView = view.findViewById(R.id.tv_desc)

    var adminWarningComponent: View = view.findViewById(R.id.admin_warning_component)

    /**
     * Found under tv_warning, not an admin-prefixed id.
     */
    var tvAdminWarning: TextView = view.findViewById(R.id.tv_warning)

    var btnStartNetworkTable: View = view.findViewById(R.id.btn_start_network_table)

    var countdownTimerComponent: View = view.findViewById(R.id.countdown_timer_component)

    var tvCountdownTimer: TextView = view.findViewById(R.id.tv_count_down_timer)

    var gamificationComponent: LinearLayout = view.findViewById(R.id.gamification_component)

    var tvGamification: TextView = view.findViewById(R.id.tv_gamification)

    var llAddAgenda: LinearLayout = view.findViewById(R.id.ll_add_agenda)

    var tvAddAgenda: TextView = view.findViewById(R.id.tv_add_agenda)

    var ivAddAgenda: ImageView = view.findViewById(R.id.iv_add_agenda)

    /**
     * Found under banner_layout_view, and tvSponsorsPrefix under tv_sponsors.
     */
    var componentBanner: View = view.findViewById(R.id.banner_layout_view)

    var tvSponsorsPrefix: TextView = view.findViewById(R.id.tv_sponsors)

}
