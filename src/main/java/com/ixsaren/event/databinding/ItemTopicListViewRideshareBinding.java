/*
 * Holds typed references to the views of the item_topic_list_view_rideshare layout, among them the
 * destination, the start and end time slot texts, two icons and message counters. inflate creates
 * the view tree and passes its root to bind, which callers can also use on a root inflated
 * elsewhere. bind finds twelve child views in a fixed order and builds the binding only if all of
 * them exist, so each field is non-null for the lifetime of the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemTopicListViewRideshareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout componentDecoImages;

  @NonNull
  public final LinearLayout componentMessages;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView endTimeSlot;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView joined;

  @NonNull
  public final TextView nbMessages;

  @NonNull
  public final TextView nbNew;

  @NonNull
  public final TextView peopleGoing;

  /**
   * Found by id beneath the root, so it is a different view from root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout previewComponent;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView startTimeSlot;

  private ItemTopicListViewRideshareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout componentDecoImages, @NonNull LinearLayout componentMessages,
      @NonNull TextView destination, @NonNull TextView endTimeSlot, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull TextView joined, @NonNull TextView nbMessages,
      @NonNull TextView nbNew, @NonNull TextView peopleGoing,
      @NonNull RelativeLayout previewComponent, @NonNull RelativeLayout root,
      @NonNull TextView startTimeSlot) {
    this.rootView = rootView;
    this.componentDecoImages = componentDecoImages;
    this.componentMessages = componentMessages;
    this.destination = destination;
    this.endTimeSlot = endTimeSlot;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.joined = joined;
    this.nbMessages = nbMessages;
    this.nbNew = nbNew;
    this.peopleGoing = peopleGoing;
    this.previewComponent = previewComponent;
    this.root = root;
    this.startTimeSlot = startTimeSlot;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListViewRideshareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout attributes on the root element, and the
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewRideshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root instead of the
    // parent, which is what bind needs; parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_topic_list_view_rideshare, parent, false);
    // Attachment happens here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListViewRideshareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the first missing view; if icon_left
    // and nb_new are both absent, only icon_left is reported.
    missingId: {
      id = R.id.component_deco_images;
      LinearLayout componentDecoImages = ViewBindings.findChildViewById(rootView, id);
      if (componentDecoImages == null) {
        break missingId;
      }

      id = R.id.component_messages;
      LinearLayout componentMessages = ViewBindings.findChildViewById(rootView, id);
      if (componentMessages == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.end_time_slot;
      TextView endTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSlot == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.joined;
      TextView joined = ViewBindings.findChildViewById(rootView, id);
      if (joined == null) {
        break missingId;
      }

      id = R.id.nb_messages;
      TextView nbMessages = ViewBindings.findChildViewById(rootView, id);
      if (nbMessages == null) {
        break missingId;
      }

      id = R.id.nb_new;
      TextView nbNew = ViewBindings.findChildViewById(rootView, id);
      if (nbNew == null) {
        break missingId;
      }

      id = R.id.people_going;
      TextView peopleGoing = ViewBindings.findChildViewById(rootView, id);
      if (peopleGoing == null) {
        break missingId;
      }

      id = R.id.preview_component;
      RelativeLayout previewComponent = ViewBindings.findChildViewById(rootView, id);
      if (previewComponent == null) {
        break missingId;
      }

      // Cast before the start_time_slot lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if start_time_slot is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.start_time_slot;
      TextView startTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSlot == null) {
        break missingId;
      }

      return new ItemTopicListViewRideshareBinding((RelativeLayout) rootView, componentDecoImages,
          componentMessages, destination, endTimeSlot, iconLeft, iconRight, joined, nbMessages,
          nbNew, peopleGoing, previewComponent, root, startTimeSlot);
    }
    // Converts the missing id to its package:type/entry resource name for the NullPointerException
    // message, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
