/*
 * Binds the artifact-comment popup layout, a LinearLayout root with an OK button and text views
 * for title, rating and comments. The inflate overloads create the view tree and pass its root to
 * bind. Bind looks up the four children one by one, and either constructs the binding from them or
 * stops at the first missing id and throws. Every field is final and non-null once construction
 * succeeds.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class PopupViewArtifactCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnOk;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  private PopupViewArtifactCommentBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnOk, @NonNull TextView tvComments, @NonNull TextView tvRating,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvComments = tvComments;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewArtifactCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewArtifactCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach set to false lets the root pick up the parent's
    // layout params. The separate addView below then performs the attach only on request, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_view_artifact_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewArtifactCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. For example, if tv_comments and tv_rating are
    // both missing, the break happens at tv_comments, and that is the only id the exception
    // reports.
    missingId: {
      id = R.id.btn_ok;
      IxsarenButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws a ClassCastException rather than the missing-view error.
      return new PopupViewArtifactCommentBinding((LinearLayout) rootView, btnOk, tvComments,
          tvRating, tvTitle);
    }
    // id here is always the id of the lookup that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
