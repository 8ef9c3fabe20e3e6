/*
 * Gives typed access to the 27 child views of the round table list table item layout, whose top
 * view is a CardView. inflate builds the view tree and hands it to bind. bind searches for each
 * required child in a fixed order and, at the first id it cannot find, throws naming that id.
 * Otherwise it builds an instance holding every view. The fields never change after construction
 * and point into the tree returned by getRoot, so a caller sets up one item by working through
 * these fields on a single instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RoundTableListTableItemBinding implements ViewBinding {
  /**
   * The top view of the bound tree, typed as CardView because bind casts the root passed to it to
   * that type. It is reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IxsarenButton btnEditMyTable;

  @NonNull
  public final IxsarenButton btnGrabSeat;

  @NonNull
  public final IxsarenButton btnGrabSeatAdmin;

  @NonNull
  public final IxsarenButton btnJoinMyTable;

  @NonNull
  public final IxsarenButton btnMsgHost;

  @NonNull
  public final IxsarenButton btnPostShoutout;

  @NonNull
  public final IxsarenButton btnTableFull;

  @NonNull
  public final IxsarenButton btnTableFullAdmin;

  @NonNull
  public final IxsarenButton btnViewPeopleMet;

  @NonNull
  public final ImageView ivHostPic;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAdminBtns;

  @NonNull
  public final LinearLayout llHostAbsent;

  @NonNull
  public final LinearLayout llHostBtns;

  @NonNull
  public final LinearLayout llInTable;

  @NonNull
  public final LinearLayout llInTablePics;

  @NonNull
  public final LinearLayout llPitch;

  /**
   * A LinearLayout found by id below the card. It is distinct from the CardView returned by
   * getRoot, so work meant for the whole item belongs on getRoot, and work meant for this inner
   * layout belongs here.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTableVisitedNoHost;

  @NonNull
  public final LinearLayout llTableVisitedWithHost;

  /**
   * Typed as plain View, so its lookup checks only that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostTitleAff;

  @NonNull
  public final TextView tvInTable;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTableName;

  /**
   * Private, so bind is the only way to create an instance. Every argument has therefore already
   * been checked for null before it gets here.
   */
  private RoundTableListTableItemBinding(@NonNull CardView rootView,
      @NonNull IxsarenButton btnEditMyTable, @NonNull IxsarenButton btnGrabSeat,
      @NonNull IxsarenButton btnGrabSeatAdmin, @NonNull IxsarenButton btnJoinMyTable,
      @NonNull IxsarenButton btnMsgHost, @NonNull IxsarenButton btnPostShoutout,
      @NonNull IxsarenButton btnTableFull, @NonNull IxsarenButton btnTableFullAdmin,
      @NonNull IxsarenButton btnViewPeopleMet, @NonNull ImageView ivHostPic,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAdminBtns,
      @NonNull LinearLayout llHostAbsent, @NonNull LinearLayout llHostBtns,
      @NonNull LinearLayout llInTable, @NonNull LinearLayout llInTablePics,
      @NonNull LinearLayout llPitch, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTableVisitedNoHost, @NonNull LinearLayout llTableVisitedWithHost,
      @NonNull View sep, @NonNull TextView tvHostName, @NonNull TextView tvHostTitleAff,
      @NonNull TextView tvInTable, @NonNull TextView tvPitch, @NonNull TextView tvSeeMore,
      @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.btnEditMyTable = btnEditMyTable;
    this.btnGrabSeat = btnGrabSeat;
    this.btnGrabSeatAdmin = btnGrabSeatAdmin;
    this.btnJoinMyTable = btnJoinMyTable;
    this.btnMsgHost = btnMsgHost;
    this.btnPostShoutout = btnPostShoutout;
    this.btnTableFull = btnTableFull;
    this.btnTableFullAdmin = btnTableFullAdmin;
    this.btnViewPeopleMet = btnViewPeopleMet;
    this.ivHostPic = ivHostPic;
    this.ivLogo = ivLogo;
    this.llAdminBtns = llAdminBtns;
    this.llHostAbsent = llHostAbsent;
    this.llHostBtns = llHostBtns;
    this.llInTable = llInTable;
    this.llInTablePics = llInTablePics;
    this.llPitch = llPitch;
    this.llRoot = llRoot;
    this.llTableVisitedNoHost = llTableVisitedNoHost;
    this.llTableVisitedWithHost = llTableVisitedWithHost;
    this.sep = sep;
    this.tvHostName = tvHostName;
    this.tvHostTitleAff = tvHostTitleAff;
    this.tvInTable = tvInTable;
    this.tvPitch = tvPitch;
    this.tvSeeMore = tvSeeMore;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static RoundTableListTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the caller is
    // responsible for adding the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableListTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so this call returns the inflated CardView itself. The parent, when
    // given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.round_table_list_table_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens here, at inflation, so a layout without one of the required ids fails
    // before the binding reaches the caller.
    return bind(root);
  }

  @NonNull
  public static RoundTableListTableItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break from any null check jumps past the return to the throw after this block. The id
    // variable is then still set to the id that failed.
    missingId: {
      // The order of lookups decides which id is reported. If btn_grab_seat and tv_table_name were
      // both absent, the exception names btn_grab_seat, since that lookup comes first.
      id = R.id.btn_edit_my_table;
      // Each lookup searches only the views below rootView. The result is cast to the declared
      // type of the local, so a matching id on a view of another class throws ClassCastException
      // rather than being treated as missing.
      IxsarenButton btnEditMyTable = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMyTable == null) {
        break missingId;
      }

      id = R.id.btn_grab_seat;
      IxsarenButton btnGrabSeat = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabSeat == null) {
        break missingId;
      }

      id = R.id.btn_grab_seat_admin;
      IxsarenButton btnGrabSeatAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabSeatAdmin == null) {
        break missingId;
      }

      id = R.id.btn_join_my_table;
      IxsarenButton btnJoinMyTable = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMyTable == null) {
        break missingId;
      }

      id = R.id.btn_msg_host;
      IxsarenButton btnMsgHost = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgHost == null) {
        break missingId;
      }

      id = R.id.btn_post_shoutout;
      IxsarenButton btnPostShoutout = ViewBindings.findChildViewById(rootView, id);
      if (btnPostShoutout == null) {
        break missingId;
      }

      id = R.id.btn_table_full;
      IxsarenButton btnTableFull = ViewBindings.findChildViewById(rootView, id);
      if (btnTableFull == null) {
        break missingId;
      }

      id = R.id.btn_table_full_admin;
      IxsarenButton btnTableFullAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnTableFullAdmin == null) {
        break missingId;
      }

      id = R.id.btn_view_people_met;
      IxsarenButton btnViewPeopleMet = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPeopleMet == null) {
        break missingId;
      }

      id = R.id.iv_host_pic;
      ImageView ivHostPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHostPic == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_admin_btns;
      LinearLayout llAdminBtns = ViewBindings.findChildViewById(rootView, id);
      if (llAdminBtns == null) {
        break missingId;
      }

      id = R.id.ll_host_absent;
      LinearLayout llHostAbsent = ViewBindings.findChildViewById(rootView, id);
      if (llHostAbsent == null) {
        break missingId;
      }

      id = R.id.ll_host_btns;
      LinearLayout llHostBtns = ViewBindings.findChildViewById(rootView, id);
      if (llHostBtns == null) {
        break missingId;
      }

      id = R.id.ll_in_table;
      LinearLayout llInTable = ViewBindings.findChildViewById(rootView, id);
      if (llInTable == null) {
        break missingId;
      }

      id = R.id.ll_in_table_pics;
      LinearLayout llInTablePics = ViewBindings.findChildViewById(rootView, id);
      if (llInTablePics == null) {
        break missingId;
      }

      id = R.id.ll_pitch;
      LinearLayout llPitch = ViewBindings.findChildViewById(rootView, id);
      if (llPitch == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_table_visited_no_host;
      LinearLayout llTableVisitedNoHost = ViewBindings.findChildViewById(rootView, id);
      if (llTableVisitedNoHost == null) {
        break missingId;
      }

      id = R.id.ll_table_visited_with_host;
      LinearLayout llTableVisitedWithHost = ViewBindings.findChildViewById(rootView, id);
      if (llTableVisitedWithHost == null) {
        break missingId;
      }

      // The session item binding uses this same id. Each bind searches only its own root, so the
      // same id resolves to a different view in each layout.
      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_title_aff;
      TextView tvHostTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitleAff == null) {
        break missingId;
      }

      id = R.id.tv_in_table;
      TextView tvInTable = ViewBindings.findChildViewById(rootView, id);
      if (tvInTable == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all 27 lookups succeed. A root of another class
      // thus fails with ClassCastException, not with the missing-view message.
      return new RoundTableListTableItemBinding((CardView) rootView, btnEditMyTable, btnGrabSeat,
          btnGrabSeatAdmin, btnJoinMyTable, btnMsgHost, btnPostShoutout, btnTableFull,
          btnTableFullAdmin, btnViewPeopleMet, ivHostPic, ivLogo, llAdminBtns, llHostAbsent,
          llHostBtns, llInTable, llInTablePics, llPitch, llRoot, llTableVisitedNoHost,
          llTableVisitedWithHost, sep, tvHostName, tvHostTitleAff, tvInTable, tvPitch, tvSeeMore,
          tvTableName);
    }
    // The name comes back as package:type/entry, so a missing R.id.tv_pitch shows up as a name
    // ending in "id/tv_pitch" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception class is NullPointerException, although nothing here dereferences a null.
    // Handlers must catch that type to deal with an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
