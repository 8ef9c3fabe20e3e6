/*
 * Wraps the inflated activity_navigate_ixsaren layout, exposing a ViewPager and four slide views
 * as final fields on a LinearLayout root. inflate produces the tree and bind resolves each id
 * below the root in order. bind throws a NullPointerException naming the first id it cannot find,
 * so instances only exist with all five views present.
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
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.event.R;

/**
 * Holds the views of R.layout.activity_navigate_ixsaren; the four slide fields are plain Views, so
 * any view type with those ids satisfies bind.
 */
public final class ActivityNavigateIxsarenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View slide1;

  @NonNull
  public final View slide2;

  @NonNull
  public final View slide3;

  @NonNull
  public final View slide4;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNavigateIxsarenBinding(@NonNull LinearLayout rootView, @NonNull View slide1,
      @NonNull View slide2, @NonNull View slide3, @NonNull View slide4,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slide1 = slide1;
    this.slide2 = slide2;
    this.slide3 = slide3;
    this.slide4 = slide4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigateIxsarenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigateIxsarenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment to addView lets the root get layout params from
    // that parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigate_ixsaren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigateIxsarenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.slide_1;
      // findChildViewById searches below the root only, so a slide id placed on the root
      // LinearLayout itself would count as missing.
      View slide1 = ViewBindings.findChildViewById(rootView, id);
      if (slide1 == null) {
        break missingId;
      }

      id = R.id.slide_2;
      View slide2 = ViewBindings.findChildViewById(rootView, id);
      if (slide2 == null) {
        break missingId;
      }

      id = R.id.slide_3;
      View slide3 = ViewBindings.findChildViewById(rootView, id);
      if (slide3 == null) {
        break missingId;
      }

      id = R.id.slide_4;
      View slide4 = ViewBindings.findChildViewById(rootView, id);
      if (slide4 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The ViewPager is checked last, so if a slide and the pager are both absent, the error
      // names the slide.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityNavigateIxsarenBinding((LinearLayout) rootView, slide1, slide2, slide3,
          slide4, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
