/*
 * Binds the fragment_answer_poll_and_show_result layout. inflate creates the view tree and hands
 * its root to bind, which finds five required children by id, in order, and builds an immutable
 * holder, or throws naming the first id it could not find. Instances exist only through bind, so
 * getRoot and all five fields are non-null once a binding is returned.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentAnswerPollAndShowResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout childFragmentContainer;

  /**
   * This layout's horizontal_progress_bar must be an IxsarenHorizontalProgressBar; a view of
   * another class under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPollTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentAnswerPollAndShowResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout childFragmentContainer,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPollTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivClose = ivClose;
    this.llPollTitle = llPollTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerPollAndShowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerPollAndShowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which bind then
    // casts to RelativeLayout; the manual addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_answer_poll_and_show_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerPollAndShowResultBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // Checks run in declaration order, so if iv_close and tv_title are both missing, the exception
    // names iv_close.
    missingId: {
      id = R.id.child_fragment_container;
      RelativeLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_poll_title;
      LinearLayout llPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPollTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root that is not a
      // RelativeLayout yields ClassCastException instead of the missing-view error.
      return new FragmentAnswerPollAndShowResultBinding((RelativeLayout) rootView,
          childFragmentContainer, horizontalProgressBar, ivClose, llPollTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
