/*
 * Binds the activity_select_report_type layout, exposing two LinearLayout rows and three TextViews
 * under a RelativeLayout root. Callers use an inflate overload or call bind on an existing view.
 * bind looks up the five children in a fixed order and builds the instance only when every one is
 * present. The first absent child stops the search, and its resource name goes into a
 * NullPointerException.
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

public final class ActivitySelectReportTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llReportContent;

  @NonNull
  public final LinearLayout llReportUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView tvReportUser;

  /**
   * Private, so bind is the only shown path that creates an instance, and it passes only views it
   * has already checked for null.
   */
  private ActivitySelectReportTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llReportContent, @NonNull LinearLayout llReportUser,
      @NonNull TextView tvCancel, @NonNull TextView tvReportContent, @NonNull TextView tvReportUser) {
    this.rootView = rootView;
    this.llReportContent = llReportContent;
    this.llReportUser = llReportUser;
    this.tvCancel = tvCancel;
    this.tvReportContent = tvReportContent;
    this.tvReportUser = tvReportUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no parent-derived
    // layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, not the parent, because attachToRoot is false. When
    // attachToParent is set, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectReportTypeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // The lookup order decides which ID is reported. If both tv_cancel and tv_report_user are
    // missing, the search stops at tv_cancel, so only that name appears in the message.
    missingId: {
      id = R.id.ll_report_content;
      LinearLayout llReportContent = ViewBindings.findChildViewById(rootView, id);
      if (llReportContent == null) {
        break missingId;
      }

      id = R.id.ll_report_user;
      LinearLayout llReportUser = ViewBindings.findChildViewById(rootView, id);
      if (llReportUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_user;
      TextView tvReportUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUser == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivitySelectReportTypeBinding((RelativeLayout) rootView, llReportContent,
          llReportUser, tvCancel, tvReportContent, tvReportUser);
    }
    // id holds whichever lookup failed last; getResourceName resolves it to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
