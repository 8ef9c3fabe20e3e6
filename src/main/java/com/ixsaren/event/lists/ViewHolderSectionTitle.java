/*
 * Holds a section heading's label, an option text, a notification badge and a button, found once
 * per row so binding does not search the view tree again.
 */
package com.ixsaren.event.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ViewHolderSectionTitle extends RecyclerView.ViewHolder {
    public TextView label;
    public TextView optionBtn;
    public View notifBadge;
    public IxsarenButton btn;

    public ViewHolderSectionTitle(@NonNull View itemView) {
        super(itemView);
        // label uses the same id as in section item rows; findViewById is scoped to this row, so
        // the two never collide.
        label = itemView.findViewById(R.id.label);
        optionBtn = itemView.findViewById(R.id.option_button);
        notifBadge = itemView.findViewById(R.id.notif_badge);
        btn = itemView.findViewById(R.id.btn);
    }
}
