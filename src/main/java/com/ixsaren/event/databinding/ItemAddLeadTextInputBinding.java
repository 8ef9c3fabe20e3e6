/*
 * Inflates or wraps the item_add_lead_text_input layout, whose LinearLayout root holds a single
 * IxsarenInputText. The inflate overloads produce the root and delegate to bind, which requires
 * that one child and throws if it is absent.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ItemAddLeadTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenInputText wit;

  private ItemAddLeadTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenInputText wit) {
    this.rootView = rootView;
    this.wit = wit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLeadTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLeadTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_add_lead_text_input, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLeadTextInputBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.wit;
      // The view with id wit must be a IxsarenInputText, otherwise this throws ClassCastException.
      IxsarenInputText wit = ViewBindings.findChildViewById(rootView, id);
      if (wit == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemAddLeadTextInputBinding((LinearLayout) rootView, wit);
    }
    // wit is the only lookup, so a missing view is always reported as wit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
