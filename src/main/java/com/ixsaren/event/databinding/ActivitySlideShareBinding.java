/*
 * Binds the activity_slide_share layout: inflate builds the view tree under an optional parent and
 * forwards it to bind, which resolves nineteen required views by id and returns them as public
 * fields of one RelativeLayout-rooted object. Most are plain widgets, but the feed_sep view is
 * wrapped in a nested FeedSeparateLineBinding, so its contents are reached through feedSep. The
 * lookups run in a fixed order, and the first absent id ends the search with a
 * NullPointerException naming it, so nothing is ever returned partly bound. Callers reach the
 * views only after a successful bind, and getRoot gives back the top-level layout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * A view binding class for {@code activity_slide_share.xml}
 */
public final class ActivitySlideShareBinding implements ViewBinding {
    /**
     * The layout's top-level view, obtained by casting the root passed to bind; a root that is not
     * a RelativeLayout makes bind throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ChipGroup cgFilterButtons;

    /**
     * A nested binding rather than a view: bind finds the feed_sep view and passes it to
     * FeedSeparateLineBinding.bind, and only that result is stored here.
     */
    @NonNull
    public final FeedSeparateLineBinding feedSep;

    @NonNull
    public final IxsarenHorizontalProgressBar horizontalProgressBar;

    @NonNull
    public final HorizontalScrollView hsvFilterButtons;

    @NonNull
    public final ImageView ivCup;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final RecyclerView lvPhotos;

    @NonNull
    public final RelativeLayout rlContest;

    @NonNull
    public final RelativeLayout rlPhoto;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final IxsarenButton takePhotoBtn;

    @NonNull
    public final TextView textNetwork;

    @NonNull
    public final TextView tvCapContest;

    @NonNull
    public final TextView tvLikeContest;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWinPrizeBottom;

    @NonNull
    public final RelativeLayout uploadPhotoBtnComponent;

    /**
     * Typed only as View, so callers get no widget-specific methods from it without a cast.
     */
    @NonNull
    public final View verticalView;

    /**
     * Private so that instances come only from bind, after every required view has been found; it
     * stores the references and checks nothing itself.
     */
    private ActivitySlideShareBinding(@NonNull RelativeLayout rootView,
            @NonNull ChipGroup cgFilterButtons, @NonNull FeedSeparateLineBinding feedSep,
            @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
            @NonNull HorizontalScrollView hsvFilterButtons, @NonNull ImageView ivCup,
            @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHeader,
            @NonNull RecyclerView lvPhotos, @NonNull RelativeLayout rlContest,
            @NonNull RelativeLayout rlPhoto, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull IxsarenButton takePhotoBtn, @NonNull TextView textNetwork,
            @NonNull TextView tvCapContest, @NonNull TextView tvLikeContest,
            @NonNull TextView tvTitle, @NonNull TextView tvWinPrizeBottom,
            @NonNull RelativeLayout uploadPhotoBtnComponent, @NonNull View verticalView) {
        this.rootView = rootView;
        this.cgFilterButtons = cgFilterButtons;
        this.feedSep = feedSep;
        this.horizontalProgressBar = horizontalProgressBar;
        this.hsvFilterButtons = hsvFilterButtons;
        this.ivCup = ivCup;
        this.llEmpty = llEmpty;
        this.llHeader = llHeader;
        this.lvPhotos = lvPhotos;
        this.rlContest = rlContest;
        this.rlPhoto = rlPhoto;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.takePhotoBtn = takePhotoBtn;
        this.textNetwork = textNetwork;
        this.tvCapContest = tvCapContest;
        this.tvLikeContest = tvLikeContest;
        this.tvTitle = tvTitle;
        this.tvWinPrizeBottom = tvWinPrizeBottom;
        this.uploadPhotoBtnComponent = uploadPhotoBtnComponent;
        this.verticalView = verticalView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySlideShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root is inflated without container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySlideShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches separately, because attaching
        // inside inflate would return the parent, not the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_slide_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySlideShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup that returns null breaks out of this labelled block, leaving id set to the
        // view that could not be found; the block returns on success, so the code after it runs
        // only on failure. Because ids are checked in this order, a layout lacking both iv_cup and
        // tv_title reports only iv_cup.
        missingId: {
            id = R.id.cg_filter_buttons;
            ChipGroup cgFilterButtons = ViewBindings.findChildViewById(rootView, id);
            if (cgFilterButtons == null) {
                break missingId;
            }

            id = R.id.feed_sep;
            // Looked up as a plain View because only its binding is kept; the null check comes
            // first, so a missing feed_sep is reported by its own id.
            View feedSep = ViewBindings.findChildViewById(rootView, id);
            if (feedSep == null) {
                break missingId;
            }
            // Built before the remaining lookups, so this call runs even when a later view turns
            // out to be missing and the new binding is then discarded.
            FeedSeparateLineBinding binding_feedSep = FeedSeparateLineBinding.bind(feedSep);

            id = R.id.horizontal_progress_bar;
            // The generic lookup result is cast on assignment, so a view with this id but of a
            // different class throws ClassCastException here instead of being reported as missing.
            IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgressBar == null) {
                break missingId;
            }

            id = R.id.hsv_filter_buttons;
            HorizontalScrollView hsvFilterButtons = ViewBindings.findChildViewById(rootView, id);
            if (hsvFilterButtons == null) {
                break missingId;
            }

            id = R.id.iv_cup;
            ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
            if (ivCup == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.lvPhotos;
            RecyclerView lvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (lvPhotos == null) {
                break missingId;
            }

            id = R.id.rl_contest;
            RelativeLayout rlContest = ViewBindings.findChildViewById(rootView, id);
            if (rlContest == null) {
                break missingId;
            }

            id = R.id.rl_photo;
            RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoto == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.take_photo_btn;
            IxsarenButton takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoBtn == null) {
                break missingId;
            }

            id = R.id.text_network;
            TextView textNetwork = ViewBindings.findChildViewById(rootView, id);
            if (textNetwork == null) {
                break missingId;
            }

            id = R.id.tv_cap_contest;
            TextView tvCapContest = ViewBindings.findChildViewById(rootView, id);
            if (tvCapContest == null) {
                break missingId;
            }

            id = R.id.tv_like_contest;
            TextView tvLikeContest = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeContest == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_win_prize_bottom;
            TextView tvWinPrizeBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvWinPrizeBottom == null) {
                break missingId;
            }

            id = R.id.upload_photo_btn_component;
            RelativeLayout uploadPhotoBtnComponent = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoBtnComponent == null) {
                break missingId;
            }

            id = R.id.vertical_view;
            View verticalView = ViewBindings.findChildViewById(rootView, id);
            if (verticalView == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root that is not a
            // RelativeLayout passes every id check and then fails here with ClassCastException.
            return new ActivitySlideShareBinding((RelativeLayout) rootView, cgFilterButtons,
                    binding_feedSep, horizontalProgressBar, hsvFilterButtons, ivCup, llEmpty,
                    llHeader, lvPhotos, rlContest, rlPhoto, swipeRefreshLayout, takePhotoBtn,
                    textNetwork, tvCapContest, tvLikeContest, tvTitle, tvWinPrizeBottom,
                    uploadPhotoBtnComponent, verticalView);
        }
        // Converts the failing numeric id to its full resource name for the message;
        // getResourceName itself throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
