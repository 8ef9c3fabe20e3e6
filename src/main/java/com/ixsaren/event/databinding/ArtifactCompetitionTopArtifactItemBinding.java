/*
 * Binds a two-text row showing an artifact's name and score under a LinearLayout root. inflate
 * creates the view tree and passes it to bind. bind finds both TextViews by id and throws
 * NullPointerException naming the first one that is missing.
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

public final class ArtifactCompetitionTopArtifactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArtifactName;

  @NonNull
  public final TextView tvArtifactScore;

  private ArtifactCompetitionTopArtifactItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArtifactName, @NonNull TextView tvArtifactScore) {
    this.rootView = rootView;
    this.tvArtifactName = tvArtifactName;
    this.tvArtifactScore = tvArtifactScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactCompetitionTopArtifactItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false. The returned root
    // is attached nowhere, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactCompetitionTopArtifactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artifact_competition_top_artifact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactCompetitionTopArtifactItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_artifact_name;
      TextView tvArtifactName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtifactName == null) {
        break missingId;
      }

      // Reached only if tv_artifact_name was found. If this lookup fails, id now holds
      // R.id.tv_artifact_score, and that name goes into the exception message.
      id = R.id.tv_artifact_score;
      TextView tvArtifactScore = ViewBindings.findChildViewById(rootView, id);
      if (tvArtifactScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException after both lookups succeed.
      return new ArtifactCompetitionTopArtifactItemBinding((LinearLayout) rootView, tvArtifactName,
          tvArtifactScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
