/*
 * Finds the see-more row's button once when the row is created, so binding code in this package
 * works with it through the field.
 */
package com.ixsaren.me_tab.lists;

import android.view.View;

import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds the button of a section's see-more row.
 */
public class ViewHolderMoreButton extends RecyclerView.ViewHolder {

    IxsarenButton button;

    public ViewHolderMoreButton(@NonNull View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.button);
    }
}
