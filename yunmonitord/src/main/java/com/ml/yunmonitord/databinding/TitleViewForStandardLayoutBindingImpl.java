/*
 * Binds four observable fields to a title bar layout: a title string, a right-side text with its
 * visibility flag, and a right-side image's visibility flag. Each setter registers its field under
 * a local id from 0 to 3, sets the matching dirty bit and requests a rebind. Later changes inside
 * a registered field arrive in onFieldChange, which sets the same bit. executeBindings takes and
 * clears the dirty mask under the object's lock, reads only the fields whose bits are set, then
 * pushes text or VISIBLE/GONE values to the views. Bit 0x10 means a full refresh and is part of
 * every mask test, so invalidateAll rewrites all four views.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class TitleViewForStandardLayoutBindingImpl extends TitleViewForStandardLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The back view is looked up by its id and stored in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.back, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public TitleViewForStandardLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array. Slot 0 holds the root, slots 1 to 3 hold the title,
        // right text and right image, and slot 4 holds the back view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleViewForStandardLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can register, matching local ids 0
        // to 3. The views are passed on from slots 4, 3, 1 and 2.
        super(bindingComponent, root, 4
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared once the views have been collected into the bindings array. setRootTag
        // then links the root view back to this binding.
        this.imRight.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone matches every mask that executeBindings
                // checks (0x11, 0x12, 0x14 and 0x18), so all four views are rewritten even though
                // no field bit is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its setter. An id not listed returns false and leaves the
        // binding unchanged. The casts are unchecked, so a value of another type for a known id
        // fails at run time with ClassCastException.
        if (111 == variableId) {
            setTvrightshow((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (132 == variableId) {
            setTvright((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (122 == variableId) {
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
    public void setTvrightshow(@Nullable android.databinding.ObservableField<java.lang.Boolean> Tvrightshow) {
        // updateRegistration ties the field to local id 0, so its later changes reach
        // onFieldChange with localFieldId 0. Local id 0 pairs with bit 0x1, just as ids 1, 2 and 3
        // pair with 0x2, 0x4 and 0x8 in the other setters.
        updateRegistration(0, Tvrightshow);
        this.mTvrightshow = Tvrightshow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the same id that setVariable matches for this field.
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setTvright(@Nullable android.databinding.ObservableField<java.lang.String> Tvright) {
        updateRegistration(1, Tvright);
        this.mTvright = Tvright;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setImrightshow(@Nullable android.databinding.ObservableField<java.lang.Boolean> Imrightshow) {
        updateRegistration(2, Imrightshow);
        this.mImrightshow = Imrightshow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable android.databinding.ObservableField<java.lang.String> Title) {
        updateRegistration(3, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in the setters. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTvrightshow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTvright((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImrightshow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvrightshow(android.databinding.ObservableField<java.lang.Boolean> Tvrightshow, int fieldId) {
        // fieldId 0 means the whole observable value changed. Only then is the bit set and true
        // returned, which lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvright(android.databinding.ObservableField<java.lang.String> Tvright, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImrightshow(android.databinding.ObservableField<java.lang.Boolean> Imrightshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean tvrightshowGet = null;
        boolean tvrightshowSafeUnbox = false;
        int tvrightshowViewVISIBLEViewGONE = 0;
        java.lang.String tvrightGet = null;
        int imrightshowViewVISIBLEViewGONE = 0;
        java.lang.Boolean imrightshowGet = null;
        boolean imrightshowSafeUnbox = false;
        java.lang.String titleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> tvrightshow = mTvrightshow;
        android.databinding.ObservableField<java.lang.String> tvright = mTvright;
        android.databinding.ObservableField<java.lang.Boolean> imrightshow = mImrightshow;
        android.databinding.ObservableField<java.lang.String> title = mTitle;

        // This branch runs when the field was replaced (0x1) or on a full refresh (0x10). Example:
        // after setTvrightshow the mask is 0x1, and 0x1 & 0x11 is nonzero, so the field is read
        // again.
        if ((dirtyFlags & 0x11L) != 0) {



                    // A null field and a null value both become false through safeUnbox, so the
                    // right text is hidden.
                    if (tvrightshow != null) {
                        // read tvrightshow.get()
                        tvrightshowGet = tvrightshow.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(tvrightshow.get())
                    tvrightshowSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(tvrightshowGet);
            // Bits 0x100 and 0x80 record which branch was taken, in the local copy only. Nothing
            // later in this method tests them.
            if((dirtyFlags & 0x11L) != 0) {
                if(tvrightshowSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // true gives VISIBLE and false gives GONE, so a hidden view takes no layout
                    // space.
                    tvrightshowViewVISIBLEViewGONE = tvrightshowSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {



                    // With a null field the text stays null.
                    if (tvright != null) {
                        // read tvright.get()
                        tvrightGet = tvright.get();
                    }
        }
        // Same steps as the right-text flag, driven by bit 0x4 or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {



                    if (imrightshow != null) {
                        // read imrightshow.get()
                        imrightshowGet = imrightshow.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(imrightshow.get())
                    imrightshowSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(imrightshowGet);
            // Bits 0x40 and 0x20 mirror 0x100 and 0x80, for the image.
            if((dirtyFlags & 0x14L) != 0) {
                if(imrightshowSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    imrightshowViewVISIBLEViewGONE = imrightshowSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The title is read only when its own field (0x8) or a full refresh is dirty.
        if ((dirtyFlags & 0x18L) != 0) {



                    if (title != null) {
                        // read title.get()
                        titleGet = title.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // View writes come after all reads. Each write uses the same mask as its read, so a
            // view changes only when its own field or a full refresh was dirty.
            this.imRight.setVisibility(imrightshowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.tvRight.setVisibility(tvrightshowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, tvrightGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvrightshow
        flag 1 (0x2L): tvright
        flag 2 (0x4L): imrightshow
        flag 3 (0x8L): title
        flag 4 (0x10L): null
        flag 5 (0x20L): imrightshow.get() false -> View.GONE
        flag 6 (0x40L): imrightshow.get() true -> View.VISIBLE
        flag 7 (0x80L): tvrightshow.get() false -> View.GONE
        flag 8 (0x100L): tvrightshow.get() true -> View.VISIBLE
    flag mapping end*/
}
