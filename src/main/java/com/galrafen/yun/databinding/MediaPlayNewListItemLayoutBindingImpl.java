/*
 * Binds one list item to a device bean and a show flag. The bean's display name, obtained through
 * MediaPlayNewListUtil.getName, goes into t2, and the show flag switches mboundView2 between
 * VISIBLE and GONE. Setters and observable change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later reads and clears those bits and updates just the views whose
 * inputs changed: bit 0x1 is bean, 0x2 is show, and 0x4 forces every view.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MediaPlayNewListItemLayoutBindingImpl extends MediaPlayNewListItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view with R.id.im is looked up by id, landing at index 3 of the bindings array.
        // Indices 0 to 2 are found through their tags, which is why the constructor clears those
        // tags.
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MediaPlayNewListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for indices 0 to 3, which the constructor below
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching local field ids 0 (bean) and 1 (show)
        // passed to updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once its view has been captured into the bindings array, so no stale
        // marker stays on the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        // Queues the first full bind, replacing the all-ones initial value of mDirtyFlags with the
        // single refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 is part of both masks in executeBindings
                // (0x5 and 0x6), so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 and 131 are the variable ids for bean and show. An id not handled here returns false,
        // telling the caller the variable is not part of this layout. A value of the wrong type
        // fails the cast with ClassCastException.
        if (96 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else if (131 == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Moves the slot-0 listener to the new bean, so later change notifications from it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        updateRegistration(1, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // Only a whole-object notification (field id 0) marks the bean dirty. Notifications for
        // other field ids are ignored and return false.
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
            // The bits are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrafen.yun.bean.DeviceInfoBean bean = mBean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = mShow;
        java.lang.String beanNameHilColorKeyWordsColorString = null;
        java.lang.Boolean showGet = null;
        boolean showGetBoxShowInt8 = false;
        int showGetBoxShowInt80 = 0;

        // 0x5 means bean changed or a full refresh is pending. Example: after only setShow,
        // dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the name is not recomputed and t2 keeps its
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

                // read MediaPlayNewListUtil.getName(bean)
                beanNameHilColorKeyWordsColorString = com.galrafen.yun.util.MediaPlayNewListUtil.getName(bean);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // When show is null, showGet stays null and safeUnbox turns it into false, so
                // mboundView2 is set to GONE.
                if (show != null) {
                    // read show.get()
                    showGet = show.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(show.get())
                showGetBoxShowInt8 = androidx.databinding.ViewDataBinding.safeUnbox(showGet);
            // These bits are set only in the local copy; mDirtyFlags is not affected.
            if((dirtyFlags & 0x6L) != 0) {
                if(showGetBoxShowInt8) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(show.get()) ? View.VISIBLE : View.GONE
                showGetBoxShowInt80 = ((showGetBoxShowInt8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: show holding true gives VISIBLE, while false, null or a null field gives
            // GONE.
            this.mboundView2.setVisibility(showGetBoxShowInt80);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, beanNameHilColorKeyWordsColorString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): show
        flag 2 (0x4L): null
    flag mapping end*/
}
