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
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AutomaticMaintenanceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.maintain == variableId) {
            setMaintain((com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaintain(@Nullable com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean Maintain) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
