/*
 * Row holder for an empty topic list; it keeps no view references, only the item view passed to
 * the base class.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ViewHolderTopicsListEmpty extends RecyclerView.ViewHolder {
	public ViewHolderTopicsListEmpty(@NonNull View itemView) {
		super(itemView);
	}
}
