/*
 * Binds a driving-settings bean to a layout with two switch images, a mic text and a seek bar, and
 * redraws only what a change touches. A setter or an observed property change sets bits in
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes and
 * clears those bits, derives drawables and text from the bean, and pushes them to the views. Bit
 * 0x1 marks the bean itself, 0x2 enableLight, 0x4 enableAudio, 0x8 duration and 0x10 a full
 * invalidation. Each view update is gated on its own property bit, the bean bit or the full bit.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;

public class DriveSetLayoutBindingImpl extends DriveSetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions take slots 5 to 9 of the bindings array,
        // after the tagged views in slots 0 to 4. That is why mapBindings is sized 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.light_alarm_cl, 6);
        sViewsWithIds.put(R.id.sound_alarm_cl, 7);
        sViewsWithIds.put(R.id.alarm_time_cl, 8);
        sViewsWithIds.put(R.id.mic_tv, 9);
    }
    /**
     * The image in slot 1 shows the light switch state; it is not passed to the base constructor,
     * so the subclass keeps it here.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public DriveSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DriveSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables the base class tracks, and only the bean at local id
        // 0 is registered. Each cast relies on its slot index matching the layout.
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
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // mapBindings found these views through their tags, so the tags are cleared once the
        // lookup is done.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-invalidation bit set, so every view is written
        // even before a bean is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes every mask in executeBindings, so
                // earlier bits, including the all-ones initial value, add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending until executeBindings zeroes the field, including
            // the 0x10 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted, as the bean. Any other id returns false so the caller
        // knows this layout has no such variable.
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
        // Moves the change listener from any previous bean to this one, and a null bean just drops
        // it. Later property changes then reach onFieldChange as local field 0.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its bean variable changed, then schedules the
        // pass that reads the new bean.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered observable, so every other id falls through to
                // false.
                return onChangeBean((com.ixvanor.seeeasyf.bean.DriveSetBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id of the bean to its dirty bit. A true result asks the base class to
     * rebind; for any other id, false leaves the views as they are.
     */
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DriveSetBean Bean, int fieldId) {
        // whole bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // enableLight
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // enableAudio
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // duration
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
        // Takes and zeroes the flags under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean
        com.ixvanor.seeeasyf.bean.DriveSetBean bean = this.bean;
        // bean.duration
        int beanDuration = 0;
        // bean.enableLight
        int beanEnableLight = 0;
        // bean.enableAudio
        int beanEnableAudio = 0;
        // bean.enableLight == 1
        boolean beanEnableLightInt1 = false;
        // bean.enableAudio == 1
        boolean beanEnableAudioInt1 = false;
        // bean.enableLight == 1 ? R.mipmap.switch_open : R.mipmap.switch_close
        android.graphics.drawable.Drawable beanEnableLight1DrawableSwitchOpenDrawableSwitchClose = null;
        // PlayLayoutUtils.seekbarTextColor(bean.duration, 60)
        android.text.SpannableString playLayoutUtilsSeekbarTextColorBeanDuration60 = null;
        // bean.enableAudio == 1 ? R.mipmap.switch_open : R.mipmap.switch_close
        android.graphics.drawable.Drawable beanEnableAudio1DrawableSwitchOpenDrawableSwitchClose = null;

        // 0x1f covers all five input bits; when none is set, nothing is derived.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Recomputes the mic text when the bean, its duration or everything is dirty. With a
            // null bean, duration stays 0, and both the text and the progress are built from 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (bean != null) {
                        // read bean.duration
                        beanDuration = bean.getDuration();
                    }


                    // read PlayLayoutUtils.seekbarTextColor(bean.duration, 60)
                    playLayoutUtilsSeekbarTextColorBeanDuration60 = PlayLayoutUtils.seekbarTextColor(beanDuration, 60);
            }
            // Example: only enableLight changes, so the flags are 0x2. Then 0x2 & 0x13 is non-zero
            // while the 0x19 and 0x15 checks fail, so only the light image is redrawn.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (bean != null) {
                        // read bean.enableLight
                        beanEnableLight = bean.getEnableLight();
                    }


                    // read bean.enableLight == 1
                    beanEnableLightInt1 = (beanEnableLight) == (1);
                if((dirtyFlags & 0x13L) != 0) {
                    if(beanEnableLightInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read bean.enableLight == 1 ? R.mipmap.switch_open : R.mipmap.switch_close
                    beanEnableLight1DrawableSwitchOpenDrawableSwitchClose = ((beanEnableLightInt1) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
            }
            // Any enableAudio value other than 1 selects switch_close, including the 0 left by a
            // null bean.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (bean != null) {
                        // read bean.enableAudio
                        beanEnableAudio = bean.getEnableAudio();
                    }


                    // read bean.enableAudio == 1
                    beanEnableAudioInt1 = (beanEnableAudio) == (1);
                if((dirtyFlags & 0x15L) != 0) {
                    if(beanEnableAudioInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read bean.enableAudio == 1 ? R.mipmap.switch_open : R.mipmap.switch_close
                    beanEnableAudio1DrawableSwitchOpenDrawableSwitchClose = ((beanEnableAudioInt1) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
            }
        }
        // Uses the same mask as the derivation above, so the drawable is written only in passes
        // that computed it; otherwise it would still be null here.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, beanEnableLight1DrawableSwitchOpenDrawableSwitchClose);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, beanEnableAudio1DrawableSwitchOpenDrawableSwitchClose);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and progress share the duration mask, so they always update together. The seek
            // bar receives the raw duration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, playLayoutUtilsSeekbarTextColorBeanDuration60);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, beanDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
