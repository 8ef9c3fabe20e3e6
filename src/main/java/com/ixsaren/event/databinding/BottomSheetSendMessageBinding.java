/*
 * Binds a LinearLayout-rooted message bottom sheet with ten required children: two IxsarenButton
 * views, an EditText, a close ImageView, a LinearLayout and five text views. inflate creates the
 * layout and passes its root to bind. bind finds each child in a fixed order and throws at the
 * first one absent. The private constructor stores all ten in final public fields, so callers read
 * the text input and update the labels through them without further lookups.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetSendMessageBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWordCount;

  private BottomSheetSendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSend, @NonNull IxsarenButton btnSkip, @NonNull EditText etMessage,
      @NonNull ImageView ivClose, @NonNull LinearLayout separator, @NonNull TextView tvDesc,
      @NonNull TextView tvMessageLabel, @NonNull TextView tvTitle, @NonNull TextView tvWarning,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSkip = btnSkip;
    this.etMessage = etMessage;
    this.ivClose = ivClose;
    this.separator = separator;
    this.tvDesc = tvDesc;
    this.tvMessageLabel = tvMessageLabel;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is not attached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static BottomSheetSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, which bind needs. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten searches under rootView, one per ID. Because the order is fixed, the reported ID is
   * the earliest absent one in that order, not necessarily the only one.
   */
  @NonNull
  public static BottomSheetSendMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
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

      // Assignment enforces EditText; a view with this ID of any other class throws
      // ClassCastException here, before the remaining lookups run.
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This child is typed as LinearLayout, so the view under this ID must be one or assignment
      // throws ClassCastException.
      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_message_label;
      TextView tvMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // tv_word_count is the last check, so it is named only when the nine views before it are all
      // present.
      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all ten children were found.
      return new BottomSheetSendMessageBinding((LinearLayout) rootView, btnSend, btnSkip,
          etMessage, ivClose, separator, tvDesc, tvMessageLabel, tvTitle, tvWarning, tvWordCount);
    }
    // Example: if tv_title and tv_warning are both absent, tv_title is checked first, so id holds
    // R.id.tv_title and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
