/*
 * Gives typed access to the row_chat_airport_rideshare_details row, a LinearLayout that shows a
 * date and destination, a join control and a member preview. The join control is a LinearLayout
 * with a separate icon, progress bar and text. The member preview has a count text, a pictures
 * container, a text and a preview component. Both inflate overloads end in bind, which checks the
 * ten children in a fixed order. bind throws at the first missing one, or returns a binding that
 * keeps them with the cast root.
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

public final class RowChatAirportRideshareDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView destination;

  /**
   * The clickable container of the join control. Its icon, progress bar and text are bound as
   * separate fields below, so each can be changed on its own.
   */
  @NonNull
  public final LinearLayout joinBtn;

  @NonNull
  public final ImageView joinBtnIcon;

  @NonNull
  public final ProgressBar joinBtnProgress;

  @NonNull
  public final TextView joinBtnText;

  @NonNull
  public final TextView seeAllMembersCount;

  /**
   * A LinearLayout container, kept as a layout so member picture views can be placed in it.
   */
  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final TextView seeAllMembersTv;

  /**
   * The last of the member-preview views, and the last one bind checks.
   */
  @NonNull
  public final LinearLayout sellAllMembersPreviewComponent;

  private RowChatAirportRideshareDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView destination, @NonNull LinearLayout joinBtn,
      @NonNull ImageView joinBtnIcon, @NonNull ProgressBar joinBtnProgress,
      @NonNull TextView joinBtnText, @NonNull TextView seeAllMembersCount,
      @NonNull LinearLayout seeAllMembersPics, @NonNull TextView seeAllMembersTv,
      @NonNull LinearLayout sellAllMembersPreviewComponent) {
    this.rootView = rootView;
    this.date = date;
    this.destination = destination;
    this.joinBtn = joinBtn;
    this.joinBtnIcon = joinBtnIcon;
    this.joinBtnProgress = joinBtnProgress;
    this.joinBtnText = joinBtnText;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.seeAllMembersTv = seeAllMembersTv;
    this.sellAllMembersPreviewComponent = sellAllMembersPreviewComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatAirportRideshareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatAirportRideshareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params while attachToRoot false defers
    // adding to the addView below. There, a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_chat_airport_rideshare_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatAirportRideshareDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Ten lookups run in order: date, destination, the four join parts, then the four
    // member-preview parts. For example, if join_btn_progress and see_all_members_tv were both
    // missing, the block breaks at join_btn_progress and only that id appears in the exception.
    missingId: {
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }
      TextView destination = ViewBindings.findChildViewById(rootView, R.id.destination);
      if (destination == null) {
        id = R.id.destination;
        break missingId;
      }
      LinearLayout joinBtn = ViewBindings.findChildViewById(rootView, R.id.join_btn);
      if (joinBtn == null) {
        id = R.id.join_btn;
        break missingId;
      }
      ImageView joinBtnIcon = ViewBindings.findChildViewById(rootView, R.id.join_btn_icon);
      if (joinBtnIcon == null) {
        id = R.id.join_btn_icon;
        break missingId;
      }
      // A missing or differently typed progress view stops binding here, so the join control is
      // never bound with only some of its parts.
      ProgressBar joinBtnProgress = ViewBindings.findChildViewById(rootView, R.id.join_btn_progress);
      if (joinBtnProgress == null) {
        id = R.id.join_btn_progress;
        break missingId;
      }
      TextView joinBtnText = ViewBindings.findChildViewById(rootView, R.id.join_btn_text);
      if (joinBtnText == null) {
        id = R.id.join_btn_text;
        break missingId;
      }
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, R.id.see_all_members_count);
      if (seeAllMembersCount == null) {
        id = R.id.see_all_members_count;
        break missingId;
      }
      LinearLayout seeAllMembersPics = ViewBindings.findChildViewById(rootView, R.id.see_all_members_pics);
      if (seeAllMembersPics == null) {
        id = R.id.see_all_members_pics;
        break missingId;
      }
      TextView seeAllMembersTv = ViewBindings.findChildViewById(rootView, R.id.see_all_members_tv);
      if (seeAllMembersTv == null) {
        id = R.id.see_all_members_tv;
        break missingId;
      }
      // Final lookup. Reaching the return below requires all ten ids to resolve inside the root's
      // subtree.
      LinearLayout sellAllMembersPreviewComponent = ViewBindings.findChildViewById(rootView, R.id.sell_all_members_preview_component);
      if (sellAllMembersPreviewComponent == null) {
        id = R.id.sell_all_members_preview_component;
        break missingId;
      }
      // The root cast happens after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child was found.
      return new RowChatAirportRideshareDetailsBinding((LinearLayout) rootView, date, destination,
          joinBtn, joinBtnIcon, joinBtnProgress, joinBtnText, seeAllMembersCount, seeAllMembersPics,
          seeAllMembersTv, sellAllMembersPreviewComponent);
    }
    // Resolves the failing id to its package:type/entry name, so the NullPointerException message
    // names the absent view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
