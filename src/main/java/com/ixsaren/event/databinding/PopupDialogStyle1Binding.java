/*
 * Binds the popup_dialog_style1 layout: a ScrollView holding a positive-button TextView, a
 * separator, an ImageView, a RelativeLayout title bar and two TextViews. inflate builds the tree
 * and passes its root to bind. bind fetches the six children by ID in a fixed order and constructs
 * the binding only when all are present; otherwise it throws with the missing ID's name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PopupDialogStyle1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final ImageView imageShow;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textTitle;

  private PopupDialogStyle1Binding(@NonNull ScrollView rootView, @NonNull TextView btnPositive,
      @NonNull View horizontalSeparator, @NonNull ImageView imageShow,
      @NonNull RelativeLayout rlTitle, @NonNull TextView textMsg, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.horizontalSeparator = horizontalSeparator;
    this.imageShow = imageShow;
    this.rlTitle = rlTitle;
    this.textMsg = textMsg;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: with no parent given, the root has no parent layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params while the
    // returned View stays the root itself for bind.
    View root = inflater.inflate(R.layout.popup_dialog_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogStyle1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the error path with id set to the failing ID.
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.image_show;
      ImageView imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast is not covered by the null checks: a non-ScrollView root throws
      // ClassCastException after all six children were found.
      return new PopupDialogStyle1Binding((ScrollView) rootView, btnPositive, horizontalSeparator,
          imageShow, rlTitle, textMsg, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with btn_positive and horizontal_separator present but image_show absent, the
    // third check breaks and the message names image_show's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
