/*
 * Inflates the activity_reinstall_from_google_play layout and binds its single required child, a
 * TextView, beside the RelativeLayout root. bind throws a NullPointerException naming that view if
 * it is absent.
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

public final class ActivityReinstallFromGooglePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGoToGooglePlay;

  private ActivityReinstallFromGooglePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGoToGooglePlay) {
    this.rootView = rootView;
    this.btnGoToGooglePlay = btnGoToGooglePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReinstallFromGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReinstallFromGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView after inflating so that bind gets the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reinstall_from_google_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReinstallFromGooglePlayBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the lookup is checked directly, and the same
    // ID is passed to getResourceName for the message. The RelativeLayout cast below still throws
    // ClassCastException for any other root type.
    TextView btnGoToGooglePlay = ViewBindings.findChildViewById(rootView, R.id.btn_go_to_google_play);
    if (btnGoToGooglePlay == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_go_to_google_play);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityReinstallFromGooglePlayBinding((RelativeLayout) rootView,
        btnGoToGooglePlay);
  }
}
