/*
 * Wraps an item view that needs no bound content, so no child views are looked up.
 */
package com.ixsaren.event.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderEmpty extends RecyclerView.ViewHolder {

    public ViewHolderEmpty(@NonNull View itemView) {
        super(itemView);
    }

}
