/*
 * Caches the views of one recommend-filter row: the root, the filter name and count texts, an
 * arrow image, and an IxsarenLabel stored as wlTag although it is looked up under wl_new. It sets
 * no content itself.
 */
package com.ixsaren.attendees.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public class AttendeeNavigationRecommendViewHolder extends RecyclerView.ViewHolder {
    public View     recommendFilterComponent;
    public TextView recommendFilterName;
    public TextView count;
    public IxsarenLabel wlTag;
    public ImageView ivArrow;

    public AttendeeNavigationRecommendViewHolder(View itemView) {
        super(itemView);
        recommendFilterComponent = itemView.findViewById(R.id.root);
        recommendFilterName = itemView.findViewById(R.id.filter_name);
        count = itemView.findViewById(R.id.filter_count);
        wlTag = itemView.findViewById(R.id.wl_new);
        ivArrow = itemView.findViewById(R.id.iv_arrow);
    }
}
