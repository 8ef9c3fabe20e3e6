package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * A view binding class for the layout file activity_find_existing_booth_empty.xml.
 * Provides direct reference to views in the layout by IDs (no findViewById needed) and
 * operations like {@link #getRoot()}.
 */
public final class ActivityFindExistingBoothEmptyBinding implements ViewBinding {

    /**
     * The root view of the binding.
     * - Always the actual root view of XML layout.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * View binding for 'findExistingBoothBtn'.
     *
     * @see IxsarenButton
     */
    @NonNull
    public final IxsarenButton findExistingBoothBtn;

    /**
     * Only bind() calls this, after every required child view has been found, so neither field is
     * ever null.
     */
    private ActivityFindExistingBoothEmptyBinding(@NonNull ScrollView rootView,
                                                  @NonNull IxsarenButton findExistingBoothBtn) {
        // Assign non-null variables.
        this.rootView = rootView;
        this.findExistingBoothBtn = findExistingBoothBtn;
    }

    /**
     * @return The reference to the root view of this binding object.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Return the constant reference to the root view.
        return this.rootView;
    }


    /**
     * Inflates with no parent, so layout params from the root element are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityFindExistingBoothEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates and binds the layout in parent without attaching.
        return inflate(inflater, null, false);
    }


    /**
     * Inflation always passes false for attaching; when attachToParent is true, addView runs
     * afterwards, so parent must be non-null in that case or a NullPointerException follows.
     */
    @NonNull
    public static ActivityFindExistingBoothEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate layout with parent, but attach later or not attach.
        View view = inflater.inflate(R.layout.activity_find_existing_booth_empty, parent, false);
        // Check flag to determine attach view to parent.
        if (attachToParent)
            // Attach view to the given parent.
            parent.addView(view);
        // Return generated binding for current view.
        return bind(view);
    }

    /**
     * Fails fast with the resource name of the missing ID, so a layout without
     * find_existing_booth_btn breaks here rather than later at a null field.
     */
    @NonNull
    public static ActivityFindExistingBoothEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.find_existing_booth_btn;
        IxsarenButton findExistingBoothBtn = ViewBindings.findChildViewById(rootView, id);
        if (findExistingBoothBtn == null) {
            // getResourceName gives the full "package:id/name" form, which makes the message point
            // at the exact XML ID.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Return ActivityFindExistingBoothEmptyBinding for the given view.
        return new ActivityFindExistingBoothEmptyBinding((ScrollView) rootView, findExistingBoothBtn);
    }
}
