/*
 * Binds a list-item layout to three variables (an observable channel name, a DeviceInfoBean and an
 * observable Boolean), writing the text of t2 from MediaPlayNewListUtil.getName2 and switching an
 * image between VISIBLE and GONE. Each setter registers its value for change tracking, sets one
 * dirty bit and requests a rebind, and change callbacks arriving through onFieldChange set the
 * same bits. executeBindings later takes and clears those bits under the lock and writes only the
 * views whose inputs changed. Bit 0x8, set by invalidateAll, forces both views to be written.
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
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.MediaPlayNewListUtil;

public class MediaPlayNewListItemLayout2BindingImpl extends MediaPlayNewListItemLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.im is found by its id and stored in slot 3 of the bindings array; slots 0 to 2 hold
        // the root and the two views that mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.im, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;

    public MediaPlayNewListItemLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array (indices 0 to 3) that the private constructor unpacks;
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots and matches the registration ids 0, 1 and 2 used by
        // the three setters; bindings[3] and bindings[1] become the superclass fields.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view once it has been stored in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        // Schedules the first bind; it replaces the initial all-ones mDirtyFlags with 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks that executeBindings tests (0xb and 0xc), so a
                // single call refreshes the text and the visibility.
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
        boolean variableSet = true;
        // Any id other than 60, 73 or 100 changes nothing and returns false, which tells the
        // caller this layout has no such variable.
        if (60 == variableId) {
            setChannelName((ObservableField<String>) variable);
        }
        else if (73 == variableId) {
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
    public void setChannelName(@Nullable ObservableField<String> ChannelName) {
        // Moves the listener in slot 0 to the new field, so that later changes to it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ChannelName);
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the same id, 60, that setVariable uses for this variable; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DeviceInfoBean Bean) {
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable ObservableField<Boolean> Show) {
        updateRegistration(2, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 channel name, 1 bean, 2 show);
        // returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBean((DeviceInfoBean) object, fieldId);
            case 2 :
                return onChangeShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(ObservableField<String> ChannelName, int fieldId) {
        // Only fieldId 0 marks the channel name dirty; any other fieldId returns false and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(DeviceInfoBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(ObservableField<Boolean> Show, int fieldId) {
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
        // Reading and resetting the bits in one locked step means a setter that runs during the
        // bind sets its bit for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> channelName = mChannelName;
        DeviceInfoBean bean = mBean;
        ObservableField<Boolean> show = mShow;
        Boolean showInternalGet0 = null;
        int showViewGONEViewVISIBLE = 0;
        String beanNameName2ChannelNameBeanChannelName2 = null;
        boolean showInternalBoolean0 = false;

        // 0xb is 0x1|0x2|0x8, so the text is recomputed for a channel-name change, a bean change
        // or a full invalidation. For example, setShow alone leaves 0x4, and 0x4 & 0xb is 0, so
        // getName2 is not called.
        if ((dirtyFlags & 0xbL) != 0) {
                    // read MediaPlayNewListUtil.getName2(bean, channelName)
                    beanNameName2ChannelNameBeanChannelName2 = MediaPlayNewListUtil.getName2(bean, channelName);
        }
        // 0xc is 0x4|0x8, so visibility is recomputed only for a change to show or a full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
                // If show is null, showInternalGet0 stays null, safeUnbox turns it into false, and
                // the image becomes GONE.
                if (show != null) {
                    // read show.get()
                    showInternalGet0 = show.get();
                }
                // read safeUnbox(show.get())
                showInternalBoolean0 = ViewDataBinding.safeUnbox(showInternalGet0);
            if((dirtyFlags & 0xcL) != 0) {
                if(showInternalBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(show.get()) ? View.VISIBLE : View.GONE
                showViewGONEViewVISIBLE = ((showInternalBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each view is written only when its mask matched, so a view whose inputs did not
            // change is left untouched.
            this.mboundView2.setVisibility(showViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.t2, beanNameName2ChannelNameBeanChannelName2);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelName
        flag 1 (0x2L): bean
        flag 2 (0x4L): show
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(show.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(show.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
