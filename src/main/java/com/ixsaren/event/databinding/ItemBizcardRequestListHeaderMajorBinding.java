package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

/**
 * A view binding class for layout item_bizcard_request_list_header_major.xml.
 *
 * <p>The purpose of this class is to bind the view in the layout XML file so that we can access
 * views in the layout with the variable name directly.
 */
public final class ItemBizcardRequestListHeaderMajorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * Root and tvLabel are the same TextView, because the layout is one TextView.
   */
  private ItemBizcardRequestListHeaderMajorBinding(@NonNull TextView rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBizcardRequestListHeaderMajorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBizcardRequestListHeaderMajorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; addView follows only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bizcard_request_list_header_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBizcardRequestListHeaderMajorBinding bind(@NonNull View rootView) {
    // Fails with the parameter name on a null root rather than with a later failure on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself; a root that is not a TextView throws ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new ItemBizcardRequestListHeaderMajorBinding((TextView) rootView, tvLabel);
  }
}
