/*
 * Binds the export event item, a layout made of a single IxsarenRadio. inflate creates the view
 * and passes it to bind, which checks only for null and casts. Because bind does no ID lookup, a
 * missing ID is never reported here; the only failures are a null root or a root of another type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio;

/**
 * Here the layout root is itself the IxsarenRadio, so rootView and radio are the same object.
 */
public final class ItemNotesExportEventBinding implements ViewBinding {
    @NonNull
    private final IxsarenRadio rootView;

    @NonNull
    public final IxsarenRadio radio;

    private ItemNotesExportEventBinding(@NonNull IxsarenRadio rootView, @NonNull IxsarenRadio radio) {
        this.rootView = rootView;
        this.radio = radio;
    }

    @Override
    @NonNull
    public IxsarenRadio getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotesExportEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotesExportEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the radio itself rather than parent, which the
        // cast in bind relies on.
        View root = inflater.inflate(R.layout.item_notes_export_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotesExportEventBinding bind(@NonNull View rootView) {
        // Checked explicitly despite @NonNull, so a null root fails at once with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a IxsarenRadio.
        IxsarenRadio radio = (IxsarenRadio) rootView;
        return new ItemNotesExportEventBinding((IxsarenRadio) rootView, radio);
    }
}
