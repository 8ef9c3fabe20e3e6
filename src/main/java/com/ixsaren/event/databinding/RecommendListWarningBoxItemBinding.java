/*
 * Gives typed access to the layout's single banner through two fields that reference the same
 * view. Inflation runs through the inflate overloads into bind. Bind does no id lookups, so it
 * cannot fail with a missing-view error. It throws only for a null root or a root of the wrong
 * type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

/**
 * Binds recommend_list_warning_box_item, whose root is itself the IxsarenBanner; no child lookups
 * are done.
 */
public final class RecommendListWarningBoxItemBinding implements ViewBinding {
  @NonNull
  private final IxsarenBanner rootView;

  @NonNull
  public final IxsarenBanner wbRecommendationMeetUp;

  private RecommendListWarningBoxItemBinding(@NonNull IxsarenBanner rootView,
      @NonNull IxsarenBanner wbRecommendationMeetUp) {
    this.rootView = rootView;
    this.wbRecommendationMeetUp = wbRecommendationMeetUp;
  }

  @Override
  @NonNull
  public IxsarenBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListWarningBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the banner is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListWarningBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and addView below attaches the
    // root only when asked. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.recommend_list_warning_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListWarningBoxItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass both casts and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The banner field and the root are the same view; the cast throws if the root is not a
    // IxsarenBanner.
    IxsarenBanner wbRecommendationMeetUp = (IxsarenBanner) rootView;

    // The same banner object is stored twice, so getRoot and wbRecommendationMeetUp always return
    // the identical view.
    return new RecommendListWarningBoxItemBinding((IxsarenBanner) rootView,
        wbRecommendationMeetUp);
  }
}
