/*
 * Binds the trivia rankings layout, whose root is a SwipeRefreshLayout containing a RecyclerView
 * list, a result TextView and a card and LinearLayout around a primary button. Callers inflate
 * through either overload or bind an existing view. bind resolves the children by id, stops at the
 * first missing one and throws with its resource name. The root is exposed both through getRoot
 * and as the public srlRoot field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentTriviaRankingsBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also stored in srlRoot.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final IxsarenButton buttonPrimary;

    @NonNull
    public final CardView cvButtons;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Not looked up by id: bind casts the root itself into this field, so srlRoot and getRoot()
     * are identical.
     */
    @NonNull
    public final SwipeRefreshLayout srlRoot;

    @NonNull
    public final TextView tvViewResult;

    /**
     * Private, so bind is the only source of instances and passes only views it has checked for
     * null.
     */
    private FragmentTriviaRankingsBinding(@NonNull SwipeRefreshLayout rootView,
                                      @NonNull IxsarenButton buttonPrimary,
                                      @NonNull CardView cvButtons,
                                      @NonNull LinearLayout llButtons,
                                      @NonNull RecyclerView rvList,
                                      @NonNull SwipeRefreshLayout srlRoot,
                                      @NonNull TextView tvViewResult) {
        this.rootView = rootView;
        this.buttonPrimary = buttonPrimary;
        this.cvButtons = cvButtons;
        this.llButtons = llButtons;
        this.rvList = rvList;
        this.srlRoot = srlRoot;
        this.tvViewResult = tvViewResult;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTriviaRankingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriviaRankingsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root that bind casts to
        // SwipeRefreshLayout, not the parent.
        View root = inflater.inflate(R.layout.fragment_trivia_rankings, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriviaRankingsBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with id set to that view's id.
        int id;
        missingId: {
            // Lookups run in this order; the first null breaks out, and later views are not
            // checked.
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

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The cast comes only after four children were found: with a wrong root type, a
            // missing earlier child is reported as a NullPointerException first; otherwise this
            // line throws ClassCastException before tv_view_result is checked.
            SwipeRefreshLayout srlRoot = (SwipeRefreshLayout) rootView;

            id = R.id.tv_view_result;
            TextView tvViewResult = ViewBindings.findChildViewById(rootView, id);
            if (tvViewResult == null) {
                break missingId;
            }

            return new FragmentTriviaRankingsBinding((SwipeRefreshLayout) rootView, buttonPrimary,
                    cvButtons, llButtons, rvList, srlRoot, tvViewResult);
        }
        // Example: if every view but tv_view_result is present, id holds R.id.tv_view_result and
        // the message ends with id/tv_view_result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
