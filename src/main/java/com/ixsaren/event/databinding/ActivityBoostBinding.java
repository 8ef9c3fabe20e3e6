/*
 * Collects typed references to the views of the activity_boost layout: an app bar with a toolbar,
 * a spinner, an icon and a title, plus nested containers that include a ComposeView. inflate
 * builds the layout and passes its root to bind. bind resolves each id under that root and throws
 * an exception naming the first id it cannot find. Both rootView and the Root field point at the
 * RelativeLayout that bind received.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixsaren.event.R;

public final class ActivityBoostBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as Root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView ComposeViewContainer;

  @NonNull
  public final FrameLayout Container;

  @NonNull
  public final RelativeLayout ContentContainer;

  /**
   * bind fills this field by casting the root view itself rather than by an id lookup, so it is
   * always identical to rootView.
   */
  @NonNull
  public final RelativeLayout Root;

  @NonNull
  public final Toolbar Toolbar;

  @NonNull
  public final AppCompatSpinner ToolbarSpinner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivIconToolbarIcon;

  @NonNull
  public final LinearLayout llToolbarIconTitle;

  @NonNull
  public final TextView tvIconToolbarTitle;

  private ActivityBoostBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView ComposeViewContainer, @NonNull FrameLayout Container,
      @NonNull RelativeLayout ContentContainer, @NonNull RelativeLayout Root,
      @NonNull Toolbar Toolbar, @NonNull AppCompatSpinner ToolbarSpinner,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivIconToolbarIcon,
      @NonNull LinearLayout llToolbarIconTitle, @NonNull TextView tvIconToolbarTitle) {
    this.rootView = rootView;
    this.ComposeViewContainer = ComposeViewContainer;
    this.Container = Container;
    this.ContentContainer = ContentContainer;
    this.Root = Root;
    this.Toolbar = Toolbar;
    this.ToolbarSpinner = ToolbarSpinner;
    this.appbar = appbar;
    this.ivIconToolbarIcon = ivIconToolbarIcon;
    this.llToolbarIconTitle = llToolbarIconTitle;
    this.tvIconToolbarTitle = tvIconToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // This form supplies no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it, so the layout's own root comes
    // back for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_boost, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this fixed order, and id is set before each one. A break therefore leaves
    // id at the first missing view, and later ids go unchecked.
    missingId: {
      id = R.id.__compose_view_container;
      ComposeView ComposeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewContainer == null) {
        break missingId;
      }

      id = R.id.__container;
      FrameLayout Container = ViewBindings.findChildViewById(rootView, id);
      if (Container == null) {
        break missingId;
      }

      id = R.id.__content_container;
      RelativeLayout ContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ContentContainer == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a RelativeLayout therefore
      // fails with ClassCastException only after the three container lookups pass, and before the
      // toolbar is looked up.
      RelativeLayout Root = (RelativeLayout) rootView;

      id = R.id.__toolbar;
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.__toolbar_spinner;
      AppCompatSpinner ToolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarSpinner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_icon_toolbar_icon;
      ImageView ivIconToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIconToolbarIcon == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_icon_title;
      LinearLayout llToolbarIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_icon_toolbar_title;
      TextView tvIconToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconToolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as Root.
      return new ActivityBoostBinding((RelativeLayout) rootView, ComposeViewContainer, Container,
          ContentContainer, Root, Toolbar, ToolbarSpinner, appbar, ivIconToolbarIcon,
          llToolbarIconTitle, tvIconToolbarTitle);
    }
    // Example: if the spinner is absent, the containers, the cast and the toolbar all succeed. The
    // break then leaves id at R.id.__toolbar_spinner, and that id's resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
