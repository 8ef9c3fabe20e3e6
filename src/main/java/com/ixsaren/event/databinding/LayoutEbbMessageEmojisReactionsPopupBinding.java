/*
 * Inflates the layout_ebb_message_emojis_reactions_popup layout and holds typed references to its
 * nine required children under a ChipGroup root. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that is already inflated. bind finds every child before the
 * private constructor runs, so a built instance never has a null field. A missing child stops it
 * with a NullPointerException that names that child's resource, and a root of another type fails
 * the ChipGroup cast.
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

import com.google.android.material.chip.ChipGroup;
import com.ixsaren.event.R;

public final class LayoutEbbMessageEmojisReactionsPopupBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it typed as ChipGroup
   * rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final LinearLayout btnAddNote;

  @NonNull
  public final RelativeLayout btnRedHeart;

  @NonNull
  public final RelativeLayout btnReply;

  @NonNull
  public final RelativeLayout btnRotfl;

  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final RelativeLayout btnSettings;

  @NonNull
  public final RelativeLayout btnThumbUp;

  @NonNull
  public final ImageView ivAddNoteIcon;

  @NonNull
  public final TextView tvBtnMyNotes;

  private LayoutEbbMessageEmojisReactionsPopupBinding(@NonNull ChipGroup rootView,
      @NonNull LinearLayout btnAddNote, @NonNull RelativeLayout btnRedHeart,
      @NonNull RelativeLayout btnReply, @NonNull RelativeLayout btnRotfl,
      @NonNull RelativeLayout btnSave, @NonNull RelativeLayout btnSettings,
      @NonNull RelativeLayout btnThumbUp, @NonNull ImageView ivAddNoteIcon,
      @NonNull TextView tvBtnMyNotes) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnRedHeart = btnRedHeart;
    this.btnReply = btnReply;
    this.btnRotfl = btnRotfl;
    this.btnSave = btnSave;
    this.btnSettings = btnSettings;
    this.btnThumbUp = btnThumbUp;
    this.ivAddNoteIcon = ivAddNoteIcon;
    this.tvBtnMyNotes = tvBtnMyNotes;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbbMessageEmojisReactionsPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbbMessageEmojisReactionsPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // attributes are resolved against it, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.layout_ebb_message_emojis_reactions_popup, parent, false);
    // With attachToParent true, a null parent reaches parent.addView and throws
    // NullPointerException, so this case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbbMessageEmojisReactionsPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched, and the code after the block reports exactly that view. Full success returns from
    // inside the block, so the code after it runs only on a break.
    missingId: {
      id = R.id.btn_add_note;
      LinearLayout btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btn_red_heart;
      RelativeLayout btnRedHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnRedHeart == null) {
        break missingId;
      }

      // Lookup order decides the report: if btn_reply and btn_save are both absent, the break here
      // comes first, the message names btn_reply, and btn_save is never searched.
      id = R.id.btn_reply;
      RelativeLayout btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btn_rotfl;
      RelativeLayout btnRotfl = ViewBindings.findChildViewById(rootView, id);
      if (btnRotfl == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      RelativeLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_thumb_up;
      RelativeLayout btnThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (btnThumbUp == null) {
        break missingId;
      }

      id = R.id.iv_add_note_icon;
      ImageView ivAddNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_my_notes;
      TextView tvBtnMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMyNotes == null) {
        break missingId;
      }

      // The root is cast to ChipGroup only after all nine lookups succeed, so a root of another
      // type shows up here as a ClassCastException rather than as a missing-view error.
      return new LayoutEbbMessageEmojisReactionsPopupBinding((ChipGroup) rootView, btnAddNote,
          btnRedHeart, btnReply, btnRotfl, btnSave, btnSettings, btnThumbUp, ivAddNoteIcon,
          tvBtnMyNotes);
    }
    // getResourceName gives the package-qualified resource name of the failing ID, which becomes
    // the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
