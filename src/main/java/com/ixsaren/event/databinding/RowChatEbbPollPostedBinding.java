/*
 * Binds the row_chat_ebb_poll_posted layout: a LinearLayout root whose six required children are
 * exposed as final fields. The children are an IxsarenButton, an inner LinearLayout, three
 * TextViews and one plain View. Both inflate overloads create the root view and pass it to bind,
 * so a binding exists only once every child has been found. A missing child ends in a
 * NullPointerException naming its id, and no partly filled binding is returned.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

@SuppressWarnings("unchecked")
public final class RowChatEbbPollPostedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnVote;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvPollTitle;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Private, so instances come only from bind. Arguments are stored as given and rely on bind
   * having already rejected nulls.
   */
  private RowChatEbbPollPostedBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnVote, @NonNull LinearLayout llOptions, @NonNull TextView tvBody,
      @NonNull TextView tvHelpText, @NonNull TextView tvPollTitle,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.llOptions = llOptions;
    this.tvBody = tvBody;
    this.tvHelpText = tvHelpText;
    this.tvPollTitle = tvPollTitle;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatEbbPollPostedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatEbbPollPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized against parent but not attached here, so the returned view is the layout's
    // root rather than parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_chat_ebb_poll_posted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatEbbPollPostedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_vote;
      // The lookup result is typed by the assignment, so a view with this id that is not a
      // IxsarenButton fails with a cast error rather than reaching the missing-id path.
      IxsarenButton btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      // Lookups run in a fixed order, btn_vote first and viewLastItemPadding last. That order
      // decides which id is reported when several are missing.
      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_help_text;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tv_poll_title;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step and is not preceded by a type check. A root of
      // another type therefore passes all six lookups and then fails here with ClassCastException.
      return new RowChatEbbPollPostedBinding((LinearLayout) rootView, btnVote, llOptions, tvBody,
          tvHelpText, tvPollTitle, viewLastItemPadding);
    }
    // getResourceName turns the integer id back into its package:type/entry name. For example, the
    // name ends in id/tv_help_text when that view was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
