/*
 * Wraps the sponsor contact item layout, a LinearLayout holding five LinearLayouts and six
 * TextViews. Their names refer to email, location, name, phone, website and a title. bind resolves
 * all eleven children in a fixed order, the five LinearLayouts first and then the six TextViews,
 * and throws on the first one it cannot find. Because every field is required, a layout that lacks
 * any of these IDs cannot be bound by this class.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SponsorDetailContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All five LinearLayout fields and six TextView fields are required; none is null after
     * construction.
     */
    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llWebsite;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWebsite;

    /**
     * The parameters come in the same order as the fields, and bind passes them by position.
     * Reordering them here must be matched in the call there.
     */
    private SponsorDetailContactItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEmail, @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
            @NonNull LinearLayout llWebsite, @NonNull TextView tvEmail,
            @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull TextView tvTitle, @NonNull TextView tvWebsite) {
        // Plain assignment with no checks of its own; only bind calls this constructor, and it
        // passes views already checked for null.
        this.rootView = rootView;
        this.llEmail = llEmail;
        this.llLocation = llLocation;
        this.llName = llName;
        this.llPhone = llPhone;
        this.llWebsite = llWebsite;
        this.tvEmail = tvEmail;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvWebsite = tvWebsite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsorDetailContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsorDetailContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params and the
        // addView below does the attaching. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.sponsor_detail_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsorDetailContactItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            // LinearLayouts are checked before TextViews, so a layout missing both ll_email and
            // tv_email reports ll_email.
            id = R.id.ll_email;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_website;
            LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
            if (llWebsite == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // tv_title is the only TextView with no LinearLayout looked up under a matching name.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_website;
            TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite == null) {
                break missingId;
            }

            // All eleven lookups succeeded at this point; casting the root throws
            // ClassCastException if it is not a LinearLayout.
            return new SponsorDetailContactItemBinding((LinearLayout) rootView, llEmail, llLocation,
                    llName, llPhone, llWebsite, tvEmail, tvLocation, tvName, tvPhone, tvTitle,
                    tvWebsite);
        }
        // id holds the ID of the lookup that broke out, e.g. R.id.tv_phone when only that TextView
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
