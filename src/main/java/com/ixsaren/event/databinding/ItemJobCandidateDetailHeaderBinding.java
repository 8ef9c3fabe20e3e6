/*
 * Binds the job candidate detail header layout. inflate creates the tree and bind requires five
 * children: a picture, an info container, a name text and two buttons. The binding is built only
 * when all five are found, so its public fields are never null. Otherwise bind throws a
 * NullPointerException that names the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemJobCandidateDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llCandidateInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final IxsarenButton wbMessage;

  @NonNull
  public final IxsarenButton wbViewResume;

  private ItemJobCandidateDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPic, @NonNull LinearLayout llCandidateInfo, @NonNull TextView tvName,
      @NonNull IxsarenButton wbMessage, @NonNull IxsarenButton wbViewResume) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llCandidateInfo = llCandidateInfo;
    this.tvName = tvName;
    this.wbMessage = wbMessage;
    this.wbViewResume = wbViewResume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps layout params from a non-null parent but leaves attaching to the
    // flag below.
    View root = inflater.inflate(R.layout.item_job_candidate_detail_header, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first. If the root is not a ViewGroup, findChildViewById finds nothing, so the
      // error names iv_pic whatever the layout holds.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_candidate_info;
      LinearLayout llCandidateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCandidateInfo == null) {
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

      id = R.id.wb_view_resume;
      IxsarenButton wbViewResume = ViewBindings.findChildViewById(rootView, id);
      if (wbViewResume == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. The cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemJobCandidateDetailHeaderBinding((RelativeLayout) rootView, ivPic,
          llCandidateInfo, tvName, wbMessage, wbViewResume);
    }
    // id still holds the failed lookup. For example, if iv_pic, ll_candidate_info and tv_name are
    // found but wb_message is not, this names wb_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
