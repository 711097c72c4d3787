/*
 * Gives typed access to the two identified views of the contact_us layout, moreBtn and simpleLl.
 * The inflate overloads create the tree from R.layout.contact_us, and bind attaches to a tree
 * already inflated from it. Both paths go through the ViewDataBinding library, which returns a
 * concrete subclass that fills the final fields once in the constructor.
 */
package com.evrolia.horticulture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrolia.horticulture.R;

public abstract class ContactUsBinding extends ViewDataBinding {
    @NonNull
    public final Button moreBtn;
    @NonNull
    public final LinearLayout simpleLl;

    /**
     * Keeps the arguments as given with no null checks, so a subclass must pass the views in this
     * parameter order.
     */
    protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button moreBtn, LinearLayout simpleLl) {
      super(_bindingComponent, _root, _localFieldCount);
      this.moreBtn = moreBtn;
      this.simpleLl = simpleLl;
    }

    /**
     * Routes to the deprecated overload with DataBindingUtil's default component. With
     * attachToRoot true, the new tree is also added to root.
     */
    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ContactUsBinding>inflateInternal(inflater, R.layout.contact_us, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root's layout parameters are not resolved against a container
     * here.
     */
    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<ContactUsBinding>inflateInternal(inflater, R.layout.contact_us, null, false, component);
    }

    /**
     * For a view tree that already exists; the library's result is cast to this type.
     */
    public static ContactUsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ContactUsBinding bind(@NonNull View view, @Nullable Object component) {
      return (ContactUsBinding)bind(component, view, R.layout.contact_us);
    }
  }
