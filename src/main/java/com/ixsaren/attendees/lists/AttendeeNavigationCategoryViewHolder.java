/*
 * Caches the views of one navigation category row: the row root, its name and count text views,
 * and an IxsarenLabel found under wl_new. The holder only looks views up and sets no content
 * itself.
 */
package com.ixsaren.attendees.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public class AttendeeNavigationCategoryViewHolder extends RecyclerView.ViewHolder{
        public View categoryItemComponent;
        public TextView categoryName;
        public TextView count;
        public IxsarenLabel wlNew;

        public AttendeeNavigationCategoryViewHolder(View itemView) {
            super(itemView);
            categoryItemComponent = itemView.findViewById(R.id.attendee_filter_item_component);
            categoryName = itemView.findViewById(R.id.filter_name);
            count = itemView.findViewById(R.id.filter_count);
            wlNew = itemView.findViewById(R.id.wl_new);
        }
}
