/*
 * Wraps the view tree of the fragment_ebb_poll_suggestion layout: a LinearLayout root, with the
 * ll_back LinearLayout and the rv_examples RecyclerView found beneath it. Both inflate overloads
 * end in bind, which looks up each child by ID. A binding therefore exists only once every
 * required view has been found, and callers then reach the views through the public fields and
 * getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentEbbPollSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvExamples;

  /**
   * Private, so instances come only from bind, which has already checked that neither child view
   * is null.
   */
  private FragmentEbbPollSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RecyclerView rvExamples) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rvExamples = rvExamples;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbbPollSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbbPollSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attachToRoot is
    // always false. That way the returned view is the layout's own root rather than parent, and
    // attaching happens separately below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ebb_poll_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbbPollSuggestionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv_examples;
      RecyclerView rvExamples = ViewBindings.findChildViewById(rootView, id);
      if (rvExamples == null) {
        break missingId;
      }

      return new FragmentEbbPollSuggestionBinding((LinearLayout) rootView, llBack, rvExamples);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
