/*
 * Caches the views of a job posting details item. Each text field (company, location, email, link,
 * phone, author and description) is paired with a separate container view found under its own
 * component id. It also holds the interested button and count and a share button.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ViewHolderJobPostingDetails extends RecyclerView.ViewHolder {

    /**
     * These fields are public, so code outside this package can read and set them.
     */
    public TextView title;
    public TextView notifier;
    public TextView company;
    public TextView location;
    public TextView email;
    public TextView link;
    public TextView phone;
    public TextView author;
    public TextView description;
    public View companyComponent;
    public View locationComponent;
    public View emailComponent;
    public View linkComponent;
    public View phoneComponent;
    public View authorComponent;
    public View descriptionComponent;
    public View interestedComponent;
    public IxsarenButton interestBtn;
    public TextView nbInterested;
    public IxsarenButton shareBtn;

    public ViewHolderJobPostingDetails(View v) {
        super(v);

        title = (TextView) v.findViewById(R.id.job_posting_details_title);
        notifier = (TextView) v.findViewById(R.id.job_posting_notifier);
        company = (TextView) v.findViewById(R.id.job_posting_company);
        location = (TextView) v.findViewById(R.id.job_posting_location);
        email = (TextView) v.findViewById(R.id.job_posting_email);
        link = (TextView) v.findViewById(R.id.job_posting_link);
        phone = (TextView) v.findViewById(R.id.job_posting_phone);
        author = (TextView) v.findViewById(R.id.job_posting_author);
        description = (TextView) v.findViewById(R.id.job_posting_description);

        // The containers are kept as plain View, so their ids may point at any view type. The
        // author and description containers use ids with a details segment, unlike the others.
        companyComponent = v.findViewById(R.id.job_posting_company_component);
        locationComponent = v.findViewById(R.id.job_posting_location_component);
        emailComponent = v.findViewById(R.id.job_posting_email_component);
        linkComponent = v.findViewById(R.id.job_posting_link_component);
        phoneComponent = v.findViewById(R.id.job_posting_phone_component);
        authorComponent = v.findViewById(R.id.job_posting_details_author_component);
        descriptionComponent = v.findViewById(R.id.job_posting_details_description_component);
        interestedComponent = v.findViewById(R.id.job_posting_interested_component);
        interestBtn = v.findViewById(R.id.wb_interested);
        // The interested count is read from see_all_members_count, the same id the ride-share and
        // hangout holders use for member counts.
        nbInterested = v.findViewById(R.id.see_all_members_count);
        shareBtn = v.findViewById(R.id.wb_share);
    }
}
