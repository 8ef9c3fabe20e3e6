/*
 * Caches the timestamp text and root view of a message list title row in final fields, so the
 * holder stays bound to the views found at construction.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderMessageListTitle extends RecyclerView.ViewHolder {

    public final TextView tvTimeStamp;
    public final View root;

    public ViewHolderMessageListTitle(View v) {
        super(v);
        tvTimeStamp = (TextView) v.findViewById(R.id.tvTimeStamp);
        root = v.findViewById(R.id.root);
    }
}
