/*
 * Exposes the recipients label and its edit action from the item_new_announcement_recipients
 * layout as final fields. inflate builds the layout, and bind checks both ids in order; it returns
 * a binding only when both are found. Otherwise it throws, naming the first id that is missing.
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

public final class ItemNewAnnouncementRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRecipients;

  /**
   * Called only by bind after both lookups succeed, so neither field is ever null.
   */
  private ItemNewAnnouncementRecipientsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEdit, @NonNull TextView tvRecipients) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvRecipients = tvRecipients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the item root is returned; addView attaches it only
    // on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_new_announcement_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementRecipientsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // tv_edit is checked first, so if both views are absent the message names tv_edit, not
      // tv_recipients.
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast before any binding is returned.
      return new ItemNewAnnouncementRecipientsBinding((LinearLayout) rootView, tvEdit, tvRecipients);
    }
    // id is whichever lookup failed last, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
