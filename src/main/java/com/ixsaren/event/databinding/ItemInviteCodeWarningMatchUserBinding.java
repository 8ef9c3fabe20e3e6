/*
 * Binds the invite-code warning row that shows a matched user. inflate produces the view tree, and
 * bind confirms an email text, a name text and a sign-in button are present before building the
 * binding. Callers read those three through final fields and the LinearLayout root through
 * getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemInviteCodeWarningMatchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final IxsarenButton wbSignIn;

  private ItemInviteCodeWarningMatchUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull IxsarenButton wbSignIn) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.wbSignIn = wbSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteCodeWarningMatchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteCodeWarningMatchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The parent, if any, only shapes the layout params until the check
    // below adds the view.
    View root = inflater.inflate(R.layout.item_invite_code_warning_match_user, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteCodeWarningMatchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, email, name, then sign-in, and the first null breaks out with
      // its id. If only wb_sign_in is absent, both text views are found but are discarded, and the
      // message names wb_sign_in.
      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wb_sign_in;
      IxsarenButton wbSignIn = ViewBindings.findChildViewById(rootView, id);
      if (wbSignIn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemInviteCodeWarningMatchUserBinding((LinearLayout) rootView, tvEmail, tvName,
          wbSignIn);
    }
    // Reports the missing view by its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
