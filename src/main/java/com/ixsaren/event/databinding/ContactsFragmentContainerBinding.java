/*
 * Binds the contacts container layout, whose root is a RelativeLayout, to ten typed child views:
 * card list, intro and request-notification sections, a scan-card button, a fragment container, an
 * icon, a progress bar and three text views. inflate turns the layout resource into a view tree
 * and passes its root to bind. bind fetches each child by id in a fixed order and constructs the
 * binding only when every lookup succeeds. Callers then use the public final fields directly; the
 * views are fetched once and held for the binding's lifetime.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ContactsFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout componentCardList;

  @NonNull
  public final RelativeLayout componentIntro;

  @NonNull
  public final RelativeLayout componentRequestNotifyTop;

  @NonNull
  public final IxsarenButton componentScanCardBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageCardIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textEmptyMsg;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textRequestNum;

  private ContactsFragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout componentCardList, @NonNull RelativeLayout componentIntro,
      @NonNull RelativeLayout componentRequestNotifyTop,
      @NonNull IxsarenButton componentScanCardBtn, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imageCardIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView textEmptyMsg, @NonNull TextView textMsg, @NonNull TextView textRequestNum) {
    this.rootView = rootView;
    this.componentCardList = componentCardList;
    this.componentIntro = componentIntro;
    this.componentRequestNotifyTop = componentRequestNotifyTop;
    this.componentScanCardBtn = componentScanCardBtn;
    this.fragmentContainer = fragmentContainer;
    this.imageCardIcon = imageCardIcon;
    this.progressBar = progressBar;
    this.textEmptyMsg = textEmptyMsg;
    this.textMsg = textMsg;
    this.textRequestNum = textRequestNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is inflated without parent layout params and is
    // not attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given; the parent only supplies
    // layout params. Attachment happens through addView, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.contacts_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsFragmentContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so the order decides which id an
      // error names. For example, if both progress_bar and text_msg are absent, the exception
      // names progress_bar because it is checked first.
      id = R.id.component_card_list;
      LinearLayout componentCardList = ViewBindings.findChildViewById(rootView, id);
      if (componentCardList == null) {
        break missingId;
      }

      id = R.id.component_intro;
      RelativeLayout componentIntro = ViewBindings.findChildViewById(rootView, id);
      if (componentIntro == null) {
        break missingId;
      }

      id = R.id.component_request_notify_top;
      RelativeLayout componentRequestNotifyTop = ViewBindings.findChildViewById(rootView, id);
      if (componentRequestNotifyTop == null) {
        break missingId;
      }

      id = R.id.component_scan_card_btn;
      // This lookup is typed as IxsarenButton; if the view with this id has another class, the
      // assignment fails with a ClassCastException rather than falling through to the missing-view
      // error.
      IxsarenButton componentScanCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (componentScanCardBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_card_icon;
      ImageView imageCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCardIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_empty_msg;
      TextView textEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyMsg == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_request_num;
      TextView textRequestNum = ViewBindings.findChildViewById(rootView, id);
      if (textRequestNum == null) {
        break missingId;
      }

      // Every field is non-null at this point. The root cast needs the layout's root element to be
      // a RelativeLayout, or it fails with a ClassCastException.
      return new ContactsFragmentContainerBinding((RelativeLayout) rootView, componentCardList,
          componentIntro, componentRequestNotifyTop, componentScanCardBtn, fragmentContainer,
          imageCardIcon, progressBar, textEmptyMsg, textMsg, textRequestNum);
    }
    // This is reached only through a break, so id holds the resource id of the view that was not
    // found. getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
