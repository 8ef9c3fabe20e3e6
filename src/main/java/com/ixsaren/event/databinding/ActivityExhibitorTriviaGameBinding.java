/*
 * Exposes the eight views of the trivia game layout: a top progress bar, a game progress bar, the
 * question list, and a button card holding the GDPR checkbox, explanation text and submit button.
 * The fields are final and set once by the protected constructor. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to their deprecated
 * component-taking forms. Those forms inflate or bind R.layout.activity_exhibitor_trivia_game and
 * cast the result to this type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_exhibitor_trivia_game: game progress, the question list and the submit bar.
 */
public abstract class ActivityExhibitorTriviaGameBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnSubmit;

  @NonNull
  public final IxsarenCheckbox checkboxGdpr;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final ProgressBar gameProgressBar;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmitExplanation;

  /**
   * Views arrive already located by the subclass, in the alphabetical order of the field names,
   * which is not their order in the layout.
   */
  protected ActivityExhibitorTriviaGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnSubmit, IxsarenCheckbox checkboxGdpr,
      CardView cvButtons, ProgressBar gameProgressBar, LinearLayout llButtons,
      IxsarenHorizontalProgressBar progressBar, RecyclerView recyclerView,
      TextView tvSubmitExplanation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.checkboxGdpr = checkboxGdpr;
    this.cvButtons = cvButtons;
    this.gameProgressBar = gameProgressBar;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvSubmitExplanation = tvSubmitExplanation;
  }

  @NonNull
  public static ActivityExhibitorTriviaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorTriviaGameBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorTriviaGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorTriviaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout params declared on the layout's root are not applied, and the view
    // is returned detached.
    return ViewDataBinding.<ActivityExhibitorTriviaGameBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_game, null, false, component);
  }

  public static ActivityExhibitorTriviaGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorTriviaGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityExhibitorTriviaGameBinding)bind(component, view, R.layout.activity_exhibitor_trivia_game);
  }
}
