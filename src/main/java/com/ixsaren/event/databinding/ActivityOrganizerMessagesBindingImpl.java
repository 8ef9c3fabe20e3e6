/*
 * Concrete binding for the organizer messages layout. It captures the root, the messages list, the
 * progress bar and the swipe container from the inflated tree. On its first binding pass it
 * applies system window insets to the list. The layout has no variables or observed fields, so a
 * single dirty bit drives one inset call per invalidation.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class ActivityOrganizerMessagesBindingImpl extends ActivityOrganizerMessagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 (the root) and 1 (rvMessages)
        // are not listed, because mapBindings finds those by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOrganizerMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root, rvMessages, progressBar and
        // swipeRefreshLayout in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrganizerMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the captured views once they have been found.
        this.mboundView0.setTag(null);
        this.rvMessages.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // Marks the first pass as due. This overwrites the all-ones starting value of mDirtyFlags,
        // because field initialisers run after super returns and before the rest of this
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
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
        // The layout declares no variables, so any id reports success and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives during
        // the pass then sets the bit again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes fifteen flags, of which only the seventh is true. This runs once per
            // invalidateAll, because that is the only place the bit is set.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.rvMessages, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
