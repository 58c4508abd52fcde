/*
 * Binds the video-flip layout to two observables. The whole model field is turned into the
 * lightOpenTv label by LightingConfigFragmentUtil.videoFilp, and the value of speed is formatted
 * into the speed label by PlayLayoutUtils.calculateInternetSpeed. Setters and change callbacks
 * only mark dirty bits and request a rebind. executeBindings takes and clears the bits and
 * refreshes a label only when its bit or the full-refresh bit 0x4 is set. Bit 0x1 and slot 0
 * belong to model, and bit 0x2 and slot 1 belong to speed.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class I8hDeviceVideoFlipLayoutBindingImpl extends I8hDeviceVideoFlipLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 come from view ids; slots 0 to 2, which hold the root container and the two
        // labels, come from tagged views.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.light_open_cl, 5);
        sViewsWithIds.put(R.id.light_open_im, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hDeviceVideoFlipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one past slot 7, the highest index the constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private I8hDeviceVideoFlipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registration slots, used by setModel and setSpeed.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[3]
                , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[4]
                );
        // These views were found through their tags, which are cleared once the binding holds the
        // views.
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with the
        // single full-refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 119 goes to setModel and 203 to setSpeed, the same ids these setters pass to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (119 == variableId) {
            setModel((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Model) {
        // Points slot 0 at the new field so that set calls on it reach onChangeModel through
        // onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(1, Speed);
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration: 0 is model and 1 is speed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.databinding.ObservableField<java.lang.Integer> ModelObj, int fieldId) {
        // Only field id 0, the whole-value change, marks the label dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> SpeedObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps changes made during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelLightingConfigFragmentUtilvideoFliplightOpenTvAndroidStringModel = null;
        androidx.databinding.ObservableField<java.lang.Integer> Model = model;
        java.lang.String speedPlayLayoutUtilscalculateInternetSpeedSpeedGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> Speed = speedValue;
        java.lang.Integer SpeedGet = null;

        // 0x5 is the model bit or full refresh. The field object itself, possibly null, is handed
        // to videoFilp rather than its value.
        if ((dirtyFlags & 0x5L) != 0) {

                // read com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.videoFilp(Model)
                ModelLightingConfigFragmentUtilvideoFliplightOpenTvAndroidStringModel = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.videoFilp(Model);
        }
        // 0x6 is the speed bit or full refresh. The boxed value is passed as it is, so a null
        // field or null value reaches calculateInternetSpeed as null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Speed != null) {
                    // read Speed.get()
                    SpeedGet = Speed.get();
                }


                // read com.ixvanor.seeeasyf.util.PlayLayoutUtils.calculateInternetSpeed(Speed.get())
                speedPlayLayoutUtilscalculateInternetSpeedSpeedGet = com.ixvanor.seeeasyf.util.PlayLayoutUtils.calculateInternetSpeed(SpeedGet);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, ModelLightingConfigFragmentUtilvideoFliplightOpenTvAndroidStringModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedPlayLayoutUtilscalculateInternetSpeedSpeedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): speed
        flag 2 (0x4L): null
    flag mapping end*/
}
