/*
 * Binds the ebb_show_result_item_delete layout, whose RelativeLayout root must contain an
 * IxsarenButton with ID btn_delete. Both inflate overloads end in bind, which looks up the button
 * and either builds the binding or throws a NullPointerException carrying that ID's resource name.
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

public final class EbbShowResultItemDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required view from btn_delete; it never holds null in a constructed binding.
   */
  @NonNull
  public final IxsarenButton btnDelete;

  private EbbShowResultItemDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbShowResultItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbShowResultItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately so the root is added to the parent once, and only when
    // asked for.
    View root = inflater.inflate(R.layout.ebb_show_result_item_delete, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbShowResultItemDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A null result means the layout has no btn_delete below its root, and control jumps past
      // the return to the throw.
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        id = R.id.btn_delete;
        break missingId;
      }

      // Cast assumes the inflated root is a RelativeLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new EbbShowResultItemDeleteBinding((RelativeLayout) rootView, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
