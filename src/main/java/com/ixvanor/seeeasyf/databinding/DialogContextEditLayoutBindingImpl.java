/*
 * Drives the context edit dialog from three observable fields. titleShow shows or hides the title,
 * isShow shows or hides the ivShow icon, and context supplies the EditText text. The clear button
 * depends on two fields at once: it is hidden when isShow is true, and otherwise hidden only while
 * the text is empty. Setters and change callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings takes the bits, adds bits for the branches it picks, and writes only the views
 * those bits cover. Edits typed into the EditText flow back through contextandroidTextAttrChanged
 * into the context field.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DialogContextEditLayoutBindingImpl extends DialogContextEditLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without a bound expression are listed. Slots 0 to 4 (root, title, context,
        // ivShow, clear) are the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 5);
        sViewsWithIds.put(R.id.dialog_cl, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.text_left, 8);
        sViewsWithIds.put(R.id.text_right, 9);
    }

    public DialogContextEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogContextEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: titleShow is 0, isShow is 1 and context is 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clear.setTag(null);
        this.context.setTag(null);
        this.dialogClRoot.setTag(null);
        this.ivShow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Field initializers, including contextandroidTextAttrChanged, run before this constructor
        // body, so the listener exists by the time the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Each mask in executeBindings (0x9, 0xa, 0xc, 0xe)
                // includes it, and the text watcher is attached only under it.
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
        // Ids 241, 100 and 46 are the ones the setters below report through notifyPropertyChanged;
        // any other id returns false.
        if (241 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (100 == variableId) {
            setIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Local id 0 links change notifications from this field to onChangeTitleShow. With a null
        // field, safeUnbox yields false, so the title is hidden.
        updateRegistration(0, TitleShow);
        this.titleShowValue = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    public void setIsShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsShow) {
        updateRegistration(1, IsShow);
        this.isShowValue = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes both the text (mask 0xc) and the clear button (mask 0xe), since the button
     * depends on whether the text is empty.
     */
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        updateRegistration(2, Context);
        this.contextValue = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local id passed to updateRegistration in the matching setter; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShow(androidx.databinding.ObservableField<java.lang.Boolean> IsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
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
        // Bits are copied and cleared under the lock first, so updates that arrive during the pass
        // set new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = this.titleShowValue;
        androidx.databinding.ObservableField<java.lang.Boolean> isShow = this.isShowValue;
        java.lang.Boolean isShowGet = null;
        java.lang.Boolean titleShowGet = null;
        boolean titleShowSafeUnbox = false;
        boolean isShowSafeUnbox = false;
        int ivShowViewVISIBLEViewGONE = 0;
        int contextTextIsEmptyViewGONEViewVISIBLE = 0;
        int clearViewVISIBLEViewGONE = 0;
        boolean utilsTextIsEmptyContextGet = false;
        androidx.databinding.ObservableField<java.lang.String> context = this.contextValue;
        java.lang.String contextGet = null;

        // Runs for titleShow (0x1) or a full refresh (0x8). A null field or a null value unboxes
        // to false, so the title gets 8 (gone) unless the value is true.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read titleShow.get()
                    titleShowGet = (titleShow != null) ? titleShow.get() : null;


                    // read ViewDataBinding.safeUnbox(titleShow.get())
                    titleShowSafeUnbox = ViewDataBinding.safeUnbox(titleShowGet);
            if((dirtyFlags & 0x9L) != 0) {
                if(titleShowSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    // the title is gone unless titleShow is true
                    titleShowViewVISIBLEViewGONE = (titleShowSafeUnbox) ? 0 : 8;
        }
        // Mask 0xe covers isShow, context and a full refresh, because the clear button needs
        // isShow even when only the text changed. For example, typing sets bit 0x4, which rereads
        // isShow here without touching ivShow.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read isShow.get()
                    isShowGet = (isShow != null) ? isShow.get() : null;


                    // read ViewDataBinding.safeUnbox(isShow.get())
                    isShowSafeUnbox = ViewDataBinding.safeUnbox(isShowGet);
            if((dirtyFlags & 0xaL) != 0) {
                if(isShowSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x400 is set when isShow is false; it tells the block below to check whether the
            // text is empty. With isShow true, that check is skipped.
            if((dirtyFlags & 0xeL) != 0) {
                if(isShowSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // ivShow is recomputed only for isShow or a full refresh (0xa), so a change to the
            // text alone leaves it as it is.
            if ((dirtyFlags & 0xaL) != 0) {
                    // the ivShow icon is gone unless isShow is true
                    ivShowViewVISIBLEViewGONE = (isShowSafeUnbox) ? 0 : 8;
            }
        }
        // Reads the text only when the context field or a full refresh is pending; a null field
        // leaves contextGet null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }
        }
        // Rereads the text because 0x400 can come from an isShow change alone, when the block
        // above was skipped. Utils.textIsEmpty then picks gone (8) or visible (0).
        if ((dirtyFlags & 0x400L) != 0) {

                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }


                // read Utils.textIsEmpty(context.get())
                utilsTextIsEmptyContextGet = com.ixvanor.seeeasyf.util.Utils.textIsEmpty(contextGet);
            if((dirtyFlags & 0x400L) != 0) {
                if(utilsTextIsEmptyContextGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                contextTextIsEmptyViewGONEViewVISIBLE = (utilsTextIsEmptyContextGet) ? 8 : 0;
        }
        // Worked case: with isShow false and text "abc", the button gets 0 (visible). With isShow
        // true it gets 8 whatever the text is.
        if ((dirtyFlags & 0xeL) != 0) {

                // the clear button is gone while isShow is true or the text is empty
                clearViewVISIBLEViewGONE = (isShowSafeUnbox) ? 8 : contextTextIsEmptyViewGONEViewVISIBLE;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.clear.setVisibility(clearViewVISIBLEViewGONE);
        }
        // Under 0xc the EditText receives contextGet, which is null when the context field is
        // null.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only while the full-refresh bit is pending, so ordinary
            // field changes do not register it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.context, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivShow.setVisibility(ivShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.title.setVisibility(titleShowViewVISIBLEViewGONE);
        }
    }
    /**
     * Runs when the EditText text changes. It reads the current text and writes it into the
     * context field, which then marks bit 0x4 through onChangeContext. When no context field is
     * set, the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener contextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of context.get()
            //         is context.set((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DialogContextEditLayoutBindingImpl.this.context);
            // localize instance field
            androidx.databinding.ObservableField<java.lang.String> context = DialogContextEditLayoutBindingImpl.this.contextValue;
            boolean contextJavaLangObjectNull = false;


            // Holds whether a context field is set; only then is the typed text written back.
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {




                context.set(callbackArg);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleShow
        flag 1 (0x2L): isShow
        flag 2 (0x4L): context
        flag 3 (0x8L): null
        flag 4 (0x10L): Utils.textIsEmpty(context.get()) false
        flag 5 (0x20L): Utils.textIsEmpty(context.get()) true
        flag 6 (0x40L): isShow.get() false, for ivShow
        flag 7 (0x80L): isShow.get() true, for ivShow
        flag 8 (0x100L): titleShow.get() false
        flag 9 (0x200L): titleShow.get() true
        flag 10 (0x400L): isShow.get() false, for clear
        flag 11 (0x800L): isShow.get() true, for clear
    flag mapping end*/
}
