/*
 * Binds the ebb_show_result_item_result layout: a LinearLayout root holding a ProgressBar and two
 * TextViews, tvCount and tvOption. Inflating passes the tree to bind, which looks up the three
 * views in a fixed order and stops at the first one missing, so a returned binding always has all
 * three.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EbbShowResultItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view bind checks; if several are missing, progress_bar is the one reported.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOption;

  private EbbShowResultItemResultBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCount, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbShowResultItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbShowResultItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added solely by the addView below.
    View root = inflater.inflate(R.layout.ebb_show_result_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbShowResultItemResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run progress_bar, tv_count, tv_option; for example, if both tv_count and tv_option
      // are missing, only tv_count is named.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }

      // Reached only when progress_bar and tv_count were both found.
      TextView tvOption = ViewBindings.findChildViewById(rootView, R.id.tv_option);
      if (tvOption == null) {
        id = R.id.tv_option;
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be a LinearLayout or a subclass; any
      // other type throws ClassCastException.
      return new EbbShowResultItemResultBinding((LinearLayout) rootView, progressBar, tvCount,
          tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
