/*
 * Binds the popup_dialog_style3 layout: a RelativeLayout root with an ImageView and four TextViews
 * for title, content and two buttons. Both inflate overloads produce the tree and pass its root to
 * bind. bind looks up the five children by ID in order and builds the binding only when none is
 * missing; otherwise it throws, naming the first absent ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PopupDialogStyle3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextView textBtnNegative;

  @NonNull
  public final TextView textBtnPositive;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private PopupDialogStyle3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSign,
      @NonNull TextView textBtnNegative, @NonNull TextView textBtnPositive,
      @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgSign = imgSign;
    this.textBtnNegative = textBtnNegative;
    this.textBtnPositive = textBtnPositive;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a free-standing root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; with attachToRoot false, inflate returns the layout root
    // that bind casts to RelativeLayout below.
    View root = inflater.inflate(R.layout.popup_dialog_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogStyle3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so it always names the view being checked when a break
    // leaves this block.
    missingId: {
      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.text_btn_negative;
      TextView textBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (textBtnNegative == null) {
        break missingId;
      }

      id = R.id.text_btn_positive;
      TextView textBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPositive == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException here, after all five lookups passed.
      return new PopupDialogStyle3Binding((RelativeLayout) rootView, imgSign, textBtnNegative,
          textBtnPositive, textContent, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with img_sign, text_btn_negative and text_btn_positive found but text_content
    // missing, the fourth check breaks and the message ends with text_content's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
