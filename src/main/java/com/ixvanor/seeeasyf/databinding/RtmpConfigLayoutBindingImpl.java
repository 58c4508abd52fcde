/*
 * Binds a settings layout to two observable values: a port string shown in a text view, and an
 * Integer switch state that picks the switch drawable and shows or hides three sections. Setters
 * and field-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later reads and clears those bits and updates just the views whose inputs changed. Bit 0x1
 * tracks the port, 0x2 the switch state, and 0x4 forces a full refresh.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class RtmpConfigLayoutBindingImpl extends RtmpConfigLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no bindings are found by resource id and stored at fixed slots 6 to 9 of the
        // bindings array; slots 0 to 5 hold the views the layout binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.enble_ly, 7);
        sViewsWithIds.put(R.id.rtmp_eidt, 8);
        sViewsWithIds.put(R.id.edit_fl, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public RtmpConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, one slot for each view that the private constructor
        // casts and keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RtmpConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding listens to, matching registration
        // slots 0 (port) and 1 (switch state).
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
            );
        // Clearing the tags removes the layout's binding markers once the views have been
        // collected.
        this.clientLy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.notDisturbLy.setTag(null);
        this.rtmpEnable.setTag(null);
        this.rtmpLy.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but both the 0x5 and 0x6 masks in executeBindings include
                // it, so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids it does not know, so the caller can tell the value was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            setRtmpPort((ObservableField<java.lang.String>) variable);
        }
        else if (67 == variableId) {
            setEnable((ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRtmpPort(@Nullable ObservableField<java.lang.String> RtmpPort) {
        // Moves the change listener from the previous field to this one, so later set calls on it
        // arrive in onFieldChange as local field 0; null only removes the listener.
        updateRegistration(0, RtmpPort);
        this.mRtmpPort = RtmpPort;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the port variable itself was replaced; this is
        // separate from the view refresh requested next.
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setEnable(@Nullable ObservableField<java.lang.Integer> Enable) {
        updateRegistration(1, Enable);
        this.mEnable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRtmpPort((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEnable((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRtmpPort(ObservableField<java.lang.String> RtmpPort, int fieldId) {
        // Field id 0 means the field's whole value changed; other ids are ignored and report no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnable(ObservableField<java.lang.Integer> Enable, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField rtmpPort = mRtmpPort;
        androidx.databinding.ObservableField enable = mEnable;
        java.lang.String rtmpPortGet = null;
        java.lang.Integer enableGet = null;
        android.graphics.drawable.Drawable RtmpEnablePictureUtils3Function2 = null;
        int clientLyViewVISIBLEViewGONE = 0;
        boolean enableGetInteger1Integer0 = false;

        // 0x5 means port or full refresh: after only setEnable the flags are 0x2, 0x2 & 0x5 is 0,
        // and the port text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (rtmpPort != null) {
                    rtmpPortGet = (java.lang.String) rtmpPort.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // A null field and a null value both unbox to 0 here, so the switch reads as
                    // off.
                    enableGet = enable != null ? (java.lang.Integer) enable.get() : null;

                    // the switch is on when the value is 1
                    enableGetInteger1Integer0 = ViewDataBinding.safeUnbox(enableGet) == 1;
                if((dirtyFlags & 0x6L) != 0) {
                    if(enableGetInteger1Integer0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // With enable holding 1, the three sections become VISIBLE and the open drawable
                // is chosen; with 0, 2 or null they become GONE and the closed drawable is used.
                clientLyViewVISIBLEViewGONE = ((enableGetInteger1Integer0) ? (View.VISIBLE) : (View.GONE));
                RtmpEnablePictureUtils3Function2 = getRoot().getContext().getDrawable(enableGetInteger1Integer0 ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clientLy.setVisibility(clientLyViewVISIBLEViewGONE);
            this.notDisturbLy.setVisibility(clientLyViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.rtmpEnable, RtmpEnablePictureUtils3Function2);
            this.rtmpLy.setVisibility(clientLyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null port, from a null field or an unset value, leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rtmpPortGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
