/*
 * Caches a footer row's about text, its see-more button, the surrounding about block and its
 * heading, and a bottom padding view, all found once by id when the holder is created.
 */
package com.ixsaren.event.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderFooter extends RecyclerView.ViewHolder {
    public TextView about;
    public TextView seeMoreBtn;
    public View aboutComponent;
    public View aboutHeading;
    public View sponsorPadding;

    /**
     * findViewById returns null for an id absent from the inflated layout, so this holder must be
     * used with a layout that has all five ids.
     */
    public ViewHolderFooter(@NonNull View itemView) {
        super(itemView);

        about = itemView.findViewById(R.id.event_about);
        seeMoreBtn = itemView.findViewById(R.id.event_about_see_more);
        aboutComponent = itemView.findViewById(R.id.about_component);
        aboutHeading = itemView.findViewById(R.id.event_about_heading);
        sponsorPadding = itemView.findViewById(R.id.sponsor_padding_bottom);
    }
}
