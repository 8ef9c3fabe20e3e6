/*
 * Binds the invite-code warning header layout. inflate creates the tree and bind checks for two
 * required children, a Space and a TextView. The binding is returned only when both exist;
 * otherwise bind throws naming whichever was missing first.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemInviteCodeWarningHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space spPlaceholder;

  @NonNull
  public final TextView tvSubDesc;

  private ItemInviteCodeWarningHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Space spPlaceholder, @NonNull TextView tvSubDesc) {
    this.rootView = rootView;
    this.spPlaceholder = spPlaceholder;
    this.tvSubDesc = tvSubDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteCodeWarningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteCodeWarningHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root takes layout params from a non-null parent. Adding it is left
    // to the attachToParent check, which then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_invite_code_warning_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteCodeWarningHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names sp_placeholder, not
      // tv_sub_desc.
      id = R.id.sp_placeholder;
      Space spPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (spPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemInviteCodeWarningHeaderBinding((LinearLayout) rootView, spPlaceholder,
          tvSubDesc);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
