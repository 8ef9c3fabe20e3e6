/*
 * Binds the row_msg_timestamp layout, exposing its LinearLayout root under the public name root
 * along with its timestamp text view. bind casts the root first and then looks up tvTimeStamp,
 * throwing a NullPointerException naming that id if it is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowMsgTimestampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. It comes from casting the root in bind rather than from an id
   * lookup, so it can never be missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTimeStamp;

  private RowMsgTimestampBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.root = root;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMsgTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMsgTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_msg_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMsgTimestampBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even when tvTimeStamp is present.
    LinearLayout root = (LinearLayout) rootView;

    // There is only one lookup, so on failure id is always R.id.tvTimeStamp.
    int id;
    missingId: {
      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      return new RowMsgTimestampBinding((LinearLayout) rootView, root, tvTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
