/*
 * Keeps a media-play title bar in step with two observable fields: a Boolean that shows or hides
 * imRight, and a String placed in title. The setters and field callbacks set dirty bits (0x1 for
 * imrightshow, 0x2 for title, 0x4 for a full rebind) and ask for a rebind. executeBindings() then
 * takes a snapshot of the bits, clears them under the lock, and updates only the views whose bit
 * or the full-rebind bit is set. Bits 0x8 and 0x10 are set only inside executeBindings(), to
 * record which visibility branch was taken.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class TitleViewForMediaPlayLayoutBindingImpl extends TitleViewForMediaPlayLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // back has no binding expression and gets slot 3. title and imRight are found through
        // their binding tags in slots 1 and 2.
        sViewsWithIds.put(R.id.back, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleViewForMediaPlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleViewForMediaPlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, used by setImrightshow (0) and setTitle (1). The
        // casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks 0x5 and 0x6, so a full rebind refreshes imRight and
                // title.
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
        // 160 and 133 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (160 == variableId) {
            setImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (133 == variableId) {
            setTitle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Imrightshow) {
        // Slot 0 routes changes of this field to onChangeImrightshow through onFieldChange(int,
        // Object, int).
        updateRegistration(0, Imrightshow);
        this.mImrightshowField = Imrightshow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable androidx.databinding.ObservableField<java.lang.String> title) {
        // Slot 1 routes changes of this field to onChangeTitle.
        updateRegistration(1, title);
        this.mTitleField = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observable as a whole changed
    private boolean onChangeImrightshow(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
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
        // Taking the snapshot and clearing the flags under the lock makes a change that arrives
        // during the pass set a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableField<java.lang.Boolean> imrightshowField = mImrightshowField;
        androidx.databinding.ObservableField<java.lang.String> titleField = mTitleField;
        // titleField.get()
        java.lang.String titleFieldGet = null;
        // imrightshowField.get()
        java.lang.Boolean imrightshowFieldGet = null;
        // imrightshowField.get()
        boolean imrightshowFieldGet1 = false;
        // imrightshowField.get()? View.VISIBLE : View.GONE
        int imrightshowFieldGetViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the imrightshow bit or a full rebind. A null field or null value unboxes to
        // false, which hides imRight with GONE. True gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (imrightshowField != null) {
                    // read imrightshowField.get()
                    imrightshowFieldGet = imrightshowField.get();
                }


                // read imrightshowField.get()
                imrightshowFieldGet1 = androidx.databinding.ViewDataBinding.safeUnbox(imrightshowFieldGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(imrightshowFieldGet1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read imrightshowField.get()? View.VISIBLE : View.GONE
                imrightshowFieldGetViewVISIBLEViewGONE = imrightshowFieldGet1 ? View.VISIBLE : View.GONE;
        }
        // With no title field bound, titleFieldGet stays null and setText receives null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (titleField != null) {
                    // read titleField.get()
                    titleFieldGet = titleField.get();
                }
        }
        // Both values are computed before any view is touched, so each view reflects the same
        // snapshot.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imRight.setVisibility(imrightshowFieldGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only a change to title or a full rebind rewrites the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
