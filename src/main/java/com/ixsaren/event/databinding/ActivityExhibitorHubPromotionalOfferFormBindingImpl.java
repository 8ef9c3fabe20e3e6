/*
 * Concrete binding for the promotional offer form. Construction maps the layout into a 22-slot
 * array: slots 0 to 2 are the root and two LinearLayouts that carry binding expressions, and slots
 * 3 to 21 are views found by id through sViewsWithIds. The constructor passes those slots to the
 * superclass, clears the binding tags, stores itself on the root and marks itself dirty.
 * executeBindings then applies system window insets to the two LinearLayouts whenever the 0x1
 * dirty bit is set. There are no variables or observed fields, so invalidateAll is the only thing
 * that sets the bit, apart from the initial value.
 */
package com.ixsaren.event.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;
import com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil;

public class ActivityExhibitorHubPromotionalOfferFormBindingImpl extends ActivityExhibitorHubPromotionalOfferFormBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.save_btn maps to 20,
     * so bindings[20] becomes saveBtn.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group_promotion_type, 3);
        sViewsWithIds.put(R.id.radio_promo_type_raffle, 4);
        sViewsWithIds.put(R.id.radio_promo_type_giveaway, 5);
        sViewsWithIds.put(R.id.radio_promo_type_coupon, 6);
        sViewsWithIds.put(R.id.radio_promo_type_swag, 7);
        sViewsWithIds.put(R.id.input_coupons_number, 8);
        sViewsWithIds.put(R.id.input_promo_content, 9);
        sViewsWithIds.put(R.id.images_line_1, 10);
        sViewsWithIds.put(R.id.image_1, 11);
        sViewsWithIds.put(R.id.image_2, 12);
        sViewsWithIds.put(R.id.image_3, 13);
        sViewsWithIds.put(R.id.images_line_2, 14);
        sViewsWithIds.put(R.id.image_4, 15);
        sViewsWithIds.put(R.id.image_5, 16);
        sViewsWithIds.put(R.id.image_6, 17);
        sViewsWithIds.put(R.id.upload_photo_btn, 18);
        sViewsWithIds.put(R.id.cv_buttons, 19);
        sViewsWithIds.put(R.id.save_btn, 20);
        sViewsWithIds.put(R.id.remove_btn, 21);
    }
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout boundRoot;
    @NonNull
    private final LinearLayout boundView1;
    @NonNull
    private final LinearLayout boundView2;

    public ActivityExhibitorHubPromotionalOfferFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size covering slots 0 to 21. mapBindings fills them from the layout's
        // tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitorHubPromotionalOfferFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, removeBtn
        // is bindings[21] while saveBtn is bindings[20], so reordering either list silently swaps
        // views.
        super(bindingComponent, root, 0
            , (CardView) bindings[19]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (IxsarenInputText) bindings[8]
            , (IxsarenInputText) bindings[9]
            , (IxsarenRadioGroup) bindings[3]
            , (IxsarenRadio) bindings[6]
            , (IxsarenRadio) bindings[5]
            , (IxsarenRadio) bindings[4]
            , (IxsarenRadio) bindings[7]
            , (IxsarenButton) bindings[21]
            , (IxsarenButton) bindings[20]
            , (IxsarenButton) bindings[18]
            );
        this.boundRoot = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding, once it has been mapped.
        this.boundRoot.setTag(null);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the insets are applied on the next binding
        // pass and not here in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with exactly 0x1, the only bit executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero dirty bit means a binding pass is still owed.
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
        // The flags are read and cleared under the same lock invalidateAll uses. An invalidateAll
        // that lands after this point sets the bit again and triggers another pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no variables, this bit is set only by invalidateAll or the initial value, so the
        // insets are reapplied after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            EdgeToEdgeUtil.applySystemWindowInsets(this.boundView1, false, true, false, false, false, false, false, false,
                    false, false, false, false, false, false, false);
            // Differs from the call above only in the seventh flag, which is true for boundView2.
            EdgeToEdgeUtil.applySystemWindowInsets(this.boundView2, false, true, false, false, false, false, true, false,
                    false, false, false, false, false, false, false);
        }
    }
}
