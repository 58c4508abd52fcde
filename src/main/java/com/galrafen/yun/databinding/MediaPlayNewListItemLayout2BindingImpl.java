/*
 * Fills one list item from three inputs: a channelName ObservableField, a DeviceInfoBean and a
 * show ObservableField. The text of t2 comes from MediaPlayNewListUtil.getName2(bean,
 * channelName), and show decides the visibility of mboundView2. Setters and change callbacks mark
 * bits 0x1, 0x2 and 0x4 in mDirtyFlags, 0x8 means full rebind, and executeBindings redraws only
 * what the marked bits reach.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.MediaPlayNewListUtil;

public class MediaPlayNewListItemLayout2BindingImpl extends MediaPlayNewListItemLayout2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public MediaPlayNewListItemLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are made up of slots 0 to 2, found by tag, and slot 3, which holds im and is
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched local fields, slots 0 to 2. The two casts must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks used in executeBindings, so the first pass sets
                // both the name and the visibility.
                mDirtyFlags = 0x8L;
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
        // An id this layout does not use returns false. A value of the wrong raw type fails the
        // cast.
        if (74 == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (96 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else if (131 == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
        // Slot 0 moves the change listener to the new field, and onFieldChange sends that slot to
        // onChangeChannelName.
        updateRegistration(0, ChannelName);
        this.channelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // The bean is watched at slot 1. Its whole-object notices mark 0x2, which reaches the name
        // mask 0xb.
        updateRegistration(1, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        updateRegistration(2, Show);
        this.show = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
            case 2 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
        // Only field id 0, which ObservableField.set sends, marks the bit. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change during the pass sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> channelName = this.channelName;
        com.galrafen.yun.bean.DeviceInfoBean bean = this.bean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.show;
        java.lang.Boolean showNull = null;
        java.lang.String name = null;
        int showVisibility = 0;

        // 0xb covers channelName, bean and full rebind, but not show. For example, toggling show
        // alone (0x4) leaves t2's text as it was.
        if ((dirtyFlags & 0xbL) != 0) {
                // read MediaPlayNewListUtil.getName2(bean,channelName)
                name = MediaPlayNewListUtil.getName2(bean, channelName);
        }
        // 0xc covers show and full rebind. A null field or null value is unboxed as false, so the
        // view is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
                // read show.get()
                boolean showGet = safeUnbox(show != null ? show.get() : showNull);
            if((dirtyFlags & 0xcL) != 0) {
                if(showGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read show.get() ? View.VISIBLE : View.GONE
                showVisibility = ((showGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (((dirtyFlags & 0xcL)) != (0)) {
            // mboundView2 gets GONE rather than INVISIBLE when show is false, so it takes up no
            // space in the item.
            this.mboundView2.setVisibility(showVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // getName2 receives the field itself, so a null channelName or bean is handled inside
            // that method.
            TextViewBindingAdapter.setText(this.t2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
