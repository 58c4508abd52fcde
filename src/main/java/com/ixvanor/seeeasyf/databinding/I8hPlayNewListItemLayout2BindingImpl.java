/*
 * Implements the list-item binding by pulling the root ConstraintLayout, a second image view and
 * t2 out of the inflated hierarchy and tracking the three variables with a bit mask of dirty
 * flags. Setters and observable change callbacks only set bits and ask for a rebind.
 * executeBindings copies and clears the mask under the lock, then writes a computed name into t2
 * and a VISIBLE or GONE state into the second image view, but only for outputs whose inputs
 * changed. invalidateAll sets a bit that both update masks contain, which forces both outputs to
 * refresh.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvanor.seeeasyf.R;

public class I8hPlayNewListItemLayout2BindingImpl extends I8hPlayNewListItemLayout2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // im has an id but executeBindings never touches it, so it is placed by id in slot 3 of
        // the bindings array after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView showIconView;

    public I8hPlayNewListItemLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills a four-slot array, one slot for
        // each view that the private constructor picks out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private I8hPlayNewListItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three observable slots 0, 1 and 2 that the setters register
        // through updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views while mapping, so those tags are free
        // again.
        this.rootLayout.setTag(null);
        this.showIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.showIconView.setTag(null);
        this.t2.setTag(null);
        // Links this binding to its root view so a later bind on that view can find it.
        setRootTag(root);
        // Sets up the first full binding pass; until it runs, the views show only what the layout
        // inflated with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both the name mask 0xb and the visibility mask 0xc, so assigning
                // it alone still refreshes t2 and the icon.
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
        // Routes the numeric variable ids to their typed setters. Any other id returns false so
        // the caller knows this layout has no such variable, and a value of the wrong type fails
        // on the cast.
        boolean variableSet = true;
        if (35 == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (29 == variableId) {
            setBean((com.i8h.ipconnection.bean.I8HDeviceInfo) variable);
        }
        else if (182 == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
        // Slot 0 moves the change listener from the previous observable to this one, and
        // onFieldChange case 0 handles callbacks from it.
        updateRegistration(0, ChannelName);
        this.channelNameState = ChannelName;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable itself was replaced, which is separate
        // from the field's own value changing.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.i8h.ipconnection.bean.I8HDeviceInfo Bean) {
        // Registered in slot 1, so change callbacks from the bean reach onChangeBean.
        updateRegistration(1, Bean);
        this.deviceInfo = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        // Slot 2, handled by onChangeShow; bit 0x4 drives only the visibility output.
        updateRegistration(2, Show);
        this.showState = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBean((com.i8h.ipconnection.bean.I8HDeviceInfo) object, fieldId);
            case 2 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
        // An ObservableField reports a change of its value with field id 0; other ids leave the
        // mask as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.i8h.ipconnection.bean.I8HDeviceInfo Bean, int fieldId) {
        // Only a change event with field id 0 marks the name for recomputing; events for single
        // properties of the bean are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the mask under the lock means any change that arrives during
        // this pass sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable into a local once, so the whole pass works from one consistent set
        // of values.
        androidx.databinding.ObservableField<java.lang.String> channelName = channelNameState;
        com.i8h.ipconnection.bean.I8HDeviceInfo bean = deviceInfo;
        androidx.databinding.ObservableField<java.lang.Boolean> show = showState;
        java.lang.String deviceInfoNameI8HChannelNameState = null;
        int showIconViewVISIBILITYBooleanShowVIEWGONEVISIBLE = 0;

        // 0xb is channelName 0x1, bean 0x2 and the invalidate bit 0x8. For example, setShow alone
        // leaves only 0x4, and 0x4 AND 0xb is 0, so the name is not recomputed.
        if ((dirtyFlags & 0xbL) != 0) {



                // Both inputs may be null here, and whatever getNameI8H returns goes to t2
                // unchanged.
                deviceInfoNameI8HChannelNameState = com.ixvanor.seeeasyf.util.MediaPlayNewListUtil.getNameI8H(bean, channelName);
        }
        // 0xc is show 0x4 and the invalidate bit 0x8, so only a show change or a full invalidation
        // updates the visibility.
        if ((dirtyFlags & 0xcL) != 0) {



                // read Show.get()
                boolean ShowGet = false;
                // read Show
                androidx.databinding.ObservableField<java.lang.Boolean> showState = show;
                // read Show != null
                boolean showStateJavaLangObjectNull = false;
                // read Show != null ? Show.get() : null
                java.lang.Boolean showStateGet = null;
                // read Show.get()
                boolean showStateGetBoolean = false;

                // A null field leaves showStateGetBoolean false, so the icon becomes GONE.
                // safeUnbox also turns a field that holds null into false, which again gives GONE.
                showStateJavaLangObjectNull = (showState) != (null);
                if (showStateJavaLangObjectNull) {


                    showStateGet = showState.get();

                    showStateGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showStateGet);
                }
                ShowGet = showStateGetBoolean;
            if((dirtyFlags & 0xcL) != 0) {
                if(ShowGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Show.get() ? View.VISIBLE : View.GONE
                showIconViewVISIBILITYBooleanShowVIEWGONEVISIBLE = ((ShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Applied only when the visibility mask matched, so an unchanged show field leaves the
            // view's current visibility as it is.
            this.showIconView.setVisibility(showIconViewVISIBILITYBooleanShowVIEWGONEVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs under the same mask as the name computation, so t2 is never given the local's
            // null default by a pass that skipped computing it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, deviceInfoNameI8HChannelNameState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelName
        flag 1 (0x2L): bean
        flag 2 (0x4L): show
        flag 3 (0x8L): null
        flag 4 (0x10L): show.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): show.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
