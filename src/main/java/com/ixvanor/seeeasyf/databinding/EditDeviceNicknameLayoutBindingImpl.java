/*
 * Binds the nickname editing screen. It pushes two observable strings, a hint and a name, into the
 * search EditText, and writes typed text back into the name. setHint and setName register each
 * ObservableField in its own slot (0 and 1) and set a dirty bit. Later changes inside those fields
 * reach onFieldChange, which sets the same bits. executeBindings then copies only what the bits
 * select onto search. Separately, a text watcher attached on the first full pass drives
 * nameAttrChanged, which pushes the typed text back into the current name field.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class EditDeviceNicknameLayoutBindingImpl extends EditDeviceNicknameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the clear, search and title ids to indices 1 to 3 of the bindings array; index 0
        // holds the root ConstraintLayout.
        sViewsWithIds.put(R.id.clear, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse binding: text typed into search goes back into Name
    private androidx.databinding.InverseBindingListener nameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            androidx.databinding.ObservableField<java.lang.String> name = nameField;
            // When no name field has been set, typed text is simply dropped.
            if (name != null) {
                name.set(callbackArg_0);
            }
        }
    };

    public EditDeviceNicknameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 entries: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditDeviceNicknameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot count of 2 matches the two updateRegistration slots, 0 for hint and 1 for name.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings pushes name and hint and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in. Worked example: 0x4 & 0x6 and 0x4 & 0x5 are
                // both non-zero, so one full pass runs all three steps.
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
        // Only BR.hint and BR.name are accepted. An object that is not an ObservableField fails
        // the cast, while a field of another element type passes it unchecked.
        boolean variableSet = true;
        if (BR.hint == variableId) {
            setHint((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.name == variableId) {
            setName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHint(@Nullable androidx.databinding.ObservableField<java.lang.String> Hint) {
        // Moves slot 0's change listener from the old field to the new one (or to none for null)
        // before storing it.
        updateRegistration(0, Hint);
        this.hintField = Hint;
        synchronized(this) {
            // Bit 0x1 means the hint is stale; notifyPropertyChanged tells outside observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.String> Name) {
        // Slot 1 tracks the name field the same way slot 0 tracks the hint.
        updateRegistration(1, Name);
        this.nameField = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; the bit it sets decides which step of executeBindings
        // runs next.
        switch (localFieldId) {
            case 0 :
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
        // Reacts only to BR._all, which is the id an ObservableField reports when its value is
        // set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == BR._all) {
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
            // The mask is copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> name = this.nameField;
        java.lang.String nameGet = null;
        // 0x6 covers name changes (0x2) and a full invalidation (0x4). Example: after only
        // setName, the mask is 0x2, so the name is read while the hint step and the watcher step
        // are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (name != null) {
                nameGet = name.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> hint = this.hintField;
        java.lang.String hintGet = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (hint != null) {
                hintGet = hint.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter compares with the current text before replacing it, so text that
            // nameAttrChanged just copied into name is not written back over the user's input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, nameGet);
        }
        // Reached for 0x1 or 0x4; a null hintGet clears the hint.
        if ((dirtyFlags & 0x5L) != 0) {
            this.search.setHint(hintGet);
        }
        // Only a full invalidation attaches the watcher, so repeated name or hint updates do not
        // add listeners again.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
