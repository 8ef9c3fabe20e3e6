/*
 * Caches the views of one request row: its container, profile image, text fields and three action
 * buttons. Each is found by id once in the constructor, so binding code reuses them on every bind
 * without repeated lookups. No data or listeners are set here; whoever binds the row fills the
 * views and wires the buttons.
 */
package com.ixsaren.event.admin.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

class RequestViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Typed as a plain View, so only View methods such as click listeners or background changes
     * apply without a cast.
     */
    View llItem;
    ImageView ivProfImg;
    TextView tvName, tvEmail, tvAff, tvRequestedTime, tvMessage;
    IxsarenButton approveBtn, ignoreBtn, changeBtn;

    public RequestViewHolder(@NonNull View itemView)
    {
        super(itemView);

        llItem = itemView.findViewById(R.id.ll_item);
        ivProfImg = itemView.findViewById(R.id.iv_profile);
        tvName = itemView.findViewById(R.id.tv_name);
        tvEmail = itemView.findViewById(R.id.tv_email);
        tvAff = itemView.findViewById(R.id.tv_aff);
        tvMessage = itemView.findViewById(R.id.message);
        approveBtn = itemView.findViewById(R.id.approve_btn);
        ignoreBtn = itemView.findViewById(R.id.ignore_btn);
        changeBtn = itemView.findViewById(R.id.change_btn);

        tvRequestedTime = itemView.findViewById(R.id.requested_time);
    }
}
