/*
 * Inflates the list_item_lead_gen layout and binds seven required children under a LinearLayout
 * root. They are the IxsarenIconButton btnEditInfo, its LinearLayout llBtnEditInfo, the ImageView
 * ivProf, the TextViews tvAff, tvName and tvTitle, and the plain View viewSeperatorSessionList.
 * Both inflate overloads end in bind, which stops at the first absent child in field order with a
 * NullPointerException naming its resource. The binding is built only once all seven are found, so
 * no public field of an instance is null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

public final class ListItemLeadGenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field's type comes from the ixsaren_ui atoms package, so the view with ID btn_edit_info
   * must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final IxsarenIconButton btnEditInfo;

  @NonNull
  public final ImageView ivProf;

  @NonNull
  public final LinearLayout llBtnEditInfo;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeperatorSessionList;

  private ListItemLeadGenBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenIconButton btnEditInfo, @NonNull ImageView ivProf,
      @NonNull LinearLayout llBtnEditInfo, @NonNull TextView tvAff, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View viewSeperatorSessionList) {
    this.rootView = rootView;
    this.btnEditInfo = btnEditInfo;
    this.ivProf = ivProf;
    this.llBtnEditInfo = llBtnEditInfo;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewSeperatorSessionList = viewSeperatorSessionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeadGenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the item gets no container layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeadGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below by addView. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_lead_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeadGenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_edit_info;
      // This lookup runs before ll_btn_edit_info, so if the button and its container are both
      // missing, the message names btn_edit_info only.
      IxsarenIconButton btnEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInfo == null) {
        break missingId;
      }

      id = R.id.iv_prof;
      ImageView ivProf = ViewBindings.findChildViewById(rootView, id);
      if (ivProf == null) {
        break missingId;
      }

      id = R.id.ll_btn_edit_info;
      LinearLayout llBtnEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBtnEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs above, so renaming it in the layout
      // requires renaming it here exactly.
      id = R.id.viewSeperatorSessionList;
      View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorSessionList == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all seven lookups, so a wrong root type
      // surfaces here as a ClassCastException.
      return new ListItemLeadGenBinding((LinearLayout) rootView, btnEditInfo, ivProf, llBtnEditInfo,
          tvAff, tvName, tvTitle, viewSeperatorSessionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
