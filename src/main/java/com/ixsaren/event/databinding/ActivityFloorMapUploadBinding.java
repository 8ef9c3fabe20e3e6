package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * A view binding class for the layout file activity_floor_map_upload.xml.
 * Provides direct reference to views in the layout by IDs (no findViewById needed) and
 * operations like {@link #getRoot()}.
 */
public final class ActivityFloorMapUploadBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * View binding for 'btnCrop'.
     *
     * @see RelativeLayout
     */
    @NonNull
    public final RelativeLayout btnCrop;

    /**
     * View binding for 'cvButtons'.
     *
     * @see CardView
     */
    @NonNull
    public final CardView cvButtons;

    /**
     * View binding for 'editBtn'.
     *
     * @see IxsarenButton
     */
    @NonNull
    public final IxsarenButton editBtn;

    /**
     * View binding for 'floormapInput'.
     *
     * @see IxsarenInputText
     */
    @NonNull
    public final IxsarenInputText floormapInput;

    /**
     * View binding for 'ivFloormapPreview'.
     *
     * @see ImageView
     */
    @NonNull
    public final ImageView ivFloormapPreview;

    /**
     * View binding for 'rlImageContainer'.
     *
     * @see RelativeLayout
     */
    @NonNull
    public final RelativeLayout rlImageContainer;

    /**
     * View binding for 'wbShareFloormap'.
     *
     * @see IxsarenButton
     */
    @NonNull
    public final IxsarenButton wbShareFloormap;

    /**
     * Private, so only bind() constructs this, and only after all seven lookups succeed.
     */
    private ActivityFloorMapUploadBinding(@NonNull LinearLayout rootView,
                                          @NonNull RelativeLayout btnCrop, @NonNull CardView cvButtons,
                                          @NonNull IxsarenButton editBtn, @NonNull IxsarenInputText floormapInput,
                                          @NonNull ImageView ivFloormapPreview,
                                          @NonNull RelativeLayout rlImageContainer,
                                          @NonNull IxsarenButton wbShareFloormap) {
        // Set initialize member variables.
        this.rootView = rootView;
        this.btnCrop = btnCrop;
        this.cvButtons = cvButtons;
        this.editBtn = editBtn;
        this.floormapInput = floormapInput;
        this.ivFloormapPreview = ivFloormapPreview;
        this.rlImageContainer = rlImageContainer;
        this.wbShareFloormap = wbShareFloormap;
    }

    /**
     * @return The reference to the root view of this binding object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Return the constant reference to the root view. (LinearLayout)
        return this.rootView;
    }


    /**
     * Returns a detached view; the caller must attach the root.
     */
    @NonNull
    public static ActivityFloorMapUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates and binds the layout in parent without attaching.
        return inflate(inflater, null, false);
    }


    /**
     * With attachToParent true and a null parent, addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityFloorMapUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate layout with parent, but attach later or not attach.
        View view = inflater.inflate(R.layout.activity_floor_map_upload, parent, false);
        // Check flag to determine attach view to parent.
        if (attachToParent)
            // Attach view to the given parent.
            parent.addView(view);
        // Return generated binding for current view.
        return bind(view);
    }


    /**
     * Views are looked up in alphabetical field order, and the first missing ID throws, so later
     * views are never checked.
     */
    @NonNull
    public static ActivityFloorMapUploadBinding bind(@NonNull View rootView) {
        int id = R.id.btn_crop;
        RelativeLayout btnCrop = ViewBindings.findChildViewById(rootView, id);
        if (btnCrop == null) {
            // The resource name is resolved only on failure, keeping the success path free of
            // resource lookups.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.cv_buttons;
        CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
        if (cvButtons == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.edit_btn;
        IxsarenButton editBtn = ViewBindings.findChildViewById(rootView, id);
        if (editBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.floormap_input;
        IxsarenInputText floormapInput = ViewBindings.findChildViewById(rootView, id);
        if (floormapInput == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.iv_floormap_preview;
        ImageView ivFloormapPreview = ViewBindings.findChildViewById(rootView, id);
        if (ivFloormapPreview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.rl_image_container;
        RelativeLayout rlImageContainer = ViewBindings.findChildViewById(rootView, id);
        if (rlImageContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.wb_share_floormap;
        IxsarenButton wbShareFloormap = ViewBindings.findChildViewById(rootView, id);
        if (wbShareFloormap == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Return ActivityFloorMapUploadBinding for the given view.
        return new ActivityFloorMapUploadBinding((LinearLayout) rootView, btnCrop, cvButtons,
                editBtn, floormapInput, ivFloormapPreview, rlImageContainer, wbShareFloormap);
    }
}
