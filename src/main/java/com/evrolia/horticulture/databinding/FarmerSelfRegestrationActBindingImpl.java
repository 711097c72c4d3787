/*
 * Ties the self-registration layout's views to typed fields, so screen code can reach them without
 * lookups. The public constructor has mapBindings walk the inflated tree once and fill a 35-slot
 * array, using the id table to place each view. The private constructor casts each slot and hands
 * it to the parent binding. Dirty flags, guarded by the instance lock, drive the rebind cycle:
 * invalidateAll raises a flag and schedules a pass, and executeBindings only lowers it again,
 * because no value is ever written into the views.
 */
package com.evrolia.horticulture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;

/**
 * The farmer self-registration form declares no variables, so the binding only captures its 34
 * views under a LinearLayout root.
 */
public class FarmerSelfRegestrationActBindingImpl extends FarmerSelfRegestrationActBinding  {

    /**
     * The layout has no include tags, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; a view whose id is not listed here gets
     * no slot and no field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 34 in field order, so the array holds 35.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.District_tv, 1);
        sViewsWithIds.put(R.id.aadhar_et, 2);
        sViewsWithIds.put(R.id.area_et, 3);
        sViewsWithIds.put(R.id.cast_sp, 4);
        sViewsWithIds.put(R.id.crop_sp, 5);
        sViewsWithIds.put(R.id.crop_type_sp, 6);
        sViewsWithIds.put(R.id.district_LL, 7);
        sViewsWithIds.put(R.id.district_sp, 8);
        sViewsWithIds.put(R.id.farmer_auth_marital_status_rg, 9);
        sViewsWithIds.put(R.id.farmer_auth_martial_status_N, 10);
        sViewsWithIds.put(R.id.farmer_auth_martial_status_widow, 11);
        sViewsWithIds.put(R.id.farmer_auth_martial_status_Y, 12);
        sViewsWithIds.put(R.id.farmerDetails_ll, 13);
        sViewsWithIds.put(R.id.father_nm_et, 14);
        sViewsWithIds.put(R.id.lat_lang_tv, 15);
        sViewsWithIds.put(R.id.mandal_LL, 16);
        sViewsWithIds.put(R.id.mandal_sp, 17);
        sViewsWithIds.put(R.id.mandal_tv, 18);
        sViewsWithIds.put(R.id.mi_company_sp, 19);
        sViewsWithIds.put(R.id.misystem_drip, 20);
        sViewsWithIds.put(R.id.misystem_rg, 21);
        sViewsWithIds.put(R.id.misystem_sprinkler, 22);
        sViewsWithIds.put(R.id.mobno_et, 23);
        sViewsWithIds.put(R.id.panchayat_tv, 24);
        sViewsWithIds.put(R.id.panchayate_LL, 25);
        sViewsWithIds.put(R.id.panchayayat_sp, 26);
        sViewsWithIds.put(R.id.pincode_et, 27);
        sViewsWithIds.put(R.id.str_farmer_nm_et, 28);
        sViewsWithIds.put(R.id.submit_btn, 29);
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.toolbarText, 31);
        sViewsWithIds.put(R.id.village_LL, 32);
        sViewsWithIds.put(R.id.village_sp, 33);
        sViewsWithIds.put(R.id.village_tv, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The size 35 must cover the highest slot in sViewsWithIds plus the root at 0; a slot added to
     * the table without growing this count would fall outside the array.
     */
    public FarmerSelfRegestrationActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FarmerSelfRegestrationActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observed fields. Each cast must match the view type
        // the layout has at that slot; a view of another type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.evrolia.horticulture.SearchableSpinner) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[28]
            , (android.widget.Button) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root, which mapBindings reads while mapping, so the
        // view's tag is free once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, since there are no variables to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // under, so a request raised on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored for any id, and true comes back whatever id is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields nothing can change under the binding, so no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: after it, hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
