/*
 * Holds the label TextView of a category row in the challenges list, looked up once when the
 * holder is created.
 */
package com.ixsaren.leaderboard.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.label);
    }
}
