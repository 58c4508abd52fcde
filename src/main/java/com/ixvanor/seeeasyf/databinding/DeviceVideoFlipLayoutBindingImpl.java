/*
 * Binds two observable integer fields to the text of two views in the device video flip layout.
 * The model field drives lightOpenTv through LightingConfigFragmentUtil.videoFilp, and the speed
 * field drives the speed view through PlayLayoutUtils.calculateInternetSpeed. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and refreshes just the views whose bits were
 * set. The constructor maps the inflated view tree into a bindings array, hands the views to the
 * parent class and calls invalidateAll, so the first pass fills both texts.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceVideoFlipLayoutBindingImpl extends DeviceVideoFlipLayoutBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (root, speed and lightOpenTv)
        // are not listed here; the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.light_open_cl, 5);
        sViewsWithIds.put(R.id.light_open_im, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceVideoFlipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots, one for each view index 0 to 7 that the constructor below
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceVideoFlipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding listens to, matching local ids 0
        // (model) and 1 (speed) in onFieldChange. The casts pick views by slot, e.g. slot 7 from
        // sViewsWithIds is the FrameLayout fl.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[3]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[4]
            );
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so both texts are set before the layout is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which both masks in executeBindings (0x5 and
                // 0x6) include, so a full refresh recomputes both texts.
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
        // Routes the two known variable ids to their setters, and any other id returns false. A
        // value that is not an ObservableField fails the cast with ClassCastException.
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

    public void setModel(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Model) {
        // Local id 0 moves this binding's listener from the old field to the new one, so later
        // changes to the field come back through onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Same pattern as setModel, using local id 1, bit 0x2 and variable id 203.
     */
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
        // localFieldId is the slot given to updateRegistration. A true result reports that the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.databinding.ObservableField<java.lang.Integer> Model, int fieldId) {
        // fieldId 0 means the field's whole value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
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
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being written then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> model = this.mModel;
        androidx.databinding.ObservableField<java.lang.Integer> speed = this.speedValue;
        java.lang.String modelGetString = null;
        java.lang.String SpeedCalculateInternetSpeedSpeedGet = null;
        java.lang.Integer speedGet = null;

        // 0x5 is model's bit 0x1 plus the full-refresh bit 0x4. For example, a speed-only change
        // leaves just 0x2 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read LightingConfigFragmentUtil.videoFilp(model)
                    modelGetString = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.videoFilp(model);
        }
        // 0x6 is speed's bit 0x2 plus 0x4. A null speed field gives a null speedGet, which is
        // still passed to calculateInternetSpeed.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read speed.get()
                    speedGet = (speed != null) ? speed.get() : null;


                    // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
                    SpeedCalculateInternetSpeedSpeedGet = com.ixvanor.seeeasyf.util.PlayLayoutUtils.calculateInternetSpeed(speedGet);
        }
        // Views are written only after both values are computed, using the same masks, so a view
        // whose input did not change is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, modelGetString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, SpeedCalculateInternetSpeedSpeedGet);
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
