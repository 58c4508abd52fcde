/*
 * Binds media_play_new_list_item_layout to a DeviceInfoBean and an observable Boolean, putting
 * MediaPlayNewListUtil.getName(bean) into t2 and showing or hiding an image. The setters and
 * onFieldChange only set dirty bits and request a rebind. executeBindings then takes and clears
 * the bits and writes only the views those bits cover, while bit 0x4 from invalidateAll forces
 * both views to be written.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.MediaPlayNewListUtil;

public class MediaPlayNewListItemLayoutBindingImpl extends MediaPlayNewListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.im is found by its id and stored in slot 3; the root, the text and the second image
        // come from their binding tags in slots 0, 1 and 2.
        sViewsWithIds.put(R.id.im, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public MediaPlayNewListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots (indices 0 to 3), one for each view the constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots match the registration ids used by setBean (0) and setShow (1).
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks that executeBindings tests (0x5 and 0x6), so both views
                // are written.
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
        // Only ids 73 and 100 are accepted; any other id returns false and changes nothing.
        if (73 == variableId) {
            setBean((DeviceInfoBean) variable);
        }
        else if (100 == variableId) {
            setShow((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable DeviceInfoBean Bean) {
        // Slot 0 tracks the bean, so whole-object change callbacks from it arrive in onFieldChange
        // as case 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable ObservableField<Boolean> Show) {
        updateRegistration(1, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a case makes the framework schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(DeviceInfoBean Bean, int fieldId) {
        // Only fieldId 0 sets the bean bit; any other fieldId leaves the flags as they are and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(ObservableField<Boolean> Show, int fieldId) {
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
            // Taking and clearing the bits together under the lock keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfoBean bean = mBean;
        ObservableField<Boolean> show = mShow;
        Boolean showInternalGet0 = null;
        int showViewGONEViewVISIBLE = 0;
        String beanNameName = null;
        boolean showInternalBoolean0 = false;

        // 0x5 is 0x1|0x4, meaning a bean change or a full invalidation. For example, a show change
        // alone leaves 0x2, and 0x2 & 0x5 is 0, so getName is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read MediaPlayNewListUtil.getName(bean)
                    beanNameName = MediaPlayNewListUtil.getName(bean);
        }
        // 0x6 is 0x2|0x4, meaning a change to show or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null show leaves the Boolean null, safeUnbox makes it false, and the image
                // becomes GONE.
                if (show != null) {
                    // read show.get()
                    showInternalGet0 = show.get();
                }
                // read safeUnbox(show.get())
                showInternalBoolean0 = ViewDataBinding.safeUnbox(showInternalGet0);
            if((dirtyFlags & 0x6L) != 0) {
                if(showInternalBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(show.get()) ? View.VISIBLE : View.GONE
                showViewGONEViewVISIBLE = ((showInternalBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is written only when the 0x6 mask matched, so a bean-only change never
            // touches the image.
            this.mboundView2.setVisibility(showViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.t2, beanNameName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): show
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(show.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): safeUnbox(show.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
