/*
 * Binds a layout made of a single TextView that serves as both the root and tvHeader, so there are
 * no child ids to resolve and nothing to report as missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class JobApplicationReviewHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  private JobApplicationReviewHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_application_review_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationReviewHeaderItemBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the lookups other bindings do. Past it, the view only
    // has to be a TextView to survive the casts; any other type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvHeader aliases the root, so both fields always reference one view object.
    TextView tvHeader = (TextView) rootView;

    return new JobApplicationReviewHeaderItemBinding((TextView) rootView, tvHeader);
  }
}
