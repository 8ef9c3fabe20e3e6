/*
 * Finds the edit-full-profile view once per inflated row; the field is package-private so classes
 * in this package can attach its click handling.
 */
package com.ixsaren.me_tab.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds the button that opens the full profile editor.
 */
public class ViewHolderEditFullProfileButton extends RecyclerView.ViewHolder {

    View editFullProfileButton;

    public ViewHolderEditFullProfileButton(@NonNull View itemView) {
        super(itemView);
        editFullProfileButton = itemView.findViewById(R.id.edit_full_profile_btn);
    }
}
