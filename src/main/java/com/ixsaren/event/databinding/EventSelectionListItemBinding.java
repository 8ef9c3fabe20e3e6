/*
 * Holds typed, non-null references to the views of the event_selection_list_item layout so callers
 * can reach them without their own lookups. Callers get an instance in one of two ways: through
 * inflate, which builds the view tree and hands it to bind, or through bind directly on a tree
 * that is already inflated. bind finds each child by ID, casts the root to LinearLayout, and
 * passes all of them to the private constructor. Instances keep no state besides these final
 * references.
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

public final class EventSelectionListItemBinding implements ViewBinding {
  /**
   * The view that bind received, returned by getRoot; the public root field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentEventContent;

  @NonNull
  public final ImageView imageEventCalendar;

  @NonNull
  public final ImageView imageEventLocation;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textEventDate;

  @NonNull
  public final TextView textEventLocation;

  @NonNull
  public final TextView textSubject;

  private EventSelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentEventContent, @NonNull ImageView imageEventCalendar,
      @NonNull ImageView imageEventLocation, @NonNull ImageView imageLogo,
      @NonNull LinearLayout root, @NonNull TextView textEventDate,
      @NonNull TextView textEventLocation, @NonNull TextView textSubject) {
    this.rootView = rootView;
    this.componentEventContent = componentEventContent;
    this.imageEventCalendar = imageEventCalendar;
    this.imageEventLocation = imageEventLocation;
    this.imageLogo = imageLogo;
    // root is rootView itself, cast in bind rather than found by ID, so both fields point to one
    // view.
    this.root = root;
    this.textEventDate = textEventDate;
    this.textEventLocation = textEventLocation;
    this.textSubject = textSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated root stays detached and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, even when attachToParent is true. The parent is still
    // passed so the inflater can build the root's layout params for it, and the attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.event_selection_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSelectionListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the ID whose lookup came back null. For example, if image_event_calendar is
    // absent, id is R.id.image_event_calendar and the message names that resource. Checks run in
    // the order shown, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.component_event_content;
      LinearLayout componentEventContent = ViewBindings.findChildViewById(rootView, id);
      if (componentEventContent == null) {
        break missingId;
      }

      id = R.id.image_event_calendar;
      ImageView imageEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageEventCalendar == null) {
        break missingId;
      }

      id = R.id.image_event_location;
      ImageView imageEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageEventLocation == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // This step is a cast of the root, not a lookup. A root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text_event_date;
      TextView textEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textEventDate == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      TextView textEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_subject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      return new EventSelectionListItemBinding((LinearLayout) rootView, componentEventContent,
          imageEventCalendar, imageEventLocation, imageLogo, root, textEventDate,
          textEventLocation, textSubject);
    }
    // getResourceName turns the int ID into its package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
