/*
 * Fills the contact_us binding's fields from a three-slot array built by mapBindings and runs an
 * empty rebind cycle, since the layout has no variables or expressions. The constructor wires the
 * views and then calls invalidateAll. The only state shared by invalidateAll, hasPendingBindings
 * and executeBindings is mDirtyFlags, guarded by this object's lock.
 */
package com.evrolia.horticulture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;

public class ContactUsBindingImpl extends ContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root ScrollView, slot 1 simple_ll and slot 2 more_btn, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.simple_ll, 1);
        sViewsWithIds.put(R.id.more_btn, 2);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // moreBtn is the superclass's first view parameter, so slot 2 is passed before slot 1
        // here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 makes hasPendingBindings true until executeBindings runs and
                // writes 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
