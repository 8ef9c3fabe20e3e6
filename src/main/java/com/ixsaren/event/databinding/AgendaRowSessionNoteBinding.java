/*
 * Gives typed access to the views of the agenda_row_session_note layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds four required child views and, only
 * when every one exists, stores them with the root in a holder whose fields never change. Callers
 * either inflate through this class or pass an already inflated root to bind; either way getRoot
 * returns that same root, which must be a RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class AgendaRowSessionNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final IxsarenButton tvSeeAll;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AgendaRowSessionNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPlaceholder,
      @NonNull TextView tvContent, @NonNull IxsarenButton tvSeeAll) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llPlaceholder = llPlaceholder;
    this.tvContent = tvContent;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSessionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false does two things: the inflater builds layout params
    // for the parent, and it returns the inflated view rather than the parent. bind needs the
    // inflated view, so attaching is done by hand afterwards, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.agenda_row_session_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so the first absent id is the one reported: with ll_placeholder
    // and tv_see_all both absent, id still holds R.id.ll_placeholder when the break fires.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      IxsarenButton tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // lookup succeeded.
      return new AgendaRowSessionNoteBinding((RelativeLayout) rootView, llContent, llPlaceholder,
          tvContent, tvSeeAll);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
