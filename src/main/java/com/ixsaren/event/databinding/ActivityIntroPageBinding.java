/*
 * Binds the activity_intro_page layout: a ScrollView root with four action buttons, a change-host
 * row made of a layout, a button and a text, and a componentButtons layout. Callers get it from
 * inflate, which creates the view tree, or from bind, which takes a tree that already exists. bind
 * finds the eight children in declaration order and builds the binding only when all are present;
 * otherwise it throws an exception naming the first missing ID. The root is stored privately and
 * reached through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityIntroPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnScanBizcard;

  @NonNull
  public final IxsarenButton btnSeeDemo;

  @NonNull
  public final IxsarenButton btnSeeVirtualDemo;

  @NonNull
  public final IxsarenButton btnSignup;

  @NonNull
  public final LinearLayout changeHostLl;

  @NonNull
  public final IxsarenButton changeHostIxsarenNetBtn;

  @NonNull
  public final TextView changeHostIxsarenNetTv;

  @NonNull
  public final LinearLayout componentButtons;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ActivityIntroPageBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnScanBizcard, @NonNull IxsarenButton btnSeeDemo,
      @NonNull IxsarenButton btnSeeVirtualDemo, @NonNull IxsarenButton btnSignup,
      @NonNull LinearLayout changeHostLl, @NonNull IxsarenButton changeHostIxsarenNetBtn,
      @NonNull TextView changeHostIxsarenNetTv, @NonNull LinearLayout componentButtons) {
    this.rootView = rootView;
    this.btnScanBizcard = btnScanBizcard;
    this.btnSeeDemo = btnSeeDemo;
    this.btnSeeVirtualDemo = btnSeeVirtualDemo;
    this.btnSignup = btnSignup;
    this.changeHostLl = changeHostLl;
    this.changeHostIxsarenNetBtn = changeHostIxsarenNetBtn;
    this.changeHostIxsarenNetTv = changeHostIxsarenNetTv;
    this.componentButtons = componentButtons;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. When attachToParent is true
    // the parent is required, since calling addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is the only value that survives a break, which is
    // how the error below knows which view was absent.
    int id;
    missingId: {
      id = R.id.btn_scan_bizcard;
      IxsarenButton btnScanBizcard = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBizcard == null) {
        break missingId;
      }

      id = R.id.btn_see_demo;
      IxsarenButton btnSeeDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDemo == null) {
        break missingId;
      }

      id = R.id.btn_see_virtual_demo;
      IxsarenButton btnSeeVirtualDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeVirtualDemo == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      IxsarenButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      // This ID and the next two are written in camelCase, so their R.id names match the field
      // names exactly.
      id = R.id.changeHostLl;
      LinearLayout changeHostLl = ViewBindings.findChildViewById(rootView, id);
      if (changeHostLl == null) {
        break missingId;
      }

      id = R.id.changeHostIxsarenNetBtn;
      IxsarenButton changeHostIxsarenNetBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeHostIxsarenNetBtn == null) {
        break missingId;
      }

      id = R.id.changeHostIxsarenNetTv;
      TextView changeHostIxsarenNetTv = ViewBindings.findChildViewById(rootView, id);
      if (changeHostIxsarenNetTv == null) {
        break missingId;
      }

      id = R.id.component_buttons;
      LinearLayout componentButtons = ViewBindings.findChildViewById(rootView, id);
      if (componentButtons == null) {
        break missingId;
      }

      // The ScrollView cast assumes the layout's top element is a ScrollView; otherwise it throws
      // ClassCastException, not the missing-view error.
      return new ActivityIntroPageBinding((ScrollView) rootView, btnScanBizcard, btnSeeDemo,
          btnSeeVirtualDemo, btnSignup, changeHostLl, changeHostIxsarenNetBtn, changeHostIxsarenNetTv,
          componentButtons);
    }
    // Example: if btn_signup is absent, the first three lookups pass, id is R.id.btn_signup, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
