/*
 * Concrete binding for no_same_device_layout that copies two ObservableField<String> sources into
 * text views: title goes to the title view, and context goes to the view held in slot 3. The
 * setters and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only the
 * views whose bits are set. Bit 0x1 belongs to title, 0x2 to context, and 0x4 stands for
 * everything.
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

public class NoSameDeviceLayoutBindingImpl extends NoSameDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sc, 2);
        sViewsWithIds.put(R.id.i_see, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public NoSameDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-slot array. The constructor
        // dereferences slots 0 and 3, so those views must be present.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoSameDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching local ids 0 and 1, which updateRegistration uses for
        // title and context.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later binding lookup for that view finds this
        // instance.
        setRootTag(root);
        // Marks every binding dirty before any variable is set, so the first pass writes null text
        // into both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone already passes both the 0x5 and 0x6
                // masks in executeBindings.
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
        // Unknown ids return false so callers can tell the variable isn't part of this layout. A
        // value that isn't an ObservableField fails the cast with ClassCastException.
        if (BR.title == variableId) {
            setTitle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.context == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable androidx.databinding.ObservableField<java.lang.String> Title) {
        // Moves the change listener from the previous field to the new one, or drops it when the
        // new one is null. After that, set calls on the old field no longer mark this binding
        // dirty.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            // Example: dirty value 0x1 passes the 0x5 test but not the 0x6 test, so the next pass
            // rewrites only the title view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        updateRegistration(1, Context);
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 was registered for title and 1 for context; any other id is reported
                // as unhandled.
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only whole-object notifications count. ObservableField.set notifies with BR._all, so any
        // new value marks title dirty, and returning true makes ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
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
            // Snapshot and clear under the lock, so bits set by another thread after this point
            // trigger a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> title = this.mTitle;
        java.lang.String titleGet = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null source leaves titleGet null, and TextView shows null text as empty.
            if (title != null) {
                titleGet = title.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> context = this.mContext;
        java.lang.String contextGet = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (context != null) {
                contextGet = context.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text hasn't changed, which
            // avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
