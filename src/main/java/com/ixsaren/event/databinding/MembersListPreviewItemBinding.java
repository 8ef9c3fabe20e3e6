/*
 * Gives typed access to a layout whose root is the only bound view, an ImageView. Both inflate
 * overloads end in bind, which does no child lookup and only casts the root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class MembersListPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView pic;

  private MembersListPreviewItemBinding(@NonNull ImageView rootView, @NonNull ImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersListPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.members_list_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListPreviewItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null would succeed silently, so
    // without this check a null argument would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and pic are one object, so getRoot() and pic return the same ImageView; a root of
    // another type throws ClassCastException.
    ImageView pic = (ImageView) rootView;

    return new MembersListPreviewItemBinding((ImageView) rootView, pic);
  }
}
