/*
 * Gives typed access to the views of the home_adapter_section_title layout: a button, a label, a
 * notification badge and an option text. Both inflate overloads end in bind. bind checks the four
 * required children in order, then either throws a NullPointerException naming the first missing
 * one or returns an instance with all fields non-null.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class HomeAdapterSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btn;

  @NonNull
  public final TextView label;

  @NonNull
  public final IxsarenNotificationBadge notifBadge;

  @NonNull
  public final TextView optionButton;

  private HomeAdapterSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btn, @NonNull TextView label,
      @NonNull IxsarenNotificationBadge notifBadge, @NonNull TextView optionButton) {
    this.rootView = rootView;
    this.btn = btn;
    this.label = label;
    this.notifBadge = notifBadge;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to it, and
    // the manual addView then attaches it. A null parent with attachToParent true therefore
    // throws.
    View root = inflater.inflate(R.layout.home_adapter_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterSectionTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that a break leaves it naming the absent view. If only
    // notif_badge is missing, btn and label are found, the message names notif_badge, and
    // option_button is never checked.
    missingId: {
      id = R.id.btn;
      IxsarenButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.notif_badge;
      IxsarenNotificationBadge notifBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifBadge == null) {
        break missingId;
      }

      id = R.id.option_button;
      TextView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      return new HomeAdapterSectionTitleBinding((LinearLayout) rootView, btn, label, notifBadge,
          optionButton);
    }
    // Reached only after a break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
