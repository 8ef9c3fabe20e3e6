/*
 * Caches the three child views of a pre-event networking row, looked up by id once when the holder
 * is created, so binding code can reuse them.
 */
package com.ixsaren.agenda.lists.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * The view holder for a pre-event networking item in the session list.
 */
public class ViewHolderPreeventNetworkingSessionListDetail extends RecyclerView.ViewHolder {
    final RelativeLayout rlSessionListMain;
    final ImageView ivTips;
    final TextView tvMsg;

    /**
     * Each lookup yields null if the inflated layout lacks that id.
     */
    ViewHolderPreeventNetworkingSessionListDetail(final View itemView) {
        super(itemView);

        rlSessionListMain = itemView.findViewById(R.id.rlSessionListMain);
        ivTips = itemView.findViewById(R.id.ivTips);
        tvMsg = itemView.findViewById(R.id.tvMsg);
    }
}
