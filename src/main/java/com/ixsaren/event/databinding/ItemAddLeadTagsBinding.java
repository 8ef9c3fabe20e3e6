/*
 * Inflates or wraps the item_add_lead_tags layout, holding its LinearLayout root, a ChipGroup and
 * three TextViews. Both inflate overloads pass the freshly inflated root to bind. bind checks the
 * four children in declaration order and only then builds the instance, so every public field is
 * non-null.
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

import com.google.android.material.chip.ChipGroup;
import com.ixsaren.event.R;

public final class ItemAddLeadTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup cgTags;

  @NonNull
  public final TextView tvCreateNewTag;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelContent;

  private ItemAddLeadTagsBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup cgTags,
      @NonNull TextView tvCreateNewTag, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelContent) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.tvCreateNewTag = tvCreateNewTag;
    this.tvLabel = tvLabel;
    this.tvLabelContent = tvLabelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLeadTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLeadTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root; when a
    // parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.item_add_lead_tags, parent, false);
    // This needs a non-null parent, because addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLeadTagsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The lookups run in the order cg_tags, tv_create_new_tag, tv_label, tv_label_content. That
      // order decides which id is reported when several are missing.
      id = R.id.cg_tags;
      // The view under cg_tags must be a ChipGroup; another view type there throws
      // ClassCastException on assignment.
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.tv_create_new_tag;
      TextView tvCreateNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewTag == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_content;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAddLeadTagsBinding((LinearLayout) rootView, cgTags, tvCreateNewTag, tvLabel,
          tvLabelContent);
    }
    // id is the first id not found. For example, with tv_label and tv_label_content both missing,
    // tv_label is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
