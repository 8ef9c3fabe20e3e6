/*
 * Binds the actionbar_spinner_dropdown_selectable_item_blue layout: a LinearLayout root plus six
 * children found by id. inflate creates the tree detached, optionally attaches it, then bind looks
 * the children up in a fixed order and gives up at the first missing one with a
 * NullPointerException naming its resource. The public root field and the private rootView are the
 * same LinearLayout.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActionbarSpinnerDropdownSelectableItemBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView resetAll;

  /**
   * Not a child lookup: bind fills it by casting rootView, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View sep;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout track;

  /**
   * Private; instances come only from bind after every lookup succeeded, so no field is null.
   */
  private ActionbarSpinnerDropdownSelectableItemBlueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView color, @NonNull TextView resetAll,
      @NonNull LinearLayout root, @NonNull View sep, @NonNull TextView text,
      @NonNull LinearLayout track) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.color = color;
    this.resetAll = resetAll;
    this.root = root;
    this.sep = sep;
    this.text = text;
    this.track = track;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSpinnerDropdownSelectableItemBlueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSpinnerDropdownSelectableItemBlueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use it for layout parameters yet still
    // return the layout's own root.
    View root = inflater.inflate(R.layout.actionbar_spinner_dropdown_selectable_item_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSpinnerDropdownSelectableItemBlueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.reset_all;
      TextView resetAll = ViewBindings.findChildViewById(rootView, id);
      if (resetAll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after checkbox, color and reset_all were already found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.track;
      LinearLayout track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      return new ActionbarSpinnerDropdownSelectableItemBlueBinding((LinearLayout) rootView, checkbox, color,
          resetAll, root, sep, text, track);
    }
    // id still holds the last value set before the break; for example, if checkbox and color are
    // found but reset_all is not, id is R.id.reset_all and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
