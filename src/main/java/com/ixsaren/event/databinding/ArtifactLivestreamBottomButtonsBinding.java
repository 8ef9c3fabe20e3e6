/*
 * Gives typed access to the views of the livestream bottom-buttons layout, so calling code reads
 * fields instead of searching the view tree. Both inflate overloads inflate the layout resource
 * and pass its root to bind. bind looks up each required child by id in a fixed order and throws
 * naming the first one it cannot find; otherwise it builds the holder. Every field is final and
 * set once, and bottomContainer is the same view that getRoot returns.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class ArtifactLivestreamBottomButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomActionContainer;

  /**
   * Same object as rootView: bind fills it by casting the root, because the child lookup it uses
   * never matches the root view itself.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final RelativeLayout btnChat;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final ImageView btnOptions;

  @NonNull
  public final ImageView btnRaiseHand;

  @NonNull
  public final IxsarenNotificationBadge notifChat;

  private ArtifactLivestreamBottomButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomActionContainer, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView btnCamera, @NonNull RelativeLayout btnChat,
      @NonNull ImageView btnMicrophone, @NonNull ImageView btnOptions,
      @NonNull ImageView btnRaiseHand, @NonNull IxsarenNotificationBadge notifChat) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.bottomContainer = bottomContainer;
    this.btnCamera = btnCamera;
    this.btnChat = btnChat;
    this.btnMicrophone = btnMicrophone;
    this.btnOptions = btnOptions;
    this.btnRaiseHand = btnRaiseHand;
    this.notifChat = notifChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactLivestreamBottomButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactLivestreamBottomButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent, and inflate still returns the layout's own root rather than parent, so bind gets the
    // view it expects.
    View root = inflater.inflate(R.layout.artifact_livestream_bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactLivestreamBottomButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_action_container;
      // findChildViewById searches only the descendants of rootView and yields null when nothing
      // matches, which sends control to the throw below.
      LinearLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      LinearLayout bottomContainer = (LinearLayout) rootView;

      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      RelativeLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_microphone;
      ImageView btnMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (btnMicrophone == null) {
        break missingId;
      }

      id = R.id.btn_options;
      ImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_raise_hand;
      ImageView btnRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseHand == null) {
        break missingId;
      }

      id = R.id.notif_chat;
      IxsarenNotificationBadge notifChat = ViewBindings.findChildViewById(rootView, id);
      if (notifChat == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new ArtifactLivestreamBottomButtonsBinding((LinearLayout) rootView,
          bottomActionContainer, bottomContainer, btnCamera, btnChat, btnMicrophone, btnOptions,
          btnRaiseHand, notifChat);
    }
    // Reached only through a break, with id set to the first absent view. Checks run in source
    // order, so if btn_camera and notif_chat were both missing, only btn_camera appears in the
    // message, as a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
