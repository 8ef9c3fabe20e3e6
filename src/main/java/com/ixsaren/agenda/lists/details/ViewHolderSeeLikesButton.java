package com.ixsaren.agenda.lists.details;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * A View holder class for the "See Likes" button.
 */
public class ViewHolderSeeLikesButton extends RecyclerView.ViewHolder {

    /**
     * Public and typed as plain View, so callers can attach listeners without depending on a
     * widget class.
     */
    public View root;

    public ViewHolderSeeLikesButton(@NonNull View itemView) {
        super(itemView);
        // Looked up by id root inside itemView, so it may be a child rather than itemView itself.
        root = itemView.findViewById(R.id.root);
    }
}
