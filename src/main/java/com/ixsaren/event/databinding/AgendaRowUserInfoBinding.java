/*
 * Binds the agenda user-info row layout to typed fields. The inflate methods build the view tree
 * from R.layout.agenda_row_user_info and hand its root to bind. bind looks up each required child
 * by ID and passes them all to the private constructor, so callers reach each row control through
 * a field instead of repeated lookups. A tree missing any looked-up ID makes bind throw a
 * NullPointerException naming that ID, so it never returns a half-filled instance.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and non-null, so a binding never changes which views it points to.
 */
public final class AgendaRowUserInfoBinding implements ViewBinding {
    /**
     * The inflated root; it is the same object as rlUserInfoMain, which bind gets by casting the
     * root rather than by a child lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adminBadge;

    @NonNull
    public final IxsarenButton btnSelect;

    @NonNull
    public final IxsarenIconButton ivBookmark;

    @NonNull
    public final ImageView ivHello;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivProfilePic;

    @NonNull
    public final LinearLayout llGreeting;

    @NonNull
    public final LinearLayout llViewProfile;

    @NonNull
    public final ImageView moreOptionsButton;

    @NonNull
    public final IxsarenNotificationBadge notifBadge;

    @NonNull
    public final LinearLayout profilePicColumn;

    @NonNull
    public final RelativeLayout rlProfile;

    @NonNull
    public final RelativeLayout rlUserInfoMain;

    @NonNull
    public final LinearLayout sayHiComponent;

    @NonNull
    public final TextView tvAffiliate;

    @NonNull
    public final TextView tvDesignation;

    @NonNull
    public final TextView tvGreeting;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewSeperatorUserTop;

    private AgendaRowUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView adminBadge,
            @NonNull IxsarenButton btnSelect, @NonNull IxsarenIconButton ivBookmark,
            @NonNull ImageView ivHello, @NonNull ImageView ivNext,
            @NonNull ImageView ivProfilePic, @NonNull LinearLayout llGreeting,
            @NonNull LinearLayout llViewProfile, @NonNull ImageView moreOptionsButton,
            @NonNull IxsarenNotificationBadge notifBadge, @NonNull LinearLayout profilePicColumn,
            @NonNull RelativeLayout rlProfile, @NonNull RelativeLayout rlUserInfoMain,
            @NonNull LinearLayout sayHiComponent, @NonNull TextView tvAffiliate,
            @NonNull TextView tvDesignation, @NonNull TextView tvGreeting,
            @NonNull TextView tvLocation, @NonNull TextView tvUserName,
            @NonNull View viewSeperatorUserTop) {
        this.rootView = rootView;
        this.adminBadge = adminBadge;
        this.btnSelect = btnSelect;
        this.ivBookmark = ivBookmark;
        this.ivHello = ivHello;
        this.ivNext = ivNext;
        this.ivProfilePic = ivProfilePic;
        this.llGreeting = llGreeting;
        this.llViewProfile = llViewProfile;
        this.moreOptionsButton = moreOptionsButton;
        this.notifBadge = notifBadge;
        this.profilePicColumn = profilePicColumn;
        this.rlProfile = rlProfile;
        this.rlUserInfoMain = rlUserInfoMain;
        this.sayHiComponent = sayHiComponent;
        this.tvAffiliate = tvAffiliate;
        this.tvDesignation = tvDesignation;
        this.tvGreeting = tvGreeting;
        this.tvLocation = tvLocation;
        this.tvUserName = tvUserName;
        this.viewSeperatorUserTop = viewSeperatorUserTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into layout params
     * for any container; the caller attaches the returned root itself.
     */
    @NonNull
    public static AgendaRowUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attach set to false so the root's layout params are built
     * for that parent, then adds the view to parent only when attachToParent is true. parent must
     * therefore be non-null whenever attachToParent is true, since addView is called on it.
     * Binding runs after attaching, so a missing ID still throws even though the view has already
     * been added.
     */
    @NonNull
    public static AgendaRowUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.agenda_row_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that follows the agenda_row_user_info layout, not only one built by
     * inflate. The root must be a RelativeLayout, because it is cast to one, or a
     * ClassCastException is thrown.
     */
    @NonNull
    public static AgendaRowUserInfoBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for, so after a failed lookup it still names the missing
        // view.
        int id;
        // Each lookup either succeeds and continues or breaks out of this labeled block, skipping
        // the return, so the code after the block runs only on failure. Lookups stop at the first
        // missing view, so only one ID is reported even if several are absent.
        missingId: {
            id = R.id.admin_badge;
            TextView adminBadge = ViewBindings.findChildViewById(rootView, id);
            if (adminBadge == null) {
                break missingId;
            }

            id = R.id.btn_select;
            IxsarenButton btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.ivBookmark;
            IxsarenIconButton ivBookmark = ViewBindings.findChildViewById(rootView, id);
            if (ivBookmark == null) {
                break missingId;
            }

            id = R.id.iv_hello;
            ImageView ivHello = ViewBindings.findChildViewById(rootView, id);
            if (ivHello == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivProfilePic;
            ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic == null) {
                break missingId;
            }

            id = R.id.ll_greeting;
            LinearLayout llGreeting = ViewBindings.findChildViewById(rootView, id);
            if (llGreeting == null) {
                break missingId;
            }

            id = R.id.ll_view_profile;
            LinearLayout llViewProfile = ViewBindings.findChildViewById(rootView, id);
            if (llViewProfile == null) {
                break missingId;
            }

            id = R.id.more_options_button;
            ImageView moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsButton == null) {
                break missingId;
            }

            id = R.id.notif_badge;
            IxsarenNotificationBadge notifBadge = ViewBindings.findChildViewById(rootView, id);
            if (notifBadge == null) {
                break missingId;
            }

            id = R.id.profile_pic_column;
            LinearLayout profilePicColumn = ViewBindings.findChildViewById(rootView, id);
            if (profilePicColumn == null) {
                break missingId;
            }

            id = R.id.rl_profile;
            RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
            if (rlProfile == null) {
                break missingId;
            }

            // The row's outer container is the root itself, so it is cast rather than searched for
            // among the children. If the root is not a RelativeLayout, the cast throws
            // ClassCastException here, before the remaining seven lookups run.
            RelativeLayout rlUserInfoMain = (RelativeLayout) rootView;

            id = R.id.say_hi_component;
            LinearLayout sayHiComponent = ViewBindings.findChildViewById(rootView, id);
            if (sayHiComponent == null) {
                break missingId;
            }

            id = R.id.tvAffiliate;
            TextView tvAffiliate = ViewBindings.findChildViewById(rootView, id);
            if (tvAffiliate == null) {
                break missingId;
            }

            id = R.id.tvDesignation;
            TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignation == null) {
                break missingId;
            }

            id = R.id.tv_greeting;
            TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
            if (tvGreeting == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.viewSeperatorUserTop;
            View viewSeperatorUserTop = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorUserTop == null) {
                break missingId;
            }

            // Reached only when all nineteen child lookups returned non-null views. rootView is
            // cast again for the private root field, so rootView and rlUserInfoMain refer to the
            // same object.
            return new AgendaRowUserInfoBinding((RelativeLayout) rootView, adminBadge, btnSelect,
                    ivBookmark, ivHello, ivNext, ivProfilePic, llGreeting, llViewProfile,
                    moreOptionsButton, notifBadge, profilePicColumn, rlProfile, rlUserInfoMain,
                    sayHiComponent, tvAffiliate, tvDesignation, tvGreeting, tvLocation, tvUserName,
                    viewSeperatorUserTop);
        }
        // Turns the ID into its full resource name for the message. For example, if btn_select is
        // absent, id still holds R.id.btn_select and the exception names that entry; callers get
        // an exception, never a null binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
