/*
 * Resolves the row's root, three text views and icon once per inflated row; package-private fields
 * let binding code in this package set them directly.
 */
package com.ixsaren.me_tab.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds a profile entry row: up to three lines of text and an icon.
 */
public class ViewHolderItem extends RecyclerView.ViewHolder {

    View root;
    /**
     * findViewById leaves a field null when the layout lacks that id.
     */
    TextView text1, text2, text3;
    ImageView icon;

    public ViewHolderItem(@NonNull View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        text1 = itemView.findViewById(R.id.text1);
        text2 = itemView.findViewById(R.id.text2);
        text3 = itemView.findViewById(R.id.text3);
        icon = itemView.findViewById(R.id.icon);
    }
}
