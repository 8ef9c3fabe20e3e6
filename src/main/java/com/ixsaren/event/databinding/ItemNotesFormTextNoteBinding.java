/*
 * Binds the text note item of the notes form: an IxsarenInputText for the note plus edit and
 * delete IxsarenButtons under a LinearLayout root. The inflate overloads build the view tree and
 * defer to bind. bind resolves the three children by ID in a fixed order and produces the binding
 * only when all three are present. Instances share no state; each binding holds references to its
 * own inflated views.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ItemNotesFormTextNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnDelete;

    @NonNull
    public final IxsarenButton btnEdit;

    @NonNull
    public final IxsarenInputText inputTextNote;

    private ItemNotesFormTextNoteBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnDelete, @NonNull IxsarenButton btnEdit,
            @NonNull IxsarenInputText inputTextNote) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.inputTextNote = inputTextNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotesFormTextNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotesFormTextNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout parameters while
        // returning the item root. attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notes_form_text_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotesFormTextNoteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order of checks is btn_delete, btn_edit, input_text_note. If both buttons are
        // missing, only btn_delete is reported, because the block is left at the first failure.
        missingId: {
            id = R.id.btn_delete;
            IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            IxsarenButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.input_text_note;
            IxsarenInputText inputTextNote = ViewBindings.findChildViewById(rootView, id);
            if (inputTextNote == null) {
                break missingId;
            }

            return new ItemNotesFormTextNoteBinding((LinearLayout) rootView, btnDelete, btnEdit,
                    inputTextNote);
        }
        // getResourceName turns the numeric ID into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
