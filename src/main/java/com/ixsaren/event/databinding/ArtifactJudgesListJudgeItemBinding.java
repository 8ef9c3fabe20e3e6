/*
 * Binds a judge row: a profile picture column, text views for user name, affiliation, title and
 * score count, an icon for viewing artifact scores, two RelativeLayouts and a top separator, all
 * under a LinearLayout root. bind resolves ten children by id in a fixed order. It returns a
 * holder only when all ten are present; otherwise it throws, naming the first missing id. The root
 * also serves as the row container and is exposed both through getRoot and as llRow.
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

public final class ArtifactJudgesListJudgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivViewArtifactScores;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final LinearLayout profilePicColumn;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlUserInfoMain;

  @NonNull
  public final TextView tvAffiliate;

  @NonNull
  public final TextView tvNumScores;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewSeperatorUserTop;

  private ArtifactJudgesListJudgeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivViewArtifactScores,
      @NonNull LinearLayout llRow, @NonNull LinearLayout profilePicColumn,
      @NonNull RelativeLayout rlProfile, @NonNull RelativeLayout rlUserInfoMain,
      @NonNull TextView tvAffiliate, @NonNull TextView tvNumScores, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull View viewSeperatorUserTop) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivViewArtifactScores = ivViewArtifactScores;
    this.llRow = llRow;
    this.profilePicColumn = profilePicColumn;
    this.rlProfile = rlProfile;
    this.rlUserInfoMain = rlUserInfoMain;
    this.tvAffiliate = tvAffiliate;
    this.tvNumScores = tvNumScores;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewSeperatorUserTop = viewSeperatorUserTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactJudgesListJudgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot apply the root's layout_* attributes. Use the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactJudgesListJudgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add below happens only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.artifact_judges_list_judge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactJudgesListJudgeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported.
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_view_artifact_scores;
      ImageView ivViewArtifactScores = ViewBindings.findChildViewById(rootView, id);
      if (ivViewArtifactScores == null) {
        break missingId;
      }

      // The root is reused as the row container without a lookup, so id is left unchanged. The
      // next lookup resets id before any break can happen.
      LinearLayout llRow = (LinearLayout) rootView;

      id = R.id.profile_pic_column;
      LinearLayout profilePicColumn = ViewBindings.findChildViewById(rootView, id);
      if (profilePicColumn == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlUserInfoMain;
      RelativeLayout rlUserInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfoMain == null) {
        break missingId;
      }

      id = R.id.tvAffiliate;
      TextView tvAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliate == null) {
        break missingId;
      }

      id = R.id.tvNumScores;
      TextView tvNumScores = ViewBindings.findChildViewById(rootView, id);
      if (tvNumScores == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewSeperatorUserTop;
      View viewSeperatorUserTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorUserTop == null) {
        break missingId;
      }

      // The earlier llRow cast has already succeeded, so this cast cannot fail, and the root field
      // and llRow hold the same object.
      return new ArtifactJudgesListJudgeItemBinding((LinearLayout) rootView, ivProfilePic,
          ivViewArtifactScores, llRow, profilePicColumn, rlProfile, rlUserInfoMain, tvAffiliate,
          tvNumScores, tvTitle, tvUserName, viewSeperatorUserTop);
    }
    // For example, if every view except tvNumScores is present, the block exits with id set to
    // R.id.tvNumScores, the last three lookups are skipped, and the message is the prefix followed
    // by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
