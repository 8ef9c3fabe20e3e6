/*
 * Wraps the dialog_save_image layout, whose root is a RelativeLayout, and keeps its cancel and
 * save-image text views. Every inflate path ends in bind, which checks tvCancel and then
 * tvSaveImage. It throws a NullPointerException naming the first missing one, so a returned
 * binding always holds both views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class DialogSaveImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSaveImage;

    private DialogSaveImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvSaveImage) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSaveImage = tvSaveImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root stays unattached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_save_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tvCancel;
            // If both views are missing, only tvCancel is reported, because it is checked first.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSaveImage;
            TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveImage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so binding a view tree with any other root type
            // throws ClassCastException.
            return new DialogSaveImageBinding((RelativeLayout) rootView, tvCancel, tvSaveImage);
        }
        // Only a break gets here; id is the failed lookup, and its resource name becomes part of
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
