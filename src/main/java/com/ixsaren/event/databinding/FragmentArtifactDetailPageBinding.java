/*
 * Binds the fragment_artifact_detail_page layout to typed references. inflate creates the tree and
 * passes the root to bind, which locates six required children by id in a fixed order and builds
 * an immutable holder, or throws naming the first missing id. The constructor is private and
 * called only from bind after every check, so all fields of a returned binding are non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentArtifactDetailPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as IxsarenButton, so the view under btn_vote_rate must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final IxsarenButton btnVoteRate;

  @NonNull
  public final LinearLayout componentButton;

  @NonNull
  public final RecyclerView lvItems;

  /**
   * A plain android ProgressBar here, while FragmentAgendaBinding types the same progress_bar id
   * as IxsarenHorizontalProgressBar. Ids are shared across layouts, so the expected class depends
   * on which layout is bound.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDisabledVoteBtnDesc;

  private FragmentArtifactDetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnVoteRate, @NonNull LinearLayout componentButton,
      @NonNull RecyclerView lvItems, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDisabledVoteBtnDesc) {
    this.rootView = rootView;
    this.btnVoteRate = btnVoteRate;
    this.componentButton = componentButton;
    this.lvItems = lvItems;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDisabledVoteBtnDesc = tvDisabledVoteBtnDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtifactDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtifactDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; parent
    // contributes only layout parameters until addView attaches the root below.
    View root = inflater.inflate(R.layout.fragment_artifact_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtifactDetailPageBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // If several views are missing, only the first in this order is reported; for example,
    // btn_vote_rate is named ahead of lv_items.
    missingId: {
      id = R.id.btn_vote_rate;
      IxsarenButton btnVoteRate = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteRate == null) {
        break missingId;
      }

      id = R.id.component_button;
      LinearLayout componentButton = ViewBindings.findChildViewById(rootView, id);
      if (componentButton == null) {
        break missingId;
      }

      id = R.id.lv_items;
      RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_disabled_vote_btn_desc;
      TextView tvDisabledVoteBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledVoteBtnDesc == null) {
        break missingId;
      }

      return new FragmentArtifactDetailPageBinding((RelativeLayout) rootView, btnVoteRate,
          componentButton, lvItems, progressBar, swipeRefreshLayout, tvDisabledVoteBtnDesc);
    }
    // getResourceName yields the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
