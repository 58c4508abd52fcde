/*
 * Binds the add-group screen's layout to two observable fields: a group name kept in two-way sync
 * with an EditText, and an integer type that sets the confirm button's label. Each setter
 * registers its field for change callbacks and marks a dirty bit. onFieldChange routes those
 * callbacks to per-field handlers that mark the same bits. executeBindings later consumes the bits
 * and pushes values into the views, while text typed by the user flows back into the group-name
 * field through the inverse listener. All reads and writes of mDirtyFlags happen under the
 * object's monitor.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.InverseBindingListener;

import com.ixvanor.seeeasyf.R;

public class VirtuaDeviceAddLayoutBindingImpl extends VirtuaDeviceAddLayoutBinding  {

    /**
     * No included sub-layouts, so mapBindings only has to resolve plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array; slots 0 to 2 are taken by the root
        // and the two views bound by expressions, so id-only views start at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.im2, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener groupNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and copies the current text into the group-name
        // field, so edits reach the model; when no field has been set, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of groupName.getText()
            //         is groupNameField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(groupName);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> groupNameField = mGroupNameField;
            // groupNameField != null
            boolean groupNameFieldJavaLangObjectNull = false;

            groupNameFieldJavaLangObjectNull = (groupNameField) != (null);

            // Setting the field notifies its registered callback, which reaches onChangeGroupName
            // and marks bit 0x1, scheduling a rebind of the EditText.
            if (groupNameFieldJavaLangObjectNull) {
                groupNameField.set(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 9-slot array, using the id table above and the
     * layout's binding tags.
     */
    public VirtuaDeviceAddLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VirtuaDeviceAddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 for the group-name field and slot 1 for
        // the type field, matching the indices passed to updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // Clears the tags used to locate bound views during mapBindings so they don't stay on the
        // views.
        this.groupName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sure.setTag(null);
        setRootTag(root);
        // Marks the invalidate-all bit and schedules the first pass, so the views get initial
        // values and the text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both masks used in executeBindings and
                // equals the watcher mask, so this one bit forces every step; e.g. 0x4 & 0x5 = 0x4
                // and 0x4 & 0x6 = 0x4, both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a field change or an invalidation has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These two ids are the only variables this layout accepts; any other id returns false so
        // the caller knows it was not handled.
        if (84 == variableId) {
            setGroupName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupName(@Nullable androidx.databinding.ObservableField<java.lang.String> GroupName) {
        // Moves the change listener to this field in slot 0, so its later set calls come back
        // through onFieldChange.
        updateRegistration(0, GroupName);
        this.mGroupNameField = GroupName;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the group-name text; e.g. dirty 0x1 gives 0x1 & 0x5
            // ≠ 0 but 0x1 & 0x6 = 0, so the button label and the watcher are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Slot 1 holds the type field, so its callbacks reach onChangeType through onFieldChange.
        updateRegistration(1, Type);
        this.mTypeField = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupName(androidx.databinding.ObservableField<java.lang.String> GroupName, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableField.set notifies;
        // other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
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
        // Snapshots and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the rest of the pass sees one consistent pair even if a
        // setter swaps them meanwhile.
        androidx.databinding.ObservableField<java.lang.String> groupName = mGroupNameField;
        androidx.databinding.ObservableField<java.lang.Integer> type = mTypeField;
        java.lang.Integer typeGet = null;

        boolean typeCom = false;
        java.lang.String groupNameGet = null;
        java.lang.String groupNameAndroidStringHint = null;

        // Mask 0x5 covers a group-name change (0x1) or invalidate-all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (groupName != null) {
                // read groupName.get()
                groupNameGet = groupName.get();
            }
        }
        // Mask 0x6 covers a type change (0x2) or invalidate-all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (type != null) {
                // read type.get()
                typeGet = type.get();
            }

            // read type.get() == 0
            typeCom = (safeUnbox(typeGet)) == (0);
            // safeUnbox turns a null into 0, so a missing field or value counts as type 0; the
            // outcome goes into this pass's local copy of the bits, 0x10 for zero and 0x8
            // otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(typeCom) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the button text is the "next" string for every type
                groupNameAndroidStringHint = getRoot().getContext().getResources().getString(R.string.next);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupNameGet);
        }
        // Only on invalidate-all: the inverse listener is attached at the first pass rather than
        // on every field change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.groupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, groupNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Sets the confirm button's label whenever the type changes or everything is
            // invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sure, groupNameAndroidStringHint);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupName
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): type.get() == 0 is false
        flag 4 (0x10L): type.get() == 0 is true
    flag mapping end*/
}
