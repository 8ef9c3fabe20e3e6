/*
 * Binds the header shown when there is no winner. The layout has no child views to resolve, so the
 * binding holds only its root LinearLayout. inflate and bind follow the same path as the other
 * bindings.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ArtifactsListScoreSummaryNoWinnerHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the root is stored, since no child of this layout is exposed.
     */
    private ArtifactsListScoreSummaryNoWinnerHeaderItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtifactsListScoreSummaryNoWinnerHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtifactsListScoreSummaryNoWinnerHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.artifacts_list_score_summary_no_winner_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtifactsListScoreSummaryNoWinnerHeaderItemBinding bind(@NonNull View rootView) {
        // No child lookup would touch rootView, so without this check a null would pass the cast
        // and give a binding whose getRoot returns null despite its @NonNull contract.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ArtifactsListScoreSummaryNoWinnerHeaderItemBinding((LinearLayout) rootView);
    }
}
