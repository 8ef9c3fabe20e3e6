/*
 * Binds the fragment_agenda layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up twenty-five required children by id in a fixed order and
 * either builds one immutable holder or throws. The constructor is private and is reached only
 * from bind after every lookup has succeeded, so each public field of an instance refers to a view
 * present in the tree. Callers use getRoot for the top-level RelativeLayout and the fields for its
 * descendants. One of those descendants is wrapped in its own nested binding rather than held as a
 * view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentAgendaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its static type is RelativeLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object for an included layout rather than the
   * view itself; LivestreamVirtualHybridAddonWarningBinding.bind builds it from the view found
   * under addon_warning.
   */
  @NonNull
  public final LivestreamVirtualHybridAddonWarningBinding addonWarning;

  @NonNull
  public final FrameLayout datePicker;

  @NonNull
  public final ExtendedFloatingActionButton fabHappeningNow;

  @NonNull
  public final LinearLayout fullMyAgendaToggle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llNetworkInstr;

  @NonNull
  public final LinearLayout llNoEventsThisDay;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final RecyclerView lvSession;

  @NonNull
  public final ShimmerRecyclerView lvSessionPlaceholder;

  @NonNull
  public final RelativeLayout meetingRequestsBanner;

  @NonNull
  public final ImageView meetingRequestsBannerIc;

  @NonNull
  public final TextView meetingRequestsBannerTxt;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAppreciation;

  /**
   * Declared as ScrollView, so the view that carries rl_no_agenda in the layout must be a
   * ScrollView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView rlNoAgenda;

  @NonNull
  public final LinearLayout seeUpcomingActivities;

  @NonNull
  public final TextView seeUpcomingActivitiesTxt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNetwork;

  @NonNull
  public final TextView tvActionbarFullAgenda;

  @NonNull
  public final TextView tvActionbarMyAgenda;

  @NonNull
  public final TextView tvAppreciation;

  @NonNull
  public final TextView tvRetry;

  /**
   * Typed as plain View, so any view class under viewSeperatorCalender is accepted, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View viewSeperatorCalender;

  private FragmentAgendaBinding(@NonNull RelativeLayout rootView,
      @NonNull LivestreamVirtualHybridAddonWarningBinding addonWarning,
      @NonNull FrameLayout datePicker, @NonNull ExtendedFloatingActionButton fabHappeningNow,
      @NonNull LinearLayout fullMyAgendaToggle, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llNetworkInstr, @NonNull LinearLayout llNoEventsThisDay,
      @NonNull LinearLayout llNoSearchResult, @NonNull RecyclerView lvSession,
      @NonNull ShimmerRecyclerView lvSessionPlaceholder,
      @NonNull RelativeLayout meetingRequestsBanner, @NonNull ImageView meetingRequestsBannerIc,
      @NonNull TextView meetingRequestsBannerTxt, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RelativeLayout rlAppreciation, @NonNull ScrollView rlNoAgenda,
      @NonNull LinearLayout seeUpcomingActivities, @NonNull TextView seeUpcomingActivitiesTxt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNetwork,
      @NonNull TextView tvActionbarFullAgenda, @NonNull TextView tvActionbarMyAgenda,
      @NonNull TextView tvAppreciation, @NonNull TextView tvRetry,
      @NonNull View viewSeperatorCalender) {
    this.rootView = rootView;
    this.addonWarning = addonWarning;
    this.datePicker = datePicker;
    this.fabHappeningNow = fabHappeningNow;
    this.fullMyAgendaToggle = fullMyAgendaToggle;
    this.ivCancel = ivCancel;
    this.llNetworkInstr = llNetworkInstr;
    this.llNoEventsThisDay = llNoEventsThisDay;
    this.llNoSearchResult = llNoSearchResult;
    this.lvSession = lvSession;
    this.lvSessionPlaceholder = lvSessionPlaceholder;
    this.meetingRequestsBanner = meetingRequestsBanner;
    this.meetingRequestsBannerIc = meetingRequestsBannerIc;
    this.meetingRequestsBannerTxt = meetingRequestsBannerTxt;
    this.progressBar = progressBar;
    this.rlAppreciation = rlAppreciation;
    this.rlNoAgenda = rlNoAgenda;
    this.seeUpcomingActivities = seeUpcomingActivities;
    this.seeUpcomingActivitiesTxt = seeUpcomingActivitiesTxt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNetwork = textNetwork;
    this.tvActionbarFullAgenda = tvActionbarFullAgenda;
    this.tvActionbarMyAgenda = tvActionbarMyAgenda;
    this.tvAppreciation = tvAppreciation;
    this.tvRetry = tvRetry;
    this.viewSeperatorCalender = viewSeperatorCalender;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container; use the
    // three-argument form when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent only supplies
    // layout parameters, and the view is added by hand below, so inflate returns the layout's own
    // root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_agenda, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with NullPointerException, since
      // parent is dereferenced directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // The labeled block is a single exit for every failed lookup: each check breaks out to the
    // throw after the block, and only passing all twenty-five checks reaches the return. Lookups
    // run in the order written, so when several views are missing only the first is reported; if
    // both date_picker and tv_retry are absent, the error names date_picker.
    missingId: {
      id = R.id.addon_warning;
      View addonWarning = ViewBindings.findChildViewById(rootView, id);
      if (addonWarning == null) {
        break missingId;
      }
      // The included layout is bound at once, before the remaining lookups, so anything its bind
      // throws surfaces ahead of a missing-view error for a later id.
      LivestreamVirtualHybridAddonWarningBinding binding_addonWarning = LivestreamVirtualHybridAddonWarningBinding.bind(addonWarning);

      id = R.id.date_picker;
      FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.fab_happening_now;
      ExtendedFloatingActionButton fabHappeningNow = ViewBindings.findChildViewById(rootView, id);
      if (fabHappeningNow == null) {
        break missingId;
      }

      id = R.id.full_my_agenda_toggle;
      LinearLayout fullMyAgendaToggle = ViewBindings.findChildViewById(rootView, id);
      if (fullMyAgendaToggle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_network_instr;
      LinearLayout llNetworkInstr = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkInstr == null) {
        break missingId;
      }

      id = R.id.llNoEventsThisDay;
      LinearLayout llNoEventsThisDay = ViewBindings.findChildViewById(rootView, id);
      if (llNoEventsThisDay == null) {
        break missingId;
      }

      id = R.id.llNoSearchResult;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.lvSession;
      RecyclerView lvSession = ViewBindings.findChildViewById(rootView, id);
      if (lvSession == null) {
        break missingId;
      }

      id = R.id.lvSessionPlaceholder;
      ShimmerRecyclerView lvSessionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lvSessionPlaceholder == null) {
        break missingId;
      }

      id = R.id.meeting_requests_banner;
      RelativeLayout meetingRequestsBanner = ViewBindings.findChildViewById(rootView, id);
      if (meetingRequestsBanner == null) {
        break missingId;
      }

      id = R.id.meeting_requests_banner_ic;
      ImageView meetingRequestsBannerIc = ViewBindings.findChildViewById(rootView, id);
      if (meetingRequestsBannerIc == null) {
        break missingId;
      }

      id = R.id.meeting_requests_banner_txt;
      TextView meetingRequestsBannerTxt = ViewBindings.findChildViewById(rootView, id);
      if (meetingRequestsBannerTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar here must be a IxsarenHorizontalProgressBar; a view of another type under this
      // id fails with a ClassCastException, not the missing-view error.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_appreciation;
      RelativeLayout rlAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (rlAppreciation == null) {
        break missingId;
      }

      id = R.id.rl_no_agenda;
      ScrollView rlNoAgenda = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAgenda == null) {
        break missingId;
      }

      id = R.id.see_upcoming_activities;
      LinearLayout seeUpcomingActivities = ViewBindings.findChildViewById(rootView, id);
      if (seeUpcomingActivities == null) {
        break missingId;
      }

      id = R.id.see_upcoming_activities_txt;
      TextView seeUpcomingActivitiesTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeUpcomingActivitiesTxt == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_network;
      TextView textNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.tvActionbarFullAgenda;
      TextView tvActionbarFullAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarFullAgenda == null) {
        break missingId;
      }

      id = R.id.tvActionbarMyAgenda;
      TextView tvActionbarMyAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarMyAgenda == null) {
        break missingId;
      }

      id = R.id.tv_appreciation;
      TextView tvAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (tvAppreciation == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.viewSeperatorCalender;
      View viewSeperatorCalender = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorCalender == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to RelativeLayout
      // comes last, so a wrong root type is detected only after all children were found, and it
      // shows up as ClassCastException.
      return new FragmentAgendaBinding((RelativeLayout) rootView, binding_addonWarning, datePicker,
          fabHappeningNow, fullMyAgendaToggle, ivCancel, llNetworkInstr, llNoEventsThisDay,
          llNoSearchResult, lvSession, lvSessionPlaceholder, meetingRequestsBanner,
          meetingRequestsBannerIc, meetingRequestsBannerTxt, progressBar, rlAppreciation,
          rlNoAgenda, seeUpcomingActivities, seeUpcomingActivitiesTxt, swipeRefreshLayout,
          textNetwork, tvActionbarFullAgenda, tvActionbarMyAgenda, tvAppreciation, tvRetry,
          viewSeperatorCalender);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view as declared rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to catch it; it
    // signals a layout that lacks a view this binding expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
