/*
 * Holds typed references to the views of the meetup filter options layout: a RelativeLayout root,
 * four texts for title, two options and cancel, and two separator views. The inflate overloads
 * create the layout and call bind, which resolves the six children by id in field order. A missing
 * child turns into an exception naming its id, so a returned binding always has all six set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityMeetupFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvOptionAll;

  @NonNull
  public final TextView tvOptionJoined;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, while the TextView
   * fields need a TextView.
   */
  @NonNull
  public final View viewSeperator0;

  @NonNull
  public final View viewSeperator1;

  /**
   * Private; bind passes the six views in the same order as the fields and parameters.
   */
  private ActivityMeetupFilterOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvOptionAll, @NonNull TextView tvOptionJoined,
      @NonNull View viewSeperator0, @NonNull View viewSeperator1) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvOptionAll = tvOptionAll;
    this.tvOptionJoined = tvOptionJoined;
    this.viewSeperator0 = viewSeperator0;
    this.viewSeperator1 = viewSeperator1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetupFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetupFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView step below does that, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_meetup_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetupFilterOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvDialogCancel;
      // Assigning the generic lookup result to a TextView casts it, so a view with this id of
      // another class throws ClassCastException instead of being reported as missing.
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvOptionAll;
      TextView tvOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAll == null) {
        break missingId;
      }

      id = R.id.tvOptionJoined;
      TextView tvOptionJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionJoined == null) {
        break missingId;
      }

      id = R.id.viewSeperator0;
      // The separators are checked like the texts, so a layout without either one fails bind even
      // though they are plain views.
      View viewSeperator0 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator0 == null) {
        break missingId;
      }

      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityMeetupFilterOptionsBinding((RelativeLayout) rootView, tvDialogCancel,
          tvFilterTitle, tvOptionAll, tvOptionJoined, viewSeperator0, viewSeperator1);
    }
    // Only a break gets here; if tvOptionJoined were the first missing view, id would still hold
    // it and the message would carry its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
