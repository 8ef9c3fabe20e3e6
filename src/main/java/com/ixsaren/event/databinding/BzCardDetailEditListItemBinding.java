/*
 * Wraps one inflated edit-row layout and holds typed references to its icon, its field-name label
 * and its editable value field, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, and a caller that already holds the row view can call bind directly. bind
 * looks up the three children by id in a fixed order and builds the object only when all of them
 * are found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BzCardDetailEditListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textFieldName;

  @NonNull
  public final EditText textFieldValue;

  private BzCardDetailEditListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textFieldName,
      @NonNull EditText textFieldValue) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textFieldName = textFieldName;
    this.textFieldValue = textFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzCardDetailEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzCardDetailEditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params while attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bz_card_detail_edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzCardDetailEditListItemBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so a break out of the block leaves it pointing at the first view
    // that was not found; if the name label is absent, id is still R.id.text_field_name when the
    // exception is built.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_field_name;
      TextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.text_field_value;
      EditText textFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (textFieldValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException for any
      // other root type.
      return new BzCardDetailEditListItemBinding((LinearLayout) rootView, imageIcon,
          textFieldName, textFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
