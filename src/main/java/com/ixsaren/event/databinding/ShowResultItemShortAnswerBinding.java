/*
 * Binds show_result_item_short_answer, a LinearLayout root holding one TextView; either inflate
 * overload creates the tree and bind resolves that view or throws naming its ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ShowResultItemShortAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The option bar row uses the same tv_option ID, but each binding searches only its own root, so
   * the two never collide.
   */
  @NonNull
  public final TextView tvOption;

  private ShowResultItemShortAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowResultItemShortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowResultItemShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added to parent below when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.show_result_item_short_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowResultItemShortAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException here
      // rather than the missing-view exception.
      return new ShowResultItemShortAnswerBinding((LinearLayout) rootView, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
