/*
 * Implements the dialog binding: it locates the views, tracks changes to titleShow and gropShow in
 * a bit mask, and turns their Boolean values into visibility on rebind. Setters and field-change
 * callbacks set bits and request a rebind. executeBindings takes and clears the mask under the
 * object lock and updates only the affected views. titleShow controls title, and gropShow controls
 * line2 and textLeft; an absent field or a null value counts as false.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class ContextDlogLayoutBindingImpl extends ContextDlogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.text_right, 7);
        sViewsWithIds.put(R.id.context, 8);
    }
    // bits 0x1-0x2 mark a changed variable, 0x4 requests a full rebind
    private long mDirtyFlags = -1L;

    public ContextDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContextDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 listener slots, 0 for titleShow and 1 for gropShow, then casts each slot in the
        // base constructor's parameter order. dialogClRoot is slot 0, the inflated root.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the tag-located views once mapping is done.
        this.dialogClRoot.setTag(null);
        this.line2.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (241 == variableId) {
            setTitleShow((ObservableField) variable);
        }
        else if (83 == variableId) {
            setGropShow((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGropShow(@Nullable ObservableField<Boolean> GropShow) {
        // Moves listener slot 1 to the new field before storing it, then sets bit 0x2, notifies
        // observers of this binding and queues a rebind.
        updateRegistration(1, GropShow);
        this.gropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setTitleShow(@Nullable ObservableField<Boolean> TitleShow) {
        updateRegistration(0, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((ObservableField) object, fieldId);
            case 1 :
                return onChangeGropShow((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(ObservableField TitleShow, int fieldId) {
        // ObservableField signals a new value with BR._all; any other property id leaves the mask
        // alone and returns false.
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(ObservableField GropShow, int fieldId) {
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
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
        // Copy and clear happen under one lock, so a change made during the view updates sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField titleShow = this.titleShow;
        int titleShowTitleShowGetValueVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField gropShow = this.gropShow;
        java.lang.Boolean gropShowGropShowGetValue = null;
        boolean gropShowBooleanSafeUnboxGropShowGetValue = false;
        int gropShowGropShowGetValueVISIBLEViewINVISIBLE = 0;
        int gropShowGropShowGetValueVISIBLEViewGONE = 0;
        java.lang.Boolean titleShowTitleShowGetValue = null;
        boolean titleShowBooleanSafeUnboxTitleShowGetValue = false;

        // 0x5 fires on a titleShow change or a full rebind. Example: titleShow holding null
        // unboxes to false, so title becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (titleShow != null) {
                        titleShowTitleShowGetValue = (java.lang.Boolean) titleShow.get();
                    }

                    titleShowBooleanSafeUnboxTitleShowGetValue = ViewDataBinding.safeUnbox(titleShowTitleShowGetValue);
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (titleShowBooleanSafeUnboxTitleShowGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    titleShowTitleShowGetValueVISIBLEViewGONE = titleShowBooleanSafeUnboxTitleShowGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x6 fires on a gropShow change or a full rebind. One Boolean yields two visibilities:
        // true shows both line2 and textLeft, while false makes line2 INVISIBLE but textLeft GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (gropShow != null) {
                        gropShowGropShowGetValue = (java.lang.Boolean) gropShow.get();
                    }

                    gropShowBooleanSafeUnboxGropShowGetValue = ViewDataBinding.safeUnbox(gropShowGropShowGetValue);
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (gropShowBooleanSafeUnboxGropShowGetValue) {
                                dirtyFlags |= 0x50L;
                        }
                        else {
                                dirtyFlags |= 0x28L;
                        }
                    }

                    gropShowGropShowGetValueVISIBLEViewINVISIBLE = gropShowBooleanSafeUnboxGropShowGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    gropShowGropShowGetValueVISIBLEViewGONE = gropShowBooleanSafeUnboxGropShowGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: a lone setTitleShow leaves dirtyFlags at 0x1, which fails 0x6, so line2 and
        // textLeft keep their last visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.line2.setVisibility(gropShowGropShowGetValueVISIBLEViewINVISIBLE);
            this.textLeft.setVisibility(gropShowGropShowGetValueVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setVisibility(titleShowTitleShowGetValueVISIBLEViewGONE);
        }
    }
}
