/*
 * Binds the speaker empty screen of session Q&A. inflate loads
 * R.layout.session_qa_empty_screen_for_speaker and passes the root to bind, which finds both
 * buttons by id and builds the binding, or throws naming the first button it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binds the speaker empty screen: a ScrollView root holding the two IxsarenButton views.
 */
public final class SessionQaEmptyScreenForSpeakerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final IxsarenButton btnWriteMsg;

  private SessionQaEmptyScreenForSpeakerBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnSkip, @NonNull IxsarenButton btnWriteMsg) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnWriteMsg = btnWriteMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionQaEmptyScreenForSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionQaEmptyScreenForSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated with attachToRoot false so that the layout root itself reaches bind; the parent
    // only supplies layout params, and it must be non-null when attachToRoot is true because of
    // addView.
    View root = inflater.inflate(R.layout.session_qa_empty_screen_for_speaker, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_skip is checked before btn_write_msg, so if both are missing the exception names btn_skip,
   * the id stored at the first break.
   */
  @NonNull
  public static SessionQaEmptyScreenForSpeakerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_write_msg;
      IxsarenButton btnWriteMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView.
      return new SessionQaEmptyScreenForSpeakerBinding((ScrollView) rootView, btnSkip,
          btnWriteMsg);
    }
    // getResourceName converts the id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
