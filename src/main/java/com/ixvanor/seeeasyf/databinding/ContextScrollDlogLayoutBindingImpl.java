/*
 * Implements the dialog binding's two visibility switches with a three-bit dirty mask: 0x1 for
 * gropShow, 0x2 for titleShow and 0x4 for a full invalidation. Setters and field-change callbacks
 * raise bits, requestRebind schedules executeBindings, and that method reads each
 * ObservableField<Boolean> only when its own bit or the full bit is set. textLeft follows gropShow
 * and title follows titleShow, each VISIBLE for true and GONE otherwise.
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

public class ContextScrollDlogLayoutBindingImpl extends ContextScrollDlogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_cl, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.context, 3);
        sViewsWithIds.put(R.id.text_left, 4);
        sViewsWithIds.put(R.id.text_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContextScrollDlogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids mapped above at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContextScrollDlogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which updateRegistration uses
        // in the setters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both views because each mask in executeBindings includes it, so
                // the pending bits overwritten here are not lost.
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
        // Returns false for an unknown id so callers can tell the variable was not accepted; the
        // casts throw ClassCastException if the value is not an ObservableField.
        if (BR.gropShow == variableId) {
            setGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.titleShow == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> GropShow) {
        // Moves observer slot 0 to the new field and drops the listener on any previous one; with
        // null, nothing is observed in that slot.
        updateRegistration(0, GropShow);
        this.mGropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself, which is an observable, that gropShow changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.gropShow);
        super.requestRebind();
    }
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        updateRegistration(1, TitleShow);
        this.mTitleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot given to updateRegistration, so 0 is gropShow and 1 is
            // titleShow.
            case 0 :
                return onChangeGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGropShow(androidx.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
        // ObservableField.set reports BR._all, so a new value inside the field raises bit 0x1, and
        // returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> gropShow = this.mGropShow;
        java.lang.Boolean gropShowGet = null;
        // 0x5 is gropShow's bit plus the full bit. After setGropShow the flags are 0x1: 0x1 & 0x5
        // is nonzero, while 0x1 & 0x6 is zero, so title is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (gropShow != null) {
                gropShowGet = gropShow.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = this.mTitleShow;
        java.lang.Boolean titleShowGet = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (titleShow != null) {
                titleShowGet = titleShow.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing field or value hides
            // textLeft with GONE and frees its space.
            this.textLeft.setVisibility(ViewDataBinding.safeUnbox(gropShowGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setVisibility(ViewDataBinding.safeUnbox(titleShowGet) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
