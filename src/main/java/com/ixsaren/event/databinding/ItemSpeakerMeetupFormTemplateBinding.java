/*
 * Binds the item_speaker_meetup_form_template layout: a LinearLayout root holding an
 * IxsarenButton, btnUse, and a TextView, tvLabel. inflate builds the tree and passes its root to
 * bind. bind looks up btnUse, takes the root itself as llRoot, then looks up tvLabel, throwing a
 * NullPointerException that names the first missing id. llRoot and getRoot return the same object.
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

public final class ItemSpeakerMeetupFormTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnUse;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLabel;

  private ItemSpeakerMeetupFormTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnUse, @NonNull LinearLayout llRoot, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.llRoot = llRoot;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerMeetupFormTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerMeetupFormTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the check below; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_speaker_meetup_form_template, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerMeetupFormTemplateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.btn_use;
      IxsarenButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      // The root already carries this id, so no search is made. A non-LinearLayout root throws
      // ClassCastException here, after btnUse was found but before tvLabel is searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemSpeakerMeetupFormTemplateBinding((LinearLayout) rootView, btnUse, llRoot,
          tvLabel);
    }
    // For example, if btnUse exists but tvLabel does not, id is R.id.tv_label and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
