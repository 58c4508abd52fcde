/*
 * Keeps the time-period layout in step with two observable variables: a boolean mode and an
 * integer row count. setModel and setShowTime register their observable in local slots 0 and 1,
 * set dirty bits 0x1 and 0x2 and request a rebind. Later value changes arrive through
 * onFieldChange and set the same bits. executeBindings takes the bits and clears them under the
 * lock, then recomputes only the groups whose bits are set: the mode drives two label colours and
 * which of two image views shows, and the count drives the visibility of up to four time rows.
 * invalidateAll sets bit 0x4, which both group masks include, so every group is recomputed.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentShareNewTimeLayout2BindingImpl extends FragmentShareNewTimeLayout2Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 16 hold the expression-bound views without ids. The
        // ids here take slots 17 to 33, which the private constructor reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.choose_model, 18);
        sViewsWithIds.put(R.id.v1, 19);
        sViewsWithIds.put(R.id.start_tv1, 20);
        sViewsWithIds.put(R.id.stop_tv1, 21);
        sViewsWithIds.put(R.id.v2, 22);
        sViewsWithIds.put(R.id.start_tv2, 23);
        sViewsWithIds.put(R.id.stop_tv2, 24);
        sViewsWithIds.put(R.id.v3, 25);
        sViewsWithIds.put(R.id.start_tv3, 26);
        sViewsWithIds.put(R.id.stop_tv3, 27);
        sViewsWithIds.put(R.id.v4, 28);
        sViewsWithIds.put(R.id.start_tv4, 29);
        sViewsWithIds.put(R.id.stop_tv4, 30);
        sViewsWithIds.put(R.id.add, 31);
        sViewsWithIds.put(R.id.remove, 32);
        sViewsWithIds.put(R.id.fl, 33);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Every bit starts set, so hasPendingBindings is true until the first pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShareNewTimeLayout2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 34 covers slots 0 through 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentShareNewTimeLayout2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the local observable slots that updateRegistration uses: 0 for model and
        // 1 for showTime.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            );
        // Clears the tag on every expression-bound view after the views have been collected into
        // the array.
        this.allTimeModel.setTag(null);
        this.customTimePeriodModel.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.start3.setTag(null);
        this.start4.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.stop3.setTag(null);
        this.stop4.setTag(null);
        this.time1.setTag(null);
        this.time2.setTag(null);
        this.time3.setTag(null);
        this.time4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is contained in both masks used later, 0x5 and 0x6, so a full
                // invalidation recomputes the model group and the showTime group.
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
        // Ids 15 and 80 are the same ones that setModel and setShowTime send to
        // notifyPropertyChanged. Any other id leaves everything unchanged and returns false.
        if (15 == variableId) {
            setModel((ObservableField<Boolean>) variable);
        }
        else if (80 == variableId) {
            setShowTime((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ObservableField<Boolean> Model) {
        // Moves the change listener in slot 0 to the new observable, so later set() calls on it
        // come back through onFieldChange with local id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind. The view changes themselves
        // happen later, in executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setShowTime(@Nullable ObservableField<Integer> ShowTime) {
        updateRegistration(1, ShowTime);
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the slot given to updateRegistration, so the cast for each
        // case is the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeShowTime((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<Boolean> Model, int fieldId) {
        // A plain set() on an ObservableField reports field id 0. Any other id is ignored and does
        // not mark the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowTime(ObservableField<Integer> ShowTime, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock. A change that lands during
            // the pass therefore sets fresh bits and causes another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Copies both variables into locals, so the whole pass uses one consistent pair even if a
        // setter runs at the same time.
        android.databinding.ObservableField<Boolean> model = mModel;
        android.databinding.ObservableField<Integer> showTime = mShowTime;
        boolean javaLangObjectNullBoolean = false;
        int modelViewVISIBLEViewGONE = 0;
        int mModelViewGONEViewVISIBLE = 0;
        int customTimePeriodModelAndroidColorColorBaseBlueAllTimeModelAndroidColorColorFontBaseColorGrayNew = 0;
        int allTimeModelAndroidColorColorFontBaseColorGrayNewCustomTimePeriodModelAndroidColorColorBaseBlue3 = 0;
        int showTimeJavaLangObjectNullInt = 0;
        boolean showTimeGreaterThanOrEqual0 = false;
        boolean showTimeGreaterThanOrEqual1 = false;
        boolean showTimeGreaterThanOrEqual2 = false;
        boolean showTimeGreaterThanOrEqual3 = false;
        int timeViewVISIBLEViewGONE = 0;
        int timeViewVISIBLEViewGONE0 = 0;
        int timeViewVISIBLEViewGONE1 = 0;
        int timeViewVISIBLEViewGONE2 = 0;

        // Mask 0x5 is true when the model changed or on a full invalidation. safeUnbox turns a
        // null model, or a null value inside it, into false. Example: true gives allTimeModel
        // base_blue, customTimePeriodModel font_base_color_gray_new, the slot 2 image VISIBLE and
        // the slot 4 image GONE; false swaps both colours and both visibilities.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read model
                    javaLangObjectNullBoolean = android.databinding.ViewDataBinding.safeUnbox(model != null ? model.get() : null);
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangObjectNullBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }


                    // read model ? R.color.font_base_color_gray_new : R.color.base_blue
                    customTimePeriodModelAndroidColorColorBaseBlueAllTimeModelAndroidColorColorFontBaseColorGrayNew = ((javaLangObjectNullBoolean) ? (getRoot().getContext().getColor(R.color.font_base_color_gray_new)) : (getRoot().getContext().getColor(R.color.base_blue)));
                    // read model ? View.VISIBLE : View.GONE
                    modelViewVISIBLEViewGONE = ((javaLangObjectNullBoolean) ? (View.VISIBLE) : (View.GONE));
                    // read model ? View.GONE : View.VISIBLE
                    mModelViewGONEViewVISIBLE = ((javaLangObjectNullBoolean) ? (View.GONE) : (View.VISIBLE));
                    // read model ? R.color.base_blue : R.color.font_base_color_gray_new
                    allTimeModelAndroidColorColorFontBaseColorGrayNewCustomTimePeriodModelAndroidColorColorBaseBlue3 = ((javaLangObjectNullBoolean) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new)));
        }

        // safeUnbox turns a null showTime, or a null value, into 0, and 0 still shows the first
        // row. Row n is visible when the count is at least n-1. Example: a count of 2 passes the
        // thresholds 0, 1 and 2 but fails 3, so rows 1 to 3 show and row 4 is gone; a negative
        // count hides all four rows.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read showTime.get()
                    showTimeJavaLangObjectNullInt = android.databinding.ViewDataBinding.safeUnbox(showTime != null ? showTime.get() : null);
                    showTimeGreaterThanOrEqual0 = (showTimeJavaLangObjectNullInt) >= (0);
                    showTimeGreaterThanOrEqual1 = (showTimeJavaLangObjectNullInt) >= (1);
                    showTimeGreaterThanOrEqual2 = (showTimeJavaLangObjectNullInt) >= (2);
                    showTimeGreaterThanOrEqual3 = (showTimeJavaLangObjectNullInt) >= (3);
        if((dirtyFlags & 0x6L) != 0) {
                if(showTimeGreaterThanOrEqual0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
        }
        if((dirtyFlags & 0x6L) != 0) {
                if(showTimeGreaterThanOrEqual1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        if((dirtyFlags & 0x6L) != 0) {
                if(showTimeGreaterThanOrEqual2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        if((dirtyFlags & 0x6L) != 0) {
                if(showTimeGreaterThanOrEqual3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
                // read showTime.get() >= 0 ? View.VISIBLE : View.GONE
                timeViewVISIBLEViewGONE = ((showTimeGreaterThanOrEqual0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showTime.get() >= 1 ? View.VISIBLE : View.GONE
                timeViewVISIBLEViewGONE0 = ((showTimeGreaterThanOrEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showTime.get() >= 2 ? View.VISIBLE : View.GONE
                timeViewVISIBLEViewGONE1 = ((showTimeGreaterThanOrEqual2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showTime.get() >= 3 ? View.VISIBLE : View.GONE
                timeViewVISIBLEViewGONE2 = ((showTimeGreaterThanOrEqual3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Colours and image visibility are written only when the model group was recomputed, so a
        // showTime change alone leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            this.allTimeModel.setTextColor(allTimeModelAndroidColorColorFontBaseColorGrayNewCustomTimePeriodModelAndroidColorColorBaseBlue3);
            this.customTimePeriodModel.setTextColor(customTimePeriodModelAndroidColorColorBaseBlueAllTimeModelAndroidColorColorFontBaseColorGrayNew);
            this.mboundView2.setVisibility(modelViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(mModelViewGONEViewVISIBLE);
        }
        // Each row's start label, stop label and container share one visibility value. Row 1 uses
        // the threshold 0, row 2 uses 1, row 3 uses 2 and row 4 uses 3.
        if ((dirtyFlags & 0x6L) != 0) {

            this.start1.setVisibility(timeViewVISIBLEViewGONE);
            this.start2.setVisibility(timeViewVISIBLEViewGONE0);
            this.start3.setVisibility(timeViewVISIBLEViewGONE1);
            this.start4.setVisibility(timeViewVISIBLEViewGONE2);
            this.stop1.setVisibility(timeViewVISIBLEViewGONE);
            this.stop2.setVisibility(timeViewVISIBLEViewGONE0);
            this.stop3.setVisibility(timeViewVISIBLEViewGONE1);
            this.stop4.setVisibility(timeViewVISIBLEViewGONE2);
            this.time1.setVisibility(timeViewVISIBLEViewGONE);
            this.time2.setVisibility(timeViewVISIBLEViewGONE0);
            this.time3.setVisibility(timeViewVISIBLEViewGONE1);
            this.time4.setVisibility(timeViewVISIBLEViewGONE2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): showTime
        flag 2 (0x4L): null
    flag mapping end*/
}
