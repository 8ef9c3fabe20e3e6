/*
 * Binds the item_speaker_meetup_examples_example layout, a RelativeLayout root with one TextView,
 * tvExample. inflate builds the view tree and calls bind. bind finds tvExample by id and returns
 * the binding, or throws a NullPointerException naming R.id.tv_example when it is absent.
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

public final class ItemSpeakerMeetupExamplesExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExample;

  private ItemSpeakerMeetupExamplesExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExample) {
    this.rootView = rootView;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerMeetupExamplesExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerMeetupExamplesExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent, if any, only provides layout params for the root until
    // the check below.
    View root = inflater.inflate(R.layout.item_speaker_meetup_examples_example, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerMeetupExamplesExampleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSpeakerMeetupExamplesExampleBinding((RelativeLayout) rootView, tvExample);
    }
    // Only tv_example is searched, so the message can name no other id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
