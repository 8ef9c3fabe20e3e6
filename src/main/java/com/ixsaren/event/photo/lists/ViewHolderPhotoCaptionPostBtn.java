/*
 * Keeps the post and delete buttons of the post-button row, found by id once when the holder is
 * created, so binding can attach handlers without looking them up again.
 */
package com.ixsaren.event.photo.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

class ViewHolderPhotoCaptionPostBtn extends RecyclerView.ViewHolder {
    public IxsarenButton postBtn;
    public IxsarenButton deleteBtn;

    public ViewHolderPhotoCaptionPostBtn(@NonNull View itemView) {
        super(itemView);
        postBtn = itemView.findViewById(R.id.post_btn);
        deleteBtn = itemView.findViewById(R.id.delete_btn);
    }
}
