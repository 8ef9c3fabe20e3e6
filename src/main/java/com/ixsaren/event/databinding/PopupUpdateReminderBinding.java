/*
 * Binds the update-reminder popup layout, a LinearLayout root holding an upgrade button plus title
 * and content text views. Both inflate overloads inflate the layout detached, optionally add it to
 * the parent, and then call bind. Bind resolves all three children by id and either returns the
 * binding or throws when one is absent. The fields are final and set once, so an instance keeps
 * referring to the views found at bind time.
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

public final class PopupUpdateReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnUpgrade;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private PopupUpdateReminderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnUpgrade, @NonNull TextView textContent,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_update_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateReminderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order upgrade button, content, title. The first one that returns null
    // breaks out with id still set to it, so only that id is reported even if later views are also
    // missing.
    missingId: {
      id = R.id.btn_upgrade;
      IxsarenButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new PopupUpdateReminderBinding((LinearLayout) rootView, btnUpgrade, textContent,
          textTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
