/*
 * Caches the views of one attendee profile cell. These are the profile picture with its
 * notification badge, the name, designation, affiliation and location texts, a more-options
 * control and an admin badge. They also include the say-hi greeting group, a bookmark icon button,
 * a view-profile area and a select button. The views are found once at construction and stored in
 * public fields, so classes outside this package can bind them too.
 */
package com.ixsaren.agenda.lists.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * View holder class for the Attendee profile cell component.
 */
public class ViewHolderSimplifiedAttendeeItem extends RecyclerView.ViewHolder {
    public View root;
    public ImageView ivProfilePic;
    public IxsarenNotificationBadge reddotProfilePic;
    public TextView tvUserName;
    public TextView tvDesignation;
    public TextView tvAffiliate;
    public TextView tvLocation;
    public View btnMoreOptions;
    public View adminBadge;
    public View tvSayhi;
    public View ivSayhi;
    public View llSayhi;
    public View sayHiComponent;
    /**
     * The bookmark is a IxsarenIconButton even though the field name has the iv prefix.
     */
    public IxsarenIconButton ivBookmark;
    public View llViewProfile;
    public IxsarenButton btnSelect;

    public ViewHolderSimplifiedAttendeeItem(View itemView) {
        super(itemView);

        // root is the rlUserInfoMain view found inside itemView, not itemView itself.
        root = itemView.findViewById(R.id.rlUserInfoMain);
        ivProfilePic = itemView.findViewById(R.id.ivProfilePic);
        reddotProfilePic = itemView.findViewById(R.id.notif_badge);
        tvUserName = itemView.findViewById(R.id.tvUserName);
        tvDesignation = itemView.findViewById(R.id.tvDesignation);
        tvAffiliate = itemView.findViewById(R.id.tvAffiliate);
        tvLocation = itemView.findViewById(R.id.tvLocation);
        btnMoreOptions = itemView.findViewById(R.id.more_options_button);
        adminBadge = itemView.findViewById(R.id.admin_badge);
        // Four fields reach the say-hi group: the greeting text, the hello image, their container
        // and the wider say_hi_component. All four are typed as View, so setting text needs a
        // cast.
        tvSayhi = itemView.findViewById(R.id.tv_greeting);
        ivSayhi = itemView.findViewById(R.id.iv_hello);
        llSayhi = itemView.findViewById(R.id.ll_greeting);
        sayHiComponent = itemView.findViewById(R.id.say_hi_component);

        ivBookmark = itemView.findViewById(R.id.ivBookmark);

        llViewProfile = itemView.findViewById(R.id.ll_view_profile);
        btnSelect = itemView.findViewById(R.id.btn_select);
    }
}
