/*
 * Wraps the exhibitor_item_passport_contest layout in a holder with final, non-null references to
 * a check mark image, a logo image, a name text view and a FrameLayout child whose id is root. The
 * inflate overloads build the tree and delegate to bind. bind looks up the four children in a
 * fixed order and constructs the binding only when all of them are present. getRoot returns the
 * outer LinearLayout, not the root field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * View binding for the exhibitor passport contest item layout.
 */
public final class ExhibitorItemPassportContestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView exhibitorLogo;

  @NonNull
  public final TextView exhibitorName;

  @NonNull
  public final FrameLayout root;

  private ExhibitorItemPassportContestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkMark, @NonNull ImageView exhibitorLogo,
      @NonNull TextView exhibitorName, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorName = exhibitorName;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorItemPassportContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorItemPassportContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.exhibitor_item_passport_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorItemPassportContestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so a break reports this view's id. check_mark is tested
      // first, so it is the one named when it and later views are all missing.
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.exhibitor_logo;
      ImageView exhibitorLogo = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorLogo == null) {
        break missingId;
      }

      id = R.id.exhibitor_name;
      TextView exhibitorName = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorName == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ExhibitorItemPassportContestBinding((LinearLayout) rootView, checkMark,
          exhibitorLogo, exhibitorName, root);
    }
    // Reached only when one of the four lookups returned null; the message gives that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
