/*
 * Drives the day-detail screen's selection header from three observable inputs: selectAll picks
 * the select icon's background and selectTv's text color, titleShow hides or shows edit, and
 * selectTotal fills selectTotalTv. Each setter registers its ObservableField in a numbered slot,
 * so later set() calls come back through onFieldChange. Both paths only OR a bit into mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the lock and
 * touches only the views whose masks they hit. The bean is stored through setVariable or setBean,
 * but none of the binding code here reads it.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class MultimediaFileDetailsDayLayoutBindingImpl extends MultimediaFileDetailsDayLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 5 to 18 are
        // views found by id, while slots 0 to 4 hold the root and the four views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.selectCl, 7);
        sViewsWithIds.put(R.id.deletCl, 8);
        sViewsWithIds.put(R.id.delete, 9);
        sViewsWithIds.put(R.id.delete_tv, 10);
        sViewsWithIds.put(R.id.downCl, 11);
        sViewsWithIds.put(R.id.down, 12);
        sViewsWithIds.put(R.id.down_tv, 13);
        sViewsWithIds.put(R.id.shareCl, 14);
        sViewsWithIds.put(R.id.share, 15);
        sViewsWithIds.put(R.id.share_tv, 16);
        sViewsWithIds.put(R.id.fl2, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }

    /**
     * mapBindings walks the view tree under root once and returns a 19-element array, one entry
     * per slot 0 to 18, which the private constructor casts to the concrete widget types.
     */
    public MultimediaFileDetailsDayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MultimediaFileDetailsDayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching registration ids 0 to 3 used by
        // updateRegistration and onFieldChange. Each array index must match the slot given in
        // sViewsWithIds, or the cast picks the wrong widget or fails.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[5]
            );
        // Clears the binding tags on the five expression-bound views, then tags the root with this
        // binding so it can be looked up from the view, and finally forces a full first bind
        // through invalidateAll.
        this.edit.setTag(null);
        this.root.setTag(null);
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x10 is flag 4, which is
                // present in every mask executeBindings tests (0x11, 0x12, 0x14), so one pass
                // refreshes all three view groups. Called from the constructor, it overwrites the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings; this
            // includes the 0x10 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 178 selectAll, 241 titleShow, 179 selectTotal, 29 bean
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false without touching state. A known id whose value is not of the
        // expected class fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (178 == variableId) {
            setSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (241 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (179 == variableId) {
            setSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) variable);
        }
        else if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.MediaFileListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectAll) {
        // Moves the change listener from the previous field in slot 0 to this one, so later
        // selectAll.set() calls reach onFieldChange with localFieldId 0. The field is stored and
        // flag 0x1 is set before requestRebind, so the pending pass sees the new object.
        updateRegistration(0, SelectAll);
        this.selectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Same sequence as setSelectAll, using slot 1 and flag 0x2.
        updateRegistration(1, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setSelectTotal(@Nullable androidx.databinding.ObservableField<android.text.SpannableString> SelectTotal) {
        // Uses slot 2 and flag 0x4. The SpannableString inside is read only when executeBindings
        // runs, not here.
        updateRegistration(2, SelectTotal);
        this.selectTotal = SelectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.MediaFileListBean Bean) {
        // Only stores the reference. No slot is registered, no dirty flag is set and no rebind is
        // requested.
        this.bean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so 0 to 2 are selectAll,
        // titleShow and selectTotal. A true return tells the base class to schedule a rebind; an
        // unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.MediaFileListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(androidx.databinding.ObservableField<java.lang.Boolean> SelectAll, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set() replaces its value. Any other id
        // is ignored without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // Maps a titleShow change to flag 0x2, which executeBindings tests with mask 0x12 to
        // update edit's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectTotal(androidx.databinding.ObservableField<android.text.SpannableString> SelectTotal, int fieldId) {
        // Flag 0x4 feeds mask 0x14, the selectTotalTv text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.MediaFileListBean Bean, int fieldId) {
        // Sets flag 0x8, a bit that none of the masks in executeBindings include.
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
        // Copying and clearing under the lock means a field change that lands while views are
        // being updated sets fresh bits for the next pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectAll = this.selectAll;
        android.text.SpannableString selectTotalGet = null;
        java.lang.Boolean titleShowGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = this.titleShow;
        androidx.databinding.ObservableField<android.text.SpannableString> selectTotal = this.selectTotal;
        int viewIdColorBase_colorRootSelectAllGetContextGetResourceGetColorSelectAllGetColorBase_blueViewIdColorFont_base_color_gray_newSecondViewVisibleViewGone = 0;
        java.lang.Boolean selectAllGet = null;
        android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatImageViewSelectandroidbackgroundRootGetContextGetDrawableSelectAllGetMipmapMultimedia_select_bAndroidxAppcompatWidgetAppCompatImageViewSelectandroidbackgroundRootGetContextGetDrawableMipmapMultimedia_select = null;
        int titleShowGetViewGoneViewVisible = 0;

        // Mask 0x11 is selectAll's flag or the full-invalidate flag.
        if ((dirtyFlags & 0x11L) != 0) {



                // Example: selectAll holding true gives the multimedia_select_b background and
                // base_blue text. False, a null value or a null field gives multimedia_select and
                // font_base_color_gray_new_second. The colors and drawables are resolved from the
                // root's context on every pass.
                if (selectAll != null) {
                    // read selectAll.get()
                    selectAllGet = selectAll.get();
                }
                // read safeUnbox(selectAll.get())
                boolean androidDatabindingDynamicUtilGetSelectAllGetTrue = false;
                // safeUnbox turns a null Boolean into false, so an unset selectAll shows the
                // unselected look.
                androidDatabindingDynamicUtilGetSelectAllGetTrue = androidx.databinding.ViewDataBinding.safeUnbox(selectAllGet);
            if((dirtyFlags & 0x11L) != 0) {
                if(androidDatabindingDynamicUtilGetSelectAllGetTrue) {
                        // These extra bits go only into the local copy. The view updates below
                        // test just the low five bits.
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }


                // read safeUnbox(selectAll.get()) ? @color/base_blue : @color/font_base_color_gray_new_second
                viewIdColorBase_colorRootSelectAllGetContextGetResourceGetColorSelectAllGetColorBase_blueViewIdColorFont_base_color_gray_newSecondViewVisibleViewGone = ((androidDatabindingDynamicUtilGetSelectAllGetTrue) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
                // read safeUnbox(selectAll.get()) ? @mipmap/multimedia_select_b : @mipmap/multimedia_select
                androidxAppcompatWidgetAppCompatImageViewSelectandroidbackgroundRootGetContextGetDrawableSelectAllGetMipmapMultimedia_select_bAndroidxAppcompatWidgetAppCompatImageViewSelectandroidbackgroundRootGetContextGetDrawableMipmapMultimedia_select = ((androidDatabindingDynamicUtilGetSelectAllGetTrue) ? (getRoot().getContext().getDrawable(R.mipmap.multimedia_select_b)) : (getRoot().getContext().getDrawable(R.mipmap.multimedia_select)));
        }

        // titleShow true hides edit with GONE; false or null leaves it VISIBLE, again because
        // safeUnbox maps null to false.
        if ((dirtyFlags & 0x12L) != 0) {



                if (titleShow != null) {
                    // read titleShow.get()
                    titleShowGet = titleShow.get();
                }
                // read safeUnbox(titleShow.get())
                boolean titleShowGetBoolean = false;
                titleShowGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(titleShowGet);
            if((dirtyFlags & 0x12L) != 0) {
                if(titleShowGetBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(titleShow.get()) ? View.GONE : View.VISIBLE
                titleShowGetViewGoneViewVisible = ((titleShowGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // A null field leaves selectTotalGet null, and the text is then set to null, which clears
        // selectTotalTv.
        if ((dirtyFlags & 0x14L) != 0) {



                if (selectTotal != null) {
                    // read selectTotal.get()
                    selectTotalGet = selectTotal.get();
                }
        }

        // Views are written only after every value is computed, each behind the same mask that
        // guarded its computation, so an unchanged input never touches its views.
        if ((dirtyFlags & 0x12L) != 0) {

            this.edit.setVisibility(titleShowGetViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The drawable picked above goes to the select icon, and the text color goes to
            // selectTv in the same block, so icon and label always switch together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.select, androidxAppcompatWidgetAppCompatImageViewSelectandroidbackgroundRootGetContextGetDrawableSelectAllGetMipmapMultimedia_select_bAndroidxAppcompatWidgetAppCompatImageViewSelectandroidbackgroundRootGetContextGetDrawableMipmapMultimedia_select);
            this.selectTv.setTextColor(viewIdColorBase_colorRootSelectAllGetContextGetResourceGetColorSelectAllGetColorBase_blueViewIdColorFont_base_color_gray_newSecondViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only for flag 0x4 or 0x10, meaning a new or changed selectTotal field or a full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAll
        flag 1 (0x2L): titleShow
        flag 2 (0x4L): selectTotal
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
        flags 5 and 9 (0x220L): selectAll.get() is not true
        flags 6 and 10 (0x440L): selectAll.get() is true
        flag 7 (0x80L): titleShow.get() is not true
        flag 8 (0x100L): titleShow.get() is true
      flag mapping end*/
}
