/*
 * Turns the model and speed observable fields into text on two TextViews. The model field itself
 * goes to LightingConfigFragmentUtil.videoFilp, whose String result becomes lightOpenTv's text;
 * the speed value is read and passed to PlayLayoutUtils.calculateInternetSpeed, whose result
 * becomes the speed TextView's text. setModel, setSpeed and observed changes set bits 0x1 and 0x2
 * in mDirtyFlags and request a rebind. executeBindings clears the flags under the lock and
 * recomputes only the text whose bit, or the full-refresh bit 0x4, is set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.LightingConfigFragmentUtil;
import com.ml.yunmonitord.util.PlayLayoutUtils;
import com.ml.yunmonitord.view.NewMediaPlayLayout;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class FragmentVideoFlipLayoutBindingImpl extends FragmentVideoFlipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 come from these ids; slot 0 is the root, slot 1 the speed TextView and slot
        // 2 lightOpenTv, as the constructor's casts show.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.light_open_cl, 5);
        sViewsWithIds.put(R.id.light_open_im, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVideoFlipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVideoFlipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields: model under local id 0 and speed under local id 1.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TitleViewForStandard) bindings[3]
            , (NewMediaPlayLayout) bindings[4]
            );
        // lightOpenTv, the root and speed were found through their tags, which are cleared once
        // the lookup is done.
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so an invalidation recomputes both texts.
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
        // Id 15 is the one setModel reports and 104 the one setSpeed reports; any other id returns
        // false, and a value of the wrong type fails at the cast.
        if (15 == variableId) {
            setModel((ObservableField<Integer>) variable);
        }
        else if (104 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ObservableField<Integer> Model) {
        // Moves the change listener from the old field to this one under local id 0, so later set
        // calls on the field mark bit 0x1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        updateRegistration(1, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot given to updateRegistration; an unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<Integer> Model, int fieldId) {
        // fieldId 0 means the field's value changed; other ids are ignored and return false.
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
            // Taking and clearing the flags in one locked step keeps a concurrent change from
            // being lost: it sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> Model = mModel;
        ObservableField<Integer> Speed = mSpeed;
        Integer speedGet = null;
        String lightOpenTvModelCalculateInternetSpeedSpeedGetJavaLangStringTvVar = null;
        String lightingConfigFragmentUtilVideoFilpModel = null;

        // The whole field, possibly null, is passed to videoFilp rather than its value, so null
        // handling is up to that method.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read LightingConfigFragmentUtil.videoFilp(Model)
                    lightingConfigFragmentUtilVideoFilpModel = LightingConfigFragmentUtil.videoFilp(Model);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // If Speed is null, speedGet stays null and calculateInternetSpeed is still
                    // called with null. Example: after setSpeed alone, dirtyFlags is 0x2; 0x2 &
                    // 0x6 is nonzero and 0x2 & 0x5 is zero, so only the speed text is recomputed.
                    if (Speed != null) {
                        // read Speed.get()
                        speedGet = Speed.get();
                    }

                    // read PlayLayoutUtils.calculateInternetSpeed(Speed.get())
                    lightOpenTvModelCalculateInternetSpeedSpeedGetJavaLangStringTvVar = PlayLayoutUtils.calculateInternetSpeed(speedGet);
        }
        // Text is written only after both values are computed, and each TextView is touched only
        // when its mask matched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.lightOpenTv, lightingConfigFragmentUtilVideoFilpModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.speed, lightOpenTvModelCalculateInternetSpeedSpeedGetJavaLangStringTvVar);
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
