/*
 * Binds two observable values to the light strategy layout's text views: a model string goes into
 * tvLightStrategy, and an integer speed is formatted by PlayLayoutUtils.calculateInternetSpeed
 * into the speed view. The setters and the observable callbacks do not touch views. They only OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and writes just the texts whose own bit, or the invalidate-all bit 0x4, is
 * set. The constructor maps the views, clears their tags and calls invalidateAll, so the first
 * pass writes both texts.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public class DeviceLightStrategyLayoutBindingImpl extends DeviceLightStrategyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the unbound views' ids to binding-array slots 3 to 7; slots 0 to 2 are the root and the
     * two bound text views, which mapBindings finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.cl_light_strategy, 5);
        sViewsWithIds.put(R.id.ivLightStrategy, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeviceLightStrategyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 8 covers every slot index from 0 to 7 that the constructor below
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceLightStrategyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, which matches updateRegistration indices 0 and
        // 1 and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TitleViewForStandard) bindings[3]
            , (TextView) bindings[2]
            , (NewMediaPlayLayout) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views, once they have been
        // captured.
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        this.tvLightStrategy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any pending bits. 0x4 alone passes
                // both masks 0x5 and 0x6, so both texts are rewritten.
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
        // Only ids 119 and 203 are accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (119 == variableId) {
            setModel((ObservableField<String>) variable);
        }
        else if (203 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ObservableField<String> Model) {
        // Slot 0 moves the change listener from any previous field to this one; onFieldChange
        // routes slot 0 to onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSpeed((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<String> Model, int fieldId) {
        // Only a change reported with field id 0 marks the model bit; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> Speed, int fieldId) {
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
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> model = this.model;
        Integer speed_speedValueGet = null;
        ObservableField<Integer> speedValue = this.speedValue;
        String modelGet = null;
        String speedCalculateInternetSpeedSpeedValueGet = null;

        // For example, after only setModel the flags are 0x1: 0x1 & 0x5 is nonzero but 0x1 & 0x6
        // is zero, so the speed text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.get()
                    modelGet = model.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (speedValue != null) {
                    // read speedValue.get()
                    speed_speedValueGet = speedValue.get();
                }

                // read PlayLayoutUtils.calculateInternetSpeed(speedValue.get())
                speedCalculateInternetSpeedSpeedValueGet = PlayLayoutUtils.calculateInternetSpeed(speed_speedValueGet);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.speed, speedCalculateInternetSpeedSpeedValueGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvLightStrategy, modelGet);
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
