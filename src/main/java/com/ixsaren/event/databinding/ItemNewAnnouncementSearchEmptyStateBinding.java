/*
 * Wraps the item_new_announcement_search_empty_state layout and exposes its one empty-state view.
 * inflate creates the layout and passes its root to bind. bind finds the single required child or
 * throws, so the field is set on every instance.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;

public final class ItemNewAnnouncementSearchEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenEmptyState wesNoResults;

  /**
   * Private so that the single lookup in bind always runs before an instance exists.
   */
  private ItemNewAnnouncementSearchEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenEmptyState wesNoResults) {
    this.rootView = rootView;
    this.wesNoResults = wesNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementSearchEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the item detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementSearchEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps the item root as the value bind
    // receives; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_new_announcement_search_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementSearchEmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.wes_no_results;
      // The only required child, so a failure message always names wes_no_results.
      IxsarenEmptyState wesNoResults = ViewBindings.findChildViewById(rootView, id);
      if (wesNoResults == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; other root types fail here.
      return new ItemNewAnnouncementSearchEmptyStateBinding((LinearLayout) rootView, wesNoResults);
    }
    // Reports the missing id by its resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
