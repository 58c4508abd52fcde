/*
 * Binds four ObservableField values to a title bar layout: a title string, a right-hand text
 * string, and two Booleans that show or hide the right-hand text and image. Each setter registers
 * its observable under a local field id, sets a dirty bit and asks for a rebind. Later changes
 * inside a registered observable reach onFieldChange, which sets the same bit. executeBindings
 * takes and clears the bits under the object lock, reads only the observables whose own bit or the
 * invalidateAll bit is set, and then writes text or visibility to the matching views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class TitleViewForStandardLayoutBindingImpl extends TitleViewForStandardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the back view is looked up by id, into slot 4; slots 0 to 3 hold the views that
        // carry binding expressions and are found through their tags, which is why mapBindings is
        // given 5 slots.
        sViewsWithIds.put(R.id.back, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleViewForStandardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleViewForStandardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, used by updateRegistration
        // and onFieldChange; each bindings index passed here must match the slot mapBindings
        // filled for that view.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.imRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every view gets its value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, which is enough because 0x10 is in every
                // mask executeBindings tests, so the next pass rereads all four observables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidateAll bit, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter; a value that is not an ObservableField
        // throws ClassCastException at the cast, while one holding the wrong element type fails
        // only when executeBindings reads it.
        if (249 == variableId) {
            setTvrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (248 == variableId) {
            setTvright((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (90 == variableId) {
            setImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (240 == variableId) {
            setTitle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            // Unknown ids change nothing and are reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTvrightshow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Tvrightshow) {
        // Local field id 0 must match case 0 in onFieldChange; updateRegistration stops listening
        // to the observable previously in this slot and listens to the new one, and a null
        // argument only stops listening.
        updateRegistration(0, Tvrightshow);
        this.tvrightshow = Tvrightshow;
        synchronized(this) {
            // OR keeps bits already pending from other setters, so several setters called before
            // one bind pass are all applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setTvright(@Nullable androidx.databinding.ObservableField<java.lang.String> Tvright) {
        updateRegistration(1, Tvright);
        this.tvright = Tvright;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setImrightshow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Imrightshow) {
        updateRegistration(2, Imrightshow);
        this.imrightshow = Imrightshow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable androidx.databinding.ObservableField<java.lang.String> Title) {
        updateRegistration(3, Title);
        this.titleValue = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class to schedule a rebind, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeTvrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTvright((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvrightshow(androidx.databinding.ObservableField<java.lang.Boolean> Tvrightshow, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; any other id returns
        // false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvright(androidx.databinding.ObservableField<java.lang.String> Tvright, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImrightshow(androidx.databinding.ObservableField<java.lang.Boolean> Imrightshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change arriving while the views
            // are updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> tvrightshow = this.tvrightshow;
        androidx.databinding.ObservableField<java.lang.String> tvright = this.tvright;
        androidx.databinding.ObservableField<java.lang.Boolean> imrightshow = this.imrightshow;
        androidx.databinding.ObservableField<java.lang.String> titleValue = this.titleValue;
        java.lang.Boolean tvrightshowGet = null;
        java.lang.String tvrightGet = null;
        java.lang.Boolean imrightshowGet = null;
        java.lang.String titleValueGet = null;
        boolean tvrightshowGetBoolean = false;
        boolean imrightshowGetBoolean = false;
        int tvrightshowVisibility = 0;
        int imrightshowVisibility = 0;

        // 0x11 is the tvrightshow bit plus the invalidateAll bit; for example, after only
        // setTvright the bits are 0x2, 0x2 & 0x11 is 0, so this block and the later tvRight
        // visibility write are both skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                if (tvrightshow != null) {
                    tvrightshowGet = tvrightshow.get();
                }
                // safeUnbox turns a null Boolean, from a null observable or one holding null, into
                // false, so the text is hidden instead of throwing.
                tvrightshowGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(tvrightshowGet);
            if((dirtyFlags & 0x11L) != 0) {
                if(tvrightshowGetBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // GONE rather than INVISIBLE, so the hidden view takes no room in the layout.
                tvrightshowVisibility = ((tvrightshowGetBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (tvright != null) {
                    tvrightGet = tvright.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (imrightshow != null) {
                    imrightshowGet = imrightshow.get();
                }
                imrightshowGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(imrightshowGet);
            if((dirtyFlags & 0x14L) != 0) {
                if(imrightshowGetBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                imrightshowVisibility = ((imrightshowGetBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (titleValue != null) {
                titleValueGet = titleValue.get();
            }
        }
        // Views are written only after every value is read, each under the same mask that read its
        // value, so a view whose bits are clear keeps its current state.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imRight.setVisibility(imrightshowVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null observable or one holding null passes null as the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValueGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvRight.setVisibility(tvrightshowVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, tvrightGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvrightshow
        flag 1 (0x2L): tvright
        flag 2 (0x4L): imrightshow
        flag 3 (0x8L): titleValue
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): imrightshow == false
        flag 6 (0x40L): imrightshow == true
        flag 7 (0x80L): tvrightshow == false
        flag 8 (0x100L): tvrightshow == true
    flag mapping end*/
}
