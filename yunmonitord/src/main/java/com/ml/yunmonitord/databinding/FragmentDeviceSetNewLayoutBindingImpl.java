/*
 * Binds the device settings layout to a DeviceInfoBean by showing or hiding five title/body pairs
 * of sections. setBean registers the bean in observable slot 1, sets dirty bit 0x2 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the instance lock, asks
 * DeviceSetNewUtils whether each section applies to the bean, and sets each pair to VISIBLE or
 * GONE. The setters, the change callbacks and executeBindings all share mDirtyFlags, so every
 * access to it happens inside synchronized(this). The constructor ends with invalidateAll, so a
 * first pass is scheduled even if no bean is ever set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;

public class FragmentDeviceSetNewLayoutBindingImpl extends FragmentDeviceSetNewLayoutBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 25 of the bindings array; these views carry no binding
     * expression and are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.im, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.im2, 14);
        sViewsWithIds.put(R.id.tv2, 15);
        sViewsWithIds.put(R.id.base_title, 16);
        sViewsWithIds.put(R.id.base_body, 17);
        sViewsWithIds.put(R.id.im3, 18);
        sViewsWithIds.put(R.id.tv3, 19);
        sViewsWithIds.put(R.id.im5, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.im4, 22);
        sViewsWithIds.put(R.id.tv4, 23);
        sViewsWithIds.put(R.id.delete, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Allocates 26 slots and fills them by walking the tree under root. Slots 0 to 10 hold the
     * root and the ten views whose visibility is bound, and slots 11 to 25 come from
     * sViewsWithIds.
     */
    public FragmentDeviceSetNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSetNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the number of observable slots: 0 for fromtype and 1 for bean. Each slot is
        // cast to its view type, and the argument order must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.ml.yunmonitord.view.TitleViewForMediaPlay) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapping used to find the bound views, including the root at slot 0.
        this.advancedBody.setTag(null);
        this.advancedTitle.setTag(null);
        this.cardTitle.setTag(null);
        this.cradBody.setTag(null);
        this.intelligentBody.setTag(null);
        this.intelligentTitle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartComfigBody.setTag(null);
        this.smartComfigTitle.setTag(null);
        this.yunBody.setTag(null);
        this.yunTitle.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 alone and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Setting 0x4 alone is enough, because 0x4 is part of the 0x6 mask that executeBindings tests
     * before it recomputes every visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, which is the span between a change and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 32 goes to setFromtype and 73 goes to setBean. Any other id
     * returns false and stores nothing. A value of the wrong class fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setFromtype((ObservableField<Integer>) variable);
        }
        else if (73 == variableId) {
            setBean((DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the field; unlike setBean, it registers no listener, marks no dirty bit and
     * requests no rebind.
     */
    @Override
    public void setFromtype(@Nullable ObservableField<Integer> Fromtype) {
        this.mFromtype = Fromtype;
    }

    @Override
    public void setBean(@Nullable DeviceInfoBean Bean) {
        // Moves the slot 1 listener from any previous bean to this one, so later change events
        // from the bean reach onFieldChange with localFieldId 1.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes all five visibilities.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners that variable 73 changed, then requests the rebind.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Dispatches change events by observable slot: slot 0 goes to the fromtype handler and slot 1
     * to the bean handler. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFromtype((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeBean((DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks bit 0x1 and returns true. Other field
     * ids return false, so no rebind is requested.
     */
    private boolean onChangeFromtype(ObservableField<Integer> Fromtype, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the bean marks bit 0x2, the same bit setBean sets. The bean is then
     * re-evaluated exactly as if it had just been set.
     */
    private boolean onChangeBean(DeviceInfoBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs during the binding's rebind pass. The dirty bits and the bean reference are each read
     * once, so a change that arrives mid-pass leaves fresh bits for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits together under the lock, so no bit set by a setter is lost
        // between the read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so all five checks see the same bean object.
        DeviceInfoBean bean = mBean;
        int beanYunViewVISIBLEViewGONE = 0;
        int beanFourGViewVISIBLEViewGONE = 0;
        int beanSmartComfigViewVISIBLEViewGONE = 0;
        int beanIntelligentViewVISIBLEViewGONE = 0;
        int beanAdvancedViewVISIBLEViewGONE = 0;

        // 0x6 covers bean (0x2) and invalidateAll (0x4). If neither bit is set, all five results
        // stay 0 and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
                    boolean beanYunViewJavaLangBooleanTrueBoolean = false;
                // read DeviceSetNewUtils.isShowYun(bean)
                beanYunViewJavaLangBooleanTrueBoolean = com.ml.yunmonitord.util.DeviceSetNewUtils.isShowYun(bean);
                    boolean beanYunViewJavaLangBooleanTrueBoolean1 = false;
                // read DeviceSetNewUtils.isShowFourG(bean)
                beanYunViewJavaLangBooleanTrueBoolean1 = com.ml.yunmonitord.util.DeviceSetNewUtils.isShowFourG(bean);
                    boolean beanYunViewJavaLangBooleanTrueBoolean2 = false;
                // read DeviceSetNewUtils.isShowSmartComfig(bean)
                beanYunViewJavaLangBooleanTrueBoolean2 = com.ml.yunmonitord.util.DeviceSetNewUtils.isShowSmartComfig(bean);
                    boolean beanYunViewJavaLangBooleanTrueBoolean3 = false;
                // read DeviceSetNewUtils.isShowIntelligent(bean)
                beanYunViewJavaLangBooleanTrueBoolean3 = com.ml.yunmonitord.util.DeviceSetNewUtils.isShowIntelligent(bean);
                    boolean beanYunViewJavaLangBooleanTrueBoolean4 = false;
                // read DeviceSetNewUtils.isShowAdvanced(bean)
                beanYunViewJavaLangBooleanTrueBoolean4 = com.ml.yunmonitord.util.DeviceSetNewUtils.isShowAdvanced(bean);
            // The branches below record each answer as one bit of its false/true pair in the local
            // copy of the flags.
            if((dirtyFlags & 0x6L) != 0) {
                if(beanYunViewJavaLangBooleanTrueBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanYunViewJavaLangBooleanTrueBoolean1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanYunViewJavaLangBooleanTrueBoolean2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanYunViewJavaLangBooleanTrueBoolean3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanYunViewJavaLangBooleanTrueBoolean4) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read DeviceSetNewUtils.isShowYun(bean) ? View.VISIBLE : View.GONE
                beanYunViewVISIBLEViewGONE = ((beanYunViewJavaLangBooleanTrueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read DeviceSetNewUtils.isShowFourG(bean) ? View.VISIBLE : View.GONE
                beanFourGViewVISIBLEViewGONE = ((beanYunViewJavaLangBooleanTrueBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read DeviceSetNewUtils.isShowSmartComfig(bean) ? View.VISIBLE : View.GONE
                beanSmartComfigViewVISIBLEViewGONE = ((beanYunViewJavaLangBooleanTrueBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read DeviceSetNewUtils.isShowIntelligent(bean) ? View.VISIBLE : View.GONE
                beanIntelligentViewVISIBLEViewGONE = ((beanYunViewJavaLangBooleanTrueBoolean3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read DeviceSetNewUtils.isShowAdvanced(bean) ? View.VISIBLE : View.GONE
                beanAdvancedViewVISIBLEViewGONE = ((beanYunViewJavaLangBooleanTrueBoolean4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each section's title and body share one value, so they appear or vanish together. For
        // example, isShowFourG(bean) returning false gives GONE for both cardTitle and cradBody.
        if ((dirtyFlags & 0x6L) != 0) {

            this.advancedBody.setVisibility(beanAdvancedViewVISIBLEViewGONE);
            this.advancedTitle.setVisibility(beanAdvancedViewVISIBLEViewGONE);
            this.cardTitle.setVisibility(beanFourGViewVISIBLEViewGONE);
            this.cradBody.setVisibility(beanFourGViewVISIBLEViewGONE);
            this.intelligentBody.setVisibility(beanIntelligentViewVISIBLEViewGONE);
            this.intelligentTitle.setVisibility(beanIntelligentViewVISIBLEViewGONE);
            this.smartComfigBody.setVisibility(beanSmartComfigViewVISIBLEViewGONE);
            this.smartComfigTitle.setVisibility(beanSmartComfigViewVISIBLEViewGONE);
            // The yun pair follows isShowYun(bean), set in the same pass as the other four pairs.
            this.yunBody.setVisibility(beanYunViewVISIBLEViewGONE);
            this.yunTitle.setVisibility(beanYunViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fromtype
        flag 1 (0x2L): bean
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L) / flag 4 (0x10L): isShowSmartComfig(bean) false / true
        flag 5 (0x20L) / flag 6 (0x40L): isShowAdvanced(bean) false / true
        flag 7 (0x80L) / flag 8 (0x100L): isShowIntelligent(bean) false / true
        flag 9 (0x200L) / flag 10 (0x400L): isShowYun(bean) false / true
        flag 11 (0x800L) / flag 12 (0x1000L): isShowFourG(bean) false / true
flag mapping end*/
}
