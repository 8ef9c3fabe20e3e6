/*
 * Concrete binding for the send-error dialog. It maps the inflated tree into three slots, passes
 * the two text views up to its parent type and keeps the RelativeLayout root itself. Its only
 * binding work is applying window insets to that root, driven by one dirty bit that the
 * constructor sets through invalidateAll. executeBindings reads and clears the flags under the
 * object's lock, so the insets are applied once per invalidation, not on every rebind pass.
 */
package com.ixsaren.event.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil;

public class DialogSendErrorBindingImpl extends DialogSendErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the mapped array is the root, so tvTryAgain goes to slot 1 and tvDelete to
        // slot 2; the constructor relies on this when it reads bindings[2] for tvDelete.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTryAgain, 1);
        sViewsWithIds.put(R.id.tvDelete, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogSendErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views from root using the id-to-slot map; sIncludes is
        // null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSendErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so later lookups of the binding for
        // that view can find it.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the inset call runs on the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class tests; setting it here replaces the all-ones
                // starting value.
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
        // Ignores both id and value and reports true for every call.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so an invalidateAll arriving
            // mid-pass sets the bit again and is picked up next time instead of being wiped.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was set, for example right after construction; a later pass
            // that finds the flags at 0 skips it.
            EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView0, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
