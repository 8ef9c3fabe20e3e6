/*
 * Holds direct references to the views of the item_new_announcement_compose_announcement layout so
 * callers can reach them without looking each one up again. Both inflate overloads end in bind,
 * and bind is the only path to the private constructor. bind checks seven child ids in a fixed
 * order and throws on the first one that is absent, so any binding it returns has every field set.
 * All fields are final and assigned once.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class ItemNewAnnouncementComposeAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRichText;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReplyToEmail;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final IxsarenBanner wbRichText;

  /**
   * Private so that every instance passes through the presence checks in bind; the views are
   * stored as given.
   */
  private ItemNewAnnouncementComposeAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRichText, @NonNull TextView tvBody, @NonNull TextView tvEdit,
      @NonNull TextView tvReplyToEmail, @NonNull TextView tvSeeMore, @NonNull TextView tvSubject,
      @NonNull IxsarenBanner wbRichText) {
    this.rootView = rootView;
    this.llRichText = llRichText;
    this.tvBody = tvBody;
    this.tvEdit = tvEdit;
    this.tvReplyToEmail = tvReplyToEmail;
    this.tvSeeMore = tvSeeMore;
    this.tvSubject = tvSubject;
    this.wbRichText = wbRichText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementComposeAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementComposeAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a parent only supplies layout params here.
    // Attachment happens below through addView, and bind therefore receives the item root rather
    // than the parent. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_new_announcement_compose_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementComposeAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the error names the earliest
      // one: with tv_body and tv_subject both absent, the message names tv_body.
      id = R.id.ll_rich_text;
      LinearLayout llRichText = ViewBindings.findChildViewById(rootView, id);
      if (llRichText == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_reply_to_email;
      TextView tvReplyToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyToEmail == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.wb_rich_text;
      IxsarenBanner wbRichText = ViewBindings.findChildViewById(rootView, id);
      if (wbRichText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new ItemNewAnnouncementComposeAnnouncementBinding((LinearLayout) rootView, llRichText,
          tvBody, tvEdit, tvReplyToEmail, tvSeeMore, tvSubject, wbRichText);
    }
    // Reached only through a break, so id still holds the failed lookup's id. getResourceName
    // turns it into a readable name, for example one ending in id/tv_edit, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
