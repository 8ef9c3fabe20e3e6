/*
 * Holds one IxsarenBanner found by the ixsaren_banner id; the field is package-private, so only
 * code in this package reads it directly.
 */
package com.ixsaren.attendees.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public class AttendeeNavigationMissingProfileInfoViewHolder extends RecyclerView.ViewHolder {

    IxsarenBanner ixsarenBanner;

    public AttendeeNavigationMissingProfileInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        ixsarenBanner = itemView.findViewById(R.id.ixsaren_banner);
    }
}
