/*
 * Binds the winners banner layout, exposing its single button and the root LinearLayout as typed
 * fields. Both inflate overloads create the view and delegate to bind. bind checks that the button
 * exists and throws a NullPointerException naming its id otherwise.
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

public final class ArtifactsCenterAttendeeViewListViewWinnersBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnViewWinners;

    @NonNull
    public final LinearLayout root;

    private ArtifactsCenterAttendeeViewListViewWinnersBannerBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenButton btnViewWinners, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.btnViewWinners = btnViewWinners;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewListViewWinnersBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewListViewWinnersBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent shape the layout params;
        // the explicit addView then attaches it, which fails if parent is null.
        View root = inflater.inflate(R.layout.artifacts_center_attendee_view_list_view_winners_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtifactsCenterAttendeeViewListViewWinnersBannerBinding bind(
            @NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // With one lookup, the block exits only when the button is missing, so id always names
        // btn_view_winners at the throw.
        missingId: {
            id = R.id.btn_view_winners;
            IxsarenButton btnViewWinners = ViewBindings.findChildViewById(rootView, id);
            if (btnViewWinners == null) {
                break missingId;
            }

            // The public root field and the private rootView are the same LinearLayout; a root of
            // any other type fails this cast.
            LinearLayout root = (LinearLayout) rootView;

            return new ArtifactsCenterAttendeeViewListViewWinnersBannerBinding((LinearLayout) rootView,
                    btnViewWinners, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
