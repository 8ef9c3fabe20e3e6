/*
 * Binds the paragraph-answer layout, exposing its AutoCompleteTextView input and its label as
 * final fields. Creation always goes through bind, either directly or after inflate. bind refuses
 * to build an instance unless both children exist and the root is a LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class JobApplicationParagraphAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvField;

  @NonNull
  public final TextView tvLabel;

  private JobApplicationParagraphAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvField, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.actvField = actvField;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationParagraphAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationParagraphAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater. This keeps the
    // returned binding's root as the item view itself even when it is added to parent.
    View root = inflater.inflate(R.layout.job_application_paragraph_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationParagraphAnswerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The shared id variable records whichever lookup failed: actv_field is tried first, then
    // tv_label. getResourceName turns that id into a readable name for the exception message.
    missingId: {
      id = R.id.actv_field;
      AutoCompleteTextView actvField = ViewBindings.findChildViewById(rootView, id);
      if (actvField == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new JobApplicationParagraphAnswerItemBinding((LinearLayout) rootView, actvField,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
