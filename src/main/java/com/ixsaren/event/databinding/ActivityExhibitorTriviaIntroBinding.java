/*
 * Exposes the ten views of the trivia intro layout as final fields, assigned once by the protected
 * constructor. The views are a scrollable content area with banner, logo, title, exhibitor name
 * and a rules-and-prize container, plus a button card with the start button and a progress bar.
 * The inflate and bind overloads without a component supply DataBindingUtil's default component
 * and forward to their deprecated component-taking forms. Those forms inflate or bind
 * R.layout.activity_exhibitor_trivia_intro and cast the result to this type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_exhibitor_trivia_intro: game header, rules and prize container, start button.
 */
public abstract class ActivityExhibitorTriviaIntroBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnStart;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final FrameLayout flRulesAndPrize;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvExhibitorName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already located by the subclass, in alphabetical field order, so the parameter
   * order does not follow the layout.
   */
  protected ActivityExhibitorTriviaIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnStart, CardView cvButtons, FrameLayout flRulesAndPrize,
      ImageView ivBanner, ImageView ivLogo, LinearLayout llButtons,
      IxsarenHorizontalProgressBar progressBar, ScrollView svContent, TextView tvExhibitorName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.cvButtons = cvButtons;
    this.flRulesAndPrize = flRulesAndPrize;
    this.ivBanner = ivBanner;
    this.ivLogo = ivLogo;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.svContent = svContent;
    this.tvExhibitorName = tvExhibitorName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityExhibitorTriviaIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and receives the view as a child only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorTriviaIntroBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorTriviaIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the layout's root are not applied, and the caller
    // must attach the returned view.
    return ViewDataBinding.<ActivityExhibitorTriviaIntroBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_intro, null, false, component);
  }

  public static ActivityExhibitorTriviaIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorTriviaIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityExhibitorTriviaIntroBinding)bind(component, view, R.layout.activity_exhibitor_trivia_intro);
  }
}
