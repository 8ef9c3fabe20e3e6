/*
 * Binds the views of the sponsor interaction layout, which holds like and chat rows, to typed
 * fields. Callers get an instance either by inflating the layout or by passing an existing root to
 * bind, and both paths run the same checked lookups. An instance exists only when all seven child
 * views were found, so callers can use the fields without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SponsorDetailInteractionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvVisits;

  /**
   * Only bind calls this, after its lookups have succeeded.
   */
  private SponsorDetailInteractionItemBinding(@NonNull LinearLayout rootView,
      @NonNull View horizontalSeparator, @NonNull ImageView ivLike,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llLike,
      @NonNull TextView tvChat, @NonNull TextView tvLike, @NonNull TextView tvVisits) {
    this.rootView = rootView;
    this.horizontalSeparator = horizontalSeparator;
    this.ivLike = ivLike;
    this.llChat = llChat;
    this.llLike = llLike;
    this.tvChat = tvChat;
    this.tvLike = tvLike;
    this.tvVisits = tvVisits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorDetailInteractionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDetailInteractionItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    final View sponsor_detail_interaction_item;
    // false keeps the inflater's return value as the layout root rather than the parent, and
    // attaching is handled separately below.
    sponsor_detail_interaction_item = inflater.inflate(
        R.layout.sponsor_detail_interaction_item, parent, false);
    if (attachToParent) {
      // Done only on request, and only after inflation, so the view is added exactly once.
      parent.addView(sponsor_detail_interaction_item);
    }
    return bind(sponsor_detail_interaction_item);
  }

  @NonNull
  public static SponsorDetailInteractionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the fixed order below, and the first one that returns null ends the block.
    // The id left in place is the one used in the error.
    missingId: {
      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.iv_like;
      // The lookup's result type is taken from the variable, so a view of another class under
      // iv_like fails with a ClassCastException here instead of being reported as missing.
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_visits;
      TextView tvVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvVisits == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root itself must be a LinearLayout for
      // the cast to work.
      return new SponsorDetailInteractionItemBinding((LinearLayout) rootView, horizontalSeparator,
          ivLike, llChat, llLike, tvChat, tvLike, tvVisits);
    }
    // Resource name such as "com.ixsaren.event:id/tv_visits" is used instead of the raw integer in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
