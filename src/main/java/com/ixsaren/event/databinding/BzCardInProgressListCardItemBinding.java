/*
 * Binds one card row in the in-progress list: a delete button, an image of the card, a status
 * label and a remaining-time label inside a LinearLayout root. A list adapter or other caller
 * would inflate the row through inflate, usually with the list as parent and attach set to false,
 * and then set text, image and click handling through the public fields. bind checks the four
 * children in declaration order and fails on the first one it cannot find.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BzCardInProgressListCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnDelete;

  @NonNull
  public final ImageView cardInProcess;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView remainTime;

  private BzCardInProgressListCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnDelete, @NonNull ImageView cardInProcess,
      @NonNull TextView cardStatus, @NonNull TextView remainTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardInProcess = cardInProcess;
    this.cardStatus = cardStatus;
    this.remainTime = remainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzCardInProgressListCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzCardInProgressListCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the row's layout params correct for that
    // parent; when attachToParent is true the row is added right after, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.bz_card_in_progress_list_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzCardInProgressListCardItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the labelled block with id still set to the view just
    // looked for. With btn_delete present and card_in_process absent, control leaves after the
    // second lookup and the message reports card_in_process.
    int id;
    missingId: {
      id = R.id.btn_delete;
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_in_process;
      ImageView cardInProcess = ViewBindings.findChildViewById(rootView, id);
      if (cardInProcess == null) {
        break missingId;
      }

      id = R.id.card_status;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      // All four children are non-null here, which keeps the @NonNull fields valid; a root that is
      // not a LinearLayout throws ClassCastException at this cast.
      return new BzCardInProgressListCardItemBinding((LinearLayout) rootView, btnDelete,
          cardInProcess, cardStatus, remainTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
