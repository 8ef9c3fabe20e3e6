/*
 * Holds the title row of a RecyclerView list and looks up its tvTitle text view once, at
 * construction, so binding code can reuse it without searching the view again.
 */
package com.ixsaren.agenda.lists.misc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderListTitle extends RecyclerView.ViewHolder {
    @NonNull public final TextView tvTitle;

    public ViewHolderListTitle(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
    }
}
