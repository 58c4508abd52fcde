/*
 * Binds a title bar whose right-hand image is shown or hidden by one observable Boolean field and
 * whose text follows an observable String field. Setters and field-change callbacks raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then pushes only the affected values into the views. Bit 0x1 tracks the visibility
 * field, bit 0x2 tracks the title field, and bit 0x4 forces both to refresh.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class TitleViewForMediaPlayLayoutBindingImpl extends TitleViewForMediaPlayLayoutBinding {

    /**
     * This layout has no included layouts, so null is what mapBindings receives.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only back is listed because it has an id but no binding expression; it lands in slot 3,
        // while slots 1 and 2 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public TitleViewForMediaPlayLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root at 0, title at 1, imRight at 2 and back at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleViewForMediaPlayLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: slot 0 for the visibility field and slot 1 for
        // the title field.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already used the binding tags to locate these views, so the tags are
        // cleared here.
        this.imRight.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so that it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0x4, which lies inside both update masks, so the first pass sets the visibility
        // and the text even if no variable was ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them, because bit
                // 0x4 alone already matches both 0x5 and 0x6.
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
        if (122 == variableId) {
            setImrightshow((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (103 == variableId) {
            setTitle((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable android.databinding.ObservableField<java.lang.Boolean> Imrightshow) {
        // Moves the slot 0 listener from any previous field to this one, or drops it if the
        // argument is null; later changes then arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, Imrightshow);
        this.mImrightshow = Imrightshow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding using the same id that setVariable matches.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable android.databinding.ObservableField<java.lang.String> title) {
        updateRegistration(1, title);
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImrightshow(android.databinding.ObservableField<java.lang.Boolean> Imrightshow, int fieldId) {
        // ObservableField.set sends fieldId 0 as its whole-value notice, so every newly set value
        // marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> title, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> imrightshow = mImrightshow;
        android.databinding.ObservableField<java.lang.String> title = mTitle;
        java.lang.Boolean imrightshowGet = null;
        boolean imrightshowGetBoolean = false;
        java.lang.String titleGet = null;
        int viewVISIBLEViewGONE = 0;

        // The 0x5 mask is the visibility bit plus the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {


                // safeUnbox turns a missing field or a null value into false. For example, a field
                // holding null gives GONE, and a field holding TRUE gives VISIBLE.
                if (imrightshow != null) {
                    // read imrightshow.get()
                    imrightshowGet = imrightshow.get();
                }


                // read safeUnbox(imrightshow.get())
                imrightshowGetBoolean = android.databinding.ViewDataBinding.safeUnbox(imrightshowGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(imrightshowGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(imrightshow.get()) ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((imrightshowGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The 0x6 mask is the title bit plus the full-refresh bit; a null field leaves titleGet
        // null, and that null is passed on to the TextView.
        if ((dirtyFlags & 0x6L) != 0) {


                if (title != null) {
                    // read title.get()
                    titleGet = title.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE removes the image from the layout rather than leaving an empty space where it
            // was.
            this.imRight.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imrightshow
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
