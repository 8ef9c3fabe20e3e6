/*
 * Holds the header row's text view, found once by id in the constructor, so binding code can set
 * its text without another lookup.
 */
package com.ixsaren.event.admin.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

class HeaderViewHolder extends RecyclerView.ViewHolder
{
    TextView tvHeader;
    public HeaderViewHolder(@NonNull View itemView)
    {
        super(itemView);
        tvHeader = itemView.findViewById(R.id.tv_header);
    }
}
