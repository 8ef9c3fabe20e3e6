/*
 * Binds the topic layout: a RelativeLayout root and fourteen required views. These include three
 * parallel groups of a TextView, a LinearLayout and an IxsarenNotificationBadge, plus a
 * FrameLayout, a progress bar, a banner and two more LinearLayouts. inflate builds the view tree
 * and passes its root to bind, which resolves every view by id before constructing the object.
 * After construction each field refers to a view inside the tree returned by getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class ActivityTopicBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTab;

  @NonNull
  public final LinearLayout centerTabComponent;

  @NonNull
  public final IxsarenNotificationBadge centerTabNewCount;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final LinearLayout leftTabComponent;

  @NonNull
  public final IxsarenNotificationBadge leftTabNewCount;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView rightTab;

  @NonNull
  public final LinearLayout rightTabComponent;

  @NonNull
  public final IxsarenNotificationBadge rightTabNewCount;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final IxsarenBanner wbBanner;

  /**
   * Private: instances come only from bind, which has already checked that none of these arguments
   * is null.
   */
  private ActivityTopicBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerTab,
      @NonNull LinearLayout centerTabComponent,
      @NonNull IxsarenNotificationBadge centerTabNewCount, @NonNull FrameLayout container,
      @NonNull TextView leftTab, @NonNull LinearLayout leftTabComponent,
      @NonNull IxsarenNotificationBadge leftTabNewCount, @NonNull LinearLayout notFound,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull TextView rightTab,
      @NonNull LinearLayout rightTabComponent,
      @NonNull IxsarenNotificationBadge rightTabNewCount, @NonNull LinearLayout tabs,
      @NonNull IxsarenBanner wbBanner) {
    this.rootView = rootView;
    this.centerTab = centerTab;
    this.centerTabComponent = centerTabComponent;
    this.centerTabNewCount = centerTabNewCount;
    this.container = container;
    this.leftTab = leftTab;
    this.leftTabComponent = leftTabComponent;
    this.leftTabNewCount = leftTabNewCount;
    this.notFound = notFound;
    this.progressBar = progressBar;
    this.rightTab = rightTab;
    this.rightTabComponent = rightTabComponent;
    this.rightTabNewCount = rightTabNewCount;
    this.tabs = tabs;
    this.wbBanner = wbBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns this layout's root; when a parent is given
    // it still provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, from center_tab to wb_banner; with
      // both left_tab and tabs absent, the block exits at left_tab and only that name reaches the
      // exception.
      id = R.id.center_tab;
      TextView centerTab = ViewBindings.findChildViewById(rootView, id);
      if (centerTab == null) {
        break missingId;
      }

      id = R.id.center_tab_component;
      LinearLayout centerTabComponent = ViewBindings.findChildViewById(rootView, id);
      if (centerTabComponent == null) {
        break missingId;
      }

      id = R.id.center_tab_new_count;
      // Each badge lookup is typed, so a view with this id of another class triggers
      // ClassCastException at the assignment instead of the missing-view path.
      IxsarenNotificationBadge centerTabNewCount = ViewBindings.findChildViewById(rootView, id);
      if (centerTabNewCount == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_tab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.left_tab_component;
      LinearLayout leftTabComponent = ViewBindings.findChildViewById(rootView, id);
      if (leftTabComponent == null) {
        break missingId;
      }

      id = R.id.left_tab_new_count;
      IxsarenNotificationBadge leftTabNewCount = ViewBindings.findChildViewById(rootView, id);
      if (leftTabNewCount == null) {
        break missingId;
      }

      id = R.id.not_found;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is an id name also used by the top photo layout; since the search is limited
      // to this root's tree, each binding finds the bar inside its own layout.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_tab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.right_tab_component;
      LinearLayout rightTabComponent = ViewBindings.findChildViewById(rootView, id);
      if (rightTabComponent == null) {
        break missingId;
      }

      id = R.id.right_tab_new_count;
      IxsarenNotificationBadge rightTabNewCount = ViewBindings.findChildViewById(rootView, id);
      if (rightTabNewCount == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.wb_banner;
      IxsarenBanner wbBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbBanner == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned a view; the cast requires the top of the
      // layout to be a RelativeLayout.
      return new ActivityTopicBinding((RelativeLayout) rootView, centerTab, centerTabComponent,
          centerTabNewCount, container, leftTab, leftTabComponent, leftTabNewCount, notFound,
          progressBar, rightTab, rightTabComponent, rightTabNewCount, tabs, wbBanner);
    }
    // id still holds the constant of the lookup that failed; getResourceName turns it into a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
