/*
 * Shows an on/off switch image driven by one observable integer. setBean, or a later set call on
 * the registered field, raises the bean dirty bit and requests a rebind. executeBindings then
 * reads the field once and picks the background for image1. The other views in the layout are only
 * located and handed to the base class; no values are bound to them.
 */
package com.galrafen.yun.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;

public class ReceiveAlarmSwitchLayoutBindingImpl extends ReceiveAlarmSwitchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array; indexes 0 and 1, the root
        // and image1, are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.sound_alarm_cl, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.goto1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout0;
    @NonNull
    private final android.widget.ImageView image1;
    // Dirty bits: 0x1 bean, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ReceiveAlarmSwitchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, one past the highest index used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReceiveAlarmSwitchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching the single updateRegistration id 0 used by
        // setBean.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.layout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout0.setTag(null);
        this.image1 = (android.widget.ImageView) bindings[1];
        this.image1.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass set the background even before any bean is
        // supplied.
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
        // 96 is the same id setBean passes to notifyPropertyChanged; any other id returns false so
        // the caller knows the variable is not part of this layout.
        if (96 == variableId) {
            setBean((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ObservableField<Integer> Bean) {
            // Moves the observer from any previous field to this one, so later set calls on the
            // new field reach onFieldChange through slot 0.
            updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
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
        // ObservableField.set notifies with field id 0, so only a whole-value change marks the
        // bean dirty and returns true to trigger a rebind.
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableField<Integer> bean2 = bean;
        Drawable switchDrawable = null;

        // 0x3 covers the bean bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null field or null value unboxes to 0, so it gets switch_close, as does any value
            // other than 1, such as 2.
            int beanValue = ViewDataBinding.safeUnbox(bean2 != null ? bean2.get() : null);
            // a value of 1 means the switch is on
            boolean switchOpen = beanValue == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (switchOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            Context context;
            int drawableId;
            if (switchOpen) {
                context = getRoot().getContext();
                drawableId = R.mipmap.switch_open;
            } else {
                context = getRoot().getContext();
                drawableId = R.mipmap.switch_close;
            }
            switchDrawable = context.getDrawable(drawableId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.image1, switchDrawable);
        }
    }
}
