/*
 * Concrete binding for the send-winners-message layout. It gathers eleven view slots, passes eight
 * to the parent's fields and keeps three containers privately. On its binding pass it applies
 * window-inset handling to two of those containers. A single dirty bit drives this: invalidateAll
 * sets it under the object lock and requests a rebind, and executeBindings reads and clears it
 * under the same lock before acting. No binding variables or observed fields are handled.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

public class ActivityExhibitorTriviaSendWinnersMessageBindingImpl extends ActivityExhibitorTriviaSendWinnersMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 to 2 are not listed; those three views are located through their binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_winners_count, 3);
        sViewsWithIds.put(R.id.input_sender_name, 4);
        sViewsWithIds.put(R.id.input_reply_email, 5);
        sViewsWithIds.put(R.id.input_subject, 6);
        sViewsWithIds.put(R.id.input_body, 7);
        sViewsWithIds.put(R.id.cv_buttons, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityExhibitorTriviaSendWinnersMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, indices 0 through 10, matching the highest index in the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitorTriviaSendWinnersMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the ID table, e.g. inputSenderName comes from slot 4 and inputReplyEmail
        // from slot 5, while the parent constructor takes them in its own parameter order.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[10]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[7]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[5]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[4]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Must come after the private fields are set, because the pass it schedules reads
        // mboundView1 and mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after invalidateAll; the two calls differ only in the view and in the seventh flag,
        // which is true for mboundView2 alone.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView1, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView2, false, true, false, false, false, false, true, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
