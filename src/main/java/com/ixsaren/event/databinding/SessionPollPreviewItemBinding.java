/*
 * Binds session_poll_preview_item, a LinearLayout whose descendants include a delete
 * IxsarenButton, a status ImageView, three nested LinearLayouts and eight TextViews. inflate
 * creates the tree and delegates to bind, which performs thirteen id lookups in a fixed order and
 * stops at the first that returns null. The id variable then still names the missing view, and its
 * resource name goes into the thrown NullPointerException. A binding is constructed only when
 * every lookup succeeds, so every public field holds a non-null view. Fields are final and set
 * once by the private constructor, so each binding stays tied to one inflated tree.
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

public final class SessionPollPreviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnDeletePoll;

    @NonNull
    public final ImageView ivStatusIcon;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llHiddenFromAttendees;

    @NonNull
    public final LinearLayout llStatus;

    /**
     * Holds the same object as rootView, cast from the root rather than found by id, and gives the
     * root a public field name alongside getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCannotDelete;

    @NonNull
    public final TextView tvCreatedBy;

    @NonNull
    public final TextView tvNumOfResponses;

    @NonNull
    public final TextView tvPollsUnreadResponsesCount;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvStatusText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewResults;

    /**
     * Private; bind is the only caller, and it passes arguments in the same order as the fields.
     */
    private SessionPollPreviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnDeletePoll, @NonNull ImageView ivStatusIcon,
            @NonNull LinearLayout llDetail, @NonNull LinearLayout llHiddenFromAttendees,
            @NonNull LinearLayout llStatus, @NonNull LinearLayout root,
            @NonNull TextView tvCannotDelete, @NonNull TextView tvCreatedBy,
            @NonNull TextView tvNumOfResponses, @NonNull TextView tvPollsUnreadResponsesCount,
            @NonNull TextView tvSessionName, @NonNull TextView tvStatusText,
            @NonNull TextView tvTitle, @NonNull TextView tvViewResults) {
        this.rootView = rootView;
        this.btnDeletePoll = btnDeletePoll;
        this.ivStatusIcon = ivStatusIcon;
        this.llDetail = llDetail;
        this.llHiddenFromAttendees = llHiddenFromAttendees;
        this.llStatus = llStatus;
        this.root = root;
        this.tvCannotDelete = tvCannotDelete;
        this.tvCreatedBy = tvCreatedBy;
        this.tvNumOfResponses = tvNumOfResponses;
        this.tvPollsUnreadResponsesCount = tvPollsUnreadResponsesCount;
        this.tvSessionName = tvSessionName;
        this.tvStatusText = tvStatusText;
        this.tvTitle = tvTitle;
        this.tvViewResults = tvViewResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionPollPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionPollPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The addView below attaches the root and needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.session_poll_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionPollPreviewItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each id is set before its lookup, so a break leaves id pointing at the view that was
            // not found.
            id = R.id.btn_delete_poll;
            // Returns null when no descendant carries this id. A view of another class fails with
            // ClassCastException at this assignment, because the generic return is cast here.
            IxsarenButton btnDeletePoll = ViewBindings.findChildViewById(rootView, id);
            if (btnDeletePoll == null) {
                break missingId;
            }

            id = R.id.iv_status_icon;
            ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusIcon == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_hidden_from_attendees;
            LinearLayout llHiddenFromAttendees = ViewBindings.findChildViewById(rootView, id);
            if (llHiddenFromAttendees == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            // Not a lookup: the root is cast directly. A root that is not a LinearLayout fails
            // here with ClassCastException, after the first five lookups have passed.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_cannot_delete;
            TextView tvCannotDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvCannotDelete == null) {
                break missingId;
            }

            id = R.id.tv_created_by;
            TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedBy == null) {
                break missingId;
            }

            id = R.id.tv_num_of_responses;
            TextView tvNumOfResponses = ViewBindings.findChildViewById(rootView, id);
            if (tvNumOfResponses == null) {
                break missingId;
            }

            id = R.id.tv_polls_unread_responses_count;
            TextView tvPollsUnreadResponsesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPollsUnreadResponsesCount == null) {
                break missingId;
            }

            id = R.id.tv_session_name;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tv_status_text;
            TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_results;
            TextView tvViewResults = ViewBindings.findChildViewById(rootView, id);
            if (tvViewResults == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The root is cast again, so rootView
            // and root point to the same view.
            return new SessionPollPreviewItemBinding((LinearLayout) rootView, btnDeletePoll,
                    ivStatusIcon, llDetail, llHiddenFromAttendees, llStatus, root, tvCannotDelete,
                    tvCreatedBy, tvNumOfResponses, tvPollsUnreadResponsesCount, tvSessionName,
                    tvStatusText, tvTitle, tvViewResults);
        }
        // For example, if tv_status_text is missing, the ten lookups before it succeed and id
        // holds R.id.tv_status_text. The message becomes the fixed prefix followed by that id's
        // full resource name, and tv_title and tv_view_results are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
