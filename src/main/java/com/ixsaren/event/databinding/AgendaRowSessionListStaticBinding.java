/*
 * Wraps one inflated agenda row layout in a holder whose final fields give typed access to each
 * child view that the row code needs. The inflate overloads build the view tree from the layout
 * resource, attach it to a parent if asked, and pass the root to bind. bind looks up every child
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. If all are found, bind hands the views to the private constructor, which is the only
 * way to obtain an instance. The root view fills two roles: it is returned by getRoot and is also
 * stored as rlSessionListMain.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Instances exist only after bind has found every view, so no public field is ever null and
 * callers need no null checks before using one.
 */
public final class AgendaRowSessionListStaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnJoinNextSession;

  @NonNull
  public final LinearLayout componentSessionTime;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed as the library IxsarenIconButton rather than ImageView, so the view at this id must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final IxsarenIconButton ivAddCalendar;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGamification;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNetworkTableSessionLive;

  @NonNull
  public final ImageView ivRoundTableSessionLive;

  @NonNull
  public final ImageView ivSessionAddress;

  @NonNull
  public final ImageView ivVirtualAccess;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAddNotes;

  @NonNull
  public final LinearLayout llAddSessionToAgenda;

  @NonNull
  public final LinearLayout llArtifactSession;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGamification;

  @NonNull
  public final LinearLayout llGamificationSubsessionCountLunch;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNetworkTable;

  @NonNull
  public final LinearLayout llNetworkTableLiveIndicator;

  @NonNull
  public final LinearLayout llNormalSessionInteractionRow;

  @NonNull
  public final LinearLayout llRoundTable;

  @NonNull
  public final LinearLayout llRoundTableLiveIndicator;

  @NonNull
  public final LinearLayout llSessionAuthors;

  @NonNull
  public final LinearLayout llSessionSpeakers;

  /**
   * Typed LinearLayout even though its name starts with "rl". The declared type is what bind casts
   * to, so the view in the layout at this id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlSessionCheckinInteractionRow;

  @NonNull
  public final RelativeLayout rlSessionHeaderComponent;

  @NonNull
  public final RelativeLayout rlSessionList;

  /**
   * Not looked up by id. bind takes it straight from the root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlSessionListMain;

  @NonNull
  public final ProgressBar sessionCheckinProgressBar;

  @NonNull
  public final RelativeLayout titleComponent;

  /**
   * A FlexboxLayout from the flexbox library. It is the only field whose type comes from outside
   * the platform and the Ixsaren UI atoms.
   */
  @NonNull
  public final FlexboxLayout trackBadgesList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddCalendarLabel;

  @NonNull
  public final TextView tvAddNotes;

  @NonNull
  public final TextView tvArtifactSessionStatus;

  @NonNull
  public final TextView tvCheckedIn;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGamification;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLivestreamIndicator;

  @NonNull
  public final TextView tvLunchMate;

  @NonNull
  public final TextView tvNetworkTableSessionCap;

  @NonNull
  public final TextView tvNetworkTableSessionLive;

  @NonNull
  public final TextView tvNoOfSubsessions;

  @NonNull
  public final TextView tvRoundTableSessionCap;

  @NonNull
  public final TextView tvRoundTableSessionLive;

  @NonNull
  public final TextView tvSessionAddress;

  @NonNull
  public final TextView tvSessionEndTime;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionStartTime;

  /**
   * Declared as plain View, so any view class at this id satisfies bind. Only the View methods are
   * available without a further cast.
   */
  @NonNull
  public final View viewSeperatorSessionList;

  /**
   * The IxsarenLabel fields all come from the same UI atoms library as the button types, and they
   * are looked up last in bind's order.
   */
  @NonNull
  public final IxsarenLabel wlArtifactSessionIndicator;

  @NonNull
  public final IxsarenLabel wlNetworkTableIndicator;

  @NonNull
  public final IxsarenLabel wlNetworkTableSessionStatus;

  @NonNull
  public final IxsarenLabel wlRehearsalIndicator;

  @NonNull
  public final IxsarenLabel wlRoundTableIndicator;

  @NonNull
  public final IxsarenLabel wlRoundTableSessionStatus;

  @NonNull
  public final IxsarenLabel wlSessionCapIndicator;

  /**
   * Called only from bind, after every lookup has returned non-null. It stores each reference as
   * given and does no checks of its own.
   */
  private AgendaRowSessionListStaticBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnJoinNextSession, @NonNull LinearLayout componentSessionTime,
      @NonNull ImageView ivAdd, @NonNull IxsarenIconButton ivAddCalendar,
      @NonNull ImageView ivChevron, @NonNull ImageView ivComment, @NonNull ImageView ivGamification,
      @NonNull ImageView ivLike, @NonNull ImageView ivNetworkTableSessionLive,
      @NonNull ImageView ivRoundTableSessionLive, @NonNull ImageView ivSessionAddress,
      @NonNull ImageView ivVirtualAccess, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llAddNotes, @NonNull LinearLayout llAddSessionToAgenda,
      @NonNull LinearLayout llArtifactSession, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llGamification, @NonNull LinearLayout llGamificationSubsessionCountLunch,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llNetworkTable,
      @NonNull LinearLayout llNetworkTableLiveIndicator,
      @NonNull LinearLayout llNormalSessionInteractionRow, @NonNull LinearLayout llRoundTable,
      @NonNull LinearLayout llRoundTableLiveIndicator, @NonNull LinearLayout llSessionAuthors,
      @NonNull LinearLayout llSessionSpeakers, @NonNull LinearLayout rlSessionCheckinInteractionRow,
      @NonNull RelativeLayout rlSessionHeaderComponent, @NonNull RelativeLayout rlSessionList,
      @NonNull RelativeLayout rlSessionListMain, @NonNull ProgressBar sessionCheckinProgressBar,
      @NonNull RelativeLayout titleComponent, @NonNull FlexboxLayout trackBadgesList,
      @NonNull TextView tvAdd, @NonNull TextView tvAddCalendarLabel, @NonNull TextView tvAddNotes,
      @NonNull TextView tvArtifactSessionStatus, @NonNull TextView tvCheckedIn,
      @NonNull TextView tvComment, @NonNull TextView tvGamification, @NonNull TextView tvLike,
      @NonNull TextView tvLivestreamIndicator, @NonNull TextView tvLunchMate,
      @NonNull TextView tvNetworkTableSessionCap, @NonNull TextView tvNetworkTableSessionLive,
      @NonNull TextView tvNoOfSubsessions, @NonNull TextView tvRoundTableSessionCap,
      @NonNull TextView tvRoundTableSessionLive, @NonNull TextView tvSessionAddress,
      @NonNull TextView tvSessionEndTime, @NonNull TextView tvSessionName,
      @NonNull TextView tvSessionStartTime, @NonNull View viewSeperatorSessionList,
      @NonNull IxsarenLabel wlArtifactSessionIndicator, @NonNull IxsarenLabel wlNetworkTableIndicator,
      @NonNull IxsarenLabel wlNetworkTableSessionStatus, @NonNull IxsarenLabel wlRehearsalIndicator,
      @NonNull IxsarenLabel wlRoundTableIndicator, @NonNull IxsarenLabel wlRoundTableSessionStatus,
      @NonNull IxsarenLabel wlSessionCapIndicator) {
    // Each parameter is copied into the field of the same name. Many parameters share a type, such
    // as the long run of TextViews, so the argument order in bind must match this list exactly. If
    // two same-typed arguments were swapped, the code would still compile but would wire the wrong
    // views to the fields.
    this.rootView = rootView;
    this.btnJoinNextSession = btnJoinNextSession;
    this.componentSessionTime = componentSessionTime;
    this.ivAdd = ivAdd;
    this.ivAddCalendar = ivAddCalendar;
    this.ivChevron = ivChevron;
    this.ivComment = ivComment;
    this.ivGamification = ivGamification;
    this.ivLike = ivLike;
    this.ivNetworkTableSessionLive = ivNetworkTableSessionLive;
    this.ivRoundTableSessionLive = ivRoundTableSessionLive;
    this.ivSessionAddress = ivSessionAddress;
    this.ivVirtualAccess = ivVirtualAccess;
    this.llAdd = llAdd;
    this.llAddNotes = llAddNotes;
    this.llAddSessionToAgenda = llAddSessionToAgenda;
    this.llArtifactSession = llArtifactSession;
    this.llComment = llComment;
    this.llGamification = llGamification;
    this.llGamificationSubsessionCountLunch = llGamificationSubsessionCountLunch;
    this.llLike = llLike;
    this.llNetworkTable = llNetworkTable;
    this.llNetworkTableLiveIndicator = llNetworkTableLiveIndicator;
    this.llNormalSessionInteractionRow = llNormalSessionInteractionRow;
    this.llRoundTable = llRoundTable;
    this.llRoundTableLiveIndicator = llRoundTableLiveIndicator;
    this.llSessionAuthors = llSessionAuthors;
    this.llSessionSpeakers = llSessionSpeakers;
    this.rlSessionCheckinInteractionRow = rlSessionCheckinInteractionRow;
    this.rlSessionHeaderComponent = rlSessionHeaderComponent;
    this.rlSessionList = rlSessionList;
    this.rlSessionListMain = rlSessionListMain;
    this.sessionCheckinProgressBar = sessionCheckinProgressBar;
    this.titleComponent = titleComponent;
    this.trackBadgesList = trackBadgesList;
    this.tvAdd = tvAdd;
    this.tvAddCalendarLabel = tvAddCalendarLabel;
    this.tvAddNotes = tvAddNotes;
    this.tvArtifactSessionStatus = tvArtifactSessionStatus;
    this.tvCheckedIn = tvCheckedIn;
    this.tvComment = tvComment;
    this.tvGamification = tvGamification;
    this.tvLike = tvLike;
    this.tvLivestreamIndicator = tvLivestreamIndicator;
    this.tvLunchMate = tvLunchMate;
    this.tvNetworkTableSessionCap = tvNetworkTableSessionCap;
    this.tvNetworkTableSessionLive = tvNetworkTableSessionLive;
    this.tvNoOfSubsessions = tvNoOfSubsessions;
    this.tvRoundTableSessionCap = tvRoundTableSessionCap;
    this.tvRoundTableSessionLive = tvRoundTableSessionLive;
    this.tvSessionAddress = tvSessionAddress;
    this.tvSessionEndTime = tvSessionEndTime;
    this.tvSessionName = tvSessionName;
    this.tvSessionStartTime = tvSessionStartTime;
    this.viewSeperatorSessionList = viewSeperatorSessionList;
    this.wlArtifactSessionIndicator = wlArtifactSessionIndicator;
    this.wlNetworkTableIndicator = wlNetworkTableIndicator;
    this.wlNetworkTableSessionStatus = wlNetworkTableSessionStatus;
    this.wlRehearsalIndicator = wlRehearsalIndicator;
    this.wlRoundTableIndicator = wlRoundTableIndicator;
    this.wlRoundTableSessionStatus = wlRoundTableSessionStatus;
    this.wlSessionCapIndicator = wlSessionCapIndicator;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type. The value is the
   * layout's top view that was passed to the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that have no parent. With a null parent, the inflater has no
   * container to generate LayoutParams from, so the root's own layout attributes are not applied
   * until someone adds the view somewhere.
   */
  @NonNull
  public static AgendaRowSessionListStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so bind receives the bare inflated root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row layout and optionally adds it to parent. attachToParent set to true requires
   * a non-null parent, because the code below calls addView on it directly.
   */
  @NonNull
  public static AgendaRowSessionListStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so the inflater returns the layout's own root rather
    // than parent. The parent, when present, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.agenda_row_session_list_static, parent, false);
    // Attaches by hand after inflation, which keeps the returned root as the layout root in both
    // cases. A null parent with attachToParent set to true reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required id is missing, the exception is thrown while the
    // view is already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, such as an adapter item view. rootView must be a
   * RelativeLayout, or the cast taken for rlSessionListMain throws ClassCastException. That cast
   * runs only after the rlSessionList lookup has passed, and again in the final constructor call.
   */
  @NonNull
  public static AgendaRowSessionListStaticBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: every failed check breaks out to the error path after the block. A full
    // success returns from inside the block, so the statements after it run only when a view was
    // missing.
    missingId: {
      id = R.id.btn_join_next_session;
      // findChildViewById searches the descendants of rootView for the id and returns the result
      // cast to the variable's type. A view of the wrong class at this id fails the assignment
      // with ClassCastException rather than being treated as missing.
      IxsarenButton btnJoinNextSession = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so only one missing view is ever reported. For example, if
      // both iv_chevron and tvLike are absent, iv_chevron is checked earlier and is the one named
      // in the message.
      if (btnJoinNextSession == null) {
        break missingId;
      }

      id = R.id.component_session_time;
      LinearLayout componentSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (componentSessionTime == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddCalendar;
      IxsarenIconButton ivAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCalendar == null) {
        break missingId;
      }

      // The id names mix snake_case and camelCase, as with iv_chevron here and ivComment below.
      // Each must match the layout's id exactly as written, or the lookup fails.
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_gamification;
      ImageView ivGamification = ViewBindings.findChildViewById(rootView, id);
      if (ivGamification == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_network_table_session_live;
      ImageView ivNetworkTableSessionLive = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkTableSessionLive == null) {
        break missingId;
      }

      id = R.id.iv_round_table_session_live;
      ImageView ivRoundTableSessionLive = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundTableSessionLive == null) {
        break missingId;
      }

      id = R.id.ivSessionAddress;
      ImageView ivSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionAddress == null) {
        break missingId;
      }

      id = R.id.iv_virtual_access;
      ImageView ivVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualAccess == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_notes;
      LinearLayout llAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (llAddNotes == null) {
        break missingId;
      }

      id = R.id.ll_add_session_to_agenda;
      LinearLayout llAddSessionToAgenda = ViewBindings.findChildViewById(rootView, id);
      if (llAddSessionToAgenda == null) {
        break missingId;
      }

      id = R.id.ll_artifact_session;
      LinearLayout llArtifactSession = ViewBindings.findChildViewById(rootView, id);
      if (llArtifactSession == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_gamification;
      LinearLayout llGamification = ViewBindings.findChildViewById(rootView, id);
      if (llGamification == null) {
        break missingId;
      }

      id = R.id.ll_gamification_subsession_count_lunch;
      LinearLayout llGamificationSubsessionCountLunch = ViewBindings.findChildViewById(rootView, id);
      if (llGamificationSubsessionCountLunch == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_network_table;
      LinearLayout llNetworkTable = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkTable == null) {
        break missingId;
      }

      id = R.id.ll_network_table_live_indicator;
      LinearLayout llNetworkTableLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkTableLiveIndicator == null) {
        break missingId;
      }

      id = R.id.ll_normal_session_interaction_row;
      LinearLayout llNormalSessionInteractionRow = ViewBindings.findChildViewById(rootView, id);
      if (llNormalSessionInteractionRow == null) {
        break missingId;
      }

      id = R.id.ll_round_table;
      LinearLayout llRoundTable = ViewBindings.findChildViewById(rootView, id);
      if (llRoundTable == null) {
        break missingId;
      }

      id = R.id.ll_round_table_live_indicator;
      LinearLayout llRoundTableLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llRoundTableLiveIndicator == null) {
        break missingId;
      }

      id = R.id.ll_session_authors;
      LinearLayout llSessionAuthors = ViewBindings.findChildViewById(rootView, id);
      if (llSessionAuthors == null) {
        break missingId;
      }

      id = R.id.ll_session_speakers;
      LinearLayout llSessionSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (llSessionSpeakers == null) {
        break missingId;
      }

      // The local variable is declared LinearLayout, matching the field, so the layout must use
      // that class for this id despite the "rl" prefix.
      id = R.id.rl_session_checkin_interaction_row;
      LinearLayout rlSessionCheckinInteractionRow = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionCheckinInteractionRow == null) {
        break missingId;
      }

      id = R.id.rl_session_header_component;
      RelativeLayout rlSessionHeaderComponent = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionHeaderComponent == null) {
        break missingId;
      }

      // rlSessionList is a descendant found by id. It is distinct from the root, which the next
      // statement takes without a lookup.
      id = R.id.rlSessionList;
      RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionList == null) {
        break missingId;
      }

      // The root is reused rather than found by id, so there is no null check here. The cast is
      // the first point at which a root of the wrong class fails.
      RelativeLayout rlSessionListMain = (RelativeLayout) rootView;

      id = R.id.session_checkin_progress_bar;
      ProgressBar sessionCheckinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sessionCheckinProgressBar == null) {
        break missingId;
      }

      id = R.id.title_component;
      RelativeLayout titleComponent = ViewBindings.findChildViewById(rootView, id);
      if (titleComponent == null) {
        break missingId;
      }

      // The flexbox view is fetched like the others. Its class must be FlexboxLayout, or the
      // assignment throws.
      id = R.id.track_badges_list;
      FlexboxLayout trackBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (trackBadgesList == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAddCalendarLabel;
      TextView tvAddCalendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCalendarLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_notes;
      TextView tvAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotes == null) {
        break missingId;
      }

      id = R.id.tv_artifact_session_status;
      TextView tvArtifactSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvArtifactSessionStatus == null) {
        break missingId;
      }

      id = R.id.tvCheckedIn;
      TextView tvCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedIn == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_gamification;
      TextView tvGamification = ViewBindings.findChildViewById(rootView, id);
      if (tvGamification == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_livestream_indicator;
      TextView tvLivestreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestreamIndicator == null) {
        break missingId;
      }

      id = R.id.tvLunchMate;
      TextView tvLunchMate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchMate == null) {
        break missingId;
      }

      id = R.id.tv_network_table_session_cap;
      TextView tvNetworkTableSessionCap = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTableSessionCap == null) {
        break missingId;
      }

      id = R.id.tv_network_table_session_live;
      TextView tvNetworkTableSessionLive = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTableSessionLive == null) {
        break missingId;
      }

      id = R.id.tvNoOfSubsessions;
      TextView tvNoOfSubsessions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSubsessions == null) {
        break missingId;
      }

      id = R.id.tv_round_table_session_cap;
      TextView tvRoundTableSessionCap = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTableSessionCap == null) {
        break missingId;
      }

      id = R.id.tv_round_table_session_live;
      TextView tvRoundTableSessionLive = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTableSessionLive == null) {
        break missingId;
      }

      id = R.id.tvSessionAddress;
      TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionAddress == null) {
        break missingId;
      }

      id = R.id.tvSessionEndTime;
      TextView tvSessionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionEndTime == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvSessionStartTime;
      TextView tvSessionStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionStartTime == null) {
        break missingId;
      }

      // The plain View type accepts whatever class the layout uses at this id, so only absence can
      // make this step fail.
      id = R.id.viewSeperatorSessionList;
      View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorSessionList == null) {
        break missingId;
      }

      id = R.id.wl_artifact_session_indicator;
      IxsarenLabel wlArtifactSessionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wlArtifactSessionIndicator == null) {
        break missingId;
      }

      id = R.id.wl_network_table_indicator;
      IxsarenLabel wlNetworkTableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wlNetworkTableIndicator == null) {
        break missingId;
      }

      id = R.id.wl_network_table_session_status;
      IxsarenLabel wlNetworkTableSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (wlNetworkTableSessionStatus == null) {
        break missingId;
      }

      id = R.id.wl_rehearsal_indicator;
      IxsarenLabel wlRehearsalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wlRehearsalIndicator == null) {
        break missingId;
      }

      id = R.id.wl_round_table_indicator;
      IxsarenLabel wlRoundTableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wlRoundTableIndicator == null) {
        break missingId;
      }

      id = R.id.wl_round_table_session_status;
      IxsarenLabel wlRoundTableSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (wlRoundTableSessionStatus == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the constructor call below means all 58 ids
      // resolved to non-null views.
      id = R.id.wl_session_cap_indicator;
      IxsarenLabel wlSessionCapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wlSessionCapIndicator == null) {
        break missingId;
      }

      // The root is cast again for the first parameter and also passed as rlSessionListMain, so
      // both refer to one object. The argument order mirrors the constructor's parameter list one
      // for one.
      return new AgendaRowSessionListStaticBinding((RelativeLayout) rootView, btnJoinNextSession,
          componentSessionTime, ivAdd, ivAddCalendar, ivChevron, ivComment, ivGamification, ivLike,
          ivNetworkTableSessionLive, ivRoundTableSessionLive, ivSessionAddress, ivVirtualAccess,
          llAdd, llAddNotes, llAddSessionToAgenda, llArtifactSession, llComment, llGamification,
          llGamificationSubsessionCountLunch, llLike, llNetworkTable, llNetworkTableLiveIndicator,
          llNormalSessionInteractionRow, llRoundTable, llRoundTableLiveIndicator, llSessionAuthors,
          llSessionSpeakers, rlSessionCheckinInteractionRow, rlSessionHeaderComponent, rlSessionList,
          rlSessionListMain, sessionCheckinProgressBar, titleComponent, trackBadgesList, tvAdd,
          tvAddCalendarLabel, tvAddNotes, tvArtifactSessionStatus, tvCheckedIn, tvComment,
          tvGamification, tvLike, tvLivestreamIndicator, tvLunchMate, tvNetworkTableSessionCap,
          tvNetworkTableSessionLive, tvNoOfSubsessions, tvRoundTableSessionCap,
          tvRoundTableSessionLive, tvSessionAddress, tvSessionEndTime, tvSessionName,
          tvSessionStartTime, viewSeperatorSessionList, wlArtifactSessionIndicator,
          wlNetworkTableIndicator, wlNetworkTableSessionStatus, wlRehearsalIndicator,
          wlRoundTableIndicator, wlRoundTableSessionStatus, wlSessionCapIndicator);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the "package:id/entry" form; for a missing tvLike, the text would end in ":id/tvLike".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller either gets a complete binding or
    // an exception that names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
