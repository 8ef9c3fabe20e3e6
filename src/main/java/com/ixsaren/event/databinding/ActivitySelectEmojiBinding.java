/*
 * Wraps the activity_select_emoji layout so callers reach its RelativeLayout root and four child
 * views through final fields instead of repeated lookups. The inflate overloads build the view
 * tree and pass its root to bind, which either returns a filled binding or throws, naming the
 * first child it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ActivitySelectEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout emojisList;

  @NonNull
  public final TextView label;

  @NonNull
  public final IxsarenInputText otherInput;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  private ActivitySelectEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout emojisList, @NonNull TextView label,
      @NonNull IxsarenInputText otherInput, @NonNull IxsarenHorizontalProgressBar progressBar) {
    this.rootView = rootView;
    this.emojisList = emojisList;
    this.label = label;
    this.otherInput = otherInput;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout
    // parameters, yet still returns the inflated root rather than the parent. Attaching is left to
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEmojiBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if emojis_list is found but label is not, id equals R.id.label, and other_input and
    // progress_bar are never searched.
    missingId: {
      id = R.id.emojis_list;
      FlexboxLayout emojisList = ViewBindings.findChildViewById(rootView, id);
      if (emojisList == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.other_input;
      IxsarenInputText otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySelectEmojiBinding((RelativeLayout) rootView, emojisList, label,
          otherInput, progressBar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
