/*
 * Binds the ebb_post_poll_item_option layout, which must hold a TextView tvRemove and an
 * IxsarenInputText witOption under a RelativeLayout root. Inflating funnels into bind, which looks
 * up the two views in a fixed order and stops at the first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class EbbPostPollItemOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the two required views that bind looks up, so it is the one named when both are
   * absent.
   */
  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final IxsarenInputText witOption;

  private EbbPostPollItemOptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRemove,
      @NonNull IxsarenInputText witOption) {
    this.rootView = rootView;
    this.tvRemove = tvRemove;
    this.witOption = witOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbPostPollItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbPostPollItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; only the addView below attaches the root, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ebb_post_poll_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbPostPollItemOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked before wit_option: if a layout lacks both, the exception names tv_remove, and
      // wit_option is not looked up at all.
      TextView tvRemove = ViewBindings.findChildViewById(rootView, R.id.tv_remove);
      if (tvRemove == null) {
        id = R.id.tv_remove;
        break missingId;
      }

      IxsarenInputText witOption = ViewBindings.findChildViewById(rootView, R.id.wit_option);
      // Reached only after tv_remove was found; a null here reports wit_option.
      if (witOption == null) {
        id = R.id.wit_option;
        break missingId;
      }

      // Both views are known non-null at this point, which the @NonNull fields depend on.
      return new EbbPostPollItemOptionBinding((RelativeLayout) rootView, tvRemove, witOption);
    }
    // The ID left in id is always the first missing view, in the order tv_remove then wit_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
