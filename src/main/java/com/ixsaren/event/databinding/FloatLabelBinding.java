/*
 * Binds the float_label layout by adding its views straight into a caller-supplied parent and
 * exposing the EditText and label TextView found there. Both inflate and bind end with the same
 * lookup of the two ids. When built through inflate, getRoot returns that parent rather than a new
 * view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FloatLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView floatLabel;

  private FloatLabelBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView floatLabel) {
    this.rootView = rootView;
    this.editText = editText;
    this.floatLabel = floatLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time. Because the layout is always attached to
    // parent, a null parent is rejected here with an explicit message instead of failing inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind is given parent and not the returned view.
    inflater.inflate(R.layout.float_label, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.float_label;
      TextView floatLabel = ViewBindings.findChildViewById(rootView, id);
      if (floatLabel == null) {
        break missingId;
      }

      return new FloatLabelBinding(rootView, editText, floatLabel);
    }
    // id still holds the last id tried, so only the first missing view is named; with no edit_text
    // present, the float_label lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
