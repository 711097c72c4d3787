/*
 * Gives typed access to the views of the farmer_company_change_athu_act layout: text views, an
 * EditText, two buttons, a CardView and a Spinner. Instances come from the inflate overloads,
 * which build the tree from R.layout.farmer_company_change_athu_act, or from bind, which wraps a
 * tree already inflated from it. In both cases the ViewDataBinding library returns a concrete
 * subclass that passes every view to the protected constructor. Each field is final and set once
 * there, so the references never change afterward.
 */
package com.evrolia.horticulture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;

/**
 * Abstract, so callers get an instance only from the static factories, which return a concrete
 * subclass.
 */
public abstract class FarmerCompanyChangeAthuActBinding extends ViewDataBinding {
    @NonNull
    public final TextView FarmetIdEt1;
    @NonNull
    public final TextView currentSupplierTv;
    @NonNull
    public final TextView fAadhaarTv;
    @NonNull
    public final Button fGetDetalsBtn;
    @NonNull
    public final TextView fIdTv;
    @NonNull
    public final TextView fMobileTv;
    @NonNull
    public final TextView fNameTv;
    @NonNull
    public final TextView fPanchayatTv;
    @NonNull
    public final TextView fVillageTv;
    @NonNull
    public final CardView farmerDetailsCv;
    @NonNull
    public final EditText farmerIDEt;
    @NonNull
    public final TextView fcropTv;
    @NonNull
    public final TextView fdistTv;
    @NonNull
    public final TextView ffatherTv;
    @NonNull
    public final Button finalSubmitBt;
    @NonNull
    public final TextView fmandalTv;
    @NonNull
    public final Spinner supplieListSp;

    /**
     * Parameters are in alphabetical field order, with the capitalized FarmetIdEt1 first. Each is
     * stored as given without a null check, so the subclass must match this order exactly.
     */
    protected FarmerCompanyChangeAthuActBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView FarmetIdEt1, TextView currentSupplierTv, TextView fAadhaarTv,
        Button fGetDetalsBtn, TextView fIdTv, TextView fMobileTv, TextView fNameTv,
        TextView fPanchayatTv, TextView fVillageTv, CardView farmerDetailsCv, EditText farmerIDEt,
        TextView fcropTv, TextView fdistTv, TextView ffatherTv, Button finalSubmitBt,
        TextView fmandalTv, Spinner supplieListSp) {
      super(_bindingComponent, _root, _localFieldCount);
      this.FarmetIdEt1 = FarmetIdEt1;
      this.currentSupplierTv = currentSupplierTv;
      this.fAadhaarTv = fAadhaarTv;
      this.fGetDetalsBtn = fGetDetalsBtn;
      this.fIdTv = fIdTv;
      this.fMobileTv = fMobileTv;
      this.fNameTv = fNameTv;
      this.fPanchayatTv = fPanchayatTv;
      this.fVillageTv = fVillageTv;
      this.farmerDetailsCv = farmerDetailsCv;
      this.farmerIDEt = farmerIDEt;
      this.fcropTv = fcropTv;
      this.fdistTv = fdistTv;
      this.ffatherTv = ffatherTv;
      this.finalSubmitBt = finalSubmitBt;
      this.fmandalTv = fmandalTv;
      this.supplieListSp = supplieListSp;
    }

    /**
     * Uses DataBindingUtil's default component. If attachToRoot is true the new tree is also added
     * to root, and the binding is returned either way.
     */
    @NonNull
    public static FarmerCompanyChangeAthuActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FarmerCompanyChangeAthuActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The layout id fixes which XML is inflated; a non-null root only supplies layout parameters
      // unless attachToRoot is true.
      return ViewDataBinding.<FarmerCompanyChangeAthuActBinding>inflateInternal(inflater, R.layout.farmer_company_change_athu_act, root, attachToRoot, component);
    }

    /**
     * Inflates detached with a null parent, so the caller must add the binding's root view to a
     * container itself.
     */
    @NonNull
    public static FarmerCompanyChangeAthuActBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FarmerCompanyChangeAthuActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<FarmerCompanyChangeAthuActBinding>inflateInternal(inflater, R.layout.farmer_company_change_athu_act, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout, using the default component.
     */
    public static FarmerCompanyChangeAthuActBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FarmerCompanyChangeAthuActBinding bind(@NonNull View view,
        @Nullable Object component) {
      // The cast relies on the library returning a binding made for
      // R.layout.farmer_company_change_athu_act.
      return (FarmerCompanyChangeAthuActBinding)bind(component, view, R.layout.farmer_company_change_athu_act);
    }
  }
