/*
 * Holds typed references to the views of the notes form screen: a RelativeLayout root with three
 * buttons, two cards, a button row, an empty state, a progress bar, a list and three text views.
 * The inflate overloads build the tree from activity_notes_form and hand it to bind. bind looks up
 * each child by id in a fixed order and builds the holder only once all twelve are found. Callers
 * either inflate a new tree or bind one that already exists, and getRoot returns the root that
 * bind was given.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityNotesFormBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot. It is typed as RelativeLayout
   * because bind casts the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddNote;

  @NonNull
  public final IxsarenButton btnAddPhoto;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final IxsarenEmptyState emptyStateNoNotes;

  @NonNull
  public final LinearLayout llAddBtns;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNotesCount;

  @NonNull
  public final TextView tvSessionSpeakers;

  @NonNull
  public final TextView tvSessionTitle;

  /**
   * Private, so instances come only from bind. bind passes views it has already found, so every
   * public field holds a real view from the tree.
   */
  private ActivityNotesFormBinding(@NonNull RelativeLayout rootView, @NonNull IxsarenButton btnAddNote,
      @NonNull IxsarenButton btnAddPhoto, @NonNull IxsarenButton btnDone, @NonNull CardView cvButtons,
      @NonNull CardView cvHeader, @NonNull IxsarenEmptyState emptyStateNoNotes,
      @NonNull LinearLayout llAddBtns, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNotesCount,
      @NonNull TextView tvSessionSpeakers, @NonNull TextView tvSessionTitle) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnAddPhoto = btnAddPhoto;
    this.btnDone = btnDone;
    this.cvButtons = cvButtons;
    this.cvHeader = cvHeader;
    this.emptyStateNoNotes = emptyStateNoNotes;
    this.llAddBtns = llAddBtns;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNotesCount = tvNotesCount;
    this.tvSessionSpeakers = tvSessionSpeakers;
    this.tvSessionTitle = tvSessionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, so the
    // root's own layout_ attributes are not applied and the tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. The parent is passed only so the root gets layout
    // params that suit it. Attaching is done by hand below so that bind receives the layout's own
    // root; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_notes_form, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view not found, and ClassCastException
   * if rootView is not a RelativeLayout. Views are checked in field order, so when several are
   * missing only the earliest is reported.
   */
  @NonNull
  public static ActivityNotesFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_add_photo is absent, btn_add_note is found, id becomes R.id.btn_add_photo,
    // its lookup returns null, and control jumps past the block with that id.
    missingId: {
      id = R.id.btn_add_note;
      IxsarenButton btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btn_add_photo;
      IxsarenButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.empty_state_no_notes;
      IxsarenEmptyState emptyStateNoNotes = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNoNotes == null) {
        break missingId;
      }

      id = R.id.ll_add_btns;
      LinearLayout llAddBtns = ViewBindings.findChildViewById(rootView, id);
      if (llAddBtns == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_notes_count;
      TextView tvNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesCount == null) {
        break missingId;
      }

      id = R.id.tv_session_speakers;
      TextView tvSessionSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSpeakers == null) {
        break missingId;
      }

      id = R.id.tv_session_title;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout.
      return new ActivityNotesFormBinding((RelativeLayout) rootView, btnAddNote, btnAddPhoto,
          btnDone, cvButtons, cvHeader, emptyStateNoNotes, llAddBtns, progressBar, recyclerView,
          tvNotesCount, tvSessionSpeakers, tvSessionTitle);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message ends in something readable such as id/btn_add_photo rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
