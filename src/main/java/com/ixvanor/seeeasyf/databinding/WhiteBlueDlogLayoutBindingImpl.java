/*
 * Binds the dialog layout: titleShow sets the visibility of title, gropShow sets the visibility of
 * textLeft, and context sets the text of the context view. Each setter stores its observable,
 * registers it under a local field id, sets a dirty bit and requests a rebind. onFieldChange sets
 * the same bit on whole-object notifications. executeBindings snapshots and clears the bits,
 * computes the values for each changed input, and only then writes them to the views. Bits 0x1,
 * 0x2 and 0x4 map to the three inputs, and 0x8 forces a full pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class WhiteBlueDlogLayoutBindingImpl extends WhiteBlueDlogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // gline1, dialog_cl and text_right have ids but no expressions, so they take slots 4 to 6.
        // The root takes slot 0, and textLeft, title and context take slots 1 to 3.
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.text_right, 6);
    }

    public WhiteBlueDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root and the six child views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WhiteBlueDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: titleShow as id 0, gropShow as id 1 and context as id 2, matching
        // the setters' updateRegistration calls.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the tags on the views that carry expressions, then schedules the first full pass.
        this.context.setTag(null);
        this.dialogClRoot.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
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
            // Bit 0x8 is part of all three update masks (0x9, 0xa and 0xc), so the next pass
            // refreshes every bound view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match those sent by notifyPropertyChanged in the setters. Any other id returns
        // false.
        if (241 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (83 == variableId) {
            setGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> titleShow) {
        // Re-registering under id 0 drops the listener on any earlier observable, so the old one
        // no longer marks this binding dirty.
        updateRegistration(0, titleShow);
        this.titleShowState = titleShow;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> gropShow) {
        updateRegistration(1, gropShow);
        this.gropShowState = gropShow;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> context) {
        updateRegistration(2, context);
        this.contextState = context;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable, fieldId);
            case 2 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // Only BR._all marks the binding dirty; notifications carrying any other field id are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(androidx.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = titleShowState;
        androidx.databinding.ObservableField<java.lang.Boolean> gropShow = gropShowState;
        boolean titleShowGetJavaLangBooleanUnboxTitleShowGet = false;
        boolean gropShowGetJavaLangBooleanUnboxGropShowGet = false;
        int titleShowVisibility = 0;
        int gropShowVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> context1 = contextState;
        java.lang.String context1Get = null;
        java.lang.Boolean titleShowGet = null;
        java.lang.Boolean gropShowGet = null;

        // Mask 0x9 means titleShow changed or a full pass was requested. A null observable or a
        // null value unboxes to false, giving 8 (View.GONE); true gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x9L) != 0) {


                if (titleShow != null) {
                    // read TitleShow.get()
                    titleShowGet = titleShow.get();
                }
                // read safeUnbox(TitleShow.get())
                titleShowGetJavaLangBooleanUnboxTitleShowGet = safeUnbox(titleShowGet);

            // Bits 0x80 and 0x40 mark the chosen branch in the local copy only. The view updates
            // test only the 0x9, 0xa and 0xc masks.
            if((dirtyFlags & 0x9L) != 0) {
                if(titleShowGetJavaLangBooleanUnboxTitleShowGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(TitleShow.get()) ? 0 : 8
                titleShowVisibility = titleShowGetJavaLangBooleanUnboxTitleShowGet ? 0 : 8;
        }
        // Mask 0xa applies the same rule to gropShow: a null or false value hides textLeft with 8,
        // and true shows it with 0.
        if ((dirtyFlags & 0xaL) != 0) {


                if (gropShow != null) {
                    // read GropShow.get()
                    gropShowGet = gropShow.get();
                }
                // read safeUnbox(GropShow.get())
                gropShowGetJavaLangBooleanUnboxGropShowGet = safeUnbox(gropShowGet);

            if((dirtyFlags & 0xaL) != 0) {
                if(gropShowGetJavaLangBooleanUnboxGropShowGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read safeUnbox(GropShow.get()) ? 0 : 8
            gropShowVisibility = gropShowGetJavaLangBooleanUnboxGropShowGet ? 0 : 8;
        }
        // Mask 0xc means context changed or a full pass was requested. A null observable leaves
        // context1Get null, and that null is what gets passed to setText.
        if ((dirtyFlags & 0xcL) != 0) {



                if (context1 != null) {
                    // read Context.get()
                    context1Get = context1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Each view is written only when its own mask matched, so a change to one input does
            // not touch the other two views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, context1Get);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only textLeft follows gropShow; textRight has no bound expression.
            this.textLeft.setVisibility(gropShowVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // title receives 0 or 8, as computed in the first block.
            this.title.setVisibility(titleShowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleShow
        flag 1 (0x2L): gropShow
        flag 2 (0x4L): context
        flag 3 (0x8L): null
    flag mapping end*/
}
