/*
 * Binds the staff list header layout, whose single required child is the tvLabel text view. bind
 * checks for it once and throws a NullPointerException with its resource name when it is absent.
 * The inflate overloads inflate the layout and delegate to bind.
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

public final class ExhibitingStaffListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ExhibitingStaffListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingStaffListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitingStaffListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exhibiting_staff_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingStaffListHeaderBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the id goes straight to the lookup and, on
    // failure, again to getResourceName for the message.
    TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
    if (tvLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ExhibitingStaffListHeaderBinding((LinearLayout) rootView, tvLabel);
  }
}
