/*
 * Drives a device title bar from three observable values. A drop-down flag picks the arrow image,
 * the search text fills the EditText, and a type flag switches the highlight colour between
 * p2pModel and ipModel. Setters and observable callbacks only set a bit in mDirtyFlags and request
 * a rebind; executeBindings later takes those bits under the lock and updates just the matching
 * views. Text typed into the search EditText goes back to the search field through
 * searchandroidTextAttrChanged. The constructor ends with invalidateAll so the first pass binds
 * every view and attaches the watcher.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class TitleViewDeviceLayoutBindingImpl extends TitleViewDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill bindings slots 6 to 13; slots 0 to 5 hold the root and the views found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sacn_qr_code, 6);
        sViewsWithIds.put(R.id.add_device, 7);
        sViewsWithIds.put(R.id.search_device, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.dropdown, 10);
        sViewsWithIds.put(R.id.cancle, 11);
        sViewsWithIds.put(R.id.search_cl, 12);
        sViewsWithIds.put(R.id.search_im, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on text edits after the watcher is attached. It copies the EditText's current
        // text into whatever search field is set at that moment.
        @Override
        public void onChange() {
            // Inverse of search.text
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // searchText != null
            boolean searchTextJavaLangObjectNull = false;
            // searchText
            androidx.databinding.ObservableField<java.lang.String> searchText = mSearch;

            // If no search field is set, the edit is not stored. Otherwise set can notify
            // onChangeSearch, which marks bit 1 and leads to another pass.
            searchTextJavaLangObjectNull = (searchText) != (null);
            if (searchTextJavaLangObjectNull) {
                searchText.set(textString);
            }
        }
    };

    /**
     * mapBindings fills a 14-slot array (indexes 0 to 13) from the tagged views and sViewsWithIds,
     * and the private constructor then distributes it.
     */
    public TitleViewDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TitleViewDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for dropDown, 1 for search and 2 for type, as used by the setters'
        // updateRegistration calls. The views follow the superclass parameter order.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
        // Slots 0 to 5 (root, p2pModel, ipModel, mboundView3, search, clear) were found by tag;
        // their tags are cleared once captured.
        this.clear.setTag(null);
        this.ipModel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the bottom of the class, but its all-ones initializer still
        // runs before this body. invalidateAll here therefore leaves just bit 3 set for the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in every mask used by executeBindings (0x9, 0xa, 0xc), so it alone forces
            // every block and the watcher setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id equals the one its setter reports through notifyPropertyChanged. An unknown id
        // changes nothing and returns false.
        if (61 == variableId) {
            setDropDown((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (176 == variableId) {
            setSearch((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDropDown(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> DropDown) {
        // Slot 0 moves this binding's change listener to the new field; a null value only removes
        // the old registration.
        updateRegistration(0, DropDown);
        this.mDropDown = DropDown;
        synchronized (this) {
            // Bit 0 feeds the drop-down block (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setSearch(@Nullable androidx.databinding.ObservableField<java.lang.String> Search) {
        updateRegistration(1, Search);
        this.mSearch = Search;
        synchronized (this) {
            // Bit 1 feeds the search block (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized (this) {
            // Bit 2 feeds the colour block (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change by its registration slot. A true result makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDropDown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDropDown(androidx.databinding.ObservableField<java.lang.Boolean> DropDown, int fieldId) {
        // Only fieldId 0, the whole-value change sent by ObservableField.set, marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearch(androidx.databinding.ObservableField<java.lang.String> Search, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change arriving mid-pass
        // sets bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> DropDown = mDropDown;
        ObservableField<String> Search = mSearch;
        ObservableField<Boolean> Type = mType;
        Drawable dropDownDrawable = null;
        String searchGet = null;
        int searchTextIsEmptyViewGONEViewVISIBLE = 0;
        int ipModelTextColor = 0;
        int p2pModelTextColor = 0;

        // Example: setDropDown alone leaves 0x1. 0x1 & 0x9 is 1, so only this block and its
        // background update run, while 0x1 & 0xa and 0x1 & 0xc are both 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // read dropDown.get()
            boolean dropDownGet = ViewDataBinding.safeUnbox((DropDown != null) ? DropDown.get() : null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (dropDownGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // safeUnbox maps a missing field or a null value to false, which gives drop_down; true
            // gives drop_down_blue.
            dropDownDrawable = getRoot().getContext()
                    .getDrawable(dropDownGet ? R.mipmap.drop_down_blue : R.mipmap.drop_down);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read search.get()
            if (Search != null) {
                searchGet = Search.get();
            }
            boolean searchTextIsEmpty = Utils.textIsEmpty(searchGet);
            if ((dirtyFlags & 0xaL) != 0) {
                if (searchTextIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // clear is hidden when textIsEmpty reports true, and shown otherwise.
            searchTextIsEmptyViewGONEViewVISIBLE = searchTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The two text colours are always opposites. true makes p2pModel base_blue and ipModel
        // font_base_color_gray_new; false or a null field reverses them.
        if ((dirtyFlags & 0xcL) != 0) {
            // read type.get()
            boolean typeGet = ViewDataBinding.safeUnbox((Type != null) ? Type.get() : null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (typeGet) {
                    dirtyFlags |= 0x820L;
                } else {
                    dirtyFlags |= 0x410L;
                }
            }
            p2pModelTextColor = typeGet
                    ? getRoot().getContext().getResources().getColor(R.color.base_blue)
                    : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new);
            ipModelTextColor = typeGet
                    ? getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)
                    : getRoot().getContext().getResources().getColor(R.color.base_blue);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.clear.setVisibility(searchTextIsEmptyViewGONEViewVISIBLE);
            // The adapter skips the write when the contents already match, so echoing typed text
            // back leaves the EditText undisturbed.
            TextViewBindingAdapter.setText(this.search, searchGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ipModel.setTextColor(ipModelTextColor);
            this.p2pModel.setTextColor(p2pModelTextColor);
        }
        // The background of the tag-found image in slot 3 follows dropDown and runs only when bit
        // 0 or bit 3 is set.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, dropDownDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only bit 3 attaches the inverse watcher; passes caused by a single field change
            // leave it as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, searchandroidTextAttrChanged);
        }
    }
    // dirty flag: bits 0-2 are dropDown, search and type, bit 3 rebinds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
