/*
 * Fills one alarm list item from a PushMessageBean and an observable Edit flag. The bean's title
 * goes to the type text and TimeUtils.alarmToTime(info) goes to the time text. The unread marker
 * shows unless getIsRead() is 1, and the select icon shows only while Edit is true. Only Edit has
 * a registered listener; Info is a plain bean, so changes inside it show only after setInfo is
 * called again. Setters and field callbacks set bits in mDirtyFlags, and executeBindings
 * recomputes only the flagged values.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class AlarmNewItemLayoutBindingImpl extends AlarmNewItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only im, play and name are found by id, in slots 5 to 7. Slots 0 to 4 hold root, time,
        // type, select and read, whose tags the constructor clears.
        sViewsWithIds.put(R.id.im, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.name, 7);
    }

    public AlarmNewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlarmNewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 1 because only Edit is registered, at id 0. Each cast must follow the
        // superclass parameter order: im, name, play, read, root, select, time, type.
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
                // 0x4 is the full-rebind bit and is in both masks, 0x5 and 0x6, so it triggers
                // every recomputation.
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
        if (66 == variableId) {
            setEdit((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (92 == variableId) {
            setInfo((com.ixvanor.seeeasyf.bean.PushMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEdit(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Edit) {
        updateRegistration(0, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable com.ixvanor.seeeasyf.bean.PushMessageBean Info) {
        // There is no updateRegistration here because the bean is not watched; bit 0x2 is set only
        // by this call.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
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
        // Field id 0 is what ObservableField.set reports. Any other id returns false, so no rebind
        // follows.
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
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> edit = mEdit;
        com.ixvanor.seeeasyf.bean.PushMessageBean info = mInfo;
        java.lang.String infoGetTitleInfoJavaLangString = null;
        java.lang.String javaLangStringTimeUtilsAlarmToTimeInfo = null;
        int infoGetIsRead = 0;
        boolean infoGetIsReadInteger1 = false;
        int infoGetIsReadInteger1ReadVISIBLEViewGONE = 0;
        int mEditBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.Boolean editGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxMEditBoolean = false;

        // Runs on setInfo or a full rebind. With info null the title stays null and infoGetIsRead
        // stays 0, so the read marker becomes VISIBLE, and alarmToTime still receives the null
        // info.
        if ((dirtyFlags & 0x6L) != 0) {



                // For example, a getIsRead() of 1 hides the read marker, while 0 or 2 leave it
                // VISIBLE.
                if (info != null) {
                    // read info.getTitle()
                    infoGetTitleInfoJavaLangString = info.getTitle();
                    // read info.getIsRead()
                    infoGetIsRead = info.getIsRead();
                }


                // read (info.getIsRead()) == (1)
                infoGetIsReadInteger1 = (infoGetIsRead) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(infoGetIsReadInteger1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (info.getIsRead()) == (1) ? View.GONE : View.VISIBLE
                infoGetIsReadInteger1ReadVISIBLEViewGONE = ((infoGetIsReadInteger1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read com.ixvanor.seeeasyf.util.TimeUtils.alarmToTime(info)
                javaLangStringTimeUtilsAlarmToTimeInfo = com.ixvanor.seeeasyf.util.TimeUtils.alarmToTime(info);
        }
        // Runs on setEdit, a set() on the Edit field, or a full rebind. A null field or value
        // unboxes to false and hides the select icon.
        if ((dirtyFlags & 0x5L) != 0) {



                if (edit != null) {
                    // read Edit.get()
                    editGet = edit.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Edit.get())
                androidDatabindingViewDataBindingSafeUnboxMEditBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxMEditBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Edit.get()) ? View.VISIBLE : View.GONE
                mEditBooleanTrueViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxMEditBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The apply phase reuses the compute masks, so a view is written only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.read.setVisibility(infoGetIsReadInteger1ReadVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, javaLangStringTimeUtilsAlarmToTimeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, infoGetTitleInfoJavaLangString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.select.setVisibility(mEditBooleanTrueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Edit
        0x2L: info
        0x4L: full rebind
    */
}
