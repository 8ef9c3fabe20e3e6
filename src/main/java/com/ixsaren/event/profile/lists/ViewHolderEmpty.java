/*
 * Caches the placeholder row's label TextView, found once by id when the holder is created from
 * its inflated layout.
 */
package com.ixsaren.event.profile.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderEmpty extends RecyclerView.ViewHolder {

    TextView label;

    public ViewHolderEmpty(View itemView) {
        super(itemView);
        label = (TextView)itemView.findViewById(R.id.label);
    }
}
