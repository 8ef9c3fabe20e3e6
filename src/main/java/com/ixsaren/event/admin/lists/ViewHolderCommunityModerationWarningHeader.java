/*
 * Holds the header row of a moderation list and keeps only the spammer-flagging alert notice view,
 * so binding code can show, hide or fill it.
 */
package com.ixsaren.event.admin.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderCommunityModerationWarningHeader extends RecyclerView.ViewHolder {
    public View warning;
    public ViewHolderCommunityModerationWarningHeader(@NonNull View itemView) {
        super(itemView);
        warning = itemView.findViewById(R.id.flagging_spammer_alert_notice);
    }
}
