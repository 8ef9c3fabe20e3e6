/*
 * Binds the agenda_row_session_details_doc layout to typed references for its icon, next arrow and
 * two handout text views. inflate builds the view tree and passes it to bind, which looks up the
 * four children in a fixed order and throws a NullPointerException naming the first one that is
 * absent. The root LinearLayout is exposed through both getRoot and the root field.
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

public final class AgendaRowSessionDetailsDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  /**
   * The same LinearLayout as rootView; bind takes it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHandoutSize;

  @NonNull
  public final TextView tvHandoutTitle;

  private AgendaRowSessionDetailsDocBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNext, @NonNull LinearLayout root,
      @NonNull TextView tvHandoutSize, @NonNull TextView tvHandoutTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.root = root;
    this.tvHandoutSize = tvHandoutSize;
    this.tvHandoutTitle = tvHandoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSessionDetailsDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionDetailsDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agenda_row_session_details_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionDetailsDocBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if tvHandoutSize is absent, ivIcon and iv_next are found, id is left at
    // R.id.tvHandoutSize, and tvHandoutTitle is never looked up.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The layout id is iv_next, while the field is named ivNext; a change to the id in the
      // layout must be matched on this line.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Placed between lookups, but it does not change id; a root that is not a LinearLayout fails
      // here with ClassCastException only after ivIcon and iv_next have been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvHandoutSize;
      TextView tvHandoutSize = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoutSize == null) {
        break missingId;
      }

      id = R.id.tvHandoutTitle;
      TextView tvHandoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoutTitle == null) {
        break missingId;
      }

      return new AgendaRowSessionDetailsDocBinding((LinearLayout) rootView, ivIcon, ivNext, root,
          tvHandoutSize, tvHandoutTitle);
    }
    // Reached only through a break; id holds the lookup that returned null, and that id is
    // resolved into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
