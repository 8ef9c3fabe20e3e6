/*
 * Wraps the sponsor description item layout: a LinearLayout root with a title, a description and a
 * see-more control, all typed as TextViews. Both inflate overloads route the new tree through
 * bind. bind resolves the three children in order and returns a holder only if all are present;
 * otherwise it throws with the first missing ID's resource name.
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

public final class SponsorDetailDescriptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a TextView, so the layout's btn_see_more must be a TextView or a subclass such as
     * Button. A different view type throws ClassCastException in bind.
     */
    @NonNull
    public final TextView btnSeeMore;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private SponsorDetailDescriptionItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnSeeMore, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSeeMore = btnSeeMore;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsorDetailDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsorDetailDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws at addView, since the inflater was told
        // not to attach.
        View root = inflater.inflate(R.layout.sponsor_detail_description_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsorDetailDescriptionItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_see_more;
            TextView btnSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeMore == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Checked last, so with btn_see_more and tv_title both absent the error names
            // btn_see_more.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SponsorDetailDescriptionItemBinding((LinearLayout) rootView, btnSeeMore,
                    tvDesc, tvTitle);
        }
        // Not reached on success, because the return inside the labeled block exits first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
