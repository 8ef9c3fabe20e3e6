/*
 * Binds the duplicate-topic layout, whose only required child is a button, btnCheckOut, under a
 * RelativeLayout root. Inflating always goes through bind, which either returns a binding holding
 * that button or throws a NullPointerException naming its id.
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

public final class ActivityDuplicateTopicMeetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCheckOut;

  private ActivityDuplicateTopicMeetupBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCheckOut) {
    this.rootView = rootView;
    this.btnCheckOut = btnCheckOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuplicateTopicMeetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateTopicMeetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_duplicate_topic_meetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateTopicMeetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is kept outside the block so the failure path can report which view was missing.
      id = R.id.btn_check_out;
      IxsarenButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      // Reached only when the button was found; the root is assumed to be a RelativeLayout.
      return new ActivityDuplicateTopicMeetupBinding((RelativeLayout) rootView, btnCheckOut);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
