/*
 * Binds a footer row: a LinearLayout root with a hint TextView, a motivationPic ImageView and a
 * title TextView. inflate passes the inflated root to bind, which finds the three by id in that
 * order. bind either builds the binding with all of them or throws a NullPointerException naming
 * the first absent id.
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

public final class ChallengesFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * If the layout gives motivation_pic a view that is not an ImageView, the typed assignment in
   * bind throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final ImageView motivationPic;

  @NonNull
  public final TextView title;

  private ChallengesFooterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull ImageView motivationPic, @NonNull TextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.motivationPic = motivationPic;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from XML are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenges_footer_item, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with hint present and motivation_pic missing, id is R.id.motivation_pic when the
    // break happens, so the message names motivation_pic and title is never looked up.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.motivation_pic;
      ImageView motivationPic = ViewBindings.findChildViewById(rootView, id);
      if (motivationPic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChallengesFooterItemBinding((LinearLayout) rootView, hint, motivationPic, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
