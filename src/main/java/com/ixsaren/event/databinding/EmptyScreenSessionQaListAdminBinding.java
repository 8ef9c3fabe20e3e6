/*
 * Binds empty_screen_session_qa_list_admin, a scrollable empty state made of a title, an image and
 * a content text inside a ScrollView root. bind resolves the three children and builds the binding
 * only when each one is found. Otherwise it throws, naming the first absent child. The inflate
 * overloads inflate the layout and delegate to bind.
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

public final class EmptyScreenSessionQaListAdminBinding implements ViewBinding {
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
   * emptyScreen and rootView are filled with the same ScrollView, so getRoot() and emptyScreen
   * refer to one view.
   */
  private EmptyScreenSessionQaListAdminBinding(@NonNull ScrollView rootView,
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
  public static EmptyScreenSessionQaListAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyScreenSessionQaListAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent, which bind
    // requires. The root is added to parent afterwards only when attachToParent is true, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.empty_screen_session_qa_list_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyScreenSessionQaListAdminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a ScrollView fails with
      // ClassCastException before any child is looked up.
      ScrollView emptyScreen = (ScrollView) rootView;

      // Children are checked in the order content, pic, title. id is set before each search, so it
      // names the child that broke out of the block.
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

      return new EmptyScreenSessionQaListAdminBinding((ScrollView) rootView, emptyScreen,
          emptyScreenContent, emptyScreenPic, emptyScreenTitle);
    }
    // Names the first required child that was not found, e.g.
    // "com.ixsaren.event:id/empty_screen_pic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
