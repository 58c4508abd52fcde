/*
 * Concrete binding for the receive alarm switch layout: it collects the layout's views into an
 * array, keeps one listener on bean, and paints the ImageView at slot 1 with an open or a closed
 * switch image. setBean, a change inside bean, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock, and
 * redraws only if bean's bit or the full-refresh bit was set. The constructor ends with
 * invalidateAll, so the first pass always draws the image.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class ReceiveAlarmSwitchLayoutBindingImpl extends ReceiveAlarmSwitchLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 6; slots 0 and 1, the root and the switch image, are
        // filled without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.sound_alarm_cl, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.goto1, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ReceiveAlarmSwitchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, matching indices 0 through 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReceiveAlarmSwitchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is reset to null once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass draws the image even if setBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 29 is the id this binding accepts for bean; any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (29 == variableId) {
            setBean((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Bean) {
        // Moves the slot 0 listener from the old field to Bean, so later set calls on the new
        // field mark the binding dirty and set calls on the old one no longer do.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(androidx.databinding.ObservableField<java.lang.Integer> Bean, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is replaced with set;
        // returning true tells the base class to schedule a rebind.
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
        // Copying and zeroing the flags under one lock means a change that arrives while the views
        // are being set lands in fresh flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> bean = this.bean;
        java.lang.Integer beanGet = null;
        android.graphics.drawable.Drawable switchDrawable = null;
        boolean switchOn = false;

        // 0x3 combines bit 0 (bean set or changed) with bit 1 (full refresh).
        if ((dirtyFlags & 0x3L) != 0) {
                    // If bean or its value is null, safeUnbox yields 0, so switchOn is false and
                    // the closed image is used; only a stored 1 opens the switch, while 0 or 2
                    // both show it closed.
                    if (bean != null) {
                        beanGet = bean.get();
                    }

                        // a value of 1 means the switch is on
                        switchOn = safeUnbox(beanGet) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(switchOn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // Both drawables are loaded from the root's context on every pass that reaches
                    // here; they are not cached.
                    switchDrawable = switchOn?getRoot().getContext().getDrawable(R.mipmap.switch_open):getRoot().getContext().getDrawable(R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, switchDrawable);
        }
    }
    // bit 0: bean changed; bit 1: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
