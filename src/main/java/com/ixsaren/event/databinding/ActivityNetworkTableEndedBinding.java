/*
 * Wraps the activity_network_table_ended layout, exposing its exit button, people-met button and
 * content text as typed fields. inflate builds the tree, optionally attaches it to a parent, and
 * then calls bind. bind resolves the three children in a fixed order and builds the binding only
 * when all of them are present.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityNetworkTableEndedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * IxsarenButton is a type outside this file; the lookup only needs the view under btn_exit to be
   * of that type.
   */
  @NonNull
  public final IxsarenButton btnExit;

  @NonNull
  public final IxsarenButton btnViewPeopleMet;

  @NonNull
  public final TextView tvContent;

  private ActivityNetworkTableEndedBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnExit, @NonNull IxsarenButton btnViewPeopleMet,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnViewPeopleMet = btnViewPeopleMet;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkTableEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkTableEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView, which fails when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_network_table_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkTableEndedBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one id is ever reported.
      // For example, if both btn_exit and tv_content are absent, the error names btn_exit.
      id = R.id.btn_exit;
      IxsarenButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_view_people_met;
      IxsarenButton btnViewPeopleMet = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPeopleMet == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout throws ClassCastException here, even when all three
      // children were found.
      return new ActivityNetworkTableEndedBinding((RelativeLayout) rootView, btnExit,
          btnViewPeopleMet, tvContent);
    }
    // By this point id still holds the last id assigned, which is the one whose lookup returned
    // null, so the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
