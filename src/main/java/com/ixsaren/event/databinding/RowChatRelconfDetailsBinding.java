/*
 * Binds the views of the row_chat_relconf_details layout, whose root is a LinearLayout, to typed
 * fields. Either inflate overload builds the view tree and hands it to bind, which looks up 22
 * required descendants by id in a fixed order. If all are found, bind passes them, in the same
 * order, to the private constructor, which stores each in a public final field. Callers then reach
 * every view through these fields and the root through getRoot. A single missing view stops the
 * build with a NullPointerException naming that id.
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

public final class RowChatRelconfDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * joinBtn and shareBtn are typed as LinearLayout, so callers get layout views here and not
   * Button views.
   */
  @NonNull
  public final LinearLayout joinBtn;

  @NonNull
  public final ImageView joinBtnIcon;

  /**
   * The join progress bar is bound beside the join icon and text, so callers can show or hide each
   * of the three separately.
   */
  @NonNull
  public final ProgressBar joinBtnProgress;

  @NonNull
  public final TextView joinBtnText;

  @NonNull
  public final TextView relconfAuthor;

  @NonNull
  public final LinearLayout relconfAuthorComponent;

  @NonNull
  public final ImageView relconfAuthorIcon;

  @NonNull
  public final TextView relconfDate;

  @NonNull
  public final LinearLayout relconfDateComponent;

  @NonNull
  public final TextView relconfDescription;

  @NonNull
  public final LinearLayout relconfDescriptionComponent;

  @NonNull
  public final LinearLayout relconfGoingComponent;

  @NonNull
  public final TextView relconfLink;

  @NonNull
  public final LinearLayout relconfLinkComponent;

  @NonNull
  public final TextView relconfLocation;

  @NonNull
  public final LinearLayout relconfLocationComponent;

  @NonNull
  public final TextView relconfTitle;

  @NonNull
  public final TextView seeAllMembersCount;

  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final TextView seeAllMembersTv;

  /**
   * The field name follows the id sell_all_members_preview_component; renaming that id means
   * changing the R.id reference in bind as well.
   */
  @NonNull
  public final LinearLayout sellAllMembersPreviewComponent;

  @NonNull
  public final LinearLayout shareBtn;

  /**
   * Private so instances come only from bind; there are 23 positional arguments and many share the
   * LinearLayout or TextView type, so two swapped arguments still compile but bind the wrong
   * views. Adding a view means changing the field list, this signature and the call in bind
   * together.
   */
  private RowChatRelconfDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout joinBtn, @NonNull ImageView joinBtnIcon,
      @NonNull ProgressBar joinBtnProgress, @NonNull TextView joinBtnText,
      @NonNull TextView relconfAuthor, @NonNull LinearLayout relconfAuthorComponent,
      @NonNull ImageView relconfAuthorIcon, @NonNull TextView relconfDate,
      @NonNull LinearLayout relconfDateComponent, @NonNull TextView relconfDescription,
      @NonNull LinearLayout relconfDescriptionComponent,
      @NonNull LinearLayout relconfGoingComponent, @NonNull TextView relconfLink,
      @NonNull LinearLayout relconfLinkComponent, @NonNull TextView relconfLocation,
      @NonNull LinearLayout relconfLocationComponent, @NonNull TextView relconfTitle,
      @NonNull TextView seeAllMembersCount, @NonNull LinearLayout seeAllMembersPics,
      @NonNull TextView seeAllMembersTv, @NonNull LinearLayout sellAllMembersPreviewComponent,
      @NonNull LinearLayout shareBtn) {
    this.rootView = rootView;
    this.joinBtn = joinBtn;
    this.joinBtnIcon = joinBtnIcon;
    this.joinBtnProgress = joinBtnProgress;
    this.joinBtnText = joinBtnText;
    this.relconfAuthor = relconfAuthor;
    this.relconfAuthorComponent = relconfAuthorComponent;
    this.relconfAuthorIcon = relconfAuthorIcon;
    this.relconfDate = relconfDate;
    this.relconfDateComponent = relconfDateComponent;
    this.relconfDescription = relconfDescription;
    this.relconfDescriptionComponent = relconfDescriptionComponent;
    this.relconfGoingComponent = relconfGoingComponent;
    this.relconfLink = relconfLink;
    this.relconfLinkComponent = relconfLinkComponent;
    this.relconfLocation = relconfLocation;
    this.relconfLocationComponent = relconfLocationComponent;
    this.relconfTitle = relconfTitle;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.seeAllMembersTv = seeAllMembersTv;
    this.sellAllMembersPreviewComponent = sellAllMembersPreviewComponent;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed as LinearLayout, which matches the cast done in bind.
    return rootView;
  }

  @NonNull
  public static RowChatRelconfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatRelconfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params from it; attach is false here
    // so the view is not added twice.
    View root = inflater.inflate(R.layout.row_chat_relconf_details, parent, false);
    // Calling with true and a null parent throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatRelconfDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that comes back null leaves the labelled block with id still set to that
    // lookup's id, so the code after the block knows which view failed.
    missingId: {
      id = R.id.join_btn;
      // The found view is typed by the variable, so a view with this id but of another class
      // throws ClassCastException here instead of giving null.
      LinearLayout joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        // Example: if join_btn is missing, the 21 later lookups are skipped and join_btn alone is
        // reported, even when other views are absent too.
        break missingId;
      }

      id = R.id.join_btn_icon;
      ImageView joinBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnIcon == null) {
        break missingId;
      }

      id = R.id.join_btn_progress;
      ProgressBar joinBtnProgress = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnProgress == null) {
        break missingId;
      }

      id = R.id.join_btn_text;
      TextView joinBtnText = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnText == null) {
        break missingId;
      }

      id = R.id.relconf_author;
      TextView relconfAuthor = ViewBindings.findChildViewById(rootView, id);
      if (relconfAuthor == null) {
        break missingId;
      }

      id = R.id.relconf_author_component;
      LinearLayout relconfAuthorComponent = ViewBindings.findChildViewById(rootView, id);
      if (relconfAuthorComponent == null) {
        break missingId;
      }

      id = R.id.relconf_author_icon;
      ImageView relconfAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (relconfAuthorIcon == null) {
        break missingId;
      }

      id = R.id.relconf_date;
      TextView relconfDate = ViewBindings.findChildViewById(rootView, id);
      if (relconfDate == null) {
        break missingId;
      }

      id = R.id.relconf_date_component;
      LinearLayout relconfDateComponent = ViewBindings.findChildViewById(rootView, id);
      if (relconfDateComponent == null) {
        break missingId;
      }

      id = R.id.relconf_description;
      TextView relconfDescription = ViewBindings.findChildViewById(rootView, id);
      if (relconfDescription == null) {
        break missingId;
      }

      id = R.id.relconf_description_component;
      LinearLayout relconfDescriptionComponent = ViewBindings.findChildViewById(rootView, id);
      if (relconfDescriptionComponent == null) {
        break missingId;
      }

      id = R.id.relconf_going_component;
      LinearLayout relconfGoingComponent = ViewBindings.findChildViewById(rootView, id);
      if (relconfGoingComponent == null) {
        break missingId;
      }

      id = R.id.relconf_link;
      TextView relconfLink = ViewBindings.findChildViewById(rootView, id);
      if (relconfLink == null) {
        break missingId;
      }

      id = R.id.relconf_link_component;
      LinearLayout relconfLinkComponent = ViewBindings.findChildViewById(rootView, id);
      if (relconfLinkComponent == null) {
        break missingId;
      }

      id = R.id.relconf_location;
      TextView relconfLocation = ViewBindings.findChildViewById(rootView, id);
      if (relconfLocation == null) {
        break missingId;
      }

      id = R.id.relconf_location_component;
      LinearLayout relconfLocationComponent = ViewBindings.findChildViewById(rootView, id);
      if (relconfLocationComponent == null) {
        break missingId;
      }

      id = R.id.relconf_title;
      TextView relconfTitle = ViewBindings.findChildViewById(rootView, id);
      if (relconfTitle == null) {
        break missingId;
      }

      id = R.id.see_all_members_count;
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersCount == null) {
        break missingId;
      }

      id = R.id.see_all_members_pics;
      LinearLayout seeAllMembersPics = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersPics == null) {
        break missingId;
      }

      id = R.id.see_all_members_tv;
      TextView seeAllMembersTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersTv == null) {
        break missingId;
      }

      id = R.id.sell_all_members_preview_component;
      LinearLayout sellAllMembersPreviewComponent = ViewBindings.findChildViewById(rootView, id);
      if (sellAllMembersPreviewComponent == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new RowChatRelconfDetailsBinding((LinearLayout) rootView, joinBtn, joinBtnIcon,
          joinBtnProgress, joinBtnText, relconfAuthor, relconfAuthorComponent, relconfAuthorIcon,
          relconfDate, relconfDateComponent, relconfDescription, relconfDescriptionComponent,
          relconfGoingComponent, relconfLink, relconfLinkComponent, relconfLocation,
          relconfLocationComponent, relconfTitle, seeAllMembersCount, seeAllMembersPics,
          seeAllMembersTv, sellAllMembersPreviewComponent, shareBtn);
    }
    // getResourceName turns the int id into a name such as package:id/share_btn for the message;
    // an id unknown to these resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
