/*
 * Feeds a RecyclerView with a flat list of profile-setup rows (headers, entries, empty
 * placeholders, buttons and separators) described by ProfileSetupAdapterItem. getItemViewType
 * turns each item's Type into its int value. onCreateViewHolder maps that value back through
 * Type.fromValue to pick a layout and holder class, and onBindViewHolder fills that holder from
 * the matching payload. The item list is held by reference, not copied, so a caller that changes
 * it must notify the adapter itself. Taps on an entry's edit control or on a button row go to the
 * InteractionHandler given at construction.
 */
package com.ixsaren.event.profile.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.util.Tracking;

import java.util.List;

public class ProfileSetupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the same ProfileSetupAdapterItem that was bound to the tapped row, so a handler can
     * use getEntryItem().getIndex() or getCategoryType() to find the source data.
     */
    public interface InteractionHandler {
        void onEditBtnClicked(@NonNull ProfileSetupAdapterItem item);
        void onButtonClicked(@NonNull ProfileSetupAdapterItem item);
    }

    /**
     * Shared with the caller; getItemCount and getItem read its current contents on every call.
     */
    @NonNull private final List<ProfileSetupAdapterItem> mItems;
    // This instance helps inflate layout XML resources into View instances.
    @NonNull private final LayoutInflater mLayoutInflater;
    @NonNull private final InteractionHandler mHandler;

    public ProfileSetupAdapter(@NonNull Context context, @NonNull List<ProfileSetupAdapterItem> items, @NonNull InteractionHandler handler) {
        mItems = items;
        mLayoutInflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    // Create a new view holder to display the item. The new view holder is calculated from the layout resource in the layout inflater.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the int from getItemViewType; any value outside 0..4, including the -1
        // returned for an out-of-range position, falls through fromValue's default to a separator
        // row.
        switch (ProfileSetupAdapterItem.Type.fromValue(viewType)) {
            case Header: {
                View itemView = mLayoutInflater.inflate(R.layout.item_profile_setup_header, parent, false);
                return new ViewHolderHeader(itemView);
            }
            case Entry: {
                View itemView = mLayoutInflater.inflate(R.layout.item_profile_setup_entry, parent, false);
                return new ViewHolderEntry(itemView);
            }
            case Empty: {
                View itemView = mLayoutInflater.inflate(R.layout.item_profile_setup_empty, parent, false);
                return new ViewHolderEmpty(itemView);
            }
            case Button: {
                View itemView = mLayoutInflater.inflate(R.layout.item_profile_setup_button, parent, false);
                return new ViewHolderButton(itemView);
            }
            case Separator:
            default: {
                View itemView = mLayoutInflater.inflate(R.layout.item_profile_setup_separator, parent, false);
                return new ViewHolderSeparator(itemView);
            }
        }
    }

    /**
     * The casts below hold only while each holder was created by onCreateViewHolder for the same
     * Type the item reports now; an item whose type changes without a notify would hit a
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProfileSetupAdapterItem item = getItem(position);
        if (item == null) {
            return;
        }
        switch (item.getType()) {
            case Header: {
                initHeader(item, (ViewHolderHeader)holder);
                break;
            }
            case Entry: {
                initEntry(item, (ViewHolderEntry)holder);
                break;
            }
            case Empty: {
                initEmpty(item, (ViewHolderEmpty)holder);
                break;
            }
            case Button: {
                initButton(item, (ViewHolderButton)holder);
                break;
            }
            // Separator rows carry no data, so their static layout needs no binding.
            case Separator:
            default:
                break;
        }
    }

    /**
     * Returns early when the item holds no header payload, which leaves the recycled holder's
     * previous text in place.
     */
    public void initHeader(@NonNull ProfileSetupAdapterItem item, @NonNull ViewHolderHeader holder) {
        ProfileSetupAdapterItem.HeaderItem headerItem = item.getHeaderItem();
        if (headerItem == null) {
            return;
        }
        holder.label.setText(headerItem.getLabel());
    }

    public void initEntry(@NonNull ProfileSetupAdapterItem item, @NonNull ViewHolderEntry holder) {
        ProfileSetupAdapterItem.EntryItem entryItem = item.getEntryItem();
        if (entryItem == null) {
            return;
        }
        holder.label.setText(entryItem.getLabel());

        // GONE hides empty details without reserving space; the VISIBLE branch is needed because a
        // recycled holder may have been hidden by an earlier row.
        if (entryItem.getDetails().isEmpty()) {
            holder.details.setVisibility(View.GONE);
        } else {
            holder.details.setText(entryItem.getDetails());
            holder.details.setVisibility(View.VISIBLE);
        }

        if (entryItem.getDate().isEmpty()) {
            holder.date.setVisibility(View.GONE);
        } else {
            holder.date.setText(entryItem.getDate());
            holder.date.setVisibility(View.VISIBLE);
        }

        // Setting a new listener replaces the one from any earlier binding of this recycled
        // holder, so a tap always reports the item bound now. The handler is notified first, then
        // an onboarding tracking event is logged.
        holder.btnEdit.setOnClickListener(v -> {
            mHandler.onEditBtnClicked(item);
            Tracking.GATrackOnboard("edit_my_profile", "");
        });
    }

    public void initEmpty(@NonNull ProfileSetupAdapterItem item, @NonNull ViewHolderEmpty holder) {
        ProfileSetupAdapterItem.EmptyItem emptyItem = item.getEmptyItem();
        if (emptyItem == null) {
            return;
        }
        holder.label.setText(emptyItem.getLabel());
    }

    public void initButton(@NonNull ProfileSetupAdapterItem item, @NonNull ViewHolderButton holder) {
        ProfileSetupAdapterItem.ButtonItem buttonItem = item.getButtonItem();
        if (buttonItem == null) {
            return;
        }
        // The custom button takes its text through setLabel, and its listener is replaced on each
        // bind just like the edit control's.
        holder.btn.setLabel(buttonItem.getLabel());
        holder.btn.setOnClickListener(v -> {
            mHandler.onButtonClicked(item);
        });
    }

    // Return the item at a particular position
    @Nullable
    private ProfileSetupAdapterItem getItem(int position) {
        // Only the upper bound is checked; a position at or past the end gives null, and both
        // callers treat null as nothing to show.
        if (position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        ProfileSetupAdapterItem item = getItem(position);
        if (item == null) {
            // -1 matches no Type value, so onCreateViewHolder turns it into a separator.
            return -1;
        }
        return item.getType().getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
