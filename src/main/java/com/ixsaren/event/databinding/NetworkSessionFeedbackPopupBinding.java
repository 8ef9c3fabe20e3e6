/*
 * Binds the network_session_feedback_popup layout, a LinearLayout holding a title, a description,
 * a rating bar, a feedback input and two buttons. inflate creates the tree, and bind resolves all
 * six children by id in field order. It returns a holder only when each one exists, and otherwise
 * throws naming the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Every public field is non-null after bind returns, since the constructor is reached only once
 * all six lookups succeed.
 */
public final class NetworkSessionFeedbackPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private NetworkSessionFeedbackPopupBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSend, @NonNull IxsarenButton btnSkip, @NonNull EditText etFeedback,
      @NonNull RatingBar ratingbar, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSkip = btnSkip;
    this.etFeedback = etFeedback;
    this.ratingbar = ratingbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkSessionFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkSessionFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the popup's own root for bind, with parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.network_session_feedback_popup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkSessionFeedbackPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The order is btn_send, btn_skip, et_feedback, ratingbar, tv_desc, tv_title; only the first
    // absent id is reported.
    missingId: {
      id = R.id.btn_send;
      IxsarenButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        // Example: if both buttons and et_feedback exist but ratingbar is missing, this break
        // leaves id equal to R.id.ratingbar, and tv_desc and tv_title are never checked.
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NetworkSessionFeedbackPopupBinding((LinearLayout) rootView, btnSend, btnSkip,
          etFeedback, ratingbar, tvDesc, tvTitle);
    }
    // getResourceName turns the failing int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
