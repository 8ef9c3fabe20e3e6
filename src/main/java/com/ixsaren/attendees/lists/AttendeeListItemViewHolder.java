/*
 * Looks up every view of the attendee_list_item layout once, so binding can set them directly. The
 * same holder serves both attendee rows and title rows. AttendeeListAdapter shows either
 * attendeeItemComponent or attendeeTitleComponent, and the fields in the hidden part are looked up
 * but left untouched.
 */
package com.ixsaren.attendees.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;

public class AttendeeListItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Root of the attendee card; its click listener reports the whole row.
     */
    public View        attendeeItemComponent;
    public ImageView   ivProfImg;
    public View        notifBadge;
    public TextView    tvName;
    public TextView    tvDesc;
    public TextView    tvAff;
    public TextView    tvLoc;
    public FlexboxLayout flexboxCategoriesList;
    /**
     * The say-hi container holding tvSayhi and ivSayhi; once the attendee is greeted, it is dimmed
     * rather than hidden.
     */
    public LinearLayout llSayhi;
    public TextView    tvSayhi;
    public ImageView   ivSayhi, ivBookmark, ivMedal;
    /**
     * viewProfileBtn is found under the ll_profile id and follows the same visibility rules as the
     * say-hi container.
     */
    public View        editProfileBtn, viewProfileBtn;

    public View        attendeeTitleComponent;
    public TextView    title;

    /**
     * Shown only for bookmarked bizcards.
     */
    public View        bizcardBookmarkLabel;

    public View        vDivider;


    public AttendeeListItemViewHolder(@NonNull View itemView) {
        super(itemView);
        attendeeItemComponent                = itemView.findViewById(R.id.attendee_item);
        ivProfImg            = itemView.findViewById(R.id.iv_profile);
        notifBadge           = itemView.findViewById(R.id.notif_badge);
        tvName               = itemView.findViewById(R.id.tv_name);
        tvDesc               = itemView.findViewById(R.id.tv_desc);
        tvAff                = itemView.findViewById(R.id.tv_aff);
        tvLoc                = itemView.findViewById(R.id.tv_loc);
        flexboxCategoriesList = itemView.findViewById(R.id.flexbox_categories_list);
        llSayhi              = itemView.findViewById(R.id.ll_greeting);
        tvSayhi              = itemView.findViewById(R.id.tv_greeting);
        ivSayhi              = itemView.findViewById(R.id.iv_hello);
        ivBookmark              = itemView.findViewById(R.id.ivBookmark);
        ivMedal               = itemView.findViewById(R.id.iv_medal);
        editProfileBtn       = itemView.findViewById(R.id.edit_profile_btn);
        viewProfileBtn       = itemView.findViewById(R.id.ll_profile);
        attendeeTitleComponent                   = itemView.findViewById(R.id.attendee_title);
        title                   = itemView.findViewById(R.id.title_text);
        bizcardBookmarkLabel    = itemView.findViewById(R.id.tv_bookmark_label_for_bizcard);
        vDivider                = itemView.findViewById(R.id.view_divider);
    }
}
