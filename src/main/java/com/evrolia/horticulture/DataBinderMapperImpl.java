/*
 * Resolves a layout id and the root view's tag to the binding class for four screens, and turns a
 * tag back into its layout id. A binding is made only when the id and the tag name the same
 * layout; any other pair gives null, and an unknown tag gives layout id 0. No other mappers are
 * consulted, and only the _all binding id has a name.
 */
package com.evrolia.horticulture;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.databinding.CcUpdationBindingImpl;
import com.evrolia.horticulture.databinding.ContactUsBindingImpl;
import com.evrolia.horticulture.databinding.FarmerCompanyChangeAthuActBindingImpl;
import com.evrolia.horticulture.databinding.FarmerSelfRegestrationActBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps each bound layout of the app to its binding class, as the data binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Views are matched on their tag, so an untagged view cannot be matched at all and fails
        // at once instead of quietly getting no binding.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both checks must agree: R.layout.contact_us with tag "layout/contact_us_0" gives a
        // ContactUsBindingImpl, while the same id with any other tag falls through to null.
        if (layoutId == R.layout.contact_us && "layout/contact_us_0".equals(tag)) {
            return new ContactUsBindingImpl(component, view);
        }
        if (layoutId == R.layout.cc_updation && "layout/cc_updation_0".equals(tag)) {
            return new CcUpdationBindingImpl(component, view);
        }
        if (layoutId == R.layout.farmer_self_regestration_act && "layout/farmer_self_regestration_act_0".equals(tag)) {
            return new FarmerSelfRegestrationActBindingImpl(component, view);
        }
        if (layoutId == R.layout.farmer_company_change_athu_act && "layout/farmer_company_change_athu_act_0".equals(tag)) {
            return new FarmerCompanyChangeAthuActBindingImpl(component, view);
        }
        // Null tells the caller that none of the four layouts matched.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings over several root views are never made here; every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/contact_us_0".equals(tag)) {
            return R.layout.contact_us;
        }
        if ("layout/cc_updation_0".equals(tag)) {
            return R.layout.cc_updation;
        }
        if ("layout/farmer_self_regestration_act_0".equals(tag)) {
            return R.layout.farmer_self_regestration_act;
        }
        if ("layout/farmer_company_change_athu_act_0".equals(tag)) {
            return R.layout.farmer_company_change_athu_act;
        }
        // Zero means no layout for this tag; a null tag also ends here, since equals(null) is
        // false.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all has a name; any other id maps to null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The empty list means no mappers from other modules are asked for their layouts.
        return Collections.emptyList();
    }
}
