/*
 * Binds the attendee filters list layout, whose root is a pull-to-refresh container around a
 * content area, an item list, a shimmer placeholder list and a horizontal progress bar. Instances
 * come from the inflate overloads or from bind on an existing view. bind confirms every required
 * child exists before any field is set, so no partly bound object escapes, and a missing child
 * ends binding with an exception naming its resource id. The refresh field and the root are the
 * same SwipeRefreshLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * A view binding class for the {@code fragment_attendee_filters_list.xml}
 * layout file
 */
public final class FragmentAttendeeFiltersListBinding implements ViewBinding {

    /**
     * Returned by getRoot and identical to refresh, because the refresh view is the layout root.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final ShimmerRecyclerView loadingList;
    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlContent;

    private FragmentAttendeeFiltersListBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView itemsList,
            @NonNull ShimmerRecyclerView loadingList,
            @NonNull IxsarenHorizontalProgressBar progressBar,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull RelativeLayout rlContent
    ) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.loadingList = loadingList;
        this.progressBar = progressBar;
        this.refresh = refresh;
        this.rlContent = rlContent;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttendeeFiltersListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached tree that the caller must place into a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAttendeeFiltersListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_attendee_filters_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAttendeeFiltersListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom, and the first null breaks out with id still holding that
        // view's resource id.
        missingId: {
            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.loading_list;
            ShimmerRecyclerView loadingList = ViewBindings.findChildViewById(rootView, id);
            if (loadingList == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Taken by cast, not lookup, because child searches skip rootView. id is not updated
            // here, so a wrong root type surfaces as ClassCastException rather than as the
            // missing-view message.
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            return new FragmentAttendeeFiltersListBinding(
                    (SwipeRefreshLayout) rootView,
                    itemsList,
                    loadingList,
                    progressBar,
                    refresh,
                    rlContent
            );
        }
        // Reached only through a break; the thrown message carries the resolved name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
