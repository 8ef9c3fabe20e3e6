/*
 * Holds typed, non-null references to the views of the video caption layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the tree from
 * R.layout.activity_video_caption and hands its root to bind. bind resolves each required child by
 * id in a fixed order, stops at the first one that is absent, and only then calls the private
 * constructor. The fields are assigned once and never change, so one instance stays valid for the
 * life of its view tree.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixsaren.event.R;
import com.ixsaren.event.photo.misc.KalturaVideoControls;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityVideoCaptionBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnDelete;

  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final EditText etCaption;

  @NonNull
  public final KalturaVideoControls kvcControls;

  @NonNull
  public final LinearLayout llKalturaVideo;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final PlayerView pvLocalVideo;

  @NonNull
  public final RelativeLayout rlHeaders;

  @NonNull
  public final RelativeLayout rlPlayers;

  @NonNull
  public final TextView tvChar;

  @NonNull
  public final TextView tvTags;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores them.
   */
  private ActivityVideoCaptionBinding(@NonNull ScrollView rootView, @NonNull IxsarenButton btnDelete,
      @NonNull IxsarenButton btnPost, @NonNull EditText etCaption,
      @NonNull KalturaVideoControls kvcControls, @NonNull LinearLayout llKalturaVideo,
      @NonNull LinearLayout llTags, @NonNull PlayerView pvLocalVideo,
      @NonNull RelativeLayout rlHeaders, @NonNull RelativeLayout rlPlayers, @NonNull TextView tvChar,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPost = btnPost;
    this.etCaption = etCaption;
    this.kvcControls = kvcControls;
    this.llKalturaVideo = llKalturaVideo;
    this.llTags = llTags;
    this.pvLocalVideo = pvLocalVideo;
    this.rlHeaders = rlHeaders;
    this.rlPlayers = rlPlayers;
    this.tvChar = tvChar;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no container-specific layout parameters for the
    // root. Use the three-argument form when the view will be placed in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create layout parameters suited to it, but
    // attachment is always false here. The root is added by hand below, and bind runs on it either
    // way.
    View root = inflater.inflate(R.layout.activity_video_caption, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required whenever
    // attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCaptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if btn_post is absent, btn_delete has already been found, the error names btn_post,
    // and the later nine views are never searched.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById is generic, so this assignment casts to the field type. A view with this
      // id but of another class throws ClassCastException here instead of breaking out.
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_post;
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.et_caption;
      EditText etCaption = ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.kvc_controls;
      KalturaVideoControls kvcControls = ViewBindings.findChildViewById(rootView, id);
      if (kvcControls == null) {
        break missingId;
      }

      id = R.id.ll_kaltura_video;
      LinearLayout llKalturaVideo = ViewBindings.findChildViewById(rootView, id);
      if (llKalturaVideo == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.pv_local_video;
      PlayerView pvLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalVideo == null) {
        break missingId;
      }

      id = R.id.rl_headers;
      RelativeLayout rlHeaders = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaders == null) {
        break missingId;
      }

      id = R.id.rl_players;
      RelativeLayout rlPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayers == null) {
        break missingId;
      }

      id = R.id.tv_char;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout's root element
      // to be a ScrollView.
      return new ActivityVideoCaptionBinding((ScrollView) rootView, btnDelete, btnPost, etCaption,
          kvcControls, llKalturaVideo, llTags, pvLocalVideo, rlHeaders, rlPlayers, tvChar, tvTags);
    }
    // Turns the numeric id into its package:type/name resource name, so the message says which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
