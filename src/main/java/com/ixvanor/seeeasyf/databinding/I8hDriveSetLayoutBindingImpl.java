/*
 * Keeps the drive-settings views in step with a DriveSetBean: a light switch image, an audio
 * switch image, a duration label and a seek bar. Setting the bean, or a change the bean reports,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those
 * bits under the lock and refreshes only the views whose bits are set, following the flag mapping
 * at the bottom. Because the constructor runs invalidateAll, the first pass draws every view even
 * before any bean is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class I8hDriveSetLayoutBindingImpl extends I8hDriveSetLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 are views found by id; slots 0 to 4 are the root and the bound views, which
        // are found by their layout tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.light_alarm_cl, 6);
        sViewsWithIds.put(R.id.sound_alarm_cl, 7);
        sViewsWithIds.put(R.id.alarm_time_cl, 8);
        sViewsWithIds.put(R.id.mic_tv, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView lightSwitch;
    @NonNull
    private final android.widget.ImageView audioSwitch;

    public I8hDriveSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, one per view index used below, before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private I8hDriveSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only the bean, in slot 0, is watched.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[5]
            );
        this.lightSwitch = (android.widget.ImageView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to locate the view.
        this.lightSwitch.setTag(null);
        this.audioSwitch = (android.widget.ImageView) bindings[2];
        this.audioSwitch.setTag(null);
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone hits every mask in executeBindings (0x13,
                // 0x15, 0x19), so all three view groups are redrawn.
                mDirtyFlags = 0x10L;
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
        // 29 is the variable id routed to setBean; any other id leaves the binding untouched and
        // returns false.
        if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.DriveSetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DriveSetBean Bean) {
        // Moves the change listener from the previous bean to this one; a null bean only drops the
        // old listener.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            // Bit 0x1 hits all three masks, so a new bean refreshes both switches and the duration
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bean registered in setBean; any other slot returns false.
                return onChangeBean((com.ixvanor.seeeasyf.bean.DriveSetBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DriveSetBean Bean, int fieldId) {
        // Field id 0 means the whole bean changed, so it sets the same bit as replacing the bean.
        // Ids 69, 68 and 63 each set the bit of one property, which limits the redraw. For
        // example, id 68 sets 0x4; 0x4 & 0x13 is 0 and 0x4 & 0x15 is 4, so only the audio switch
        // is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits, and the next pass handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lightEnabled = false;
        android.graphics.drawable.Drawable lightDrawable = null;
        android.text.SpannableString durationText = null;
        boolean audioEnabled = false;
        android.graphics.drawable.Drawable audioDrawable = null;
        com.ixvanor.seeeasyf.bean.DriveSetBean bean = this.bean;
        int beanDuration = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    // A null bean, or any enableLight value other than 1, shows the closed switch.
                    lightEnabled = bean != null && bean.getEnableLight() == 1;

                    if((dirtyFlags & 0x13L) != 0) {
                        if(lightEnabled) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    lightDrawable = lightEnabled ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    audioEnabled = bean != null && bean.getEnableAudio() == 1;

                    if((dirtyFlags & 0x15L) != 0) {
                        if(audioEnabled) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    audioDrawable = audioEnabled ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    // With no bean the duration stays 0, so the seek bar goes to 0 and the label
                    // is built from 0.
                    if (bean != null) {
                        beanDuration = bean.getDuration();
                    }


                    // The label text comes from PlayLayoutUtils with the duration and the constant
                    // 60; the seek bar below gets the raw duration.
                    durationText = com.ixvanor.seeeasyf.util.PlayLayoutUtils.seekbarTextColor(Integer.valueOf(beanDuration), 60);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lightSwitch, lightDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.audioSwitch, audioDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, durationText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, beanDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.enableLight
        flag 2 (0x4L): bean.enableAudio
        flag 3 (0x8L): bean.duration
        flag 4 (0x10L): null
        flag 5 (0x20L): bean.enableAudio == 1 ? switch_open : switch_close
        flag 6 (0x40L): bean.enableAudio == 1 ? switch_open : switch_close
        flag 7 (0x80L): bean.enableLight == 1 ? switch_open : switch_close
        flag 8 (0x100L): bean.enableLight == 1 ? switch_open : switch_close
    flag mapping end*/
}
