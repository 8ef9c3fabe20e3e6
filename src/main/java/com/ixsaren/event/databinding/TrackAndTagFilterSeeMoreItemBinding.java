/*
 * Binds the "see more" row of the filter list, a LinearLayout root with one required button,
 * through the same inflate-then-bind path.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class TrackAndTagFilterSeeMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSeeMore;

  private TrackAndTagFilterSeeMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSeeMore) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackAndTagFilterSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackAndTagFilterSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent by hand, so the returned binding's
    // root is always this row, never the parent.
    View root = inflater.inflate(R.layout.track_and_tag_filter_see_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackAndTagFilterSeeMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_see_more is the only lookup. If it is missing, bind throws NullPointerException naming
      // that ID instead of returning a binding.
      id = R.id.btn_see_more;
      IxsarenButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException for any other view type.
      return new TrackAndTagFilterSeeMoreItemBinding((LinearLayout) rootView, btnSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
