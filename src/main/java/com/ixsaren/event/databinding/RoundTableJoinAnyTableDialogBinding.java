/*
 * Gives typed access to the join-any-table dialog layout: a LinearLayout root with four TextViews.
 * Inflation hands the tree to bind, which finds each child by id and builds the binding only once
 * all four are present.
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

public final class RoundTableJoinAnyTableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvJoinBtn;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private RoundTableJoinAnyTableDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvJoinBtn, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvJoinBtn = tvJoinBtn;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTableJoinAnyTableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableJoinAnyTableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params, then attaches by hand so the root
    // itself is returned. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.round_table_join_any_table_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTableJoinAnyTableDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. With tv_cancel_btn and tv_join_btn
      // present but tv_text absent, the error names tv_text and tv_title is not checked.
      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_join_btn;
      TextView tvJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinBtn == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after the child
      // lookups.
      return new RoundTableJoinAnyTableDialogBinding((LinearLayout) rootView, tvCancelBtn, tvJoinBtn,
          tvText, tvTitle);
    }
    // id is the lookup that failed, reported in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
