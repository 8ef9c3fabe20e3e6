/*
 * Wraps an option row whose LinearLayout root also serves as llOption, with tvOption as the only
 * child found by id. bind casts the root before any lookup and then finds tv_option. If tv_option
 * is absent it throws with that id's name; otherwise both fields refer to views from the same
 * tree.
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

/**
 * Binds one answer option; the root LinearLayout is also llOption.
 */
public final class ItemExhibitorTriviaGameOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvOption;

  private ItemExhibitorTriviaGameOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOption, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorTriviaGameOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorTriviaGameOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exhibitor_trivia_game_option, parent, false);
    // A true attachToParent requires a non-null parent; the row is added after inflation with the
    // parent's layout params applied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorTriviaGameOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llOption is the root itself, not a child found by id, so llOption and getRoot always
      // return the same view. A root that is not a LinearLayout throws ClassCastException here,
      // before any lookup.
      LinearLayout llOption = (LinearLayout) rootView;

      // tv_option is the only id looked up, so it is the only id this method can report as
      // missing.
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemExhibitorTriviaGameOptionBinding((LinearLayout) rootView, llOption, tvOption);
    }
    // Reached only through the break, so the message names tv_option by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
