/*
 * Binds a layout whose root is a single TextView; bind needs no child lookups, so the binding's
 * root and tvSpeakerGroup are the same view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class AgendaSpeakerGroupTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpeakerGroup;

  private AgendaSpeakerGroupTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvSpeakerGroup) {
    this.rootView = rootView;
    this.tvSpeakerGroup = tvSpeakerGroup;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaSpeakerGroupTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaSpeakerGroupTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agenda_speaker_group_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaSpeakerGroupTextViewBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView rather than a missing-ID error, because no IDs
    // are searched here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView or this cast throws ClassCastException; the same object
    // is cast again for rootView.
    TextView tvSpeakerGroup = (TextView) rootView;

    return new AgendaSpeakerGroupTextViewBinding((TextView) rootView, tvSpeakerGroup);
  }
}
