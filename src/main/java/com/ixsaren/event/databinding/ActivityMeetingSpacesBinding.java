/*
 * Holds typed references to the views of the meeting spaces layout, whose root is a
 * CoordinatorLayout: two view-meeting buttons, two banner cards with their name and description
 * texts, two tab texts, a frame container inside a nested scroll view, header and tab rows, and a
 * progress bar. Both inflate overloads end in bind, which resolves all fifteen child views by id
 * in a fixed order. The first missing id stops the lookups and becomes an exception, so no
 * half-filled binding is ever returned. The fields are final and set once in the private
 * constructor, which only bind calls.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityMeetingSpacesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IxsarenButton btnHappeningNowViewMeeting;

  @NonNull
  public final IxsarenButton btnHappeningSoonViewMeeting;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView cvHappeningNowBanner;

  @NonNull
  public final CardView cvHappeningSoonBanner;

  @NonNull
  public final TextView findASpaceTab;

  @NonNull
  public final LinearLayout llHeaderImage;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView myReservationsTab;

  @NonNull
  public final NestedScrollView nsvFrameContainer;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvHappeningNowDesc;

  @NonNull
  public final TextView tvHappeningNowMeetingName;

  @NonNull
  public final TextView tvHappeningSoonDesc;

  @NonNull
  public final TextView tvHappeningSoonMeetingName;

  /**
   * Takes the root and the fifteen views in field order; bind passes them in exactly this order,
   * so a new view must be added to the parameters, the assignments and the call in bind together.
   */
  private ActivityMeetingSpacesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IxsarenButton btnHappeningNowViewMeeting,
      @NonNull IxsarenButton btnHappeningSoonViewMeeting, @NonNull FrameLayout container,
      @NonNull CardView cvHappeningNowBanner, @NonNull CardView cvHappeningSoonBanner,
      @NonNull TextView findASpaceTab, @NonNull LinearLayout llHeaderImage,
      @NonNull LinearLayout llTabs, @NonNull TextView myReservationsTab,
      @NonNull NestedScrollView nsvFrameContainer,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull TextView tvHappeningNowDesc,
      @NonNull TextView tvHappeningNowMeetingName, @NonNull TextView tvHappeningSoonDesc,
      @NonNull TextView tvHappeningSoonMeetingName) {
    this.rootView = rootView;
    this.btnHappeningNowViewMeeting = btnHappeningNowViewMeeting;
    this.btnHappeningSoonViewMeeting = btnHappeningSoonViewMeeting;
    this.container = container;
    this.cvHappeningNowBanner = cvHappeningNowBanner;
    this.cvHappeningSoonBanner = cvHappeningSoonBanner;
    this.findASpaceTab = findASpaceTab;
    this.llHeaderImage = llHeaderImage;
    this.llTabs = llTabs;
    this.myReservationsTab = myReservationsTab;
    this.nsvFrameContainer = nsvFrameContainer;
    this.progressBar = progressBar;
    this.tvHappeningNowDesc = tvHappeningNowDesc;
    this.tvHappeningNowMeetingName = tvHappeningNowMeetingName;
    this.tvHappeningSoonDesc = tvHappeningSoonDesc;
    this.tvHappeningSoonMeetingName = tvHappeningSoonMeetingName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSpacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root that has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a given parent only shapes the root's
    // layout params, and the addView step below attaches it, which fails if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_meeting_spaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout with a missing view throws only after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSpacesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup searches below rootView, and each result is checked before the next starts; if
    // both happening-now and happening-soon buttons were missing, only
    // btn_happeningNow_viewMeeting would be reported.
    missingId: {
      id = R.id.btn_happeningNow_viewMeeting;
      // The generic lookup is cast to the variable's type on assignment, so a view with this id
      // but another class throws ClassCastException rather than breaking out.
      IxsarenButton btnHappeningNowViewMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnHappeningNowViewMeeting == null) {
        break missingId;
      }

      id = R.id.btn_happeningSoon_viewMeeting;
      IxsarenButton btnHappeningSoonViewMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnHappeningSoonViewMeeting == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_happeningNowBanner;
      CardView cvHappeningNowBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvHappeningNowBanner == null) {
        break missingId;
      }

      id = R.id.cv_happeningSoonBanner;
      CardView cvHappeningSoonBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvHappeningSoonBanner == null) {
        break missingId;
      }

      // The two tab texts are looked up one after the other, find_a_space_tab first, so a layout
      // missing both reports that id.
      id = R.id.find_a_space_tab;
      TextView findASpaceTab = ViewBindings.findChildViewById(rootView, id);
      if (findASpaceTab == null) {
        break missingId;
      }

      id = R.id.ll_header_image;
      LinearLayout llHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderImage == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.my_reservations_tab;
      TextView myReservationsTab = ViewBindings.findChildViewById(rootView, id);
      if (myReservationsTab == null) {
        break missingId;
      }

      // The scroll view and the frame container are looked up separately by their own ids, so each
      // must exist, however they are nested.
      id = R.id.nsvFrameContainer;
      NestedScrollView nsvFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvFrameContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_happeningNow_Desc;
      TextView tvHappeningNowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHappeningNowDesc == null) {
        break missingId;
      }

      id = R.id.tv_happeningNow_meetingName;
      TextView tvHappeningNowMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvHappeningNowMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_happeningSoon_Desc;
      TextView tvHappeningSoonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHappeningSoonDesc == null) {
        break missingId;
      }

      id = R.id.tv_happeningSoon_meetingName;
      TextView tvHappeningSoonMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvHappeningSoonMeetingName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMeetingSpacesBinding((CoordinatorLayout) rootView,
          btnHappeningNowViewMeeting, btnHappeningSoonViewMeeting, container, cvHappeningNowBanner,
          cvHappeningSoonBanner, findASpaceTab, llHeaderImage, llTabs, myReservationsTab,
          nsvFrameContainer, progressBar, tvHappeningNowDesc, tvHappeningNowMeetingName,
          tvHappeningSoonDesc, tvHappeningSoonMeetingName);
    }
    // Only a break reaches this point, so id holds the last id tried; getResourceName turns it
    // into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
