/*
 * Binds the find-booth row layout to typed fields. inflate builds the tree from
 * R.layout.exhibitor_list_find_booth_item and passes its root to bind. bind looks up seven
 * children in order and constructs the binding only when all are present. A missing child raises
 * NullPointerException naming the first absent id, and a root that is not a RelativeLayout raises
 * ClassCastException at construction.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * View binding for the find-booth row layout. cancel_btn and join_btn are IxsarenButton views, and
 * all seven children are required.
 */
public final class ExhibitorListFindBoothItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton cancelBtn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final IxsarenButton joinBtn;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAwaitingApproval;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance; each argument has already passed
   * its null check.
   */
  private ExhibitorListFindBoothItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton cancelBtn, @NonNull ImageView ivLogo, @NonNull IxsarenButton joinBtn,
      @NonNull LinearLayout llInfo, @NonNull TextView tvAwaitingApproval,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivLogo = ivLogo;
    this.joinBtn = joinBtn;
    this.llInfo = llInfo;
    this.tvAwaitingApproval = tvAwaitingApproval;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorListFindBoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorListFindBoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_list_find_booth_item, parent, false);
    // Requires a non-null parent when true; otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorListFindBoothItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id set
    // to the first lookup that came back null.
    missingId: {
      id = R.id.cancel_btn;
      // A view with this id that is not a IxsarenButton fails with ClassCastException, not with the
      // missing-view error.
      IxsarenButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.join_btn;
      IxsarenButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_awaiting_approval;
      TextView tvAwaitingApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitingApproval == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seven lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new ExhibitorListFindBoothItemBinding((RelativeLayout) rootView, cancelBtn, ivLogo,
          joinBtn, llInfo, tvAwaitingApproval, tvLocation, tvTitle);
    }
    // Example: a layout that has cancel_btn, iv_logo, join_btn and ll_info but lacks
    // tv_awaiting_approval leaves id at R.id.tv_awaiting_approval, and the message ends in
    // id/tv_awaiting_approval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
