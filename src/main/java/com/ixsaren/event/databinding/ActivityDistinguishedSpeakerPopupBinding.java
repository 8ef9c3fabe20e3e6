/*
 * Holds the views of the distinguished speaker popup layout, a LinearLayout root with two buttons
 * and two text views. inflate builds the hierarchy, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each child by id in order and returns the finished holder. If a
 * child is missing, it throws NullPointerException naming the first id it could not find.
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

public final class ActivityDistinguishedSpeakerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnAddMe;

  @NonNull
  public final IxsarenButton noThanks;

  @NonNull
  public final TextView welcomeContent;

  @NonNull
  public final TextView welcomeTitle;

  private ActivityDistinguishedSpeakerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnAddMe, @NonNull IxsarenButton noThanks,
      @NonNull TextView welcomeContent, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.btnAddMe = btnAddMe;
    this.noThanks = noThanks;
    this.welcomeContent = welcomeContent;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistinguishedSpeakerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistinguishedSpeakerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually, so the returned binding wraps the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_distinguished_speaker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistinguishedSpeakerPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the message after the block names the failing one; the
    // order is btn_add_me, no_thanks, welcome_content, welcome_title.
    missingId: {
      id = R.id.btn_add_me;
      IxsarenButton btnAddMe = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMe == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      IxsarenButton noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.welcome_content;
      TextView welcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContent == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout makes this
      // cast throw.
      return new ActivityDistinguishedSpeakerPopupBinding((LinearLayout) rootView, btnAddMe,
          noThanks, welcomeContent, welcomeTitle);
    }
    // getResourceName returns the package-qualified name, so a missing no_thanks gives a message
    // ending in id/no_thanks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
