/*
 * Binds the large-field text input item for announcements: a root LinearLayout holding a label, a
 * required marker, an info RelativeLayout, a large IxsarenInputText, and a rich-text LinearLayout
 * with an IxsarenBanner. Each inflate call inflates without attaching, optionally attaches, and
 * then calls bind. bind looks up the six children one after another, stops at the first one that
 * is missing and throws with its resource name. The constructor is private, so every instance
 * comes from bind with all six views present.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ItemNewAnnouncementTextInputLargeFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRichText;

    @NonNull
    public final RelativeLayout rlInfo;

    @NonNull
    public final IxsarenInputText textInputLargeField;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvRequired;

    @NonNull
    public final IxsarenBanner wbRichText;

    private ItemNewAnnouncementTextInputLargeFieldBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRichText, @NonNull RelativeLayout rlInfo,
            @NonNull IxsarenInputText textInputLargeField, @NonNull TextView tvLabel,
            @NonNull TextView tvRequired, @NonNull IxsarenBanner wbRichText) {
        this.rootView = rootView;
        this.llRichText = llRichText;
        this.rlInfo = rlInfo;
        this.textInputLargeField = textInputLargeField;
        this.tvLabel = tvLabel;
        this.tvRequired = tvRequired;
        this.wbRichText = wbRichText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewAnnouncementTextInputLargeFieldBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewAnnouncementTextInputLargeFieldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is left to the next step so
        // that bind receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.item_new_announcement_text_input_large_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewAnnouncementTextInputLargeFieldBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order: ll_rich_text, rl_info, text_input_large_field, tv_label,
        // tv_required, wb_rich_text. If rl_info is missing, for example, id still holds
        // R.id.rl_info on leaving the block and the later four are never looked up.
        missingId: {
            id = R.id.ll_rich_text;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, so a match on the root's own ID does not count.
            LinearLayout llRichText = ViewBindings.findChildViewById(rootView, id);
            if (llRichText == null) {
                break missingId;
            }

            id = R.id.rl_info;
            RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.text_input_large_field;
            IxsarenInputText textInputLargeField = ViewBindings.findChildViewById(rootView, id);
            if (textInputLargeField == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_required;
            TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            id = R.id.wb_rich_text;
            IxsarenBanner wbRichText = ViewBindings.findChildViewById(rootView, id);
            if (wbRichText == null) {
                break missingId;
            }

            // Casting requires the layout root to be a LinearLayout.
            return new ItemNewAnnouncementTextInputLargeFieldBinding((LinearLayout) rootView,
                    llRichText, rlInfo, textInputLargeField, tvLabel, tvRequired, wbRichText);
        }
        // Builds the message from the full resource name of the ID that failed, in the
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
