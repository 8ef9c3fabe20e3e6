/*
 * Shows BizcardRequestsListAdapterItem rows in a RecyclerView, using each item's Type ordinal as
 * the view type so that onCreateViewHolder can map it back to a layout. Major and minor headers
 * share LabelViewHolder and take their text from the item label. Separators get a bare holder with
 * nothing to bind, and every other type gets RequestViewHolder. The adapter keeps the caller's
 * list reference rather than a copy, so the caller changes that list and then notifies the
 * adapter. Button taps go back through InteractionHandler with the tapped item.
 */
package com.ixsaren.bzcard.lists;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.bzcard.BizcardRequest;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.BzCardRequestListItemBinding;
import com.ixsaren.event.databinding.ItemBizcardRequestListHeaderMajorBinding;
import com.ixsaren.event.databinding.ItemBizcardRequestListHeaderMinorBinding;
import com.ixsaren.event.databinding.ItemBizcardRequestListSeparatorBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Headers, a separator and request rows. Received pending requests show accept and ignore
 * buttons, accepted ones the word Accepted; sent requests show only the person and the message.
 */
public class BizcardRequestsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on a request row's accept and decline buttons with that row's item; the
     * adapter only reads the item's accepting and declining flags and never sets them.
     */
    public interface InteractionHandler {
        void onAcceptBtnClicked(@NonNull BizcardRequestsListAdapterItem item);
        void onDeclineBtnClicked(@NonNull BizcardRequestsListAdapterItem item);
    }

    @NonNull private final Context mContext;
    @NonNull private final List<BizcardRequestsListAdapterItem> mItems;
    @NonNull private final InteractionHandler mHandler;

    public BizcardRequestsListAdapter(@NonNull Context context, @NonNull List<BizcardRequestsListAdapterItem> items, @NonNull InteractionHandler handler) {
        mContext = context;
        mItems = items;
        mHandler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal serves as the view type, e.g. SEPARATOR gives 3, and onCreateViewHolder
        // turns it back with Type.values()[3].
        return mItems.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // HEADER_MAJOR_RECEIVED and HEADER_MAJOR share the major header layout; REQUEST falls to
        // default and gets the request row.
        switch (BizcardRequestsListAdapterItem.Type.values()[viewType]) {
            case HEADER_MAJOR_RECEIVED:
            case HEADER_MAJOR:
                ItemBizcardRequestListHeaderMajorBinding major = ItemBizcardRequestListHeaderMajorBinding.inflate(inflater, parent, false);
                return new LabelViewHolder(major.getRoot(), major.tvLabel);
            case HEADER_MINOR:
                ItemBizcardRequestListHeaderMinorBinding minor = ItemBizcardRequestListHeaderMinorBinding.inflate(inflater, parent, false);
                return new LabelViewHolder(minor.getRoot(), minor.tvLabel);
            case SEPARATOR:
                // A separator carries no data, so an anonymous holder around the inflated view is
                // enough, and onBindViewHolder leaves it untouched.
                return new RecyclerView.ViewHolder(ItemBizcardRequestListSeparatorBinding.inflate(inflater, parent, false).getRoot()) { };
            default:
                return new RequestViewHolder(BzCardRequestListItemBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BizcardRequestsListAdapterItem item = mItems.get(position);
        // Holders are told apart by class rather than by view type; a separator holder matches
        // neither branch and stays as inflated.
        if (holder instanceof LabelViewHolder) {
            ((LabelViewHolder) holder).label.setText(item.getLabel());
        } else if (holder instanceof RequestViewHolder) {
            ((RequestViewHolder) holder).bind(item);
        }
    }

    private static class LabelViewHolder extends RecyclerView.ViewHolder {
        @NonNull final TextView label;

        LabelViewHolder(@NonNull View root, @NonNull TextView label) {
            super(root);
            this.label = label;
        }
    }

    /**
     * Inner rather than static because it builds its extra text views with the adapter's context
     * and sends clicks to mHandler.
     */
    private class RequestViewHolder extends RecyclerView.ViewHolder {
        @NonNull private final BzCardRequestListItemBinding binding;
        @NonNull private final TextView tvAttendee;
        @NonNull private final TextView tvAccepted;

        RequestViewHolder(@NonNull BzCardRequestListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The attendee text view is created and added once per holder, so rebinding a recycled
            // holder reuses it instead of stacking another.
            tvAttendee = new TextView(mContext);
            binding.llAttendee.addView(tvAttendee);
            // A received request once accepted keeps its row, with this word in place of its buttons
            tvAccepted = new TextView(mContext);
            tvAccepted.setText(R.string.contactRequests_accepted);
            binding.llContent.addView(tvAccepted);
        }

        void bind(@NonNull BizcardRequestsListAdapterItem item) {
            BizcardRequest request = item.getBizcardRequest();
            // The name comes first, then each summary line, joined with newlines; e.g. a name with
            // a two-entry summary shows three lines.
            List<String> lines = new ArrayList<>();
            lines.add(request.getName());
            lines.addAll(request.getSummary());
            tvAttendee.setText(TextUtils.join("\n", lines));

            // The message box is hidden when the message is empty, so a request without a message
            // leaves no blank area.
            binding.subcomponentMsg.setVisibility(request.getMessage().isEmpty() ? View.GONE : View.VISIBLE);
            binding.textMsgBox.setText(request.getMessage());

            // Buttons appear only for a received request that is still pending; e.g. RECEIVED with
            // ACCEPTED shows tvAccepted instead, and SENT shows neither.
            boolean showButtons = request.getType() == BizcardRequest.Type.RECEIVED
                    && request.getStatus() == BizcardRequest.Status.PENDING;
            binding.componentBtns.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            tvAccepted.setVisibility(request.getType() == BizcardRequest.Type.RECEIVED
                    && request.getStatus() == BizcardRequest.Status.ACCEPTED ? View.VISIBLE : View.GONE);
            binding.acceptBtn.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            binding.declineBtn.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            // Each button shows progress from the item's flag, so a row rebound after scrolling
            // keeps showing a pending accept or decline.
            binding.acceptBtn.setIsUpdating(item.getIsAccepting());
            binding.declineBtn.setIsUpdating(item.getIsDeclining());
            // Listeners are replaced on every bind so that a recycled holder reports the item now
            // at its position, not one bound earlier.
            binding.acceptBtn.setOnClickListener(v -> mHandler.onAcceptBtnClicked(item));
            binding.declineBtn.setOnClickListener(v -> mHandler.onDeclineBtnClicked(item));
        }
    }
}
