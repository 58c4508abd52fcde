/*
 * Binds the media-play title bar: an observable string fills the title text view, and an
 * observable boolean shows or hides the right-hand image. Setters and field-change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits
 * under the lock, then writes only the views whose bits were set. The constructor maps the four
 * views into slots, clears their binding tags and calls invalidateAll, so the first pass writes
 * both views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class TitleViewForMediaPlayLayoutBindingImpl extends TitleViewForMediaPlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back view has an id but no binding expression, so mapBindings finds it by id and
        // puts it in slot 3, while the bound views are found through their tags.
        sViewsWithIds.put(R.id.back, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleViewForMediaPlayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total slot count: the root at 0, title at 1, the right image at 2 and back at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleViewForMediaPlayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding can listen on, matching slots 0 and 1
        // used by the two setters.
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
        // Starts with the views marked stale, so the first executeBindings writes visibility and
        // text even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 is the catch-all bit, and it falls inside both
                // the 0x5 and 0x6 masks in executeBindings, so the next pass rebuilds both views.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 90 and 240 return false, which tells the caller this layout has no such
        // variable; a non-null value that is not an ObservableField fails the cast.
        if (90 == variableId) {
            setImrightshow((ObservableField<java.lang.Boolean>) variable);
        }
        else if (240 == variableId) {
            setTitle((ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable ObservableField<java.lang.Boolean> Imrightshow) {
        // Slot 0 is the number onFieldChange() routes to onChangeImrightshow, so the two must agree.
        updateRegistration(0, Imrightshow);
        this.mImrightshow = Imrightshow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under 90, the same id setVariable routes to this setter.
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable ObservableField<java.lang.String> title) {
        // Slot 1 is the number onFieldChange() routes to onChangeTitle, so the two must agree.
        updateRegistration(1, title);
        this.titleText = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean imrightshowGet = null;
        java.lang.String titleTextGet = null;
        int imRightVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> imrightshow = this.mImrightshow;
        androidx.databinding.ObservableField<java.lang.String> titleText = this.titleText;

        // 0x5 is imrightshow (0x1) or rebind-all (0x4). A null field or a null value unboxes to
        // false, which gives GONE; set(true) gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (imrightshow != null) {
                    // read imrightshow.get()
                    imrightshowGet = imrightshow.get();
                }


                // read safeUnbox(imrightshow.get())
                boolean imrightshowGet_1 = ViewDataBinding.safeUnbox(imrightshowGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(imrightshowGet_1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(imrightshow.get()) ? View.VISIBLE : View.GONE
                imRightVISIBLEGONE = ((imrightshowGet_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is title (0x2) or rebind-all (0x4); if the field is null, titleTextGet stays null
        // and null is passed on to the text view.
        if ((dirtyFlags & 0x6L) != 0) {



                if (titleText != null) {
                    // read titleText.get()
                    titleTextGet = titleText.get();
                }
        }
        // Views are written only after every value has been read, and only for groups with dirty
        // bits, so a title change alone leaves the image's visibility untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imRight.setVisibility(imRightVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTextGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImrightshow(androidx.databinding.ObservableField<java.lang.Boolean> Imrightshow, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // dirty flags: 0x1 imrightshow, 0x2 title, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
