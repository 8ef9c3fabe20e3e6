/*
 * Resolves the title text and the edit view once per inflated row, so binding code in this package
 * reaches both through package-private fields.
 */
package com.ixsaren.me_tab.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds a section title and its optional edit button.
 */
public class ViewHolderSection extends RecyclerView.ViewHolder {

    TextView label;
    View editBtn;

    public ViewHolderSection(@NonNull View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.text_title);
        editBtn = itemView.findViewById(R.id.text_edit);
    }
}
