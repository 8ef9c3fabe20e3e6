/*
 * Binds the item_cldr_list row layout: a RelativeLayout root with a badge image, name and owner
 * texts, and a bottom separator line. inflate creates the view and passes it to bind, which
 * resolves the children in turn and stops at the first one missing, reporting its resource name in
 * a NullPointerException. The returned binding exposes each view, and the root again as root,
 * through public final fields.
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

public final class ItemCldrListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeCalendar;

  @NonNull
  public final TextView nameCalendar;

  @NonNull
  public final TextView ownerCalendar;

  /**
   * root is the same RelativeLayout that getRoot returns, not a child view.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as plain View, so any view class carrying that ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View separatorLineBottom;

  private ItemCldrListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badgeCalendar,
      @NonNull TextView nameCalendar, @NonNull TextView ownerCalendar,
      @NonNull RelativeLayout root, @NonNull View separatorLineBottom) {
    this.rootView = rootView;
    this.badgeCalendar = badgeCalendar;
    this.nameCalendar = nameCalendar;
    this.ownerCalendar = ownerCalendar;
    this.root = root;
    this.separatorLineBottom = separatorLineBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCldrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCldrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cldr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCldrListBinding bind(@NonNull View rootView) {
    // Lookups run badgeCalendar, nameCalendar, ownerCalendar, then separator_line_bottom; if both
    // text views were absent, the error would name only nameCalendar, the first one tried.
    int id;
    missingId: {
      id = R.id.badgeCalendar;
      ImageView badgeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (badgeCalendar == null) {
        break missingId;
      }

      id = R.id.nameCalendar;
      TextView nameCalendar = ViewBindings.findChildViewById(rootView, id);
      if (nameCalendar == null) {
        break missingId;
      }

      id = R.id.ownerCalendar;
      TextView ownerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ownerCalendar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps ownerCalendar's ID until the next lookup;
      // ClassCastException follows if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.separator_line_bottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      return new ItemCldrListBinding((RelativeLayout) rootView, badgeCalendar, nameCalendar,
          ownerCalendar, root, separatorLineBottom);
    }
    // Only reached through a break; names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
