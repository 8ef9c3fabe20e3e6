/*
 * Binds the activity_trivia_result layout, which holds a progress bar and a RecyclerView list, to
 * typed fields. inflate creates the views and hands them to bind, and bind checks the required
 * children in a fixed order before building the holder. If any check fails, the code throws a
 * NullPointerException that names the missing resource instead of returning a partly filled
 * binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityTriviaResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvList;

  private ActivityTriviaResultBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriviaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriviaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout parameters without adding
    // the view twice; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_trivia_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriviaResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by break as soon as a lookup returns null; the id variable
    // then still holds that view's id, which becomes the resource name in the exception message.
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong type raises a
      // ClassCastException before rv_list is searched; rlRoot and rootView are the same object.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityTriviaResultBinding((RelativeLayout) rootView, progressBar, rlRoot,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
