/*
 * Fills the automatic maintenance screen from an AutomaticMaintenanceBean. The public constructor
 * maps sixteen views with ids plus the root. setMaintain stores the bean and marks bit 0x1, while
 * invalidateAll marks bit 0x2. On the next pass, executeBindings takes and clears the flags under
 * the lock. It then reads the bean's mode, time and day list, and writes the mode name, the HH:MM
 * time and the day text, and shows or hides the day row, the list and the time row.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class AutomaticMaintenanceLayoutBindingImpl extends AutomaticMaintenanceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 16 in the same order the private constructor passes them to the
        // parent.
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.maintenance_day, 2);
        sViewsWithIds.put(R.id.maintenance_day_cl, 3);
        sViewsWithIds.put(R.id.maintenance_day_im, 4);
        sViewsWithIds.put(R.id.maintenance_day_tv, 5);
        sViewsWithIds.put(R.id.maintenance_mode, 6);
        sViewsWithIds.put(R.id.maintenance_mode_cl, 7);
        sViewsWithIds.put(R.id.maintenance_mode_im, 8);
        sViewsWithIds.put(R.id.maintenance_mode_tv, 9);
        sViewsWithIds.put(R.id.maintenance_time, 10);
        sViewsWithIds.put(R.id.maintenance_time_cl, 11);
        sViewsWithIds.put(R.id.maintenance_time_im, 12);
        sViewsWithIds.put(R.id.maintenance_time_tv, 13);
        sViewsWithIds.put(R.id.rl, 14);
        sViewsWithIds.put(R.id.sure, 15);
        sViewsWithIds.put(R.id.title, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AutomaticMaintenanceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 is the root plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AutomaticMaintenanceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, because the bean is stored but never registered.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full refresh; setMaintain raises 0x1. executeBindings
                // reacts to either one.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.maintain == variableId) {
            setMaintain((com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaintain(@Nullable com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean Maintain) {
        // The bean is not registered as an observable, so changes made inside it later show up
        // only after another setMaintain or invalidateAll.
        this.maintain = Maintain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.maintain);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setMaintain during this pass
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean maintain = this.maintain;
        // The mask 0x3 matches either setMaintain's 0x1 or invalidateAll's 0x2. A null bean skips
        // the whole block, so every view keeps whatever it showed before.
        if ((dirtyFlags & 0x3L) != 0 && maintain != null) {
            // 维护方式、时间（时、分）、单次的日期；按周、按月显示日期表格，单次显示日期一行
            int mode = maintain.getAutoRebootMode();
            // Indexed by mode: 0 forbidden, 1 every day, 2 weekly, 3 single, 4 per month. The
            // visibility rules below use the same numbering.
            int[] modeNames = {com.ixvanor.seeeasyf.R.string.forbidden, com.ixvanor.seeeasyf.R.string.everyDay, com.ixvanor.seeeasyf.R.string.weekly, com.ixvanor.seeeasyf.R.string.single, com.ixvanor.seeeasyf.R.string.per_month};
            // A mode outside 0 to 4, such as -1 or 5, shows an empty mode name instead of
            // throwing.
            this.maintenanceModeTv.setText(mode >= 0 && mode < modeNames.length ? getRoot().getResources().getString(modeNames[mode]) : "");
            java.util.List<Integer> day = maintain.getDayList();
            // Weekly mode reads getWeekTime, per-month mode reads getMonTime, and every other
            // mode, including out-of-range values, reads getDayTime.
            int time = mode == 2 ? maintain.getWeekTime() : mode == 4 ? maintain.getMonTime() : maintain.getDayTime();
            // The time is packed as hour above bit 8 and minute in the low byte. For example 3102
            // gives 3102 >> 8 = 12 and 3102 & 0xFF = 30, shown as "12:30". Single mode with at
            // least five day entries instead takes hour and minute from entries 3 and 4.
            int hour = mode == 3 && day != null && day.size() > 4 ? day.get(3) : time >> 8;
            // Single mode with four or fewer day entries falls back to splitting getDayTime.
            int minute = mode == 3 && day != null && day.size() > 4 ? day.get(4) : time & 0xFF;
            // Locale.ENGLISH keeps ASCII digits whatever the device locale. %02d pads, so 8 and 5
            // become "08:05".
            this.maintenanceTimeTv.setText(String.format(java.util.Locale.ENGLISH, "%02d:%02d", hour, minute));
            // A list of [1, 2, 3, 8, 15] shows "1-2-3" here and "08:15" as the time in single
            // mode. With three or fewer entries the day text keeps its previous value.
            if (day != null && day.size() > 2) {
                this.maintenanceDayTv.setText(day.get(0) + "-" + day.get(1) + "-" + day.get(2));
            }
            // The day row shows only in single mode, the list only in weekly or per-month mode,
            // and the time row is hidden only when mode is 0.
            this.maintenanceDayCl.setVisibility(mode == 3 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rl.setVisibility(mode == 2 || mode == 4 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.maintenanceTimeCl.setVisibility(mode == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    /**
     * The constructor's invalidateAll replaces these all-ones bits with 0x2 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
