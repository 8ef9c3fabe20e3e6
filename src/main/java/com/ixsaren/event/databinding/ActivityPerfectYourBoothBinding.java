/*
 * Gives typed access to the single RecyclerView in activity_perfect_your_booth, which sits under a
 * RelativeLayout root. Callers either inflate the layout or bind an existing tree, then use rvList
 * and getRoot().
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

/**
 * ViewBinding for activity_perfect_your_booth.
 */
public final class ActivityPerfectYourBoothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private ActivityPerfectYourBoothBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectYourBoothBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view stays detached and has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectYourBoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it keeps the root's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_perfect_your_booth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectYourBoothBinding bind(@NonNull View rootView) {
    int id;
    // With only one ID to check, the labeled block either returns the binding or falls through to
    // the throw for rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityPerfectYourBoothBinding((RelativeLayout) rootView, rvList);
    }
    // getResourceName returns the package:type/entry form of the ID, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
