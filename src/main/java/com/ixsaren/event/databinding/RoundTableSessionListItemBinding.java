/*
 * Holds direct references to the views of the round_table_session_list_item layout, whose root is
 * a CardView, so callers can reach the banner, buttons, agenda toggle, member preview, sponsor and
 * time texts without repeated lookups. Instances come only from bind, which both inflate overloads
 * reach after inflating the layout. bind looks up each child by id in a fixed order, stops at the
 * first one it cannot find, and throws with that id's resource name. All fields are final, so a
 * binding always points at the same views, and getRoot hands back the card to add to a list or
 * screen.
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

public final class RoundTableSessionListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type gives callers the
   * CardView without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bannerLayoutView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final IxsarenButton btnJoin;

  @NonNull
  public final IxsarenButton btnViewDetails;

  @NonNull
  public final IxsarenButton btnViewPeopleMet;

  /**
   * Not a child lookup: bind assigns the root itself here, so cvRoot and getRoot() are the same
   * object and changing one changes the other.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout gamificationComponent;

  @NonNull
  public final ImageView ivAddAgenda;

  @NonNull
  public final LinearLayout llAddAgenda;

  @NonNull
  public final RelativeLayout rlIcon;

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
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDotSep;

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
   * tvSponsor and tvSponsors are separate views with distinct ids, R.id.tvSponsor and
   * R.id.tv_sponsors, and bind requires both.
   */
  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSponsors;

  @NonNull
  public final TextView tvTimeIndicator;

  /**
   * Private, so bind is the only caller, and it passes a reference only after that view's lookup
   * returned non-null; the constructor itself does no checking.
   */
  private RoundTableSessionListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bannerLayoutView, @NonNull ImageView bannerView,
      @NonNull IxsarenButton btnJoin, @NonNull IxsarenButton btnViewDetails,
      @NonNull IxsarenButton btnViewPeopleMet, @NonNull CardView cvRoot,
      @NonNull LinearLayout gamificationComponent, @NonNull ImageView ivAddAgenda,
      @NonNull LinearLayout llAddAgenda, @NonNull RelativeLayout rlIcon,
      @NonNull TextView seeAllMembersCount, @NonNull LinearLayout seeAllMembersPics,
      @NonNull LinearLayout seeAllMembersPreviewComponent,
      @NonNull LinearLayout shareJoinBtnComponent, @NonNull LinearLayout timeIndicatorComponent,
      @NonNull TextView tvAddAgenda, @NonNull TextView tvDesc, @NonNull TextView tvDotSep,
      @NonNull TextView tvGamification, @NonNull TextView tvName,
      @NonNull TextView tvSessionCapCount, @NonNull TextView tvSessionDate,
      @NonNull TextView tvSessionTitle, @NonNull TextView tvSponsor, @NonNull TextView tvSponsors,
      @NonNull TextView tvTimeIndicator) {
    this.rootView = rootView;
    this.bannerLayoutView = bannerLayoutView;
    this.bannerView = bannerView;
    this.btnJoin = btnJoin;
    this.btnViewDetails = btnViewDetails;
    this.btnViewPeopleMet = btnViewPeopleMet;
    this.cvRoot = cvRoot;
    this.gamificationComponent = gamificationComponent;
    this.ivAddAgenda = ivAddAgenda;
    this.llAddAgenda = llAddAgenda;
    this.rlIcon = rlIcon;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.seeAllMembersPreviewComponent = seeAllMembersPreviewComponent;
    this.shareJoinBtnComponent = shareJoinBtnComponent;
    this.timeIndicatorComponent = timeIndicatorComponent;
    this.tvAddAgenda = tvAddAgenda;
    this.tvDesc = tvDesc;
    this.tvDotSep = tvDotSep;
    this.tvGamification = tvGamification;
    this.tvName = tvName;
    this.tvSessionCapCount = tvSessionCapCount;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionTitle = tvSessionTitle;
    this.tvSponsor = tvSponsor;
    this.tvSponsors = tvSponsors;
    this.tvTimeIndicator = tvTimeIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * so the root's layout_* attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static RoundTableSessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the root's layout params even if attachToParent is false.
   */
  @NonNull
  public static RoundTableSessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent rather
    // than the inflated card, and bind needs the card as its root.
    View root = inflater.inflate(R.layout.round_table_session_list_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent this line
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated, such as a recycled list item, as long as its
   * tree holds every required id.
   */
  @NonNull
  public static RoundTableSessionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id holding
    // exactly the view that was missing. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.banner_layout_view;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Its result is cast to the declared type, so a view with the right id but a different class
      // fails here with a ClassCastException instead.
      LinearLayout bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_join;
      IxsarenButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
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

      // A plain cast with no id check: a root that is not a CardView throws ClassCastException
      // here, after the earlier lookups have already succeeded.
      CardView cvRoot = (CardView) rootView;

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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dot_sep;
      TextView tvDotSep = ViewBindings.findChildViewById(rootView, id);
      if (tvDotSep == null) {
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

      // Reached only when every lookup above found its view, so every field of the new binding is
      // non-null.
      return new RoundTableSessionListItemBinding((CardView) rootView, bannerLayoutView, bannerView,
          btnJoin, btnViewDetails, btnViewPeopleMet, cvRoot, gamificationComponent, ivAddAgenda,
          llAddAgenda, rlIcon, seeAllMembersCount, seeAllMembersPics, seeAllMembersPreviewComponent,
          shareJoinBtnComponent, timeIndicatorComponent, tvAddAgenda, tvDesc, tvDotSep,
          tvGamification, tvName, tvSessionCapCount, tvSessionDate, tvSessionTitle, tvSponsor,
          tvSponsors, tvTimeIndicator);
    }
    // getResourceName gives the id in package:type/entry form. For example, if tv_desc is absent,
    // id still equals R.id.tv_desc and the message ends with id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
