/*
 * Binds the views of the sponsor header layout to typed fields, so callers can use them without
 * looking them up. Both inflate methods end in bind, which finds each required child by ID and
 * then builds the instance. If any child is missing, bind throws instead of returning a partial
 * binding, so each public field is non-null once an instance exists.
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

public final class SponsorDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvGetLink;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, which has already found each view.
   */
  private SponsorDetailHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View horizontalSeparator, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llEdit, @NonNull TextView tvGetLink, @NonNull TextView tvLoc,
      @NonNull TextView tvSlogan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalSeparator = horizontalSeparator;
    this.ivLogo = ivLogo;
    this.llEdit = llEdit;
    this.tvGetLink = tvGetLink;
    this.tvLoc = tvLoc;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDetailHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    final View sponsor_detail_header_item;
    // Passes false even when attachment is requested, because with true the inflater would return
    // the parent instead of the layout root that bind needs. A given parent still supplies layout
    // params for the root.
    sponsor_detail_header_item = inflater.inflate(R.layout.sponsor_detail_header_item, parent,
        false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(sponsor_detail_header_item);
    }
    return bind(sponsor_detail_header_item);
  }

  @NonNull
  public static SponsorDetailHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found. For example, if iv_logo is absent, the search stops there and the message names
    // iv_logo, not any later view.
    missingId: {
      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_get_link;
      TextView tvGetLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLink == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root ends in a
      // ClassCastException here.
      return new SponsorDetailHeaderItemBinding((LinearLayout) rootView, horizontalSeparator,
          ivLogo, llEdit, tvGetLink, tvLoc, tvSlogan, tvTitle);
    }
    // Turns the numeric ID into its resource name so the message is readable, for example
    // "com.ixsaren.event:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
