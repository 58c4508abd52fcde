/*
 * Keeps a title bar's views in step with four observable fields: a drop-down flag, the search
 * text, a search-mode flag and a type flag. Each setter registers its field under a local id, ORs
 * one bit into mDirtyFlags and requests a rebind; later changes inside a registered field reach
 * onFieldChange, which sets the same bit. executeBindings takes and zeroes the flags under the
 * lock, reads only the fields whose bits are set, and applies a drawable, text colors, text and
 * visibility. Text typed into the search box flows the other way, through an inverse listener that
 * writes into the search field.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class TitleViewDeviceLayoutBindingImpl extends TitleViewDeviceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go in slots 8 to 15. Slots 0 to 7 hold
        // the root and the views whose attributes are set in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sacn_qr_code, 8);
        sViewsWithIds.put(R.id.add_device, 9);
        sViewsWithIds.put(R.id.search_device, 10);
        sViewsWithIds.put(R.id.title_tv, 11);
        sViewsWithIds.put(R.id.dropdown, 12);
        sViewsWithIds.put(R.id.cancle, 13);
        sViewsWithIds.put(R.id.search_cl, 14);
        sViewsWithIds.put(R.id.search_im, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slot 3 image view. It gets the drop_down or drop_down_blue drawable as its background.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Slot 4 Group, hidden while the search flag is true and shown otherwise.
     */
    @NonNull
    private final android.support.constraint.Group mboundView4;
    /**
     * Slot 5 Group, always given the opposite visibility of slot 4, so it is visible only while
     * the search flag is true.
     */
    @NonNull
    private final android.support.constraint.Group mboundView5;
    // Inverse Binding Event Handlers
    // writes the edited text back into the search field
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String searchText = TextViewBindingAdapter.getTextString(search);
            ObservableField<String> searchField = mSearch;
            // With no search field set, the typed text is not stored anywhere.
            if (searchField != null) {
                // Setting the field fires its change callback, which marks bit 0x2. The next pass
                // then writes the text back into the box and re-evaluates the clear icon's
                // visibility.
                searchField.set(searchText);
            }
        }
    };

    public TitleViewDeviceLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: indexes 0 to 7 for the root and bound views, 8 to 15 for the id-only
        // views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TitleViewDeviceLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes four local observable fields (ids 0 to 3), one per variable. The view arguments
        // follow the base constructor's parameter order, so addDevice comes from slot 9 and search
        // from slot 6.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            );
        // Clears the layout tag on each bound view after it has been placed in its slot, then
        // links the root to this binding.
        this.clear.setTag(null);
        this.ipModel.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.constraint.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.constraint.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Called last, so the first full pass is scheduled only after every slot and tag is set
        // up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18, 0x10) includes
                // 0x10, so this one bit forces every view update.
                mDirtyFlags = 0x10L;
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
        // The ids checked here match the ids each setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false. A value that is not an ObservableField
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setDropDown((ObservableField<Boolean>) variable);
        }
        else if (43 == variableId) {
            setSearch((ObservableField<String>) variable);
        }
        else if (45 == variableId) {
            setIsSearch((ObservableField<Boolean>) variable);
        }
        else if (9 == variableId) {
            setType((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDropDown(@Nullable ObservableField<Boolean> DropDown) {
        // Registers this field under local id 0 in place of any earlier one, so later set calls on
        // it reach onFieldChange with localFieldId 0.
        updateRegistration(0, DropDown);
        this.mDropDown = DropDown;
        synchronized(this) {
            // Bit 0x1 marks the drop-down icon for the next executeBindings; the other setters use
            // 0x2, 0x4 and 0x8 the same way.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that variable id 2 changed, then schedules
        // the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSearch(@Nullable ObservableField<String> Search) {
        updateRegistration(1, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIsSearch(@Nullable ObservableField<Boolean> IsSearch) {
        updateRegistration(2, IsSearch);
        this.mIsSearch = IsSearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable ObservableField<Boolean> Type) {
        updateRegistration(3, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids given to updateRegistration in the setters. Returning
        // true asks the base class for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDropDown((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSearch((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIsSearch((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeType((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDropDown(ObservableField<Boolean> DropDown, int fieldId) {
        // Only fieldId 0, the id for a change to the whole value, sets the bit. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(ObservableField<String> Search, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSearch(ObservableField<Boolean> IsSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Boolean> Type, int fieldId) {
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
            // Copies and zeroes the flags in one locked step. A change that arrives while the
            // views are being updated then sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dropDownGet = null;
        boolean dropDownGetInt1 = false;
        android.graphics.drawable.Drawable dropDownGetRootContextGetDrawableR_mipmap_drop_downRootContextGetDrawableR_mipmap_drop_downBlue = null;
        java.lang.String SearchGet = null;
        boolean UtilsTextIsEmptySearchGet = false;
        int UtilsTextIsEmptySearchGetViewGoneViewVisible = 0;
        java.lang.Boolean IsSearchGet = null;
        boolean IsSearchGetInt1 = false;
        int IsSearchGetInt1ViewGroneViewVisible1 = 0;
        int IsSearchGetTypeViewVisibleTypeViewGroneViewGone1 = 0;
        java.lang.Boolean typeGet = null;
        boolean typeGetInt1 = false;
        int typeGetInt1IpModelRootContextGetColorR_color_font_base_color_gray_newRootContextGetColorR_color_base_blue = 0;
        int typeGetInt1P2pModelRootContextGetColorR_color_font_base_color_gray_newRootContextGetColorR_color_base_blue1 = 0;

        // Reads each variable once into a local, so every block below uses the same field objects.
        ObservableField<Boolean> dropDown = mDropDown;
        ObservableField<String> search = mSearch;
        ObservableField<Boolean> isSearch = mIsSearch;
        ObservableField<Boolean> type = mType;

        // 0x11 is the drop-down bit or the full-pass bit.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null field leaves dropDownGet null, and safeUnbox turns null into false, so
                // the plain drop_down drawable is chosen.
                if (dropDown != null) {
                    // read dropDown.get()
                    dropDownGet = dropDown.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(dropDown.get())
                dropDownGetInt1 = android.databinding.ViewDataBinding.safeUnbox(dropDownGet);
            if((dirtyFlags & 0x11L) != 0) {
                if(dropDownGetInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read dropDown.get() ? @mipmap/drop_down_blue : @mipmap/drop_down
                dropDownGetRootContextGetDrawableR_mipmap_drop_downRootContextGetDrawableR_mipmap_drop_downBlue = ((dropDownGetInt1) ? (getRoot().getContext().getDrawable(R.mipmap.drop_down_blue)) : (getRoot().getContext().getDrawable(R.mipmap.drop_down)));
        }
        // 0x12 is the search bit or the full-pass bit; the text and the clear icon are refreshed
        // together.
        if ((dirtyFlags & 0x12L) != 0) {



                // With no search field, SearchGet stays null and is passed as null to
                // Utils.textIsEmpty and later to setText.
                if (search != null) {
                    // read search.get()
                    SearchGet = search.get();
                }


                // read Utils.textIsEmpty(search.get())
                UtilsTextIsEmptySearchGet = com.ml.yunmonitord.util.Utils.textIsEmpty(SearchGet);
            if((dirtyFlags & 0x12L) != 0) {
                if(UtilsTextIsEmptySearchGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // 8 is View.GONE and 0 is View.VISIBLE. The clear icon hides when
                // Utils.textIsEmpty reports the text empty, and shows otherwise.
                if(UtilsTextIsEmptySearchGet) {
                        UtilsTextIsEmptySearchGetViewGoneViewVisible = 8;
                }
                else {
                        UtilsTextIsEmptySearchGetViewGoneViewVisible = 0;
                }
        }
        // 0x14 is the search-mode bit or the full-pass bit.
        if ((dirtyFlags & 0x14L) != 0) {



                if (isSearch != null) {
                    // read isSearch.get()
                    IsSearchGet = isSearch.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(isSearch.get())
                IsSearchGetInt1 = android.databinding.ViewDataBinding.safeUnbox(IsSearchGet);
            if((dirtyFlags & 0x14L) != 0) {
                if(IsSearchGetInt1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: in search mode slot 4 gets 8 (GONE) and slot 5 gets 0 (VISIBLE). When
                // the flag is false, null or its field is unset, the two values swap.
                if(IsSearchGetInt1) {
                        IsSearchGetInt1ViewGroneViewVisible1 = 8;
                }
                else {
                        IsSearchGetInt1ViewGroneViewVisible1 = 0;
                }
                if(IsSearchGetInt1) {
                        IsSearchGetTypeViewVisibleTypeViewGroneViewGone1 = 0;
                }
                else {
                        IsSearchGetTypeViewVisibleTypeViewGroneViewGone1 = 8;
                }
        }
        // 0x18 is the type bit or the full-pass bit; both model labels are recolored from one
        // read.
        if ((dirtyFlags & 0x18L) != 0) {



                // Example: type true gives ipModel the font_base_color_gray_new color and p2pModel
                // base_blue. False, null or an unset field gives the reverse, so exactly one label
                // is blue.
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(type.get())
                typeGetInt1 = android.databinding.ViewDataBinding.safeUnbox(typeGet);
            if((dirtyFlags & 0x18L) != 0) {
                if(typeGetInt1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read type.get() ? @color/font_base_color_gray_new : @color/base_blue
                typeGetInt1IpModelRootContextGetColorR_color_font_base_color_gray_newRootContextGetColorR_color_base_blue = ((typeGetInt1) ? (getRoot().getContext().getColor(R.color.font_base_color_gray_new)) : (getRoot().getContext().getColor(R.color.base_blue)));


                // read type.get() ? @color/base_blue : @color/font_base_color_gray_new
                typeGetInt1P2pModelRootContextGetColorR_color_font_base_color_gray_newRootContextGetColorR_color_base_blue1 = ((typeGetInt1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new)));
        }
        // Views are written only after all values are computed, each under the same mask that
        // computed its value. This way a block that was skipped never writes its zero or null
        // default to a view.
        if ((dirtyFlags & 0x12L) != 0) {

            this.clear.setVisibility(UtilsTextIsEmptySearchGetViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.search, SearchGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ipModel.setTextColor(typeGetInt1IpModelRootContextGetColorR_color_font_base_color_gray_newRootContextGetColorR_color_base_blue);
            this.p2pModel.setTextColor(typeGetInt1P2pModelRootContextGetColorR_color_font_base_color_gray_newRootContextGetColorR_color_base_blue1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, dropDownGetRootContextGetDrawableR_mipmap_drop_downRootContextGetDrawableR_mipmap_drop_downBlue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView4.setVisibility(IsSearchGetInt1ViewGroneViewVisible1);
            this.mboundView5.setVisibility(IsSearchGetTypeViewVisibleTypeViewGroneViewGone1);
        }
        // Attaches the inverse listener only on a full pass, that is, at construction and after
        // invalidateAll, not on every text change. The three null callbacks leave no other text
        // hooks.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
    /**
     * Bits: 0x1 dropDown, 0x2 search, 0x4 isSearch, 0x8 type, 0x10 full pass. invalidateAll in the
     * constructor replaces the all-ones start value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
