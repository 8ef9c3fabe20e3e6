/*
 * Binds the career tips poll layout: a radio group of poll options, a vote button inside a card, a
 * horizontal progress bar, a content area, and a row of four profile images beside two text views
 * about people who joined. bind checks all twelve children in field order and only then builds the
 * instance, so every public field is non-null for the object's lifetime. The inflate overloads
 * just create the tree and defer to bind. The relative-layout root is kept privately and exposed
 * through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup;

/**
 * A view binding class for the {@code fragment_career_tips_poll.xml}
 * layout file
 */
public final class FragmentCareerTipsPollBinding implements ViewBinding {

    /**
     * Layout root returned by getRoot; it is not one of the twelve looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IxsarenButton btnVote;
    @NonNull
    public final CardView cvButtons;
    /**
     * The four profile images are separate fixed fields with no list form, so code filling them
     * must address ivProfilePic1 to ivProfilePic4 by name.
     */
    @NonNull
    public final ImageView ivProfilePic1;
    @NonNull
    public final ImageView ivProfilePic2;
    @NonNull
    public final ImageView ivProfilePic3;
    @NonNull
    public final ImageView ivProfilePic4;
    @NonNull
    public final LinearLayout llProfilePicsPreview;
    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvNPeopleJoined;
    @NonNull
    public final TextView tvPlusNPeopleJoined;
    @NonNull
    public final IxsarenRadioBoxGroup wrbgPoll;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private FragmentCareerTipsPollBinding(
            @NonNull RelativeLayout rootView,
            @NonNull IxsarenButton btnVote,
            @NonNull CardView cvButtons,
            @NonNull ImageView ivProfilePic1,
            @NonNull ImageView ivProfilePic2,
            @NonNull ImageView ivProfilePic3,
            @NonNull ImageView ivProfilePic4,
            @NonNull LinearLayout llProfilePicsPreview,
            @NonNull IxsarenHorizontalProgressBar progressBar,
            @NonNull RelativeLayout rlContent,
            @NonNull TextView tvNPeopleJoined,
            @NonNull TextView tvPlusNPeopleJoined,
            @NonNull IxsarenRadioBoxGroup wrbgPoll
    ) {
        this.rootView = rootView;
        this.btnVote = btnVote;
        this.cvButtons = cvButtons;
        this.ivProfilePic1 = ivProfilePic1;
        this.ivProfilePic2 = ivProfilePic2;
        this.ivProfilePic3 = ivProfilePic3;
        this.ivProfilePic4 = ivProfilePic4;
        this.llProfilePicsPreview = llProfilePicsPreview;
        this.progressBar = progressBar;
        this.rlContent = rlContent;
        this.tvNPeopleJoined = tvNPeopleJoined;
        this.tvPlusNPeopleJoined = tvPlusNPeopleJoined;
        this.wrbgPoll = wrbgPoll;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCareerTipsPollBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, so the caller is responsible
        // for placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCareerTipsPollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here means inflate returns the new root, not the parent; the parent only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_career_tips_poll, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCareerTipsPollBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break exits with id on the missing view. For example, if
        // the first three profile images resolve but iv_profile_pic_4 does not, the thrown message
        // names iv_profile_pic_4 and none of the later views are searched.
        missingId: {
            id = R.id.btn_vote;
            IxsarenButton btnVote = ViewBindings.findChildViewById(rootView, id);
            if (btnVote == null) {
                break missingId;
            }

            id = R.id.cv_buttons;
            CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
            if (cvButtons == null) {
                break missingId;
            }

            // The image slots are checked one by one, so a layout with fewer than four of these
            // ids fails at the first absent one.
            id = R.id.iv_profile_pic_1;
            ImageView ivProfilePic1 = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic1 == null) {
                break missingId;
            }

            id = R.id.iv_profile_pic_2;
            ImageView ivProfilePic2 = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic2 == null) {
                break missingId;
            }

            id = R.id.iv_profile_pic_3;
            ImageView ivProfilePic3 = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic3 == null) {
                break missingId;
            }

            id = R.id.iv_profile_pic_4;
            ImageView ivProfilePic4 = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic4 == null) {
                break missingId;
            }

            id = R.id.ll_profile_pics_preview;
            LinearLayout llProfilePicsPreview = ViewBindings.findChildViewById(rootView, id);
            if (llProfilePicsPreview == null) {
                break missingId;
            }

            // The search is limited to this rootView's subtree, so the same progress_bar id used
            // in another layout does not interfere.
            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_n_people_joined;
            TextView tvNPeopleJoined = ViewBindings.findChildViewById(rootView, id);
            if (tvNPeopleJoined == null) {
                break missingId;
            }

            id = R.id.tv_plus_n_people_joined;
            TextView tvPlusNPeopleJoined = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusNPeopleJoined == null) {
                break missingId;
            }

            id = R.id.wrbg_poll;
            IxsarenRadioBoxGroup wrbgPoll = ViewBindings.findChildViewById(rootView, id);
            if (wrbgPoll == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a different root type throws ClassCastException,
            // not the missing-view error.
            return new FragmentCareerTipsPollBinding(
                    (RelativeLayout) rootView,
                    btnVote,
                    cvButtons,
                    ivProfilePic1,
                    ivProfilePic2,
                    ivProfilePic3,
                    ivProfilePic4,
                    llProfilePicsPreview,
                    progressBar,
                    rlContent,
                    tvNPeopleJoined,
                    tvPlusNPeopleJoined,
                    wrbgPoll
            );
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
