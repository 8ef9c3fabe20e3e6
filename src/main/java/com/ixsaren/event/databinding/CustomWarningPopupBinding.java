/*
 * Binds the custom warning popup layout, a CardView root with a title, a description and an
 * IxsarenButton. inflate builds the tree from the layout resource and passes the root to bind.
 * bind looks up the description, title and button by id and constructs the binding only when all
 * three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class CustomWarningPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenButton wbBtn;

  private CustomWarningPopupBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull IxsarenButton wbBtn) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.wbBtn = wbBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWarningPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card root gets no parent layout params and is not attached
    // to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWarningPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_warning_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWarningPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.wb_btn;
      // Typed lookup: if the view with this id has another class, the assignment fails with a
      // ClassCastException instead of the missing-view error.
      IxsarenButton wbBtn = ViewBindings.findChildViewById(rootView, id);
      if (wbBtn == null) {
        break missingId;
      }

      // The layout's root element must be a CardView for this cast to succeed.
      return new CustomWarningPopupBinding((CardView) rootView, tvDesc, tvTitle, wbBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
