/*
 * Concrete binding for the select-winners layout. It resolves eleven view slots, hands nine of
 * them to the parent's fields and keeps two containers privately. On its binding pass it applies
 * window-inset handling to three views. One dirty bit in mDirtyFlags drives this: invalidateAll
 * sets it and requests a rebind, and executeBindings consumes it under the object's lock. No
 * variables or observed fields are handled.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

public class ActivityExhibitorTriviaSelectWinnersBindingImpl extends ActivityExhibitorTriviaSelectWinnersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array built by mapBindings; indices 0 to
        // 3 are absent because those views are found by their binding tags instead, which the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.empty_state, 7);
        sViewsWithIds.put(R.id.cv_buttons, 8);
        sViewsWithIds.put(R.id.btn_finalize_winners, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityExhibitorTriviaSelectWinnersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 through 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitorTriviaSelectWinnersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, so no observable fields are tracked; each cast picks the
        // slot assigned to that view, e.g. btnCancel is slot 10 from the ID table.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenBanner) bindings[1]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[10]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.bannerNotEnded.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever tested, so this replaces the all-ones start value with
                // exactly the one flag executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means an invalidation that
        // arrives during the pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The three calls differ only in view and flags: the second and third also pass true
            // in the seventh flag position, and the third passes false in the second position.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.bannerNotEnded, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView3, false, true, false, false, false, false, true, false, false, false, false, false, false, false, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.recyclerView, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
