/*
 * Fills the abstract binding's view fields for the cc_updation layout and runs the rebind cycle
 * for a layout with no variables or expressions. The constructor asks mapBindings for a 13-slot
 * array, which places each view by the slot numbers in sViewsWithIds, and hands the slots to the
 * superclass. After that, invalidateAll, hasPendingBindings and executeBindings share the single
 * mDirtyFlags word under a lock on this object.
 */
package com.evrolia.horticulture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;

public class CcUpdationBindingImpl extends CcUpdationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 12 and mapBindings needs 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.farmerDetails_ll, 1);
        sViewsWithIds.put(R.id.farmer_id_tv, 2);
        sViewsWithIds.put(R.id.request_id_tv, 3);
        sViewsWithIds.put(R.id.district_tv, 4);
        sViewsWithIds.put(R.id.mandal_tv, 5);
        sViewsWithIds.put(R.id.village_tv, 6);
        sViewsWithIds.put(R.id.panchayat_tv, 7);
        sViewsWithIds.put(R.id.sh_photos_linear, 8);
        sViewsWithIds.put(R.id.select_doc_btn, 9);
        sViewsWithIds.put(R.id.watersource_img, 10);
        sViewsWithIds.put(R.id.filedphoto_img, 11);
        sViewsWithIds.put(R.id.upload_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CcUpdationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CcUpdationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, districtTv
        // comes first and reads slot 4, the slot given to R.id.district_tv above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones start value; requestRebind then
                // schedules executeBindings, which clears the word.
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
        // Only resets the flags to 0, so hasPendingBindings turns false; no view is changed
        // because the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
