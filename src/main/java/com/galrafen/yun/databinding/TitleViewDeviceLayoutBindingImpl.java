/*
 * Keeps a device title bar in step with four observable fields: the background drawable of
 * mboundView3, the search text with the visibility of clear, two Groups switched by a search flag,
 * and the text colours of ipModel and p2pModel switched by a type flag. Setters and field-change
 * callbacks only OR a bit into mDirtyFlags and ask for a rebind. executeBindings() later takes a
 * snapshot of those bits, recomputes only the values whose bit is set, and writes them into the
 * views. Text typed into search flows back through an inverse listener into the search field,
 * which marks that field dirty again. mDirtyFlags is the shared state and is guarded by
 * synchronizing on this.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

/**
 * Binds four observable fields to the device title bar. Each field owns one dirty bit: dropDown
 * 0x1, search 0x2, isSearch 0x4 and type 0x8. Bit 0x10 forces a full rebind, and the higher bits
 * are branch markers set only inside executeBindings().
 */
public class TitleViewDeviceLayoutBindingImpl extends TitleViewDeviceLayoutBinding  {

    /**
     * The layout maps no included bound layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array, here
     * 8 to 15. Views that carry expressions are found through their binding tags and fill slots 0
     * to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number must match the index the private constructor casts. For example,
        // search_device lands in slot 10 and is cast to ImageView.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the drop_down or drop_down_blue drawable as its background, chosen by the dropDown
     * field.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * mboundView4 and mboundView5 always get opposite visibilities from the isSearch field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of search once the full-rebind pass of executeBindings() has
        // installed this listener through setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of search.getText()
            //         writes the text back into searchField
            String newSearch = TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> searchField = mSearchField;
            // searchField != null
            boolean searchFieldJavaLangObjectNull = false;

            // If no search field is bound, the typed text is not stored anywhere.
            searchFieldJavaLangObjectNull = (searchField) != (null);
            if (searchFieldJavaLangObjectNull) {
                // Writing back makes the field report a change, which sets bit 0x2, so executeBindings() pushes
                // the same text into the EditText. TextViewBindingAdapter.setText skips text equal
                // to what is already shown, so this echo does not loop.
                searchField.set(((java.lang.String) (newSearch)));
            }
        }
    };

    /**
     * 16 is the slot count, covering indices 0 to 15 used by sViewsWithIds and the tagged views.
     */
    public TitleViewDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TitleViewDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the observable slots 0 to 3 used by the setters and by onFieldChange(int, Object, int).
        // The casts must follow the parent constructor's parameter order, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // The binding tags are only needed while mapBindings locates views, so they are cleared
        // from each bound view here.
        this.clear.setTag(null);
        this.ipModel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // Sets bit 0x10, so the first executeBindings() pass computes every value and installs the
        // search text watcher, which only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, which replaces the all-ones starting value.
                // 0x10 alone is enough because each mask tested in executeBindings() (0x11, 0x12,
                // 0x14, 0x18, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending until executeBindings() resets the flags to 0. Any bit, even a branch
            // marker, counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not bind. An object that is not an ObservableField
     * throws ClassCastException here. A wrong element type only fails when executeBindings()
     * unboxes or reads it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setDropDown((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (51 == variableId) {
            setSearch((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (52 == variableId) {
            setIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (12 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDropDown(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> DropDown) {
        // Slot 0 is the localFieldId that onFieldChange(int, Object, int) later receives for this
        // field. The library drops the listener on any field previously held in that slot, and
        // passing null just unregisters it.
        updateRegistration(0, DropDown);
        this.mDropDownField = DropDown;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and the rebind request, so the next executeBindings()
            // pass sees this field as changed.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 3, the same id setVariable matches for this field, so listeners on this binding
        // learn which variable changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings() instead of running it now, so several setter calls before
        // the next frame merge into one pass that sees all their bits.
        super.requestRebind();
    }
    @Override
    public void setSearch(@Nullable androidx.databinding.ObservableField<java.lang.String> Search) {
        updateRegistration(1, Search);
        this.mSearchField = Search;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIsSearch(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsSearch) {
        updateRegistration(2, IsSearch);
        this.mIsSearchField = IsSearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> type) {
        updateRegistration(3, type);
        this.mTypeField = type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Returning true makes the base class request a rebind. Unknown slots return false and cause
     * no update.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDropDown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observable as a whole changed
    private boolean onChangeDropDown(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        // ObservableField.set notifies with field id 0. Any other id names a single property and
        // is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSearch(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock. A change that arrives while executeBindings()
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableField<java.lang.Boolean> dropDownField = mDropDownField;
        androidx.databinding.ObservableField<java.lang.String> searchField = mSearchField;
        androidx.databinding.ObservableField<java.lang.Boolean> isSearchField = mIsSearchField;
        androidx.databinding.ObservableField<java.lang.Boolean> typeField = mTypeField;
        // dropDownField.get()
        boolean dropDownFieldGet = false;
        // dropDownField.get() ? @mipmap/drop_down_blue : @mipmap/drop_down
        android.graphics.drawable.Drawable dropDownFieldGetMipmapDropDownBlueMipmapDropDown = null;
        // searchField.get()
        java.lang.String searchFieldGet = null;
        // Utils.textIsEmpty(searchField.get())
        boolean UtilsTextIsEmptySearchFieldGet = false;
        // Utils.textIsEmpty(searchField.get()) ? View.GONE : View.VISIBLE
        int UtilsTextIsEmptySearchFieldGetViewGONEViewVISIBLE = 0;
        // isSearchField.get()
        boolean isSearchFieldGet = false;
        // isSearchField.get() ? View.GONE : View.VISIBLE
        int isSearchFieldGetViewGONEViewVISIBLE = 0;
        // isSearchField.get() ? View.VISIBLE : View.GONE
        int isSearchFieldGetViewVISIBLEViewGONE = 0;
        // typeField.get()
        boolean typeFieldGet = false;
        // typeField.get() ? @color/base_blue : @color/font_base_color_gray_new
        int typeFieldGetColorBaseBlueColorFontBaseColorGrayNew = 0;
        // typeField.get() ? @color/font_base_color_gray_new : @color/base_blue
        int typeFieldGetColorFontBaseColorGrayNewColorBaseBlue = 0;

        // Mask 0x11 is the dropDown bit or a full rebind. For example, setSearch alone leaves only
        // 0x2, so this block is skipped and mboundView3 keeps its drawable.
        if ((dirtyFlags & 0x11L) != 0) {
                // read dropDownField.get()
                dropDownFieldGet = ViewDataBinding.safeUnbox(dropDownField != null ? dropDownField.get() : null);
                // The test repeats the outer one. Which of 0x100 or 0x80 gets set records the
                // branch that the drawable choice below takes.
                if((dirtyFlags & 0x11L) != 0) {
                    // safeUnbox turns a null field or a null value into false, so the plain
                    // drop_down drawable is then shown.
                    if(dropDownFieldGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read dropDownField.get() ? @mipmap/drop_down_blue : @mipmap/drop_down
                dropDownFieldGetMipmapDropDownBlueMipmapDropDown = dropDownFieldGet ? getRoot().getContext().getDrawable(R.mipmap.drop_down_blue) : getRoot().getContext().getDrawable(R.mipmap.drop_down);
        }
        // Mask 0x12 is the search bit or a full rebind. The text, the clear visibility and the
        // EditText are updated together.
        if ((dirtyFlags & 0x12L) != 0) {
                // With no search field bound, searchFieldGet stays null and is passed as null both
                // to Utils.textIsEmpty and to setText.
                if (searchField != null) {
                    // read searchField.get()
                    searchFieldGet = searchField.get();
                }


                // read Utils.textIsEmpty(searchField.get())
                UtilsTextIsEmptySearchFieldGet = Utils.textIsEmpty(searchFieldGet);
            if((dirtyFlags & 0x12L) != 0) {
                // When textIsEmpty returns true, clear becomes GONE. Otherwise, for example with
                // the text "a", clear becomes VISIBLE.
                if(UtilsTextIsEmptySearchFieldGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read Utils.textIsEmpty(searchField.get())? View.GONE : View.VISIBLE
                UtilsTextIsEmptySearchFieldGetViewGONEViewVISIBLE = UtilsTextIsEmptySearchFieldGet ? View.GONE : View.VISIBLE;
        }
        // Example: isSearch true gives mboundView4 GONE and mboundView5 VISIBLE. False or null
        // unboxes to false and gives the reverse.
        if ((dirtyFlags & 0x14L) != 0) {
                // read isSearchField.get()
                isSearchFieldGet = ViewDataBinding.safeUnbox(isSearchField != null ? isSearchField.get() : null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(isSearchFieldGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read isSearchField.get()? View.GONE : View.VISIBLE
                isSearchFieldGetViewGONEViewVISIBLE = isSearchFieldGet ? View.GONE : View.VISIBLE;
                // read isSearchField.get()? View.VISIBLE : View.GONE
                isSearchFieldGetViewVISIBLEViewGONE = isSearchFieldGet ? View.VISIBLE : View.GONE;
        }
        // The two colours always swap. type true gives p2pModel base_blue and ipModel
        // font_base_color_gray_new. False or null gives the reverse.
        if ((dirtyFlags & 0x18L) != 0) {
                // read typeField.get()
                typeFieldGet = ViewDataBinding.safeUnbox(typeField != null ? typeField.get() : null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(typeFieldGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read typeField.get()? @color/base_blue : @color/font_base_color_gray_new
                typeFieldGetColorBaseBlueColorFontBaseColorGrayNew = typeFieldGet ? getRoot().getContext().getColor(R.color.base_blue) : getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                // read typeField.get()? @color/font_base_color_gray_new : @color/base_blue
                typeFieldGetColorFontBaseColorGrayNewColorBaseBlue = typeFieldGet ? getRoot().getContext().getColor(R.color.font_base_color_gray_new) : getRoot().getContext().getColor(R.color.base_blue);
        }
        // View writes start only after every value has been read from this one snapshot, so all
        // views show the same state of the fields.
        if ((dirtyFlags & 0x12L) != 0) {
            this.clear.setVisibility(UtilsTextIsEmptySearchFieldGetViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, searchFieldGet);
        }
        // ipModel takes the colour whose ternary puts font_base_color_gray_new first, which keeps
        // it opposite to p2pModel.
        if ((dirtyFlags & 0x18L) != 0) {
            this.ipModel.setTextColor(typeFieldGetColorFontBaseColorGrayNewColorBaseBlue);
            this.p2pModel.setTextColor(typeFieldGetColorBaseBlueColorFontBaseColorGrayNew);
        }
        // Only a change to dropDown or a full rebind replaces the background.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, dropDownFieldGetMipmapDropDownBlueMipmapDropDown);
        }
        // Both Groups are written in the same step, so they never show the same visibility after a
        // pass.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setVisibility(isSearchFieldGetViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(isSearchFieldGetViewVISIBLEViewGONE);
        }
        // The watcher is installed only on a full rebind, from the constructor or a later
        // invalidateAll(). setSearch does not reinstall it. The three null callbacks leave only
        // the inverse listener attached.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
