/*
 * Gives typed access to the views of the item_marketing_webinar_template layout. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. If all are found, bind
 * passes them to the private constructor; otherwise it throws an exception naming the first id it
 * could not find. The root must be a LinearLayout and serves both as getRoot's result and as
 * llRoot.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemMarketingWebinarTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnViewSchedule;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDescriptionList;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSubContent;

  @NonNull
  public final LinearLayout llTemplateContent;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private, so every instance comes from bind after each reference has been checked non-null.
   */
  private ItemMarketingWebinarTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnViewSchedule, @NonNull View divider, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDescriptionList, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSubContent, @NonNull LinearLayout llTemplateContent,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.btnViewSchedule = btnViewSchedule;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.llDescriptionList = llDescriptionList;
    this.llRoot = llRoot;
    this.llSubContent = llSubContent;
    this.llTemplateContent = llTemplateContent;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingWebinarTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingWebinarTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the item's own root for bind; the
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_marketing_webinar_template, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingWebinarTemplateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below, so the constructor runs only when all seven
    // children are found.
    missingId: {
      id = R.id.btn_view_schedule;
      IxsarenButton btnViewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSchedule == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_description_list;
      LinearLayout llDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionList == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so id is not updated, and a root of any other type
      // fails with a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_sub_content;
      LinearLayout llSubContent = ViewBindings.findChildViewById(rootView, id);
      if (llSubContent == null) {
        break missingId;
      }

      id = R.id.ll_template_content;
      LinearLayout llTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateContent == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ItemMarketingWebinarTemplateBinding((LinearLayout) rootView, btnViewSchedule,
          divider, ivIcon, llDescriptionList, llRoot, llSubContent, llTemplateContent, tvTopic);
    }
    // Example: if iv_icon is absent, id still holds R.id.iv_icon and the message names that
    // resource; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
