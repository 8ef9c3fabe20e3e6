/*
 * Gives typed access to the raffle list item: six image views placed in two row layouts, plus
 * three text views. The inflate overloads build the tree from the layout resource and pass it to
 * bind. bind resolves eleven children in a fixed sequence and throws a NullPointerException naming
 * the first one not found. The root must be a LinearLayout for the final cast.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * Each public field is final and non-null once built, so callers can keep one binding and set
 * images or text on it repeatedly without looking views up again.
 */
public final class ExhibitorDetailListItemRaffleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final LinearLayout photosLine1;

  @NonNull
  public final LinearLayout photosLine2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvMsg;

  private ExhibitorDetailListItemRaffleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull LinearLayout photosLine1, @NonNull LinearLayout photosLine2,
      @NonNull TextView tvConfirm, @NonNull TextView tvEnter, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.photosLine1 = photosLine1;
    this.photosLine2 = photosLine2;
    this.tvConfirm = tvConfirm;
    this.tvEnter = tvEnter;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorDetailListItemRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorDetailListItemRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens afterwards as a separate
    // step. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.exhibitor_detail_list_item_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorDetailListItemRaffleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from img_1 to img_6, then the two rows, then the three text views. This order
      // decides which id is reported when several are absent: with img_3 and tv_msg both missing,
      // only img_3 is named.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.photos_line_1;
      LinearLayout photosLine1 = ViewBindings.findChildViewById(rootView, id);
      if (photosLine1 == null) {
        break missingId;
      }

      id = R.id.photos_line_2;
      LinearLayout photosLine2 = ViewBindings.findChildViewById(rootView, id);
      if (photosLine2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // All eleven children were found. The root is cast only at this point, so a missing child is
      // reported before a wrong root type would be.
      return new ExhibitorDetailListItemRaffleBinding((LinearLayout) rootView, img1, img2, img3,
          img4, img5, img6, photosLine1, photosLine2, tvConfirm, tvEnter, tvMsg);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // by name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
