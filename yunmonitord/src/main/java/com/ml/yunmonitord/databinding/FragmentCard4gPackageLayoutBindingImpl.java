/*
 * Keeps the three tabs of the 4G package layout in step with an observable integer and only looks
 * up the other views. setType and changes inside the field set bit 0x1, invalidateAll sets 0x2,
 * and each asks the library for a rebind. executeBindings then takes the bits and repaints the
 * tabs if either bit is set. Views come from the array mapBindings fills, by fixed index.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * The tab whose number equals type is selected and drawn in the base colour; the others in the font colour.
 */
public class FragmentCard4gPackageLayoutBindingImpl extends FragmentCard4gPackageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title and rv are found by id at indices 4 and 5. all, use and used take indices 1 to 3
        // from their layout tags, and the root takes 0, hence the array size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public FragmentCard4gPackageLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCard4gPackageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings read to locate the root and the three tabs.
        this.mboundView0.setTag(null);
        this.all.setTag(null);
        this.use.setTag(null);
        this.used.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first rebind paints the tabs even if setType is never
        // called; in that case tab 0 is selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 9 is the id that setType also reports through notifyPropertyChanged. Any other id
        // returns false and is ignored.
        if (9 == variableId) {
            setType((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Integer> Type) {
        // Moves the change listener in slot 0 to the new field, so edits to a previously set field
        // no longer reach onFieldChange.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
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
        // Taking and clearing the bits in one locked step keeps any bit set meanwhile by setType
        // or onChangeType for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer typeGet = null;
        int selectType = 0;
        android.databinding.ObservableField<java.lang.Integer> type = mType;

        if ((dirtyFlags & 0x3L) != 0) {
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }
                // read safeUnbox(type.get())
                selectType = android.databinding.ViewDataBinding.safeUnbox(typeGet);
        }
        // Mask 0x3 tests both bits. Example: a field holding 2 leaves only used selected and in
        // base_blue, while all and use get font_base_color_new. A value of 3 matches no tab, so
        // none is selected.
        if ((dirtyFlags & 0x3L) != 0) {
            int selectColor = getRoot().getContext().getResources().getColor(R.color.base_blue);
            int normalColor = getRoot().getContext().getResources().getColor(R.color.font_base_color_new);
            this.all.setSelected(selectType == 0);
            this.all.setTextColor(selectType == 0 ? selectColor : normalColor);
            this.use.setSelected(selectType == 1);
            this.use.setTextColor(selectType == 1 ? selectColor : normalColor);
            this.used.setSelected(selectType == 2);
            this.used.setTextColor(selectType == 2 ? selectColor : normalColor);
        }
    }
}
