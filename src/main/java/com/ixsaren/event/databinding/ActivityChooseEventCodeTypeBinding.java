/*
 * Binds the views of the activity_choose_event_code_type layout to typed fields: a ScrollView root
 * holding a TextView and two IxsarenButton children. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up every required child by id and either returns a filled
 * instance or throws, so callers get an object whose public fields are all set. getRoot returns
 * the ScrollView that was passed to bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityChooseEventCodeTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final IxsarenButton wbUseInviteCode;

  @NonNull
  public final IxsarenButton wbUseRegiId;

  private ActivityChooseEventCodeTypeBinding(@NonNull ScrollView rootView, @NonNull TextView tvText,
      @NonNull IxsarenButton wbUseInviteCode, @NonNull IxsarenButton wbUseRegiId) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.wbUseInviteCode = wbUseInviteCode;
    this.wbUseRegiId = wbUseRegiId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseEventCodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseEventCodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_choose_event_code_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseEventCodeTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.wb_use_invite_code;
      IxsarenButton wbUseInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (wbUseInviteCode == null) {
        break missingId;
      }

      id = R.id.wb_use_regi_id;
      IxsarenButton wbUseRegiId = ViewBindings.findChildViewById(rootView, id);
      if (wbUseRegiId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, and it is reached only
      // after all three children were found.
      return new ActivityChooseEventCodeTypeBinding((ScrollView) rootView, tvText, wbUseInviteCode,
          wbUseRegiId);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
