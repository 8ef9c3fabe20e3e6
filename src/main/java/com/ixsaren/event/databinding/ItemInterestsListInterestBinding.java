/*
 * Binds the interest list item layout: inflate builds the tree from its layout resource and passes
 * the root to bind. bind requires a content container, two text views and a label, checking them
 * in the order they are stored. The result exposes a RelativeLayout root plus those four children,
 * and is created only when all of them are present.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ItemInterestsListInterestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvInterestName;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final IxsarenLabel wlPeopleCountNew;

  private ItemInterestsListInterestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvInterestName,
      @NonNull TextView tvPeopleCount, @NonNull IxsarenLabel wlPeopleCountNew) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvInterestName = tvInterestName;
    this.tvPeopleCount = tvPeopleCount;
    this.wlPeopleCountNew = wlPeopleCountNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsListInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsListInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but the root is not attached
    // until the flag below allows it.
    View root = inflater.inflate(R.layout.item_interests_list_interest, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsListInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // On the first null lookup, control leaves the labeled block with id still holding that
      // view's id. For example, if ll_content and tv_interest_name exist but tv_people_count does
      // not, the thrown message names tv_people_count and no binding is built.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_interest_name;
      TextView tvInterestName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestName == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.wl_people_count_new;
      IxsarenLabel wlPeopleCountNew = ViewBindings.findChildViewById(rootView, id);
      if (wlPeopleCountNew == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemInterestsListInterestBinding((RelativeLayout) rootView, llContent,
          tvInterestName, tvPeopleCount, wlPeopleCountNew);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
