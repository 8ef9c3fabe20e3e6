/*
 * Collects typed references to the views of the activity_trivia_game layout, whose root is a
 * RelativeLayout that also serves as rlRoot. inflate creates the view tree and always hands it to
 * bind. bind checks each required child id in a fixed order and returns a binding only when all
 * are present. Otherwise it throws NullPointerException carrying the first missing id's resource
 * name. The fields are final and set once in the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityTriviaGameBinding implements ViewBinding {
  /**
   * Same instance as rlRoot; both come from casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final IxsarenButton btnShareDone;

  /**
   * A plain ProgressBar with its own id, separate from the progressBar field of a different type.
   */
  @NonNull
  public final ProgressBar gameProgressBar;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Not found by id: it is the root view, so rlRoot is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvShareResults;

  @NonNull
  public final ScrollView svResult;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvQuitGame;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, reached only from bind once every looked-up view is confirmed non-null.
   */
  private ActivityTriviaGameBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull IxsarenButton btnShareDone,
      @NonNull ProgressBar gameProgressBar, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llResult,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RelativeLayout rlActionBar,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvShareResults,
      @NonNull ScrollView svResult, @NonNull TextView tvCount, @NonNull TextView tvQuitGame,
      @NonNull TextView tvResult, @NonNull TextView tvResultTitle, @NonNull TextView tvRules,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnShareDone = btnShareDone;
    this.gameProgressBar = gameProgressBar;
    this.llButton = llButton;
    this.llProgress = llProgress;
    this.llResult = llResult;
    this.progressBar = progressBar;
    this.rlActionBar = rlActionBar;
    this.rlRoot = rlRoot;
    this.rvShareResults = rvShareResults;
    this.svResult = svResult;
    this.tvCount = tvCount;
    this.tvQuitGame = tvQuitGame;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
    this.tvRules = tvRules;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriviaGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriviaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens below so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_trivia_game, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also throws ClassCastException if a found child has another type than declared, such as a view
   * with id view_pager that is not a ViewPager2.
   */
  @NonNull
  public static ActivityTriviaGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each of the sixteen lookups, so after a break it names the one that
    // failed; if tv_count and view_pager are both absent, the message names tv_count.
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_share_done;
      IxsarenButton btnShareDone = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDone == null) {
        break missingId;
      }

      id = R.id.game_progress_bar;
      ProgressBar gameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gameProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_action_bar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-RelativeLayout root, but only after the first
      // eight lookups pass; the same cast is repeated in the constructor call.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_share_results;
      RecyclerView rvShareResults = ViewBindings.findChildViewById(rootView, id);
      if (rvShareResults == null) {
        break missingId;
      }

      id = R.id.sv_result;
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_quit_game;
      TextView tvQuitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGame == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rlRoot.
      return new ActivityTriviaGameBinding((RelativeLayout) rootView, btnDone, btnShareDone,
          gameProgressBar, llButton, llProgress, llResult, progressBar, rlActionBar, rlRoot,
          rvShareResults, svResult, tvCount, tvQuitGame, tvResult, tvResultTitle, tvRules,
          viewPager);
    }
    // Reached only by a break; e.g. a missing rules text yields a message ending in id/tv_rules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
