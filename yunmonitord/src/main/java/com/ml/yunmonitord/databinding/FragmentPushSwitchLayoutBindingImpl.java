/*
 * Shows one observable integer as an on/off image by setting the background of an unnamed
 * ImageView. setBean sets bit 0x1 of mDirtyFlags, as do value changes inside the observed field,
 * and invalidateAll sets 0x2. executeBindings, which the base class runs after requestRebind,
 * takes and clears those bits under the object lock before touching any view. The constructor maps
 * the views first and then calls invalidateAll, so the first pass runs even if no bean is ever
 * set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentPushSwitchLayoutBindingImpl extends FragmentPushSwitchLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed here, at slots 2 and 3. The root, slot 0, and
        // the image, slot 1, are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sound_alarm_cl, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentPushSwitchLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array; it must exceed the highest slot used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPushSwitchLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: a single observable slot, index 0, which holds the bean.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // mapBindings has already found these views through their tags, so the tags are cleared
        // here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the image is drawn on the first pass even before setBean
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x2. That
                // bit still falls inside the 0x3 mask that executeBindings tests.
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
        boolean variableSet = true;
        // 73 is the binding id of "bean"
        if (73 == variableId) {
            setBean((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ObservableField<Integer> Bean) {
        // Moves observable slot 0 from any earlier field to this one, so later set calls on the
        // new field reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; the requestRebind below schedules the pass that
            // consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(ObservableField<Integer> Bean, int fieldId) {
        // ObservableField reports a changed value with field id 0. Only that id marks the bean
        // dirty, and returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset in one locked step. A change that arrives mid-pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanGet = false;

        java.lang.Integer beanGet2 = null;
        int androidViewViewDataBindingSafeUnboxBeanGetProgress0 = 0;
        android.graphics.drawable.Drawable mboundView1AndroidGetDrawableMboundView1AndroidContextAndroidDatabindingVieBeanGetProgress = null;
        android.content.Context mboundView1AndroidGetDrawableMboundView1AndroidContextAndroidDatabindingVieBeanGetProgress1 = null;
        android.databinding.ObservableField<java.lang.Integer> bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read Bean.get()
                    beanGet2 = bean.get();
                }
            // safeUnbox turns a missing value into 0, so only a stored 1 selects switch_open. For
            // example, 0, 2 or a null bean all give switch_close.
            androidViewViewDataBindingSafeUnboxBeanGetProgress0 = android.databinding.ViewDataBinding.safeUnbox(beanGet2);
            beanGet = ((androidViewViewDataBindingSafeUnboxBeanGetProgress0) == (1));
            if((dirtyFlags & 0x3L) != 0) {
                if(beanGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Both branches fetch the root view's context; only the drawable id depends on
                // beanGet.
                if (beanGet) {
                        mboundView1AndroidGetDrawableMboundView1AndroidContextAndroidDatabindingVieBeanGetProgress1 = getRoot().getContext();
                }
                else {
                        mboundView1AndroidGetDrawableMboundView1AndroidContextAndroidDatabindingVieBeanGetProgress1 = getRoot().getContext();
                }

            mboundView1AndroidGetDrawableMboundView1AndroidContextAndroidDatabindingVieBeanGetProgress = mboundView1AndroidGetDrawableMboundView1AndroidContextAndroidDatabindingVieBeanGetProgress1.getDrawable(beanGet ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The switch state is shown through the view's background, not its image source.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidGetDrawableMboundView1AndroidContextAndroidDatabindingVieBeanGetProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
