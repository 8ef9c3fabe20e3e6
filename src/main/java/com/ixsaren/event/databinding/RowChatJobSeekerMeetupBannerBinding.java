/*
 * Holds direct references to the views of the row_chat_job_seeker_meetup_banner layout: a
 * RelativeLayout root with title and subtitle text, two containers, a button wrapper and two
 * buttons. Both inflate overloads end in bind, which looks up each required child once and passes
 * them to the private constructor. Callers then read views through the public final fields instead
 * of searching the tree again. A missing child stops binding with a NullPointerException that
 * names that id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RowChatJobSeekerMeetupBannerBinding implements ViewBinding {
  /**
   * rootView and rlRoot end up as the same object, because bind passes the same cast root for
   * both; getRoot returns this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlGoToMeetupsBtnWrapper;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenButton wbCreateMyOwn;

  @NonNull
  public final IxsarenButton wbGoToMeetups;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field is ever
   * null.
   */
  private RowChatJobSeekerMeetupBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlGoToMeetupsBtnWrapper, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull IxsarenButton wbCreateMyOwn, @NonNull IxsarenButton wbGoToMeetups) {
    this.rootView = rootView;
    this.llBtns = llBtns;
    this.llContainer = llContainer;
    this.rlGoToMeetupsBtnWrapper = rlGoToMeetupsBtnWrapper;
    this.rlRoot = rlRoot;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.wbCreateMyOwn = wbCreateMyOwn;
    this.wbGoToMeetups = wbGoToMeetups;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatJobSeekerMeetupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater returns the row itself rather than parent,
   * while parent still supplies layout params; the row is then added by hand, so a true flag needs
   * a non-null parent or addView throws.
   */
  @NonNull
  public static RowChatJobSeekerMeetupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_job_seeker_meetup_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatJobSeekerMeetupBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // on the first view that was not found; later ids are never checked.
    missingId: {
      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_go_to_meetups_btn_wrapper;
      RelativeLayout rlGoToMeetupsBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlGoToMeetupsBtnWrapper == null) {
        break missingId;
      }

      // The root is taken as rlRoot by a cast rather than a lookup, so it cannot reach the
      // missing-id path; a root that is not a RelativeLayout fails with ClassCastException
      // instead.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_create_my_own;
      IxsarenButton wbCreateMyOwn = ViewBindings.findChildViewById(rootView, id);
      if (wbCreateMyOwn == null) {
        break missingId;
      }

      id = R.id.wb_go_to_meetups;
      IxsarenButton wbGoToMeetups = ViewBindings.findChildViewById(rootView, id);
      if (wbGoToMeetups == null) {
        break missingId;
      }

      return new RowChatJobSeekerMeetupBannerBinding((RelativeLayout) rootView, llBtns, llContainer,
          rlGoToMeetupsBtnWrapper, rlRoot, tvSubtitle, tvTitle, wbCreateMyOwn, wbGoToMeetups);
    }
    // Turns the failed id into its full resource name; a missing ll_container, for example, gives
    // "Missing required view with ID: " followed by the package-qualified name ending in
    // id/ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
