/*
 * Supplies the concrete views and bind-time behaviour for the notification permission layout.
 * mapBindings fills a 28-entry array from the root using the static id table. The private
 * constructor casts each slot into the matching super argument and then requests a first rebind. A
 * single dirty bit, guarded by synchronizing on this, carries that request from invalidateAll to
 * executeBindings, which applies system window insets to btnTurnOn and rlContent.
 */
package com.ixsaren.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

@SuppressWarnings("deprecation")
public class ActivityCustomNotificationPermissionBindingImpl extends ActivityCustomNotificationPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (rlRoot, rlContent, btnTurnOn) have no entry here; they are the three views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.ll_new_user, 4);
        sViewsWithIds.put(R.id.iv_new_user, 5);
        sViewsWithIds.put(R.id.tv_new_user_title, 6);
        sViewsWithIds.put(R.id.ll_new_user_description, 7);
        sViewsWithIds.put(R.id.ll_new_user_description_bullet_1, 8);
        sViewsWithIds.put(R.id.iv_new_user_description_bullet_1, 9);
        sViewsWithIds.put(R.id.tv_new_user_description_bullet_1, 10);
        sViewsWithIds.put(R.id.ll_new_user_description_bullet_2, 11);
        sViewsWithIds.put(R.id.iv_new_user_description_bullet_2, 12);
        sViewsWithIds.put(R.id.tv_new_user_description_bullet_2, 13);
        sViewsWithIds.put(R.id.ll_new_user_description_bullet_3, 14);
        sViewsWithIds.put(R.id.iv_new_user_description_bullet_3, 15);
        sViewsWithIds.put(R.id.tv_new_user_description_bullet_3, 16);
        sViewsWithIds.put(R.id.ll_new_user_description_bullet_4, 17);
        sViewsWithIds.put(R.id.iv_new_user_description_bullet_4, 18);
        sViewsWithIds.put(R.id.tv_new_user_description_bullet_4, 19);
        sViewsWithIds.put(R.id.ll_new_user_description_bullet_5, 20);
        sViewsWithIds.put(R.id.iv_new_user_description_bullet_5, 21);
        sViewsWithIds.put(R.id.tv_new_user_description_bullet_5, 22);
        sViewsWithIds.put(R.id.ll_existing_user, 23);
        sViewsWithIds.put(R.id.iv_existing_user, 24);
        sViewsWithIds.put(R.id.tv_existing_user_title, 25);
        sViewsWithIds.put(R.id.tv_existing_user_description, 26);
        sViewsWithIds.put(R.id.cv_buttons, 27);
    }

    public ActivityCustomNotificationPermissionBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one slot for each index 0 through 27 used below; the views must
        // exist before the super call, so mapBindings runs first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCustomNotificationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count because nothing is observed. Each slot is cast to the type
        // the abstract class declares, so a view of another class in that position throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the three views found without an id entry, then setRootTag associates
        // this binding with root.
        this.btnTurnOn.setTag(null);
        this.rlContent.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, so the insets are applied
        // without the caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value; 0x1 is the
                // only bit any method tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, 0x1 after invalidateAll returns true, and 0 after executeBindings
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered, so no change is ever
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the same lock as invalidateAll, so an invalidation that arrives
        // during binding sets the bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after construction dirtyFlags is 0x1, so both calls run. A second pass with no
        // invalidateAll in between sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.btnTurnOn, false, false, false, false, false, false, false, false, true, false, false, false, false, true, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.rlContent, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
