/*
 * Inflates or wraps the item_app_dl_stats_header layout, holding its LinearLayout root, three
 * TextViews and two IxsarenButtons. Both inflate overloads send the inflated root to bind. bind
 * looks up the five children in order and builds the instance only once all of them resolve, so
 * every public field is non-null.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemAppDlStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nbDownloads;

  @NonNull
  public final TextView percentDownload;

  @NonNull
  public final IxsarenButton sendEmail;

  @NonNull
  public final IxsarenButton share;

  @NonNull
  public final TextView takeActionStr;

  private ItemAppDlStatsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nbDownloads, @NonNull TextView percentDownload,
      @NonNull IxsarenButton sendEmail, @NonNull IxsarenButton share,
      @NonNull TextView takeActionStr) {
    this.rootView = rootView;
    this.nbDownloads = nbDownloads;
    this.percentDownload = percentDownload;
    this.sendEmail = sendEmail;
    this.share = share;
    this.takeActionStr = takeActionStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDlStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDlStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a passed parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_app_dl_stats_header, parent, false);
    // addView is called on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDlStatsHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The lookup order is nb_downloads, percent_download, send_email, share, take_action_str. An
      // earlier id in this order is reported ahead of later ones.
      id = R.id.nb_downloads;
      TextView nbDownloads = ViewBindings.findChildViewById(rootView, id);
      if (nbDownloads == null) {
        break missingId;
      }

      id = R.id.percent_download;
      TextView percentDownload = ViewBindings.findChildViewById(rootView, id);
      if (percentDownload == null) {
        break missingId;
      }

      id = R.id.send_email;
      // send_email and share must be IxsarenButton instances, or the assignment throws
      // ClassCastException.
      IxsarenButton sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.share;
      IxsarenButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.take_action_str;
      TextView takeActionStr = ViewBindings.findChildViewById(rootView, id);
      if (takeActionStr == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAppDlStatsHeaderBinding((LinearLayout) rootView, nbDownloads, percentDownload,
          sendEmail, share, takeActionStr);
    }
    // id is still set to the failing lookup. For example, with share and take_action_str both
    // missing, share is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
