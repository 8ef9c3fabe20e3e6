/*
 * Binds the views of a card layout that shows an empty-search title and message: inflate turns the
 * layout resource into a view tree, and bind resolves the title, the message and an inner layout
 * by id. A missing child ends in an exception naming it; otherwise the three views and the
 * CardView root go into final fields.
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

public final class ArtifactSponsorExhibitorEmptySearchItemBinding implements ViewBinding {
  /**
   * The layout's top element is a CardView, not a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView emptyMsgTitle;

  @NonNull
  public final TextView emptyMsgTxt;

  /**
   * Found among the card's descendants, so it is a LinearLayout inside the card, distinct from
   * rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ArtifactSponsorExhibitorEmptySearchItemBinding(@NonNull CardView rootView,
      @NonNull TextView emptyMsgTitle, @NonNull TextView emptyMsgTxt,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.emptyMsgTitle = emptyMsgTitle;
    this.emptyMsgTxt = emptyMsgTxt;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactSponsorExhibitorEmptySearchItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactSponsorExhibitorEmptySearchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artifact_sponsor_exhibitor_empty_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactSponsorExhibitorEmptySearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: empty_msg_title is checked first, so it is the one named
      // if it and ll_root are both missing.
      id = R.id.empty_msg_title;
      TextView emptyMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTitle == null) {
        break missingId;
      }

      id = R.id.empty_msg_txt;
      TextView emptyMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTxt == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other top element throws
      // ClassCastException.
      return new ArtifactSponsorExhibitorEmptySearchItemBinding((CardView) rootView, emptyMsgTitle,
          emptyMsgTxt, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
