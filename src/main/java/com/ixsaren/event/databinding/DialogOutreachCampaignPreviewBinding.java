/*
 * Binds a layout with a LinearLayout root holding three required TextViews, tv_close, tv_text and
 * tv_title, exposed as public final fields. inflate creates the views from
 * R.layout.dialog_outreach_campaign_preview and bind resolves the three ids before building the
 * binding, throwing instead when one is absent.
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

public final class DialogOutreachCampaignPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogOutreachCampaignPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClose, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_outreach_campaign_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutreachCampaignPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order close, text, title, and id is set before each lookup. For
    // example, if tv_close exists but tv_text is missing, the break leaves id at R.id.tv_text,
    // tv_title is never looked up, and the message names id/tv_text.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogOutreachCampaignPreviewBinding((LinearLayout) rootView, tvClose, tvText,
          tvTitle);
    }
    // getResourceName maps the id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
