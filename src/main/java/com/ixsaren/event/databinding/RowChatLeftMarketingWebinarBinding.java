/*
 * Holds typed references to the twelve named child views of the row_chat_left_marketing_webinar
 * layout, plus its root, so callers can reach them without repeated lookups. Both inflate methods
 * build the view tree and pass it to bind. bind finds each child once and throws if any is absent.
 * The constructor is private and only bind calls it, so every instance holds non-null references.
 * getRoot returns the same RelativeLayout that bind received, and that object is also exposed as
 * rlRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RowChatLeftMarketingWebinarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout. getRoot returns it, and rlRoot points to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnExploreWebinars;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llTemplatesList;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Not looked up by id: bind assigns the root itself, so this field is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTimestamp;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Private, so instances exist only once bind has found every child.
   */
  private RowChatLeftMarketingWebinarBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnExploreWebinars, @NonNull LinearLayout bubbleContent,
      @NonNull View divider, @NonNull ImageView ivProfilePic, @NonNull LinearLayout llTemplatesList,
      @NonNull LinearLayout llUsername, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTimestamp,
      @NonNull TextView tvHeader, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.btnExploreWebinars = btnExploreWebinars;
    this.bubbleContent = bubbleContent;
    this.divider = divider;
    this.ivProfilePic = ivProfilePic;
    this.llTemplatesList = llTemplatesList;
    this.llUsername = llUsername;
    this.rlMain = rlMain;
    this.rlRoot = rlRoot;
    this.rlTimestamp = rlTimestamp;
    this.tvHeader = tvHeader;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatLeftMarketingWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied. Use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatLeftMarketingWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // and returns the row view itself rather than parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.row_chat_left_marketing_webinar, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    // bind runs after the row has been attached, so a missing child throws while the row is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static RowChatLeftMarketingWebinarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    // For example, if the layout had no divider, the first two lookups succeed, id is left as
    // R.id.divider, and control jumps to the lines after this block.
    missingId: {
      id = R.id.btn_explore_webinars;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with the right id but another class fails with ClassCastException, not
      // with the missing-view message.
      IxsarenButton btnExploreWebinars = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreWebinars == null) {
        break missingId;
      }

      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_templates_list;
      LinearLayout llTemplatesList = ViewBindings.findChildViewById(rootView, id);
      if (llTemplatesList == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_timestamp;
      RelativeLayout rlTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (rlTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      return new RowChatLeftMarketingWebinarBinding((RelativeLayout) rootView, btnExploreWebinars,
          bubbleContent, divider, ivProfilePic, llTemplatesList, llUsername, rlMain, rlRoot,
          rlTimestamp, tvHeader, tvTimeStamp, tvUserName, viewLastItemPadding);
    }
    // getResourceName gives the full name, of the form package:id/divider, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
