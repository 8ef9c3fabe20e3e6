/*
 * Binds the popup_dialog_style2 layout: a LinearLayout root with negative and positive TextView
 * buttons, an EditText, two separator Views, an ImageView and two TextViews. The inflate overloads
 * create the tree and delegate to bind, which resolves all eight children by ID in a fixed order.
 * The constructor runs only after every lookup succeeds; otherwise bind throws, naming the first
 * absent ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PopupDialogStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final ImageView imageShow;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View verticalSeparator;

  private PopupDialogStyle2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull EditText editMsg, @NonNull View horizontalSeparator,
      @NonNull ImageView imageShow, @NonNull TextView textMsg, @NonNull TextView textTitle,
      @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.editMsg = editMsg;
    this.horizontalSeparator = horizontalSeparator;
    this.imageShow = imageShow;
    this.textMsg = textMsg;
    this.textTitle = textTitle;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached, with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs as its
    // starting point; any requested attaching is done by addView next.
    View root = inflater.inflate(R.layout.popup_dialog_style2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the null-parent overload never
      // reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogStyle2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The block only completes by returning, so any break means one lookup returned null, and the
    // code after the block turns id into an exception.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The generic result is cast to EditText at this assignment, so a view of another type
      // carrying this ID throws ClassCastException here rather than being reported as missing.
      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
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

      id = R.id.vertical_separator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // The root's type is checked only by this cast: a root that is not a LinearLayout throws
      // ClassCastException here, after all eight lookups passed.
      return new PopupDialogStyle2Binding((LinearLayout) rootView, btnNegative, btnPositive, editMsg,
          horizontalSeparator, imageShow, textMsg, textTitle, verticalSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, if every view up to image_show exists but text_msg does not, id equals
    // R.id.text_msg and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
