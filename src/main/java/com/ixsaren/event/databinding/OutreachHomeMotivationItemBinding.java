/*
 * Binds the outreach_home_motivation_item layout: a LinearLayout root holding one image and three
 * text views for a title, a description and bullet text. inflate creates the tree from the
 * resource, and bind finds the four views by id and stores them in final public fields. A missing
 * view makes bind throw a NullPointerException that names the first id without a view.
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

public final class OutreachHomeMotivationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMotivation;

  @NonNull
  public final TextView tvMotivationBullets;

  @NonNull
  public final TextView tvMotivationDescription;

  @NonNull
  public final TextView tvMotivationTitle;

  private OutreachHomeMotivationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMotivation, @NonNull TextView tvMotivationBullets,
      @NonNull TextView tvMotivationDescription, @NonNull TextView tvMotivationTitle) {
    this.rootView = rootView;
    this.ivMotivation = ivMotivation;
    this.tvMotivationBullets = tvMotivationBullets;
    this.tvMotivationDescription = tvMotivationDescription;
    this.tvMotivationTitle = tvMotivationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachHomeMotivationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachHomeMotivationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent is used only for layout params,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.outreach_home_motivation_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutreachHomeMotivationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run image, then bullets, description and title. If only tv_motivation_title is
    // missing, the first three succeed and id is R.id.tv_motivation_title when the break lands
    // below.
    missingId: {
      id = R.id.iv_motivation;
      ImageView ivMotivation = ViewBindings.findChildViewById(rootView, id);
      if (ivMotivation == null) {
        break missingId;
      }

      id = R.id.tv_motivation_bullets;
      TextView tvMotivationBullets = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivationBullets == null) {
        break missingId;
      }

      id = R.id.tv_motivation_description;
      TextView tvMotivationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivationDescription == null) {
        break missingId;
      }

      id = R.id.tv_motivation_title;
      TextView tvMotivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivationTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new OutreachHomeMotivationItemBinding((LinearLayout) rootView, ivMotivation,
          tvMotivationBullets, tvMotivationDescription, tvMotivationTitle);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
