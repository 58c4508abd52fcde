/*
 * Binds the notification-open layout, keeping the root ConstraintLayout, an ImageView and two
 * ID-mapped views, and drives the ImageView background from an observed ObservableField<Integer>.
 * Calling setBean, or a change reported by that field, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock. When the bean bit or
 * the full-invalidate bit is set, it shows the switch_open drawable if the value equals 1 and
 * switch_close otherwise.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentNotificationOpenLayoutBindingImpl extends FragmentNotificationOpenLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots of the bindings array: title goes to slot 2 and sound_alarm_cl to
     * slot 3, while slots 0 and 1, the root and the image view, are filled without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sound_alarm_cl, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Its background is the only view property this binding writes.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentNotificationOpenLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the highest index 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationOpenLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which the bean uses.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-invalidate bit 0x2 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound; it lies inside the 0x3 mask that
                // executeBindings tests.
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
        // Variable ID 73 is the bean; any other ID leaves the binding unchanged and returns false.
        if (73 == variableId) {
            setBean((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable android.databinding.ObservableField<java.lang.Integer> Bean) {
        // Registers this binding as an observer of the new field in slot 0, so its later changes
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(android.databinding.ObservableField<java.lang.Integer> Bean, int fieldId) {
        // Only field ID 0 from the observed field marks the bean dirty; any other ID returns false
        // and causes no rebind.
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
        int beanGet = 0;
        boolean beanGetInt1 = false;
        android.databinding.ObservableField<java.lang.Integer> Bean = mBean;
        android.graphics.drawable.Drawable beanMboundView1GetContextGetDrawableBeanGetIntegerValue1MboundView1GetContextGetDrawableR_mipmap_switch_openMboundView1GetContextGetDrawableR_mipmap_switch_close = null;

        // Taking and zeroing the flags in one locked step keeps any bits set by another thread
        // during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, or a bean holding null (safeUnbox yields 0), the value stays 0
                // and the close drawable is chosen.
                if (Bean != null) {
                    // read bean.get()
                    beanGet = ViewDataBinding.safeUnbox(Bean.get());
                }


                // read ((bean.get()) == (1))
                beanGetInt1 = (beanGet) == (1);
            // In the local copy, bit 0x8 marks the open branch and bit 0x4 the close branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanGetInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: a bean value of 1 gives switch_open, while values 0 or 2 give
                // switch_close.
                if (beanGetInt1) {
                    beanMboundView1GetContextGetDrawableBeanGetIntegerValue1MboundView1GetContextGetDrawableR_mipmap_switch_openMboundView1GetContextGetDrawableR_mipmap_switch_close = getRoot().getContext().getDrawable(R.mipmap.switch_open);
                } else {
                    beanMboundView1GetContextGetDrawableBeanGetIntegerValue1MboundView1GetContextGetDrawableR_mipmap_switch_openMboundView1GetContextGetDrawableR_mipmap_switch_close = getRoot().getContext().getDrawable(R.mipmap.switch_close);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable is read from the root view's context on each pass where bit 0x1 or 0x2
            // is set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, beanMboundView1GetContextGetDrawableBeanGetIntegerValue1MboundView1GetContextGetDrawableR_mipmap_switch_openMboundView1GetContextGetDrawableR_mipmap_switch_close);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
