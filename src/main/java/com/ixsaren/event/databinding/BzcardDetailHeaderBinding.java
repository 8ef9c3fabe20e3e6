/*
 * Binds the bzcard_detail_header layout, a RelativeLayout root holding text, image and container
 * children, into final typed fields. inflate reads the layout and passes the root to bind. bind
 * looks up nine children by id in field order and stops at the first absent one, reporting it by
 * resource name through a NullPointerException. headerLayout is not looked up: it is the root view
 * itself, so headerLayout, getRoot() and the private rootView all refer to one object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * This class contains all the view referenced in the layout bzcard_detail_header.
 */
public final class BzcardDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout componentMsg;

    @NonNull
    public final LinearLayout componentTextInfo;

    @NonNull
    public final LinearLayout headerComponent;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView imageMsg;

    @NonNull
    public final ImageView imageProf;

    @NonNull
    public final TextView textField;

    @NonNull
    public final TextView textLoc;

    @NonNull
    public final TextView textMsg;

    @NonNull
    public final TextView textName;

    private BzcardDetailHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout componentMsg, @NonNull LinearLayout componentTextInfo,
            @NonNull LinearLayout headerComponent, @NonNull RelativeLayout headerLayout,
            @NonNull ImageView imageMsg, @NonNull ImageView imageProf, @NonNull TextView textField,
            @NonNull TextView textLoc, @NonNull TextView textMsg, @NonNull TextView textName) {
        this.rootView = rootView;
        this.componentMsg = componentMsg;
        this.componentTextInfo = componentTextInfo;
        this.headerComponent = headerComponent;
        this.headerLayout = headerLayout;
        this.imageMsg = imageMsg;
        this.imageProf = imageProf;
        this.textField = textField;
        this.textLoc = textLoc;
        this.textMsg = textMsg;
        this.textName = textName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BzcardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        // Callers that add the header to a parent later must supply parameters themselves or use
        // the other overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BzcardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for resolving layout parameters. attachToParent decides
        // separately whether addView is called, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.bzcard_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BzcardDetailHeaderBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.component_msg;
            RelativeLayout componentMsg = ViewBindings.findChildViewById(rootView, id);
            if (componentMsg == null) {
                break missingId;
            }

            id = R.id.component_text_info;
            LinearLayout componentTextInfo = ViewBindings.findChildViewById(rootView, id);
            if (componentTextInfo == null) {
                break missingId;
            }

            id = R.id.header_component;
            LinearLayout headerComponent = ViewBindings.findChildViewById(rootView, id);
            if (headerComponent == null) {
                break missingId;
            }

            // The root is cast rather than searched for, since it is the header layout itself.
            // This step cannot break out, but a root that is not a RelativeLayout throws
            // ClassCastException here, before image_msg and the later children are checked. id
            // keeps the header_component value until the next assignment.
            RelativeLayout headerLayout = (RelativeLayout) rootView;

            id = R.id.image_msg;
            ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
            if (imageMsg == null) {
                break missingId;
            }

            id = R.id.image_prof;
            ImageView imageProf = ViewBindings.findChildViewById(rootView, id);
            if (imageProf == null) {
                break missingId;
            }

            id = R.id.text_field;
            TextView textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            id = R.id.text_loc;
            TextView textLoc = ViewBindings.findChildViewById(rootView, id);
            if (textLoc == null) {
                break missingId;
            }

            id = R.id.text_msg;
            TextView textMsg = ViewBindings.findChildViewById(rootView, id);
            if (textMsg == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as headerLayout, so both
            // fields hold the same view.
            return new BzcardDetailHeaderBinding((RelativeLayout) rootView, componentMsg,
                    componentTextInfo, headerComponent, headerLayout, imageMsg, imageProf,
                    textField, textLoc, textMsg, textName);
        }
        // Example: if text_loc is absent, the lookups from component_msg through text_field
        // succeed, id is left at R.id.text_loc, and the message names that id. text_msg and
        // text_name are then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
