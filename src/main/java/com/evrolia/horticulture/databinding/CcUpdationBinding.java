/*
 * Exposes typed references to the views of the cc_updation layout, so callers use fields instead
 * of repeated view lookups. Callers get an instance from one of the inflate overloads, which
 * create the view tree from R.layout.cc_updation, or from bind, which attaches to a tree already
 * inflated from that layout. Each route ends in the ViewDataBinding library, which returns a
 * concrete subclass that fills these fields. The fields are final and set only in the constructor,
 * so each reference stays fixed for the life of the binding.
 */
package com.evrolia.horticulture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;

public abstract class CcUpdationBinding extends ViewDataBinding {
    @NonNull
    public final TextView districtTv;
    @NonNull
    public final LinearLayout farmerDetailsLl;
    @NonNull
    public final TextView farmerIdTv;
    @NonNull
    public final ImageView filedphotoImg;
    @NonNull
    public final TextView mandalTv;
    @NonNull
    public final TextView panchayatTv;
    @NonNull
    public final TextView requestIdTv;
    @NonNull
    public final Button selectDocBtn;
    @NonNull
    public final LinearLayout shPhotosLinear;
    @NonNull
    public final Button uploadBtn;
    @NonNull
    public final TextView villageTv;
    @NonNull
    public final ImageView watersourceImg;

    /**
     * Stores each view argument unchanged. The NonNull markings are a promise to callers and no
     * argument is checked here, so a subclass must pass the right view for every parameter in this
     * alphabetical order.
     */
    protected CcUpdationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView districtTv, LinearLayout farmerDetailsLl, TextView farmerIdTv, ImageView filedphotoImg,
        TextView mandalTv, TextView panchayatTv, TextView requestIdTv, Button selectDocBtn,
        LinearLayout shPhotosLinear, Button uploadBtn, TextView villageTv, ImageView watersourceImg) {
      super(_bindingComponent, _root, _localFieldCount);
      this.districtTv = districtTv;
      this.farmerDetailsLl = farmerDetailsLl;
      this.farmerIdTv = farmerIdTv;
      this.filedphotoImg = filedphotoImg;
      this.mandalTv = mandalTv;
      this.panchayatTv = panchayatTv;
      this.requestIdTv = requestIdTv;
      this.selectDocBtn = selectDocBtn;
      this.shPhotosLinear = shPhotosLinear;
      this.uploadBtn = uploadBtn;
      this.villageTv = villageTv;
      this.watersourceImg = watersourceImg;
    }

    /**
     * Supplies DataBindingUtil's default component. When attachToRoot is true the inflated tree is
     * also added to root, and the binding is returned in both cases.
     */
    @NonNull
    public static CcUpdationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static CcUpdationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<CcUpdationBinding>inflateInternal(inflater, R.layout.cc_updation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the layout root's layout parameters are
     * not resolved against any container until the caller adds the view somewhere.
     */
    @NonNull
    public static CcUpdationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static CcUpdationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<CcUpdationBinding>inflateInternal(inflater, R.layout.cc_updation, null, false, component);
    }

    /**
     * Use this when the view tree already exists; the result is cast from the library's lookup
     * keyed on R.layout.cc_updation.
     */
    public static CcUpdationBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CcUpdationBinding bind(@NonNull View view, @Nullable Object component) {
      return (CcUpdationBinding)bind(component, view, R.layout.cc_updation);
    }
  }
