/*
 * Caches the child views of a job post preview card, found once so binding code can set the title,
 * company, location, interested count and state, new tag and topic indicator directly.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public class ViewHolderJobPostPreview extends RecyclerView.ViewHolder {
    public View root;
    public IxsarenLabel newTag;
    public TextView title;
    public TextView location;
    public TextView company;
    public TextView nbInterested;
    public View locationComponent;
    public IxsarenButton interestedBtn;
    public IxsarenLabel interestedLabel;
    public View threadIndicator;
    public TextView tvThreadIndicator;
    public ImageView ivThreadIndicator;

    public ViewHolderJobPostPreview(View v) {
        super(v);

        root = v.findViewById(R.id.root);
        newTag = v.findViewById(R.id.new_message);
        // These explicit casts fail at run time if the views are not TextViews.
        title = (TextView) v.findViewById(R.id.jobpost_title);
        location = (TextView) v.findViewById(R.id.jobpost_location);
        company = (TextView) v.findViewById(R.id.jobpost_company);
        nbInterested = (TextView) v.findViewById(R.id.jobpost_interested);
        locationComponent = v.findViewById(R.id.jobpost_location_component);
        // Both an interested button and an interested label are held, under wb_interested and
        // wl_interested. The button id is the same one ViewHolderJobPostingDetails uses.
        interestedBtn = v.findViewById(R.id.wb_interested);
        interestedLabel = v.findViewById(R.id.wl_interested);
        // The three topic indicator views share their ids with ViewHolderHangoutPreview.
        threadIndicator = v.findViewById(R.id.topic_indicator);
        tvThreadIndicator = v.findViewById(R.id.tv_topic_indicator);
        ivThreadIndicator = v.findViewById(R.id.iv_topic_indicator);
    }
}
