/*
 * Binds the interactions item layout, made of booth location, visits, comments, inquiry and likes
 * sections, to typed view references. inflate produces the tree from
 * R.layout.exhibiting_profile_interactions_item and passes it to bind. bind resolves fifteen
 * required child ids one after another. It builds the instance only when none is missing, and
 * otherwise throws naming the first absent id. Fields are final, so a binding always refers to the
 * same views it was built with.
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

public final class ExhibitingProfileInteractionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boothLocArrowIcon;

  /**
   * The four *Component fields are LinearLayout containers for their sections, while the tv*
   * fields and boothLocation are the TextViews inside them.
   */
  @NonNull
  public final LinearLayout boothLocComponent;

  @NonNull
  public final TextView boothLocation;

  @NonNull
  public final LinearLayout boothVisitsComponent;

  @NonNull
  public final LinearLayout commentsComponent;

  @NonNull
  public final LinearLayout inquiryComponent;

  @NonNull
  public final LinearLayout likesComponent;

  @NonNull
  public final TextView tvComments;

  /**
   * Each *New field is a separate TextView from its base count view, for example tvCommentsNew
   * beside tvComments, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvCommentsNew;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final TextView tvInquiryNew;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLikesNew;

  @NonNull
  public final TextView tvNumVisits;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the viewSeperator2 id.
   */
  @NonNull
  public final View viewSeperator2;

  /**
   * Private, so bind is the only caller, and it passes only views that have passed their null
   * checks.
   */
  private ExhibitingProfileInteractionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boothLocArrowIcon, @NonNull LinearLayout boothLocComponent,
      @NonNull TextView boothLocation, @NonNull LinearLayout boothVisitsComponent,
      @NonNull LinearLayout commentsComponent, @NonNull LinearLayout inquiryComponent,
      @NonNull LinearLayout likesComponent, @NonNull TextView tvComments,
      @NonNull TextView tvCommentsNew, @NonNull TextView tvInquiry, @NonNull TextView tvInquiryNew,
      @NonNull TextView tvLikes, @NonNull TextView tvLikesNew, @NonNull TextView tvNumVisits,
      @NonNull View viewSeperator2) {
    this.rootView = rootView;
    this.boothLocArrowIcon = boothLocArrowIcon;
    this.boothLocComponent = boothLocComponent;
    this.boothLocation = boothLocation;
    this.boothVisitsComponent = boothVisitsComponent;
    this.commentsComponent = commentsComponent;
    this.inquiryComponent = inquiryComponent;
    this.likesComponent = likesComponent;
    this.tvComments = tvComments;
    this.tvCommentsNew = tvCommentsNew;
    this.tvInquiry = tvInquiry;
    this.tvInquiryNew = tvInquiryNew;
    this.tvLikes = tvLikes;
    this.tvLikesNew = tvLikesNew;
    this.tvNumVisits = tvNumVisits;
    this.viewSeperator2 = viewSeperator2;
  }

  /**
   * Returns the LinearLayout cast made in bind, so callers get the narrower type without a cast of
   * their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, and the caller
   * has to attach the view.
   */
  @NonNull
  public static ExhibitingProfileInteractionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent but attach set to false, so layout params fit the parent
   * while the single attach is done by addView; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ExhibitingProfileInteractionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_interactions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileInteractionsItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup is still available after the break.
    int id;
    // Fifteen lookups run in a fixed order, and the first null exits the block without checking
    // the rest. For example, if everything up to tv_inquiry is found but tv_inquiry_new is
    // missing, id ends as R.id.tv_inquiry_new.
    missingId: {
      id = R.id.booth_loc_arrow_icon;
      ImageView boothLocArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (boothLocArrowIcon == null) {
        break missingId;
      }

      id = R.id.booth_loc_component;
      LinearLayout boothLocComponent = ViewBindings.findChildViewById(rootView, id);
      if (boothLocComponent == null) {
        break missingId;
      }

      id = R.id.booth_location;
      TextView boothLocation = ViewBindings.findChildViewById(rootView, id);
      if (boothLocation == null) {
        break missingId;
      }

      id = R.id.booth_visits_component;
      LinearLayout boothVisitsComponent = ViewBindings.findChildViewById(rootView, id);
      if (boothVisitsComponent == null) {
        break missingId;
      }

      id = R.id.comments_component;
      LinearLayout commentsComponent = ViewBindings.findChildViewById(rootView, id);
      if (commentsComponent == null) {
        break missingId;
      }

      id = R.id.inquiry_component;
      LinearLayout inquiryComponent = ViewBindings.findChildViewById(rootView, id);
      if (inquiryComponent == null) {
        break missingId;
      }

      id = R.id.likes_component;
      LinearLayout likesComponent = ViewBindings.findChildViewById(rootView, id);
      if (likesComponent == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_new;
      TextView tvCommentsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNew == null) {
        break missingId;
      }

      id = R.id.tv_inquiry;
      TextView tvInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiry == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_new;
      TextView tvInquiryNew = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryNew == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_new;
      TextView tvLikesNew = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesNew == null) {
        break missingId;
      }

      id = R.id.tv_num_visits;
      TextView tvNumVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvNumVisits == null) {
        break missingId;
      }

      // Unlike the other lookups, this one is not tied to a widget class, because the target type
      // is View.
      id = R.id.viewSeperator2;
      View viewSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator2 == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. If the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ExhibitingProfileInteractionsItemBinding((LinearLayout) rootView,
          boothLocArrowIcon, boothLocComponent, boothLocation, boothVisitsComponent,
          commentsComponent, inquiryComponent, likesComponent, tvComments, tvCommentsNew,
          tvInquiry, tvInquiryNew, tvLikes, tvLikesNew, tvNumVisits, viewSeperator2);
    }
    // getResourceName gives the package:type/entry form of the failed id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
