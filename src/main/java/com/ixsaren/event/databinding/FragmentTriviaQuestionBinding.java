/*
 * Binds the trivia question layout: a RelativeLayout root holding a Lottie animation view, a
 * ScrollView with id sv_animation, a RecyclerView list and an intro TextView. The inflate
 * overloads funnel into bind, which casts the root and looks up the four children by id. It fails
 * with a NullPointerException naming the first child it cannot find, so a returned binding has
 * every field set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsaren.event.R;

public final class FragmentTriviaQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind gets it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout announcementRoot;

    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ScrollView svAnimation;

    @NonNull
    public final TextView tvPageIntro;

    private FragmentTriviaQuestionBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout announcementRoot,
                                     @NonNull LottieAnimationView lav,
                                     @NonNull RecyclerView rvList,
                                     @NonNull ScrollView svAnimation,
                                     @NonNull TextView tvPageIntro) {
        this.rootView = rootView;
        this.announcementRoot = announcementRoot;
        this.lav = lav;
        this.rvList = rvList;
        this.svAnimation = svAnimation;
        this.tvPageIntro = tvPageIntro;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTriviaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriviaQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root, not the parent, before
        // bind inspects it.
        View root = inflater.inflate(R.layout.fragment_trivia_question, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriviaQuestionBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with id set to that view's id.
        int id;
        missingId: {
            // The cast precedes the lookups, so a wrong root type throws ClassCastException even
            // when all children are present.
            RelativeLayout announcementRoot = (RelativeLayout) rootView;

            // Each lookup searches the whole tree under rootView, so lav is found whether or not
            // it sits inside sv_animation.
            id = R.id.lav;
            LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
            if (lav == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.sv_animation;
            ScrollView svAnimation = ViewBindings.findChildViewById(rootView, id);
            if (svAnimation == null) {
                break missingId;
            }

            id = R.id.tv_page_intro;
            TextView tvPageIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvPageIntro == null) {
                break missingId;
            }

            return new FragmentTriviaQuestionBinding((RelativeLayout) rootView, announcementRoot, lav, rvList, svAnimation, tvPageIntro);
        }
        // Example: with lav and rv_list present but sv_animation absent, id stays
        // R.id.sv_animation, tv_page_intro is never looked up, and the message ends with
        // id/sv_animation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
