/*
 * Binds the ebb_poll_item_comment layout so callers get the header text and the comment input as
 * fields. Every inflate path ends in bind, which looks up tv_comment_header and then wit_comment.
 * It throws a NullPointerException naming the first id it cannot find. A built instance therefore
 * always holds both views, and its fields stay fixed for its lifetime.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * Binding for ebb_poll_item_comment: a header TextView and a IxsarenInputText under a LinearLayout
 * root.
 */
public final class EbbPollItemCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCommentHeader;

    @NonNull
    public final IxsarenInputText witComment;

    /**
     * Private, reachable only from bind once both views are known to be non-null.
     */
    private EbbPollItemCommentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCommentHeader, @NonNull IxsarenInputText witComment) {
        this.rootView = rootView;
        this.tvCommentHeader = tvCommentHeader;
        this.witComment = witComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EbbPollItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EbbPollItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only informs the root's layout params; attaching happens through
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ebb_poll_item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EbbPollItemCommentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_comment_header;
            TextView tvCommentHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentHeader == null) {
                break missingId;
            }

            id = R.id.wit_comment;
            // The found view is cast to IxsarenInputText by the assignment, so a view with this id
            // of another class throws ClassCastException instead of taking the missing-view path.
            IxsarenInputText witComment = ViewBindings.findChildViewById(rootView, id);
            if (witComment == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw.
            return new EbbPollItemCommentBinding((LinearLayout) rootView, tvCommentHeader,
                    witComment);
        }
        // Reached only through a break; id names the lookup that failed, and its resource name
        // ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
