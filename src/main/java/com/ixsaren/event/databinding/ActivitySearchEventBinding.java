/*
 * Binds the activity_search_event layout's views to typed final fields: a RecyclerView, a
 * no-result panel and its text, a progress bar, the tab row, and three tabs, each paired with a
 * RelativeLayout named as its selected variant. Creation runs from inflate to bind to the private
 * constructor, and bind can also wrap a tree that is already inflated. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivitySearchEventBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView componentList;

  @NonNull
  public final LinearLayout componentNoResult;

  @NonNull
  public final LinearLayout componentTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tabComingSoon;

  @NonNull
  public final RelativeLayout tabComingSoonSelected;

  @NonNull
  public final LinearLayout tabPast;

  @NonNull
  public final RelativeLayout tabPastSelected;

  @NonNull
  public final LinearLayout tabUpcoming;

  @NonNull
  public final RelativeLayout tabUpcomingSelected;

  @NonNull
  public final TextView textNoResult;

  /**
   * Reachable only through bind, which has checked each argument for null beforehand.
   */
  private ActivitySearchEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView componentList, @NonNull LinearLayout componentNoResult,
      @NonNull LinearLayout componentTabs, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout tabComingSoon, @NonNull RelativeLayout tabComingSoonSelected,
      @NonNull LinearLayout tabPast, @NonNull RelativeLayout tabPastSelected,
      @NonNull LinearLayout tabUpcoming, @NonNull RelativeLayout tabUpcomingSelected,
      @NonNull TextView textNoResult) {
    this.rootView = rootView;
    this.componentList = componentList;
    this.componentNoResult = componentNoResult;
    this.componentTabs = componentTabs;
    this.progressBar = progressBar;
    this.tabComingSoon = tabComingSoon;
    this.tabComingSoonSelected = tabComingSoonSelected;
    this.tabPast = tabPast;
    this.tabPastSelected = tabPastSelected;
    this.tabUpcoming = tabUpcoming;
    this.tabUpcomingSelected = tabUpcomingSelected;
    this.textNoResult = textNoResult;
  }

  /**
   * Satisfies ViewBinding by handing back the RelativeLayout root, for setContentView or for a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivitySearchEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; the parent, if one is given,
    // only supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_search_event, parent, false);
    // A null parent with attachToParent true would fail here, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block on the first failed lookup leaves id set to that view's id; the
    // block never completes normally, because its last statement returns.
    missingId: {
      id = R.id.component_list;
      // Lookups go in this fixed order; for example, if component_list is present but
      // component_no_result is missing, the search stops there and the later tab views are never
      // looked up.
      RecyclerView componentList = ViewBindings.findChildViewById(rootView, id);
      if (componentList == null) {
        break missingId;
      }

      id = R.id.component_no_result;
      LinearLayout componentNoResult = ViewBindings.findChildViewById(rootView, id);
      if (componentNoResult == null) {
        break missingId;
      }

      id = R.id.component_tabs;
      LinearLayout componentTabs = ViewBindings.findChildViewById(rootView, id);
      if (componentTabs == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_coming_soon;
      LinearLayout tabComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tabComingSoon == null) {
        break missingId;
      }

      id = R.id.tab_coming_soon_selected;
      RelativeLayout tabComingSoonSelected = ViewBindings.findChildViewById(rootView, id);
      if (tabComingSoonSelected == null) {
        break missingId;
      }

      id = R.id.tab_past;
      LinearLayout tabPast = ViewBindings.findChildViewById(rootView, id);
      if (tabPast == null) {
        break missingId;
      }

      id = R.id.tab_past_selected;
      RelativeLayout tabPastSelected = ViewBindings.findChildViewById(rootView, id);
      if (tabPastSelected == null) {
        break missingId;
      }

      id = R.id.tab_upcoming;
      LinearLayout tabUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tabUpcoming == null) {
        break missingId;
      }

      id = R.id.tab_upcoming_selected;
      RelativeLayout tabUpcomingSelected = ViewBindings.findChildViewById(rootView, id);
      if (tabUpcomingSelected == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      TextView textNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textNoResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivitySearchEventBinding((RelativeLayout) rootView, componentList,
          componentNoResult, componentTabs, progressBar, tabComingSoon, tabComingSoonSelected,
          tabPast, tabPastSelected, tabUpcoming, tabUpcomingSelected, textNoResult);
    }
    // Resolves the numeric id to its resource name, so the exception names the view rather than
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
