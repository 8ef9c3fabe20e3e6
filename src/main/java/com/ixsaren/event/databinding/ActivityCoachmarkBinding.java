/*
 * Binds the activity_coachmark layout: a RelativeLayout root containing a ScrollView with id root,
 * two IxsarenButton children and two TextView children. The inflate overloads create the tree and
 * defer to bind, which finds the five children by id and throws if any is absent. getRoot returns
 * the outer RelativeLayout, not the field named root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityCoachmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  @NonNull
  public final IxsarenButton btnOne;

  @NonNull
  public final TextView coachmarkContent;

  @NonNull
  public final TextView coachmarkTitle;

  /**
   * This is the inner ScrollView found by the id root; it is distinct from rootView.
   */
  @NonNull
  public final ScrollView root;

  private ActivityCoachmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnContinue, @NonNull IxsarenButton btnOne,
      @NonNull TextView coachmarkContent, @NonNull TextView coachmarkTitle,
      @NonNull ScrollView root) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnOne = btnOne;
    this.coachmarkContent = coachmarkContent;
    this.coachmarkTitle = coachmarkTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here root is the whole inflated tree, unlike the ScrollView field of the same name.
    View root = inflater.inflate(R.layout.activity_coachmark, parent, false);
    if (attachToParent) {
      // Fails with a null parent; a null parent is only usable when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachmarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_one;
      IxsarenButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.coachmark_content;
      TextView coachmarkContent = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkContent == null) {
        break missingId;
      }

      id = R.id.coachmark_title;
      TextView coachmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkTitle == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child; the id name root does not refer to
      // rootView itself.
      id = R.id.root;
      ScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout fails this cast, after all five lookups have
      // passed.
      return new ActivityCoachmarkBinding((RelativeLayout) rootView, btnContinue, btnOne,
          coachmarkContent, coachmarkTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
