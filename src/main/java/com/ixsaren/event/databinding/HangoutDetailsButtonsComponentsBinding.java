/*
 * Binds the hangout_details_buttons_components layout, a LinearLayout of invite, join and share
 * buttons in which the join button has its own icon, progress bar and text. bind takes the root as
 * buttonComponent and then resolves six children in a fixed order, throwing a NullPointerException
 * that names the first absent one. inflate always ends in bind, so both ways of creating a binding
 * run the same checks.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class HangoutDetailsButtonsComponentsBinding implements ViewBinding {
  /**
   * Same object as buttonComponent; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the root under the layout's own ID name; bind makes no lookup for it.
   */
  @NonNull
  public final LinearLayout buttonComponent;

  @NonNull
  public final LinearLayout inviteBtn;

  @NonNull
  public final LinearLayout joinBtn;

  @NonNull
  public final ImageView joinBtnIcon;

  @NonNull
  public final ProgressBar joinBtnProgress;

  @NonNull
  public final TextView joinBtnText;

  @NonNull
  public final LinearLayout shareBtn;

  private HangoutDetailsButtonsComponentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonComponent, @NonNull LinearLayout inviteBtn,
      @NonNull LinearLayout joinBtn, @NonNull ImageView joinBtnIcon,
      @NonNull ProgressBar joinBtnProgress, @NonNull TextView joinBtnText,
      @NonNull LinearLayout shareBtn) {
    this.rootView = rootView;
    this.buttonComponent = buttonComponent;
    this.inviteBtn = inviteBtn;
    this.joinBtn = joinBtn;
    this.joinBtnIcon = joinBtnIcon;
    this.joinBtnProgress = joinBtnProgress;
    this.joinBtnText = joinBtnText;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HangoutDetailsButtonsComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HangoutDetailsButtonsComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this root; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.hangout_details_buttons_components, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HangoutDetailsButtonsComponentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when children are missing, whereas the gallery item binding casts
      // only after its lookup.
      LinearLayout buttonComponent = (LinearLayout) rootView;

      id = R.id.invite_btn;
      LinearLayout inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.join_btn;
      // joinBtn is only a container here; its icon, progress and text are searched from the root,
      // not from joinBtn, so they need only lie somewhere below the root.
      LinearLayout joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.join_btn_icon;
      ImageView joinBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnIcon == null) {
        break missingId;
      }

      id = R.id.join_btn_progress;
      ProgressBar joinBtnProgress = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnProgress == null) {
        break missingId;
      }

      id = R.id.join_btn_text;
      TextView joinBtnText = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnText == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Reached only with all six children present.
      return new HangoutDetailsButtonsComponentsBinding((LinearLayout) rootView, buttonComponent,
          inviteBtn, joinBtn, joinBtnIcon, joinBtnProgress, joinBtnText, shareBtn);
    }
    // Example: if join_btn_progress is missing, invite_btn, join_btn and join_btn_icon pass, id
    // holds R.id.join_btn_progress, and the text and share views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
