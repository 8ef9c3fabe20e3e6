/*
 * Binds the ebb_poll_item_header layout, a LinearLayout root holding an llYouVoted LinearLayout
 * and eight text views. Every inflate path ends in bind, which checks nine ids in a fixed order
 * and stops at the first missing one. On a miss it throws a NullPointerException naming that id.
 * On success it hands all nine views to the private constructor, so a built instance has no null
 * fields and keeps one view tree for its lifetime.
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

public final class EbbPollItemHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so a view with this id must be a LinearLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout llYouVoted;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvHelpText;

    @NonNull
    public final TextView tvPollStatus;

    @NonNull
    public final TextView tvPollTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvYouVoted;

    @NonNull
    public final TextView tvYouVotedPrefix;

    @NonNull
    public final TextView tvYouVotedSuffix;

    /**
     * Private, so instances come only from bind after all nine lookups have succeeded.
     */
    private EbbPollItemHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llYouVoted, @NonNull TextView tvAuthor,
            @NonNull TextView tvHelpText, @NonNull TextView tvPollStatus,
            @NonNull TextView tvPollTitle, @NonNull TextView tvTime, @NonNull TextView tvYouVoted,
            @NonNull TextView tvYouVotedPrefix, @NonNull TextView tvYouVotedSuffix) {
        this.rootView = rootView;
        this.llYouVoted = llYouVoted;
        this.tvAuthor = tvAuthor;
        this.tvHelpText = tvHelpText;
        this.tvPollStatus = tvPollStatus;
        this.tvPollTitle = tvPollTitle;
        this.tvTime = tvTime;
        this.tvYouVoted = tvYouVoted;
        this.tvYouVotedPrefix = tvYouVotedPrefix;
        this.tvYouVotedSuffix = tvYouVotedSuffix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EbbPollItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EbbPollItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only feeds layout params to the inflater; the root is attached by addView
        // afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ebb_poll_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EbbPollItemHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ll_you_voted;
            // Lookups run in the order written and stop at the first null: if both ll_you_voted
            // and tv_time are absent, only ll_you_voted is reported.
            LinearLayout llYouVoted = ViewBindings.findChildViewById(rootView, id);
            if (llYouVoted == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_help_text;
            TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpText == null) {
                break missingId;
            }

            id = R.id.tv_poll_status;
            TextView tvPollStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPollStatus == null) {
                break missingId;
            }

            id = R.id.tv_poll_title;
            TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPollTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_you_voted;
            // The three you-voted text views are looked up separately from ll_you_voted, each
            // searched from rootView rather than from that inner layout.
            TextView tvYouVoted = ViewBindings.findChildViewById(rootView, id);
            if (tvYouVoted == null) {
                break missingId;
            }

            id = R.id.tv_you_voted_prefix;
            TextView tvYouVotedPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvYouVotedPrefix == null) {
                break missingId;
            }

            id = R.id.tv_you_voted_suffix;
            TextView tvYouVotedSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvYouVotedSuffix == null) {
                break missingId;
            }

            // Reached only after all nine checks pass; the root cast throws if the given view is
            // not a LinearLayout.
            return new EbbPollItemHeaderBinding((LinearLayout) rootView, llYouVoted, tvAuthor,
                    tvHelpText, tvPollStatus, tvPollTitle, tvTime, tvYouVoted, tvYouVotedPrefix,
                    tvYouVotedSuffix);
        }
        // Only a break gets here, with id holding the failed lookup, so the message names exactly
        // one resource even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
