/*
 * Holds typed references to the views of the trivia intro layout, rooted in a RelativeLayout: a
 * primary button, a card and LinearLayout for buttons, a countdown LinearLayout with its TextView,
 * and a RecyclerView list. Both inflate overloads inflate the layout detached, optionally add it
 * to the parent, then hand it to bind. bind finds each child by id in a fixed order and throws
 * naming the first one absent. The root view is stored twice, as rootView and as announcementRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentTriviaIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind takes it from a cast of the root rather than from an id
     * lookup.
     */
    @NonNull
    public final RelativeLayout announcementRoot;

    @NonNull
    public final IxsarenButton buttonPrimary;

    @NonNull
    public final CardView cvButtons;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final LinearLayout llCountdown;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCountdown;

    /**
     * Private, so instances come only from bind, after all six lookups returned non-null views.
     */
    private FragmentTriviaIntroBinding(@NonNull RelativeLayout rootView,
                                      @NonNull RelativeLayout announcementRoot,
                                      @NonNull IxsarenButton buttonPrimary,
                                      @NonNull CardView cvButtons,
                                      @NonNull LinearLayout llButtons,
                                      @NonNull LinearLayout llCountdown,
                                      @NonNull RecyclerView rvList,
                                      @NonNull TextView tvCountdown) {
        this.rootView = rootView;
        this.announcementRoot = announcementRoot;
        this.buttonPrimary = buttonPrimary;
        this.cvButtons = cvButtons;
        this.llButtons = llButtons;
        this.llCountdown = llCountdown;
        this.rvList = rvList;
        this.tvCountdown = tvCountdown;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTriviaIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriviaIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, because attaching would make inflate return the parent instead of the
        // layout root that bind expects; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_trivia_intro, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriviaIntroBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with id set to that view's id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before a missing child could be reported.
            RelativeLayout announcementRoot = (RelativeLayout) rootView;

            // Lookups run in this order and stop at the first null; views after it are then never
            // checked, so one call reports at most one missing id.
            id = R.id.button_primary;
            IxsarenButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }

            id = R.id.cv_buttons;
            CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
            if (cvButtons == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.ll_countdown;
            LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
            if (llCountdown == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            return new FragmentTriviaIntroBinding((RelativeLayout) rootView, announcementRoot,
                    buttonPrimary, cvButtons, llButtons, llCountdown, rvList, tvCountdown);
        }
        // Example: if button_primary and cv_buttons exist but ll_buttons does not, the break
        // leaves id at R.id.ll_buttons and the exception message ends with id/ll_buttons.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
