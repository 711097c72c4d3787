/*
 * Connects the farmer_company_change_athu_act views to the abstract binding's fields and runs an
 * empty rebind cycle, since the layout declares no variables or expressions. The constructor has
 * mapBindings fill an 18-slot array using the id-to-slot table in sViewsWithIds. It then hands the
 * views to the superclass, marks the root and calls invalidateAll. From then on, the single
 * mDirtyFlags word, read and written under this object's lock, tells hasPendingBindings whether
 * executeBindings still has to run.
 */
package com.evrolia.horticulture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;

public class FarmerCompanyChangeAthuActBindingImpl extends FarmerCompanyChangeAthuActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 follow the table below and slot 0 is the root ScrollView, giving the 18
        // passed to mapBindings. A new view id needs a new slot and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Farmet_IdEt1, 1);
        sViewsWithIds.put(R.id.farmer_ID_Et, 2);
        sViewsWithIds.put(R.id.fGetDetals_btn, 3);
        sViewsWithIds.put(R.id.farmerDetails_Cv, 4);
        sViewsWithIds.put(R.id.fId_tv, 5);
        sViewsWithIds.put(R.id.fName_Tv, 6);
        sViewsWithIds.put(R.id.ffather_Tv, 7);
        sViewsWithIds.put(R.id.fAadhaar_Tv, 8);
        sViewsWithIds.put(R.id.fMobile_Tv, 9);
        sViewsWithIds.put(R.id.fdist_Tv, 10);
        sViewsWithIds.put(R.id.fmandal_Tv, 11);
        sViewsWithIds.put(R.id.fPanchayat_Tv, 12);
        sViewsWithIds.put(R.id.fVillage_Tv, 13);
        sViewsWithIds.put(R.id.fcrop_Tv, 14);
        sViewsWithIds.put(R.id.current_supplier_Tv, 15);
        sViewsWithIds.put(R.id.supplieList_Sp, 16);
        sViewsWithIds.put(R.id.final_submit_Bt, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FarmerCompanyChangeAthuActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FarmerCompanyChangeAthuActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor, not the slots. For example, the second
        // argument, currentSupplierTv, reads slot 15, the slot of R.id.current_supplier_Tv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[16]
            );
        // The root is cast to ScrollView, so the layout's outermost element must stay a ScrollView
        // or this cast throws.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings first runs, because invalidateAll
            // leaves 0x1 in the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true whatever variableId is passed; the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, matching the 0 local field count
        // passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
