/*
 * Binds the six required views of the message settings bottom menu layout, whose root must be a
 * RelativeLayout. Callers either use an inflate overload or pass an already inflated root to bind.
 * bind looks up the children by id in a fixed order. It returns a fully filled binding or throws,
 * naming the first id it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityMessageSettingsOptionsBottomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBlock;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnReply;

  @NonNull
  public final LinearLayout btnReport;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private ActivityMessageSettingsOptionsBottomMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBlock, @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnReply,
      @NonNull LinearLayout btnReport, @NonNull TextView tvCancel, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCopy = btnCopy;
    this.btnReply = btnReply;
    this.btnReport = btnReport;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingsOptionsBottomMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingsOptionsBottomMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_message_settings_options_bottom_menu, parent, false);
    if (attachToParent) {
      // A null parent makes this call throw, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingsOptionsBottomMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run from btn_block down to tv_copy. If both btn_reply and tv_cancel are missing,
      // the error names btn_reply, because the block exits at the first failure.
      id = R.id.btn_block;
      LinearLayout btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      LinearLayout btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btn_report;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so it is reached only when every child check has
      // passed.
      return new ActivityMessageSettingsOptionsBottomMenuBinding((RelativeLayout) rootView, btnBlock,
          btnCopy, btnReply, btnReport, tvCancel, tvCopy);
    }
    // id still holds the failing lookup's value, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
