/*
 * Binds two observable string fields, title and context, to two TextViews in the universal type
 * choose layout. The constructor gathers the view tree into a nine-slot array, hands the views to
 * the superclass, and calls invalidateAll so that the first binding pass writes both texts.
 * setTitle, setContext and observed changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then rewrites only the TextViews
 * whose bits were set. Bit 0x4 means a full refresh and is part of both masks.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public class FragmentUniversalTypeChooseLayoutBindingImpl extends FragmentUniversalTypeChooseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no bound expression to their slot in the bindings array, as
        // cancle 3 through rv 8; slots 0 to 2 are not listed and are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.re_title, 5);
        sViewsWithIds.put(R.id.gl, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    public FragmentUniversalTypeChooseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 through 8, matching the highest index
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUniversalTypeChooseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding may register: title under local id 0
        // and context under local id 1, the same ids that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (Guideline) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[1]
            , (View) bindings[7]
            );
        // These views were found through their tags, which are cleared once the lookup is done.
        this.context.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass runs even if no variable is ever set; with
        // both fields null, both TextViews get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to neither setter, but 0x5 and 0x6 both include it, so an
                // invalidation refreshes title and context alike.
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
        // Any id other than 103 or 12 returns false so the caller knows the variable is not part
        // of this layout; a value of the wrong type fails at the cast.
        if (103 == variableId) {
            setTitle((ObservableField<String>) variable);
        }
        else if (12 == variableId) {
            setContext((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> Title) {
        // Moves the change listener from the previous field to this one under local id 0; a null
        // field leaves nothing observed in that slot.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 103 changed to listeners of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable ObservableField<String> Context) {
        updateRegistration(1, Context);
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContext((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // fieldId 0 signals that the whole field's value changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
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
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> Title = mTitle;
        ObservableField<String> Context = mContext;
        String titleGet = null;
        String contextGet = null;

        // Example: after setTitle alone, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the title TextView is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null field leaves titleGet null, so the TextView is still set, with null
                    // text.
                    if (Title != null) {
                        // read Title.get()
                        titleGet = Title.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    if (Context != null) {
                        // read Context.get()
                        contextGet = Context.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.context, contextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): Context
        flag 2 (0x4L): null
    flag mapping end*/
}
