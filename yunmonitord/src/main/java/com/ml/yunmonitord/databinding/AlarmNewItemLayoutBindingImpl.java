/*
 * Concrete binding for an alarm row: it shows the message time and title, hides the read view for
 * messages whose isRead is 1, and shows the select view only while the edit flag holds true. Dirty
 * bits in mDirtyFlags drive each pass: 0x1 is the edit flag, 0x2 a new message bean, and 0x4 a
 * full refresh. Only the edit flag is registered as an observable, so setting its value triggers a
 * rebind. Changes inside the PushMessageBean appear only after setInfo or invalidateAll.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class AlarmNewItemLayoutBindingImpl extends AlarmNewItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // im, play and name carry ids but no bound expression; mapBindings puts them by id into
        // slots 5, 6 and 7, after the five tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.name, 7);
    }

    public AlarmNewItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root layout, 1 time, 2 type, 3 select, 4 read, then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlarmNewItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have their tags cleared; the id-only views are not touched.
        this.read.setTag(null);
        this.root.setTag(null);
        this.select.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and 0x5 masks in executeBindings, so every view is
                // refreshed.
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
        // Id 75 goes to setInfo and id 19 to setEdit; any other id returns false.
        if (75 == variableId) {
            setInfo((com.ml.yunmonitord.model.PushMessageBean) variable);
        }
        else if (19 == variableId) {
            setEdit((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ml.yunmonitord.model.PushMessageBean Info) {
        // There is no updateRegistration here, so the bean is not observed; later changes to its
        // fields need another setInfo or invalidateAll.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable android.databinding.ObservableField<java.lang.Boolean> Edit) {
        // Registers the field in slot 0, so a later set on it reaches onChangeEdit and sets 0x1.
        updateRegistration(0, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEdit((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEdit(android.databinding.ObservableField<java.lang.Boolean> Edit, int fieldId) {
        // ObservableField reports a new value with field id 0, which marks bit 0x1; other ids
        // return false.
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
        // Taking and clearing the flags under the lock lets a change made during this pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ml.yunmonitord.model.PushMessageBean Info = mInfo;
        java.lang.String infoTitle = null;
        int infoIsRead = 0;
        boolean infoIsReadInt1 = false;
        android.databinding.ObservableField<java.lang.Boolean> Edit = mEdit;
        java.lang.String timeAlarmToTimeInfo = null;
        int readVisibility = 0;
        int editVISIBLEGONE = 0;
        java.lang.Boolean editGetBoxed = null;
        boolean editGet = false;

        // 0x6 means a new bean or a full refresh. Example: isRead 1 hides the read view with GONE,
        // while any other value, including 0 for a null bean, shows it.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read TimeUtils.alarmToTime(info)
                    timeAlarmToTimeInfo = com.ml.yunmonitord.util.TimeUtils.alarmToTime(Info);


                    if (Info != null) {
                        // read Info.isRead
                        infoIsRead = Info.getIsRead();
                        // read Info.title
                        infoTitle = Info.getTitle();
                    }


                    // read (Info.isRead) == (1)
                    infoIsReadInt1 = (infoIsRead) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(infoIsReadInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if(infoIsReadInt1) {
                        // read View.GONE
                        readVisibility = android.view.View.GONE;
                }
                else {
                        // read View.VISIBLE
                        readVisibility = android.view.View.VISIBLE;
                }
        }
        // 0x5 means an edit change or a full refresh. safeUnbox turns a null field or a null value
        // into false, so the select view is GONE unless the value is true.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (Edit != null) {
                        // read Edit.get()
                        editGetBoxed = Edit.get();
                    }


                    // read safeUnbox(Edit.get())
                    editGet = ViewDataBinding.safeUnbox(editGetBoxed);
                if((dirtyFlags & 0x5L) != 0) {
                    if(editGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if(editGet) {
                        // read View.VISIBLE
                        editVISIBLEGONE = android.view.View.VISIBLE;
                }
                else {
                        // read View.GONE
                        editVISIBLEGONE = android.view.View.GONE;
                }
        }

        // Bean views and the select view are updated under separate masks, so toggling edit does
        // not reformat the time or title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.read.setVisibility(readVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeAlarmToTimeInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.type, infoTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.select.setVisibility(editVISIBLEGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
