/*
 * Binds the job candidate detail layout: a RelativeLayout root holding a bottom button card, a
 * horizontal progress bar, a RecyclerView list and two buttons. The single-argument inflate
 * delegates with no parent, the three-argument form inflates and optionally attaches, and both end
 * in bind. bind resolves the five children in a fixed order and either constructs the binding or
 * throws naming the first ID it could not find. Instances only ever hold non-null views, as bind
 * calls the private constructor just after every lookup has succeeded.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityJobCandidateDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvBottomButtons;

    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final IxsarenButton wbBottomMessage;

    @NonNull
    public final IxsarenButton wbBottomViewResume;

    private ActivityJobCandidateDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvBottomButtons, @NonNull IxsarenHorizontalProgressBar progressBar,
            @NonNull RecyclerView rvList, @NonNull IxsarenButton wbBottomMessage,
            @NonNull IxsarenButton wbBottomViewResume) {
        this.rootView = rootView;
        this.cvBottomButtons = cvBottomButtons;
        this.progressBar = progressBar;
        this.rvList = rvList;
        this.wbBottomMessage = wbBottomMessage;
        this.wbBottomViewResume = wbBottomViewResume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobCandidateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container at inflate time,
        // and it is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobCandidateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_job_candidate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException rather than returning null, so callers need no null check on the
     * result but must supply a tree containing all five IDs.
     */
    @NonNull
    public static ActivityJobCandidateDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cv_bottom_buttons;
            CardView cvBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (cvBottomButtons == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.wb_bottom_message;
            IxsarenButton wbBottomMessage = ViewBindings.findChildViewById(rootView, id);
            if (wbBottomMessage == null) {
                break missingId;
            }

            id = R.id.wb_bottom_view_resume;
            IxsarenButton wbBottomViewResume = ViewBindings.findChildViewById(rootView, id);
            if (wbBottomViewResume == null) {
                break missingId;
            }

            return new ActivityJobCandidateDetailBinding((RelativeLayout) rootView, cvBottomButtons,
                    progressBar, rvList, wbBottomMessage, wbBottomViewResume);
        }
        // getResourceName turns the numeric ID into a readable package:id/entry name, such as one
        // ending in id/rv_list when the list is the first view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
