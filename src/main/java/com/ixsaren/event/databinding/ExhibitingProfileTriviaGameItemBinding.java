/*
 * Binds the trivia game item layout's two text views, btnSetUp and tvDescription, to fields after
 * confirming both exist. The inflate overloads inflate the layout and call bind, which looks the
 * children up in that order. bind throws a NullPointerException naming the first one missing, so a
 * returned binding never holds a null field.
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

public final class ExhibitingProfileTriviaGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSetUp;

  @NonNull
  public final TextView tvDescription;

  private ExhibitingProfileTriviaGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSetUp, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnSetUp = btnSetUp;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingProfileTriviaGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without a container's layout params
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitingProfileTriviaGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation here; adding happens explicitly below, so the returned
    // binding always wraps the item root.
    View root = inflater.inflate(R.layout.exhibiting_profile_trivia_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileTriviaGameItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_set_up;
      TextView btnSetUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUp == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ExhibitingProfileTriviaGameItemBinding((LinearLayout) rootView, btnSetUp,
          tvDescription);
    }
    // id still holds whichever lookup failed; for example, with tv_description absent, the message
    // names tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
