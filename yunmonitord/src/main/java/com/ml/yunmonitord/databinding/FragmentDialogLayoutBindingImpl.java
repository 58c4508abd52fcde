/*
 * Binds a dialog layout's views to two observable Boolean flags, TitleShow and GropShow, which
 * control what is visible. A setter call, or a change reported by either observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. TitleShow drives the title view, and GropShow drives line2
 * and textLeft. True shows the views, while false or null removes them with GONE. The bits are 0x1
 * for TitleShow, 0x2 for GropShow and 0x4 for a full refresh.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentDialogLayoutBindingImpl extends FragmentDialogLayoutBinding {

    /**
     * Null because the layout holds no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id. Slots 4 to 9 come
        // from here, and slots 0 to 3 hold the views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.text_right, 7);
        sViewsWithIds.put(R.id.scrollview_context, 8);
        sViewsWithIds.put(R.id.add_layout_cl, 9);
    }
    /**
     * Pending-change bits, read and cleared by executeBindings. Starting at all ones keeps
     * hasPendingBindings true until the first pass, even before invalidateAll narrows the value to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree once into a 10-slot array, one slot for each index cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDialogLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 tracks TitleShow and slot 1 tracks
        // GropShow, through updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the expression-bound views. The root's tag is set again by
        // setRootTag so the binding can be found from the root later.
        this.dialogClRoot.setTag(null);
        this.line2.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass to evaluate both flags, so with no variables set the title, line2
        // and textLeft all start out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks checked in executeBindings (0x5 and 0x6), so this one
                // bit refreshes every view.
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
        // Routes a variable id to its setter. Any other id changes nothing and returns false, so
        // the caller can tell the variable was not handled.
        if (99 == variableId) {
            setTitleShow((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (128 == variableId) {
            setGropShow((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleShow(@Nullable android.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Moves the slot 0 listener to the new observable, so later set calls on it reach
        // onFieldChange. Passing null only removes the old registration.
        updateRegistration(0, TitleShow);
        this.mTitleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object itself. This is separate from the rebind that
        // updates the views.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(android.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // fieldId 0 is what ObservableField.set sends for a whole-value change. Returning true
        // makes the library schedule executeBindings; other ids cause no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> titleShow = mTitleShow;
        java.lang.Boolean titleShowGet = null;
        android.databinding.ObservableField<java.lang.Boolean> gropShow = mGropShow;
        java.lang.Boolean gropShowGet = null;
        int titleShowViewVISIBLEViewGONE = 0;
        int gropShowViewVISIBLEViewGONE = 0;
        boolean gropShowBoolean = false;
        boolean titleShowBoolean = false;

        // Example: after only setGropShow, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so this block and
        // the title update are skipped, while 0x2 & 0x6 runs the GropShow block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null observable leaves titleShowGet null, and safeUnbox turns that into false,
                // so an unset flag hides the title.
                if (titleShow != null) {
                    // read TitleShow.get()
                    titleShowGet = titleShow.get();
                }


                // read safeUnbox(TitleShow.get())
                titleShowBoolean = android.databinding.ViewDataBinding.safeUnbox(titleShowGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleShowBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(TitleShow.get()) ? View.VISIBLE : View.GONE
                titleShowViewVISIBLEViewGONE = ((titleShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (gropShow != null) {
                    // read GropShow.get()
                    gropShowGet = gropShow.get();
                }


                // read safeUnbox(GropShow.get())
                gropShowBoolean = android.databinding.ViewDataBinding.safeUnbox(gropShowGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(gropShowBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(GropShow.get()) ? View.VISIBLE : View.GONE
                gropShowViewVISIBLEViewGONE = ((gropShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views take one computed value, so GropShow always shows or hides line2 and textLeft
        // together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.line2.setVisibility(gropShowViewVISIBLEViewGONE);
            this.textLeft.setVisibility(gropShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.title.setVisibility(titleShowViewVISIBLEViewGONE);
        }
    }
}
