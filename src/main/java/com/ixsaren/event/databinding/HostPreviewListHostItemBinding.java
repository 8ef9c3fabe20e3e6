/*
 * Binds the host_preview_list_host_item layout, whose root is a CardView, to typed fields. inflate
 * builds the tree and passes it to bind, which looks up one image view and four text views by ID.
 * It stops at the first absent one and throws a NullPointerException with that view's name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class HostPreviewListHostItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleAndAffiliation;

  @NonNull
  public final TextView tvViewProfile;

  private HostPreviewListHostItemBinding(@NonNull CardView rootView, @NonNull ImageView ivPic,
      @NonNull CardView root, @NonNull TextView tvBio, @NonNull TextView tvName,
      @NonNull TextView tvTitleAndAffiliation, @NonNull TextView tvViewProfile) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.root = root;
    this.tvBio = tvBio;
    this.tvName = tvName;
    this.tvTitleAndAffiliation = tvTitleAndAffiliation;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HostPreviewListHostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostPreviewListHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.host_preview_list_host_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostPreviewListHostItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this field needs no missing-ID check; a root
      // that is not a CardView raises a ClassCastException here, after iv_pic is checked and
      // before any text view is.
      CardView root = (CardView) rootView;

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_and_affiliation;
      TextView tvTitleAndAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndAffiliation == null) {
        break missingId;
      }

      id = R.id.tv_view_profile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      return new HostPreviewListHostItemBinding((CardView) rootView, ivPic, root, tvBio, tvName,
          tvTitleAndAffiliation, tvViewProfile);
    }
    // Reached only through a break, when id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
