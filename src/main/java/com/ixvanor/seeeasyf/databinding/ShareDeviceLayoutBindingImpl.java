/*
 * Concrete binding for share_device_layout that copies one observable String into the text of the
 * tv view. setStr and change callbacks on that field set bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears both under the lock and writes the text when either was set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class ShareDeviceLayoutBindingImpl extends ShareDeviceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are found by view id; slot 0 is the root and slot 1 the tv view, both read
        // by the constructor from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.delete_all, 3);
        sViewsWithIds.put(R.id.add_share, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot used by setStr; the casts follow the base
        // constructor's order, so addShare comes from slot 4 and tv from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and tv have their tags reset to null once mapped.
        this.tv.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which runs even if no str has been set and then
        // passes null text to tv.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, forcing the text write on the next pass.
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
        // 214: str
        if (214 == variableId) {
            setStr((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStr(@Nullable androidx.databinding.ObservableField<java.lang.String> Str) {
        // Listens to the field at local slot 0 so later set() calls reach onFieldChange; passing
        // null leaves nothing observed and binds null text.
        updateRegistration(0, Str);
        this.str = Str;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about id 214 before the rebind is requested.
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStr(androidx.databinding.ObservableField<java.lang.String> Str, int fieldId) {
        // fieldId 0 is sent by ObservableField.set for a whole-value change; anything else is
        // ignored and returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the setters' lock, so a change during this pass
            // schedules another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> str = null;
        java.lang.String strGet = null;

        // The field and its value are read only when a write is due; a null field gives null text.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read str
                    str = this.str;

                    // read str.get()
                    strGet = str != null ? str.get() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // read strGet
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, strGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
