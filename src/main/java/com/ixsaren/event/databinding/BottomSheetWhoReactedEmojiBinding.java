/*
 * Exposes the views of the bottom sheet that lists who reacted with each emoji, including a
 * ComposeView that hosts the users list. bind finds the three button rows, their indicators and
 * labels, the title text and the drag handle. It fails on the first absent view; otherwise it
 * builds an immutable holder through the private constructor. The inflate overloads create the
 * layout and always delegate to bind, so every path goes through the same checks.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * View references for bottom_sheet_who_reacted_emoji. The root must be a LinearLayout, and twelve
 * child views are required, one of them a ComposeView.
 */
public final class BottomSheetWhoReactedEmojiBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast makes a root of any other class throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRedHeart;

  @NonNull
  public final LinearLayout btnRotfl;

  @NonNull
  public final LinearLayout btnThumbUp;

  @NonNull
  public final ComposeView composeViewUsersList;

  @NonNull
  public final View draggable;

  @NonNull
  public final View indicatorRedHeart;

  @NonNull
  public final View indicatorRotfl;

  @NonNull
  public final View indicatorThumbUp;

  @NonNull
  public final TextView tvRedHeart;

  @NonNull
  public final TextView tvRotfl;

  @NonNull
  public final TextView tvThumbUp;

  @NonNull
  public final TextView tvWhoReactedWith;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all twelve fields are
   * guaranteed non-null.
   */
  private BottomSheetWhoReactedEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRedHeart, @NonNull LinearLayout btnRotfl,
      @NonNull LinearLayout btnThumbUp, @NonNull ComposeView composeViewUsersList,
      @NonNull View draggable, @NonNull View indicatorRedHeart, @NonNull View indicatorRotfl,
      @NonNull View indicatorThumbUp, @NonNull TextView tvRedHeart, @NonNull TextView tvRotfl,
      @NonNull TextView tvThumbUp, @NonNull TextView tvWhoReactedWith) {
    this.rootView = rootView;
    this.btnRedHeart = btnRedHeart;
    this.btnRotfl = btnRotfl;
    this.btnThumbUp = btnThumbUp;
    this.composeViewUsersList = composeViewUsersList;
    this.draggable = draggable;
    this.indicatorRedHeart = indicatorRedHeart;
    this.indicatorRotfl = indicatorRotfl;
    this.indicatorThumbUp = indicatorThumbUp;
    this.tvRedHeart = tvRedHeart;
    this.tvRotfl = tvRotfl;
    this.tvThumbUp = tvThumbUp;
    this.tvWhoReactedWith = tvWhoReactedWith;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWhoReactedEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWhoReactedEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can size the root, but it does not attach it; attachment
    // happens below.
    View root = inflater.inflate(R.layout.bottom_sheet_who_reacted_emoji, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWhoReactedEmojiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order, and id always holds the current one, so the first gap in that
    // order is the one reported; a layout missing both btn_rotfl and tv_thumb_up reports
    // btn_rotfl.
    missingId: {
      id = R.id.btn_red_heart;
      // The reaction buttons are typed as LinearLayout, so a view with this id of another class
      // makes this assignment throw ClassCastException.
      LinearLayout btnRedHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnRedHeart == null) {
        break missingId;
      }

      id = R.id.btn_rotfl;
      LinearLayout btnRotfl = ViewBindings.findChildViewById(rootView, id);
      if (btnRotfl == null) {
        break missingId;
      }

      id = R.id.btn_thumb_up;
      LinearLayout btnThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (btnThumbUp == null) {
        break missingId;
      }

      id = R.id.compose_view_users_list;
      // The users list must be a ComposeView.
      ComposeView composeViewUsersList = ViewBindings.findChildViewById(rootView, id);
      if (composeViewUsersList == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.indicator_red_heart;
      // The indicators are typed as plain View, so any view class with this id is accepted; only
      // its absence fails.
      View indicatorRedHeart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRedHeart == null) {
        break missingId;
      }

      id = R.id.indicator_rotfl;
      View indicatorRotfl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRotfl == null) {
        break missingId;
      }

      id = R.id.indicator_thumb_up;
      View indicatorThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThumbUp == null) {
        break missingId;
      }

      id = R.id.tv_red_heart;
      TextView tvRedHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvRedHeart == null) {
        break missingId;
      }

      id = R.id.tv_rotfl;
      TextView tvRotfl = ViewBindings.findChildViewById(rootView, id);
      if (tvRotfl == null) {
        break missingId;
      }

      id = R.id.tv_thumb_up;
      TextView tvThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbUp == null) {
        break missingId;
      }

      id = R.id.tv_who_reacted_with;
      TextView tvWhoReactedWith = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoReactedWith == null) {
        break missingId;
      }

      // Every reference was found before this point, so the instance holds no null fields.
      return new BottomSheetWhoReactedEmojiBinding((LinearLayout) rootView, btnRedHeart, btnRotfl,
          btnThumbUp, composeViewUsersList, draggable, indicatorRedHeart, indicatorRotfl,
          indicatorThumbUp, tvRedHeart, tvRotfl, tvThumbUp, tvWhoReactedWith);
    }
    // id still holds the lookup that failed; its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
