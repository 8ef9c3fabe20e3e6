/*
 * Holds the root, icon, title and size views of one handout row, looked up once when the holder is
 * built; the fields are public, so any class can bind them.
 */
package com.ixsaren.agenda.lists.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderHandoutInfo extends RecyclerView.ViewHolder{
    public View root;
    public ImageView ivHandout;
    public TextView tvHandoutTitle;
    public TextView tvHandoutSize;
    public ViewHolderHandoutInfo(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        // The icon field is filled from the ivIcon id, not from an id that matches its own name.
        ivHandout = itemView.findViewById(R.id. ivIcon);
        tvHandoutTitle = itemView.findViewById(R.id.tvHandoutTitle);
        tvHandoutSize = itemView.findViewById(R.id.tvHandoutSize);
    }
}
