/*
 * Caches the entry row's label, details and date TextViews plus the edit control, each found once
 * by id; btnEdit is kept as a plain View because only its click listener is used.
 */
package com.ixsaren.event.profile.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderEntry extends RecyclerView.ViewHolder {

    TextView label;
    TextView details;
    TextView date;
    View btnEdit;

    public ViewHolderEntry(View itemView) {
        super(itemView);
        label = (TextView)itemView.findViewById(R.id.label);
        details = (TextView)itemView.findViewById(R.id.details);
        date = (TextView)itemView.findViewById(R.id.date);
        btnEdit = itemView.findViewById(R.id.btn_edit);
    }
}
