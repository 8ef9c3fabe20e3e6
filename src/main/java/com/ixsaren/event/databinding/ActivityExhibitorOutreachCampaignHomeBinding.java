/*
 * Exposes the progress bar, recycler list and swipe-refresh container of the outreach campaign
 * home layout as typed final fields, assigned once in the protected constructor. The inflate and
 * bind overloads without a component add DataBindingUtil's default component and delegate to their
 * deprecated component-taking forms. Those forms inflate or bind
 * R.layout.activity_exhibitor_outreach_campaign_home and cast the result to this type. A caller
 * therefore gets the same binding whichever overload it uses.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_exhibitor_outreach_campaign_home: the outreach campaign list.
 */
public abstract class ActivityExhibitorOutreachCampaignHomeBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views arrive already located by the subclass, in alphabetical field order rather than their
   * order in the layout.
   */
  protected ActivityExhibitorOutreachCampaignHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenHorizontalProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityExhibitorOutreachCampaignHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, only when attachToRoot is true, also becomes the parent
    // that receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorOutreachCampaignHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorOutreachCampaignHomeBinding>inflateInternal(inflater, R.layout.activity_exhibitor_outreach_campaign_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorOutreachCampaignHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorOutreachCampaignHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityExhibitorOutreachCampaignHomeBinding>inflateInternal(inflater, R.layout.activity_exhibitor_outreach_campaign_home, null, false, component);
  }

  public static ActivityExhibitorOutreachCampaignHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorOutreachCampaignHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast, so view must be this layout's root.
    return (ActivityExhibitorOutreachCampaignHomeBinding)bind(component, view, R.layout.activity_exhibitor_outreach_campaign_home);
  }
}
