package com.ixsaren.agenda.lists.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * The view holder that holds the view for the elements of the session list.
 */
public class ViewHolderSessionListDetail extends RecyclerView.ViewHolder {
    /**
     * The main session list layout.
     */
    final RelativeLayout rlSessionListMain;
    /**
     * Virtual Access Icon
     */
    final View ivVirtualAccessIcon;

    /**
     * The textview containing the name of the session.
     */
    final TextView tvSessionName;
    /**
     * The textview containing the address of the session.
     */
    final TextView tvSessionAddress;
    /**
     * The add layout.
     */
    final LinearLayout llAdd;
    /**
     * The TextView view displaying the ADD text.
     */
    final TextView tvAdd;

    /**
     * The llLike.
     */
    final View  llLike;
    /**
     * The llLike icon.
     */
    final ImageView ivLike;
    /**
     * The llLike text.
     */
    final TextView  tvLike;
    /**
     * The llComment.
     */
    final View  llComment;
    /**
     * The llComment text.
     */
    final TextView  tvComment;
    /**
     * The llAddNotes.
     */
    final View  llAddNotes;
    /**
     * The llAddNotes text.
     */
    final TextView  tvAddNotes;
    /**
     * The textview containing the number of subsessions of this session.
     */
    final TextView tvNoOfSubsessions;
    /**
     * The lunch mate label.
     */
    final TextView tvLunchMate;
    /**
     * The space seperator between each session.
     */
    final View viewSeperatorSessionList;
    /**
     * The textview containing the start time of the session.
     */
    final TextView tvSessionStartTime;
    /**
     * The textview containing the end time of the session.
     */
    final TextView tvSessionEndTime;
    /**
     * The List for track labels.
     */
    final FlexboxLayout tracksList;

    /**
     * The session cap indicator.
     */
    final IxsarenLabel sessionCapIndicator;
    /**
     * The textview displaying attendee count in session check in option
     */
    final TextView tvCheckedIn;
    /**
     * The progress bar containing the attendee count in session
     */
    final ProgressBar pBsessionCheckIn;
    /**
     * The normal session interaction row.
     */
    final View llNormalSessionInterRow;
    /**
     * The session checkin interaction row
     */
    final View rlSessionCheckInInterRow;
    /**
     * The linear layout containing add to calendar button and related label.
     */
    final LinearLayout llAddToAgenda;
    /**
     * The add calendar button.
     */
    final IxsarenIconButton btnAddToMyAgenda;
    /**
     * The label indication this icon is for add to calendar.
     */
    final TextView tvAddCalendarLabel;
    /**
     * The iv chevron.
     */
    final ImageView ivChevron;
    /**
     * The tv livestream indicator
     */
    final TextView liveStreamIndicator;
    /**
     * The rehearsal indicator.
     */
    final View rehearsalIndicator;
    /**
     * The join next session button.
     */
    final View btnJoinNextSession;

    /* Round table session */
    /**
     * The round table session status indicator.
     */
    final IxsarenLabel  wlRoundTableSessionStatus;
    /**
     * The round table session cap display.
     */
    final TextView  tvRoundTableSessionCap;
    /**
     * The round table session indicator.
     */
    final IxsarenLabel  wlRoundTableIndicator;
    /**
     * The round table session live indicator.
     */
    final LinearLayout  llRoundTableLiveIndicator;
    /**
     * The round table session ll.
     */
    final LinearLayout  llRoundTable;

    /* Network table session */
    /**
     * The network table session status indicator.
     */
    final IxsarenLabel  wlNetworkTableSessionStatus;
    /**
     * The network table session cap display.
     */
    final TextView  tvNetworkTableSessionCap;
    /**
     * The network table session indicator.
     */
    final IxsarenLabel  wlNetworkTableIndicator;
    /**
     * The network table session live indicator.
     */
    final LinearLayout llNetworkTableLiveIndicator;
    /**
     * The network table session ll.
     */
    final LinearLayout llNetworkTable;

    /* Artifact session */
    /**
     * The artifact session status display.
     */
    final TextView  tvArtifactSessionStatus;
    /**
     * The artifact session indicator.
     */
    final IxsarenLabel  wlArtifactSessionIndicator;
    /**
     * The artifact session ll.
     */
    final View llArtifactSession;

    /**
     * Subsession and Gamification
     */
    final LinearLayout llGamificationSubsessionCountLunch;
    /**
     * Gamification
     */
    final LinearLayout llGamification;
    /**
     * Gamification
     */
    final ImageView ivGamification;
    /**
     * Gamification
     */
    final TextView tvGamification;
    /**
     * The ll session Speakers.
     */
    final LinearLayout llSessionSpeakers;
    /**
     * The ll session authors.
     */
    final LinearLayout llSessionAuthors;

    /**
     * Instantiates a new View holder session list detail.
     *
     * @param itemView The corresponding view to this view holder, which is a XML layout.
     */
    ViewHolderSessionListDetail(final View itemView) {
        // All lookups happen once here so that binding a recycled row does no tree search. Any id
        // absent from the inflated layout leaves its field null, so bind code must check optional
        // views before using them.
        super(itemView);

        // Each field's declared type must match the view class in the layout. findViewById is
        // generic, so a mismatch throws ClassCastException here rather than at compile time.
        rlSessionListMain = itemView.findViewById(R.id.rlSessionListMain);
        ivVirtualAccessIcon = itemView.findViewById((R.id.iv_virtual_access));
        tvSessionName = itemView.findViewById(R.id.tvSessionName);
        tvSessionAddress = itemView.findViewById(R.id.tvSessionAddress);

        // Action controls come in container-and-label pairs. The like control also carries an
        // icon.
        llAdd = itemView.findViewById(R.id.llAdd);
        tvAdd = itemView.findViewById(R.id.tvAdd);

        llLike = itemView.findViewById(R.id.llLike);
        ivLike = itemView.findViewById(R.id.ivLike);
        tvLike = itemView.findViewById(R.id.tvLike);

        llComment = itemView.findViewById(R.id.llComment);
        tvComment = itemView.findViewById(R.id.tvComment);

        // From here most ids are snake_case and differ from the field names. Search by id, not by
        // field name, when renaming views in the layout.
        llAddNotes  = itemView.findViewById(R.id.ll_add_notes);
        tvAddNotes  = itemView.findViewById(R.id.tv_add_notes);

        tvNoOfSubsessions = itemView.findViewById(R.id.tvNoOfSubsessions);
        tvLunchMate = itemView.findViewById(R.id.tvLunchMate);
        viewSeperatorSessionList = itemView.findViewById(R.id.viewSeperatorSessionList);
        tvSessionStartTime = itemView.findViewById(R.id.tvSessionStartTime);
        tvSessionEndTime = itemView.findViewById(R.id.tvSessionEndTime);
        // The field name differs from its id, track_badges_list. FlexboxLayout lets a variable
        // number of track badges wrap onto further lines.
        tracksList = itemView.findViewById(R.id.track_badges_list);
        sessionCapIndicator = itemView.findViewById(R.id.wl_session_cap_indicator);
        tvCheckedIn = itemView.findViewById(R.id.tvCheckedIn);
        pBsessionCheckIn = itemView.findViewById(R.id.session_checkin_progress_bar);
        // Both interaction rows are held so either can be shown or hidden on a recycled row.
        // Neither is created or removed here.
        llNormalSessionInterRow = itemView.findViewById(R.id.ll_normal_session_interaction_row);
        rlSessionCheckInInterRow = itemView.findViewById(R.id.rl_session_checkin_interaction_row);
        llAddToAgenda = itemView.findViewById(R.id.ll_add_session_to_agenda);
        // The id is named like an ImageView, but the view must be a IxsarenIconButton to match this
        // field.
        btnAddToMyAgenda = itemView.findViewById(R.id.ivAddCalendar);
        tvAddCalendarLabel = itemView.findViewById(R.id.tvAddCalendarLabel);
        ivChevron = itemView.findViewById(R.id.iv_chevron);
        liveStreamIndicator = itemView.findViewById(R.id.tv_livestream_indicator);
        rehearsalIndicator = itemView.findViewById(R.id.wl_rehearsal_indicator);
        btnJoinNextSession = itemView.findViewById(R.id.btn_join_next_session);
        
        // Round table views: status label, capacity text, type indicator, live indicator and the
        // enclosing container.
        wlRoundTableSessionStatus = itemView.findViewById(R.id.wl_round_table_session_status);
        tvRoundTableSessionCap = itemView.findViewById(R.id.tv_round_table_session_cap);
        wlRoundTableIndicator = itemView.findViewById(R.id.wl_round_table_indicator);
        llRoundTableLiveIndicator = itemView.findViewById(R.id.ll_round_table_live_indicator);
        llRoundTable = itemView.findViewById(R.id.ll_round_table);

        // Network table views mirror the round table group. Changing one group's layout ids
        // usually means checking the other.
        wlNetworkTableSessionStatus = itemView.findViewById(R.id.wl_network_table_session_status);
        tvNetworkTableSessionCap = itemView.findViewById(R.id.tv_network_table_session_cap);
        wlNetworkTableIndicator = itemView.findViewById(R.id.wl_network_table_indicator);
        llNetworkTableLiveIndicator = itemView.findViewById(R.id.ll_network_table_live_indicator);
        llNetworkTable = itemView.findViewById(R.id.ll_network_table);

        // Artifact session views need only a status text, an indicator and a container.
        tvArtifactSessionStatus = itemView.findViewById(R.id.tv_artifact_session_status);
        wlArtifactSessionIndicator = itemView.findViewById(R.id.wl_artifact_session_indicator);
        llArtifactSession = itemView.findViewById(R.id.ll_artifact_session);

        // This container wraps the gamification, subsession count and lunch mate views.
        llGamificationSubsessionCountLunch = itemView.findViewById(R.id.ll_gamification_subsession_count_lunch);
        llGamification = itemView.findViewById(R.id.ll_gamification);
        ivGamification = itemView.findViewById(R.id.iv_gamification);
        tvGamification = itemView.findViewById(R.id.tv_gamification);

        // Speaker and author containers are LinearLayouts, so their layout entries must be
        // LinearLayout or a subclass.
        llSessionSpeakers = itemView.findViewById(R.id.ll_session_speakers);
        llSessionAuthors = itemView.findViewById(R.id.ll_session_authors);
    }
}
