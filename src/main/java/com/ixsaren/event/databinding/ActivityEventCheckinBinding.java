/*
 * Binds the views of the activity_event_checkin layout into one object. inflate turns the layout
 * into a view tree and passes its root to bind, which looks up ten child views by id in a fixed
 * order and stores them in final fields. The lookup stops at the first id it cannot find and
 * throws a NullPointerException naming that resource, so an instance exists only when every view
 * was found. The root must be a RelativeLayout, and getRoot hands back that same object.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityEventCheckinBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkInComponent;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final IxsarenEmptyState emptyScreenNoAttendeeComponent;

  @NonNull
  public final IxsarenEmptyState emptyScreenNoFilteredAttendeeComponent;

  @NonNull
  public final LinearLayout emptyScreenNoSearchResultComponent;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final IxsarenButton qrScanBtn;

  @NonNull
  public final TextView textNoResult;

  @NonNull
  public final IxsarenHorizontalProgressBar topProgressBar;

  private ActivityEventCheckinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkInComponent, @NonNull CardView cvButtons,
      @NonNull LinearLayout emptyScreen,
      @NonNull IxsarenEmptyState emptyScreenNoAttendeeComponent,
      @NonNull IxsarenEmptyState emptyScreenNoFilteredAttendeeComponent,
      @NonNull LinearLayout emptyScreenNoSearchResultComponent, @NonNull RecyclerView listView,
      @NonNull IxsarenButton qrScanBtn, @NonNull TextView textNoResult,
      @NonNull IxsarenHorizontalProgressBar topProgressBar) {
    this.rootView = rootView;
    this.checkInComponent = checkInComponent;
    this.cvButtons = cvButtons;
    this.emptyScreen = emptyScreen;
    this.emptyScreenNoAttendeeComponent = emptyScreenNoAttendeeComponent;
    this.emptyScreenNoFilteredAttendeeComponent = emptyScreenNoFilteredAttendeeComponent;
    this.emptyScreenNoSearchResultComponent = emptyScreenNoSearchResultComponent;
    this.listView = listView;
    this.qrScanBtn = qrScanBtn;
    this.textNoResult = textNoResult;
    this.topProgressBar = topProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, and the parent, when given,
    // only supplies layout params; the root is added by hand below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_event_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEventCheckinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before searching so that, on a break, id holds the one not found; if
      // several views are absent, only the first in this order is reported.
      id = R.id.check_in_component;
      RelativeLayout checkInComponent = ViewBindings.findChildViewById(rootView, id);
      if (checkInComponent == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.empty_screen_no_attendee_component;
      IxsarenEmptyState emptyScreenNoAttendeeComponent = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenNoAttendeeComponent == null) {
        break missingId;
      }

      id = R.id.empty_screen_no_filtered_attendee_component;
      IxsarenEmptyState emptyScreenNoFilteredAttendeeComponent = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenNoFilteredAttendeeComponent == null) {
        break missingId;
      }

      id = R.id.empty_screen_no_search_result_component;
      LinearLayout emptyScreenNoSearchResultComponent = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenNoSearchResultComponent == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.qr_scan_btn;
      IxsarenButton qrScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrScanBtn == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      TextView textNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      IxsarenHorizontalProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout, even with every child present.
      return new ActivityEventCheckinBinding((RelativeLayout) rootView, checkInComponent, cvButtons,
          emptyScreen, emptyScreenNoAttendeeComponent, emptyScreenNoFilteredAttendeeComponent,
          emptyScreenNoSearchResultComponent, listView, qrScanBtn, textNoResult, topProgressBar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
