/*
 * Holds direct references to the views of the activity_employer_detail layout, whose root is a
 * RelativeLayout: an IxsarenButton, a CardView, two ImageViews, three LinearLayouts, a ViewPager,
 * a ProgressBar and two plain Views. The inflate methods create the tree and pass its root to
 * bind, or bind is called on a tree the caller already has. bind finds each of the eleven children
 * by id in a fixed order and throws at the first one absent. Once all are found it casts the root
 * and stores every view in a final field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityEmployerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnApply;

  @NonNull
  public final CardView cvApply;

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

  /**
   * Typed as plain View, so any view type carrying the sep_bottom id satisfies bind's lookup and
   * no cast can fail for it.
   */
  @NonNull
  public final View sepBottom;

  @NonNull
  public final View sepTop;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Receives views only from bind after each was found, so no argument is null; the root is kept
   * for getRoot and the rest are exposed as public final fields.
   */
  private ActivityEmployerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnApply, @NonNull CardView cvApply, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull LinearLayout nextArrowComponent,
      @NonNull ViewPager pager, @NonNull LinearLayout prevArrowComponent,
      @NonNull ProgressBar progressBar, @NonNull View sepBottom, @NonNull View sepTop,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cvApply = cvApply;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.nextArrowComponent = nextArrowComponent;
    this.pager = pager;
    this.prevArrowComponent = prevArrowComponent;
    this.progressBar = progressBar;
    this.sepBottom = sepBottom;
    this.sepTop = sepTop;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned binding's root has no
    // parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root itself; attaching, when
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_employer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployerDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches the views below rootView for the id and returns null when absent; the
      // first null breaks out with id still set, so btn_apply is reported ahead of any later
      // absent view.
      id = R.id.btn_apply;
      IxsarenButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cv_apply;
      CardView cvApply = ViewBindings.findChildViewById(rootView, id);
      if (cvApply == null) {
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

      // The ViewPager is looked up like any other view; bind sets no adapter or page on it.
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

      // All eleven child lookups have passed at this point; the cast to RelativeLayout is the last
      // check and throws ClassCastException for any other root type.
      return new ActivityEmployerDetailBinding((RelativeLayout) rootView, btnApply, cvApply, ivNext,
          ivPrev, nextArrowComponent, pager, prevArrowComponent, progressBar, sepBottom, sepTop,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
