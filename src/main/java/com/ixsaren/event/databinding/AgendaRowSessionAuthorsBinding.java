/*
 * Binds the agenda_row_session_authors layout, whose LinearLayout root is also exposed as
 * llAuthors, to typed references for a text view and an IxsarenButton. inflate builds the view
 * tree and passes it to bind, which looks up the two children by id and throws a
 * NullPointerException naming the first one that is absent.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class AgendaRowSessionAuthorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthors;

  @NonNull
  public final IxsarenButton tvSeeMore;

  @NonNull
  public final TextView tvSessionAuthors;

  private AgendaRowSessionAuthorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuthors, @NonNull IxsarenButton tvSeeMore,
      @NonNull TextView tvSessionAuthors) {
    this.rootView = rootView;
    this.llAuthors = llAuthors;
    this.tvSeeMore = tvSeeMore;
    this.tvSessionAuthors = tvSessionAuthors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSessionAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agenda_row_session_authors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionAuthorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check runs; id is still unassigned at this
      // point.
      LinearLayout llAuthors = (LinearLayout) rootView;

      id = R.id.tvSeeMore;
      // The view with this id must be a IxsarenButton; any other type fails with ClassCastException
      // here.
      IxsarenButton tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Example: if tvSeeMore is present but tvSessionAuthors is absent, id ends as
      // R.id.tvSessionAuthors, and the message names that view.
      id = R.id.tvSessionAuthors;
      TextView tvSessionAuthors = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionAuthors == null) {
        break missingId;
      }

      return new AgendaRowSessionAuthorsBinding((LinearLayout) rootView, llAuthors, tvSeeMore,
          tvSessionAuthors);
    }
    // Reached only through a break, which happens only after id has been set, so id always names
    // the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
