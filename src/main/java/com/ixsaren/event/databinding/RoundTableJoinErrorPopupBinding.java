/*
 * Gives typed access to the join error popup layout: a LinearLayout root with three TextViews.
 * Either inflate overload builds the tree and passes it to bind, which resolves each child by id
 * and returns a binding only when all three are found.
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

public final class RoundTableJoinErrorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private RoundTableJoinErrorPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnOk, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnOk = tvBtnOk;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTableJoinErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableJoinErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach to it, so the root itself
    // comes back. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.round_table_join_error_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTableJoinErrorPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Children are checked in the order tv_btn_ok, tv_text, tv_title. If tv_btn_ok is absent,
      // the error names it and the other two are never searched.
      id = R.id.tv_btn_ok;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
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

      // The LinearLayout cast happens only here, so a wrongly typed root throws ClassCastException
      // after the children are found.
      return new RoundTableJoinErrorPopupBinding((LinearLayout) rootView, tvBtnOk, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
