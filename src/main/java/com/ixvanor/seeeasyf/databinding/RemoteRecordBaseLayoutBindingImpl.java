/*
 * Drives two labels and two icons from one Boolean variable, type. setType registers the field in
 * observable slot 0, stores it and sets dirty bit 0x1. Later changes to the field reach
 * onFieldChange, which sets the same bit, while invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the lock, and if either bit is set it reads the value once and applies
 * text colors and visibility, so one side is highlighted and the other dimmed.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class RemoteRecordBaseLayoutBindingImpl extends RemoteRecordBaseLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed, in slots 5 to 10. Slots 1 to 4 are
        // filled by mapBindings for the four bound views, whose tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.type_cl, 6);
        sViewsWithIds.put(R.id.gl, 7);
        sViewsWithIds.put(R.id.set_yun, 8);
        sViewsWithIds.put(R.id.video_cl, 9);
        sViewsWithIds.put(R.id.fl, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RemoteRecordBaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root in slot 0 plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RemoteRecordBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by setType for the type observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.ixvanor.seeeasyf.view.TitleViewForMediaPlay) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.cardModel.setTag(null);
        this.cardModelIm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yunModel.setTag(null);
        this.yunModelIm.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation, apart from bit 0x1 for a type change; the 0x3
                // mask in executeBindings reacts to either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 250 is the binding id of the "type" variable
        if (250 == variableId) {
            setType((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable ObservableField<Boolean> Type) {
        // Moves the listener in slot 0 to the new field and drops the old one; a null field leaves
        // the slot unobserved.
        updateRegistration(0, Type);
        this.typeState = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        // Schedules executeBindings rather than updating the views here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change arriving during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField typeState = this.typeState;
        int cardModelColor = 0;
        int cardModelImVisibility = 0;
        int yunModelColor = 0;
        int yunModelImVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps a null field or a null value to false, so with no type set the card
            // model is blue and the yun model gray.
            boolean typeValue = ViewDataBinding.safeUnbox(typeState != null ? (Boolean) typeState.get() : null);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= typeValue ? 0x2a8L : 0x154L;
            }

            // true highlights the yun model, false the card model
            yunModelColor = typeValue ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);
            cardModelColor = typeValue ? getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new) : getRoot().getContext().getResources().getColor(R.color.base_blue);
            // With type true, cardModelIm is GONE and yunModelIm VISIBLE; with false it is the
            // reverse, so exactly one icon shows.
            cardModelImVisibility = typeValue ? View.GONE : View.VISIBLE;
            yunModelImVisibility = typeValue ? View.VISIBLE : View.GONE;
        }
        // This uses the same mask as above, so the zero defaults are never written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardModel.setTextColor(cardModelColor);
            this.cardModelIm.setVisibility(cardModelImVisibility);
            this.yunModel.setTextColor(yunModelColor);
            this.yunModelIm.setVisibility(yunModelImVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the index used by updateRegistration in setType.
                return onChangeType((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField Type, int fieldId) {
        // fieldId 0 is the whole-field notice that ObservableField.set sends; returning true makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
