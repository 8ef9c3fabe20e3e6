/*
 * Binds the interests-form section header, whose layout is a single TextView that serves as both
 * root and tvLabel. inflate makes the view detached, attaches it on request, and then calls bind,
 * which rejects null and casts.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ItemInterestsFormSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemInterestsFormSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Same object as tvLabel.
    return rootView;
  }

  @NonNull
  public static ItemInterestsFormSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The header comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsFormSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but leaves the header detached.
    View root = inflater.inflate(R.layout.item_interests_form_section_header, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsFormSectionHeaderBinding bind(@NonNull View rootView) {
    // Runtime null check; the annotation alone does not enforce it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens; a root that is not a TextView fails this cast.
    TextView tvLabel = (TextView) rootView;

    return new ItemInterestsFormSectionHeaderBinding((TextView) rootView, tvLabel);
  }
}
