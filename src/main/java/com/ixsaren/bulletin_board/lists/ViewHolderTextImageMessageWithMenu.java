/*
 * Caches the views of a message row and attaches a context menu with one delete entry. The adapter
 * should call setMessageID while binding, so the menu reports the right message. When the entry is
 * clicked, the holder passes the stored ID to the MessageListAdapter.ViewHolderInterface it was
 * built with, if that interface is not null.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;

public class ViewHolderTextImageMessageWithMenu extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

    /**
     * Null until setMessageID is first called. A recycled holder keeps the previous row's ID until
     * it is set again.
     */
    @Nullable
    private String mID = null;
    private MessageListAdapter.ViewHolderInterface mInterface;

    public final ImageView ivProfilePic;
    public final ImageView ivSharedImg;
    public final LinearLayout llBubbleContent;
    public final TextView tvSharedText;
    public final TextView tvTimeStamp;
    public final ImageView ivSendError;
    public final TextView tvSendError;
    public final ProgressBar pbSending;
    public final View viewLastItemPadding;
    public final View viewSharedTextFrame;
    public final TextView tvUserName;
    public final TextView viewJobPosterLabel;
    public final View viewProfileBtn;
    public ViewHolderTextImageMessageWithMenu(@NonNull View v, MessageListAdapter.ViewHolderInterface mInterface) {
        super(v);
        this.mInterface = mInterface;
        ivProfilePic = v.findViewById(R.id.ivProfilePic);
        ivSharedImg = v.findViewById(R.id.ivSharedImg);
        llBubbleContent = v.findViewById(R.id.bubble_content);
        tvSharedText = v.findViewById(R.id.tvSharedText);
        tvTimeStamp = v.findViewById(R.id.tvTimeStamp);
        ivSendError = v.findViewById(R.id.ivSendError);
        tvSendError = v.findViewById(R.id.tvSendError);
        pbSending = v.findViewById(R.id.pbSending);
        viewLastItemPadding = v.findViewById(R.id.viewLastItemPadding);
        viewSharedTextFrame = v.findViewById(R.id.viewSharedTextFrame);
        tvUserName = v.findViewById(R.id.tvUserName);
        viewJobPosterLabel = v.findViewById(R.id.tv_job_poster_label);
        viewProfileBtn = v.findViewById(R.id.view_profile_btn);

        // Registering here makes the framework call onCreateContextMenu on this holder when a
        // context menu is requested for the row, such as on a long press.
        v.setOnCreateContextMenuListener(this);
    }

    @NonNull
    public String getMessageID() {
        // Hands mID and a fallback to ParsingUtil.safeGet, whose result backs the @NonNull return.
        return ParsingUtil.safeGet(mID, "");
    }

    public void setMessageID(@NonNull String messageID) {
        mID = messageID;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Adds one item with id 1 and order 1 in no group. The id must match the case in
        // onEditMenu, or clicking it does nothing.
        contextMenu.add(Menu.NONE , 1, 1 ,"Delete Comment").setOnMenuItemClickListener(onEditMenu);
    }

    private final MenuItem.OnMenuItemClickListener onEditMenu = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case 1:
                    if (mInterface != null) {
                        // Reads the raw mID rather than getMessageID, so the callback receives
                        // null if no ID was ever set.
                        mInterface.onDeleteCommentBtnClicked(mID);
                    }
                    // delete the comment
                    break;
            }
            // Returning true marks every click as handled, whether or not its id matched.
            return true;
        }
    };
}
