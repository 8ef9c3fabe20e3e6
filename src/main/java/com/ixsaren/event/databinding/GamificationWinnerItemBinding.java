/*
 * Binds the gamification_winner_item layout to nine typed child references plus its LinearLayout
 * root. Callers either inflate the layout, which then goes through bind, or hand an existing view
 * to bind directly. bind checks each required ID in a fixed order and either returns a fully
 * populated object or throws naming the first missing view. The fields are final and set once in
 * the private constructor, so a returned binding holds no null view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class GamificationWinnerItemBinding implements ViewBinding {
  /**
   * Same object as llRoot; getRoot returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar congratsProgressBar;

  @NonNull
  public final ImageView ivCongrats;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCongrats;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private GamificationWinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar congratsProgressBar, @NonNull ImageView ivCongrats,
      @NonNull ImageView ivImage, @NonNull LinearLayout llCongrats, @NonNull LinearLayout llRoot,
      @NonNull View separatorLineBottom, @NonNull TextView tvAff, @NonNull TextView tvCongrats,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.congratsProgressBar = congratsProgressBar;
    this.ivCongrats = ivCongrats;
    this.ivImage = ivImage;
    this.llCongrats = llCongrats;
    this.llRoot = llRoot;
    this.separatorLineBottom = separatorLineBottom;
    this.tvAff = tvAff;
    this.tvCongrats = tvCongrats;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root itself; attaching happens below.
    View root = inflater.inflate(R.layout.gamification_winner_item, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationWinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each lookup that returns null breaks out
    // with id still set to that view's ID.
    missingId: {
      id = R.id.congrats_progress_bar;
      ProgressBar congratsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (congratsProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_congrats;
      ImageView ivCongrats = ViewBindings.findChildViewById(rootView, id);
      if (ivCongrats == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_congrats;
      LinearLayout llCongrats = ViewBindings.findChildViewById(rootView, id);
      if (llCongrats == null) {
        break missingId;
      }

      // Unlike the others, llRoot is not looked up: it is the root cast to LinearLayout, which
      // throws ClassCastException for any other root type, and only after the first four lookups
      // succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.separator_line_bottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_congrats;
      TextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root is cast again for the rootView
      // field.
      return new GamificationWinnerItemBinding((LinearLayout) rootView, congratsProgressBar,
          ivCongrats, ivImage, llCongrats, llRoot, separatorLineBottom, tvAff, tvCongrats, tvName,
          tvTitle);
    }
    // Example: if tv_aff is absent, the first six checks pass, id equals R.id.tv_aff, and the
    // message ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
