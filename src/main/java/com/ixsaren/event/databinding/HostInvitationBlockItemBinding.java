/*
 * Gives typed access to the five text views of the host_invitation_block_item layout. Both inflate
 * overloads end in bind, which also accepts an inflated root and looks up each child by ID in a
 * fixed order. It then either throws a NullPointerException naming the first missing one or builds
 * an instance whose fields are all non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class HostInvitationBlockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlockDesc;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvTime;

  private HostInvitationBlockItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlockDesc, @NonNull TextView tvBlockName, @NonNull TextView tvDate,
      @NonNull TextView tvLoc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBlockDesc = tvBlockDesc;
    this.tvBlockName = tvBlockName;
    this.tvDate = tvDate;
    this.tvLoc = tvLoc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostInvitationBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostInvitationBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params while attaching is left to the addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.host_invitation_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostInvitationBlockItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it on the missing view. A layout lacking
    // tv_date, for example, reports tv_date after finding the two block text views, without
    // checking tv_loc or tv_time.
    missingId: {
      id = R.id.tv_block_desc;
      TextView tvBlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockDesc == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a wrong root type surfaces as a
      // ClassCastException only when all children exist.
      return new HostInvitationBlockItemBinding((LinearLayout) rootView, tvBlockDesc, tvBlockName,
          tvDate, tvLoc, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
