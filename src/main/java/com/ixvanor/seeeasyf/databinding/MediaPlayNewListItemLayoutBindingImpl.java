/*
 * Binds a list item's text to a DeviceInfoBean and an image's visibility to a Boolean
 * ObservableField. The setters and the observable callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x4, set by invalidateAll, forces both views to refresh.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.MediaPlayNewListUtil;

public class MediaPlayNewListItemLayoutBindingImpl extends MediaPlayNewListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only R.id.im is found by id, at slot 3; slots 0 to 2 are located by their binding tags.
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView showView;

    public MediaPlayNewListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views, slots 0 to 3, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the bean and 1 for the show field.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.showView = (android.widget.ImageView) bindings[2];
        this.showView.setTag(null);
        // Clears the binding tags that located these views once they are held in fields.
        this.t2.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4, so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own passes both masks in
                // executeBindings.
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
        // Only ids 29 and 182 are accepted here; any other id, including 35, returns false and
        // changes nothing.
        if (29 == variableId) {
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
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
        // Slot 0 watches the bean, so its change callbacks arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Defers the view update to executeBindings, so consecutive setters share one pass.
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        updateRegistration(1, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers must stay in step with the slot indices that setBean and setShow pass
        // to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty; other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> Show, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears it under the lock, so changes that arrive during this
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        // Reads each variable once for a consistent pass.
        com.ixvanor.seeeasyf.bean.DeviceInfoBean bean = mBean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = mShow;
        int bindingShowViewVISIBLEViewGONE = 0;
        java.lang.Boolean showGet = null;
        java.lang.String t2ToString = null;
        boolean showViewGetBooleanTrueShowViewGetBooleanFalse = false;

        // 0x5 covers the bean (0x1) and a full refresh (0x4); for example, a show-only change
        // gives 0x2 & 0x5 = 0 and skips getName.
        if ((dirtyFlags & 0x5L) != 0) {



                // read MediaPlayNewListUtil.getName(bean)
                t2ToString = MediaPlayNewListUtil.getName(bean);
        }
        // A null field or a null value unboxes to false, which gives GONE; only a stored true
        // gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read show.get()
                showGet = show != null ? show.get() : null;
                // read ViewDataBinding.safeUnbox(show.get())
                showViewGetBooleanTrueShowViewGetBooleanFalse = ViewDataBinding.safeUnbox(showGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(showViewGetBooleanTrueShowViewGetBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(show.get()) ? View.VISIBLE : View.GONE
                bindingShowViewVISIBLEViewGONE = ((showViewGetBooleanTrueShowViewGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 test that computed the value, so the default of 0 is never
            // applied.
            this.showView.setVisibility(bindingShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text is written only in a pass that called getName, so a pass for show alone
            // keeps the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, t2ToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): show
        flag 2 (0x4L): null
        flag 3 (0x8L): show.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): show.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
