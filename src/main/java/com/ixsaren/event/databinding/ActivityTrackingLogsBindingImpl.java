/*
 * Concrete binding for activity_tracking_logs that maps three views, applies window-inset
 * handling, and has no variables or observable fields. The constructor maps the views, clears
 * their tags, then calls invalidateAll. invalidateAll sets the single dirty bit and requests a
 * rebind. executeBindings later consumes that bit under the lock and applies system window insets
 * to the button and the list.
 */
package com.ixsaren.event.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil;

public class ActivityTrackingLogsBindingImpl extends ActivityTrackingLogsBinding {

    /**
     * Both null: there are no included layouts and no extra id-only views, so mapBindings locates
     * the three views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityTrackingLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 the root RelativeLayout, 1 the list, 2 the
        // reset button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTrackingLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExtendedFloatingActionButton) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Resets the tags mapBindings read, leaving each bound view with a null tag.
        this.fabLogsReset.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTrackingLogsList.setTag(null);
        // Stores this binding on the root so a later lookup of the binding for the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag this binding uses; writing it under the lock keeps it consistent
        // with executeBindings, which reads and clears it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while the bit set by invalidateAll has not yet been consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist here, so the value is discarded, yet true is returned for any id.
     */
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
        // Snapshots and clears the flags before acting, so an invalidateAll arriving during the
        // work sets the bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The two calls differ only in which boolean positions are true: positions 9, 14
                // and 15 for the button, position 7 alone for the list.
                EdgeToEdgeUtil.applySystemWindowInsets(this.fabLogsReset, false, false, false, false, false, false, false, false, true, false, false, false, false, true, true);
                EdgeToEdgeUtil.applySystemWindowInsets(this.rvTrackingLogsList, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
