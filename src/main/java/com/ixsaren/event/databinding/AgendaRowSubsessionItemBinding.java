/*
 * Binds the agenda_row_subsession_item layout: a RelativeLayout root and eighteen required child
 * views. The children include nested LinearLayout, ConstraintLayout and RelativeLayout containers,
 * a FlexboxLayout, plain image and text views, and IxsarenIconButton and IxsarenLabel widgets.
 * inflate builds the row and passes its root to bind. bind looks up each id in declaration order
 * and builds the holder only when all eighteen are present. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class AgendaRowSubsessionItemBinding implements ViewBinding {
  /**
   * The outer RelativeLayout returned by getRoot. It is a different view from the child field
   * named root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenIconButton ivAddCalendar;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivVirtualAccess;

  @NonNull
  public final LinearLayout llAddNotes;

  @NonNull
  public final LinearLayout llAddSessionToAgenda;

  /**
   * Typed as ConstraintLayout, so the layout must use that class under ll_buttons, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llButtons;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSessionAuthors;

  @NonNull
  public final LinearLayout llSessionSpeakers;

  /**
   * A child ConstraintLayout found under R.id.root. Code that needs the row's outermost view must
   * call getRoot instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout timeComponent;

  @NonNull
  public final RelativeLayout titleComponent;

  /**
   * A FlexboxLayout from the Google flexbox library. Its views come from the layout or from
   * callers; bind only looks it up.
   */
  @NonNull
  public final FlexboxLayout trackBadgesList;

  @NonNull
  public final TextView tvAddCalendarLabel;

  @NonNull
  public final TextView tvSessionAddress;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final IxsarenLabel wlCapIndicator;

  /**
   * Private, so every instance comes from bind. Several neighbouring parameters share a type, such
   * as the four LinearLayouts or the four TextViews, so swapping two of them in the call would
   * still compile but bind the wrong views.
   */
  private AgendaRowSubsessionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenIconButton ivAddCalendar, @NonNull ImageView ivChevron,
      @NonNull ImageView ivVirtualAccess, @NonNull LinearLayout llAddNotes,
      @NonNull LinearLayout llAddSessionToAgenda, @NonNull ConstraintLayout llButtons,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llSessionAuthors,
      @NonNull LinearLayout llSessionSpeakers, @NonNull ConstraintLayout root,
      @NonNull RelativeLayout timeComponent, @NonNull RelativeLayout titleComponent,
      @NonNull FlexboxLayout trackBadgesList, @NonNull TextView tvAddCalendarLabel,
      @NonNull TextView tvSessionAddress, @NonNull TextView tvSessionName,
      @NonNull TextView tvSessionTime, @NonNull IxsarenLabel wlCapIndicator) {
    this.rootView = rootView;
    this.ivAddCalendar = ivAddCalendar;
    this.ivChevron = ivChevron;
    this.ivVirtualAccess = ivVirtualAccess;
    this.llAddNotes = llAddNotes;
    this.llAddSessionToAgenda = llAddSessionToAgenda;
    this.llButtons = llButtons;
    this.llInfo = llInfo;
    this.llSessionAuthors = llSessionAuthors;
    this.llSessionSpeakers = llSessionSpeakers;
    this.root = root;
    this.timeComponent = timeComponent;
    this.titleComponent = titleComponent;
    this.trackBadgesList = trackBadgesList;
    this.tvAddCalendarLabel = tvAddCalendarLabel;
    this.tvSessionAddress = tvSessionAddress;
    this.tvSessionName = tvSessionName;
    this.tvSessionTime = tvSessionTime;
    this.wlCapIndicator = wlCapIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSubsessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the row is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSubsessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated row, unrelated to the root field. Because attach is false,
    // inflate returns the row rather than parent. Attaching then happens by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.agenda_row_subsession_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSubsessionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eighteen lookups run in declaration order and stop at the first gap. If both ll_info and
    // wl_cap_indicator were absent, id would hold R.id.ll_info at the break, and the remaining
    // lookups would not run.
    missingId: {
      id = R.id.ivAddCalendar;
      IxsarenIconButton ivAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCalendar == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_virtual_access;
      ImageView ivVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualAccess == null) {
        break missingId;
      }

      id = R.id.ll_add_notes;
      LinearLayout llAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (llAddNotes == null) {
        break missingId;
      }

      id = R.id.ll_add_session_to_agenda;
      LinearLayout llAddSessionToAgenda = ViewBindings.findChildViewById(rootView, id);
      if (llAddSessionToAgenda == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      ConstraintLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_session_authors;
      LinearLayout llSessionAuthors = ViewBindings.findChildViewById(rootView, id);
      if (llSessionAuthors == null) {
        break missingId;
      }

      id = R.id.ll_session_speakers;
      LinearLayout llSessionSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (llSessionSpeakers == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // time_component and title_component are both RelativeLayouts, so only the id tells them
      // apart.
      id = R.id.time_component;
      RelativeLayout timeComponent = ViewBindings.findChildViewById(rootView, id);
      if (timeComponent == null) {
        break missingId;
      }

      id = R.id.title_component;
      RelativeLayout titleComponent = ViewBindings.findChildViewById(rootView, id);
      if (titleComponent == null) {
        break missingId;
      }

      id = R.id.track_badges_list;
      FlexboxLayout trackBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (trackBadgesList == null) {
        break missingId;
      }

      id = R.id.tvAddCalendarLabel;
      TextView tvAddCalendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCalendarLabel == null) {
        break missingId;
      }

      id = R.id.tvSessionAddress;
      TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionAddress == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.wl_cap_indicator;
      IxsarenLabel wlCapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wlCapIndicator == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout. The arguments must follow the
      // constructor's order exactly, since several neighbouring parameters share a type and a swap
      // would go unnoticed.
      return new AgendaRowSubsessionItemBinding((RelativeLayout) rootView, ivAddCalendar, ivChevron,
          ivVirtualAccess, llAddNotes, llAddSessionToAgenda, llButtons, llInfo, llSessionAuthors,
          llSessionSpeakers, root, timeComponent, titleComponent, trackBadgesList,
          tvAddCalendarLabel, tvSessionAddress, tvSessionName, tvSessionTime, wlCapIndicator);
    }
    // Maps the integer id back to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
