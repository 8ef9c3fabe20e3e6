/*
 * Holds typed references to the nine views of the activity_artifact_detail layout under a
 * RelativeLayout root. inflate creates the view tree and passes its root to bind. bind checks the
 * ids one by one in a fixed order and then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find. Construction
 * only happens after every lookup has succeeded, so none of the public fields is ever null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityArtifactDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnPromote;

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
   * Declared as plain View, so any view class under this id satisfies bind; the same holds for
   * sepTop.
   */
  @NonNull
  public final View sepBottom;

  @NonNull
  public final View sepTop;

  @NonNull
  public final LinearLayout topBar;

  private ActivityArtifactDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnPromote, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull LinearLayout nextArrowComponent, @NonNull ViewPager pager,
      @NonNull LinearLayout prevArrowComponent, @NonNull View sepBottom, @NonNull View sepTop,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.btnPromote = btnPromote;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.nextArrowComponent = nextArrowComponent;
    this.pager = pager;
    this.prevArrowComponent = prevArrowComponent;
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
  public static ActivityArtifactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtifactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root; parent, when given, only
    // supplies layout params for it here.
    View root = inflater.inflate(R.layout.activity_artifact_detail, parent, false);
    // parent is nullable in the signature, but passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtifactDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view is handled by break rather than return, so control falls to the code after
    // the block with id holding the failed lookup. For example, if iv_prev is absent, btn_promote
    // and iv_next were found, and the exception names iv_prev.
    missingId: {
      id = R.id.btn_promote;
      IxsarenButton btnPromote = ViewBindings.findChildViewById(rootView, id);
      if (btnPromote == null) {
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

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, so a wrong root
      // type surfaces here as ClassCastException, not as a missing-id error.
      return new ActivityArtifactDetailBinding((RelativeLayout) rootView, btnPromote, ivNext, ivPrev,
          nextArrowComponent, pager, prevArrowComponent, sepBottom, sepTop, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
