/*
 * Wraps a trivia game card whose LinearLayout root is also exposed as llRoot, plus ten child views
 * found by id. inflate loads the layout, adds it to the parent only when asked, and passes the
 * root to bind. bind looks the ids up one at a time in a fixed order. The first lookup that
 * returns null ends the search and throws with that id's resource name. The binding is built only
 * when all ten are found, so none of its fields is ever null.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Binds one trivia game card of the exhibitor trivia list; the root LinearLayout is also llRoot.
 */
public final class ItemExhibitorTriviaListTriviaGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnView;

  @NonNull
  public final ImageView ivCountAttendees;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCountAttendees;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCountAttendees;

  @NonNull
  public final TextView tvExhibitorTriviaName;

  @NonNull
  public final TextView tvNotStarted;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvPrizeText;

  @NonNull
  public final IxsarenLabel wlTag;

  private ItemExhibitorTriviaListTriviaGameBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnView, @NonNull ImageView ivCountAttendees,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llCountAttendees,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCountAttendees,
      @NonNull TextView tvExhibitorTriviaName, @NonNull TextView tvNotStarted,
      @NonNull TextView tvPlayed, @NonNull TextView tvPrizeText, @NonNull IxsarenLabel wlTag) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivCountAttendees = ivCountAttendees;
    this.ivLogo = ivLogo;
    this.llCountAttendees = llCountAttendees;
    this.llRoot = llRoot;
    this.tvCountAttendees = tvCountAttendees;
    this.tvExhibitorTriviaName = tvExhibitorTriviaName;
    this.tvNotStarted = tvNotStarted;
    this.tvPlayed = tvPlayed;
    this.tvPrizeText = tvPrizeText;
    this.wlTag = wlTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorTriviaListTriviaGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorTriviaListTriviaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exhibitor_trivia_list_trivia_game, parent, false);
    // A true attachToParent requires a non-null parent; the card is added here after the inflater
    // has applied the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorTriviaListTriviaGameBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, with id holding the id that failed.
    missingId: {
      // Lookups run in field order, and the search stops at the first gap. If both btn_view and
      // iv_logo were missing, only btn_view would be reported.
      id = R.id.btn_view;
      IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_count_attendees;
      ImageView ivCountAttendees = ViewBindings.findChildViewById(rootView, id);
      if (ivCountAttendees == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_count_attendees;
      LinearLayout llCountAttendees = ViewBindings.findChildViewById(rootView, id);
      if (llCountAttendees == null) {
        break missingId;
      }

      // llRoot is the root cast directly, with no lookup. It cannot trigger the missing-id error,
      // and it is the same view getRoot returns.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_count_attendees;
      TextView tvCountAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAttendees == null) {
        break missingId;
      }

      id = R.id.tv_exhibitor_trivia_name;
      TextView tvExhibitorTriviaName = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitorTriviaName == null) {
        break missingId;
      }

      id = R.id.tv_not_started;
      TextView tvNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStarted == null) {
        break missingId;
      }

      id = R.id.tv_played;
      TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayed == null) {
        break missingId;
      }

      id = R.id.tv_prize_text;
      TextView tvPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeText == null) {
        break missingId;
      }

      // The last required child; a view of another type under this id would fail the typed
      // assignment with ClassCastException rather than be reported as missing.
      id = R.id.wl_tag;
      IxsarenLabel wlTag = ViewBindings.findChildViewById(rootView, id);
      if (wlTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root passed twice: once as rootView and
      // once as llRoot.
      return new ItemExhibitorTriviaListTriviaGameBinding((LinearLayout) rootView, btnView, ivCountAttendees, ivLogo, llCountAttendees, llRoot, tvCountAttendees, tvExhibitorTriviaName, tvNotStarted, tvPlayed, tvPrizeText, wlTag);
    }
    // Reached only through a break, so the message names the first missing id. For example, it
    // ends in id/tv_played when every lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
