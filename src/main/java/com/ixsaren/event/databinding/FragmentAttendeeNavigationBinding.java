/*
 * Binds the attendee navigation layout: a relative-layout root holding a main content column, a
 * horizontally scrolling chip group of browsing types, a see-more text and a FrameLayout
 * container. bind resolves all five public fields by child lookup in a fixed order, while the root
 * is reached only through getRoot. Both inflate overloads delegate to bind after building the
 * tree, so the same checks apply however an instance is made. A missing child aborts binding with
 * an exception naming the first absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ixsaren.event.R;

/**
 * A view binding class for the {@code fragment_attendee_navigation.xml}
 * layout file
 */
public final class FragmentAttendeeNavigationBinding implements ViewBinding {

    /**
     * Layout root; it is not among the lookups, so it is never null-checked, only cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ChipGroup browsingTypesList;
    @NonNull
    public final HorizontalScrollView browsingTypesScroll;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView tvSeeMore;

    private FragmentAttendeeNavigationBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ChipGroup browsingTypesList,
            @NonNull HorizontalScrollView browsingTypesScroll,
            @NonNull FrameLayout fragmentContainer,
            @NonNull LinearLayout mainContent,
            @NonNull TextView tvSeeMore
    ) {
        this.rootView = rootView;
        this.browsingTypesList = browsingTypesList;
        this.browsingTypesScroll = browsingTypesScroll;
        this.fragmentContainer = fragmentContainer;
        this.mainContent = mainContent;
        this.tvSeeMore = tvSeeMore;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttendeeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAttendeeNavigationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With false, inflate returns the inflated root itself. Attaching separately keeps the
        // return value the new tree even when a parent is given.
        View root = inflater.inflate(R.layout.fragment_attendee_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAttendeeNavigationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // naming that view.
        missingId: {
            id = R.id.browsing_types_list;
            // findChildViewById searches each child's subtree, so nested views such as the chip
            // group are found however deep they sit. The root's own id is not matched.
            ChipGroup browsingTypesList = ViewBindings.findChildViewById(rootView, id);
            if (browsingTypesList == null) {
                break missingId;
            }

            id = R.id.browsing_types_scroll;
            HorizontalScrollView browsingTypesScroll = ViewBindings.findChildViewById(rootView, id);
            if (browsingTypesScroll == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.main_content;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.tv_see_more;
            TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentAttendeeNavigationBinding(
                    (RelativeLayout) rootView,
                    browsingTypesList,
                    browsingTypesScroll,
                    fragmentContainer,
                    mainContent,
                    tvSeeMore
            );
        }
        // Builds the message from the last id assigned, which is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
