/*
 * Turns the activity_liker_list layout into one object with a typed reference to each required
 * view. Either inflate overload builds the view tree and passes it to bind, which looks up five
 * required views by id. Only when all five are found does bind call the private constructor. The
 * first view that is missing stops the binding with an exception that names its resource id.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityLikerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNetworkInstr;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ShimmerRecyclerView shimmerRvList;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final IxsarenEmptyState wesNoLikersYet;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field has
   * been checked for null before it is stored.
   */
  private ActivityLikerListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNetworkInstr, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull ShimmerRecyclerView shimmerRvList, @NonNull TextView tvRetry,
      @NonNull IxsarenEmptyState wesNoLikersYet) {
    this.rootView = rootView;
    this.llNetworkInstr = llNetworkInstr;
    this.progressBar = progressBar;
    this.shimmerRvList = shimmerRvList;
    this.tvRetry = tvRetry;
    this.wesNoLikersYet = wesNoLikersYet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here so the inflater can build layout params from it, but attaching is
    // always left to the next step. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_liker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikerListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id on the first absent
    // view, in this order. For example, if ll_network_instr is found but progress_bar is not, the
    // message ends with the name in package:id/progress_bar form.
    missingId: {
      id = R.id.ll_network_instr;
      LinearLayout llNetworkInstr = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkInstr == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_list;
      ShimmerRecyclerView shimmerRvList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvList == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.wes_no_likers_yet;
      IxsarenEmptyState wesNoLikersYet = ViewBindings.findChildViewById(rootView, id);
      if (wesNoLikersYet == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, and any other root type fails
      // here.
      return new ActivityLikerListBinding((RelativeLayout) rootView, llNetworkInstr, progressBar,
          shimmerRvList, tvRetry, wesNoLikersYet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
