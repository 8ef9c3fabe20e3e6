/*
 * Holds the views of one section entry: an item container, an icon over its background, a text
 * label, a notification badge and a tag label, each looked up once in the constructor.
 */
package com.ixsaren.event.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public class ViewHolderSectionItem extends RecyclerView.ViewHolder {
    public View item;
    public ImageView icon;
    public View iconBackground;
    public TextView label;
    public IxsarenNotificationBadge notifReddot;
    public IxsarenLabel tag;

    /**
     * Ids such as label are resolved within this row only, so they can repeat in other row layouts
     * without clashing.
     */
    public ViewHolderSectionItem(@NonNull View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.item);
        icon = itemView.findViewById(R.id.icon);
        iconBackground = itemView.findViewById(R.id.icon_background);
        label = itemView.findViewById(R.id.label);
        notifReddot = itemView.findViewById(R.id.notification_badge);
        tag = itemView.findViewById(R.id.wl_tag);
    }
}
