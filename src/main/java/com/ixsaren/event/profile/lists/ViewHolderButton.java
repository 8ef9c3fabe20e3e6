/*
 * Holds a button row's view and finds the custom IxsarenButton once at construction, so binding
 * does not search the view tree again.
 */
package com.ixsaren.event.profile.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ViewHolderButton extends RecyclerView.ViewHolder {

    IxsarenButton btn;

    public ViewHolderButton(View itemView) {
        super(itemView);
        btn = (IxsarenButton)itemView.findViewById(R.id.btn);
    }
}
