/*
 * Binds the device-name editing layout to three observable fields: two Boolean fields decide
 * whether the title and left text views are shown, and a String field holds the name shown in the
 * EditText. Setters and field-change callbacks only record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates just the views whose bits
 * are set. Text typed into the EditText flows back through contextTextAttrChanged into the String
 * field, which marks it dirty again so the clear button's visibility follows the text.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.Utils;

public class FragmentEditDeviceNameLayoutBindingImpl extends FragmentEditDeviceNameLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the views that get no values (two guidelines, the inner ConstraintLayout and
     * the right text view) to slots 5 to 8 of the bindings array; slots 0 to 4 hold the bound
     * views and are filled by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gline1, 5);
        sViewsWithIds.put(R.id.dialog_cl, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.text_right, 8);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener contextTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes: the text is read and stored into whichever String
        // field is current, and with no field set the edit is not stored. Storing it fires
        // onChangeContext, which sets bit 0x4 and schedules a rebind of the text and clear button.
        @Override
        public void onChange() {
            // writes the edited text back into mContext
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(context);
            // localize variables for thread safety
            android.databinding.ObservableField<java.lang.String> mContext = FragmentEditDeviceNameLayoutBindingImpl.this.mContext;
            boolean mContextJavaLangObjectNull = false;
            mContextJavaLangObjectNull = (mContext) != (null);
            if (mContextJavaLangObjectNull) {
                mContext.set(callbackArg_0);
            }
        }
    };

    /**
     * Pending-work bits: 0x1 title flag, 0x2 left-text flag, 0x4 text field, 0x8 full refresh.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditDeviceNameLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 9 covers the root at slot 0, the four bound views at 1 to 4 and the four
        // id-mapped views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditDeviceNameLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields watched, matching registration ids 0 to 2; the
        // array casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Once each bound view is held in a field its tag is reset to null, leaving the tag free
        // for other use.
        this.clear.setTag(null);
        this.context.setTag(null);
        this.dialogClRoot.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full bind so every view gets its value and the EditText gets its text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: each mask in executeBindings (0x9, 0xa, 0xc) includes 0x8,
                // and 0x8 alone also attaches the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay set from any setter or field change until executeBindings takes and clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; each id equals the one its setter passes to
        // notifyPropertyChanged, and an unknown id changes nothing and returns false.
        if (99 == variableId) {
            setTitleShow((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (128 == variableId) {
            setGropShow((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (12 == variableId) {
            setContext((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleShow(@Nullable android.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Registers a listener on the new field under local id 0, replacing the previous one, so
        // its later set() calls reach onFieldChange case 0.
        updateRegistration(0, TitleShow);
        this.mTitleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setGropShow(@Nullable android.databinding.ObservableField<java.lang.Boolean> GropShow) {
        updateRegistration(1, GropShow);
        this.mGropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setContext(@Nullable android.databinding.ObservableField<java.lang.String> Context) {
        // Same pattern for the text field under local id 2 and bit 0x4; swapping the field makes
        // the next pass re-read its value into the EditText.
        updateRegistration(2, Context);
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so 0, 1 and 2 route to the title,
        // left-text and text fields; other ids return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContext((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(android.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // Only fieldId 0 marks the bit and reports true; any other property id returns false so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(android.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(android.databinding.ObservableField<java.lang.String> Context, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleShowGet = false;
        int titleShowViewVISIBLEViewGONE = 0;
        // Fields are copied into locals so the whole pass works on one set even if a setter swaps
        // a field meanwhile.
        android.databinding.ObservableField<java.lang.Boolean> titleShow = mTitleShow;
        boolean gropShowGet = false;
        int gropShowViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> gropShow = mGropShow;
        int contextViewGONEViewVISIBLE = 0;
        boolean ContextUtils$textIsEmptyContextGet = false;
        java.lang.String contextGet = null;
        android.databinding.ObservableField<java.lang.String> context = mContext;

        if ((dirtyFlags & 0x9L) != 0) {

                // read titleShow.get(), a missing value counts as false
                titleShowGet = android.databinding.ViewDataBinding.safeUnbox(titleShow != null ? titleShow.get() : null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (titleShowGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: after setTitleShow the bits are 0x1; 0x1 & 0x9 is nonzero, so the title is
            // VISIBLE for true and GONE for false or null, while 0x1 & 0xa and 0x1 & 0xc are zero
            // and leave the other views alone.
            titleShowViewVISIBLEViewGONE = ((titleShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read gropShow.get(), a missing value counts as false
                gropShowGet = android.databinding.ViewDataBinding.safeUnbox(gropShow != null ? gropShow.get() : null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (gropShowGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Despite the local's name, true makes the left text view VISIBLE and false or null
            // makes it GONE.
            gropShowViewGONEViewVISIBLE = ((gropShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }

                // read Utils.textIsEmpty(context.get())
                ContextUtils$textIsEmptyContextGet = Utils.textIsEmpty(contextGet);
            if ((dirtyFlags & 0xcL) != 0) {
                if (ContextUtils$textIsEmptyContextGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Empty text hides the clear button; any other text shows it.
            contextViewGONEViewVISIBLE = ((ContextUtils$textIsEmptyContextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.clear.setVisibility(contextViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh (bit 0x8), so the watcher is installed once rather
            // than on every text change; the before, on and after callbacks are null and only the
            // inverse listener is passed.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.context, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contextTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.textLeft.setVisibility(gropShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.title.setVisibility(titleShowViewVISIBLEViewGONE);
        }
    }
}
