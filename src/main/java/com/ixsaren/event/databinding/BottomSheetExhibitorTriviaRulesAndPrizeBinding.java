/*
 * Holds typed references to the five child views of the exhibitor trivia rules and prize bottom
 * sheet, rooted at a RelativeLayout. bind looks up each child by id, in the order the fields are
 * declared, and either builds the binding or throws an exception naming the first missing id. Both
 * inflate overloads end in bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BottomSheetExhibitorTriviaRulesAndPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class under the draggable id satisfies the lookup, and the
   * binding offers only View methods for it.
   */
  @NonNull
  public final View draggable;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetExhibitorTriviaRulesAndPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull View draggable, @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.draggable = draggable;
    this.fragmentContainer = fragmentContainer;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExhibitorTriviaRulesAndPrizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExhibitorTriviaRulesAndPrizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the inflated root itself is returned, then attaches it by
    // hand when asked. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_exhibitor_trivia_rules_and_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExhibitorTriviaRulesAndPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast means bind rejects a root that is not
      // a RelativeLayout with a ClassCastException.
      return new BottomSheetExhibitorTriviaRulesAndPrizeBinding((RelativeLayout) rootView, draggable,
          fragmentContainer, ivClose, llTitle, tvTitle);
    }
    // The failing id is turned into its full resource name for the message, so a mismatch between
    // the layout and this binding can be traced to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
