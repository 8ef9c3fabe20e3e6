/*
 * Binds the activity_ppt_preview layout, whose root must be a RelativeLayout, to nine required
 * child views. Both inflate overloads inflate detached, optionally attach to the parent, then call
 * bind. bind looks the children up in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityPptPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnExport;

  /**
   * A LinearLayout rather than a Button, so click handling has to be set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnPrev;

  @NonNull
  public final ProgressBar centeredProgressBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RelativeLayout leftBar;

  @NonNull
  public final RelativeLayout rightBar;

  @NonNull
  public final TextView tvSlideNum;

  private ActivityPptPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnExport, @NonNull LinearLayout btnNext, @NonNull LinearLayout btnPrev,
      @NonNull ProgressBar centeredProgressBar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RelativeLayout leftBar, @NonNull RelativeLayout rightBar,
      @NonNull TextView tvSlideNum) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExport = btnExport;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.centeredProgressBar = centeredProgressBar;
    this.fragmentContainer = fragmentContainer;
    this.leftBar = leftBar;
    this.rightBar = rightBar;
    this.tvSlideNum = tvSlideNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is a separate step so that bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ppt_preview, parent, false);
    // Requires a non-null parent; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id holds the one that failed. For
      // example, if btn_next is missing, btn_close and btn_export are found, id becomes
      // R.id.btn_next, and the error names it.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_export;
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      LinearLayout btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.centered_progress_bar;
      ProgressBar centeredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centeredProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.left_bar;
      RelativeLayout leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.right_bar;
      RelativeLayout rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.tv_slide_num;
      TextView tvSlideNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and only after all nine
      // lookups have succeeded.
      return new ActivityPptPreviewBinding((RelativeLayout) rootView, btnClose, btnExport, btnNext,
          btnPrev, centeredProgressBar, fragmentContainer, leftBar, rightBar, tvSlideNum);
    }
    // getResourceName returns a package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
