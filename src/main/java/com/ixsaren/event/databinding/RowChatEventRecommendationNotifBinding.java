/*
 * Binds the row_chat_event_recommendation_notif layout, whose root is a RelativeLayout, to
 * thirty-three required child views. These are one IxsarenButton, five numbered slots each made of
 * a LinearLayout, an ImageView and three TextViews, and seven further views. Both inflate
 * overloads produce the root and hand it to bind, which looks the children up one by one in a
 * fixed order. The binding is built only after every lookup has succeeded. The first child not
 * found stops the search and is reported by resource name in a NullPointerException, so a caller
 * never receives a binding with empty fields.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

@SuppressWarnings("unchecked")
public final class RowChatEventRecommendationNotifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton button;

  /**
   * Nothing in this class groups a slot's container with its date, location, logo and name views;
   * they share only the number suffix in their names. Code filling slot 3 must therefore pick each
   * field ending in 3 itself.
   */
  @NonNull
  public final LinearLayout event1;

  @NonNull
  public final LinearLayout event2;

  @NonNull
  public final LinearLayout event3;

  @NonNull
  public final LinearLayout event4;

  @NonNull
  public final LinearLayout event5;

  /**
   * The date, location and name fields are all plain TextViews. The compiler cannot catch one
   * being used where another of them was meant.
   */
  @NonNull
  public final TextView eventDate1;

  @NonNull
  public final TextView eventDate2;

  @NonNull
  public final TextView eventDate3;

  @NonNull
  public final TextView eventDate4;

  @NonNull
  public final TextView eventDate5;

  @NonNull
  public final TextView eventLoc1;

  @NonNull
  public final TextView eventLoc2;

  @NonNull
  public final TextView eventLoc3;

  @NonNull
  public final TextView eventLoc4;

  @NonNull
  public final TextView eventLoc5;

  /**
   * One ImageView per slot. Like every field here it is required, so a layout that omits a slot's
   * logo makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageView eventLogo1;

  @NonNull
  public final ImageView eventLogo2;

  @NonNull
  public final ImageView eventLogo3;

  @NonNull
  public final ImageView eventLogo4;

  @NonNull
  public final ImageView eventLogo5;

  @NonNull
  public final TextView eventName1;

  @NonNull
  public final TextView eventName2;

  @NonNull
  public final TextView eventName3;

  @NonNull
  public final TextView eventName4;

  @NonNull
  public final TextView eventName5;

  /**
   * Bound separately from event_1 to event_5. bind only checks that it and each slot exist
   * somewhere under the root, not that the slots sit inside it.
   */
  @NonNull
  public final LinearLayout eventsListComponent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * Declared as plain View, as is viewSharedTextFrame, so only View members are available without
   * a cast.
   */
  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Takes all thirty-four views positionally, and many neighbours share a type; for example,
   * eventDate2 and eventLoc2 are both TextView. Swapping two arguments here or in bind's call
   * still compiles but binds the wrong views.
   */
  private RowChatEventRecommendationNotifBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton button, @NonNull LinearLayout event1, @NonNull LinearLayout event2,
      @NonNull LinearLayout event3, @NonNull LinearLayout event4, @NonNull LinearLayout event5,
      @NonNull TextView eventDate1, @NonNull TextView eventDate2, @NonNull TextView eventDate3,
      @NonNull TextView eventDate4, @NonNull TextView eventDate5, @NonNull TextView eventLoc1,
      @NonNull TextView eventLoc2, @NonNull TextView eventLoc3, @NonNull TextView eventLoc4,
      @NonNull TextView eventLoc5, @NonNull ImageView eventLogo1, @NonNull ImageView eventLogo2,
      @NonNull ImageView eventLogo3, @NonNull ImageView eventLogo4, @NonNull ImageView eventLogo5,
      @NonNull TextView eventName1, @NonNull TextView eventName2, @NonNull TextView eventName3,
      @NonNull TextView eventName4, @NonNull TextView eventName5,
      @NonNull LinearLayout eventsListComponent, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llShareText, @NonNull TextView messageTv, @NonNull TextView tvTimeStamp,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.button = button;
    this.event1 = event1;
    this.event2 = event2;
    this.event3 = event3;
    this.event4 = event4;
    this.event5 = event5;
    this.eventDate1 = eventDate1;
    this.eventDate2 = eventDate2;
    this.eventDate3 = eventDate3;
    this.eventDate4 = eventDate4;
    this.eventDate5 = eventDate5;
    this.eventLoc1 = eventLoc1;
    this.eventLoc2 = eventLoc2;
    this.eventLoc3 = eventLoc3;
    this.eventLoc4 = eventLoc4;
    this.eventLoc5 = eventLoc5;
    this.eventLogo1 = eventLogo1;
    this.eventLogo2 = eventLogo2;
    this.eventLogo3 = eventLogo3;
    this.eventLogo4 = eventLogo4;
    this.eventLogo5 = eventLogo5;
    this.eventName1 = eventName1;
    this.eventName2 = eventName2;
    this.eventName3 = eventName3;
    this.eventName4 = eventName4;
    this.eventName5 = eventName5;
    this.eventsListComponent = eventsListComponent;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatEventRecommendationNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatEventRecommendationNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is attached afterwards with addView,
    // so bind always receives the RelativeLayout itself, which inflating with true would replace
    // with parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.row_chat_event_recommendation_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatEventRecommendationNotifBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups follow the order of the fields. Each id's position in this chain decides which
      // one is reported when several are missing.
      id = R.id.button;
      IxsarenButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.event_1;
      LinearLayout event1 = ViewBindings.findChildViewById(rootView, id);
      if (event1 == null) {
        break missingId;
      }

      id = R.id.event_2;
      LinearLayout event2 = ViewBindings.findChildViewById(rootView, id);
      if (event2 == null) {
        break missingId;
      }

      id = R.id.event_3;
      LinearLayout event3 = ViewBindings.findChildViewById(rootView, id);
      if (event3 == null) {
        break missingId;
      }

      id = R.id.event_4;
      LinearLayout event4 = ViewBindings.findChildViewById(rootView, id);
      if (event4 == null) {
        break missingId;
      }

      id = R.id.event_5;
      LinearLayout event5 = ViewBindings.findChildViewById(rootView, id);
      if (event5 == null) {
        break missingId;
      }

      // Worked case: if only event_date_3 is absent, button, event_1 to event_5, event_date_1 and
      // event_date_2 are found first. The check for event_date_3 then breaks out of the block, and
      // id still holds R.id.event_date_3 for the message.
      id = R.id.event_date_1;
      TextView eventDate1 = ViewBindings.findChildViewById(rootView, id);
      if (eventDate1 == null) {
        break missingId;
      }

      id = R.id.event_date_2;
      TextView eventDate2 = ViewBindings.findChildViewById(rootView, id);
      if (eventDate2 == null) {
        break missingId;
      }

      id = R.id.event_date_3;
      TextView eventDate3 = ViewBindings.findChildViewById(rootView, id);
      if (eventDate3 == null) {
        break missingId;
      }

      id = R.id.event_date_4;
      TextView eventDate4 = ViewBindings.findChildViewById(rootView, id);
      if (eventDate4 == null) {
        break missingId;
      }

      id = R.id.event_date_5;
      TextView eventDate5 = ViewBindings.findChildViewById(rootView, id);
      if (eventDate5 == null) {
        break missingId;
      }

      id = R.id.event_loc_1;
      TextView eventLoc1 = ViewBindings.findChildViewById(rootView, id);
      if (eventLoc1 == null) {
        break missingId;
      }

      id = R.id.event_loc_2;
      TextView eventLoc2 = ViewBindings.findChildViewById(rootView, id);
      if (eventLoc2 == null) {
        break missingId;
      }

      id = R.id.event_loc_3;
      TextView eventLoc3 = ViewBindings.findChildViewById(rootView, id);
      if (eventLoc3 == null) {
        break missingId;
      }

      id = R.id.event_loc_4;
      TextView eventLoc4 = ViewBindings.findChildViewById(rootView, id);
      if (eventLoc4 == null) {
        break missingId;
      }

      id = R.id.event_loc_5;
      TextView eventLoc5 = ViewBindings.findChildViewById(rootView, id);
      if (eventLoc5 == null) {
        break missingId;
      }

      id = R.id.event_logo_1;
      ImageView eventLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo1 == null) {
        break missingId;
      }

      id = R.id.event_logo_2;
      ImageView eventLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo2 == null) {
        break missingId;
      }

      id = R.id.event_logo_3;
      ImageView eventLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo3 == null) {
        break missingId;
      }

      id = R.id.event_logo_4;
      ImageView eventLogo4 = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo4 == null) {
        break missingId;
      }

      id = R.id.event_logo_5;
      ImageView eventLogo5 = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo5 == null) {
        break missingId;
      }

      id = R.id.event_name_1;
      TextView eventName1 = ViewBindings.findChildViewById(rootView, id);
      if (eventName1 == null) {
        break missingId;
      }

      id = R.id.event_name_2;
      TextView eventName2 = ViewBindings.findChildViewById(rootView, id);
      if (eventName2 == null) {
        break missingId;
      }

      id = R.id.event_name_3;
      TextView eventName3 = ViewBindings.findChildViewById(rootView, id);
      if (eventName3 == null) {
        break missingId;
      }

      id = R.id.event_name_4;
      TextView eventName4 = ViewBindings.findChildViewById(rootView, id);
      if (eventName4 == null) {
        break missingId;
      }

      id = R.id.event_name_5;
      TextView eventName5 = ViewBindings.findChildViewById(rootView, id);
      if (eventName5 == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below rootView, so each id must be unique there. With
      // a duplicate id, only one of the views sharing it can be bound.
      id = R.id.events_list_component;
      LinearLayout eventsListComponent = ViewBindings.findChildViewById(rootView, id);
      if (eventsListComponent == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_share_text;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups. The RelativeLayout cast is not preceded by a
      // type check, so a root of another type passes every lookup and then throws
      // ClassCastException here.
      return new RowChatEventRecommendationNotifBinding((RelativeLayout) rootView, button, event1,
          event2, event3, event4, event5, eventDate1, eventDate2, eventDate3, eventDate4,
          eventDate5, eventLoc1, eventLoc2, eventLoc3, eventLoc4, eventLoc5, eventLogo1,
          eventLogo2, eventLogo3, eventLogo4, eventLogo5, eventName1, eventName2, eventName3,
          eventName4, eventName5, eventsListComponent, ivProfilePic, llShareText, messageTv,
          tvTimeStamp, viewLastItemPadding, viewSharedTextFrame);
    }
    // The label and this local share the name missingId without conflict, since Java keeps labels
    // in their own namespace. getResourceName yields the full package:type/entry form of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
