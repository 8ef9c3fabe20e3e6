/*
 * Inflates the fragment_network_table_details_attendee_view layout and holds typed references to
 * its RelativeLayout root and 35 descendant views, so callers reach widgets through fields instead
 * of repeated ID lookups. Both inflate overloads end in bind, which resolves each ID under the
 * root in a fixed order and calls the private constructor only when every lookup succeeds. An
 * instance therefore never holds a null view, and a layout lacking any of the IDs makes bind throw
 * instead of returning a partial binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentNetworkTableDetailsAttendeeViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to RelativeLayout only after every
   * child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor; since only bind calls it, and
   * only after every lookup returned non-null, none of these fields can be null on a live
   * instance.
   */
  @NonNull
  public final ProgressBar adminBtnProgressBar;

  @NonNull
  public final LinearLayout adminWarningComponent;

  @NonNull
  public final CardView bannerLayoutView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final IxsarenButton btnGrabSeat;

  @NonNull
  public final LinearLayout btnHowDoesItWork;

  @NonNull
  public final TextView btnHowDoesItWorkText;

  @NonNull
  public final LinearLayout btnStartNetworkTable;

  @NonNull
  public final LinearLayout btnTutorialVideo;

  @NonNull
  public final TextView btnTutorialVideoText;

  @NonNull
  public final IxsarenButton btnViewPeopleMet;

  @NonNull
  public final LinearLayout countdownTimerComponent;

  @NonNull
  public final CardView cvGamification;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivAddAgenda;

  @NonNull
  public final LinearLayout joinedPeopleComponent;

  @NonNull
  public final LinearLayout llAddAgenda;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView seeAllMembersCount;

  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final LinearLayout seeAllMembersPreviewComponent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout timeIndicatorComponent;

  @NonNull
  public final TextView tvAddAgenda;

  @NonNull
  public final TextView tvCountDownTimer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSessionCapCount;

  @NonNull
  public final TextView tvSessionTitle;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSponsors;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeIndicator;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private so instances come only from bind; many parameters share a type (LinearLayout,
   * TextView), so a reordering here or in bind's call would still compile but wire the wrong view
   * to a field.
   */
  private FragmentNetworkTableDetailsAttendeeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar adminBtnProgressBar, @NonNull LinearLayout adminWarningComponent,
      @NonNull CardView bannerLayoutView, @NonNull ImageView bannerView,
      @NonNull IxsarenButton btnGrabSeat, @NonNull LinearLayout btnHowDoesItWork,
      @NonNull TextView btnHowDoesItWorkText, @NonNull LinearLayout btnStartNetworkTable,
      @NonNull LinearLayout btnTutorialVideo, @NonNull TextView btnTutorialVideoText,
      @NonNull IxsarenButton btnViewPeopleMet, @NonNull LinearLayout countdownTimerComponent,
      @NonNull CardView cvGamification, @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull ImageView ivAddAgenda, @NonNull LinearLayout joinedPeopleComponent,
      @NonNull LinearLayout llAddAgenda, @NonNull LinearLayout llButtons,
      @NonNull RelativeLayout rlIcon, @NonNull ScrollView scrollview,
      @NonNull TextView seeAllMembersCount, @NonNull LinearLayout seeAllMembersPics,
      @NonNull LinearLayout seeAllMembersPreviewComponent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout timeIndicatorComponent,
      @NonNull TextView tvAddAgenda, @NonNull TextView tvCountDownTimer, @NonNull TextView tvName,
      @NonNull TextView tvSessionCapCount, @NonNull TextView tvSessionTitle,
      @NonNull TextView tvSponsor, @NonNull TextView tvSponsors, @NonNull TextView tvTime,
      @NonNull TextView tvTimeIndicator, @NonNull TextView tvWarning) {
    // Plain assignments with no checks: non-null status rests entirely on the lookups in bind.
    this.rootView = rootView;
    this.adminBtnProgressBar = adminBtnProgressBar;
    this.adminWarningComponent = adminWarningComponent;
    this.bannerLayoutView = bannerLayoutView;
    this.bannerView = bannerView;
    this.btnGrabSeat = btnGrabSeat;
    this.btnHowDoesItWork = btnHowDoesItWork;
    this.btnHowDoesItWorkText = btnHowDoesItWorkText;
    this.btnStartNetworkTable = btnStartNetworkTable;
    this.btnTutorialVideo = btnTutorialVideo;
    this.btnTutorialVideoText = btnTutorialVideoText;
    this.btnViewPeopleMet = btnViewPeopleMet;
    this.countdownTimerComponent = countdownTimerComponent;
    this.cvGamification = cvGamification;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivAddAgenda = ivAddAgenda;
    this.joinedPeopleComponent = joinedPeopleComponent;
    this.llAddAgenda = llAddAgenda;
    this.llButtons = llButtons;
    this.rlIcon = rlIcon;
    this.scrollview = scrollview;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.seeAllMembersPreviewComponent = seeAllMembersPreviewComponent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeIndicatorComponent = timeIndicatorComponent;
    this.tvAddAgenda = tvAddAgenda;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvName = tvName;
    this.tvSessionCapCount = tvSessionCapCount;
    this.tvSessionTitle = tvSessionTitle;
    this.tvSponsor = tvSponsor;
    this.tvSponsors = tvSponsors;
    this.tvTime = tvTime;
    this.tvTimeIndicator = tvTimeIndicator;
    this.tvWarning = tvWarning;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root's layout
   * API without a cast; this is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentNetworkTableDetailsAttendeeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkTableDetailsAttendeeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // from the root's layout attributes, while still returning the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_network_table_details_attendee_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so a bind failure leaves it already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads finish here, so freshly inflated views pass through the same checks as views
    // handed straight to bind.
    return bind(root);
  }

  /**
   * rootView must be this layout's root itself, not a child of it, because lookups search only
   * below it and the root is later cast to RelativeLayout.
   */
  @NonNull
  public static FragmentNetworkTableDetailsAttendeeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out of it, skipping the return and falling through to
    // the throw, with id still holding the ID that failed; for example, if admin_btn_progress_bar
    // is found but admin_warning_component is not, id equals R.id.admin_warning_component when the
    // throw is reached.
    missingId: {
      id = R.id.admin_btn_progress_bar;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view has the ID; its result is generic, so a view of a different
      // class under this ID throws ClassCastException at this assignment instead of yielding null.
      ProgressBar adminBtnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adminBtnProgressBar == null) {
        break missingId;
      }

      id = R.id.admin_warning_component;
      LinearLayout adminWarningComponent = ViewBindings.findChildViewById(rootView, id);
      if (adminWarningComponent == null) {
        break missingId;
      }

      id = R.id.banner_layout_view;
      CardView bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_grab_seat;
      IxsarenButton btnGrabSeat = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabSeat == null) {
        break missingId;
      }

      id = R.id.btn_how_does_it_work;
      LinearLayout btnHowDoesItWork = ViewBindings.findChildViewById(rootView, id);
      if (btnHowDoesItWork == null) {
        break missingId;
      }

      id = R.id.btn_how_does_it_work_text;
      TextView btnHowDoesItWorkText = ViewBindings.findChildViewById(rootView, id);
      if (btnHowDoesItWorkText == null) {
        break missingId;
      }

      id = R.id.btn_start_network_table;
      LinearLayout btnStartNetworkTable = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNetworkTable == null) {
        break missingId;
      }

      id = R.id.btn_tutorial_video;
      LinearLayout btnTutorialVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialVideo == null) {
        break missingId;
      }

      id = R.id.btn_tutorial_video_text;
      TextView btnTutorialVideoText = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialVideoText == null) {
        break missingId;
      }

      id = R.id.btn_view_people_met;
      IxsarenButton btnViewPeopleMet = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPeopleMet == null) {
        break missingId;
      }

      id = R.id.countdown_timer_component;
      LinearLayout countdownTimerComponent = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerComponent == null) {
        break missingId;
      }

      id = R.id.cv_gamification;
      CardView cvGamification = ViewBindings.findChildViewById(rootView, id);
      if (cvGamification == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_add_agenda;
      ImageView ivAddAgenda = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAgenda == null) {
        break missingId;
      }

      id = R.id.joined_people_component;
      LinearLayout joinedPeopleComponent = ViewBindings.findChildViewById(rootView, id);
      if (joinedPeopleComponent == null) {
        break missingId;
      }

      id = R.id.ll_add_agenda;
      LinearLayout llAddAgenda = ViewBindings.findChildViewById(rootView, id);
      if (llAddAgenda == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several IDs are missing only the
      // alphabetically first is reported, and the others surface one at a time as earlier ones are
      // restored.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.see_all_members_count;
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersCount == null) {
        break missingId;
      }

      id = R.id.see_all_members_pics;
      LinearLayout seeAllMembersPics = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersPics == null) {
        break missingId;
      }

      id = R.id.see_all_members_preview_component;
      LinearLayout seeAllMembersPreviewComponent = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersPreviewComponent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Every lookup is mandatory, including this one; a layout under this name without any of
      // these IDs fails bind even if no caller ever touches the matching field.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time_indicator_component;
      LinearLayout timeIndicatorComponent = ViewBindings.findChildViewById(rootView, id);
      if (timeIndicatorComponent == null) {
        break missingId;
      }

      id = R.id.tv_add_agenda;
      TextView tvAddAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAgenda == null) {
        break missingId;
      }

      id = R.id.tv_count_down_timer;
      TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_session_cap_count;
      TextView tvSessionCapCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionCapCount == null) {
        break missingId;
      }

      id = R.id.tv_session_title;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      // R.id.tvSponsor and R.id.tv_sponsors are distinct IDs bound to the separate fields
      // tvSponsor and tvSponsors; since both are TextView, swapping them would bind the wrong view
      // without any error.
      id = R.id.tvSponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_sponsors;
      TextView tvSponsors = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsors == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_indicator;
      TextView tvTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIndicator == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 35 children exist and the constructor can run.
      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast only after every child lookup, so a root that is not a RelativeLayout but
      // has all children throws ClassCastException rather than the missing-view error; the
      // arguments are positional and must mirror the constructor's parameter order.
      return new FragmentNetworkTableDetailsAttendeeViewBinding((RelativeLayout) rootView,
          adminBtnProgressBar, adminWarningComponent, bannerLayoutView, bannerView, btnGrabSeat,
          btnHowDoesItWork, btnHowDoesItWorkText, btnStartNetworkTable, btnTutorialVideo,
          btnTutorialVideoText, btnViewPeopleMet, countdownTimerComponent, cvGamification,
          horizontalProgressBar, ivAddAgenda, joinedPeopleComponent, llAddAgenda, llButtons,
          rlIcon, scrollview, seeAllMembersCount, seeAllMembersPics, seeAllMembersPreviewComponent,
          swipeRefreshLayout, timeIndicatorComponent, tvAddAgenda, tvCountDownTimer, tvName,
          tvSessionCapCount, tvSessionTitle, tvSponsor, tvSponsors, tvTime, tvTimeIndicator,
          tvWarning);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, for example one ending in id/tv_warning, so the message names the
    // XML ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
