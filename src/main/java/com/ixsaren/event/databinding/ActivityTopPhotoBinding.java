/*
 * Binds the top photo layout, whose RelativeLayout root holds ten required views exposed as final
 * public fields, among them a RecyclerView, a SwipeRefreshLayout, a progress bar and several text
 * and layout views. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind. Both paths run the same ten lookups, and the object is built
 * only when every one succeeds.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityTopPhotoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers reach the top view through the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnBottomViewWinners;

  @NonNull
  public final TextView btnViewWinners;

  @NonNull
  public final RelativeLayout llBottomViewWinners;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llWinnersComponent;

  @NonNull
  public final RecyclerView lvPhotos;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoPhotoMsg;

  private ActivityTopPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnBottomViewWinners, @NonNull TextView btnViewWinners,
      @NonNull RelativeLayout llBottomViewWinners, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llWinnersComponent, @NonNull RecyclerView lvPhotos,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvHeader,
      @NonNull TextView tvNoPhotoMsg) {
    this.rootView = rootView;
    this.btnBottomViewWinners = btnBottomViewWinners;
    this.btnViewWinners = btnViewWinners;
    this.llBottomViewWinners = llBottomViewWinners;
    this.llHeader = llHeader;
    this.llWinnersComponent = llWinnersComponent;
    this.lvPhotos = lvPhotos;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHeader = tvHeader;
    this.tvNoPhotoMsg = tvNoPhotoMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's root, not the parent;
    // attaching is then done by hand so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_top_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the block; if the first nine are
      // found and tv_no_photo_msg is not, id still holds R.id.tv_no_photo_msg when the block is
      // left.
      id = R.id.btn_bottom_view_winners;
      IxsarenButton btnBottomViewWinners = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomViewWinners == null) {
        break missingId;
      }

      id = R.id.btn_view_winners;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a TextView fails with ClassCastException rather than the missing-view error.
      TextView btnViewWinners = ViewBindings.findChildViewById(rootView, id);
      if (btnViewWinners == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view_winners;
      RelativeLayout llBottomViewWinners = ViewBindings.findChildViewById(rootView, id);
      if (llBottomViewWinners == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_winners_component;
      LinearLayout llWinnersComponent = ViewBindings.findChildViewById(rootView, id);
      if (llWinnersComponent == null) {
        break missingId;
      }

      id = R.id.lvPhotos;
      RecyclerView lvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (lvPhotos == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_no_photo_msg;
      TextView tvNoPhotoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhotoMsg == null) {
        break missingId;
      }

      // The ten found views are passed in the same order as the constructor's parameters; the root
      // itself must be a RelativeLayout.
      return new ActivityTopPhotoBinding((RelativeLayout) rootView, btnBottomViewWinners,
          btnViewWinners, llBottomViewWinners, llHeader, llWinnersComponent, lvPhotos, progressBar,
          swipeRefreshLayout, tvHeader, tvNoPhotoMsg);
    }
    // Converts the numeric id of the missing view into its resource name so the message is
    // readable, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
