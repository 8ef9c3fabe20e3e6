/*
 * Binds the ebb_moderation_posts_history_item layout, a LinearLayout root with a delete button, an
 * image view and three text views. Both inflate overloads end in bind, which looks up the five ids
 * in a fixed order and stops at the first one that is not found. On a miss it throws a
 * NullPointerException naming that id. On success it passes all five views to the private
 * constructor, so every public field of a built instance is non-null and never reassigned.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class EbbModerationPostsHistoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnDelete;

    @NonNull
    public final ImageView ivMessagePic;

    @NonNull
    public final TextView tvMessageBody;

    @NonNull
    public final TextView tvMsgTs;

    @NonNull
    public final TextView tvTopicTitle;

    /**
     * Private: only bind calls this, after checking each argument for null.
     */
    private EbbModerationPostsHistoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnDelete, @NonNull ImageView ivMessagePic,
            @NonNull TextView tvMessageBody, @NonNull TextView tvMsgTs,
            @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.ivMessagePic = ivMessagePic;
        this.tvMessageBody = tvMessageBody;
        this.tvMsgTs = tvMsgTs;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EbbModerationPostsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EbbModerationPostsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root for it, while attachment is done by
        // addView below; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.ebb_moderation_posts_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EbbModerationPostsHistoryItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_delete;
            // btn_delete is checked first, so when several views are missing the error names
            // btn_delete over any later one.
            IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.iv_message_pic;
            // Each lookup searches every descendant of rootView, not only its direct children.
            ImageView ivMessagePic = ViewBindings.findChildViewById(rootView, id);
            if (ivMessagePic == null) {
                break missingId;
            }

            id = R.id.tv_message_body;
            TextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBody == null) {
                break missingId;
            }

            id = R.id.tv_msg_ts;
            TextView tvMsgTs = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTs == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type throws ClassCastException
            // even when all five children were found.
            return new EbbModerationPostsHistoryItemBinding((LinearLayout) rootView, btnDelete,
                    ivMessagePic, tvMessageBody, tvMsgTs, tvTopicTitle);
        }
        // Only a break leads here; id still holds the failed lookup, and its full resource name is
        // put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
