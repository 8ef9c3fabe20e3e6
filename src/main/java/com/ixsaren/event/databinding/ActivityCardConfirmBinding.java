/*
 * Wraps the activity_card_confirm layout, whose root is a LinearLayout, and exposes six required
 * children: an edit field, an image, a container and three text views. Callers get an instance
 * only through inflate or bind. inflate creates the views and always goes through bind, so both
 * paths apply the same presence checks. bind stops at the first absent id and throws a
 * NullPointerException naming it; otherwise all six fields are set once in the constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityCardConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNote;

  /**
   * Field names are camel-case forms of the snake_case ids, for example component_note becomes
   * componentNote.
   */
  @NonNull
  public final LinearLayout componentNote;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textDone;

  private ActivityCardConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView addNote,
      @NonNull LinearLayout componentNote, @NonNull EditText editNote,
      @NonNull ImageView imageCard, @NonNull TextView textCancel, @NonNull TextView textDone) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.componentNote = componentNote;
    this.editNote = editNote;
    this.imageCard = imageCard;
    this.textCancel = textCancel;
    this.textDone = textDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent and no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params while the
    // return value stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_card_confirm, parent, false);
    // Attaching is done by hand and only on request; a null parent with attachToParent true fails
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if add_note, component_note and edit_note resolve but image_card does not, the
    // fourth check breaks out with id equal to R.id.image_card, and text_cancel and text_done are
    // never looked up.
    missingId: {
      id = R.id.add_note;
      TextView addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.component_note;
      LinearLayout componentNote = ViewBindings.findChildViewById(rootView, id);
      if (componentNote == null) {
        break missingId;
      }

      id = R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException,
      // even after all lookups succeed.
      return new ActivityCardConfirmBinding((LinearLayout) rootView, addNote, componentNote,
          editNote, imageCard, textCancel, textDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
