package com.ixsaren.util.list_visibility_utils.items;

import androidx.annotation.Nullable;

/**
 * An adapter whose items take part in visibility based activation.
 */
public interface ListAdapter<Item extends ListItem> {
    @Nullable Item getListItem(int position);

    int getItemCount();
}
