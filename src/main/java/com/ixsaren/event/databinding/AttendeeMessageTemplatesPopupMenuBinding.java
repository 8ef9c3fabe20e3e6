/*
 * Binds the popup menu layout for attendee message templates, which has a LinearLayout root with
 * three TextViews and two LinearLayouts as required children. The inflate overloads produce the
 * view tree and pass its root to bind. bind looks up the five children in a fixed order and either
 * returns a binding holding them all or throws, naming the first one not found. Callers then reach
 * the menu entries through the public fields rather than through repeated lookups.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AttendeeMessageTemplatesPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catchUpTemplate;

  @NonNull
  public final LinearLayout createTemplate;

  @NonNull
  public final TextView customTemplate;

  @NonNull
  public final LinearLayout editTemplate;

  @NonNull
  public final TextView introductionTemplate;

  private AttendeeMessageTemplatesPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catchUpTemplate, @NonNull LinearLayout createTemplate,
      @NonNull TextView customTemplate, @NonNull LinearLayout editTemplate,
      @NonNull TextView introductionTemplate) {
    this.rootView = rootView;
    this.catchUpTemplate = catchUpTemplate;
    this.createTemplate = createTemplate;
    this.customTemplate = customTemplate;
    this.editTemplate = editTemplate;
    this.introductionTemplate = introductionTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeMessageTemplatesPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeMessageTemplatesPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_message_templates_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeMessageTemplatesPopupMenuBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed. With
    // catchUp_template present but create_template missing, the message names create_template and
    // the three later lookups are skipped.
    missingId: {
      id = R.id.catchUp_template;
      TextView catchUpTemplate = ViewBindings.findChildViewById(rootView, id);
      if (catchUpTemplate == null) {
        break missingId;
      }

      id = R.id.create_template;
      LinearLayout createTemplate = ViewBindings.findChildViewById(rootView, id);
      if (createTemplate == null) {
        break missingId;
      }

      id = R.id.custom_template;
      TextView customTemplate = ViewBindings.findChildViewById(rootView, id);
      if (customTemplate == null) {
        break missingId;
      }

      id = R.id.edit_template;
      LinearLayout editTemplate = ViewBindings.findChildViewById(rootView, id);
      if (editTemplate == null) {
        break missingId;
      }

      id = R.id.introduction_template;
      TextView introductionTemplate = ViewBindings.findChildViewById(rootView, id);
      if (introductionTemplate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException here rather than the missing-view error below.
      return new AttendeeMessageTemplatesPopupMenuBinding((LinearLayout) rootView, catchUpTemplate,
          createTemplate, customTemplate, editTemplate, introductionTemplate);
    }
    // Builds the message from the resource name of the failed id, so the exception text identifies
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
