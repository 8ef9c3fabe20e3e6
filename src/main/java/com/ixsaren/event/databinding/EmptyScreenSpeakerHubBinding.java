/*
 * Binds empty_screen_speaker_hub, a ScrollView empty state holding a title, a picture and a
 * content text. bind resolves all three or throws, and both inflate overloads route through it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EmptyScreenSpeakerHubBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView emptyScreen;

  @NonNull
  public final TextView emptyScreenContent;

  @NonNull
  public final ImageView emptyScreenPic;

  @NonNull
  public final TextView emptyScreenTitle;

  /**
   * The root ScrollView is stored twice, as rootView and as emptyScreen.
   */
  private EmptyScreenSpeakerHubBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView emptyScreen, @NonNull TextView emptyScreenContent,
      @NonNull ImageView emptyScreenPic, @NonNull TextView emptyScreenTitle) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.emptyScreenContent = emptyScreenContent;
    this.emptyScreenPic = emptyScreenPic;
    this.emptyScreenTitle = emptyScreenTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyScreenSpeakerHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyScreenSpeakerHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root because attachToRoot is false. parent only supplies layout
    // params unless attachToParent asks for addView, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.empty_screen_speaker_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyScreenSpeakerHubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as emptyScreen, so it is cast rather than searched. A root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView emptyScreen = (ScrollView) rootView;

      // Search order is content, pic, title. If only the title is absent, both earlier lookups
      // succeed and the message ends in "id/empty_screen_title".
      id = R.id.empty_screen_content;
      TextView emptyScreenContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenContent == null) {
        break missingId;
      }

      id = R.id.empty_screen_pic;
      ImageView emptyScreenPic = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenPic == null) {
        break missingId;
      }

      id = R.id.empty_screen_title;
      TextView emptyScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenTitle == null) {
        break missingId;
      }

      return new EmptyScreenSpeakerHubBinding((ScrollView) rootView, emptyScreen, emptyScreenContent,
          emptyScreenPic, emptyScreenTitle);
    }
    // getResourceName turns the stored int id back into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
