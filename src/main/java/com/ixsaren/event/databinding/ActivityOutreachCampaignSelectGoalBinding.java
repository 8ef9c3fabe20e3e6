/*
 * Gives typed access to the ten named views of activity_outreach_campaign_select_goal: the
 * scrolling content with its goal radio group and template error, the sponsored-session block with
 * its label and error text, and the card that holds the next and back buttons. Every inflate and
 * bind overload funnels into ViewDataBinding's layout-id lookup, which constructs the concrete
 * subclass. Overloads without a component fall back to DataBindingUtil's default component. Each
 * field is final and set only by the constructor, so a binding never switches to another
 * hierarchy.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup;

/**
 * Data-binding base for activity_outreach_campaign_select_goal: goal choices, sponsored session and the next bar.
 */
public abstract class ActivityOutreachCampaignSelectGoalBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnBack;

  @NonNull
  public final IxsarenButton btnNext;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llSponsoredSession;

  @NonNull
  public final IxsarenRadioBoxGroup radioGroupGoal;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvSponsoredSession;

  @NonNull
  public final TextView tvSponsoredSessionError;

  @NonNull
  public final TextView tvTemplateError;

  /**
   * Parameters follow field-name order rather than layout order; the base class uses
   * _localFieldCount to size its field-observer table, and 0 is passed by the subclass.
   */
  protected ActivityOutreachCampaignSelectGoalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnBack, IxsarenButton btnNext, CardView cvButtons,
      LinearLayout llButtons, LinearLayout llSponsoredSession, IxsarenRadioBoxGroup radioGroupGoal,
      ScrollView svContent, TextView tvSponsoredSession, TextView tvSponsoredSessionError,
      TextView tvTemplateError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cvButtons = cvButtons;
    this.llButtons = llButtons;
    this.llSponsoredSession = llSponsoredSession;
    this.radioGroupGoal = radioGroupGoal;
    this.svContent = svContent;
    this.tvSponsoredSession = tvSponsoredSession;
    this.tvSponsoredSessionError = tvSponsoredSessionError;
    this.tvTemplateError = tvTemplateError;
  }

  @NonNull
  public static ActivityOutreachCampaignSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot are handed on to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutreachCampaignSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that accepts an explicit binding component; the other inflate overloads
    // also end up in this same inflateInternal path.
    return ViewDataBinding.<ActivityOutreachCampaignSelectGoalBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_select_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutreachCampaignSelectGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutreachCampaignSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree stays detached, and the layout_ attributes on the root element
    // are not resolved.
    return ViewDataBinding.<ActivityOutreachCampaignSelectGoalBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_select_goal, null, false, component);
  }

  public static ActivityOutreachCampaignSelectGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutreachCampaignSelectGoalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_outreach_campaign_select_goal hierarchy,
    // or the lookup by layout id will not produce this type.
    return (ActivityOutreachCampaignSelectGoalBinding)bind(component, view, R.layout.activity_outreach_campaign_select_goal);
  }
}
