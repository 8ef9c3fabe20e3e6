/*
 * Binds the row_chat_session_chat_sponsor_msg layout: the inflate methods create the view tree and
 * pass its root to bind, which fetches 13 child views by id and wraps them, together with the root
 * RelativeLayout, in an instance. The sponsor ImageView, TextView and LinearLayout fields come as
 * numbered trios held in separate fields rather than an array, so code that fills them picks each
 * one by name. A missing id stops bind with a NullPointerException that names the first id not
 * found.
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

public final class RowChatSessionChatSponsorMsgBinding implements ViewBinding {
  /**
   * Root of the row; bind sets it by casting the inflated top view, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivSponsor1;

  @NonNull
  public final ImageView ivSponsor2;

  @NonNull
  public final ImageView ivSponsor3;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final LinearLayout sponsorComponent1;

  @NonNull
  public final LinearLayout sponsorComponent2;

  @NonNull
  public final LinearLayout sponsorComponent3;

  @NonNull
  public final TextView tvSponsor1;

  @NonNull
  public final TextView tvSponsor2;

  @NonNull
  public final TextView tvSponsor3;

  /**
   * Declared as plain View, so bind accepts any widget class at this id and only checks that it
   * exists; the same applies to viewSharedTextFrame.
   */
  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Only bind calls this; it stores the found views as given, without further checks.
   */
  private RowChatSessionChatSponsorMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivSponsor1,
      @NonNull ImageView ivSponsor2, @NonNull ImageView ivSponsor3,
      @NonNull LinearLayout llShareText, @NonNull LinearLayout sponsorComponent1,
      @NonNull LinearLayout sponsorComponent2, @NonNull LinearLayout sponsorComponent3,
      @NonNull TextView tvSponsor1, @NonNull TextView tvSponsor2, @NonNull TextView tvSponsor3,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivSponsor1 = ivSponsor1;
    this.ivSponsor2 = ivSponsor2;
    this.ivSponsor3 = ivSponsor3;
    this.llShareText = llShareText;
    this.sponsorComponent1 = sponsorComponent1;
    this.sponsorComponent2 = sponsorComponent2;
    this.sponsorComponent3 = sponsorComponent3;
    this.tvSponsor1 = tvSponsor1;
    this.tvSponsor2 = tvSponsor2;
    this.tvSponsor3 = tvSponsor3;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatSessionChatSponsorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for LayoutParams but never lets it attach, so root is the
   * layout's top view; a true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static RowChatSessionChatSponsorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_session_chat_sponsor_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree; any absent id, or a view of the wrong class at
   * an id, ends the call with an exception.
   */
  @NonNull
  public static RowChatSessionChatSponsorMsgBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block leaves id at the lookup that failed; the exception code after it
    // runs only in that case.
    missingId: {
      // Ids are checked in field order, so with two absent ids the message names the one earlier
      // in this list, for example iv_sponsor_1 before tv_sponsor_3.
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_1;
      ImageView ivSponsor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor1 == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_2;
      ImageView ivSponsor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor2 == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_3;
      ImageView ivSponsor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor3 == null) {
        break missingId;
      }

      id = R.id.ll_share_text;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
        break missingId;
      }

      id = R.id.sponsor_component_1;
      LinearLayout sponsorComponent1 = ViewBindings.findChildViewById(rootView, id);
      if (sponsorComponent1 == null) {
        break missingId;
      }

      id = R.id.sponsor_component_2;
      LinearLayout sponsorComponent2 = ViewBindings.findChildViewById(rootView, id);
      if (sponsorComponent2 == null) {
        break missingId;
      }

      id = R.id.sponsor_component_3;
      LinearLayout sponsorComponent3 = ViewBindings.findChildViewById(rootView, id);
      if (sponsorComponent3 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_1;
      TextView tvSponsor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor1 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_2;
      TextView tvSponsor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor2 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_3;
      TextView tvSponsor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor3 == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // The cast needs the top view to be a RelativeLayout; otherwise ClassCastException is thrown
      // even though every child was found.
      return new RowChatSessionChatSponsorMsgBinding((RelativeLayout) rootView, ivProfilePic,
          ivSponsor1, ivSponsor2, ivSponsor3, llShareText, sponsorComponent1, sponsorComponent2,
          sponsorComponent3, tvSponsor1, tvSponsor2, tvSponsor3, viewLastItemPadding,
          viewSharedTextFrame);
    }
    // The failing id is turned into its resource name for the message, giving a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
