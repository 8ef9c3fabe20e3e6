/*
 * Inflates the fragment_pagination layout and binds its LinearLayout root, a LinearLayout of page
 * markers and a ViewPager2 to final fields. Both inflate overloads end in bind, which requires
 * both children and otherwise throws naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.event.R;

public final class FragmentPaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPageMarkers;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPaginationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPageMarkers, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llPageMarkers = llPageMarkers;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout's own root rather than parent,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaginationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If ll_page_markers is missing, view_pager is never looked up, so the error names
    // ll_page_markers even when both are absent.
    missingId: {
      id = R.id.ll_page_markers;
      LinearLayout llPageMarkers = ViewBindings.findChildViewById(rootView, id);
      if (llPageMarkers == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after both children were found.
      return new FragmentPaginationBinding((LinearLayout) rootView, llPageMarkers, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
