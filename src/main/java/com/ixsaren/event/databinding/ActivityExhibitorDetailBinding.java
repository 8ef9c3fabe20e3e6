/*
 * Wraps the activity_exhibitor_detail layout: a RelativeLayout root with a ViewPager, previous and
 * next arrow groups, two separators, a top bar, a sign-up button, an embedded video container and
 * a FrameLayout. The inflate overloads build the tree and delegate to bind, which looks up all
 * eleven children in a fixed order. The constructor runs only after every lookup succeeds, so each
 * public field is non-null. A missing child makes bind throw NullPointerException with that ID's
 * resource name, and the root is cast to RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityExhibitorDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout embeddedVideo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout nextArrowComponent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout prevArrowComponent;

  /**
   * Typed as plain View, so any widget carrying the sep_bottom ID satisfies the lookup; the same
   * holds for sepTop.
   */
  @NonNull
  public final View sepBottom;

  @NonNull
  public final View sepTop;

  @NonNull
  public final IxsarenButton signUpBtn;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FrameLayout webView;

  private ActivityExhibitorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout embeddedVideo, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull LinearLayout nextArrowComponent, @NonNull ViewPager pager,
      @NonNull LinearLayout prevArrowComponent, @NonNull View sepBottom, @NonNull View sepTop,
      @NonNull IxsarenButton signUpBtn, @NonNull LinearLayout topBar, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.embeddedVideo = embeddedVideo;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.nextArrowComponent = nextArrowComponent;
    this.pager = pager;
    this.prevArrowComponent = prevArrowComponent;
    this.sepBottom = sepBottom;
    this.sepTop = sepTop;
    this.signUpBtn = signUpBtn;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout params from parent, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_exhibitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // The eleven lookups go in the order written, and the first null ends the search. For example,
    // if sign_up_btn and web_view are both missing, the eight lookups before sign_up_btn succeed,
    // id stops at R.id.sign_up_btn, and only that ID is reported.
    missingId: {
      id = R.id.embedded_video;
      LinearLayout embeddedVideo = ViewBindings.findChildViewById(rootView, id);
      if (embeddedVideo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.next_arrow_component;
      LinearLayout nextArrowComponent = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowComponent == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.prev_arrow_component;
      LinearLayout prevArrowComponent = ViewBindings.findChildViewById(rootView, id);
      if (prevArrowComponent == null) {
        break missingId;
      }

      id = R.id.sep_bottom;
      View sepBottom = ViewBindings.findChildViewById(rootView, id);
      if (sepBottom == null) {
        break missingId;
      }

      id = R.id.sep_top;
      View sepTop = ViewBindings.findChildViewById(rootView, id);
      if (sepTop == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      IxsarenButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException only when all eleven children are present.
      return new ActivityExhibitorDetailBinding((RelativeLayout) rootView, embeddedVideo, ivNext,
          ivPrev, nextArrowComponent, pager, prevArrowComponent, sepBottom, sepTop, signUpBtn,
          topBar, webView);
    }
    // Reached only through a break. getResourceName gives the package:id/name form of whichever ID
    // id held at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
