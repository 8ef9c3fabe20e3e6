/*
 * Wraps the your-answer result item layout, a LinearLayout holding two TextViews for the answer
 * and its label. The inflate overloads build the view tree and hand it to bind. bind resolves both
 * children in a fixed order and returns a holder only once every lookup has succeeded; otherwise
 * it throws, naming the first absent ID.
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

public final class ShowResultItemYourAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvYourAnswer;

    @NonNull
    public final TextView tvYourAnswerLabel;

    private ShowResultItemYourAnswerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvYourAnswer, @NonNull TextView tvYourAnswerLabel) {
        this.rootView = rootView;
        this.tvYourAnswer = tvYourAnswer;
        this.tvYourAnswerLabel = tvYourAnswerLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowResultItemYourAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowResultItemYourAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps the parent's layout params
        // while bind still sees the bare root. A true flag with a null parent throws from addView.
        View root = inflater.inflate(R.layout.show_result_item_your_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowResultItemYourAnswerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_your_answer;
            TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvYourAnswer == null) {
                break missingId;
            }

            // Checked only after the answer view is found, so when both views are absent the error
            // names tv_your_answer.
            id = R.id.tv_your_answer_label;
            TextView tvYourAnswerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvYourAnswerLabel == null) {
                break missingId;
            }

            return new ShowResultItemYourAnswerBinding((LinearLayout) rootView,
                    tvYourAnswer, tvYourAnswerLabel);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
