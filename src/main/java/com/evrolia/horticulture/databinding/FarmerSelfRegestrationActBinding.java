/*
 * Gives typed access to the views of the farmer_self_regestration_act layout, including spinners,
 * text inputs, radio groups with their buttons, a toolbar and a submit button. The inflate
 * overloads build the tree from R.layout.farmer_self_regestration_act, and bind wraps one already
 * inflated from it. In both cases the ViewDataBinding library returns a concrete subclass that
 * passes every view to the protected constructor. All fields are final and set once there, so
 * callers can keep the references for as long as they keep the binding.
 */
package com.evrolia.horticulture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;
import com.evrolia.horticulture.SearchableSpinner;

/**
 * Abstract, so instances come only from the static factories, which return a concrete subclass
 * tied to this layout.
 */
public abstract class FarmerSelfRegestrationActBinding extends ViewDataBinding {
    @NonNull
    public final TextView DistrictTv;
    @NonNull
    public final EditText aadharEt;
    @NonNull
    public final EditText areaEt;
    @NonNull
    public final Spinner castSp;
    @NonNull
    public final Spinner cropSp;
    @NonNull
    public final Spinner cropTypeSp;
    @NonNull
    public final LinearLayout districtLL;
    @NonNull
    public final Spinner districtSp;
    /**
     * The RadioGroup and its three RadioButton fields are exposed separately, so code can read the
     * group's checked id or check one button directly.
     */
    @NonNull
    public final RadioGroup farmerAuthMaritalStatusRg;
    @NonNull
    public final RadioButton farmerAuthMartialStatusN;
    @NonNull
    public final RadioButton farmerAuthMartialStatusWidow;
    @NonNull
    public final RadioButton farmerAuthMartialStatusY;
    @NonNull
    public final LinearLayout farmerDetailsLl;
    @NonNull
    public final EditText fatherNmEt;
    @NonNull
    public final TextView latLangTv;
    @NonNull
    public final LinearLayout mandalLL;
    @NonNull
    public final Spinner mandalSp;
    @NonNull
    public final TextView mandalTv;
    /**
     * Typed as the app's SearchableSpinner rather than android.widget.Spinner, so callers reach
     * that class's own methods without a cast.
     */
    @NonNull
    public final SearchableSpinner miCompanySp;
    @NonNull
    public final RadioButton misystemDrip;
    /**
     * Exposed alongside the misystemDrip and misystemSprinkler button fields, so either the group
     * or a single button can be used.
     */
    @NonNull
    public final RadioGroup misystemRg;
    @NonNull
    public final RadioButton misystemSprinkler;
    @NonNull
    public final EditText mobnoEt;
    @NonNull
    public final TextView panchayatTv;
    @NonNull
    public final LinearLayout panchayateLL;
    @NonNull
    public final Spinner panchayayatSp;
    @NonNull
    public final EditText pincodeEt;
    @NonNull
    public final EditText strFarmerNmEt;
    @NonNull
    public final Button submitBtn;
    /**
     * This is the androidx.appcompat Toolbar, not the platform one, so it is the type a compat
     * activity passes to setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarText;
    @NonNull
    public final LinearLayout villageLL;
    @NonNull
    public final Spinner villageSp;
    @NonNull
    public final TextView villageTv;

    /**
     * Takes the views in alphabetical field order, starting with the capitalized DistrictTv, and
     * stores each without a null check. Swapping two same-typed arguments, such as two Spinners,
     * would still compile and silently mix up the fields.
     */
    protected FarmerSelfRegestrationActBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView DistrictTv, EditText aadharEt, EditText areaEt,
        Spinner castSp, Spinner cropSp, Spinner cropTypeSp, LinearLayout districtLL,
        Spinner districtSp, RadioGroup farmerAuthMaritalStatusRg,
        RadioButton farmerAuthMartialStatusN, RadioButton farmerAuthMartialStatusWidow,
        RadioButton farmerAuthMartialStatusY, LinearLayout farmerDetailsLl, EditText fatherNmEt,
        TextView latLangTv, LinearLayout mandalLL, Spinner mandalSp, TextView mandalTv,
        SearchableSpinner miCompanySp, RadioButton misystemDrip, RadioGroup misystemRg,
        RadioButton misystemSprinkler, EditText mobnoEt, TextView panchayatTv,
        LinearLayout panchayateLL, Spinner panchayayatSp, EditText pincodeEt, EditText strFarmerNmEt,
        Button submitBtn, Toolbar toolbar, TextView toolbarText, LinearLayout villageLL,
        Spinner villageSp, TextView villageTv) {
      super(_bindingComponent, _root, _localFieldCount);
      this.DistrictTv = DistrictTv;
      this.aadharEt = aadharEt;
      this.areaEt = areaEt;
      this.castSp = castSp;
      this.cropSp = cropSp;
      this.cropTypeSp = cropTypeSp;
      this.districtLL = districtLL;
      this.districtSp = districtSp;
      this.farmerAuthMaritalStatusRg = farmerAuthMaritalStatusRg;
      this.farmerAuthMartialStatusN = farmerAuthMartialStatusN;
      this.farmerAuthMartialStatusWidow = farmerAuthMartialStatusWidow;
      this.farmerAuthMartialStatusY = farmerAuthMartialStatusY;
      this.farmerDetailsLl = farmerDetailsLl;
      this.fatherNmEt = fatherNmEt;
      this.latLangTv = latLangTv;
      this.mandalLL = mandalLL;
      this.mandalSp = mandalSp;
      this.mandalTv = mandalTv;
      this.miCompanySp = miCompanySp;
      this.misystemDrip = misystemDrip;
      this.misystemRg = misystemRg;
      this.misystemSprinkler = misystemSprinkler;
      this.mobnoEt = mobnoEt;
      this.panchayatTv = panchayatTv;
      this.panchayateLL = panchayateLL;
      this.panchayayatSp = panchayayatSp;
      this.pincodeEt = pincodeEt;
      this.strFarmerNmEt = strFarmerNmEt;
      this.submitBtn = submitBtn;
      this.toolbar = toolbar;
      this.toolbarText = toolbarText;
      this.villageLL = villageLL;
      this.villageSp = villageSp;
      this.villageTv = villageTv;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the new tree is also added
     * to root, and the binding comes back in both cases.
     */
    @NonNull
    public static FarmerSelfRegestrationActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FarmerSelfRegestrationActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When attachToRoot is false, a non-null root only supplies layout parameters, so the
      // layout's size settings resolve against that parent.
      return ViewDataBinding.<FarmerSelfRegestrationActBinding>inflateInternal(inflater, R.layout.farmer_self_regestration_act, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned binding's root view to a
     * container, and the root's layout parameters are not resolved here.
     */
    @NonNull
    public static FarmerSelfRegestrationActBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FarmerSelfRegestrationActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<FarmerSelfRegestrationActBinding>inflateInternal(inflater, R.layout.farmer_self_regestration_act, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout, using the default component.
     */
    public static FarmerSelfRegestrationActBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FarmerSelfRegestrationActBinding bind(@NonNull View view,
        @Nullable Object component) {
      // The cast assumes the library returns a binding made for
      // R.layout.farmer_self_regestration_act, so this layout id must match the one used by
      // inflate.
      return (FarmerSelfRegestrationActBinding)bind(component, view, R.layout.farmer_self_regestration_act);
    }
  }
