/*
 * Holds the five named views of activity_outreach_campaign_select_session (the session list and a
 * card whose row holds the confirm and back buttons) and provides inflate and bind factories. All
 * of them reach ViewDataBinding through the layout id, which creates the concrete subclass and
 * returns it as this type. Overloads without a component use DataBindingUtil's default component.
 * The references are final and set once by the constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Data-binding base for activity_outreach_campaign_select_session: the session list and the confirm bar.
 */
public abstract class ActivityOutreachCampaignSelectSessionBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnBack;

  @NonNull
  public final IxsarenButton btnConfirm;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The arguments come in field-name order; _localFieldCount is passed on to the base class and is
   * 0 from the subclass.
   */
  protected ActivityOutreachCampaignSelectSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnBack, IxsarenButton btnConfirm, CardView cvButtons,
      LinearLayout llButtons, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.cvButtons = cvButtons;
    this.llButtons = llButtons;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityOutreachCampaignSelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; with attachToRoot true the inflated tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutreachCampaignSelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component and inflates the layout through
    // inflateInternal.
    return ViewDataBinding.<ActivityOutreachCampaignSelectSessionBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_select_session, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutreachCampaignSelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutreachCampaignSelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so its root element's layout_ attributes are not
    // applied and nothing is attached.
    return ViewDataBinding.<ActivityOutreachCampaignSelectSessionBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_select_session, null, false, component);
  }

  public static ActivityOutreachCampaignSelectSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutreachCampaignSelectSessionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by layout id; pass the root of an inflated
    // activity_outreach_campaign_select_session hierarchy.
    return (ActivityOutreachCampaignSelectSessionBinding)bind(component, view, R.layout.activity_outreach_campaign_select_session);
  }
}
