/*
 * Binds one comment row of the photo_comment_list_item layout: an ImageView reached as ivProf and
 * three TextViews, tvComment, tvName and tvTs, under a LinearLayout root. inflate delegates to
 * bind, which checks the four views in order and throws NullPointerException naming the first one
 * absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PhotoCommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProf;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTs;

  /**
   * Invoked only from bind with four already-checked views.
   */
  private PhotoCommentListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProf,
      @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.ivProf = ivProf;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row LayoutParams for that container
    // while the caller chooses, via attachToParent, whether addView runs.
    View root = inflater.inflate(R.layout.photo_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCommentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_prof, tv_comment, tv_name, tv_ts; if only tv_ts is absent, the first three
    // succeed, id is set to R.id.tv_ts, the fourth break fires and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.iv_prof;
      ImageView ivProf = ViewBindings.findChildViewById(rootView, id);
      if (ivProf == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      return new PhotoCommentListItemBinding((LinearLayout) rootView, ivProf, tvComment, tvName,
          tvTs);
    }
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
