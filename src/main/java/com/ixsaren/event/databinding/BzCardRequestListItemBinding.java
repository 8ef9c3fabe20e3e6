/*
 * Holds typed references to the views of the bz_card_request_list_item layout so callers need no
 * repeated id lookups. Either inflate overload reads the layout and hands the new root to bind.
 * bind finds each required child by id, stops at the first one that is absent, and stores the rest
 * in final fields. bind can also be called directly on a view already inflated from this layout.
 * An instance is only built once all eight children are found, so every public field is non-null
 * afterwards, and getRoot returns the same RelativeLayout that bind was given.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * This class contains all the view referenced in the layout bz_card_request_list_item.
 */
public final class BzCardRequestListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IxsarenButton acceptBtn;

    @NonNull
    public final RelativeLayout componentBtns;

    @NonNull
    public final IxsarenButton declineBtn;

    @NonNull
    public final LinearLayout llAttendee;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout subcomponentBtns;

    @NonNull
    public final LinearLayout subcomponentMsg;

    @NonNull
    public final TextView textMsgBox;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private BzCardRequestListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull IxsarenButton acceptBtn, @NonNull RelativeLayout componentBtns,
            @NonNull IxsarenButton declineBtn, @NonNull LinearLayout llAttendee,
            @NonNull LinearLayout llContent, @NonNull LinearLayout subcomponentBtns,
            @NonNull LinearLayout subcomponentMsg, @NonNull TextView textMsgBox) {
        this.rootView = rootView;
        this.acceptBtn = acceptBtn;
        this.componentBtns = componentBtns;
        this.declineBtn = declineBtn;
        this.llAttendee = llAttendee;
        this.llContent = llContent;
        this.subcomponentBtns = subcomponentBtns;
        this.subcomponentMsg = subcomponentMsg;
        this.textMsgBox = textMsgBox;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzCardRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to be resolved
        // against. Use the three-argument form when the item is going into a known parent such as
        // a list.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzCardRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater, so parent only supplies layout parameters and
        // the returned view is the item's own root rather than parent. Attaching is done by hand
        // below. attachToParent set to true requires a non-null parent, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.bz_card_request_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzCardRequestListItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.accept_btn;
            // Lookups run in field order, and id is overwritten before each one. After a break, id
            // still holds the id of the lookup that failed.
            IxsarenButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptBtn == null) {
                break missingId;
            }

            id = R.id.component_btns;
            RelativeLayout componentBtns = ViewBindings.findChildViewById(rootView, id);
            if (componentBtns == null) {
                break missingId;
            }

            id = R.id.decline_btn;
            IxsarenButton declineBtn = ViewBindings.findChildViewById(rootView, id);
            if (declineBtn == null) {
                break missingId;
            }

            id = R.id.ll_attendee;
            LinearLayout llAttendee = ViewBindings.findChildViewById(rootView, id);
            if (llAttendee == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.subcomponent_btns;
            LinearLayout subcomponentBtns = ViewBindings.findChildViewById(rootView, id);
            if (subcomponentBtns == null) {
                break missingId;
            }

            id = R.id.subcomponent_msg;
            LinearLayout subcomponentMsg = ViewBindings.findChildViewById(rootView, id);
            if (subcomponentMsg == null) {
                break missingId;
            }

            id = R.id.text_msg_box;
            TextView textMsgBox = ViewBindings.findChildViewById(rootView, id);
            if (textMsgBox == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout. Binding a view of
            // another class throws ClassCastException here, after every child lookup has already
            // passed.
            return new BzCardRequestListItemBinding((RelativeLayout) rootView, acceptBtn,
                    componentBtns, declineBtn, llAttendee, llContent, subcomponentBtns,
                    subcomponentMsg, textMsgBox);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name, so when only text_msg_box is missing, the message ends in
        // id/text_msg_box.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
