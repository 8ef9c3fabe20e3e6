/*
 * Binds the my_profile_aff_list_item layout: a LinearLayout root with a nested LinearLayout held
 * as imgDrag, an ImageView and three TextViews. Either inflate method creates the tree and
 * delegates to bind, which can also wrap a tree built elsewhere. bind resolves the five children
 * in field order and builds the binding only after all are non-null.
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

public final class MyProfileAffListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as LinearLayout, so the img_drag lookup is assigned to a LinearLayout. The
   * layout must declare that id on a LinearLayout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout imgDrag;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private MyProfileAffListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgDrag, @NonNull ImageView imgEdit, @NonNull TextView textName,
      @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgDrag = imgDrag;
    this.imgEdit = imgEdit;
    this.textName = textName;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileAffListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileAffListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_profile_aff_list_item, parent, false);
    // When true, parent must not be null, because addView is called on it. The inflate call above
    // never attaches the root on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileAffListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a null result the break carries the missing child's
    // id to the message below. If text_time is absent, the three earlier lookups succeed and the
    // exception names text_time.
    missingId: {
      id = R.id.img_drag;
      LinearLayout imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new MyProfileAffListItemBinding((LinearLayout) rootView, imgDrag, imgEdit, textName,
          textTime, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
