/*
 * Binds the picture note item of the notes form: a LinearLayout root holding a delete
 * IxsarenButton and an ImageView. inflate creates the tree and calls bind, which looks up
 * btn_delete and then iv_image. A binding is built only when both exist; otherwise a
 * NullPointerException names the first missing one.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemNotesFormPicNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnDelete;

    @NonNull
    public final ImageView ivImage;

    private ItemNotesFormPicNoteBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnDelete, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotesFormPicNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotesFormPicNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root. A given parent only
        // supplies layout parameters until addView runs.
        View root = inflater.inflate(R.layout.item_notes_form_pic_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotesFormPicNoteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // For example, if btn_delete is present but iv_image is not, the block is left with id
        // equal to R.id.iv_image and the message names iv_image.
        missingId: {
            id = R.id.btn_delete;
            IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Requires the item root to be a LinearLayout.
            return new ItemNotesFormPicNoteBinding((LinearLayout) rootView, btnDelete, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
