/*
 * Gives typed access to the three views of the paging load-state row: a retry button, a progress
 * bar and an error text. inflate always inflates without attaching and adds the view itself when
 * asked, so both paths end in bind, which finds each child by id and fails with the id's resource
 * name when a child is missing.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemExploreEventsListLoadStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  private ItemExploreEventsListLoadStateBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnRetry, @NonNull ProgressBar progressBar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the inflated root to.
    return rootView;
  }

  @NonNull
  public static ItemExploreEventsListLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false yields a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreEventsListLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent still applies its layout params even though attach is false here.
    View root = inflater.inflate(R.layout.item_explore_events_list_load_state, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreEventsListLoadStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id on the first
    // missing view.
    missingId: {
      id = R.id.btn_retry;
      IxsarenButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemExploreEventsListLoadStateBinding((LinearLayout) rootView, btnRetry,
          progressBar, tvError);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
