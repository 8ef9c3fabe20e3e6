/*
 * Holds the row root and title label that CustomResourcesAdapter looks up once per inflated row
 * and reuses on each bind.
 */
package com.ixsaren.event.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderCustomResource extends RecyclerView.ViewHolder {
    View root;
    TextView label;

    public ViewHolderCustomResource(@NonNull View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        label = itemView.findViewById(R.id.label);
    }
}
