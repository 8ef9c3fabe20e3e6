/*
 * Inflates or wraps the item_add_lead_added_by_info layout and exposes its LinearLayout root and
 * two TextViews. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves tv_added_by and then tv_last_edited, and throws on the first one it cannot find.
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

public final class ItemAddLeadAddedByInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddedBy;

  @NonNull
  public final TextView tvLastEdited;

  private ItemAddLeadAddedByInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddedBy, @NonNull TextView tvLastEdited) {
    this.rootView = rootView;
    this.tvAddedBy = tvAddedBy;
    this.tvLastEdited = tvLastEdited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLeadAddedByInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLeadAddedByInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root itself, which bind needs; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_add_lead_added_by_info, parent, false);
    // Attaching calls parent.addView, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLeadAddedByInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_added_by;
      TextView tvAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedBy == null) {
        break missingId;
      }

      id = R.id.tv_last_edited;
      TextView tvLastEdited = ViewBindings.findChildViewById(rootView, id);
      if (tvLastEdited == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAddLeadAddedByInfoBinding((LinearLayout) rootView, tvAddedBy, tvLastEdited);
    }
    // Here id names the first missing view; tv_added_by wins over tv_last_edited when both are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
