/*
 * Binds the activity_note_edit layout, whose root is a LinearLayout, and exposes its edit field,
 * profile image, header row and two text views as final fields. Both inflate overloads end in
 * bind. bind finds each child by ID in a fixed order and passes them to the private constructor
 * only when all were found.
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

public final class ActivityNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivProf;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances and every field is known to be non-null.
   */
  private ActivityNoteEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivProf, @NonNull LinearLayout llHeader, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivProf = ivProf;
    this.llHeader = llHeader;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      // Declared as EditText, so a view of another type under this ID fails with
      // ClassCastException at this assignment instead of the missing-view error.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_prof;
      ImageView ivProf = ViewBindings.findChildViewById(rootView, id);
      if (ivProf == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new ActivityNoteEditBinding((LinearLayout) rootView, etContent, ivProf, llHeader,
          tvContent, tvTitle);
    }
    // Reached only by break, when id holds the first ID that was not found, such as iv_prof if the
    // profile image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
