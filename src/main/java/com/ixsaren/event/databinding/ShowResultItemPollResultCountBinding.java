/*
 * Binds show_result_item_poll_result_count, whose RelativeLayout root holds one TextView; either
 * inflate overload builds the tree and bind resolves that label or throws naming its ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ShowResultItemPollResultCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTotalNumAnswers;

  private ShowResultItemPollResultCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTotalNumAnswers) {
    this.rootView = rootView;
    this.tvTotalNumAnswers = tvTotalNumAnswers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowResultItemPollResultCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowResultItemPollResultCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.show_result_item_poll_result_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowResultItemPollResultCountBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.tv_total_num_answers when the break is taken, so
    // the error path always names that view.
    missingId: {
      id = R.id.tv_total_num_answers;
      TextView tvTotalNumAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumAnswers == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of any other type throws ClassCastException instead
      // of the missing-view exception.
      return new ShowResultItemPollResultCountBinding((RelativeLayout) rootView, tvTotalNumAnswers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
