/*
 * Holds typed references to the views of the community note details layout and offers static
 * factories that build a binding for it, either by inflating the layout or by wrapping a view that
 * is already inflated. The abstract class only stores the thirteen view fields; a concrete
 * subclass collects those views and runs the bindings. Every factory goes through the data binding
 * library, which resolves the layout id to its binding class, so callers get this type back and
 * use its fields directly.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public abstract class ActivityCommunityNoteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnGotoTopic;

  @NonNull
  public final IxsarenButton btnProfile;

  @NonNull
  public final IxsarenButton btnRemoveFromNotes;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAttendeeCard;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSavedOn;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * The subclass has already found every view, so this constructor only stores them; the root and
   * local field count go to the superclass, which uses them to track the root view and the number
   * of observable fields the binding watches.
   */
  protected ActivityCommunityNoteDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnGotoTopic, IxsarenButton btnProfile,
      IxsarenButton btnRemoveFromNotes, CardView cvButtons, ImageView ivHead,
      LinearLayout llAttendeeCard, LinearLayout llHeader, TextView tvDateTime, TextView tvNote,
      TextView tvTopicName, TextView tvUserName, TextView tvUserSavedOn, TextView tvUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoTopic = btnGotoTopic;
    this.btnProfile = btnProfile;
    this.btnRemoveFromNotes = btnRemoveFromNotes;
    this.cvButtons = cvButtons;
    this.ivHead = ivHead;
    this.llAttendeeCard = llAttendeeCard;
    this.llHeader = llHeader;
    this.tvDateTime = tvDateTime;
    this.tvNote = tvNote;
    this.tvTopicName = tvTopicName;
    this.tvUserName = tvUserName;
    this.tvUserSavedOn = tvUserSavedOn;
    this.tvUserTitle = tvUserTitle;
  }

  @NonNull
  public static ActivityCommunityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, which stays null unless one was set globally,
    // so this overload can be used in place of the deprecated one below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout parameters are not
    // resolved against a container and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityCommunityNoteDetailsBinding>inflateInternal(inflater, R.layout.activity_community_note_details, null, false, component);
  }

  @NonNull
  public static ActivityCommunityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is passed as in the other overloads, so every inflate path yields a
    // binding for the same view tree whatever root and attachToRoot are.
    return ViewDataBinding.<ActivityCommunityNoteDetailsBinding>inflateInternal(inflater, R.layout.activity_community_note_details, root, attachToRoot, component);
  }

  public static ActivityCommunityNoteDetailsBinding bind(@NonNull View view) {
    // The view must be the root of this same layout, because the overload below looks the binding
    // up by this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityNoteDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the general ViewDataBinding type for the layout id, so the result is
    // cast to this class.
    return (ActivityCommunityNoteDetailsBinding)bind(component, view, R.layout.activity_community_note_details);
  }
}
