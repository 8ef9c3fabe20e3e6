/*
 * Wraps the photo caption post-button layout: a LinearLayout root holding two IxsarenButton
 * children with the IDs delete_btn and post_btn. inflate builds the tree from
 * R.layout.item_photo_caption_post_btn and passes it to bind. bind resolves both buttons and
 * returns the binding, or throws a NullPointerException naming the first ID that is absent. The
 * views found under those IDs are assigned as IxsarenButton, so the layout must use that type for
 * them.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemPhotoCaptionPostBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton deleteBtn;

  @NonNull
  public final IxsarenButton postBtn;

  private ItemPhotoCaptionPostBtnBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton deleteBtn, @NonNull IxsarenButton postBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.postBtn = postBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCaptionPostBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCaptionPostBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent only on request; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_photo_caption_post_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCaptionPostBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // delete_btn is checked first. If it is missing, id still holds R.id.delete_btn at the break,
    // post_btn is never looked up, and the message names delete_btn.
    missingId: {
      id = R.id.delete_btn;
      IxsarenButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.post_btn;
      IxsarenButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ItemPhotoCaptionPostBtnBinding((LinearLayout) rootView, deleteBtn, postBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
