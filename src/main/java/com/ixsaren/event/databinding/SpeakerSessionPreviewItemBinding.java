/*
 * Wraps the speaker session preview item layout, a LinearLayout whose children are a next-arrow
 * icon and six TextViews. The TextViews cover a session's title, date and time, two unread counts
 * and a total poll count. bind looks up the icon and the six TextViews in order and fails on the
 * first that is missing. The root itself is exposed twice, through getRoot and through the public
 * root field. Every inflate call ends in bind, so holders exist only for complete trees.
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

public final class SpeakerSessionPreviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNext;

    /**
     * Holds the same object as rootView, the cast root, not a separately looked-up child.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView speakerSessionDate;

    @NonNull
    public final TextView speakerSessionTime;

    @NonNull
    public final TextView speakerSessionTitle;

    @NonNull
    public final TextView speakerSessionUnreadCount;

    @NonNull
    public final TextView tvPollsUnreadResponsesCount;

    @NonNull
    public final TextView tvTotalPollsCount;

    private SpeakerSessionPreviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNext, @NonNull LinearLayout root,
            @NonNull TextView speakerSessionDate, @NonNull TextView speakerSessionTime,
            @NonNull TextView speakerSessionTitle, @NonNull TextView speakerSessionUnreadCount,
            @NonNull TextView tvPollsUnreadResponsesCount, @NonNull TextView tvTotalPollsCount) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.root = root;
        this.speakerSessionDate = speakerSessionDate;
        this.speakerSessionTime = speakerSessionTime;
        this.speakerSessionTitle = speakerSessionTitle;
        this.speakerSessionUnreadCount = speakerSessionUnreadCount;
        this.tvPollsUnreadResponsesCount = tvPollsUnreadResponsesCount;
        this.tvTotalPollsCount = tvTotalPollsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeakerSessionPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeakerSessionPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to it below only when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.speaker_session_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeakerSessionPreviewItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            // First lookup, so if every child is absent the error names this ID.
            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // No lookup or null check is done for root, because it is the root view cast to
            // LinearLayout and cannot be missing. id still holds ivNext's value at this point, but
            // the throw below never sees it, because this step cannot break.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.speaker_session_date;
            TextView speakerSessionDate = ViewBindings.findChildViewById(rootView, id);
            if (speakerSessionDate == null) {
                break missingId;
            }

            id = R.id.speaker_session_time;
            TextView speakerSessionTime = ViewBindings.findChildViewById(rootView, id);
            if (speakerSessionTime == null) {
                break missingId;
            }

            id = R.id.speaker_session_title;
            TextView speakerSessionTitle = ViewBindings.findChildViewById(rootView, id);
            if (speakerSessionTitle == null) {
                break missingId;
            }

            // The session's unread count and the poll-response unread count are separate
            // TextViews, and each one is required.
            id = R.id.speaker_session_unread_count;
            TextView speakerSessionUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (speakerSessionUnreadCount == null) {
                break missingId;
            }

            id = R.id.tv_polls_unread_responses_count;
            TextView tvPollsUnreadResponsesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPollsUnreadResponsesCount == null) {
                break missingId;
            }

            id = R.id.tv_total_polls_count;
            TextView tvTotalPollsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPollsCount == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts give the same object, so
            // binding.root == binding.getRoot().
            return new SpeakerSessionPreviewItemBinding((LinearLayout) rootView, ivNext, root,
                    speakerSessionDate, speakerSessionTime, speakerSessionTitle,
                    speakerSessionUnreadCount, tvPollsUnreadResponsesCount, tvTotalPollsCount);
        }
        // Reached only by a break, naming whichever of ivNext or the six TextView lookups returned
        // null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
