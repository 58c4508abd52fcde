/*
 * Concrete binding for ChannelAlarmLayoutBinding. It maps the layout's views into an array by id,
 * passes them to the superclass, and tracks three variables with bits in mDirtyFlags. Each setter
 * stores its variable, sets its bit, notifies observers and requests a rebind. numberAlarm and
 * numberChannel are also registered in observed-field slots 0 and 1, so a set on either
 * ObservableField reaches onFieldChange and sets the same bit. executeBindings clears all the
 * bits, and hasPendingBindings reads them.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class ChannelAlarmLayoutBindingImpl extends ChannelAlarmLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its index in the bindings array. Index 0 is kept for the root, so
     * the ids take 1 to 17 and mapBindings is asked for 18 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.alarm_eidt, 1);
        sViewsWithIds.put(R.id.alarm_level_im, 2);
        sViewsWithIds.put(R.id.alarm_level_ly, 3);
        sViewsWithIds.put(R.id.alarm_level_text, 4);
        sViewsWithIds.put(R.id.alarm_ly, 5);
        sViewsWithIds.put(R.id.alarm_number_ly, 6);
        sViewsWithIds.put(R.id.alarm_number_text, 7);
        sViewsWithIds.put(R.id.client_eidt, 8);
        sViewsWithIds.put(R.id.edit_fl, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.video_channel_level_im, 12);
        sViewsWithIds.put(R.id.video_channel_level_ly, 13);
        sViewsWithIds.put(R.id.video_channel_level_text, 14);
        sViewsWithIds.put(R.id.video_channel_ly, 15);
        sViewsWithIds.put(R.id.video_channel_number_ly, 16);
        sViewsWithIds.put(R.id.video_channel_number_text, 17);
    }
    /**
     * Root ConstraintLayout from slot 0. The constructor clears its layout tag after mapping, then
     * setRootTag stores this binding on the root so a later bind on that view finds it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChannelAlarmLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ChannelAlarmLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed-field slots, one per ObservableField variable. Each cast
        // must match the type of the view at that index, or a ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so that the first binding pass runs once the rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the three variable bits (0x1 parameterBean, 0x2
                // numberAlarm, 0x4 numberChannel). It replaces the flags rather than ORing into
                // them.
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
        if (BR.parameterBean == variableId) {
            setParameterBean((com.ixvanor.seeeasyf.bean.GB28181ParameterBean) variable);
        }
        else if (BR.numberAlarm == variableId) {
            setNumberAlarm((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.numberChannel == variableId) {
            setNumberChannel((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration here: the bean is not observed, so changes inside it set no
     * dirty bit. Only calling this setter again does.
     */
    public void setParameterBean(@Nullable com.ixvanor.seeeasyf.bean.GB28181ParameterBean ParameterBean) {
        this.parameterBean = ParameterBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parameterBean);
        super.requestRebind();
    }
    public void setNumberAlarm(@Nullable androidx.databinding.ObservableField<java.lang.Integer> NumberAlarm) {
        // Moves slot 0's listener from the previous holder to this one. Passing null just removes
        // it.
        updateRegistration(0, NumberAlarm);
        this.numberAlarm = NumberAlarm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.numberAlarm);
        super.requestRebind();
    }
    public void setNumberChannel(@Nullable androidx.databinding.ObservableField<java.lang.Integer> NumberChannel) {
        updateRegistration(1, NumberChannel);
        this.numberChannel = NumberChannel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numberChannel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * any use. Every access is synchronized on this because setters, field callbacks and the
     * binding pass all touch it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
