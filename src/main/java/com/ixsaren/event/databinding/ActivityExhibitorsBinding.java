/*
 * Holds direct references to the views of the exhibitors list layout, with a RelativeLayout root
 * exposed through getRoot. Both inflate forms end in bind. bind looks up five child views by ID in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * There is no binding pass, and the fields are set once and never change.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityExhibitorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoSearchResult;

  @NonNull
  public final TextView tvRetry;

  private ActivityExhibitorsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoSearchResult, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoSearchResult = tvNoSearchResult;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the return value is the layout's own root;
    // attaching is done by hand below, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_exhibitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.ll_empty;
      // Each failed lookup breaks out of the labeled block at once, so the views after it are not
      // searched.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_search_result;
      TextView tvNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActivityExhibitorsBinding((RelativeLayout) rootView, llEmpty, progressBar,
          recyclerView, tvNoSearchResult, tvRetry);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
