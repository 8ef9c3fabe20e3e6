/*
 * Wraps one inflated live-presentation row so callers reach its root and four named children as
 * typed fields without repeated lookups. inflate loads the layout and hands the new view to bind,
 * which finds each child by id, casts the root to LinearLayout and builds the immutable binding
 * through the private constructor. bind can also be called on its own with a view that was already
 * inflated elsewhere.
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

/**
 * Binds the my_artifact_ixsaren_live_presentation_item layout; all four children must exist or
 * bind() throws.
 */
public final class MyArtifactIxsarenLivePresentationItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it, so a root that is not a
   * LinearLayout fails with ClassCastException once all four lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLiveStream;

  @NonNull
  public final TextView tvEmptyPresentation;

  @NonNull
  public final TextView tvLiveStreamTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MyArtifactIxsarenLivePresentationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLiveStream, @NonNull TextView tvEmptyPresentation,
      @NonNull TextView tvLiveStreamTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLiveStream = llLiveStream;
    this.tvEmptyPresentation = tvEmptyPresentation;
    this.tvLiveStreamTime = tvLiveStreamTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyArtifactIxsarenLivePresentationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyArtifactIxsarenLivePresentationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root rather than
    // parent; parent still supplies the layout params for it.
    View root = inflater.inflate(R.layout.my_artifact_ixsaren_live_presentation_item, parent, false);
    // Attaching by hand afterwards keeps bind working on the row itself; passing true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyArtifactIxsarenLivePresentationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_live_stream;
      LinearLayout llLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStream == null) {
        break missingId;
      }

      id = R.id.tv_empty_presentation;
      TextView tvEmptyPresentation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPresentation == null) {
        break missingId;
      }

      id = R.id.tv_live_stream_time;
      TextView tvLiveStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyArtifactIxsarenLivePresentationItemBinding((LinearLayout) rootView, llLiveStream,
          tvEmptyPresentation, tvLiveStreamTime, tvTitle);
    }
    // id still holds the id of the lookup that failed, e.g. R.id.tv_live_stream_time when the
    // first two were found; getResourceName turns it into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
