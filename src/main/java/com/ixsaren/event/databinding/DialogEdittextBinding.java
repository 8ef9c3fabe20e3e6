/*
 * Binds the dialog_edittext layout, whose root is a RelativeLayout holding an AutoCompleteTextView
 * and a ProgressBar. inflate creates the views and passes the root to bind. bind finds both
 * children and returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * This class is a View Binding for 'dialog_edittext' layout file.
 */
public final class DialogEdittextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoCompleteTextView etInput;

    @NonNull
    public final ProgressBar progressBar;

    private DialogEdittextBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView etInput, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true, addView below does it
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEdittextBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // et_input is checked first. If both views are missing, the exception names et_input.
            id = R.id.et_input;
            AutoCompleteTextView etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new DialogEdittextBinding((RelativeLayout) rootView, etInput, progressBar);
        }
        // Only reached by the break, with id holding the ID that returned null, converted here to
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
