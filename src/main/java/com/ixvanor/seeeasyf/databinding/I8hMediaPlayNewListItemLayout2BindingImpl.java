/*
 * Binds one media-play list item: an image whose visibility follows an observable show flag and a
 * text view that shows an observable channel name. Setters store their variable and mark a dirty
 * bit, and the observable ones also register a listener so later set calls on them come back
 * through onFieldChange; executeBindings then reads the bits and updates only the views whose
 * inputs changed. The bits are 0x1 show, 0x2 channel name, 0x4 bean and 0x8 full refresh.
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

public class I8hMediaPlayNewListItemLayout2BindingImpl extends I8hMediaPlayNewListItemLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 hold the image and text views; slot 0 is the root, so the array has 3 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.im, 1);
        sViewsWithIds.put(R.id.t2, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hMediaPlayNewListItemLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private I8hMediaPlayNewListItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2, one listener slot each for show (0) and channelName (1); bean
        // gets none.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; both view masks in executeBindings include it, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (BR.show == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.channelName == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.i8h.ipconnection.bean.I8HDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        // Slot 0 swaps any listener on the old field for one on the new, so later changes inside
        // the field reach onFieldChange case 0; a null argument just unregisters.
        updateRegistration(0, Show);
        this.show = Show;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
        updateRegistration(1, ChannelName);
        this.channelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.channelName);
        super.requestRebind();
    }
    public void setBean(@Nullable com.i8h.ipconnection.bean.I8HDeviceInfo Bean) {
        // The bean is stored and flagged without updateRegistration, so changes inside the bean
        // object never trigger a rebind.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case labels match the updateRegistration slots: 0 is show, 1 is channelName.
        switch (localFieldId) {
            case 0 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> Show, int fieldId) {
        // ObservableField.set notifies with BR._all, so a set on the field lands here and
        // returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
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
        androidx.databinding.ObservableField<java.lang.String> channelName = this.channelName;
        java.lang.String channelNameGet = null;
        // 0xa is 0x2 or 0x8, so the name is read only when it changed or on a full refresh; a null
        // field leaves channelNameGet null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (channelName != null) {
                channelNameGet = channelName.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.show;
        java.lang.Boolean showGet = null;
        if ((dirtyFlags & 0x9L) != 0) {
            if (show != null) {
                showGet = show.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: channelName holding CH1 with flags 0x2 gives 0x2 & 0xa = 0x2, so t2 shows
            // CH1, while 0x2 & 0x9 = 0 leaves im untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, channelNameGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean, from an unset or null show field, into false, so the
            // image is GONE unless show holds true.
            this.im.setVisibility(ViewDataBinding.safeUnbox(showGet) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
