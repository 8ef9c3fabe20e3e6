/*
 * Binds the search_box layout, giving typed access to the etSearch field and to the LinearLayout
 * root under the name llSearch. bind finds etSearch by id and casts the root. If etSearch is not
 * found, it throws a NullPointerException naming that id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The same object as rootView. bind gets it by casting the root, so getRoot and llSearch return
   * the same view.
   */
  @NonNull
  public final LinearLayout llSearch;

  private SearchBoxBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives the search box root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Reached only after etSearch is found, so a missing field is reported before any
      // ClassCastException from a root that is not a LinearLayout.
      LinearLayout llSearch = (LinearLayout) rootView;

      return new SearchBoxBinding((LinearLayout) rootView, etSearch, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
