/*
 * Binds three observable fields to the device-name dialog: two Booleans set the visibility of the
 * title and the left text, and a String fills the EditText and toggles the clear icon. Each setter
 * registers its field under a local id from 0 to 2, stores it, sets a dirty bit and schedules a
 * rebind. onFieldChange routes later changes to the same bits by local id. executeBindings takes
 * and clears mDirtyFlags, where 0x1, 0x2 and 0x4 mark the three fields and 0x8 a full
 * invalidation. Text typed into the EditText flows back into the String field through an inverse
 * listener.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class EditDeviceNameDlogLayoutBindingImpl extends EditDeviceNameDlogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings take slots 5 to 8, after the tagged views in slots 0 to
        // 4, filling the nine slots that mapBindings allocates.
        sViewsWithIds.put(R.id.gline1, 5);
        sViewsWithIds.put(R.id.dialog_cl, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.text_right, 8);
    }
    /**
     * Runs on each edit of the EditText and copies its current text into contextField; with no
     * field set, the edit is dropped. The set fires onChangeContext, whose rebind writes the same
     * text back. The adapter's setText skips text equal to what is already shown, which ends that
     * loop.
     */
    private androidx.databinding.InverseBindingListener contextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contextField.get()
            //         is contextField.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(context);
            // localize variables for thread safety
            // contextField != null
            boolean contextFieldJavaLangObjectNull = false;
            // contextField
            androidx.databinding.ObservableField contextField = EditDeviceNameDlogLayoutBindingImpl.this.contextField;

            // The outer field was read once into a local, so a concurrent setContext cannot null
            // it between this check and the set.
            contextFieldJavaLangObjectNull = (contextField) != (null);
            if (contextFieldJavaLangObjectNull) {



                contextField.set(callbackArg_0);
            }
        }
    };

    public EditDeviceNameDlogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditDeviceNameDlogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields registered by the setters, at local ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.clear.setTag(null);
        this.context.setTag(null);
        this.dialogClRoot.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which passes every mask in executeBindings, so the first pass writes
        // all views and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 241, 83 and 46 select the three setters. Unknown ids return false and change
        // nothing.
        if (241 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (83 == variableId) {
            setGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // titleShow uses local id 0. Registering again moves the listener off the previous field,
        // and a null field only unregisters.
        updateRegistration(0, TitleShow);
        this.titleShowField = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> GropShow) {
        updateRegistration(1, GropShow);
        this.gropShowField = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> context) {
        // The parameter shadows the inherited EditText field named context. Here the stored field
        // is this.contextField, and the view is reached as this.context.
        updateRegistration(2, context);
        this.contextField = context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls in the setters; an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // Only field id 0, the whole value of the ObservableField, counts as a change. Other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(androidx.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> context, int fieldId) {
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
        // Snapshot-and-clear under the lock, so changes made during this pass set fresh bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleShow
        androidx.databinding.ObservableField titleShow = titleShowField;
        // gropShow
        androidx.databinding.ObservableField gropShow = gropShowField;
        // context
        androidx.databinding.ObservableField context = contextField;
        // titleShow.get()
        boolean titleShowGet = false;
        // gropShow.get()
        boolean gropShowGet = false;
        // context.get()
        java.lang.String contextGet = null;
        // Utils.textIsEmpty(context.get())
        boolean contextGetIsEmpty = false;
        // titleShow.get() ? View.VISIBLE : View.GONE
        int titleShowViewVISIBLEViewGONE = 0;
        // gropShow.get() ? View.VISIBLE : View.GONE
        int gropShowViewVISIBLEViewGONE = 0;
        // Utils.textIsEmpty(context.get()) ? View.GONE : View.VISIBLE
        int contextViewVISIBLEViewGONE = 0;

        // 0x9 means titleShow or a full invalidation. safeUnbox turns a null field or a null value
        // into false, so the title stays GONE until a true value arrives.
        if ((dirtyFlags & 0x9L) != 0) {

                // read titleShow.get()
                titleShowGet = ViewDataBinding.safeUnbox(titleShow != null ? (java.lang.Boolean) titleShow.get() : null);
            if((dirtyFlags & 0x9L) != 0) {
                if(titleShowGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read titleShow.get() ? View.VISIBLE : View.GONE
                titleShowViewVISIBLEViewGONE = ((titleShowGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa means gropShow or a full invalidation; as with the title, null gives false and hides
        // textLeft.
        if ((dirtyFlags & 0xaL) != 0) {

                // read gropShow.get()
                gropShowGet = ViewDataBinding.safeUnbox(gropShow != null ? (java.lang.Boolean) gropShow.get() : null);
            if((dirtyFlags & 0xaL) != 0) {
                if(gropShowGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read gropShow.get() ? View.VISIBLE : View.GONE
                gropShowViewVISIBLEViewGONE = ((gropShowGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc means the context field or a full invalidation. A null field leaves contextGet null,
        // and that null is passed both to Utils.textIsEmpty and to the EditText.
        if ((dirtyFlags & 0xcL) != 0) {

                if (context != null) {
                    // read context.get()
                    contextGet = (java.lang.String) context.get();
                }


                // read Utils.textIsEmpty(context.get())
                contextGetIsEmpty = Utils.textIsEmpty(contextGet);
            if((dirtyFlags & 0xcL) != 0) {
                if(contextGetIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the clear button is hidden while the text is empty
                contextViewVISIBLEViewGONE = ((contextGetIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Visibility and text are written in the same pass, so the clear icon follows the text
        // last pushed from the field.
        if ((dirtyFlags & 0xcL) != 0) {

            this.clear.setVisibility(contextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextGet);
        }
        // Checks only the full-invalidation bit, so the watcher is attached on the first pass and
        // on later invalidateAll calls, not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.context, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.textLeft.setVisibility(gropShowViewVISIBLEViewGONE);
        }
        // Example: setTitleShow with a field holding true sets 0x1. Then 0x1 & 0x9 is non-zero, so
        // the title becomes VISIBLE, while the 0xa and 0xc blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

            this.title.setVisibility(titleShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
