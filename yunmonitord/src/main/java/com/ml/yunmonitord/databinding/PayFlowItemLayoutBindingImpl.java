/*
 * Binds one TrafficPackageBean to a row layout, showing the package name, a traffic line and a
 * price line in three text views. setBean stores the bean, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then takes and clears the dirty bits and reads the bean once. It
 * converts traffic with Utils.mbToGB, prefixes the price with "¥" and writes all three texts.
 * mDirtyFlags, read and written only inside synchronized(this), is the state that the setter and
 * the binding pass share.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class PayFlowItemLayoutBindingImpl extends PayFlowItemLayoutBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing to resolve beyond this layout's own
     * views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers R.id.tv3 at slot 4 so mapBindings can find that view by id even though no
        // expression binds it; slot 4 is passed to the base constructor as its third view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv3, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public PayFlowItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: slot 0 is the root ConstraintLayout, slots 1 to 3 are the
        // views the expressions write to, and slot 4 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayFlowItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the bean is a plain object rather than an observable,
        // so nothing is registered for change callbacks and onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to locate the bound views, so those views no longer
        // carry them.
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tv2.setTag(null);
        this.tv4.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the texts are written even if setBean is never called (a null
        // bean yields the "¥0.0" style defaults below).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag; executeBindings tests against 0x3, so either this bit
                // or the bean bit recomputes and writes every text.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false so a caller can tell that this layout has no such variable; the
        // bean id is 73.
        boolean variableSet = true;
        // 73: bean
        if (73 == variableId) {
            // An object of another type fails here with a ClassCastException.
            setBean((com.ml.yunmonitord.model.TrafficPackageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ml.yunmonitord.model.TrafficPackageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any bits that are already pending, such as the 0x2 set by the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setBean that arrives during this pass sets a
        // fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSpriceText = null;
        java.lang.String beanTrafficText = null;
        com.ml.yunmonitord.model.TrafficPackageBean bean = mBean;
        java.lang.Double beanSprice = null;
        java.lang.String beanPkgName = null;
        java.lang.Integer beanTraffic = null;
        // safeUnbox turns a null Double or Integer into 0.0 or 0, so a null bean or null field
        // still produces text rather than an exception.
        double safeUnboxBeanSprice = 0.0;
        int safeUnboxBeanTraffic = 0;
        java.lang.String safeUnboxBeanSpriceString = null;
        java.lang.String beanTrafficGB = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.sprice
                    beanSprice = bean.getSprice();
                    // read bean.pkgName
                    beanPkgName = bean.getPkgName();
                    // read bean.traffic
                    beanTraffic = bean.getTraffic();
                }


                // read ViewDataBinding.safeUnbox(bean.sprice)
                safeUnboxBeanSprice = android.databinding.ViewDataBinding.safeUnbox(beanSprice);
                // read ViewDataBinding.safeUnbox(bean.traffic)
                safeUnboxBeanTraffic = android.databinding.ViewDataBinding.safeUnbox(beanTraffic);


                // read String.valueOf(ViewDataBinding.safeUnbox(bean.sprice))
                safeUnboxBeanSpriceString = java.lang.String.valueOf(safeUnboxBeanSprice);


                // read Utils.mbToGB(ViewDataBinding.safeUnbox(bean.traffic))
                beanTrafficGB = com.ml.yunmonitord.util.Utils.mbToGB(safeUnboxBeanTraffic);


                // read ("¥").concat(String.valueOf(ViewDataBinding.safeUnbox(bean.sprice)))
                beanSpriceText = ("¥").concat(safeUnboxBeanSpriceString);


                // read @string/flow + ":" + Utils.mbToGB(bean.traffic) + "GB"
                beanTrafficText = tv2.getResources().getString(R.string.flow) + ":" + beanTrafficGB + "GB";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // beanPkgName stays null when the bean is null, and setText then receives null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, beanPkgName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, beanTrafficText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, beanSpriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
