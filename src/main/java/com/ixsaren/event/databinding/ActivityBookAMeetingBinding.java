/*
 * Holds typed references to the views of the activity_book_a_meeting layout, so callers reach each
 * view without their own id lookups. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a view tree that already exists.
 * bind requires every listed id to be present under the root and the root to be a RelativeLayout.
 * The resulting object only stores the references, and since every field is final they never
 * change afterwards.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityBookAMeetingBinding implements ViewBinding {
  /**
   * The top view of the layout and the value getRoot returns; it is the same object bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnBook;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llNameAndTitle;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvBookWith;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleAndAff;

  @NonNull
  public final TextView tvType;

  private ActivityBookAMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnBook, @NonNull ImageView ivPic,
      @NonNull LinearLayout llNameAndTitle, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull Space space, @NonNull TextView tvBlockName, @NonNull TextView tvBookWith,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitleAndAff, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.ivPic = ivPic;
    this.llNameAndTitle = llNameAndTitle;
    this.progressBar = progressBar;
    this.space = space;
    this.tvBlockName = tvBlockName;
    this.tvBookWith = tvBookWith;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitleAndAff = tvTitleAndAff;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookAMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's layout params from the XML are not
    // applied; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // still returning the layout's own root, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_book_a_meeting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; adding
    // after inflation keeps root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookAMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so after any break id holds the first id not
    // found and later ids are never checked. The result is assigned to a typed local, so a view of
    // the wrong type under an id throws ClassCastException instead of reaching the break.
    missingId: {
      id = R.id.btn_book;
      IxsarenButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_name_and_title;
      LinearLayout llNameAndTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_book_with;
      TextView tvBookWith = ViewBindings.findChildViewById(rootView, id);
      if (tvBookWith == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_and_aff;
      TextView tvTitleAndAff = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndAff == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout; by this point all twelve child
      // references are non-null.
      return new ActivityBookAMeetingBinding((RelativeLayout) rootView, btnBook, ivPic,
          llNameAndTitle, progressBar, space, tvBlockName, tvBookWith, tvDate, tvName, tvTime,
          tvTitleAndAff, tvType);
    }
    // Example: if tv_date is absent, the first seven lookups succeed and the break leaves id at
    // R.id.tv_date. The message then ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
