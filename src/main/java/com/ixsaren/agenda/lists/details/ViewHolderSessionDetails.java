/*
 * Caches the views of the session details header row. These are the name, date, address and map
 * controls, the track and tag badge flows, and the agenda and capacity controls. They also include
 * a timezone banner with its toggle, plus the Q&A, feedback, polls, like and chat buttons with two
 * notification badges. All lookups happen once in the constructor, so each later bind after
 * recycling reuses these references. The fields are package-private and readable only inside this
 * package.
 */
package com.ixsaren.agenda.lists.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * Holds the view for displaying a session's details, including title, date, and location.
 */
public class ViewHolderSessionDetails extends RecyclerView.ViewHolder {

    TextView title;
    TextView date;
    View mapComponent;
    TextView location;
    View viewMapButton;
    FlexboxLayout tracks;
    FlexboxLayout tags;
    IxsarenButton btnAddToAgenda;
    IxsarenLabel wlSessionCapIndicator;
    View timezoneBanner;
    /**
     * Two fields share this line, and timezoneBannerText is a separate TextView declaration.
     */
    LinearLayout llTimezoneToggle;TextView timezoneBannerText;
    IxsarenButton btnQA;
    IxsarenButton btnFeedback;
    IxsarenButton btnPolls;
    IxsarenButton btnLike;
    IxsarenButton btnChat;
    IxsarenNotificationBadge nbChatRedDot;
    IxsarenNotificationBadge nbPollsRedDot;

    /**
     * Each findViewById call takes its return type from the field it is assigned to, so a layout
     * view of an incompatible class fails here with a ClassCastException rather than later during
     * binding.
     */
    public ViewHolderSessionDetails(View root) {
        super(root);

        title = root.findViewById(R.id.tvSessionName);
        date = root.findViewById(R.id.tvSessionDate);
        mapComponent = root.findViewById(R.id.rlSessionAddress);
        location = root.findViewById(R.id.tvSessionAddress);
        viewMapButton = root.findViewById(R.id.llIndoorMap);
        tracks = root.findViewById(R.id.track_badges_list);
        tags = root.findViewById(R.id.tag_badges_list);
        btnAddToAgenda = root.findViewById(R.id.btn_add_to_agenda);
        wlSessionCapIndicator = root.findViewById(R.id.wl_session_cap_indicator);
        timezoneBanner = root.findViewById(R.id.timezone_banner);
        llTimezoneToggle = root.findViewById(R.id.ll_toggle);
        timezoneBannerText = root.findViewById(R.id.timezone_banner_text);
        btnQA = root.findViewById(R.id.btn_qa);
        btnFeedback = root.findViewById(R.id.btn_feedback);
        btnPolls = root.findViewById(R.id.btn_polls);
        btnLike = root.findViewById(R.id.btn_like);
        btnChat = root.findViewById(R.id.btn_chat);
        nbChatRedDot = root.findViewById(R.id.nb_chat_red_dot);
        nbPollsRedDot = root.findViewById(R.id.nb_polls_red_dot);
    }

}
