/*
 * Binds the media record layout to one ObservableField<Boolean> that switches between two states:
 * the cardModel pair and the yunModel pair of text and image swap their visibility and text color.
 * setType registers the field under local id 0 and sets bit 0x1. Later changes come in through
 * onFieldChange and onChangeType, which set the same bit. executeBindings reads the flag once,
 * derives all four values from it and writes them whenever bit 0x1 or the full-refresh bit 0x2 is
 * set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForMediaPlay;

/**
 * The Class FragmentMediaRecordLayoutBindingImpl.
 */
public class FragmentMediaRecordLayoutBindingImpl extends FragmentMediaRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 hold views that have an id but no binding expression. Slots 0 to 4 hold the
     * root and the four expression-bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.type_cl, 6);
        sViewsWithIds.put(R.id.gl, 7);
        sViewsWithIds.put(R.id.set_yun, 8);
        sViewsWithIds.put(R.id.video_cl, 9);
        sViewsWithIds.put(R.id.fl, 10);
    }

    public FragmentMediaRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 11 slots, one past the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMediaRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields: only the type field, registered at id 0.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ImageView) bindings[4], (FrameLayout) bindings[10], (Guideline) bindings[7],
                (ImageView) bindings[8], (TitleViewForMediaPlay) bindings[5], (ConstraintLayout) bindings[6], (FrameLayout) bindings[9],
                (TextView) bindings[1], (ImageView) bindings[2]);
        // Clears the binding tags of slots 0 to 4 once lookup is done.
        this.cardModel.setTag(null);
        this.cardModelIm.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yunModel.setTag(null);
        this.yunModelIm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, because the only mask tested, 0x3, includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is recognized; it is the same id setType passes to
        // notifyPropertyChanged. Any other id returns false.
        if (9 == variableId) {
            setType((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaRecordLayoutBinding#setType(android.databinding.ObservableField)
     */
    @Override
    public void setType(@Nullable ObservableField<Boolean> Type) {
        // Moves the listener to the new field under local id 0, or removes it when the argument is
        // null, before storing the field and marking bit 0x1.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * On change type.
     *
     * @param mType the m type
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeType(ObservableField<Boolean> mType, int fieldId) {
        // Only field id 0 marks the bit and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 must match the id that setType passes to updateRegistration; any other local id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeType((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made during this pass
            // triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> type = mType;
        int cardModelTextColor = 0;
        int cardModelImVisibility = 0;
        int yunModelTextColor = 0;
        int yunModelImVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null field or null content unboxes to false. That gives the false state:
            // cardModelIm VISIBLE with base_blue text, and yunModelIm GONE with gray text.
            boolean typeGet = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            if (typeGet) {
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
            }
            else {
                dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
            }

            // true selects the cloud mode, false the card mode
            cardModelImVisibility = typeGet ? View.GONE : View.VISIBLE;
            // The two colors swap between the pair. With true, cardModel gets
            // font_base_color_gray_new and yunModel gets base_blue; with false it is the reverse.
            cardModelTextColor = typeGet ? getRoot().getContext().getColor(R.color.font_base_color_gray_new)
                    : getRoot().getContext().getColor(R.color.base_blue);
            yunModelImVisibility = typeGet ? View.VISIBLE : View.GONE;
            yunModelTextColor = typeGet ? getRoot().getContext().getColor(R.color.base_blue)
                    : getRoot().getContext().getColor(R.color.font_base_color_gray_new);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four values are written together under one mask, so after a pass the two pairs
            // always reflect the same flag value.
            this.cardModel.setTextColor(cardModelTextColor);
            this.cardModelIm.setVisibility(cardModelImVisibility);
            this.yunModel.setTextColor(yunModelTextColor);
            this.yunModelIm.setVisibility(yunModelImVisibility);
        }
    }
}
