/*
 * Holds typed references to the views of the job application screen layout: a RelativeLayout root
 * containing two buttons, a button card, a fragment container and a horizontal progress bar.
 * Callers get an instance from inflate, which builds the view tree and passes its top view to
 * bind, or from bind directly on an already inflated tree. bind resolves each child by ID once, so
 * later code reads the public final fields instead of repeating lookups. Construction fails with
 * an exception rather than yielding a binding with an absent view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityJobApplicationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IxsarenButton btnLeft;

    @NonNull
    public final IxsarenButton btnRight;

    @NonNull
    public final CardView cvButtons;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;

    private ActivityJobApplicationBinding(@NonNull RelativeLayout rootView, @NonNull IxsarenButton btnLeft,
            @NonNull IxsarenButton btnRight, @NonNull CardView cvButtons,
            @NonNull FrameLayout fragmentContainer,
            @NonNull IxsarenHorizontalProgressBar progressBar) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.cvButtons = cvButtons;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent lets the root take layout parameters from it, while passing
        // false keeps inflate returning the layout's own top view rather than parent, which is
        // what bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_job_application, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobApplicationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // view not found; e.g. if btn_left is found but btn_right is not, the exception message
        // ends with the resource name of btn_right.
        missingId: {
            id = R.id.btn_left;
            IxsarenButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            IxsarenButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.cv_buttons;
            CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
            if (cvButtons == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityJobApplicationBinding((RelativeLayout) rootView, btnLeft, btnRight,
                    cvButtons, fragmentContainer, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
