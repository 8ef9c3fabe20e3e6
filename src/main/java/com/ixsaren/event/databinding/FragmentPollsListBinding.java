/*
 * Binds a RelativeLayout-rooted layout to typed references: a RecyclerView, a SwipeRefreshLayout,
 * a progress bar, a button, a LinearLayout, a ScrollView and three TextViews. inflate creates the
 * tree from the layout resource and passes its root to bind, which checks nine children by id and
 * fails on the first one that is absent. bind also accepts a tree inflated elsewhere. Because the
 * constructor is private, every instance comes from bind with every field non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentPollsListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addAPollComponent;

  @NonNull
  public final IxsarenButton btnAddPoll;

  @NonNull
  public final ScrollView componentEmptyScreen;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView rvPollsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyScreenDesc;

  @NonNull
  public final TextView tvEmptyScreenFooter;

  @NonNull
  public final TextView tvEmptyScreenTitle;

  /**
   * Private, so bind is the only way to build an instance, and the non-null guarantee on the
   * fields rests on its checks.
   */
  private FragmentPollsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addAPollComponent, @NonNull IxsarenButton btnAddPoll,
      @NonNull ScrollView componentEmptyScreen,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar, @NonNull RecyclerView rvPollsList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptyScreenDesc,
      @NonNull TextView tvEmptyScreenFooter, @NonNull TextView tvEmptyScreenTitle) {
    this.rootView = rootView;
    this.addAPollComponent = addAPollComponent;
    this.btnAddPoll = btnAddPoll;
    this.componentEmptyScreen = componentEmptyScreen;
    this.horizontalProgressBar = horizontalProgressBar;
    this.rvPollsList = rvPollsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyScreenDesc = tvEmptyScreenDesc;
    this.tvEmptyScreenFooter = tvEmptyScreenFooter;
    this.tvEmptyScreenTitle = tvEmptyScreenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which the overload
    // below accepts a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. Adding it to
    // parent afterwards has the same effect as attaching, and a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_polls_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollsListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was being searched.
    missingId: {
      id = R.id.add_a_poll_component;
      LinearLayout addAPollComponent = ViewBindings.findChildViewById(rootView, id);
      if (addAPollComponent == null) {
        break missingId;
      }

      id = R.id.btn_add_poll;
      IxsarenButton btnAddPoll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPoll == null) {
        break missingId;
      }

      id = R.id.component_empty_screen;
      ScrollView componentEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (componentEmptyScreen == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_polls_list;
      RecyclerView rvPollsList = ViewBindings.findChildViewById(rootView, id);
      if (rvPollsList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_screen_desc;
      TextView tvEmptyScreenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyScreenDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_screen_footer;
      TextView tvEmptyScreenFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyScreenFooter == null) {
        break missingId;
      }

      id = R.id.tv_empty_screen_title;
      TextView tvEmptyScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyScreenTitle == null) {
        break missingId;
      }

      // Reaching here means all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentPollsListBinding((RelativeLayout) rootView, addAPollComponent, btnAddPoll,
          componentEmptyScreen, horizontalProgressBar, rvPollsList, swipeRefreshLayout,
          tvEmptyScreenDesc, tvEmptyScreenFooter, tvEmptyScreenTitle);
    }
    // For example, if tv_empty_screen_footer is absent but every earlier view exists, id is
    // R.id.tv_empty_screen_footer and the message ends with its full resource name. Views after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
