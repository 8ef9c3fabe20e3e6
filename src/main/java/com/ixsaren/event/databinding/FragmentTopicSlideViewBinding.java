/*
 * Gives typed access to the eighteen child views of the fragment_topic_slide_view layout, whose
 * root must be a RelativeLayout. Both inflate methods inflate that layout and call bind, and
 * callers with an existing tree call bind directly. bind looks each child up by id in a fixed
 * order and hands them all to the private constructor, so a fully built object always has every
 * field set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentTopicSlideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton emptyBtn;

  /**
   * Typed as ScrollView here, while the list binding types its field for the same resource name as
   * LinearLayout; each binding's cast depends only on its own layout.
   */
  @NonNull
  public final ScrollView emptyImageContainer;

  @NonNull
  public final LinearLayout emptyImageTitleDescContainer;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final LinearLayout llUpdateTimer;

  @NonNull
  public final IxsarenButton nextBtn;

  @NonNull
  public final RelativeLayout nextBtnWrapper;

  @NonNull
  public final IxsarenButton postBtn;

  @NonNull
  public final RelativeLayout postBtnWrapper;

  @NonNull
  public final IxsarenButton prevBtn;

  @NonNull
  public final RelativeLayout prevBtnWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topBarComponent;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final TextView tvUpdateTimer;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView welcomeLabel;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Reachable only from bind, which has already null-checked every argument.
   */
  private FragmentTopicSlideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton emptyBtn, @NonNull ScrollView emptyImageContainer,
      @NonNull LinearLayout emptyImageTitleDescContainer, @NonNull ImageView emptyImg,
      @NonNull LinearLayout llUpdateTimer, @NonNull IxsarenButton nextBtn,
      @NonNull RelativeLayout nextBtnWrapper, @NonNull IxsarenButton postBtn,
      @NonNull RelativeLayout postBtnWrapper, @NonNull IxsarenButton prevBtn,
      @NonNull RelativeLayout prevBtnWrapper, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout topBarComponent, @NonNull TextView tvPageCount,
      @NonNull TextView tvUpdateTimer, @NonNull ViewPager viewPager,
      @NonNull TextView welcomeLabel, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.emptyImageContainer = emptyImageContainer;
    this.emptyImageTitleDescContainer = emptyImageTitleDescContainer;
    this.emptyImg = emptyImg;
    this.llUpdateTimer = llUpdateTimer;
    this.nextBtn = nextBtn;
    this.nextBtnWrapper = nextBtnWrapper;
    this.postBtn = postBtn;
    this.postBtnWrapper = postBtnWrapper;
    this.prevBtn = prevBtn;
    this.prevBtnWrapper = prevBtnWrapper;
    this.progressBar = progressBar;
    this.topBarComponent = topBarComponent;
    this.tvPageCount = tvPageCount;
    this.tvUpdateTimer = tvUpdateTimer;
    this.viewPager = viewPager;
    this.welcomeLabel = welcomeLabel;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent, and the parent, when
    // given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_topic_slide_view, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicSlideViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out here, skips the return and reaches the throw with id holding the id
    // that was not found.
    missingId: {
      // Each id is assigned before its lookup so the exception below always names the view that
      // was searched for last.
      id = R.id.empty_btn;
      // The found view is cast to the local's declared type; a different view class under the same
      // id throws ClassCastException at this point.
      IxsarenButton emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_image_container;
      ScrollView emptyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageContainer == null) {
        break missingId;
      }

      id = R.id.empty_image_title_desc_container;
      LinearLayout emptyImageTitleDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageTitleDescContainer == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.ll_update_timer;
      LinearLayout llUpdateTimer = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTimer == null) {
        break missingId;
      }

      id = R.id.next_btn;
      IxsarenButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_btn_wrapper;
      RelativeLayout nextBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnWrapper == null) {
        break missingId;
      }

      id = R.id.post_btn;
      IxsarenButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.post_btn_wrapper;
      RelativeLayout postBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (postBtnWrapper == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      IxsarenButton prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.prev_btn_wrapper;
      RelativeLayout prevBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (prevBtnWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar_component;
      RelativeLayout topBarComponent = ViewBindings.findChildViewById(rootView, id);
      if (topBarComponent == null) {
        break missingId;
      }

      id = R.id.tv_page_count;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.tv_update_timer;
      TextView tvUpdateTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTimer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The layout must declare the androidx ViewPager class for this id, or the cast fails.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.welcome_label;
      TextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast fails after all children were found;
      // arguments must match the constructor's parameter order, which the compiler cannot check
      // among same-typed views.
      return new FragmentTopicSlideViewBinding((RelativeLayout) rootView, emptyBtn,
          emptyImageContainer, emptyImageTitleDescContainer, emptyImg, llUpdateTimer, nextBtn,
          nextBtnWrapper, postBtn, postBtnWrapper, prevBtn, prevBtnWrapper, progressBar,
          topBarComponent, tvPageCount, tvUpdateTimer, viewPager, welcomeLabel, welcomeTitle);
    }
    // For example, a missing welcome_title yields a message ending in :id/welcome_title, since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
