/*
 * Holds typed references to the views of the activity_topics_list layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads build that view tree and hand the root to bind. bind
 * looks up each required child by id in a fixed order. It either builds the binding through the
 * private constructor or throws, naming the first id it could not find. The references are final
 * once built, so callers read them directly instead of repeating findViewById lookups.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

/**
 * Implements ViewBinding, whose getRoot exposes the root view; every field is assigned once in the
 * constructor and never changes afterwards.
 */
public final class ActivityTopicsListBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout: bind casts the root to SwipeRefreshLayout and passes that
   * one view for both constructor parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ScrollView blockedView;

  @NonNull
  public final IxsarenButton btnUnblock;

  @NonNull
  public final ChipGroup cgFilterButtons;

  @NonNull
  public final IxsarenButton createTopicBtn;

  @NonNull
  public final LinearLayout emptyTopicList;

  @NonNull
  public final HorizontalScrollView hsvFilterButtons;

  @NonNull
  public final IxsarenIconButton leaderboardButton;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout minLengthSearch;

  @NonNull
  public final LinearLayout noResult;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBarMarkAll;

  @NonNull
  public final RelativeLayout rlMainContent;

  /**
   * Not looked up by id; it is the layout root itself, so it is identical to getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView topicsList;

  @NonNull
  public final ShimmerRecyclerView topicsListPlaceholder;

  /**
   * Private so instances come only from bind, which has already checked that each looked-up
   * argument is non-null.
   */
  private ActivityTopicsListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ScrollView blockedView, @NonNull IxsarenButton btnUnblock,
      @NonNull ChipGroup cgFilterButtons, @NonNull IxsarenButton createTopicBtn,
      @NonNull LinearLayout emptyTopicList, @NonNull HorizontalScrollView hsvFilterButtons,
      @NonNull IxsarenIconButton leaderboardButton, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout minLengthSearch,
      @NonNull LinearLayout noResult, @NonNull IxsarenHorizontalProgressBar progressBarMarkAll,
      @NonNull RelativeLayout rlMainContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView topicsList, @NonNull ShimmerRecyclerView topicsListPlaceholder) {
    this.rootView = rootView;
    this.blockedView = blockedView;
    this.btnUnblock = btnUnblock;
    this.cgFilterButtons = cgFilterButtons;
    this.createTopicBtn = createTopicBtn;
    this.emptyTopicList = emptyTopicList;
    this.hsvFilterButtons = hsvFilterButtons;
    this.leaderboardButton = leaderboardButton;
    this.llBottomButtons = llBottomButtons;
    this.llFilter = llFilter;
    this.minLengthSearch = minLengthSearch;
    this.noResult = noResult;
    this.progressBarMarkAll = progressBarMarkAll;
    this.rlMainContent = rlMainContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topicsList = topicsList;
    this.topicsListPlaceholder = topicsListPlaceholder;
  }

  /**
   * Returns the root narrowed to SwipeRefreshLayout rather than View, which the covariant return
   * of the ViewBinding override allows.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build root layout params from, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand below, so bind always receives the inflated
    // root rather than the parent the inflater would return when attaching; parent is still passed
    // so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_topics_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is absent below rootView, and
   * ClassCastException if rootView is not a SwipeRefreshLayout or a found view has a type other
   * than the one declared for its field.
   */
  @NonNull
  public static ActivityTopicsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that just
    // failed; for example, if both btn_unblock and topics_list are absent, the message names
    // btn_unblock because it is checked first.
    missingId: {
      id = R.id.blocked_view;
      // findChildViewById returns null when no view with this id exists under rootView, which is
      // the signal for the break.
      ScrollView blockedView = ViewBindings.findChildViewById(rootView, id);
      if (blockedView == null) {
        break missingId;
      }

      id = R.id.btn_unblock;
      IxsarenButton btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.cg_filter_buttons;
      ChipGroup cgFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterButtons == null) {
        break missingId;
      }

      id = R.id.create_topic_btn;
      IxsarenButton createTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (createTopicBtn == null) {
        break missingId;
      }

      id = R.id.empty_topic_list;
      LinearLayout emptyTopicList = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopicList == null) {
        break missingId;
      }

      id = R.id.hsv_filter_buttons;
      HorizontalScrollView hsvFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (hsvFilterButtons == null) {
        break missingId;
      }

      id = R.id.leaderboard_button;
      IxsarenIconButton leaderboardButton = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.min_length_search;
      LinearLayout minLengthSearch = ViewBindings.findChildViewById(rootView, id);
      if (minLengthSearch == null) {
        break missingId;
      }

      id = R.id.no_result;
      LinearLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progress_bar_mark_all;
      IxsarenHorizontalProgressBar progressBarMarkAll = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMarkAll == null) {
        break missingId;
      }

      id = R.id.rl_main_content;
      RelativeLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      // Not a lookup: the cast throws ClassCastException for a root of another type, but only
      // after the thirteen lookups above succeed, so a missing id among them is reported first.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.topics_list;
      RecyclerView topicsList = ViewBindings.findChildViewById(rootView, id);
      if (topicsList == null) {
        break missingId;
      }

      id = R.id.topics_list_placeholder;
      ShimmerRecyclerView topicsListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topicsListPlaceholder == null) {
        break missingId;
      }

      return new ActivityTopicsListBinding((SwipeRefreshLayout) rootView, blockedView, btnUnblock,
          cgFilterButtons, createTopicBtn, emptyTopicList, hsvFilterButtons, leaderboardButton,
          llBottomButtons, llFilter, minLengthSearch, noResult, progressBarMarkAll, rlMainContent,
          swipeRefreshLayout, topicsList, topicsListPlaceholder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, e.g. a message ending in id/topics_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
