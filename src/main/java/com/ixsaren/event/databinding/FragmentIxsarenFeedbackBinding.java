/*
 * Wraps an inflated feedback layout whose root is a ScrollView, exposing its submit button and
 * feedback EditText as typed public fields. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind directly on an existing view tree.
 * bind looks up each child by id and throws if one is absent, so any binding it returns holds
 * non-null views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binds fragment_ixsaren_feedback: a scrolling root with the feedback text field and submit button.
 */
public final class FragmentIxsarenFeedbackBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the given view to ScrollView, so a layout with
     * another root type fails there with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final IxsarenButton btnSubmit;

    @NonNull
    public final EditText editFeedback;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup succeeded.
     */
    private FragmentIxsarenFeedbackBinding(@NonNull ScrollView rootView,
                                        @NonNull IxsarenButton btnSubmit,
                                        @NonNull EditText editFeedback) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editFeedback = editFeedback;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIxsarenFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIxsarenFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, because with attaching it would return the parent
        // instead of the new root, and bind needs the root; parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_ixsaren_feedback, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIxsarenFeedbackBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with id set to that view's id.
        int id;
        missingId: {
            id = R.id.btn_submit;
            IxsarenButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_feedback;
            EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
            if (editFeedback == null) {
                break missingId;
            }

            return new FragmentIxsarenFeedbackBinding((ScrollView) rootView, btnSubmit, editFeedback);
        }
        // Example: if btn_submit is found but edit_feedback is not, id still holds
        // R.id.edit_feedback here, so the message ends with id/edit_feedback in the
        // package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
