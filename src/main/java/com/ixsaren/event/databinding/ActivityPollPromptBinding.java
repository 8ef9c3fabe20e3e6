/*
 * Binds activity_poll_prompt, a RelativeLayout root with one RelativeLayout child,
 * fragment_container_prompt. The inflate overloads create the tree detached and hand its root to
 * bind. bind throws a NullPointerException naming that id if the child is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityPollPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id, a different view from the rootView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout fragmentContainerPrompt;

  private ActivityPollPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainerPrompt) {
    this.rootView = rootView;
    this.fragmentContainerPrompt = fragmentContainerPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_poll_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollPromptBinding bind(@NonNull View rootView) {
    // With only one required view, bind looks it up directly without a labeled block. A failed
    // lookup throws with the resource name of fragment_container_prompt.
    int id = R.id.fragment_container_prompt;
    RelativeLayout fragmentContainerPrompt = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainerPrompt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ActivityPollPromptBinding((RelativeLayout) rootView, fragmentContainerPrompt);
  }
}
