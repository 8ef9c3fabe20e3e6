/*
 * Binds a row built from the row_chat_list_shimmer layout, keeping the root and six named children
 * as final fields. The inflate methods build the view tree and call bind, which resolves the
 * children in order and throws naming the first absent id. The private constructor is reached only
 * from bind, so the fields are always non-null. The child ids match several used by the chat list
 * row, but this binding resolves only these six.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowChatListShimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found by R.id.ivProfilePic. The ImageView is held separately in
   * ivProfilePic1.
   */
  @NonNull
  public final RelativeLayout ivProfilePic;

  @NonNull
  public final ImageView ivProfilePic1;

  @NonNull
  public final RelativeLayout rlChatListMain;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatPersonName;

  @NonNull
  public final View viewSeparator;

  private RowChatListShimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivProfilePic, @NonNull ImageView ivProfilePic1,
      @NonNull RelativeLayout rlChatListMain, @NonNull TextView tvChatMessage,
      @NonNull TextView tvChatPersonName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivProfilePic1 = ivProfilePic1;
    this.rlChatListMain = rlChatListMain;
    this.tvChatMessage = tvChatMessage;
    this.tvChatPersonName = tvChatPersonName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row itself. Attaching is a separate step
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.row_chat_list_shimmer, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatListShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    // On break, id holds the failed lookup's id. For example, a layout without tvChatMessage
    // leaves id at R.id.tvChatMessage after three successes.
    missingId: {
      id = R.id.ivProfilePic;
      RelativeLayout ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      // Uses R.id.iv_profile_pic, a different id from the R.id.ivProfilePic lookup above, and
      // casts the result to ImageView.
      ImageView ivProfilePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic1 == null) {
        break missingId;
      }

      id = R.id.rlChatListMain;
      RelativeLayout rlChatListMain = ViewBindings.findChildViewById(rootView, id);
      if (rlChatListMain == null) {
        break missingId;
      }

      id = R.id.tvChatMessage;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tvChatPersonName;
      TextView tvChatPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPersonName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed. A root of another class then
      // fails with ClassCastException.
      return new RowChatListShimmerBinding((RelativeLayout) rootView, ivProfilePic, ivProfilePic1,
          rlChatListMain, tvChatMessage, tvChatPersonName, viewSeparator);
    }
    // Converts the id to its full resource name, such as package:id/tvChatMessage, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
