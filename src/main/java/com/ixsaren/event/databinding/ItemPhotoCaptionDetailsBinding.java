/*
 * Wraps the photo caption details layout in typed view references. The inflate methods build the
 * view tree from R.layout.item_photo_caption_details and pass its root to bind. bind looks up ten
 * child views by ID and hands them, with the LinearLayout root, to the private constructor.
 * Callers can also call bind directly on a root they inflated themselves. All fields are final and
 * are set once at bind time. A layout lacking any required ID makes bind throw instead of
 * returning a partial binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemPhotoCaptionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnTaggingPeople;

  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final EditText etCaption;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlHeaders;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvAddFrame;

  @NonNull
  public final TextView tvCaptionTitle;

  @NonNull
  public final TextView tvChar;

  @NonNull
  public final TextView tvTaggingPeople;

  private ItemPhotoCaptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnTaggingPeople, @NonNull LinearLayout editBtn,
      @NonNull EditText etCaption, @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlHeaders,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvAddFrame,
      @NonNull TextView tvCaptionTitle, @NonNull TextView tvChar,
      @NonNull TextView tvTaggingPeople) {
    this.rootView = rootView;
    this.btnTaggingPeople = btnTaggingPeople;
    this.editBtn = editBtn;
    this.etCaption = etCaption;
    this.ivPhoto = ivPhoto;
    this.rlHeaders = rlHeaders;
    this.rlPic = rlPic;
    this.tvAddFrame = tvAddFrame;
    this.tvCaptionTitle = tvCaptionTitle;
    this.tvChar = tvChar;
    this.tvTaggingPeople = tvTaggingPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCaptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCaptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params for the root, and the add happens explicitly below. For that reason,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_caption_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCaptionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When findChildViewById returns null, the
    // break therefore leaves id naming the first missing view. Lookups run in this order, so if
    // btn_tagging_people is found but edit_btn is not, the message names edit_btn and the eight
    // later views are never searched.
    missingId: {
      id = R.id.btn_tagging_people;
      LinearLayout btnTaggingPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnTaggingPeople == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      LinearLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.et_caption;
      EditText etCaption = ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_headers;
      RelativeLayout rlHeaders = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaders == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_add_frame;
      TextView tvAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrame == null) {
        break missingId;
      }

      id = R.id.tv_caption_title;
      TextView tvCaptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_char;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.tv_tagging_people;
      TextView tvTaggingPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTaggingPeople == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException, not the missing-view exception.
      return new ItemPhotoCaptionDetailsBinding((LinearLayout) rootView, btnTaggingPeople, editBtn,
          etCaption, ivPhoto, rlHeaders, rlPic, tvAddFrame, tvCaptionTitle, tvChar, tvTaggingPeople);
    }
    // Reached only through a break. Converts the numeric ID into its package:type/entry resource
    // name so the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
