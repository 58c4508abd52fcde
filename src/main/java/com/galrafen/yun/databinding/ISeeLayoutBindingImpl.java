/*
 * Binds two observable strings to a screen's text views: title goes to the title TextView and
 * context to the TextView kept in slot 2. The setters register each observable in slots 0 and 1
 * and mark bits 0x1 and 0x2; later value changes mark the same bits through onFieldChange.
 * executeBindings reads and writes only what is marked, and 0x4 from invalidateAll forces both.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class ISeeLayoutBindingImpl extends ISeeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by view id; slots 0–2 come from the layout's binding tags.
        sViewsWithIds.put(R.id.i_see, 3);
        sViewsWithIds.put(R.id.sc, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ISeeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0–4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ISeeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots, one for each setter; the base class receives the views in
        // slots 3, 4 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Slots 0 (root) and 2 are not passed to the base class, so this class keeps them itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks 0x5 and 0x6 in executeBindings, so it alone refreshes
                // both texts.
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
        // Id 133 goes to setTitle and 16 to setContext; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (133 == variableId) {
            setTitle((ObservableField<String>) variable);
        }
        else if (16 == variableId) {
            setContext((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> Title) {
        updateRegistration(0, Title);
        // The title observable is stored in titleText, the field executeBindings reads for the
        // title view.
        this.titleText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable ObservableField<String> Context) {
        updateRegistration(1, Context);
        this.context = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContext((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // fieldId 0 is the id ObservableField.set notifies with; returning true asks for a rebind,
        // and onChangeContext does the same with bit 0x2.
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

    /*
     * Dirty flags: 0x1 title, 0x2 context, 0x4 full rebind.
     */
    @Override
    protected void executeBindings() {
        // Bits are taken and cleared together under the lock, so a change during the pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contextAndroidxDatabindingViewDataBindingSafeUnboxGet = null;
        java.lang.String titleAndroidxDatabindingViewDataBindingSafeUnboxGet = null;
        androidx.databinding.ObservableField<java.lang.String> titleText = this.titleText;
        androidx.databinding.ObservableField<java.lang.String> context = this.context;

        // With no title observable set the text stays null, and TextView shows null text as empty.
        if ((dirtyFlags & 0x5L) != 0) {
                if (titleText != null) {
                    // read title.get()
                    titleAndroidxDatabindingViewDataBindingSafeUnboxGet = titleText.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (context != null) {
                    // read context.get()
                    contextAndroidxDatabindingViewDataBindingSafeUnboxGet = context.get();
                }
        }
        // Writes use the same masks as the reads: context text into mboundView2, title text into
        // title.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contextAndroidxDatabindingViewDataBindingSafeUnboxGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleAndroidxDatabindingViewDataBindingSafeUnboxGet);
        }
    }
}
