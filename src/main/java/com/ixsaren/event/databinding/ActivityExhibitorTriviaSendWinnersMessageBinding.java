/*
 * Declares handles for the views of the send-winners-message layout and the factory methods that
 * produce them: four text inputs, a winners count label, two buttons and a card. Fields are
 * assigned once in the constructor by a subclass that has already located the views. Overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those inflate R.layout.activity_exhibitor_trivia_send_winners_message or bind an
 * existing view of it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public abstract class ActivityExhibitorTriviaSendWinnersMessageBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenInputText inputBody;

  @NonNull
  public final IxsarenInputText inputReplyEmail;

  @NonNull
  public final IxsarenInputText inputSenderName;

  @NonNull
  public final IxsarenInputText inputSubject;

  @NonNull
  public final TextView tvWinnersCount;

  /**
   * Only a subclass can call this, with the views already resolved; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding.
   */
  protected ActivityExhibitorTriviaSendWinnersMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnCancel, IxsarenButton btnSend, CardView cvButtons,
      IxsarenInputText inputBody, IxsarenInputText inputReplyEmail, IxsarenInputText inputSenderName,
      IxsarenInputText inputSubject, TextView tvWinnersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.cvButtons = cvButtons;
    this.inputBody = inputBody;
    this.inputReplyEmail = inputReplyEmail;
    this.inputSenderName = inputSenderName;
    this.inputSubject = inputSubject;
    this.tvWinnersCount = tvWinnersCount;
  }

  @NonNull
  public static ActivityExhibitorTriviaSendWinnersMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, ending in inflateInternal with a null parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExhibitorTriviaSendWinnersMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExhibitorTriviaSendWinnersMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both deprecated inflate forms end in inflateInternal, which inflates the fixed layout and
    // returns it typed as this binding.
    return ViewDataBinding.<ActivityExhibitorTriviaSendWinnersMessageBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_send_winners_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExhibitorTriviaSendWinnersMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorTriviaSendWinnersMessageBinding>inflateInternal(inflater, R.layout.activity_exhibitor_trivia_send_winners_message, null, false, component);
  }

  @NonNull
  public static ActivityExhibitorTriviaSendWinnersMessageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; pairs it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorTriviaSendWinnersMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, which this cast narrows to
    // this type.
    return (ActivityExhibitorTriviaSendWinnersMessageBinding)bind(component, view, R.layout.activity_exhibitor_trivia_send_winners_message);
  }
}
