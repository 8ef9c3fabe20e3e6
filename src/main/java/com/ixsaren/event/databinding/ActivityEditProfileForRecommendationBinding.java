/*
 * Binds a ScrollView-rooted screen that holds an IxsarenButton, a FrameLayout container, an
 * ImageView and two TextViews. Both inflate overloads load the same layout and pass its root to
 * bind. bind looks up the five children in a fixed order and calls the private constructor only
 * when all of them exist. The resulting fields are final and non-null. A missing child ends
 * binding with an exception that names its id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityEditProfileForRecommendationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton addInterests;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so that instances come only from bind, after every child has been confirmed.
   */
  private ActivityEditProfileForRecommendationBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton addInterests, @NonNull FrameLayout container, @NonNull ImageView pic,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addInterests = addInterests;
    this.container = container;
    this.pic = pic;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileForRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileForRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_edit_profile_for_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileForRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from add_interests to title. id keeps the last one tried, so if only pic and
    // title were absent, the error names pic, because it is checked first.
    missingId: {
      id = R.id.add_interests;
      IxsarenButton addInterests = ViewBindings.findChildViewById(rootView, id);
      if (addInterests == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all five lookups pass; any other root type
      // throws ClassCastException here.
      return new ActivityEditProfileForRecommendationBinding((ScrollView) rootView, addInterests,
          container, pic, subtitle, title);
    }
    // Reached only through break. getResourceName turns the int id into its package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
