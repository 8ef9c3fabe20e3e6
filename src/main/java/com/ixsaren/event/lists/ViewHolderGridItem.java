/*
 * Caches a grid tile's clickable button, its text label and an unread notification badge, found by
 * id once when the holder is built, so binding code can set them without repeated lookups.
 */
package com.ixsaren.event.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public class ViewHolderGridItem extends RecyclerView.ViewHolder {
    public View resButton;
    public TextView tvResButton;
    public IxsarenNotificationBadge notifBadge;

    public ViewHolderGridItem(@NonNull View itemView) {
        super(itemView);
        resButton = itemView.findViewById(R.id.res_button);
        tvResButton = itemView.findViewById(R.id.label);
        notifBadge = itemView.findViewById(R.id.unread_indicator);
    }
}
