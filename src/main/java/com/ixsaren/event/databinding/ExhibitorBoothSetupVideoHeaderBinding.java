/*
 * Binds the exhibitor_booth_setup_video_header layout, which exposes nothing but its LinearLayout
 * root. bind performs no child lookups. It checks for null, casts the root and stores the same
 * view in both rootView and root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

@SuppressWarnings("ALL")
public final class ExhibitorBoothSetupVideoHeaderBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    /**
     * Identical reference to rootView, kept as a public field alongside getRoot().
     */
    @NonNull
  public final LinearLayout root;

  private ExhibitorBoothSetupVideoHeaderBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorBoothSetupVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorBoothSetupVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_booth_setup_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorBoothSetupVideoHeaderBinding bind(@NonNull View rootView) {
    // Makes a null root fail immediately with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    LinearLayout root = (LinearLayout) rootView;

    return new ExhibitorBoothSetupVideoHeaderBinding((LinearLayout) rootView, root);
  }
}
