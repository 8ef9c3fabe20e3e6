/*
 * Inflates the see-more field layout and gives typed access to its LinearLayout root and three
 * TextViews: content, see-more and title. Both inflate overloads end in bind, which looks up the
 * children in a fixed order and builds the binding only when all three are found. If any is
 * missing, bind throws, naming the first id that failed. Callers then use the public final fields
 * instead of searching the view tree themselves.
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

public final class ItemJobCandidateDetailSeeMoreFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  private ItemJobCandidateDetailSeeMoreFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvSeeMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateDetailSeeMoreFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateDetailSeeMoreFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach, so it
    // returns the inflated root itself, which bind needs. Attaching is done separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_candidate_detail_see_more_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateDetailSeeMoreFieldBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each break leaves the block with id still set to the view that just failed. For example, if
    // tv_content is found but tv_see_more is not, the message names tv_see_more and tv_title is
    // never looked up.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemJobCandidateDetailSeeMoreFieldBinding((LinearLayout) rootView, tvContent,
          tvSeeMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
