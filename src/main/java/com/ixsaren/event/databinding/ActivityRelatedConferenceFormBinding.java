/*
 * Declares the data-binding class for the activity_related_conference_form layout. It holds nine
 * required views, two buttons, a CardView, five input fields and a radio group, in final fields
 * set by a protected constructor. Because the class is abstract, the inflate and bind methods hand
 * the layout ID to the ViewDataBinding machinery, which builds the instance, and then cast the
 * result to this type. The non-deprecated overloads supply DataBindingUtil's default component;
 * the deprecated ones let a caller pass a component explicitly.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;

public abstract class ActivityRelatedConferenceFormBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnNegative;

  @NonNull
  public final IxsarenButton btnPositive;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenInputText inputDate;

  @NonNull
  public final IxsarenInputText inputDesc;

  @NonNull
  public final IxsarenInputText inputLink;

  @NonNull
  public final IxsarenInputText inputLoc;

  @NonNull
  public final IxsarenInputText inputName;

  @NonNull
  public final IxsarenRadioGroup wrgIsOrganizer;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view fields
   * arrive already found, so this class does no missing-view check.
   */
  protected ActivityRelatedConferenceFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnNegative, IxsarenButton btnPositive, CardView cvButtons,
      IxsarenInputText inputDate, IxsarenInputText inputDesc, IxsarenInputText inputLink,
      IxsarenInputText inputLoc, IxsarenInputText inputName, IxsarenRadioGroup wrgIsOrganizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cvButtons = cvButtons;
    this.inputDate = inputDate;
    this.inputDesc = inputDesc;
    this.inputLink = inputLink;
    this.inputLoc = inputLoc;
    this.inputName = inputName;
    this.wrgIsOrganizer = wrgIsOrganizer;
  }

  @NonNull
  public static ActivityRelatedConferenceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRelatedConferenceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view bindings, attachToParent is passed through to the inflation itself rather
    // than handled with a separate addView.
    return ViewDataBinding.<ActivityRelatedConferenceFormBinding>inflateInternal(inflater, R.layout.activity_related_conference_form, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRelatedConferenceFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRelatedConferenceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRelatedConferenceFormBinding>inflateInternal(inflater, R.layout.activity_related_conference_form, null, false, component);
  }

  public static ActivityRelatedConferenceFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelatedConferenceFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID passed here selects which binding ViewDataBinding.bind builds for view, and
    // the result is cast to this type.
    return (ActivityRelatedConferenceFormBinding)bind(component, view, R.layout.activity_related_conference_form);
  }
}
