/*
 * Keeps one reference to the warning box's root view, found once per holder, so a list can bind it
 * without searching the row again.
 */
package com.ixsaren.event.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderItemWarningBox extends RecyclerView.ViewHolder {
    public View warning;

    public ViewHolderItemWarningBox(@NonNull View itemView) {
        super(itemView);
        warning = itemView.findViewById(R.id.add_exhibiting_staff_warning_root);
    }
}
