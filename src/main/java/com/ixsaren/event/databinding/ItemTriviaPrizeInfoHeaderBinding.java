/*
 * Binds item_trivia_prize_info_header, a LinearLayout root with one TextView, tv_timeframe,
 * exposed as a public field. inflate builds the view and delegates to bind, which throws a
 * NullPointerException naming tv_timeframe if that view is not found under the root.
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

public final class ItemTriviaPrizeInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimeframe;

  private ItemTriviaPrizeInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTimeframe) {
    this.rootView = rootView;
    this.tvTimeframe = tvTimeframe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaPrizeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaPrizeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it without
    // being added; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_trivia_prize_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaPrizeInfoHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_timeframe;
      TextView tvTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeframe == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of another type that does
      // contain tv_timeframe fails here with ClassCastException.
      return new ItemTriviaPrizeInfoHeaderBinding((LinearLayout) rootView, tvTimeframe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
