/*
 * Binds a sort-options layout with a cancel label, a title, five option labels and five separator
 * views under a RelativeLayout root. Both inflate overloads call bind, which resolves all twelve
 * children one after another in a fixed order. The first id not found stops the sequence and is
 * reported in a NullPointerException; otherwise every view is passed to the private constructor,
 * which stores it in a public final field. Callers reach the root through getRoot.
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

public final class ActivityEbbSortOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cancel label for the options list.
   */
  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * tvOption1 to tvOption5 are separate fields; nothing here groups them, so code that treats them
   * as a list must name each one.
   */
  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvOption5;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewSeperator0;

  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final View viewSeperator2;

  @NonNull
  public final View viewSeperator3;

  @NonNull
  public final View viewSeperator4;

  /**
   * Parameter order must match the order of arguments in bind; swapping two TextView parameters
   * would still compile but store the wrong views.
   */
  private ActivityEbbSortOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvFilterTitle, @NonNull TextView tvOption1,
      @NonNull TextView tvOption2, @NonNull TextView tvOption3, @NonNull TextView tvOption4,
      @NonNull TextView tvOption5, @NonNull View viewSeperator0, @NonNull View viewSeperator1,
      @NonNull View viewSeperator2, @NonNull View viewSeperator3, @NonNull View viewSeperator4) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvOption5 = tvOption5;
    this.viewSeperator0 = viewSeperator0;
    this.viewSeperator1 = viewSeperator1;
    this.viewSeperator2 = viewSeperator2;
    this.viewSeperator3 = viewSeperator3;
    this.viewSeperator4 = viewSeperator4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbbSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbbSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ebb_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbbSortOptionsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the failure path can name it.
    int id;
    missingId: {
      // Resource ids here mix camel case, such as tvDialogCancel, with snake case, such as
      // tv_filter_title; each must match the layout's ids exactly.
      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tvOption4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tvOption5;
      TextView tvOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption5 == null) {
        break missingId;
      }

      // The separators are required just like the labels; removing one from the layout makes bind
      // throw.
      id = R.id.viewSeperator0;
      View viewSeperator0 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator0 == null) {
        break missingId;
      }

      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      id = R.id.viewSeperator2;
      View viewSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator2 == null) {
        break missingId;
      }

      id = R.id.viewSeperator3;
      View viewSeperator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator3 == null) {
        break missingId;
      }

      id = R.id.viewSeperator4;
      View viewSeperator4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator4 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityEbbSortOptionsBinding((RelativeLayout) rootView, tvDialogCancel,
          tvFilterTitle, tvOption1, tvOption2, tvOption3, tvOption4, tvOption5, viewSeperator0,
          viewSeperator1, viewSeperator2, viewSeperator3, viewSeperator4);
    }
    // For example, if tvOption3 were absent, id would still be R.id.tvOption3 here, and the
    // message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
