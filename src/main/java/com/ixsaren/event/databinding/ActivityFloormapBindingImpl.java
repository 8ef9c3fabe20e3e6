/*
 * Builds the floor map screen's binding from an inflated view tree, collecting many views and
 * applying window insets to two containers. mapBindings fills a 25-slot array. The private
 * constructor passes the slots to ActivityFloormapBinding in its parameter order and wraps the
 * network error view in its own NetworkErrorInstructionBinding. invalidateAll sets dirty bit 0x1
 * and requests a rebind. executeBindings clears the flags under the object lock and, when the bit
 * was set, calls EdgeToEdgeUtil.applySystemWindowInsets on bannerContainer and
 * bottomActionContainer. The binding has no variables or observed fields, so only invalidateAll
 * sets that bit.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

/**
 * Concrete binding with no variables; executeBindings applies window insets once per invalidation.
 */
public class ActivityFloormapBindingImpl extends ActivityFloormapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 24 are found by view id. Slot 0 is the root, and slots 1 and 2 are views that
        // mapBindings locates by binding tag because they have no entry here.
        sViewsWithIds.put(R.id.wb_banner, 3);
        sViewsWithIds.put(R.id.wb_banner_liked, 4);
        sViewsWithIds.put(R.id.wb_banner_admin, 5);
        sViewsWithIds.put(R.id.wb_banner_admin_liked, 6);
        sViewsWithIds.put(R.id.tv_shared_by, 7);
        sViewsWithIds.put(R.id.map_web_view_holder, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        // sIncludes is null, so network_err is treated like any other view id and its binding is
        // built by hand in the constructor.
        sViewsWithIds.put(R.id.network_err, 10);
        sViewsWithIds.put(R.id.recenter_btn, 11);
        sViewsWithIds.put(R.id.show_other_locations_checkbox, 12);
        sViewsWithIds.put(R.id.bottom_menu, 13);
        sViewsWithIds.put(R.id.ll_like_map, 14);
        sViewsWithIds.put(R.id.iv_heart, 15);
        sViewsWithIds.put(R.id.wb_like_map, 16);
        sViewsWithIds.put(R.id.wb_unlike_map, 17);
        sViewsWithIds.put(R.id.ll_thank_uploader, 18);
        sViewsWithIds.put(R.id.wb_thank_uploader, 19);
        sViewsWithIds.put(R.id.ll_attendee_thanks, 20);
        sViewsWithIds.put(R.id.tv_attendee_thanks, 21);
        sViewsWithIds.put(R.id.wb_add_comment, 22);
        sViewsWithIds.put(R.id.wb_admin_comments, 23);
        sViewsWithIds.put(R.id.btn_delete_map, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFloormapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 is the slot count: the root, two tagged views and 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFloormapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // btn_delete_map is slot 24 but the fourth argument. Slot 10 is wrapped with
        // NetworkErrorInstructionBinding.bind when it is non-null; if it is null, a null binding
        // is passed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[8]
            , (bindings[10] != null) ? com.ixsaren.event.databinding.NetworkErrorInstructionBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[22]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[23]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenBanner) bindings[3]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenBanner) bindings[5]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenBanner) bindings[6]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenBanner) bindings[4]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[16]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[19]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // bannerContainer and bottomActionContainer are the two tag-located views; their tags are
        // cleared after they are captured.
        this.bannerContainer.setTag(null);
        this.bottomActionContainer.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later instead of calling it directly.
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
        // Returns true for any variableId and keeps nothing, since the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock means a concurrent
            // invalidateAll is picked up by the next pass rather than dropped.
            mDirtyFlags = 0;
        }
        // Runs once per invalidation. After construction, the first pass sees 0x1 and applies
        // insets, and later passes see 0 until invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the second of the fifteen flags is set for bannerContainer.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.bannerContainer, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false);
            // bottomActionContainer gets the ninth and fourteenth flags. This is the same pattern
            // used for llButtons in the trivia rankings and comment list bindings.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.bottomActionContainer, false, false, false, false, false, false, false, false, true, false, false, false, false, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
