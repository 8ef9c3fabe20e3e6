/*
 * Binds the exhibitor_booth_setup_handout_header layout, whose only bound view is its LinearLayout
 * root. bind looks up no children, so it has no missing-id path. The one root view is exposed
 * twice, through getRoot() and through the public root field.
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
public final class ExhibitorBoothSetupHandoutHeaderBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView. bind assigns both from one argument.
     */
    @NonNull
  public final LinearLayout root;

  private ExhibitorBoothSetupHandoutHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ExhibitorBoothSetupHandoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_booth_setup_handout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorBoothSetupHandoutHeaderBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the layout's root is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    return new ExhibitorBoothSetupHandoutHeaderBinding((LinearLayout) rootView, root);
  }
}
