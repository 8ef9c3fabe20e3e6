/*
 * Builds the image card binding from a view tree and keeps one dirty bit that drives a single
 * helper call on the root card. The public constructor has mapBindings collect the views into a
 * twelve-slot array, using sViewsWithIds to place each id. The private constructor then casts each
 * slot into the parent's fields. invalidateAll sets the bit and requests a rebind, and
 * executeBindings reads and clears it under the instance lock before making the call. The binding
 * has no variables or observed fields, so only invalidation leads to that call.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

/**
 * Concrete binding with no variables; executeBindings applies window insets once per invalidation.
 */
public class ImageSharingPopupItemImageWithBtnBindingImpl extends ImageSharingPopupItemImageWithBtnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is reserved for the root,
        // which is why the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_text, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.ll_progress_bar, 5);
        sViewsWithIds.put(R.id.ll_share_buttons, 6);
        sViewsWithIds.put(R.id.btn_share_facebook, 7);
        sViewsWithIds.put(R.id.btn_share_twitter, 8);
        sViewsWithIds.put(R.id.btn_share_linkedin, 9);
        sViewsWithIds.put(R.id.btn_share_download, 10);
        sViewsWithIds.put(R.id.btn_share_other, 11);
    }

    public ImageSharingPopupItemImageWithBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root at index 0 plus the eleven ids in sViewsWithIds at indices 1
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ImageSharingPopupItemImageWithBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // bindings[10] is the slot of btn_share_download and comes first as btnShareDownload,
        // while bindings[0], the root, becomes cvRoot.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears any tag the layout put on the root card before setRootTag records this binding on
        // the root.
        this.cvRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings makes the helper call on
        // cvRoot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit that executeBindings tests. The field starts as all ones, and
                // the constructor's call to this method narrows it to 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        synchronized(this) {
            // The flags are read and cleared together under the lock, so an invalidateAll running
            // at the same time either lands before this read or sets the bit again for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Calls EdgeToEdgeUtil.applySystemWindowInsets on the root card with only the ninth of
            // its fifteen flags true.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.cvRoot, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
