/*
 * Binds the ebb_post_poll_item_add_option layout, whose RelativeLayout root must contain an
 * IxsarenButton with ID btn_add_option. The inflate overloads create the view tree and hand it to
 * bind, and bind can also be called on a view that was inflated elsewhere from the same layout.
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

public final class EbbPostPollItemAddOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled in by bind from btn_add_option; bind throws rather than return a binding with this
   * unset.
   */
  @NonNull
  public final IxsarenButton btnAddOption;

  private EbbPostPollItemAddOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddOption) {
    this.rootView = rootView;
    this.btnAddOption = btnAddOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbPostPollItemAddOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbPostPollItemAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the root is added to the parent at most
    // once, by the addView below.
    View root = inflater.inflate(R.layout.ebb_post_poll_item_add_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbPostPollItemAddOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      IxsarenButton btnAddOption = ViewBindings.findChildViewById(rootView, R.id.btn_add_option);
      if (btnAddOption == null) {
        id = R.id.btn_add_option;
        break missingId;
      }

      return new EbbPostPollItemAddOptionBinding((RelativeLayout) rootView, btnAddOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking btn_add_option therefore fails as soon as it is bound, with a
    // NullPointerException naming that ID, rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
