/*
 * Holds the root, label and expand-button views of a section header row, found once in the
 * constructor so an adapter can bind them and attach click handling directly.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderTopicListViewHeader extends RecyclerView.ViewHolder {
    public View root;
    public TextView label;
    public TextView expandBtn;

    public ViewHolderTopicListViewHeader(View v) {
        super(v);

        root = v.findViewById(R.id.root);
        label = (TextView) v.findViewById(R.id.tv_label);
        expandBtn = (TextView) v.findViewById(R.id.expand_btn);
    }
}
