/*
 * Binds detail_social_auth, a LinearLayout holding three required ImageViews: imageFb, imageGp and
 * imageLn. inflate builds the tree and calls bind. bind finds the three by id in that order and
 * either passes them with the root to the private constructor or throws a NullPointerException
 * naming the first absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * XML file: res/layout/detail_social_auth.xml
 */
public final class DetailSocialAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageFb;

    @NonNull
    public final ImageView imageGp;

    @NonNull
    public final ImageView imageLn;

    private DetailSocialAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFb,
            @NonNull ImageView imageGp, @NonNull ImageView imageLn) {
        this.rootView = rootView;
        this.imageFb = imageFb;
        this.imageGp = imageGp;
        this.imageLn = imageLn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailSocialAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailSocialAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root for bind. Attaching is done
        // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.detail_social_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailSocialAuthBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is updated before every search. If imageGp and imageLn are both absent, id still
        // holds image_gp when the break runs, so that is the name reported.
        missingId: {
            id = R.id.image_fb;
            ImageView imageFb = ViewBindings.findChildViewById(rootView, id);
            if (imageFb == null) {
                break missingId;
            }

            id = R.id.image_gp;
            ImageView imageGp = ViewBindings.findChildViewById(rootView, id);
            if (imageGp == null) {
                break missingId;
            }

            id = R.id.image_ln;
            ImageView imageLn = ViewBindings.findChildViewById(rootView, id);
            if (imageLn == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast still requires the root to be
            // a LinearLayout.
            return new DetailSocialAuthBinding((LinearLayout) rootView, imageFb, imageGp, imageLn);
        }
        // The failing id is turned into its resource name through the root's resources for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
