/*
 * Binds the dialog_career_fair_enter_promo layout, whose root is a ScrollView. It exposes three
 * AutoCompleteTextView inputs, two IxsarenButtons and three TextViews. Both inflate overloads
 * funnel into bind, which resolves the eight children one by one in declaration order. It builds
 * the binding only when all eight are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * This class is a View Binding for 'dialog_career_fair_enter_promo' layout file.
 */
public final class DialogCareerFairEnterPromoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AutoCompleteTextView actvEmail;

    @NonNull
    public final AutoCompleteTextView actvFirstName;

    @NonNull
    public final AutoCompleteTextView actvLastName;

    @NonNull
    public final IxsarenButton btnCancel;

    @NonNull
    public final IxsarenButton btnEnter;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private DialogCareerFairEnterPromoBinding(@NonNull ScrollView rootView,
            @NonNull AutoCompleteTextView actvEmail,
            @NonNull AutoCompleteTextView actvFirstName,
            @NonNull AutoCompleteTextView actvLastName, @NonNull IxsarenButton btnCancel,
            @NonNull IxsarenButton btnEnter, @NonNull TextView tvNote,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actvEmail = actvEmail;
        this.actvFirstName = actvFirstName;
        this.actvLastName = actvLastName;
        this.btnCancel = btnCancel;
        this.btnEnter = btnEnter;
        this.tvNote = tvNote;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCareerFairEnterPromoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place the returned root,
        // for example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCareerFairEnterPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params apply while the false argument keeps the
        // inflater from attaching. A true attachToParent then relies on addView below and a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_career_fair_enter_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCareerFairEnterPromoBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // All eight lookups share one id variable. Each assignment before a lookup means a
            // break leaves id on the failing view. For example, with actv_email found but
            // actv_first_name absent, the message names actv_first_name and later views are never
            // searched.
            id = R.id.actv_email;
            AutoCompleteTextView actvEmail = ViewBindings.findChildViewById(rootView, id);
            if (actvEmail == null) {
                break missingId;
            }

            id = R.id.actv_first_name;
            AutoCompleteTextView actvFirstName = ViewBindings.findChildViewById(rootView, id);
            if (actvFirstName == null) {
                break missingId;
            }

            id = R.id.actv_last_name;
            AutoCompleteTextView actvLastName = ViewBindings.findChildViewById(rootView, id);
            if (actvLastName == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            // IxsarenButton is resolved by type here, so the view with this ID must be that class or
            // a subclass, or assignment fails at runtime.
            IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            IxsarenButton btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            // The three TextView lookups follow the buttons. A missing tv_note is reported even if
            // tv_sub_title and tv_title are also missing.
            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the root is not a ScrollView.
            return new DialogCareerFairEnterPromoBinding((ScrollView) rootView, actvEmail,
                    actvFirstName, actvLastName, btnCancel, btnEnter, tvNote, tvSubTitle,
                    tvTitle);
        }
        // Only a break reaches this point. getResourceName maps the numeric id to its resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
