/*
 * Provides typed references to the evt_list_item_separator layout: a RelativeLayout root, a
 * LinearLayout and two TextViews. Both inflate overloads end in bind, which finds the three
 * children by ID and throws on the first missing one. Callers therefore get either a complete
 * binding or an exception.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for layout/evt_list_item_separator.
 */
public final class EvtListItemSeparatorBinding implements ViewBinding {
  /**
   * Root that bind received; getRoot returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLabel;

  private EvtListItemSeparatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expandBtn, @NonNull LinearLayout llRoot, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.expandBtn = expandBtn;
    this.llRoot = llRoot;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvtListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item: no parent, so no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvtListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the parent only supplies layout params. Attaching
    // happens through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.evt_list_item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvtListItemSeparatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing. With
    // expand_btn present but ll_root absent, the message names ll_root.
    missingId: {
      id = R.id.expand_btn;
      TextView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new EvtListItemSeparatorBinding((RelativeLayout) rootView, expandBtn, llRoot,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
