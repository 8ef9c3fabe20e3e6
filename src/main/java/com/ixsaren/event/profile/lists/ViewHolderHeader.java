package com.ixsaren.event.profile.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds the label TextView of a section header row.
 */
public class ViewHolderHeader extends RecyclerView.ViewHolder {

    TextView label;

    public ViewHolderHeader(View itemView) {
        super(itemView);
        label = (TextView)itemView.findViewById(R.id.label);
    }
}
