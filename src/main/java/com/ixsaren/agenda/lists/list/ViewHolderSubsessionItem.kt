/*
 * Caches the child views of one subsession row so the adapter can bind name, time, address,
 * virtual-access icon, capacity label, speaker and author lists, track badges, add-to-agenda
 * control, chevron and notes area without searching the view tree on each bind. Every lookup runs
 * once, when the holder is constructed.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

/**
 * Each property is declared non-null, so if the inflated layout lacks any of these ids, Kotlin's
 * null check on the lookup throws during construction.
 */
class ViewHolderSubsessionItem(v: View) : RecyclerView.ViewHolder(v) {
    // View
    val root: View = v.findViewById(R.id.root)
    val tvSessionName: TextView = v.findViewById(R.id.tvSessionName)
    val tvSessionTime: TextView = v.findViewById(R.id.tvSessionTime)
    val tvSessionAddress: TextView = v.findViewById(R.id.tvSessionAddress)
    val ivVirtualAccess: ImageView = v.findViewById(R.id.iv_virtual_access)
    val wlCapIndicator: IxsarenLabel = v.findViewById(R.id.wl_cap_indicator)
    val llSessionSpeakers: LinearLayout = v.findViewById(R.id.ll_session_speakers)
    val llSessionAuthors: LinearLayout = v.findViewById(R.id.ll_session_authors)
    val flTrackBadgesList: FlexboxLayout = v.findViewById(R.id.track_badges_list)
    val llAddToAgenda: LinearLayout = v.findViewById(R.id.ll_add_session_to_agenda)
    val btnAddToMyAgenda: IxsarenIconButton = v.findViewById(R.id.ivAddCalendar)
    val tvAddCalendarLabel: TextView = v.findViewById(R.id.tvAddCalendarLabel)
    val ivChevron: ImageView = v.findViewById(R.id.iv_chevron)
    val llAddNotes: LinearLayout = v.findViewById(R.id.ll_add_notes)
}
