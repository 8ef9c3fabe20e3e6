/*
 * Shows a moderator's post history in a RecyclerView, one row per
 * EbbModerationPostsHistoryAdapterItem from a shared list. There is only the Post view type. Each
 * row shows the topic title, the message text (left out for video messages), a thumbnail when one
 * exists, the timestamp and a delete button. Picture and delete taps go to the InteractionHandler.
 * The delete button shows a spinner while the item's deleting flag is set.
 */
package com.ixsaren.event.admin.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;

public class EbbModerationPostsHistoryAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull private final Context                                  mContext;
    @NonNull private final LayoutInflater                           mInflater;
    /**
     * The caller's list is held by reference, so the caller's later changes appear after it sends
     * a notify call.
     */
    @NonNull private final List<EbbModerationPostsHistoryAdapterItem>   mItems;
    @NonNull private final InteractionHandler                       mHandler;
    @NonNull private final String                                   mEventID;

    /**
     * The adapter changes no item state itself. It only passes the tapped item to these callbacks.
     */
    @SuppressWarnings("WeakerAccess")
    public interface InteractionHandler {
        void onDeleteBtnClicked(@NonNull EbbModerationPostsHistoryAdapterItem item);
        void onPictureClicked(@NonNull EbbModerationPostsHistoryAdapterItem item);
    }

    public EbbModerationPostsHistoryAdapter(@NonNull Context mContext,
                                            @NonNull List<EbbModerationPostsHistoryAdapterItem> mItems,
                                            @NonNull InteractionHandler handler,
                                            @NonNull String eventID) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mItems = mItems;
        mHandler  = handler;
        mEventID  = eventID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Post is the only type and fromValue maps every value to it, so every row uses the same
        // layout and holder.
        switch (EbbModerationPostsHistoryAdapterItem.Type.fromValue(viewType)) {
            default:
            case Post:
                v = mInflater.inflate(R.layout.ebb_moderation_posts_history_item, parent, false);
                return new ViewHolderEbbModerationPostsHistory(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A single case is enough because getItemViewType always gives Post's value.
        switch (EbbModerationPostsHistoryAdapterItem.Type.fromValue(getItemViewType(position))) {
            case Post:
                initHolderPostHistoryItem((ViewHolderEbbModerationPostsHistory)holder, position);
                break;
        }
    }

    @NonNull
    private EbbModerationPostsHistoryAdapterItem getItem(int position) {
        // An out-of-range position returns an empty item with blank strings instead of throwing.
        if (position >= mItems.size()) {
            return new EbbModerationPostsHistoryAdapterItem();
        }
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private void initHolderPostHistoryItem(@NonNull ViewHolderEbbModerationPostsHistory holder, int position) {
        final EbbModerationPostsHistoryAdapterItem item = getItem(position);

        holder.topicTitle.setText(item.getTopicTitle());
        // Message body and pic/video
        if (!item.getMsgBody().isEmpty() && !item.isVideoMessage()) {
            holder.messageBody.setVisibility(View.VISIBLE);
            holder.messageBody.setText(item.getMsgBody());
        }
        else{
            holder.messageBody.setVisibility(View.GONE);
        }
        // Whether the picture shows depends only on the thumbnail URL, so a video message that has
        // a thumbnail still shows it and can be tapped.
        if (!item.getThumbUrl().isEmpty()) {
            holder.messagePic.setVisibility(View.VISIBLE);
            // The lambda captures the item read at bind time, so the handler gets the object that
            // was bound.
            holder.messagePic.setOnClickListener(v -> mHandler.onPictureClicked(item));
            UIUtil.setImageView(mContext, item.getThumbUrl(), R.drawable.ixsaren_image_placeholder,
                    holder.messagePic, mEventID);
        }
        else{
            holder.messagePic.setVisibility(View.GONE);
        }
        // Timestamp
        holder.messageTs.setText(item.getMsgTs());
        // Buttons
        holder.deleteBtn.setOnClickListener(v -> mHandler.onDeleteBtnClicked(item));

        // The spinner follows the item's deleting flag on each bind.
        holder.deleteBtn.setIsUpdating(item.getIsDeleting());
    }
}
