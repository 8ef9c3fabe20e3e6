/*
 * Binds the network-table list item layout, whose root is a CardView, to typed references for
 * twenty-nine child views plus the card itself. Both inflate overloads pass the inflated card to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id that came back
 * null. All fields are final and set once in the private constructor, so a binding refers to the
 * views of a single inflated card. The card is exposed twice, through getRoot and the public root
 * field, and both return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class NetworkTableListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same CardView instance as root, because bind fills both from
   * one cast of the bound view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout adminWarningComponent;

  @NonNull
  public final LinearLayout bannerLayoutView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final IxsarenButton btnGrabSeat;

  /**
   * Unlike the other btn fields this is a plain LinearLayout, not an IxsarenButton, so only
   * general View API such as click listeners applies to it.
   */
  @NonNull
  public final LinearLayout btnStartNetworkTable;

  @NonNull
  public final IxsarenButton btnViewDetails;

  @NonNull
  public final IxsarenButton btnViewPeopleMet;

  @NonNull
  public final LinearLayout countdownTimerComponent;

  @NonNull
  public final LinearLayout gamificationComponent;

  @NonNull
  public final ImageView ivAddAgenda;

  @NonNull
  public final LinearLayout llAddAgenda;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Same object as rootView; bind takes it from the bound view itself, not from an id lookup.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView seeAllMembersCount;

  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final LinearLayout seeAllMembersPreviewComponent;

  @NonNull
  public final LinearLayout shareJoinBtnComponent;

  @NonNull
  public final LinearLayout timeIndicatorComponent;

  @NonNull
  public final TextView tvAddAgenda;

  @NonNull
  public final TextView tvCountDownTimer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGamification;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSessionCapCount;

  @NonNull
  public final TextView tvSessionDate;

  @NonNull
  public final TextView tvSessionTitle;

  /**
   * tvSponsor and tvSponsors are separate views bound from the ids tvSponsor and tv_sponsors, so
   * swapping them compiles but shows text in the wrong place.
   */
  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSponsors;

  @NonNull
  public final TextView tvTimeIndicator;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many of the
   * thirty-one parameters share a type, so the argument order in bind must match this list
   * exactly; swapping two TextViews would still compile.
   */
  private NetworkTableListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout adminWarningComponent, @NonNull LinearLayout bannerLayoutView,
      @NonNull ImageView bannerView, @NonNull IxsarenButton btnGrabSeat,
      @NonNull LinearLayout btnStartNetworkTable, @NonNull IxsarenButton btnViewDetails,
      @NonNull IxsarenButton btnViewPeopleMet, @NonNull LinearLayout countdownTimerComponent,
      @NonNull LinearLayout gamificationComponent, @NonNull ImageView ivAddAgenda,
      @NonNull LinearLayout llAddAgenda, @NonNull RelativeLayout rlIcon, @NonNull CardView root,
      @NonNull TextView seeAllMembersCount, @NonNull LinearLayout seeAllMembersPics,
      @NonNull LinearLayout seeAllMembersPreviewComponent,
      @NonNull LinearLayout shareJoinBtnComponent, @NonNull LinearLayout timeIndicatorComponent,
      @NonNull TextView tvAddAgenda, @NonNull TextView tvCountDownTimer, @NonNull TextView tvDesc,
      @NonNull TextView tvGamification, @NonNull TextView tvName,
      @NonNull TextView tvSessionCapCount, @NonNull TextView tvSessionDate,
      @NonNull TextView tvSessionTitle, @NonNull TextView tvSponsor, @NonNull TextView tvSponsors,
      @NonNull TextView tvTimeIndicator, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.adminWarningComponent = adminWarningComponent;
    this.bannerLayoutView = bannerLayoutView;
    this.bannerView = bannerView;
    this.btnGrabSeat = btnGrabSeat;
    this.btnStartNetworkTable = btnStartNetworkTable;
    this.btnViewDetails = btnViewDetails;
    this.btnViewPeopleMet = btnViewPeopleMet;
    this.countdownTimerComponent = countdownTimerComponent;
    this.gamificationComponent = gamificationComponent;
    this.ivAddAgenda = ivAddAgenda;
    this.llAddAgenda = llAddAgenda;
    this.rlIcon = rlIcon;
    this.root = root;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.seeAllMembersPreviewComponent = seeAllMembersPreviewComponent;
    this.shareJoinBtnComponent = shareJoinBtnComponent;
    this.timeIndicatorComponent = timeIndicatorComponent;
    this.tvAddAgenda = tvAddAgenda;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvDesc = tvDesc;
    this.tvGamification = tvGamification;
    this.tvName = tvName;
    this.tvSessionCapCount = tvSessionCapCount;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionTitle = tvSessionTitle;
    this.tvSponsor = tvSponsor;
    this.tvSponsors = tvSponsors;
    this.tvTimeIndicator = tvTimeIndicator;
    this.tvWarning = tvWarning;
  }

  /**
   * Satisfies ViewBinding; the card returned is the same instance that is stored in root.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the card's root are not turned into
   * layout params; use the three-argument form when the card will sit inside a known container.
   */
  @NonNull
  public static NetworkTableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkTableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself. Passing true would return
    // the parent, and bind would then search the wrong root and cast the parent to CardView.
    View root = inflater.inflate(R.layout.network_table_list_item, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a CardView that contains every expected id. A missing id ends in the
   * NullPointerException below, and a wrong root type ends in ClassCastException.
   */
  @NonNull
  public static NetworkTableListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break id holds the id of the view that
    // failed. For example, if banner_view is absent, the first two lookups pass, the third returns
    // null, and the message names R.id.banner_view. If several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.admin_warning_component;
      // findChildViewById takes its return type from the variable, so a view of a different class
      // under this id throws ClassCastException instead of returning null.
      LinearLayout adminWarningComponent = ViewBindings.findChildViewById(rootView, id);
      if (adminWarningComponent == null) {
        break missingId;
      }

      id = R.id.banner_layout_view;
      LinearLayout bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_start_network_table;
      LinearLayout btnStartNetworkTable = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNetworkTable == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      IxsarenButton btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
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

      id = R.id.gamification_component;
      LinearLayout gamificationComponent = ViewBindings.findChildViewById(rootView, id);
      if (gamificationComponent == null) {
        break missingId;
      }

      id = R.id.iv_add_agenda;
      ImageView ivAddAgenda = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAgenda == null) {
        break missingId;
      }

      id = R.id.ll_add_agenda;
      LinearLayout llAddAgenda = ViewBindings.findChildViewById(rootView, id);
      if (llAddAgenda == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // No lookup is needed here because the bound view itself is the root, so this step can never
      // break out of the block; it only throws ClassCastException if the root is not a CardView.
      CardView root = (CardView) rootView;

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

      id = R.id.share_join_btn_component;
      LinearLayout shareJoinBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (shareJoinBtnComponent == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gamification;
      TextView tvGamification = ViewBindings.findChildViewById(rootView, id);
      if (tvGamification == null) {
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

      id = R.id.tv_session_date;
      TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      id = R.id.tv_session_title;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      // This id is written in camel case while its neighbours use underscores; R.id.tvSponsor and
      // R.id.tv_sponsors are distinct ids.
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

      id = R.id.tv_time_indicator;
      TextView tvTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null views, so no field of the new
      // binding is null.
      return new NetworkTableListItemBinding((CardView) rootView, adminWarningComponent,
          bannerLayoutView, bannerView, btnGrabSeat, btnStartNetworkTable, btnViewDetails,
          btnViewPeopleMet, countdownTimerComponent, gamificationComponent, ivAddAgenda,
          llAddAgenda, rlIcon, root, seeAllMembersCount, seeAllMembersPics,
          seeAllMembersPreviewComponent, shareJoinBtnComponent, timeIndicatorComponent, tvAddAgenda,
          tvCountDownTimer, tvDesc, tvGamification, tvName, tvSessionCapCount, tvSessionDate,
          tvSessionTitle, tvSponsor, tvSponsors, tvTimeIndicator, tvWarning);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, which makes the failing view readable in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so the exception propagates straight out of
    // bind and inflate without a declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
