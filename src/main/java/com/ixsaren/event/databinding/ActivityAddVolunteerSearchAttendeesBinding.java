/*
 * Declares the view fields and factory methods for the volunteer attendee search layout as an
 * abstract data binding. The concrete instance comes from ViewDataBinding.inflateInternal or its
 * static bind, each given this layout's id. The undeprecated overloads forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), so all creation paths go through the two
 * library calls at the bottom.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public abstract class ActivityAddVolunteerSearchAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAttendees;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final IxsarenEmptyState wesNoAttendees;

  @NonNull
  public final IxsarenEmptyState wesNoSearchResult;

  /**
   * The component, root and local field count go to ViewDataBinding. The five view references are
   * assigned once here and never change.
   */
  protected ActivityAddVolunteerSearchAttendeesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenHorizontalProgressBar progressBar, RecyclerView rvAttendees,
      SwipeRefreshLayout swipeRefresh, IxsarenEmptyState wesNoAttendees,
      IxsarenEmptyState wesNoSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvAttendees = rvAttendees;
    this.swipeRefresh = swipeRefresh;
    this.wesNoAttendees = wesNoAttendees;
    this.wesNoSearchResult = wesNoSearchResult;
  }

  @NonNull
  public static ActivityAddVolunteerSearchAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not call the deprecated overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddVolunteerSearchAttendeesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Unlike the view-binding classes in this package, attachToRoot is forwarded to the library
    // unchanged.
    return ViewDataBinding.<ActivityAddVolunteerSearchAttendeesBinding>inflateInternal(inflater, R.layout.activity_add_volunteer_search_attendees, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddVolunteerSearchAttendeesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload below inflates with no parent and no
    // attachment, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddVolunteerSearchAttendeesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give a detached tree with no container layout params.
    return ViewDataBinding.<ActivityAddVolunteerSearchAttendeesBinding>inflateInternal(inflater, R.layout.activity_add_volunteer_search_attendees, null, false, component);
  }

  public static ActivityAddVolunteerSearchAttendeesBinding bind(@NonNull View view) {
    // Supplies the default component so the existing view is bound through the same path as the
    // deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddVolunteerSearchAttendeesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind takes the layout id to produce the binding for this layout
    // from an existing view. The result is cast to this type.
    return (ActivityAddVolunteerSearchAttendeesBinding)bind(component, view, R.layout.activity_add_volunteer_search_attendees);
  }
}
