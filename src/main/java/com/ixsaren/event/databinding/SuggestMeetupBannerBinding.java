/*
 * Binds the suggest_meetup_banner layout to a holder with seven typed child views under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind searches the root's
 * descendants for each id in declaration order, from iv_fire to tv_view_or_create, and stops at
 * the first one that is absent. The holder is built only when all seven are found, so its public
 * fields are all non-null.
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

public final class SuggestMeetupBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final LinearLayout llGoing;

  @NonNull
  public final LinearLayout llGoingPics;

  @NonNull
  public final TextView tvGoingNum;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvViewOrCreate;

  private SuggestMeetupBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFire,
      @NonNull LinearLayout llGoing, @NonNull LinearLayout llGoingPics,
      @NonNull TextView tvGoingNum, @NonNull TextView tvHide, @NonNull TextView tvMessage,
      @NonNull TextView tvViewOrCreate) {
    this.rootView = rootView;
    this.ivFire = ivFire;
    this.llGoing = llGoing;
    this.llGoingPics = llGoingPics;
    this.tvGoingNum = tvGoingNum;
    this.tvHide = tvHide;
    this.tvMessage = tvMessage;
    this.tvViewOrCreate = tvViewOrCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestMeetupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestMeetupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true, the view is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.suggest_meetup_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestMeetupBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins. If both ll_going and tv_hide are
      // absent, the break happens at ll_going and only that id is reported.
      id = R.id.iv_fire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ll_going;
      LinearLayout llGoing = ViewBindings.findChildViewById(rootView, id);
      if (llGoing == null) {
        break missingId;
      }

      id = R.id.ll_going_pics;
      LinearLayout llGoingPics = ViewBindings.findChildViewById(rootView, id);
      if (llGoingPics == null) {
        break missingId;
      }

      id = R.id.tv_going_num;
      TextView tvGoingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoingNum == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_view_or_create;
      TextView tvViewOrCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrCreate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; the lookups above do not check
      // the root's type.
      return new SuggestMeetupBannerBinding((LinearLayout) rootView, ivFire, llGoing, llGoingPics,
          tvGoingNum, tvHide, tvMessage, tvViewOrCreate);
    }
    // getResourceName turns the stored int id back into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
