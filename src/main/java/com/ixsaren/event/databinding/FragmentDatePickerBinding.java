/*
 * Binds the fragment_date_picker layout, whose top view is a HorizontalScrollView, to typed
 * fields. The root itself is also exposed as the hsvCalender field, so only llCalenderHolder is
 * looked up before construction.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentDatePickerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView hsvCalender;

  @NonNull
  public final LinearLayout llCalenderHolder;

  private FragmentDatePickerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvCalender, @NonNull LinearLayout llCalenderHolder) {
    this.rootView = rootView;
    this.hsvCalender = hsvCalender;
    this.llCalenderHolder = llCalenderHolder;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    // The root is cast and reused as hsvCalender, so hsvCalender and getRoot() return the same
    // object; a root of another type fails here before any lookup runs.
    HorizontalScrollView hsvCalender = (HorizontalScrollView) rootView;

    int id;
    missingId: {
      // This is the only required child; if it is absent, the throw below names it.
      id = R.id.llCalenderHolder;
      LinearLayout llCalenderHolder = ViewBindings.findChildViewById(rootView, id);
      if (llCalenderHolder == null) {
        break missingId;
      }

      return new FragmentDatePickerBinding((HorizontalScrollView) rootView, hsvCalender,
          llCalenderHolder);
    }
    // Reached only through the break above, so id here always names llCalenderHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
