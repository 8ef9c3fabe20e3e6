/*
 * Binds a RelativeLayout row that holds an image and a text view, giving callers typed fields for
 * them. Each inflate path ends in bind, which looks up both children by id in a fixed order. The
 * first missing child aborts the lookup with an exception that names it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class MembersListPreviewItemWithCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView tvNumberMore;

  private MembersListPreviewItemWithCountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pic, @NonNull TextView tvNumberMore) {
    this.rootView = rootView;
    this.pic = pic;
    this.tvNumberMore = tvNumberMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersListPreviewItemWithCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListPreviewItemWithCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.members_list_preview_item_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListPreviewItemWithCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The variable id always holds the id of the lookup in progress; if pic is found but
    // tv_number_more is not, the break leaves id equal to R.id.tv_number_more, and the message
    // below names that resource.
    missingId: {
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_number_more;
      // The result type comes from the variable, so a view with this id that is not a TextView
      // throws ClassCastException on assignment rather than returning null.
      TextView tvNumberMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMore == null) {
        break missingId;
      }

      return new MembersListPreviewItemWithCountBinding((RelativeLayout) rootView, pic,
          tvNumberMore);
    }
    // Reached only through a break, because the block's one normal exit is the return;
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
