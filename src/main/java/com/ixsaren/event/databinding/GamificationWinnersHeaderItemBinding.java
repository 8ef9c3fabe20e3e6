/*
 * Holds typed references to the two required children of the gamification_winners_header_item
 * layout and to its LinearLayout root. inflate creates the tree and always finishes through bind,
 * which checks separator_line_bottom first and tv_text second and throws on the first one absent.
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

public final class GamificationWinnersHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final TextView tvText;

  private GamificationWinnersHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View separatorLineBottom, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.separatorLineBottom = separatorLineBottom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationWinnersHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationWinnersHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so the returned root is the header view, not parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gamification_winners_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationWinnersHeaderItemBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the failure path after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.separator_line_bottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast happens only after both children were found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new GamificationWinnersHeaderItemBinding((LinearLayout) rootView,
          separatorLineBottom, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
