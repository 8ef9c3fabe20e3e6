/*
 * Gives typed access to the empty round-table list item: a CardView root holding a LinearLayout
 * and a TextView. Inflation passes the tree to bind, which finds both children by id before
 * constructing the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RoundTableListEmptyScreenItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvHeader;

  private RoundTableListEmptyScreenItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTableListEmptyScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableListEmptyScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout params and
    // returns the card itself. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.round_table_list_empty_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTableListEmptyScreenItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      // ll_root is looked up below the card root, and a miss here stops the search before
      // tv_header is checked.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The CardView cast follows the child lookups, so a root of another type fails here with
      // ClassCastException.
      return new RoundTableListEmptyScreenItemBinding((CardView) rootView, llRoot, tvHeader);
    }
    // The message names the failed id, for example package:id/tv_header when only the header is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
