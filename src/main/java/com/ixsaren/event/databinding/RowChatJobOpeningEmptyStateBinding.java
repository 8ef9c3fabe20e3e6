/*
 * Wraps an inflated row_chat_job_opening_empty_state layout, whose root is a LinearLayout, and
 * exposes one image view and two text views as non-null final fields. It looks up the same three
 * ids, in the same order, as RowChatJobCandidateEmptyStateBinding, but inflates a different
 * layout. The inflate overloads end in bind, which throws at the first id not found.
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

public final class RowChatJobOpeningEmptyStateBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyFullView;

  @NonNull
  public final TextView tvEmptyFullViewDesc;

  @NonNull
  public final TextView tvEmptyFullViewTitle;

  private RowChatJobOpeningEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyFullView, @NonNull TextView tvEmptyFullViewDesc,
      @NonNull TextView tvEmptyFullViewTitle) {
    this.rootView = rootView;
    this.ivEmptyFullView = ivEmptyFullView;
    this.tvEmptyFullViewDesc = tvEmptyFullViewDesc;
    this.tvEmptyFullViewTitle = tvEmptyFullViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatJobOpeningEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatJobOpeningEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done below and throws a
    // NullPointerException if it is requested with a null parent.
    View root = inflater.inflate(R.layout.row_chat_job_opening_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatJobOpeningEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if iv_empty_full_view is absent, the break leaves id at
    // R.id.iv_empty_full_view and neither text view is searched.
    missingId: {
      id = R.id.iv_empty_full_view;
      ImageView ivEmptyFullView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyFullView == null) {
        break missingId;
      }

      id = R.id.tv_empty_full_view_desc;
      TextView tvEmptyFullViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFullViewDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_full_view_title;
      TextView tvEmptyFullViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFullViewTitle == null) {
        break missingId;
      }

      return new RowChatJobOpeningEmptyStateBinding((LinearLayout) rootView, ivEmptyFullView,
          tvEmptyFullViewDesc, tvEmptyFullViewTitle);
    }
    // Reports the first missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
