/*
 * Caches the views of one talk row in a session's details. These are the name, time, description
 * and address, the capacity, virtual-access and added-to-agenda indicators, the speaker and author
 * containers, and a track badge flow. The views are looked up once when the holder is created and
 * kept in package-private fields.
 */
package com.ixsaren.agenda.lists.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;

public class ViewHolderSessionTalksDetail extends RecyclerView.ViewHolder{
    View root;
    TextView tvSessionName;
    TextView tvSessionTime;
    TextView tvSessionDesc;
    TextView tvSessionAddress;
    /**
     * The three indicator fields are typed as plain View, so only View methods are reachable on
     * them without a cast.
     */
    View wlCapIndicator;
    View ivVirtualAccess;
    View wlSessionAdded;
    LinearLayout llSessionSpeakers;
    LinearLayout llSessionAuthors;
    FlexboxLayout flTrackBadgesList;
    public ViewHolderSessionTalksDetail(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        tvSessionName = itemView.findViewById(R.id.tvSessionName);
        tvSessionTime = itemView.findViewById(R.id.tvSessionTime);
        tvSessionDesc = itemView.findViewById(R.id.tvSessionDesc);
        tvSessionAddress = itemView.findViewById(R.id.tvSessionAddress);
        wlCapIndicator = itemView.findViewById(R.id.wl_cap_indicator);
        ivVirtualAccess = itemView.findViewById(R.id.iv_virtual_access);
        // wlSessionAdded reads the wl_added_to_my_agenda id, whose name differs from the field's.
        wlSessionAdded = itemView.findViewById(R.id.wl_added_to_my_agenda);
        llSessionSpeakers = itemView.findViewById(R.id.ll_session_speakers);
        llSessionAuthors = itemView.findViewById(R.id.ll_session_authors);
        flTrackBadgesList = itemView.findViewById(R.id.track_badges_list);
    }
}
