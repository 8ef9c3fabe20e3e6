/*
 * Gives typed access to sixteen views of the activity_block_or_report layout under a
 * RelativeLayout root: three AutoCompleteTextViews, two IxsarenButtons, three LinearLayouts, a
 * progress bar, a ScrollView and six TextViews. The inflate overloads build the view tree and pass
 * it to bind. bind resolves the IDs in the order the fields are declared, stops at the first
 * absent one and throws a NullPointerException with its resource name. When every view is found it
 * hands them to the private constructor, which stores each in a final field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityBlockOrReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * actvDate, actvName and actvReport share a type, as do the six tv* TextViews, so mixing up
   * their positions in the constructor call would compile but bind the wrong views.
   */
  @NonNull
  public final AutoCompleteTextView actvDate;

  @NonNull
  public final AutoCompleteTextView actvName;

  @NonNull
  public final AutoCompleteTextView actvReport;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llReportContent;

  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReportPrompt;

  @NonNull
  public final TextView tvScreenshot;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes only views it has checked for null.
   */
  private ActivityBlockOrReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvDate, @NonNull AutoCompleteTextView actvName,
      @NonNull AutoCompleteTextView actvReport, @NonNull IxsarenButton btnCancel,
      @NonNull IxsarenButton btnSend, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llReportContent, @NonNull LinearLayout llScreenshot,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull ScrollView scroll,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvReportPrompt,
      @NonNull TextView tvScreenshot, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvDate = actvDate;
    this.actvName = actvName;
    this.actvReport = actvReport;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.llReport = llReport;
    this.llReportContent = llReportContent;
    this.llScreenshot = llScreenshot;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReportPrompt = tvReportPrompt;
    this.tvScreenshot = tvScreenshot;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockOrReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockOrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_block_or_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockOrReportBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The lookups run top to bottom and the first null wins: if tv_date and btn_send are both
    // missing, btn_send is reported, since it is checked fifth and tv_date eleventh.
    missingId: {
      AutoCompleteTextView actvDate = ViewBindings.findChildViewById(rootView, R.id.actv_date);
      if (actvDate == null) {
        id = R.id.actv_date;
        break missingId;
      }
      AutoCompleteTextView actvName = ViewBindings.findChildViewById(rootView, R.id.actv_name);
      if (actvName == null) {
        id = R.id.actv_name;
        break missingId;
      }
      AutoCompleteTextView actvReport = ViewBindings.findChildViewById(rootView, R.id.actv_report);
      if (actvReport == null) {
        id = R.id.actv_report;
        break missingId;
      }
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      IxsarenButton btnSend = ViewBindings.findChildViewById(rootView, R.id.btn_send);
      if (btnSend == null) {
        id = R.id.btn_send;
        break missingId;
      }
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, R.id.ll_report);
      if (llReport == null) {
        id = R.id.ll_report;
        break missingId;
      }
      LinearLayout llReportContent = ViewBindings.findChildViewById(rootView, R.id.ll_report_content);
      if (llReportContent == null) {
        id = R.id.ll_report_content;
        break missingId;
      }
      LinearLayout llScreenshot = ViewBindings.findChildViewById(rootView, R.id.ll_screenshot);
      if (llScreenshot == null) {
        id = R.id.ll_screenshot;
        break missingId;
      }
      // R.id.progress_bar is the same ID that ActivityBasicListWithProgressBarBinding looks up;
      // the search is limited to views under rootView, so only this layout's bar is returned.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      ScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        id = R.id.scroll;
        break missingId;
      }
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvReportPrompt = ViewBindings.findChildViewById(rootView, R.id.tv_report_prompt);
      if (tvReportPrompt == null) {
        id = R.id.tv_report_prompt;
        break missingId;
      }
      TextView tvScreenshot = ViewBindings.findChildViewById(rootView, R.id.tv_screenshot);
      if (tvScreenshot == null) {
        id = R.id.tv_screenshot;
        break missingId;
      }
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        id = R.id.tv_subtitle;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Runs only once all sixteen lookups have returned non-null, so no caller can obtain a
      // partial binding; the root cast throws ClassCastException unless the layout root is a
      // RelativeLayout.
      return new ActivityBlockOrReportBinding((RelativeLayout) rootView, actvDate, actvName,
          actvReport, btnCancel, btnSend, llReport, llReportContent, llScreenshot, progressBar,
          scroll, tvDate, tvName, tvReportPrompt, tvScreenshot, tvSubtitle, tvTitle);
    }
    // Reached only through a break, with id holding the first absent view's ID; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
