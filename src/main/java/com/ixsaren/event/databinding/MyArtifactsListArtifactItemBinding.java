/*
 * Binds a row of the artifacts list: a LinearLayout root with two TextViews. bind takes the root
 * itself as llRow, then finds the two text views by id and passes all of them to the private
 * constructor; inflate only loads the layout before calling bind. A missing text view aborts bind
 * with a NullPointerException naming its id.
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

public final class MyArtifactsListArtifactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotifications;

  private MyArtifactsListArtifactItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRow, @NonNull TextView tvName, @NonNull TextView tvNotifications) {
    this.rootView = rootView;
    this.llRow = llRow;
    this.tvName = tvName;
    this.tvNotifications = tvNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyArtifactsListArtifactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyArtifactsListArtifactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the row itself; attaching follows by hand.
    View root = inflater.inflate(R.layout.my_artifacts_list_artifact_item, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyArtifactsListArtifactItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The row is the root, so no lookup is done and no id is set; this line cannot lead to the
      // missing-id error, only to a ClassCastException for a non-LinearLayout root, before either
      // text view is searched.
      LinearLayout llRow = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      return new MyArtifactsListArtifactItemBinding((LinearLayout) rootView, llRow, tvName,
          tvNotifications);
    }
    // id names the text view that was not found, e.g. R.id.tv_notifications when tv_name was
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
