/*
 * Declares the view fields of a data-bound image card with share buttons, plus the static entry
 * points that create it. The data binding library supplies the concrete instance and fills the
 * final fields through the protected constructor. Every inflate and bind overload ends in a
 * library call for the same layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The twelve view references are set once at construction and
 * cannot be reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binding for the shareable image card; the root CardView is cvRoot and gets the row insets.
 */
public abstract class ImageSharingPopupItemImageWithBtnBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnShareDownload;

  @NonNull
  public final CardView btnShareFacebook;

  @NonNull
  public final CardView btnShareLinkedin;

  @NonNull
  public final IxsarenButton btnShareOther;

  @NonNull
  public final CardView btnShareTwitter;

  /**
   * ImageSharingPopupItemImageWithBtnBindingImpl passes the root view, slot 0 of its bindings
   * array, as cvRoot, so code that needs the root as a CardView can use this field without
   * casting.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout llShareButtons;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass in this package passes 0,
   * which matches its onFieldChange reacting to nothing.
   */
  protected ImageSharingPopupItemImageWithBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnShareDownload, CardView btnShareFacebook,
      CardView btnShareLinkedin, IxsarenButton btnShareOther, CardView btnShareTwitter,
      CardView cvRoot, ImageView ivImage, LinearLayout llProgressBar, LinearLayout llShareButtons,
      LinearLayout llText, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareDownload = btnShareDownload;
    this.btnShareFacebook = btnShareFacebook;
    this.btnShareLinkedin = btnShareLinkedin;
    this.btnShareOther = btnShareOther;
    this.btnShareTwitter = btnShareTwitter;
    this.cvRoot = cvRoot;
    this.ivImage = ivImage;
    this.llProgressBar = llProgressBar;
    this.llShareButtons = llShareButtons;
    this.llText = llText;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ImageSharingPopupItemImageWithBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component, so only
    // that overload names the layout for parented inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSharingPopupItemImageWithBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the card still receives layout params from root
    // but is not added to it.
    return ViewDataBinding.<ImageSharingPopupItemImageWithBtnBinding>inflateInternal(inflater, R.layout.image_sharing_popup_item_image_with_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ImageSharingPopupItemImageWithBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSharingPopupItemImageWithBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned card is detached until a caller
    // adds it somewhere.
    return ViewDataBinding.<ImageSharingPopupItemImageWithBtnBinding>inflateInternal(inflater, R.layout.image_sharing_popup_item_image_with_btn, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, instead of inflating a new one.
   */
  public static ImageSharingPopupItemImageWithBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSharingPopupItemImageWithBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast trusts that the binding the library returns for this layout id is of this type.
    return (ImageSharingPopupItemImageWithBtnBinding)bind(component, view, R.layout.image_sharing_popup_item_image_with_btn);
  }
}
