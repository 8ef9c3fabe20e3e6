package com.ixsaren.leaderboard.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds the footer views shared by the challenges and rankings lists: title, hint and picture.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView hint;
    public ImageView pic;

    public FooterViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        hint = itemView.findViewById(R.id.hint);
        pic = itemView.findViewById(R.id.motivation_pic);
    }
}
