/*
 * Holds the views of the my_profile_link_list_item layout: three ImageViews and one TextView under
 * a LinearLayout root. Both inflate variants end in bind, and bind can also be used on a tree that
 * is already inflated. bind calls the private constructor only after four successful lookups, so
 * every field of a returned binding is non-null and fixed.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class MyProfileLinkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textLink;

  private MyProfileLinkListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDrag, @NonNull ImageView imgEdit, @NonNull ImageView imgLogo,
      @NonNull TextView textLink) {
    this.rootView = rootView;
    this.imgDrag = imgDrag;
    this.imgEdit = imgEdit;
    this.imgLogo = imgLogo;
    this.textLink = textLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This works like the three-argument form with no parent, so the root comes back detached and
    // without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_profile_link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileLinkListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a null lookup breaks out carrying it. If img_logo
    // is the first absent child, img_drag and img_edit were found and the error names img_logo.
    missingId: {
      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.text_link;
      TextView textLink = ViewBindings.findChildViewById(rootView, id);
      if (textLink == null) {
        break missingId;
      }

      // This cast assumes the root of the inflated or passed tree is a LinearLayout; any other
      // root type throws a ClassCastException here.
      return new MyProfileLinkListItemBinding((LinearLayout) rootView, imgDrag, imgEdit, imgLogo,
          textLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
