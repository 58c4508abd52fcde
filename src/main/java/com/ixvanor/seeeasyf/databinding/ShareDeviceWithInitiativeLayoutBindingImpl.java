/*
 * Binds share_device_with_initiative_layout and keeps the EditText at slot 6 in two-way sync with
 * the text observable. setText registers the observable as local field 0, sets bit 0x1 and
 * requests a rebind, and changes inside the observable set the same bit through onFieldChange.
 * executeBindings takes and clears the flags and copies the observable's value into the EditText
 * when bit 0x1 or 0x2 is set. It attaches the watcher that writes typed text back only when bit
 * 0x2, set by invalidateAll, is present.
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

public class ShareDeviceWithInitiativeLayoutBindingImpl extends ShareDeviceWithInitiativeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 6 is not listed because that EditText carries a binding expression and is reached
        // through its binding tag.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.clear, 2);
        sViewsWithIds.put(R.id.scan, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.tv2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView6;
    // Inverse binding: text typed into mboundView6 goes back into Text
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Typed text is copied into the current observable; with no observable set, the edit
            // is kept only in the view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            androidx.databinding.ObservableField<java.lang.String> text = mText;
            if (text != null) {
                text.set(callbackArg_0);
            }
        }
    };

    public ShareDeviceWithInitiativeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, five id-mapped views, and the bound EditText at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareDeviceWithInitiativeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the text observable.
        super(bindingComponent, root, 1
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        // Clears the binding tag on the EditText once it has been found, as is done for the root.
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; right after construction executeBindings sees 0x2,
                // so it both sets the text and installs the watcher.
                mDirtyFlags = 0x2L;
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
        // Only BR.text is recognised, and any other id returns false.
        if (BR.text == variableId) {
            setText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable androidx.databinding.ObservableField<java.lang.String> Text) {
        // Index 0 must match case 0 in onFieldChange; the previous observable's listener is
        // dropped, so only the new observable triggers rebinds.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            // The OR keeps a pending 0x2, so an invalidateAll made before this call still installs
            // the watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // set() on an ObservableField reports BR._all, so edits made through textAttrChanged come
        // back here and mark 0x1; setText on the EditText then skips the update because the text
        // already matches.
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared together under the lock, so a change made during the
            // update marks a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> text = this.mText;
        java.lang.String textGet = null;
        // 0x3 covers a new or changed text observable (0x1) and a full rebind (0x2); for example,
        // flags of 0x1 update the text but leave the watcher as it was installed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (text != null) {
                // A null observable leaves textGet null, which clears the EditText.
                textGet = text.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, textGet);
        }
        // Only invalidateAll sets 0x2, so setText and field changes never reinstall the watcher.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
