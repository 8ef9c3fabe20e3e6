/*
 * Binds the interests-form search row, which is a RelativeLayout that holds one button. Both
 * inflate overloads end in bind after optionally adding the view to a parent. bind finds the
 * button by id and, when it is absent, throws naming its resource, so a returned binding always
 * holds a non-null button.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemInterestsFormSearchButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSearch;

  private ItemInterestsFormSearchButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as the RelativeLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static ItemInterestsFormSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsFormSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; it is not yet attached.
    View root = inflater.inflate(R.layout.item_interests_form_search_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsFormSearchButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only one child is looked up, so id can hold only the button's id when the block breaks out.
    missingId: {
      id = R.id.btn_search;
      IxsarenButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemInterestsFormSearchButtonBinding((RelativeLayout) rootView, btnSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing button by resource name rather than by integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
