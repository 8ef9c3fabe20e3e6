/*
 * Caches the views of an event header row so binding code can fill them without repeated lookups.
 * The row holds a view-as-attendee banner with its go-back text, a cover image, left and center
 * logos with their containers, and name, location and date text. It also holds a map area with an
 * address and a click overlay, and a timezone banner with its toggle. Every reference is resolved
 * once in the constructor against the row view passed to RecyclerView.
 */
package com.ixsaren.event.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.ixsaren.event.R;

public class ViewHolderHeader extends RecyclerView.ViewHolder {

    // View-As-Attendee banner
    public TextView goBackAdminView;
    public View viewAsAttendeeBanner;

    // Cover picture
    public ImageView headerPic;

    // Logo pictures
    public ImageView logoPicLeft, logoPicCenter;

    // Components for left and center logo pictures
    public View logoPicComponentLeft, logoPicComponentCenter;

    // General Info
    public View generalInfoComponent;
    public TextView eventName, eventLocation, eventDate;

    // Map
    public View mapComponent;
    public TextView eventAddress;
    public SupportMapFragment mapFragment;
    public View mapClickOverlay;

    // Timezone banner
    public View timezoneBanner;
    public TextView timezoneBannerText;
    public LinearLayout llTimezoneToggle;
    

    /**
     * Each findViewById searches only this row; an id missing from the inflated layout leaves its
     * field null, so callers must check before use.
     */
    public ViewHolderHeader(@NonNull View itemView) {
        super(itemView);
        
        // View-As-Attendee banner
        viewAsAttendeeBanner = itemView.findViewById(R.id.view_as_attendee_banner);
        goBackAdminView = itemView.findViewById(R.id.go_back_admin_view);

        headerPic = itemView.findViewById(R.id.cover_pic);
        logoPicLeft = itemView.findViewById(R.id.profile_pic_left);
        logoPicCenter = itemView.findViewById(R.id.profile_pic);

        // Kept as plain View references to the containers, separate from the logo images found
        // just above.
        logoPicComponentLeft = itemView.findViewById(R.id.profile_pic_component_left);
        logoPicComponentCenter = itemView.findViewById(R.id.profile_pic_component);

        generalInfoComponent = itemView.findViewById(R.id.event_general_info);
        eventName = itemView.findViewById(R.id.event_name);
        eventLocation = itemView.findViewById(R.id.event_loc);
        eventDate = itemView.findViewById(R.id.event_date);

        mapComponent = itemView.findViewById(R.id.event_map);
        eventAddress = itemView.findViewById(R.id.event_address);
        mapClickOverlay = itemView.findViewById(R.id.map_click_overlay);

        timezoneBanner = itemView.findViewById(R.id.timezone_banner);
        timezoneBannerText = itemView.findViewById(R.id.timezone_banner_text);
        // The lookup result is cast to the field's type on assignment, so if this id ever names a
        // view that is not a LinearLayout, building the holder throws ClassCastException.
        llTimezoneToggle = itemView.findViewById(R.id.ll_toggle);
    }
}
