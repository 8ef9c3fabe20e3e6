/*
 * Holds typed references to the livestream layout: a header, a raised-hand icon, eight numbered
 * video frames, two screenshare frames, a ConstraintLayout and a watermark image, all under a
 * FrameLayout root. inflate builds R.layout.activity_agora_livestream and hands the root to bind,
 * which resolves all fourteen children by id in declaration order. The first lookup that returns
 * null ends the search and produces a NullPointerException naming that id, so callers either get a
 * binding with every field set or an exception.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityAgoraLivestreamBinding implements ViewBinding {

    /**
     * Returned by getRoot and never looked up by id; bind obtains it by casting the view it was
     * given.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RelativeLayout componentHeader;
    @NonNull
    public final ImageView ivRaisedHand;
    @NonNull
    public final FrameLayout videoView1;
    @NonNull
    public final FrameLayout videoView2;
    @NonNull
    public final FrameLayout videoView3;
    @NonNull
    public final FrameLayout videoView4;
    @NonNull
    public final FrameLayout videoView5;
    @NonNull
    public final FrameLayout videoView6;
    @NonNull
    public final FrameLayout videoView7;
    @NonNull
    public final FrameLayout videoView8;
    @NonNull
    public final FrameLayout videoViewScreenshare;
    @NonNull
    public final FrameLayout videoViewScreenshareHostCamera;
    @NonNull
    public final ConstraintLayout videoWindowsComponent;
    @NonNull
    public final ImageView ixsarenWatermark;

    private ActivityAgoraLivestreamBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout componentHeader, @NonNull ImageView ivRaisedHand,
            @NonNull FrameLayout videoView1, @NonNull FrameLayout videoView2,
            @NonNull FrameLayout videoView3, @NonNull FrameLayout videoView4,
            @NonNull FrameLayout videoView5, @NonNull FrameLayout videoView6,
            @NonNull FrameLayout videoView7, @NonNull FrameLayout videoView8,
            @NonNull FrameLayout videoViewScreenshare,
            @NonNull FrameLayout videoViewScreenshareHostCamera,
            @NonNull ConstraintLayout videoWindowsComponent, @NonNull ImageView ixsarenWatermark) {
        this.rootView = rootView;
        this.componentHeader = componentHeader;
        this.ivRaisedHand = ivRaisedHand;
        this.videoView1 = videoView1;
        this.videoView2 = videoView2;
        this.videoView3 = videoView3;
        this.videoView4 = videoView4;
        this.videoView5 = videoView5;
        this.videoView6 = videoView6;
        this.videoView7 = videoView7;
        this.videoView8 = videoView8;
        this.videoViewScreenshare = videoViewScreenshare;
        this.videoViewScreenshareHostCamera = videoViewScreenshareHostCamera;
        this.videoWindowsComponent = videoWindowsComponent;
        this.ixsarenWatermark = ixsarenWatermark;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgoraLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the root then carries no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgoraLivestreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than by the inflater, so a true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_agora_livestream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgoraLivestreamBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by name.
        int id;
        // Reassigning id before each lookup is what lets the code after the block report the right
        // view; a lookup added without that assignment would report the previous id instead.
        missingId: {
            id = R.id.component_header;
            RelativeLayout componentHeader = ViewBindings.findChildViewById(rootView, id);
            if (componentHeader == null) {
                break missingId;
            }

            id = R.id.iv_raised_hand;
            ImageView ivRaisedHand = ViewBindings.findChildViewById(rootView, id);
            if (ivRaisedHand == null) {
                break missingId;
            }

            // The eight numbered frames are checked from 1 to 8; for a layout with only frames 1
            // to 6, the first six pass and the exception names video_view_7.
            id = R.id.video_view_1;
            FrameLayout videoView1 = ViewBindings.findChildViewById(rootView, id);
            if (videoView1 == null) {
                break missingId;
            }

            id = R.id.video_view_2;
            FrameLayout videoView2 = ViewBindings.findChildViewById(rootView, id);
            if (videoView2 == null) {
                break missingId;
            }

            id = R.id.video_view_3;
            FrameLayout videoView3 = ViewBindings.findChildViewById(rootView, id);
            if (videoView3 == null) {
                break missingId;
            }

            id = R.id.video_view_4;
            FrameLayout videoView4 = ViewBindings.findChildViewById(rootView, id);
            if (videoView4 == null) {
                break missingId;
            }

            id = R.id.video_view_5;
            FrameLayout videoView5 = ViewBindings.findChildViewById(rootView, id);
            if (videoView5 == null) {
                break missingId;
            }

            id = R.id.video_view_6;
            FrameLayout videoView6 = ViewBindings.findChildViewById(rootView, id);
            if (videoView6 == null) {
                break missingId;
            }

            id = R.id.video_view_7;
            FrameLayout videoView7 = ViewBindings.findChildViewById(rootView, id);
            if (videoView7 == null) {
                break missingId;
            }

            id = R.id.video_view_8;
            FrameLayout videoView8 = ViewBindings.findChildViewById(rootView, id);
            if (videoView8 == null) {
                break missingId;
            }

            // The two screenshare frames come after all numbered frames, so a layout missing both
            // frame 8 and a screenshare frame reports video_view_8.
            id = R.id.video_view_screenshare;
            FrameLayout videoViewScreenshare = ViewBindings.findChildViewById(rootView, id);
            if (videoViewScreenshare == null) {
                break missingId;
            }

            id = R.id.video_view_screenshare_host_camera;
            FrameLayout videoViewScreenshareHostCamera = ViewBindings.findChildViewById(rootView, id);
            if (videoViewScreenshareHostCamera == null) {
                break missingId;
            }

            id = R.id.video_windows_component;
            // The assignment casts the found view to ConstraintLayout; a view of another class
            // under this id throws ClassCastException instead of the missing-view exception.
            ConstraintLayout videoWindowsComponent = ViewBindings.findChildViewById(rootView, id);
            if (videoWindowsComponent == null) {
                break missingId;
            }

            // The watermark is the last lookup, so reaching the constructor below means all
            // fourteen children were found.
            id = R.id.ixsaren_watermark;
            ImageView ixsarenWatermark = ViewBindings.findChildViewById(rootView, id);
            if (ixsarenWatermark == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast happens only after every child lookup
            // succeeded, so a wrong root type surfaces as ClassCastException rather than a
            // missing-view error.
            return new ActivityAgoraLivestreamBinding((FrameLayout) rootView, componentHeader,
                    ivRaisedHand, videoView1, videoView2, videoView3, videoView4, videoView5,
                    videoView6, videoView7, videoView8, videoViewScreenshare,
                    videoViewScreenshareHostCamera, videoWindowsComponent, ixsarenWatermark);
        }
        // Resolves the failed id to its full resource name for the message, for example one ending
        // in video_view_7 in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
