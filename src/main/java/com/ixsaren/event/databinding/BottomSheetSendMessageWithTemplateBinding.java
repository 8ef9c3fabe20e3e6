/*
 * Holds typed references to the views of the send-message-with-template bottom sheet, whose layout
 * root is a RelativeLayout. An instance comes either from inflate, which builds the layout and
 * hands the root to bind, or from bind on a view that is already inflated. bind finds all nine
 * child views by ID before the constructor runs, so a returned instance never holds a null view.
 * The child views are public final fields, and the root is reached through getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class BottomSheetSendMessageWithTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final View draggable;

  @NonNull
  public final IxsarenInputText inputMessage;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenButton wbUseTemplate;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded.
   */
  private BottomSheetSendMessageWithTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnSend, @NonNull View draggable,
      @NonNull IxsarenInputText inputMessage, @NonNull ImageView ivSmile,
      @NonNull LinearLayout llTitle, @NonNull ScrollView svContent, @NonNull TextView tvTitle,
      @NonNull IxsarenButton wbUseTemplate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.draggable = draggable;
    this.inputMessage = inputMessage;
    this.ivSmile = ivSmile;
    this.llTitle = llTitle;
    this.svContent = svContent;
    this.tvTitle = tvTitle;
    this.wbUseTemplate = wbUseTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendMessageWithTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendMessageWithTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching. Attaching happens separately below, so bind always receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.bottom_sheet_send_message_with_template, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendMessageWithTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw
    // below. The lookups run in a fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      IxsarenButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.input_message;
      IxsarenInputText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.iv_smile;
      ImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wbUseTemplate;
      IxsarenButton wbUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (wbUseTemplate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new BottomSheetSendMessageWithTemplateBinding((RelativeLayout) rootView, btnCancel,
          btnSend, draggable, inputMessage, ivSmile, llTitle, svContent, tvTitle, wbUseTemplate);
    }
    // Turns the numeric ID that failed into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
