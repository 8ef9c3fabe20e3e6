/*
 * Wraps the inflated activity_network_and_round_table_gamification_coachmark layout, exposing
 * three IxsarenButton actions, a title TextView, a content TextView and a ScrollView on a
 * RelativeLayout root. inflate builds the tree and bind resolves the six ids below the root in
 * order. bind throws a NullPointerException naming the first absent one, so every field of a
 * returned binding is set.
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

public final class ActivityNetworkAndRoundTableGamificationCoachmarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from the public root field, which is a ScrollView inside this
   * layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddToAgenda;

  @NonNull
  public final IxsarenButton btnJoin;

  @NonNull
  public final IxsarenButton btnViewPrize;

  /**
   * Found by R.id.root among the descendants, so it is never the RelativeLayout returned by
   * getRoot.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityNetworkAndRoundTableGamificationCoachmarkBinding(
      @NonNull RelativeLayout rootView, @NonNull IxsarenButton btnAddToAgenda,
      @NonNull IxsarenButton btnJoin, @NonNull IxsarenButton btnViewPrize, @NonNull ScrollView root,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToAgenda = btnAddToAgenda;
    this.btnJoin = btnJoin;
    this.btnViewPrize = btnViewPrize;
    this.root = root;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkAndRoundTableGamificationCoachmarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkAndRoundTableGamificationCoachmarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top view, not the ScrollView field. Passing parent
    // without attaching gives it layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_and_round_table_gamification_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkAndRoundTableGamificationCoachmarkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The buttons are resolved first, so if a button and the title are both absent, the error
      // names the button id.
      id = R.id.btn_add_to_agenda;
      IxsarenButton btnAddToAgenda = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToAgenda == null) {
        break missingId;
      }

      id = R.id.btn_join;
      IxsarenButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_view_prize;
      IxsarenButton btnViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPrize == null) {
        break missingId;
      }

      id = R.id.root;
      ScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root view is not a RelativeLayout.
      return new ActivityNetworkAndRoundTableGamificationCoachmarkBinding(
          (RelativeLayout) rootView, btnAddToAgenda, btnJoin, btnViewPrize, root, tvContent,
          tvTitle);
    }
    // Reached only through a break, so id is the view that failed, for example tv_content when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
