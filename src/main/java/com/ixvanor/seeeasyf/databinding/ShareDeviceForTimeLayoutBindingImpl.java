/*
 * Binds a screen layout's views to two observable values: a Boolean that swaps the text colors of
 * two labels and shows one of two image views, and an Integer that decides how many of four
 * start/stop/time rows are visible. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, computes new
 * values only for the groups whose bits are set, and then applies them to the views. Bit 0x1
 * tracks the Boolean, 0x2 the Integer and 0x4 a full refresh, so masks 0x5 and 0x6 each cover one
 * group plus the full refresh.
 */
package com.ixvanor.seeeasyf.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class ShareDeviceForTimeLayoutBindingImpl extends ShareDeviceForTimeLayoutBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 17 to 33 come from this table,
        // while slots 0 to 16 are filled by mapBindings without it and read from the same array by
        // the constructor.
        sViewsWithIds = new SparseIntArray();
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reached only through this class, since the base constructor takes no parameter for slots 2
     * and 4; the visibility of these two image views follows the Boolean.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks the root's view tree into a 34-slot array (indexes 0 to 33), and the
     * private constructor then casts each slot to its view type.
     */
    public ShareDeviceForTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching registration slots 0 (model) and
        // 1 (showTime); the casts must follow the base constructor's parameter order, or the wrong
        // view is stored under a field or a ClassCastException is thrown.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            );
        // Each view that receives values here has its tag reset to null once mapped.
        this.allTimeModel.setTag(null);
        this.customTimePeriodModel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // executeBindings, so the views get their initial state before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones start value; 0x4 alone matches both
                // 0x5 and 0x6, so the next pass refreshes both groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after any setter or
            // observed change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id; any other id changes nothing and returns false.
        boolean variableSet = true;
        // 119: model, 194: showTime
        if (119 == variableId) {
            setModel((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (194 == variableId) {
            setShowTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Model) {
        // Registers a listener at local slot 0 so later set() calls on this field reach
        // onFieldChange; replacing the field switches the listener to the new object.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about id 119, then a rebind is requested, which runs
        // executeBindings later rather than at once.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ShowTime) {
        // Same pattern as setModel, using local slot 1, bit 0x2 and id 194.
        updateRegistration(1, ShowTime);
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the Boolean and 1 the
        // Integer; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.databinding.ObservableField<java.lang.Boolean> Model, int fieldId) {
        // fieldId 0 is what ObservableField.set sends for a whole-value change; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowTime(androidx.databinding.ObservableField<java.lang.Integer> ShowTime, int fieldId) {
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
            // Flags are taken and cleared under the same lock the setters use, so a change
            // arriving during this pass sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once keeps the whole pass on the same objects even if a setter runs
        // meanwhile.
        androidx.databinding.ObservableField<java.lang.Boolean> model = this.mModel;
        androidx.databinding.ObservableField<java.lang.Integer> showTime = this.mShowTime;
        int allTimeModelTextColor = 0;
        int customTimePeriodModelTextColor = 0;
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;
        int time1Visibility = 0;
        int time2Visibility = 0;
        int time3Visibility = 0;
        int time4Visibility = 0;

        // Runs when the Boolean changed or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.get()
                boolean modelGet = ViewDataBinding.safeUnbox(model != null ? model.get() : null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelGet) {
                            // These extra bits record which branch was taken; the apply steps
                            // below test only the 0x5 and 0x6 masks.
                            dirtyFlags |= 0x10150L;
                    }
                    else {
                            dirtyFlags |= 0x80a8L;
                    }
                }
                // Example: true gives the first label base_blue and the second gray, shows
                // mboundView2 and hides mboundView4; false swaps every one of these.
                mboundView4Visibility = modelGet ? View.GONE : View.VISIBLE;
                Resources resources = getRoot().getContext().getResources();
                allTimeModelTextColor = modelGet
                        ? resources.getColor(R.color.base_blue)
                        : resources.getColor(R.color.font_base_color_gray_new);
                mboundView2Visibility = modelGet ? View.VISIBLE : View.GONE;
                customTimePeriodModelTextColor = modelGet
                        ? getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)
                        : getRoot().getContext().getResources().getColor(R.color.base_blue);
        }

        // Runs when the Integer changed or a full refresh is pending.
        if ((dirtyFlags & 0x6L) != 0) {
                // read showTime.get()
                int showTimeGet = ViewDataBinding.safeUnbox(showTime != null ? showTime.get() : null);
                // Each threshold controls one row: 2 makes rows 1 to 3 visible and hides row 4, 0
                // or null shows only row 1, and any negative value hides all four.
                boolean showTimeGetGTE0 = showTimeGet >= 0;
                boolean showTimeGetGTE1 = showTimeGet >= 1;
                boolean showTimeGetGTE2 = showTimeGet >= 2;
                boolean showTimeGetGTE3 = showTimeGet >= 3;

                if((dirtyFlags & 0x6L) != 0) {
                    if(showTimeGetGTE0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showTimeGetGTE1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showTimeGetGTE2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showTimeGetGTE3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The start, stop and time view of one row share one value, so a row appears or
                // disappears as a whole.
                time1Visibility = showTimeGetGTE0 ? View.VISIBLE : View.GONE;
                time2Visibility = showTimeGetGTE1 ? View.VISIBLE : View.GONE;
                time3Visibility = showTimeGetGTE2 ? View.VISIBLE : View.GONE;
                time4Visibility = showTimeGetGTE3 ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Views are touched only for groups whose bits were set, so a group that did not
            // change keeps its current colors and visibility.
            this.allTimeModel.setTextColor(allTimeModelTextColor);
            this.customTimePeriodModel.setTextColor(customTimePeriodModelTextColor);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.start1.setVisibility(time1Visibility);
            this.start2.setVisibility(time2Visibility);
            this.start3.setVisibility(time3Visibility);
            this.start4.setVisibility(time4Visibility);
            this.stop1.setVisibility(time1Visibility);
            this.stop2.setVisibility(time2Visibility);
            this.stop3.setVisibility(time3Visibility);
            this.stop4.setVisibility(time4Visibility);
            this.time1.setVisibility(time1Visibility);
            this.time2.setVisibility(time2Visibility);
            this.time3.setVisibility(time3Visibility);
            this.time4.setVisibility(time4Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
