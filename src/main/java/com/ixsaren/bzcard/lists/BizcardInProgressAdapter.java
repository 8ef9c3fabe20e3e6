/*
 * Shows the list it is given, not a copy, so callers change that list and then notify the adapter.
 * View types are the items' `Type` ordinals: `TITLE` gets a plain holder over the title layout
 * with nothing bound, and every other type gets a `CardViewHolder`. `bind` loads the card picture
 * from a URL or a local path, shows the remaining time, and sets the delete button's updating
 * state. It forwards delete taps to `InteractionHandler`.
 */
package com.ixsaren.bzcard.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.event.databinding.BzCardInProgressListCardItemBinding;
import com.ixsaren.event.databinding.BzCardInProgressListTitleItemBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * A title row, then one row per card being transcribed with its remaining time and a delete button.
 */
public class BizcardInProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface InteractionHandler {
        void onDeleteBtnClicked(@NonNull BizcardInProgressAdapterItem item);
    }

    @NonNull private final Context mContext;
    @NonNull private final List<BizcardInProgressAdapterItem> mItems;
    @NonNull private final InteractionHandler mHandler;

    public BizcardInProgressAdapter(@NonNull Context context, @NonNull List<BizcardInProgressAdapterItem> items, @NonNull InteractionHandler handler) {
        mContext = context;
        mItems = items;
        mHandler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal doubles as the view type that `onCreateViewHolder` compares against.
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
        if (viewType == BizcardInProgressAdapterItem.Type.TITLE.ordinal()) {
            // `ViewHolder` is abstract, so an empty anonymous subclass wraps the static title row.
            return new RecyclerView.ViewHolder(BzCardInProgressListTitleItemBinding.inflate(inflater, parent, false).getRoot()) { };
        }
        return new CardViewHolder(BzCardInProgressListCardItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title holders have nothing to bind.
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bind(mItems.get(position));
        }
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {
        @NonNull private final BzCardInProgressListCardItemBinding binding;

        CardViewHolder(@NonNull BzCardInProgressListCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(@NonNull BizcardInProgressAdapterItem item) {
            String pic = item.getBizcard().getBizcardPic();
            if (!pic.isEmpty()) {
                // Strings starting with http are loaded over the network; others as file paths,
                // like the local photo path `CardConfirmActivity` stores.
                if (pic.startsWith("http")) Picasso.get().load(pic).into(binding.cardInProcess);
                else Picasso.get().load(new File(pic)).into(binding.cardInProcess);
            } else {
                // Cancelling first stops a pending load for the row's previous card from filling
                // this recycled view later.
                Picasso.get().cancelRequest(binding.cardInProcess);
                binding.cardInProcess.setImageDrawable(null);
            }
            binding.cardStatus.setText(R.string.card_under_processing);
            binding.remainTime.setText(item.getBizcard().getBizcardRemainTime());
            // Mirrors the item's deleting flag, set by the caller while a delete is pending.
            binding.btnDelete.setIsUpdating(item.getIsDeleting());
            // The listener captures the item bound now; rebinding replaces it.
            binding.btnDelete.setOnClickListener(v -> mHandler.onDeleteBtnClicked(item));
        }
    }
}
