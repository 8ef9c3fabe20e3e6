/*
 * Declares the abstract data-binding type for the promotional offer form layout and exposes typed,
 * final references to its form views: the image slots, the inputs, the promotion-type radios and
 * the action buttons. Its static inflate and bind methods go through ViewDataBinding, always
 * passing R.layout.activity_exhibitor_hub_promotional_offer_form. The library picks the concrete
 * subclass for that layout id, and that subclass fills the fields through the protected
 * constructor. The overloads without a component argument use DataBindingUtil's default component;
 * the overloads that take a component are deprecated.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;

public abstract class ActivityExhibitorHubPromotionalOfferFormBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final LinearLayout imagesLine1;

  @NonNull
  public final LinearLayout imagesLine2;

  @NonNull
  public final IxsarenInputText inputCouponsNumber;

  @NonNull
  public final IxsarenInputText inputPromoContent;

  @NonNull
  public final IxsarenRadioGroup radioGroupPromotionType;

  @NonNull
  public final IxsarenRadio radioPromoTypeCoupon;

  @NonNull
  public final IxsarenRadio radioPromoTypeGiveaway;

  @NonNull
  public final IxsarenRadio radioPromoTypeRaffle;

  @NonNull
  public final IxsarenRadio radioPromoTypeSwag;

  @NonNull
  public final IxsarenButton removeBtn;

  @NonNull
  public final IxsarenButton saveBtn;

  @NonNull
  public final IxsarenButton uploadPhotoBtn;

  /**
   * Subclasses call this once with views already resolved. _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and the implementation for this layout passes 0.
   */
  protected ActivityExhibitorHubPromotionalOfferFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvButtons, ImageView image1, ImageView image2, ImageView image3,
      ImageView image4, ImageView image5, ImageView image6, LinearLayout imagesLine1,
      LinearLayout imagesLine2, IxsarenInputText inputCouponsNumber,
      IxsarenInputText inputPromoContent,
      IxsarenRadioGroup radioGroupPromotionType,
      IxsarenRadio radioPromoTypeCoupon,
      IxsarenRadio radioPromoTypeGiveaway,
      IxsarenRadio radioPromoTypeRaffle,
      IxsarenRadio radioPromoTypeSwag,
      IxsarenButton removeBtn, IxsarenButton saveBtn,
      IxsarenButton uploadPhotoBtn) {
    // super must run first. It records the binding component, the root and the local field count
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvButtons = cvButtons;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.imagesLine1 = imagesLine1;
    this.imagesLine2 = imagesLine2;
    this.inputCouponsNumber = inputCouponsNumber;
    this.inputPromoContent = inputPromoContent;
    this.radioGroupPromotionType = radioGroupPromotionType;
    this.radioPromoTypeCoupon = radioPromoTypeCoupon;
    this.radioPromoTypeGiveaway = radioPromoTypeGiveaway;
    this.radioPromoTypeRaffle = radioPromoTypeRaffle;
    this.radioPromoTypeSwag = radioPromoTypeSwag;
    this.removeBtn = removeBtn;
    this.saveBtn = saveBtn;
    this.uploadPhotoBtn = uploadPhotoBtn;
  }

  @NonNull
  public static ActivityExhibitorHubPromotionalOfferFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set app-wide through
    // DataBindingUtil.setDefaultComponent, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityExhibitorHubPromotionalOfferFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is true the view is
    // added to root, so root must not be null in that case.
    return ViewDataBinding.<ActivityExhibitorHubPromotionalOfferFormBinding>inflateInternal(inflater, R.layout.activity_exhibitor_hub_promotional_offer_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorHubPromotionalOfferFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityExhibitorHubPromotionalOfferFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to anything.
    return ViewDataBinding.<ActivityExhibitorHubPromotionalOfferFormBinding>inflateInternal(inflater, R.layout.activity_exhibitor_hub_promotional_offer_form, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityExhibitorHubPromotionalOfferFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityExhibitorHubPromotionalOfferFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding class for the given layout id, and the
    // cast narrows it to this type. The view must come from this layout for the mapping to match.
    return (ActivityExhibitorHubPromotionalOfferFormBinding)bind(component, view, R.layout.activity_exhibitor_hub_promotional_offer_form);
  }
}
