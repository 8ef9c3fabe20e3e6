/*
 * Wraps the fragment_my_profile_wrapper layout, whose RelativeLayout root is the only view it
 * holds. bind therefore does no child lookups and only checks and casts the root. inflate reads
 * the layout, attaches it to parent when asked, and passes the root to bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class FragmentMyProfileWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMyProfileWrapperBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_profile_wrapper, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileWrapperBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new FragmentMyProfileWrapperBinding((RelativeLayout) rootView);
  }
}
