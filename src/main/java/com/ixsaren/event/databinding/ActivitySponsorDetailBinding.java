/*
 * Binds the activity_sponsor_detail layout's eleven child views, including a ViewPager, prev and
 * next arrow containers and images, top and bottom separators, and two containers, under a
 * RelativeLayout root. Callers inflate through either overload, which inflates the layout and
 * passes the root to bind. bind looks the views up by ID in a fixed order and builds the binding
 * only when all are found. Each field's type is the one the layout declares for that ID, so
 * webView is a FrameLayout and embeddedVideo is a LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.event.R;

public final class ActivitySponsorDetailBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind and returned unchanged by getRoot.
   */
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View sepBottom;

  @NonNull
  public final View sepTop;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FrameLayout webView;

  /**
   * Only bind calls this, after every one of the eleven lookups has returned non-null.
   */
  private ActivitySponsorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout embeddedVideo, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull LinearLayout nextArrowComponent, @NonNull ViewPager pager,
      @NonNull LinearLayout prevArrowComponent, @NonNull ProgressBar progressBar,
      @NonNull View sepBottom, @NonNull View sepTop, @NonNull LinearLayout topBar,
      @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.embeddedVideo = embeddedVideo;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.nextArrowComponent = nextArrowComponent;
    this.pager = pager;
    this.prevArrowComponent = prevArrowComponent;
    this.progressBar = progressBar;
    this.sepBottom = sepBottom;
    this.sepTop = sepTop;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent; a
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_sponsor_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order below. id is updated before each one, so when the block is left
    // early it identifies the first absent view.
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
      // Held as ViewPager; no adapter is attached here.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.prev_arrow_component;
      LinearLayout prevArrowComponent = ViewBindings.findChildViewById(rootView, id);
      if (prevArrowComponent == null) {
        break missingId;
      }

      // Here progress_bar is bound as a plain ProgressBar, while other layouts bind the same ID as
      // IxsarenHorizontalProgressBar. The type comes from this layout alone.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Found as a FrameLayout under the web_view ID, so only FrameLayout API is available on it
      // without a cast.
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException after
      // all lookups succeeded.
      return new ActivitySponsorDetailBinding((RelativeLayout) rootView, embeddedVideo, ivNext,
          ivPrev, nextArrowComponent, pager, prevArrowComponent, progressBar, sepBottom, sepTop,
          topBar, webView);
    }
    // For example, if embedded_video, iv_next and iv_prev are found but next_arrow_component is
    // not, id is R.id.next_arrow_component, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
