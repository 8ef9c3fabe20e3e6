/*
 * Declares the abstract data-binding class for the activity_floormap layout and exposes its views
 * as public final fields. These are frame and linear layouts, a card, an image, a progress bar,
 * text views, a checkbox, four IxsarenBanner and six IxsarenButton instances, plus the nested
 * NetworkErrorInstructionBinding networkErr. The protected constructor only stores these
 * references, which a subclass passes in. The static inflate and bind methods either fetch
 * DataBindingUtil's default component or take one explicitly, then hand the layout ID to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public abstract class ActivityFloormapBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CardView bottomActionContainer;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final IxsarenButton btnDeleteMap;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LinearLayout llAttendeeThanks;

  @NonNull
  public final LinearLayout llLikeMap;

  @NonNull
  public final LinearLayout llThankUploader;

  @NonNull
  public final FrameLayout mapWebViewHolder;

  /**
   * Unlike every other field here, this holds a binding object rather than a View.
   */
  @NonNull
  public final NetworkErrorInstructionBinding networkErr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recenterBtn;

  @NonNull
  public final CheckBox showOtherLocationsCheckbox;

  @NonNull
  public final TextView tvAttendeeThanks;

  @NonNull
  public final TextView tvSharedBy;

  @NonNull
  public final IxsarenButton wbAddComment;

  @NonNull
  public final IxsarenButton wbAdminComments;

  /**
   * This class sets no visibility or content on the four banner fields; it only holds the
   * references.
   */
  @NonNull
  public final IxsarenBanner wbBanner;

  @NonNull
  public final IxsarenBanner wbBannerAdmin;

  @NonNull
  public final IxsarenBanner wbBannerAdminLiked;

  @NonNull
  public final IxsarenBanner wbBannerLiked;

  @NonNull
  public final IxsarenButton wbLikeMap;

  @NonNull
  public final IxsarenButton wbThankUploader;

  @NonNull
  public final IxsarenButton wbUnlikeMap;

  /**
   * The argument order must match the Impl's super call; the parameters are positional, and a swap
   * of two same-type views such as the IxsarenButtons compiles without error.
   */
  protected ActivityFloormapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, CardView bottomActionContainer, LinearLayout bottomMenu,
      IxsarenButton btnDeleteMap, ImageView ivHeart, LinearLayout llAttendeeThanks,
      LinearLayout llLikeMap, LinearLayout llThankUploader, FrameLayout mapWebViewHolder,
      NetworkErrorInstructionBinding networkErr, ProgressBar progressBar, TextView recenterBtn,
      CheckBox showOtherLocationsCheckbox, TextView tvAttendeeThanks, TextView tvSharedBy,
      IxsarenButton wbAddComment, IxsarenButton wbAdminComments, IxsarenBanner wbBanner,
      IxsarenBanner wbBannerAdmin, IxsarenBanner wbBannerAdminLiked, IxsarenBanner wbBannerLiked,
      IxsarenButton wbLikeMap, IxsarenButton wbThankUploader, IxsarenButton wbUnlikeMap) {
    // _localFieldCount is forwarded unchanged, since this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bottomActionContainer = bottomActionContainer;
    this.bottomMenu = bottomMenu;
    this.btnDeleteMap = btnDeleteMap;
    this.ivHeart = ivHeart;
    this.llAttendeeThanks = llAttendeeThanks;
    this.llLikeMap = llLikeMap;
    this.llThankUploader = llThankUploader;
    this.mapWebViewHolder = mapWebViewHolder;
    this.networkErr = networkErr;
    this.progressBar = progressBar;
    this.recenterBtn = recenterBtn;
    this.showOtherLocationsCheckbox = showOtherLocationsCheckbox;
    this.tvAttendeeThanks = tvAttendeeThanks;
    this.tvSharedBy = tvSharedBy;
    this.wbAddComment = wbAddComment;
    this.wbAdminComments = wbAdminComments;
    this.wbBanner = wbBanner;
    this.wbBannerAdmin = wbBannerAdmin;
    this.wbBannerAdminLiked = wbBannerAdminLiked;
    this.wbBannerLiked = wbBannerLiked;
    this.wbLikeMap = wbLikeMap;
    this.wbThankUploader = wbThankUploader;
    this.wbUnlikeMap = wbUnlikeMap;
  }

  @NonNull
  public static ActivityFloormapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent(), so
    // callers without a component need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloormapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the new view is added to root only when it is true.
    return ViewDataBinding.<ActivityFloormapBinding>inflateInternal(inflater, R.layout.activity_floormap, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFloormapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloormapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityFloormapBinding>inflateInternal(inflater, R.layout.activity_floormap, null, false, component);
  }

  public static ActivityFloormapBinding bind(@NonNull View view) {
    // Binds an already inflated view hierarchy instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloormapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the generic binding by the activity_floormap layout ID and casts the result to this
    // type.
    return (ActivityFloormapBinding)bind(component, view, R.layout.activity_floormap);
  }
}
