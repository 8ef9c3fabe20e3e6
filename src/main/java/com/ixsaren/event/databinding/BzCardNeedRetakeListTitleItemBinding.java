/*
 * Binds the title row of the need-retake list, whose only bound view is its own LinearLayout root,
 * so bind looks up no children. Both inflate overloads inflate the row and pass it to bind.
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

public final class BzCardNeedRetakeListTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same view as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private BzCardNeedRetakeListTitleItemBinding(@NonNull LinearLayout rootView,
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
  public static BzCardNeedRetakeListTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzCardNeedRetakeListTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bz_card_need_retake_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzCardNeedRetakeListTitleItemBinding bind(@NonNull View rootView) {
    // A null view would otherwise pass the cast and be stored as both fields, so this check
    // enforces the non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    return new BzCardNeedRetakeListTitleItemBinding((LinearLayout) rootView, root);
  }
}
