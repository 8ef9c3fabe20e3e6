/*
 * Gives typed access to the 23 child views of the round table session list item layout, plus the
 * LinearLayout at its top. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id and stops at the first one it can't find. It then either
 * builds an instance holding every view or throws naming the missing id. The public fields are
 * fixed at construction and point into the same tree that getRoot returns, so changes made through
 * them show up in that tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RoundTableListSessionItemBinding implements ViewBinding {
  /**
   * The top view of the bound tree. It stays private and is reached only through getRoot, which
   * returns it typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerLayoutView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final IxsarenButton btnMessageHosts;

  @NonNull
  public final ImageView ivAddAgenda;

  @NonNull
  public final LinearLayout llAddAgenda;

  @NonNull
  public final LinearLayout llAdminHostNumbers;

  @NonNull
  public final LinearLayout llGamificationHolder;

  @NonNull
  public final LinearLayout llMessageHosts;

  @NonNull
  public final LinearLayout llTimeIndicator;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup and only the null
   * check applies.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView tvAddAgenda;

  @NonNull
  public final TextView tvDetailsRules;

  @NonNull
  public final TextView tvHostsAbsent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotStarted;

  @NonNull
  public final TextView tvSessionDate;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvSponsors;

  @NonNull
  public final TextView tvTablesWithHost;

  @NonNull
  public final TextView tvTimeIndicator;

  @NonNull
  public final TextView tvTotalTables;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check;
   * this is what lets all fields be marked NonNull.
   */
  private RoundTableListSessionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerLayoutView, @NonNull ImageView bannerView,
      @NonNull IxsarenButton btnMessageHosts, @NonNull ImageView ivAddAgenda,
      @NonNull LinearLayout llAddAgenda, @NonNull LinearLayout llAdminHostNumbers,
      @NonNull LinearLayout llGamificationHolder, @NonNull LinearLayout llMessageHosts,
      @NonNull LinearLayout llTimeIndicator, @NonNull RelativeLayout rlIcon, @NonNull View sep,
      @NonNull TextView tvAddAgenda, @NonNull TextView tvDetailsRules,
      @NonNull TextView tvHostsAbsent, @NonNull TextView tvName, @NonNull TextView tvNotStarted,
      @NonNull TextView tvSessionDate, @NonNull TextView tvSessionName, @NonNull TextView tvSponsor,
      @NonNull TextView tvSponsors, @NonNull TextView tvTablesWithHost,
      @NonNull TextView tvTimeIndicator, @NonNull TextView tvTotalTables) {
    this.rootView = rootView;
    this.bannerLayoutView = bannerLayoutView;
    this.bannerView = bannerView;
    this.btnMessageHosts = btnMessageHosts;
    this.ivAddAgenda = ivAddAgenda;
    this.llAddAgenda = llAddAgenda;
    this.llAdminHostNumbers = llAdminHostNumbers;
    this.llGamificationHolder = llGamificationHolder;
    this.llMessageHosts = llMessageHosts;
    this.llTimeIndicator = llTimeIndicator;
    this.rlIcon = rlIcon;
    this.sep = sep;
    this.tvAddAgenda = tvAddAgenda;
    this.tvDetailsRules = tvDetailsRules;
    this.tvHostsAbsent = tvHostsAbsent;
    this.tvName = tvName;
    this.tvNotStarted = tvNotStarted;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionName = tvSessionName;
    this.tvSponsor = tvSponsor;
    this.tvSponsors = tvSponsors;
    this.tvTablesWithHost = tvTablesWithHost;
    this.tvTimeIndicator = tvTimeIndicator;
    this.tvTotalTables = tvTotalTables;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call, and it is the view passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static RoundTableListSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableListSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be applied to the root, but attachment is
    // always false here. Inflating with attachment on would return the parent rather than the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.round_table_list_session_item, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // before bind is ever reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any required id fails at inflation time
    // rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static RoundTableListSessionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Leaving this block with break skips the return and falls through to the throw below.
    // Reaching its end means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, and the first failure wins. If both banner_view and
      // tv_total_tables were missing, only banner_view would be reported, because the search stops
      // there.
      id = R.id.banner_layout_view;
      // The search runs over the views below rootView. The result is cast to the local's declared
      // type, so a view with this id but a different class throws ClassCastException here instead
      // of returning null.
      LinearLayout bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_message_hosts;
      IxsarenButton btnMessageHosts = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageHosts == null) {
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

      id = R.id.ll_admin_host_numbers;
      LinearLayout llAdminHostNumbers = ViewBindings.findChildViewById(rootView, id);
      if (llAdminHostNumbers == null) {
        break missingId;
      }

      id = R.id.ll_gamification_holder;
      LinearLayout llGamificationHolder = ViewBindings.findChildViewById(rootView, id);
      if (llGamificationHolder == null) {
        break missingId;
      }

      id = R.id.ll_message_hosts;
      LinearLayout llMessageHosts = ViewBindings.findChildViewById(rootView, id);
      if (llMessageHosts == null) {
        break missingId;
      }

      id = R.id.ll_time_indicator;
      LinearLayout llTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llTimeIndicator == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tv_add_agenda;
      TextView tvAddAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAgenda == null) {
        break missingId;
      }

      id = R.id.tv_details_rules;
      TextView tvDetailsRules = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsRules == null) {
        break missingId;
      }

      id = R.id.tv_hosts_absent;
      TextView tvHostsAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvHostsAbsent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_started;
      TextView tvNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStarted == null) {
        break missingId;
      }

      id = R.id.tv_session_date;
      TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // This id and tv_sponsors below are separate ids, each looked up on its own, so they bind
      // two different TextViews.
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

      id = R.id.tv_tables_with_host;
      TextView tvTablesWithHost = ViewBindings.findChildViewById(rootView, id);
      if (tvTablesWithHost == null) {
        break missingId;
      }

      id = R.id.tv_time_indicator;
      TextView tvTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_total_tables;
      TextView tvTotalTables = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTables == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 23 children are found. A root of another
      // class therefore fails with ClassCastException, not with the missing-view exception.
      return new RoundTableListSessionItemBinding((LinearLayout) rootView, bannerLayoutView,
          bannerView, btnMessageHosts, ivAddAgenda, llAddAgenda, llAdminHostNumbers, llGamificationHolder, llMessageHosts, llTimeIndicator, rlIcon, sep, tvAddAgenda, tvDetailsRules, tvHostsAbsent, tvName, tvNotStarted, tvSessionDate, tvSessionName, tvSponsor, tvSponsors, tvTablesWithHost, tvTimeIndicator, tvTotalTables);
    }
    // getResourceName gives the full package:type/entry form, so for R.id.tv_name the message ends
    // in "id/tv_name" rather than showing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException even though no null was dereferenced. Callers that
    // catch it by type should expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
