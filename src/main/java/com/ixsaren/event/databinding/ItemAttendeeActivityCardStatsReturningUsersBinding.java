/*
 * Holds typed references to the views of the item_attendee_activity_card_stats_returning_users
 * layout, a LinearLayout tree with a horizontal bar chart, a button, a card and several text and
 * layout containers. Callers either inflate the layout through one of the inflate overloads, which
 * end in bind, or pass an already inflated tree to bind directly. bind looks up each required
 * child by id and builds the instance only if all of them are found. Otherwise it throws with the
 * resource name of the first id that was not found. The fields are final and set once in the
 * private constructor, so a binding stays tied to one view tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemAttendeeActivityCardStatsReturningUsersBinding implements ViewBinding {
  /**
   * Same object as llRoot, because bind uses the one root view for both; it stays private and is
   * read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final IxsarenButton btnTryIt;

  @NonNull
  public final CardView cvStats;

  @NonNull
  public final ImageView ivNewParticipantsBolt;

  @NonNull
  public final LinearLayout llBarChart;

  @NonNull
  public final LinearLayout llBarChartAxisLabels;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llTitleDescription;

  @NonNull
  public final LinearLayout llTotalParticipantCount;

  @NonNull
  public final TextView tvActivityDescription;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvBarChartAttendeesLabel;

  @NonNull
  public final TextView tvBarChartEventsLabel;

  @NonNull
  public final TextView tvBarChartTitle;

  @NonNull
  public final TextView tvParticipantDescription;

  @NonNull
  public final TextView tvTotalParticipantCount;

  /**
   * Private, so instances come only from bind, which passes arguments only after every lookup
   * returned non-null.
   */
  private ItemAttendeeActivityCardStatsReturningUsersBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull IxsarenButton btnTryIt,
      @NonNull CardView cvStats, @NonNull ImageView ivNewParticipantsBolt,
      @NonNull LinearLayout llBarChart, @NonNull LinearLayout llBarChartAxisLabels,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llRoot, @NonNull LinearLayout llStats,
      @NonNull LinearLayout llTitleDescription, @NonNull LinearLayout llTotalParticipantCount,
      @NonNull TextView tvActivityDescription, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvBarChartAttendeesLabel, @NonNull TextView tvBarChartEventsLabel,
      @NonNull TextView tvBarChartTitle, @NonNull TextView tvParticipantDescription,
      @NonNull TextView tvTotalParticipantCount) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnTryIt = btnTryIt;
    this.cvStats = cvStats;
    this.ivNewParticipantsBolt = ivNewParticipantsBolt;
    this.llBarChart = llBarChart;
    this.llBarChartAxisLabels = llBarChartAxisLabels;
    this.llHeader = llHeader;
    this.llRoot = llRoot;
    this.llStats = llStats;
    this.llTitleDescription = llTitleDescription;
    this.llTotalParticipantCount = llTotalParticipantCount;
    this.tvActivityDescription = tvActivityDescription;
    this.tvActivityTitle = tvActivityTitle;
    this.tvBarChartAttendeesLabel = tvBarChartAttendeesLabel;
    this.tvBarChartEventsLabel = tvBarChartEventsLabel;
    this.tvBarChartTitle = tvBarChartTitle;
    this.tvParticipantDescription = tvParticipantDescription;
    this.tvTotalParticipantCount = tvTotalParticipantCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeActivityCardStatsReturningUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container; use the
    // three-argument form when the view goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeActivityCardStatsReturningUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies the root's layout params and
    // inflate returns the layout root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_attendee_activity_card_stats_returning_users, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeActivityCardStatsReturningUsersBinding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup when a break leaves the labelled block; the error
    // message below reads it.
    int id;
    // Each lookup breaks out of this block on the first missing view, so later ids are never
    // searched and the exception names only that one; e.g. with bar_chart present but btn_try_it
    // absent, the message uses btn_try_it's name.
    missingId: {
      id = R.id.bar_chart;
      // Returns null when no view with this id is found under rootView; the result is assigned to
      // a concrete type, so a view of another class under this id fails here with
      // ClassCastException.
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_try_it;
      IxsarenButton btnTryIt = ViewBindings.findChildViewById(rootView, id);
      if (btnTryIt == null) {
        break missingId;
      }

      id = R.id.cv_stats;
      CardView cvStats = ViewBindings.findChildViewById(rootView, id);
      if (cvStats == null) {
        break missingId;
      }

      id = R.id.iv_new_participants_bolt;
      ImageView ivNewParticipantsBolt = ViewBindings.findChildViewById(rootView, id);
      if (ivNewParticipantsBolt == null) {
        break missingId;
      }

      id = R.id.ll_bar_chart;
      LinearLayout llBarChart = ViewBindings.findChildViewById(rootView, id);
      if (llBarChart == null) {
        break missingId;
      }

      id = R.id.ll_bar_chart_axis_labels;
      LinearLayout llBarChartAxisLabels = ViewBindings.findChildViewById(rootView, id);
      if (llBarChartAxisLabels == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The root itself stands for llRoot, so no lookup is done; this cast throws
      // ClassCastException if the inflated root is not a LinearLayout, before the remaining
      // lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.ll_title_description;
      LinearLayout llTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDescription == null) {
        break missingId;
      }

      id = R.id.ll_total_participant_count;
      LinearLayout llTotalParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalParticipantCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_description;
      TextView tvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDescription == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_bar_chart_attendees_label;
      TextView tvBarChartAttendeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarChartAttendeesLabel == null) {
        break missingId;
      }

      id = R.id.tv_bar_chart_events_label;
      TextView tvBarChartEventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarChartEventsLabel == null) {
        break missingId;
      }

      id = R.id.tv_bar_chart_title;
      TextView tvBarChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_participant_description;
      TextView tvParticipantDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantDescription == null) {
        break missingId;
      }

      id = R.id.tv_total_participant_count;
      TextView tvTotalParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParticipantCount == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all constructor arguments are non-null;
      // the root is passed both as rootView and as llRoot.
      return new ItemAttendeeActivityCardStatsReturningUsersBinding((LinearLayout) rootView,
          barChart, btnTryIt, cvStats, ivNewParticipantsBolt, llBarChart, llBarChartAxisLabels,
          llHeader, llRoot, llStats, llTitleDescription, llTotalParticipantCount,
          tvActivityDescription, tvActivityTitle, tvBarChartAttendeesLabel,
          tvBarChartEventsLabel, tvBarChartTitle, tvParticipantDescription,
          tvTotalParticipantCount);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns it
    // into the package:type/entry form, so the message names the id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these ids therefore never yields a partly filled binding; the
    // failure surfaces here as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
