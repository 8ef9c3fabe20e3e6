/*
 * Binds the views of the item_topic_list_view_relconf layout to typed final fields, including a
 * join button made of a container, a progress bar and a text. Both inflate methods end in bind,
 * which can also be called on a root inflated elsewhere. bind resolves twelve child ids in a fixed
 * order and constructs the binding only when none of them is missing, so no field of a returned
 * instance is null. The root must be a RelativeLayout, since bind casts it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ItemTopicListViewRelconfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailBtn;

  @NonNull
  public final LinearLayout joinBtnComponent;

  @NonNull
  public final ProgressBar joinBtnProgressBar;

  @NonNull
  public final TextView joinBtnText;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final IxsarenLabel newMessage;

  @NonNull
  public final TextView relconfDate;

  @NonNull
  public final LinearLayout relconfDateComponent;

  @NonNull
  public final TextView relconfInterested;

  @NonNull
  public final TextView relconfLocation;

  @NonNull
  public final LinearLayout relconfLocationComponent;

  @NonNull
  public final TextView relconfTitle;

  /**
   * Same object as rootView; both fields are filled from the single cast root in bind.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Private, so bind is the only path to an instance, and bind passes only views it has already
   * checked for null.
   */
  private ItemTopicListViewRelconfBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailBtn, @NonNull LinearLayout joinBtnComponent,
      @NonNull ProgressBar joinBtnProgressBar, @NonNull TextView joinBtnText,
      @NonNull LinearLayout llBottomButton, @NonNull IxsarenLabel newMessage,
      @NonNull TextView relconfDate, @NonNull LinearLayout relconfDateComponent,
      @NonNull TextView relconfInterested, @NonNull TextView relconfLocation,
      @NonNull LinearLayout relconfLocationComponent, @NonNull TextView relconfTitle,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.joinBtnComponent = joinBtnComponent;
    this.joinBtnProgressBar = joinBtnProgressBar;
    this.joinBtnText = joinBtnText;
    this.llBottomButton = llBottomButton;
    this.newMessage = newMessage;
    this.relconfDate = relconfDate;
    this.relconfDateComponent = relconfDateComponent;
    this.relconfInterested = relconfInterested;
    this.relconfLocation = relconfLocation;
    this.relconfLocationComponent = relconfLocationComponent;
    this.relconfTitle = relconfTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListViewRelconfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the root of the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewRelconfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and attaching is done by hand below;
    // this makes the inflater return the inflated root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_topic_list_view_relconf, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListViewRelconfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes id first, so a break leaves id on the first missing view in this order;
    // if relconf_date and relconf_title are both absent, relconf_date is reported.
    missingId: {
      id = R.id.detail_btn;
      LinearLayout detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.join_btn_component;
      LinearLayout joinBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnComponent == null) {
        break missingId;
      }

      id = R.id.join_btn_progress_bar;
      ProgressBar joinBtnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnProgressBar == null) {
        break missingId;
      }

      id = R.id.join_btn_text;
      TextView joinBtnText = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnText == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.new_message;
      IxsarenLabel newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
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

      id = R.id.relconf_interested;
      TextView relconfInterested = ViewBindings.findChildViewById(rootView, id);
      if (relconfInterested == null) {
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

      // The cast comes after all twelve lookups, so a missing child is reported before a root of
      // the wrong type, which throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemTopicListViewRelconfBinding((RelativeLayout) rootView, detailBtn,
          joinBtnComponent, joinBtnProgressBar, joinBtnText, llBottomButton, newMessage,
          relconfDate, relconfDateComponent, relconfInterested, relconfLocation,
          relconfLocationComponent, relconfTitle, root);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
