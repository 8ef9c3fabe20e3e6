/*
 * Binds the activity_join_or_wait_promt layout, a RelativeLayout root holding three IxsarenButton
 * views, a ProgressBar and two TextViews. inflate builds the view tree and hands its root to bind.
 * bind resolves each required view in a fixed order and constructs the binding only after all are
 * found, so every public field is non-null. A missing view ends the lookup and raises a
 * NullPointerException carrying that view's resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * A class that provides access to the views that have an id in its layout file.
 * <p>
 * Instance of this class should be obtained through one of the static {@link #bind(View)}
 * or {@link #inflate} methods.
 *
 * @see android.view.LayoutInflater
 */
public final class ActivityJoinOrWaitPromtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The button fields are typed as IxsarenButton. bind assigns each found view to that type, so a
   * layout element of another class at these ids fails with ClassCastException.
   */
  @NonNull
  public final IxsarenButton btnExit;

  @NonNull
  public final IxsarenButton btnJoinNow;

  @NonNull
  public final IxsarenButton btnWait;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvWarningContent;

  private ActivityJoinOrWaitPromtBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnExit, @NonNull IxsarenButton btnJoinNow, @NonNull IxsarenButton btnWait,
      @NonNull ProgressBar progressBar, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvWarningContent) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnJoinNow = btnJoinNow;
    this.btnWait = btnWait;
    this.progressBar = progressBar;
    this.tvRemainingTime = tvRemainingTime;
    this.tvWarningContent = tvWarningContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinOrWaitPromtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinOrWaitPromtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag false so the returned view is the layout root. When attaching
    // is requested, addView below adds it, and the parent must not be null.
    View root = inflater.inflate(R.layout.activity_join_or_wait_promt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinOrWaitPromtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. On a null result the break skips the constructor
    // and leaves id pointing at the missing view.
    missingId: {
      id = R.id.btn_exit;
      IxsarenButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_join_now;
      IxsarenButton btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.btn_wait;
      IxsarenButton btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_warning_content;
      TextView tvWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout. Any other view type
      // fails here with ClassCastException, after all child lookups have passed.
      return new ActivityJoinOrWaitPromtBinding((RelativeLayout) rootView, btnExit, btnJoinNow,
          btnWait, progressBar, tvRemainingTime, tvWarningContent);
    }
    // Example: if progress_bar is absent, the three button lookups succeed, id is
    // R.id.progress_bar, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
