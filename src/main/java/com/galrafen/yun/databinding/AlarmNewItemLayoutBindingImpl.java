/*
 * Fills one list item from a PushMessageBean and an observable edit flag. setInfo stores the bean
 * and sets dirty bit 0x2 without watching it. setEdit registers the flag under local id 0 and sets
 * 0x1, and later changes to the flag come back through onFieldChange. executeBindings takes and
 * clears the bits under the instance lock. When 0x2 or 0x4 is set it reads the bean for the time
 * text, title and unread marker. When 0x1 or 0x4 is set it sets the select view's visibility from
 * the flag.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AlarmNewItemLayoutBindingImpl extends AlarmNewItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are found by view id; slots 0 to 4 are not listed, and the constructor
        // clears the tags of five views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.name, 7);
    }

    // runtime flags
    private long mDirtyFlags = -1L;
    public AlarmNewItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlarmNewItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts only the edit flag; the bean is not observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.read.setTag(null);
        // this.root is the item's ConstraintLayout field, while setRootTag below takes the
        // constructor's root parameter.
        this.root.setTag(null);
        this.select.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is in both masks, 0x6 and 0x5, so every view refreshes.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 99 selects info and 24 edit, matching the ids each setter passes to
            // notifyPropertyChanged; any other id returns false.
            if (99 == variableId) {
                setInfo((com.galrafen.yun.bean.PushMessageBean) variable);
            }
            else if (24 == variableId) {
                setEdit((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.galrafen.yun.bean.PushMessageBean Info) {
        // Unlike setEdit, info gets no local field id and the switch in onFieldChange has no case for it.
        // Changes made inside the bean appear only after another setInfo or invalidateAll.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Edit) {
        // Local id 0 routes later changes of this field to case 0 of onFieldChange, which marks
        // bit 0x1 again.
        updateRegistration(0, Edit);
        this.edit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEdit(androidx.databinding.ObservableField<java.lang.Boolean> Edit, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so a new flag value refreshes only the
        // select view, whose mask is 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock lets a change during this pass set new bits for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String timeTimeUtilsAlarmToTimeInfo = null;
        int infoIsReadViewGONEViewVISIBLE = 0;
        com.galrafen.yun.bean.PushMessageBean info = mInfo;
        int infoIsRead = 0;
        java.lang.String infoTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> edit = this.edit;
        int editEditVISIBLEViewGONE = 0;
        java.lang.Boolean editEdit = null;

        // Example: after setInfo alone the flags are 0x2, which meets 0x6 but not 0x5, so only the
        // bean's views change; after setEdit alone, 0x1 meets only 0x5.
        if ((dirtyFlags & 0x6L) != 0) {

                // read TimeUtils.alarmToTime(info)
                timeTimeUtilsAlarmToTimeInfo = com.galrafen.yun.util.TimeUtils.alarmToTime(info);
            // With no bean, isRead stays 0 and the title null, so the unread marker shows and the
            // type text clears.
            if (info != null) {
                // read info.isRead
                infoIsRead = info.getIsRead();
                // read info.title
                infoTitle = info.getTitle();
            }

            // read info.isRead == 1
            boolean infoIsReadInt1 = (infoIsRead == 1);
            // Only an isRead of exactly 1 counts as read; 0, 2 or any other value keeps the marker
            // VISIBLE.
            if((dirtyFlags & 0x6L) != 0) {
                if(infoIsReadInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // the unread marker is hidden once the message is read
                infoIsReadViewGONEViewVISIBLE = ((infoIsReadInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (edit != null) {
                // read edit.get()
                editEdit = edit.get();
            }

            // read Edit.get()
            editEdit = androidx.databinding.ViewDataBinding.safeUnbox(editEdit);
            // safeUnbox above turns a missing field or null value into false, so the select view
            // is GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(editEdit) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read Edit.get() ? View.VISIBLE : View.GONE
                editEditVISIBLEViewGONE = ((editEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The read view is hidden for read messages; time and type get the formatted time and
            // the bean's title.
            this.read.setVisibility(infoIsReadViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeTimeUtilsAlarmToTimeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, infoTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // VISIBLE only while edit holds true.
            this.select.setVisibility(editEditVISIBLEViewGONE);
        }
    }
}
