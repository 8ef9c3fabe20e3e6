/*
 * Binds a community moderation row: profile image, name, post count, post-history text, a spammer
 * label, flag and unflag buttons, an info block and a separator, all under a root LinearLayout.
 * Both inflate overloads end in bind. bind checks ten child IDs in turn and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

/**
 * A view binding for the "community_moderation_attendee" layout.
 */
public final class CommunityModerationAttendeeBinding implements ViewBinding {
    /**
     * The layout's outermost view; attendeeItem is a separate LinearLayout found by lookup beneath
     * it, not this object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved with findChildViewById, which skips the root, so this must be a descendant with the
     * attendee_item ID.
     */
    @NonNull
    public final LinearLayout attendeeItem;

    /**
     * flagBtn and unflagBtn are both bound unconditionally; the binding itself does nothing to
     * decide which one is shown.
     */
    @NonNull
    public final IxsarenButton flagBtn;

    @NonNull
    public final TextView flaggedAsSpammer;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final LinearLayout llInfo;

    /**
     * Declared as View, so the layout may use any view type for this ID.
     */
    @NonNull
    public final View sep;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumberOfPosts;

    @NonNull
    public final TextView tvShowPostHistory;

    @NonNull
    public final IxsarenButton unflagBtn;

    private CommunityModerationAttendeeBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout attendeeItem,
            @NonNull IxsarenButton flagBtn,
            @NonNull TextView flaggedAsSpammer,
            @NonNull ImageView ivProfile,
            @NonNull LinearLayout llInfo,
            @NonNull View sep,
            @NonNull TextView tvName,
            @NonNull TextView tvNumberOfPosts,
            @NonNull TextView tvShowPostHistory,
            @NonNull IxsarenButton unflagBtn
    ) {
        this.rootView = rootView;
        this.attendeeItem = attendeeItem;
        this.flagBtn = flagBtn;
        this.flaggedAsSpammer = flaggedAsSpammer;
        this.ivProfile = ivProfile;
        this.llInfo = llInfo;
        this.sep = sep;
        this.tvName = tvName;
        this.tvNumberOfPosts = tvNumberOfPosts;
        this.tvShowPostHistory = tvShowPostHistory;
        this.unflagBtn = unflagBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityModerationAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row without a parent, so there are no parent layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityModerationAttendeeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent lets it produce layout params without attaching; the explicit addView
        // attaches when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.community_moderation_attendee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityModerationAttendeeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each of the ten checks exit with a single break; code after the
        // block runs only on failure.
        missingId: {
            id = R.id.attendee_item;
            // Returns null if no descendant has this ID or the root is not a ViewGroup, and either
            // case becomes the missing-view error.
            LinearLayout attendeeItem = ViewBindings.findChildViewById(rootView, id);
            if (attendeeItem == null) {
                break missingId;
            }

            id = R.id.flag_btn;
            IxsarenButton flagBtn = ViewBindings.findChildViewById(rootView, id);
            if (flagBtn == null) {
                break missingId;
            }

            id = R.id.flagged_as_spammer;
            TextView flaggedAsSpammer = ViewBindings.findChildViewById(rootView, id);
            if (flaggedAsSpammer == null) {
                break missingId;
            }

            id = R.id.iv_profile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.sep;
            View sep = ViewBindings.findChildViewById(rootView, id);
            if (sep == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number_of_posts;
            TextView tvNumberOfPosts = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfPosts == null) {
                break missingId;
            }

            id = R.id.tv_show_post_history;
            TextView tvShowPostHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPostHistory == null) {
                break missingId;
            }

            id = R.id.unflag_btn;
            IxsarenButton unflagBtn = ViewBindings.findChildViewById(rootView, id);
            if (unflagBtn == null) {
                break missingId;
            }

            // Built only after all ten lookups succeed; the LinearLayout cast can still throw
            // ClassCastException for a different root type.
            return new CommunityModerationAttendeeBinding((LinearLayout) rootView, attendeeItem,
                    flagBtn, flaggedAsSpammer, ivProfile, llInfo, sep, tvName, tvNumberOfPosts,
                    tvShowPostHistory, unflagBtn);
        }
        // Example: if flag_btn is absent, the loop stops at the second lookup with id equal to
        // R.id.flag_btn, and the message names it; later IDs such as unflag_btn are not reported
        // even if they are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
