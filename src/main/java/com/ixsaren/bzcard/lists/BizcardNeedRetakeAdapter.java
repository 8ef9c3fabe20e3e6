/*
 * Shows the list it is given, so callers change that list and notify the adapter. `TITLE` items
 * get a plain holder with nothing bound, and every other type gets a `CardViewHolder`. `bind`
 * loads the photo from a URL or local path and shows the scan time. It ties the retake and delete
 * buttons to the item's deleting flag and forwards both taps to `InteractionHandler`.
 */
package com.ixsaren.bzcard.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.event.databinding.BzCardNeedRetakeListCardItemBinding;
import com.ixsaren.event.databinding.BzCardNeedRetakeListTitleItemBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * A title row, then one row per card whose photo could not be read, with its upload time and delete and retake buttons.
 */
public class BizcardNeedRetakeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface InteractionHandler {
        void onDeleteBtnClicked(@NonNull BizcardNeedRetakeAdapterItem item);
        void onRetakeBtnClicked(@NonNull BizcardNeedRetakeAdapterItem item);
    }

    @NonNull private final Context mContext;
    @NonNull private final List<BizcardNeedRetakeAdapterItem> mItems;
    @NonNull private final InteractionHandler mHandler;

    public BizcardNeedRetakeAdapter(@NonNull Context context, @NonNull List<BizcardNeedRetakeAdapterItem> items, @NonNull InteractionHandler handler) {
        mContext = context;
        mItems = items;
        mHandler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's `Type` ordinal is the view type tested in `onCreateViewHolder`.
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
        if (viewType == BizcardNeedRetakeAdapterItem.Type.TITLE.ordinal()) {
            // `ViewHolder` is abstract, so an empty anonymous subclass holds the static title row.
            return new RecyclerView.ViewHolder(BzCardNeedRetakeListTitleItemBinding.inflate(inflater, parent, false).getRoot()) { };
        }
        return new CardViewHolder(BzCardNeedRetakeListCardItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows are skipped because they show no card data.
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bind(mItems.get(position));
        }
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {
        @NonNull private final BzCardNeedRetakeListCardItemBinding binding;

        CardViewHolder(@NonNull BzCardNeedRetakeListCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(@NonNull BizcardNeedRetakeAdapterItem item) {
            String pic = item.getBizcard().getBizcardPic();
            if (!pic.isEmpty()) {
                // A value starting with http is a URL; anything else is read as a local file path.
                if (pic.startsWith("http")) Picasso.get().load(pic).into(binding.cardInProcess);
                else Picasso.get().load(new File(pic)).into(binding.cardInProcess);
            } else {
                // Cancelling a pending load keeps a recycled row from showing the previous card's
                // photo.
                Picasso.get().cancelRequest(binding.cardInProcess);
                binding.cardInProcess.setImageDrawable(null);
            }
            binding.cardStatus.setText(R.string.card_not_transcribed);
            // Shows when the card was scanned rather than a remaining time, since transcription
            // did not succeed.
            binding.uploadTime.setText(item.getBizcard().getBizcardScanTime());
            // Retake is disabled while a delete for the same card is pending, and the delete
            // button shows its updating state.
            binding.btnRetake.setIsEnabled(!item.getIsDeleting());
            binding.btnRetake.setOnClickListener(v -> mHandler.onRetakeBtnClicked(item));
            binding.btnDelete.setIsUpdating(item.getIsDeleting());
            // The listener captures the item bound now, and a later bind replaces it.
            binding.btnDelete.setOnClickListener(v -> mHandler.onDeleteBtnClicked(item));
        }
    }
}
