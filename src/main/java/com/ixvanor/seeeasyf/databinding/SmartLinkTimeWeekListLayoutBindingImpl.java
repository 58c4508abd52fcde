/*
 * Binds one observable Boolean, week, to the visibility of the image in binding slot 1 of a layout
 * that also holds a title view, a select-all row, a list and a frame. setWeek or a change inside
 * week sets dirty bit 0x1 and asks for a rebind. executeBindings reads and clears the bits under
 * the lock and sets visibility only when 0x1 or the 0x2 full-invalidate bit is set. invalidateAll
 * sets 0x2, so the first pass applies visibility even before week is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;

public class SmartLinkTimeWeekListLayoutBindingImpl extends SmartLinkTimeWeekListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to slots 2 to 7 of the bindings array; slots 0 and 1, the root and the
        // image, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.select_all_time, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public SmartLinkTimeWeekListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, covering slots 0 through 7 as read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmartLinkTimeWeekListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only week, registered as index 0 in
        // setWeek.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the image's visibility follows week from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 has no variable behind it but still passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 full-invalidate bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 260 is the same id that setWeek passes to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable is not part of this layout.
        if (260 == variableId) {
            setWeek((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeek(@Nullable ObservableField<Boolean> Week) {
        // Registers week as local field 0 so value changes reach onFieldChange; a new field
        // replaces the listener on the old one.
        updateRegistration(0, Week);
        this.week = Week;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other index returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWeek((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeek(ObservableField<Boolean> Week, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change during this pass sets bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableField<Boolean> week = this.week;
        int weekPlug = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read week != null ? week.get() : null
                    boolean weekGet = false;
                    // A null week and a null value both end as false, so the image is hidden.
                    if (week != null) {
                        // read week.get()
                        weekGet = safeUnbox(week.get());
                    }
                // The 0x4 and 0x8 bits record the branch taken only in this local copy; nothing
                // below reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(weekGet) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read week != null ? week.get() : null ? View.VISIBLE : View.GONE
                    weekPlug = ((weekGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only on passes where 0x1 or 0x2 was set, so other rebinds leave visibility
            // untouched.
            this.mboundView1.setVisibility(weekPlug);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): week
        flag 1 (0x2L): null
        flag 2 (0x4L): week != null ? week.get() : null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): week != null ? week.get() : null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
