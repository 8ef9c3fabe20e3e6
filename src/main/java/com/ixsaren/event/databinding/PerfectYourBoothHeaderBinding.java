/*
 * Holds references to the three views of the perfect_your_booth_header layout: an ImageView
 * reached as exhibitorLogo and two TextViews, exhibitorName and tvProficiency. inflate creates the
 * layout and delegates to bind, which finds all three below the LinearLayout root and refuses to
 * build the binding if any is absent.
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

public final class PerfectYourBoothHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exhibitorLogo;

  @NonNull
  public final TextView exhibitorName;

  @NonNull
  public final TextView tvProficiency;

  /**
   * Only bind calls this, after confirming all three views are non-null.
   */
  private PerfectYourBoothHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exhibitorLogo, @NonNull TextView exhibitorName,
      @NonNull TextView tvProficiency) {
    this.rootView = rootView;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorName = exhibitorName;
    this.tvProficiency = tvProficiency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectYourBoothHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectYourBoothHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root, not parent, is what gets bound; addView below is the only step that
    // attaches it.
    View root = inflater.inflate(R.layout.perfect_your_booth_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectYourBoothHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run logo, name, proficiency; the first missing one breaks out with id still set to
    // it, e.g. a layout lacking both exhibitor_name and tv_proficiency reports exhibitor_name.
    missingId: {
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

      id = R.id.tv_proficiency;
      TextView tvProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiency == null) {
        break missingId;
      }

      return new PerfectYourBoothHeaderBinding((LinearLayout) rootView, exhibitorLogo,
          exhibitorName, tvProficiency);
    }
    // Reached only through a break, and every break follows an assignment to id, so id holds the
    // failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
