/*
 * Binds a list item's text and an image's visibility to three variables: a channel-name
 * ObservableField, a DeviceInfoBean and a Boolean ObservableField. The setters and the observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. The channel name and the
 * bean feed the same text, so a change to either one recomputes it. Bit 0x8, set by invalidateAll,
 * forces both views to refresh.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.MediaPlayNewListUtil;

public class MediaPlayNewListItemLayout2BindingImpl extends MediaPlayNewListItemLayout2Binding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.im to slot 3 of the bindings array; mapBindings locates slots 0 to 2 by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView showView;

    public MediaPlayNewListItemLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views, slots 0 to 3, from the inflated tree before the private constructor
        // casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, which matches the registration indices 0 to 2
        // used by the three setters.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that was used to find this view, now that the view is held in a
        // field.
        this.layoutRoot.setTag(null);
        this.showView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.showView.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty, so the first pass fills both views even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own passes both masks in
                // executeBindings and already covers any partial bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (35 == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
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
        // Moves the slot-0 observer onto the new field, so later set() calls on it reach
        // onFieldChange; passing null only drops the observation.
        updateRegistration(0, ChannelName);
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // Schedules executeBindings instead of touching views here, so several setters called in a
        // row lead to one binding pass.
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        updateRegistration(2, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration, so 0, 1 and 2 route to the
        // channel name, bean and show handlers; a true result triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
            case 2 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
        // Only a notification with field id 0 marks the text dirty; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so bits that another thread sets
            // during this pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass works from one consistent set of inputs.
        androidx.databinding.ObservableField<java.lang.String> channelName = this.mChannelName;
        com.ixvanor.seeeasyf.bean.DeviceInfoBean bean = this.mBean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.mShow;
        int bindingShowViewVISIBLEViewGONE = 0;
        java.lang.Boolean showGet = null;
        java.lang.String t2ToString = null;
        boolean showViewGetBooleanTrueShowViewGetBooleanFalse = false;

        // 0xb covers the channel name (0x1), the bean (0x2) and a full refresh (0x8); a show-only
        // change gives 0x4 & 0xb = 0, which leaves the text alone.
        if ((dirtyFlags & 0xbL) != 0) {



                // read MediaPlayNewListUtil.getName2(bean, channelName)
                t2ToString = MediaPlayNewListUtil.getName2(bean, channelName);
        }
        // A null field or a null value unboxes to false, which makes the image GONE; only a stored
        // true makes it VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read show.get()
                showGet = show != null ? show.get() : null;
                // read ViewDataBinding.safeUnbox(show.get())
                showViewGetBooleanTrueShowViewGetBooleanFalse = ViewDataBinding.safeUnbox(showGet);
            if((dirtyFlags & 0xcL) != 0) {
                if(showViewGetBooleanTrueShowViewGetBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(show.get()) ? View.VISIBLE : View.GONE
                bindingShowViewVISIBLEViewGONE = ((showViewGetBooleanTrueShowViewGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs under the same 0xc test that computed the value, for example 0x4 & 0xc = 0x4
            // after setShow, so the default of 0 is never applied.
            this.showView.setVisibility(bindingShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Applies getName2's result as t2's text under the same 0xb test that computed it, so
            // the text is never overwritten with the null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, t2ToString);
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
