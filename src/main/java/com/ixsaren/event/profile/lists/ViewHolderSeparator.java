/*
 * Wraps an inflated separator row and keeps its LinearLayout; the adapter binds nothing to it, so
 * this holder only carries the static layout.
 */
package com.ixsaren.event.profile.lists;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderSeparator extends RecyclerView.ViewHolder {

    LinearLayout separator;

    public ViewHolderSeparator(View itemView) {
        super(itemView);
        separator = (LinearLayout)itemView.findViewById(R.id.separator);
    }
}
