/*
 * Binds the ebb_post_poll_item_help_text layout, a RelativeLayout root containing the
 * IxsarenInputText witHelpText. Inflating funnels into bind, which checks that the input is
 * present before building the binding; if it is absent, bind throws with the resource name of
 * wit_help_text.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class EbbPostPollItemHelpTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required view found under wit_help_text; its type must match what the layout declares for that
   * ID.
   */
  @NonNull
  public final IxsarenInputText witHelpText;

  private EbbPostPollItemHelpTextBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputText witHelpText) {
    this.rootView = rootView;
    this.witHelpText = witHelpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbPostPollItemHelpTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbPostPollItemHelpTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from the parent's layout params while
    // still leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.ebb_post_poll_item_help_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check runs for every inflated instance.
    return bind(root);
  }

  @NonNull
  public static EbbPostPollItemHelpTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      IxsarenInputText witHelpText = ViewBindings.findChildViewById(rootView, R.id.wit_help_text);
      if (witHelpText == null) {
        id = R.id.wit_help_text;
        break missingId;
      }

      // The RelativeLayout cast relies on the layout's root element; a different root makes this
      // throw ClassCastException.
      return new EbbPostPollItemHelpTextBinding((RelativeLayout) rootView, witHelpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
