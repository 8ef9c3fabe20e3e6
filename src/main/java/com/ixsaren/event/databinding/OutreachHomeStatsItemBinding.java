/*
 * Gives typed access to the LinearLayout root of outreach_home_stats_item and its thirteen
 * required children: six LinearLayouts and seven TextViews. The inflate overloads build the tree
 * from the layout resource and hand its root to bind. bind looks up each child by ID in a fixed
 * order and constructs the holder only when every one is found. It throws on the first child that
 * is missing. All fields are final, so a holder stays tied to the views it was bound to.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class OutreachHomeStatsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClicks;

  @NonNull
  public final LinearLayout llLeads;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llViewLeads;

  @NonNull
  public final LinearLayout llViewLikes;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final TextView tvClicks;

  @NonNull
  public final TextView tvContactsShared;

  @NonNull
  public final TextView tvNumClicks;

  @NonNull
  public final TextView tvNumLeads;

  @NonNull
  public final TextView tvNumLikes;

  @NonNull
  public final TextView tvNumSeen;

  @NonNull
  public final TextView tvSeenBy;

  private OutreachHomeStatsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClicks, @NonNull LinearLayout llLeads,
      @NonNull LinearLayout llLikes, @NonNull LinearLayout llViewLeads,
      @NonNull LinearLayout llViewLikes, @NonNull LinearLayout llViews,
      @NonNull TextView tvClicks, @NonNull TextView tvContactsShared,
      @NonNull TextView tvNumClicks, @NonNull TextView tvNumLeads,
      @NonNull TextView tvNumLikes, @NonNull TextView tvNumSeen, @NonNull TextView tvSeenBy) {
    this.rootView = rootView;
    this.llClicks = llClicks;
    this.llLeads = llLeads;
    this.llLikes = llLikes;
    this.llViewLeads = llViewLeads;
    this.llViewLikes = llViewLikes;
    this.llViews = llViews;
    this.tvClicks = tvClicks;
    this.tvContactsShared = tvContactsShared;
    this.tvNumClicks = tvNumClicks;
    this.tvNumLeads = tvNumLeads;
    this.tvNumLikes = tvNumLikes;
    this.tvNumSeen = tvNumSeen;
    this.tvSeenBy = tvSeenBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachHomeStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachHomeStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.outreach_home_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutreachHomeStatsItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup breaks out of this block on its first null result. The success path returns from
    // inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.ll_clicks;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches. Its result is cast to the declared type, so a view
      // with this ID but a different class causes a ClassCastException.
      LinearLayout llClicks = ViewBindings.findChildViewById(rootView, id);
      if (llClicks == null) {
        break missingId;
      }

      id = R.id.ll_leads;
      LinearLayout llLeads = ViewBindings.findChildViewById(rootView, id);
      if (llLeads == null) {
        break missingId;
      }

      id = R.id.ll_likes;
      LinearLayout llLikes = ViewBindings.findChildViewById(rootView, id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.ll_view_leads;
      LinearLayout llViewLeads = ViewBindings.findChildViewById(rootView, id);
      if (llViewLeads == null) {
        break missingId;
      }

      id = R.id.ll_view_likes;
      LinearLayout llViewLikes = ViewBindings.findChildViewById(rootView, id);
      if (llViewLikes == null) {
        break missingId;
      }

      id = R.id.ll_views;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.tv_clicks;
      TextView tvClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvClicks == null) {
        break missingId;
      }

      id = R.id.tv_contacts_shared;
      TextView tvContactsShared = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsShared == null) {
        break missingId;
      }

      id = R.id.tv_num_clicks;
      TextView tvNumClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvNumClicks == null) {
        break missingId;
      }

      id = R.id.tv_num_leads;
      TextView tvNumLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLeads == null) {
        break missingId;
      }

      id = R.id.tv_num_likes;
      TextView tvNumLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLikes == null) {
        break missingId;
      }

      id = R.id.tv_num_seen;
      TextView tvNumSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvNumSeen == null) {
        break missingId;
      }

      id = R.id.tv_seen_by;
      TextView tvSeenBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenBy == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new OutreachHomeStatsItemBinding((LinearLayout) rootView, llClicks, llLeads, llLikes,
          llViewLeads, llViewLikes, llViews, tvClicks, tvContactsShared, tvNumClicks, tvNumLeads,
          tvNumLikes, tvNumSeen, tvSeenBy);
    }
    // getResourceName gives the full package:id/entry name. Only the first missing view in lookup
    // order is reported: if both ll_clicks and ll_leads are absent, the message names ll_clicks
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
