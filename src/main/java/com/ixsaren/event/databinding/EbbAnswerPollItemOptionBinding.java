/*
 * Binds the ebb_answer_poll_item_option layout, a LinearLayout root holding one
 * IxsarenRadioBoxGroup. Inflation always ends in bind, which finds radio_box_group among the
 * root's descendants. If it is absent, bind throws a NullPointerException naming that id, so
 * radioBoxGroup is never null on an instance it builds.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup;

public final class EbbAnswerPollItemOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenRadioBoxGroup radioBoxGroup;

    /**
     * Private, so instances exist only after bind has found the radio box group.
     */
    private EbbAnswerPollItemOptionBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenRadioBoxGroup radioBoxGroup) {
        this.rootView = rootView;
        this.radioBoxGroup = radioBoxGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EbbAnswerPollItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the inflated root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EbbAnswerPollItemOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is done separately by
        // addView, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ebb_answer_poll_item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EbbAnswerPollItemOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.radio_box_group;
            // findChildViewById casts its result to the declared type, so a view with this id of
            // another class throws ClassCastException rather than returning null.
            IxsarenRadioBoxGroup radioBoxGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioBoxGroup == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new EbbAnswerPollItemOptionBinding((LinearLayout) rootView, radioBoxGroup);
        }
        // Reached only through the break, with id set to radio_box_group, whose full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
