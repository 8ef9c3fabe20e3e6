/*
 * Binds the layout fragment_single_slide, exposing its zoomable slide image and progress bar as
 * non-null final fields. inflate always goes through bind, which returns a populated binding or
 * throws naming the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ui.TouchImageView;

public final class FragmentSingleSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView ivSlide;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSingleSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView ivSlide, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_single_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSlideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks iv_slide before progress_bar, so if both are absent the error names iv_slide.
    missingId: {
      id = R.id.iv_slide;
      // The lookup result is typed by the assignment. A view of another class under iv_slide
      // throws ClassCastException rather than the missing-view error.
      TouchImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new FragmentSingleSlideBinding((RelativeLayout) rootView, ivSlide, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
