/*
 * Wraps the inflated resources-list layout in an object whose final fields hold its required child
 * views, so callers reach them without repeated id lookups. Both inflate overloads end in bind,
 * which looks up every child by id and calls the private constructor only after all of them are
 * found. The root must be a SwipeRefreshLayout, and each id must exist below it with the declared
 * view class. Otherwise binding throws instead of returning a partial object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again yields a new, separate binding.
 */
public final class ActivityResourcesListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as swipeRefreshLayout, because bind passes
   * the root view for both parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenButton btnAskCommunity;

  @NonNull
  public final IxsarenButton btnEmailSetupLink;

  @NonNull
  public final IxsarenButton btnHome;

  @NonNull
  public final ProgressBar centralProgressBar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivUsers;

  @NonNull
  public final LinearLayout llEmptyStateDescriptionNoFaq;

  @NonNull
  public final LinearLayout networkFailure;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final IxsarenHorizontalProgressBar topProgressBar;

  @NonNull
  public final TextView tvAdminView;

  @NonNull
  public final TextView tvEmptyStateDescription;

  @NonNull
  public final TextView tvEmptyStateTitle;

  @NonNull
  public final TextView tvRetry;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ActivityResourcesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IxsarenButton btnAskCommunity, @NonNull IxsarenButton btnEmailSetupLink,
      @NonNull IxsarenButton btnHome, @NonNull ProgressBar centralProgressBar,
      @NonNull LinearLayout empty, @NonNull ImageView ivUsers,
      @NonNull LinearLayout llEmptyStateDescriptionNoFaq, @NonNull LinearLayout networkFailure,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull IxsarenHorizontalProgressBar topProgressBar, @NonNull TextView tvAdminView,
      @NonNull TextView tvEmptyStateDescription, @NonNull TextView tvEmptyStateTitle,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.btnAskCommunity = btnAskCommunity;
    this.btnEmailSetupLink = btnEmailSetupLink;
    this.btnHome = btnHome;
    this.centralProgressBar = centralProgressBar;
    this.empty = empty;
    this.ivUsers = ivUsers;
    this.llEmptyStateDescriptionNoFaq = llEmptyStateDescriptionNoFaq;
    this.networkFailure = networkFailure;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topProgressBar = topProgressBar;
    this.tvAdminView = tvAdminView;
    this.tvEmptyStateDescription = tvEmptyStateDescription;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_* attributes have no parent to be
   * resolved against, and nothing is attached.
   */
  @NonNull
  public static ActivityResourcesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would then
    // return the parent instead of the layout's own root, and bind needs that root; the parent is
    // still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_resources_list, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first missing one; later ids are never looked
   * up, so the exception names only the first absent view.
   */
  @NonNull
  public static ActivityResourcesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so after a break it still holds the id that
    // failed, which the lines after this block turn into a readable name.
    missingId: {
      id = R.id.btn_ask_community;
      // The result is assigned straight to the declared class; a view that has this id but another
      // class fails with ClassCastException, not with the missing-view exception below.
      IxsarenButton btnAskCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnAskCommunity == null) {
        break missingId;
      }

      id = R.id.btn_email_setup_link;
      IxsarenButton btnEmailSetupLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSetupLink == null) {
        break missingId;
      }

      id = R.id.btn_home;
      IxsarenButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.central_progress_bar;
      ProgressBar centralProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centralProgressBar == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_users;
      ImageView ivUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivUsers == null) {
        break missingId;
      }

      id = R.id.ll_empty_state_description_no_faq;
      LinearLayout llEmptyStateDescriptionNoFaq = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStateDescriptionNoFaq == null) {
        break missingId;
      }

      id = R.id.network_failure;
      LinearLayout networkFailure = ViewBindings.findChildViewById(rootView, id);
      if (networkFailure == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so this field is taken from the
      // root itself; a root of another class throws ClassCastException here, after the nine
      // earlier children were already found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.top_progress_bar;
      IxsarenHorizontalProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_admin_view;
      TextView tvAdminView = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminView == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_description;
      TextView tvEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_title;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ActivityResourcesListBinding((SwipeRefreshLayout) rootView, btnAskCommunity,
          btnEmailSetupLink, btnHome, centralProgressBar, empty, ivUsers,
          llEmptyStateDescriptionNoFaq, networkFailure, recyclerView, swipeRefreshLayout,
          topProgressBar, tvAdminView, tvEmptyStateDescription, tvEmptyStateTitle, tvRetry);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message names the
    // exact layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
