/*
 * Concrete binding for fragment_dialog_layout2 that keeps three dirty bits: 0x1 for titleShow, 0x2
 * for gropShow and 0x4 for a full invalidate. Setters and the listener callbacks from the
 * registered ObservableFields only set bits and ask for a rebind. executeBindings later takes and
 * clears the bits under the lock, reads each field whose bit or 0x4 is set, and sets visibility on
 * title, line2 and textLeft. Bit changes happen inside synchronized(this), while view updates run
 * outside it.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public class FragmentDialogLayout2BindingImpl extends FragmentDialogLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 hold the root, line2,
        // textLeft and title, the views with expressions, which mapBindings finds by their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.text_right, 7);
        sViewsWithIds.put(R.id.context, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll, which narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: one slot for each index 0 to 8 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDialogLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for titleShow and 1 for gropShow, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[8], (android.support.constraint.ConstraintLayout) bindings[5],
                (android.support.constraint.ConstraintLayout) bindings[0], (Guideline) bindings[4], (View) bindings[1],
                (View) bindings[6], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[3]);
        // Clears the tags on the four tag-located views now that they have been found.
        this.dialogClRoot.setTag(null);
        this.line2.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass. Both fields are still null then, so title and textLeft become
        // GONE and line2 INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs. 0x4 alone matches both the 0x5 and 0x6 masks in
                    // executeBindings, so every bound view is refreshed.
                    mDirtyFlags = 0x4L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    // Any bit counts, including the 0x4 left by invalidateAll.
                    if (mDirtyFlags != 0) {
                            return true;
                    }
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 99: titleShow, 128: gropShow
        if (99 == variableId) {
            setTitleShow((ObservableField<Boolean>) variable);
        }
        else if (128 == variableId) {
            setGropShow((ObservableField<Boolean>) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false, so a caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleShow(@Nullable ObservableField<Boolean> TitleShow) {
        // Points the slot 0 listener at this field, so its later set() calls reach
        // onChangeTitleShow.
        updateRegistration(0, TitleShow);
        this.mTitleShow = TitleShow;
        synchronized(this) {
            // Only 0x1 is added, so the next pass updates title alone: 0x1 & 0x5 is nonzero but
            // 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the titleShow property itself was replaced.
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setGropShow(@Nullable ObservableField<Boolean> GropShow) {
        // Slot 1 pairs with case 1 in onFieldChange.
        updateRegistration(1, GropShow);
        this.mGropShow = GropShow;
        synchronized(this) {
            // 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so line2 and textLeft are refreshed
            // while title is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the change needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(ObservableField<Boolean> TitleShow, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(ObservableField<Boolean> GropShow, int fieldId) {
        // Same rule as for titleShow: only a whole-field change (fieldId 0) marks bit 0x2.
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
        // Snapshot and reset happen together, so a change arriving during the pass sets fresh bits
        // for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the null check and the get() in this pass use
        // the same object.
        ObservableField<Boolean> titleShow = mTitleShow;
        int titleShowBooleanViewVISIBLEViewGONE = 0;
        java.lang.Boolean gropShowGet = null;
        int gropShowBooleanVISIBLEViewINVISIBLE = 0;
        ObservableField<Boolean> gropShow = mGropShow;
        java.lang.Boolean titleShowGet = null;
        int gropShowBooleanViewVISIBLEViewGONE = 0;
        boolean titleShowBoolean = false;
        boolean gropShowBoolean = false;

        // 0x5 covers a titleShow change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                    // A null field leaves titleShowGet null.
                    if (titleShow != null) {
                        // read titleShow.get()
                        titleShowGet = titleShow.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing field or value makes
                    // title GONE.
                    titleShowBoolean = android.databinding.ViewDataBinding.safeUnbox(titleShowGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleShowBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read titleShow.get() ? View.VISIBLE : View.GONE
                titleShowBooleanViewVISIBLEViewGONE = ((titleShowBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6 covers a gropShow change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                    if (gropShow != null) {
                        // read gropShow.get()
                        gropShowGet = gropShow.get();
                    }


                    // When gropShow is true both views become VISIBLE. When it is false or null,
                    // line2 keeps its space as INVISIBLE while textLeft is GONE.
                    gropShowBoolean = android.databinding.ViewDataBinding.safeUnbox(gropShowGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(gropShowBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read gropShow.get() ? View.VISIBLE : View.INVISIBLE
                gropShowBooleanVISIBLEViewINVISIBLE = ((gropShowBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                // read gropShow.get() ? View.VISIBLE : View.GONE
                gropShowBooleanViewVISIBLEViewGONE = ((gropShowBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are touched only when their bits are set, so a titleShow-only change leaves line2
        // and textLeft as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            this.line2.setVisibility(gropShowBooleanVISIBLEViewINVISIBLE);
            this.textLeft.setVisibility(gropShowBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after invalidateAll the snapshot is 0x4, and 0x4 & 0x5 = 0x4, so title is
            // set here as well as in the block above.
            this.title.setVisibility(titleShowBooleanViewVISIBLEViewGONE);
        }
    }
}
