/*
 * Pushes a DriveSetBean into the drive-set layout. Two ImageViews show switch_open or switch_close
 * for enableLight and enableAudio, and duration drives both the micTv2 text and the seekbarMic
 * progress. setBean and the bean's property-change callbacks set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The bits are: 0x1 when the bean is replaced, 0x2,
 * 0x4 and 0x8 for single bean fields, and 0x10 for invalidateAll.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.PlayLayoutUtils;

public class FragmentDeviceSetDriveSetLayoutBindingImpl extends FragmentDeviceSetDriveSetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only views that code reaches by id are listed here. The root, the two ImageViews, micTv2 and
     * seekbarMic fill slots 0 to 4 from their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // create final (static) SparseIntArray object to handle
        // dynamically set ids or short-circuiting findViewById
        sViewsWithIds = new android.util.SparseIntArray();
        // simply initialize the view and variable ids.
        sViewsWithIds.put(R.id.title, 5); // <com.ml.yunmonitord.view.TitleViewForStandard> view
        sViewsWithIds.put(R.id.light_alarm_cl, 6); // <android.support.constraint.ConstraintLayout> view
        sViewsWithIds.put(R.id.sound_alarm_cl, 7); // <android.support.constraint.ConstraintLayout> view
        sViewsWithIds.put(R.id.alarm_time_cl, 8); // <android.support.constraint.ConstraintLayout> view
        sViewsWithIds.put(R.id.mic_tv, 9); // <TextView> view
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    public FragmentDeviceSetDriveSetLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 4 for the tagged views, and 5 to 9 for the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceSetDriveSetLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed bean at local field id 0.
        // The slot order follows the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[5]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the binding tags that mapBindings read, which leaves these views' tags free.
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside each of the masks 0x13, 0x15 and 0x19. The next executeBindings
                // therefore refreshes every bound view, even when the bean has not changed.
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
        // 73 is the same id that setBean announces through notifyPropertyChanged. Any other id is
        // left unhandled and reported as false.
        if (73 == variableId) {
            setBean((com.ml.yunmonitord.model.DriveSetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ml.yunmonitord.model.DriveSetBean Bean) {
        // Registering before storing moves the observer from the old bean to the new one as local
        // field 0. Later field changes of this bean then reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 lies inside all three masks, so a new bean refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear the change under id 73. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bean registered in setBean; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ml.yunmonitord.model.DriveSetBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ml.yunmonitord.model.DriveSetBean Bean, int fieldId) {
        // fieldId 0 is a whole-object change and sets 0x1, just like a new bean. Ids 69, 33 and
        // 107 set 0x2, 0x4 and 0x8. By the masks in executeBindings, these refresh only the light
        // image, only the audio image, and only the duration views respectively. Returning true
        // asks for a rebind, while unknown ids return false.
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
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a change made while the views
        // update sets fresh bits for the next pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer beanEnableLight = null;
        SpannableString bindBeanDurationSeekbarTextColor60 = null;
        java.lang.Integer beanDuration = null;
        android.graphics.drawable.Drawable beanEnableLightBooleanTypeCJavaLangIntegerRImgProtocolSwitchOpenBooleanTypeRImgProtocolSwitchClose = null;
        java.lang.Integer beanEnableAudio = null;
        android.graphics.drawable.Drawable beanEnableAudioBooleanTypeCJavaLangIntegerRImgProtocolSwitchOpenBooleanTypeRImgProtocolSwitchClose = null;
        // Reading mBean once keeps this whole pass on one bean, even if setBean replaces it
        // meanwhile.
        com.ml.yunmonitord.model.DriveSetBean bean = mBean;
        boolean beanEnableLightInt1 = false;
        boolean beanEnableAudioInt1 = false;
        int androidDatabindingViewDataBindingSafeUnboxBeanEnableLight = 0;
        int androidDatabindingViewDataBindingSafeUnboxBeanEnableAudio = 0;
        int androidDatabindingViewDataBindingSafeUnboxBeanDuration = 0;

        // 0x1f covers all five change bits. If none is set, the locals keep their defaults and no
        // setter below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 matches a replaced bean (0x1), an enableLight change (0x2) or invalidateAll
            // (0x10). safeUnbox turns a null bean or a null enableLight into 0. Only a value of
            // exactly 1 picks switch_open: 1 gives switch_open, while 0, 2 or null give
            // switch_close.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read bean.enableLight
                    beanEnableLight = ((bean != null) ? bean.getEnableLight() : null);


                    // read android.databinding.ViewDataBinding.safeUnbox(bean.enableLight)
                    androidDatabindingViewDataBindingSafeUnboxBeanEnableLight = android.databinding.ViewDataBinding.safeUnbox(beanEnableLight);


                    // read android.databinding.ViewDataBinding.safeUnbox(bean.enableLight) == 1
                    beanEnableLightInt1 = (androidDatabindingViewDataBindingSafeUnboxBeanEnableLight) == (1);
                if((dirtyFlags & 0x13L) != 0) {
                    if(beanEnableLightInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read android.databinding.ViewDataBinding.safeUnbox(bean.enableLight) == 1 ? @mipmap/switch_open : @mipmap/switch_close
                    beanEnableLightBooleanTypeCJavaLangIntegerRImgProtocolSwitchOpenBooleanTypeRImgProtocolSwitchClose = ((beanEnableLightInt1) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
            }
            // 0x15 matches a replaced bean, an enableAudio change (0x4) or invalidateAll. The same
            // rule applies as for the light: only exactly 1 opens the switch.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read bean.enableAudio
                    beanEnableAudio = ((bean != null) ? bean.getEnableAudio() : null);


                    // read android.databinding.ViewDataBinding.safeUnbox(bean.enableAudio)
                    androidDatabindingViewDataBindingSafeUnboxBeanEnableAudio = android.databinding.ViewDataBinding.safeUnbox(beanEnableAudio);


                    // read android.databinding.ViewDataBinding.safeUnbox(bean.enableAudio) == 1
                    beanEnableAudioInt1 = (androidDatabindingViewDataBindingSafeUnboxBeanEnableAudio) == (1);
                if((dirtyFlags & 0x15L) != 0) {
                    if(beanEnableAudioInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read android.databinding.ViewDataBinding.safeUnbox(bean.enableAudio) == 1 ? @mipmap/switch_open : @mipmap/switch_close
                    beanEnableAudioBooleanTypeCJavaLangIntegerRImgProtocolSwitchOpenBooleanTypeRImgProtocolSwitchClose = ((beanEnableAudioInt1) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
            }
            // 0x19 matches a replaced bean, a duration change (0x8) or invalidateAll. A null
            // duration becomes progress 0 through safeUnbox, while the raw Integer, possibly null,
            // goes to PlayLayoutUtils.seekbarTextColor along with 60.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read bean.duration
                    beanDuration = ((bean != null) ? bean.getDuration() : null);


                    // read PlayLayoutUtils.seekbarTextColor(bean.duration, 60)
                    bindBeanDurationSeekbarTextColor60 = PlayLayoutUtils.seekbarTextColor(beanDuration, 60);


                    // read android.databinding.ViewDataBinding.safeUnbox(bean.duration)
                    androidDatabindingViewDataBindingSafeUnboxBeanDuration = android.databinding.ViewDataBinding.safeUnbox(beanDuration);
            }
        }
        // The setters run outside the lock and only for views whose mask matched. An enableAudio
        // change, for example, leaves the light image untouched.
        if ((dirtyFlags & 0x13L) != 0) {

            // The drawable is applied as the view's background, not as its image source.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, beanEnableLightBooleanTypeCJavaLangIntegerRImgProtocolSwitchOpenBooleanTypeRImgProtocolSwitchClose);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, beanEnableAudioBooleanTypeCJavaLangIntegerRImgProtocolSwitchOpenBooleanTypeRImgProtocolSwitchClose);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and progress share the 0x19 mask, so they always update together from the same
            // duration value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, bindBeanDurationSeekbarTextColor60);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, androidDatabindingViewDataBindingSafeUnboxBeanDuration);
        }
    }
}
