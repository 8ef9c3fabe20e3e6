/*
 * Backs a RecyclerView list of CustomResource entries: each row is inflated from one item layout,
 * shows the entry's title, and reports a tap on the row to the handler given at construction. The
 * list is kept by reference and read on every bind and count, so rows show whatever that shared
 * list holds when they are bound.
 */
package com.ixsaren.event.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.model.CustomResource;

import java.util.List;

/**
 * Adapter for a RecyclerView of CustomResource items.
 */
public class CustomResourcesAdapter extends RecyclerView.Adapter<ViewHolderCustomResource> {
    /**
     * Receives the entry bound to a row when that row is tapped.
     */
    public interface InteractionHandler {
        void onItemClicked(@NonNull CustomResource item);
    }

    private @NonNull List<CustomResource> mItems;
    private @NonNull InteractionHandler mHandler;
    private @NonNull LayoutInflater mLayoutInflater;

    public CustomResourcesAdapter(@NonNull LayoutInflater inflater,
                                  @NonNull List<CustomResource> items,
                                  @NonNull InteractionHandler handler) {
        mLayoutInflater = inflater;
        mItems = items;
        mHandler = handler;
    }

    @Override
    @NonNull
    public ViewHolderCustomResource onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent lets the layout's params resolve against it, while false leaves
        // attaching the view to RecyclerView, which adds and removes item views itself.
        View view = mLayoutInflater.inflate(R.layout.custom_resource_item, parent, false);
        return new ViewHolderCustomResource(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderCustomResource holder, final int position) {
        final CustomResource item = mItems.get(position);
        holder.label.setText(item.getTitle());
        // The listener captures the item object, not the position, so a tap reports the entry
        // bound at that moment; a recycled holder gets a new listener on each rebind.
        holder.root.setOnClickListener(view -> mHandler.onItemClicked(item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

}
