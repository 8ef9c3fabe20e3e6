/*
 * Binds the activity_tutorial_profile_info layout to typed fields for a continue button, a top
 * message text and a RecyclerView. inflate creates the views and calls bind, which finds the three
 * children in order and fails with the name of the first one missing. The resulting holder exposes
 * those children and returns the top-level RelativeLayout from getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityTutorialProfileInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton textContinueBtn;

  @NonNull
  public final TextView textTopMsg;

  @NonNull
  public final RecyclerView userInfo;

  private ActivityTutorialProfileInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton textContinueBtn, @NonNull TextView textTopMsg,
      @NonNull RecyclerView userInfo) {
    this.rootView = rootView;
    this.textContinueBtn = textContinueBtn;
    this.textTopMsg = textTopMsg;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout parameters, and is
    // then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that a break leaves it at the view that was not found;
    // with text_continue_btn and text_top_msg present but user_info absent, the exception message
    // names user_info.
    missingId: {
      id = R.id.text_continue_btn;
      IxsarenButton textContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (textContinueBtn == null) {
        break missingId;
      }

      id = R.id.text_top_msg;
      TextView textTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (textTopMsg == null) {
        break missingId;
      }

      id = R.id.user_info;
      RecyclerView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the cast still throws a
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTutorialProfileInfoBinding((RelativeLayout) rootView, textContinueBtn,
          textTopMsg, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
