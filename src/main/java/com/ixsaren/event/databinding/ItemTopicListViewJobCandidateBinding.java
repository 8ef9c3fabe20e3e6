/*
 * Binds the job-candidate list-item layout, whose outermost view is a RelativeLayout, exposing its
 * child views as typed, non-null fields. inflate produces the view tree and passes it to bind.
 * bind finds each required view by ID in field order and constructs the binding only after all are
 * present. The first missing ID aborts with a NullPointerException carrying its resource name.
 * rlRoot and getRoot both refer to the outermost view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * All fields are final and filled once by the private constructor, so a binding reflects the tree
 * as it was when bind ran.
 */
public final class ItemTopicListViewJobCandidateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvInterest;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llAff;

  @NonNull
  public final LinearLayout llCandidateInfo;

  @NonNull
  public final LinearLayout llEdu;

  @NonNull
  public final IxsarenLabel newMessage;

  @NonNull
  public final RelativeLayout rlCandidate;

  /**
   * Same object as rootView; bind takes it by casting rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTopSection;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final IxsarenButton wbMessage;

  @NonNull
  public final IxsarenButton wbViewDetails;

  /**
   * Private so that only bind creates instances, after each argument has been checked for null.
   */
  private ItemTopicListViewJobCandidateBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInterest, @NonNull ImageView ivPic, @NonNull LinearLayout llAff,
      @NonNull LinearLayout llCandidateInfo, @NonNull LinearLayout llEdu,
      @NonNull IxsarenLabel newMessage, @NonNull RelativeLayout rlCandidate,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTopSection,
      @NonNull TextView tvAff, @NonNull TextView tvEdu, @NonNull TextView tvInterest,
      @NonNull TextView tvName, @NonNull IxsarenButton wbMessage,
      @NonNull IxsarenButton wbViewDetails) {
    this.rootView = rootView;
    this.cvInterest = cvInterest;
    this.ivPic = ivPic;
    this.llAff = llAff;
    this.llCandidateInfo = llCandidateInfo;
    this.llEdu = llEdu;
    this.newMessage = newMessage;
    this.rlCandidate = rlCandidate;
    this.rlRoot = rlRoot;
    this.rlTopSection = rlTopSection;
    this.tvAff = tvAff;
    this.tvEdu = tvEdu;
    this.tvInterest = tvInterest;
    this.tvName = tvName;
    this.wbMessage = wbMessage;
    this.wbViewDetails = wbViewDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListViewJobCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root-level layout_ attributes have no container to build
    // LayoutParams from; the container that later adds the view sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewJobCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; the view is then added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_list_view_job_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListViewJobCandidateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_interest;
      CardView cvInterest = ViewBindings.findChildViewById(rootView, id);
      if (cvInterest == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_aff;
      LinearLayout llAff = ViewBindings.findChildViewById(rootView, id);
      if (llAff == null) {
        break missingId;
      }

      id = R.id.ll_candidate_info;
      LinearLayout llCandidateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCandidateInfo == null) {
        break missingId;
      }

      id = R.id.ll_edu;
      LinearLayout llEdu = ViewBindings.findChildViewById(rootView, id);
      if (llEdu == null) {
        break missingId;
      }

      id = R.id.new_message;
      IxsarenLabel newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.rl_candidate;
      RelativeLayout rlCandidate = ViewBindings.findChildViewById(rootView, id);
      if (rlCandidate == null) {
        break missingId;
      }

      // Casting here, after rl_candidate, means a non-RelativeLayout root only fails once every
      // earlier lookup has succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_top_section;
      RelativeLayout rlTopSection = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSection == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wb_message;
      IxsarenButton wbMessage = ViewBindings.findChildViewById(rootView, id);
      if (wbMessage == null) {
        break missingId;
      }

      id = R.id.wb_view_details;
      IxsarenButton wbViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (wbViewDetails == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the first argument and rlRoot are the same
      // object.
      return new ItemTopicListViewJobCandidateBinding((RelativeLayout) rootView, cvInterest, ivPic,
          llAff, llCandidateInfo, llEdu, newMessage, rlCandidate, rlRoot, rlTopSection, tvAff,
          tvEdu, tvInterest, tvName, wbMessage, wbViewDetails);
    }
    // Reached only by a break, with id still set to the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
