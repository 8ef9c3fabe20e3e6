/*
 * Binds the session RSVP guide bottom sheet layout, whose root is a RelativeLayout, to nine typed
 * view fields. inflate creates the view tree and, if asked, attaches it to a parent, then passes
 * the root to bind. bind looks up each child by ID and either returns a fully populated binding or
 * throws naming the first ID it could not find. Once built, the fields and root never change.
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

public final class BottomSheetSessionRsvpGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnGrabSpot;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBulletList;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvBullet1;

  @NonNull
  public final TextView tvBullet2;

  @NonNull
  public final TextView tvBullet3;

  /**
   * Reached only from bind, after every child view has been found, so no field is ever null.
   */
  private BottomSheetSessionRsvpGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnGrabSpot, @NonNull View draggable, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBulletList, @NonNull LinearLayout llImage,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvBullet1, @NonNull TextView tvBullet2,
      @NonNull TextView tvBullet3) {
    this.rootView = rootView;
    this.btnGrabSpot = btnGrabSpot;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llBulletList = llBulletList;
    this.llImage = llImage;
    this.llTitle = llTitle;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSessionRsvpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSessionRsvpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below instead, so
    // the view handed to bind is always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_session_rsvp_guide, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSessionRsvpGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single exit for every missing view: any null result breaks here
    // and falls through to the exception.
    missingId: {
      id = R.id.btn_grab_spot;
      IxsarenButton btnGrabSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabSpot == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bullet_list;
      LinearLayout llBulletList = ViewBindings.findChildViewById(rootView, id);
      if (llBulletList == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_bullet_1;
      TextView tvBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_2;
      TextView tvBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_3;
      TextView tvBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet3 == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; any other root type makes this cast throw.
      return new BottomSheetSessionRsvpGuideBinding((RelativeLayout) rootView, btnGrabSpot,
          draggable, ivClose, llBulletList, llImage, llTitle, tvBullet1, tvBullet2, tvBullet3);
    }
    // For example, if the tv_bullet_2 lookup fails, id still holds R.id.tv_bullet_2 and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
