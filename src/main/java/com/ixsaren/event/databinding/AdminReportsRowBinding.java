/*
 * Wraps the admin_reports_row layout in typed fields. The layout is a LinearLayout row with an
 * icon background view, an icon image, a report label and a view-report image. inflate creates the
 * views and calls bind, which resolves four children by id. bind throws a NullPointerException
 * naming the first missing one. llRow is the root view itself, so llRow and getRoot return the
 * same object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AdminReportsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final ImageView ivAdminReportIcon;

  @NonNull
  public final ImageView ivViewReport;

  /**
   * This is the same instance as rootView. bind takes it from the root instead of searching by id,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView tvAdminReport;

  private AdminReportsRowBinding(@NonNull LinearLayout rootView, @NonNull View iconBackground,
      @NonNull ImageView ivAdminReportIcon, @NonNull ImageView ivViewReport,
      @NonNull LinearLayout llRow, @NonNull TextView tvAdminReport) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.ivAdminReportIcon = ivAdminReportIcon;
    this.ivViewReport = ivViewReport;
    this.llRow = llRow;
    this.tvAdminReport = tvAdminReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminReportsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminReportsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.admin_reports_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminReportsRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_background;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iv_admin_report_icon;
      ImageView ivAdminReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminReportIcon == null) {
        break missingId;
      }

      id = R.id.iv_view_report;
      ImageView ivViewReport = ViewBindings.findChildViewById(rootView, id);
      if (ivViewReport == null) {
        break missingId;
      }

      // This view is taken from the root itself, not looked up, so this step cannot break out of
      // the block. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRow = (LinearLayout) rootView;

      id = R.id.tv_admin_report;
      TextView tvAdminReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminReport == null) {
        break missingId;
      }

      return new AdminReportsRowBinding((LinearLayout) rootView, iconBackground, ivAdminReportIcon,
          ivViewReport, llRow, tvAdminReport);
    }
    // For example, id is R.id.iv_view_report when both icon views were found but the view-report
    // image was not. A missing tv_admin_report is reported only after llRow has been taken from
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
