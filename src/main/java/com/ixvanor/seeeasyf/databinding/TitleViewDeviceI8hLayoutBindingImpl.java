/*
 * Keeps a title bar's views in step with three observable values: the search text, a search-mode
 * flag and a type flag. Setters and observable callbacks only record which value changed, as a bit
 * in mDirtyFlags, and then ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views tied to the bits that are set. Typing into the search
 * EditText flows the other way, through searchandroidTextAttrChanged, which writes the text into
 * the current search field. The constructor must end with invalidateAll so the first pass sets
 * every view and attaches the text watcher.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class TitleViewDeviceI8hLayoutBindingImpl extends TitleViewDeviceI8hLayoutBinding {

    /**
     * No included layouts are passed, so mapBindings finds views only by their tags and by the ids
     * listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: slots 6 to 12 come from here, and slots 0
        // to 5 hold the root and the views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_device, 6);
        sViewsWithIds.put(R.id.to_p2p, 7);
        sViewsWithIds.put(R.id.search_device, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.cancle, 10);
        sViewsWithIds.put(R.id.search_cl, 11);
        sViewsWithIds.put(R.id.search_im, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of the EditText once executeBindings has attached the watcher. It
        // copies the current text into whatever field mSearch holds at that moment.
        @Override
        public void onChange() {
            // Inverse of search.text
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // searchText != null
            boolean searchTextJavaLangObjectNull = false;
            // searchText
            androidx.databinding.ObservableField<java.lang.String> searchText = mSearch;

            // With no search field set, the typed text is not stored. Otherwise set can notify
            // this binding through onChangeSearch, which marks bit 0 and leads to another pass.
            searchTextJavaLangObjectNull = (searchText) != (null);
            if (searchTextJavaLangObjectNull) {
                searchText.set(textString);
            }
        }
    };
    // dirty flag: bits 0-2 are search, isSearch and type, bit 3 rebinds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 13-slot array (indexes 0 to 12) from the root's tagged views and the ids
     * in sViewsWithIds. The private constructor then hands those slots out.
     */
    public TitleViewDeviceI8hLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TitleViewDeviceI8hLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the registration indexes 0, 1 and 2
        // used by setSearch, setIsSearch and setType. The views follow in the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // The views found by tag (slots 0 to 5) have their tags cleared once they are captured.
        this.clear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs before this body. invalidateAll then
        // narrows it to bit 3, which every block in executeBindings accepts, so the first pass
        // binds all views and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 3 alone already selects every block:
                // each mask (0x9, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including bit 3 after invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same value its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. The casts throw at once if the value is not an
        // ObservableField.
        if (176 == variableId) {
            setSearch((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (98 == variableId) {
            setIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@Nullable androidx.databinding.ObservableField<java.lang.String> Search) {
        // Registration slot 0 moves this binding's listener from the old field to the new one, so
        // later changes arrive in onFieldChange with localFieldId 0. A null Search only drops the
        // old registration.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            // Bit 0 selects the search block (mask 0x9) in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setIsSearch(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> isSearch) {
        updateRegistration(1, isSearch);
        this.mIsSearch = isSearch;
        synchronized(this) {
            // Bit 1 selects the group visibility block (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            // Bit 2 selects the p2pModel colour block (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case reaches its own
        // field's handler. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(androidx.databinding.ObservableField<java.lang.String> Search, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the bit;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSearch(androidx.databinding.ObservableField<java.lang.Boolean> isSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A change that lands while
            // this pass runs therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> Search = mSearch;
        ObservableField<Boolean> isSearch = mIsSearch;
        ObservableField<Boolean> Type = mType;
        String searchGet = null;
        int searchTextIsEmptyViewGONEViewVISIBLE = 0;
        int isSearchViewVISIBLEViewGONE = 0;
        int isSearchViewGONEViewVISIBLE = 0;
        int typeBaseBlueFontBaseColorGrayNew = 0;

        // Mask 0x9 means bit 0 or bit 3. Example: after only setIsSearch, dirtyFlags is 0x2, so
        // 0x2 & 0x9 is 0 and this block is skipped, while 0x2 & 0xa is 2 and the group block runs.
        if ((dirtyFlags & 0x9L) != 0) {
            // read search.get()
            if (Search != null) {
                searchGet = Search.get();
            }
            boolean searchTextIsEmpty = Utils.textIsEmpty(searchGet);
            if ((dirtyFlags & 0x9L) != 0) {
                if (searchTextIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // clear is hidden (GONE) when textIsEmpty reports true, and VISIBLE otherwise.
            searchTextIsEmptyViewGONEViewVISIBLE = searchTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // safeUnbox turns a missing field or a null value into false. So with no isSearch set,
        // mboundView2 is VISIBLE and mboundView3 is GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read isSearch.get()
            boolean isSearchGet = ViewDataBinding.safeUnbox((isSearch != null) ? isSearch.get() : null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isSearchGet) {
                    dirtyFlags |= 0x820L;
                } else {
                    dirtyFlags |= 0x410L;
                }
            }
            // The two groups always get opposite visibilities: true shows mboundView3 and hides
            // mboundView2.
            isSearchViewVISIBLEViewGONE = isSearchGet ? View.VISIBLE : View.GONE;
            isSearchViewGONEViewVISIBLE = isSearchGet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read type.get()
            boolean typeGet = ViewDataBinding.safeUnbox((Type != null) ? Type.get() : null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (typeGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The colour is looked up through the root's Context on each pass that reaches here.
            // true picks base_blue; false or a null field picks font_base_color_gray_new.
            typeBaseBlueFontBaseColorGrayNew = getRoot().getContext().getResources()
                    .getColor(typeGet ? R.color.base_blue : R.color.font_base_color_gray_new);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.clear.setVisibility(searchTextIsEmptyViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText leaves the view alone when the contents are
            // unchanged, so echoing the typed text back does not disturb the EditText.
            TextViewBindingAdapter.setText(this.search, searchGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(isSearchViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.p2pModel.setTextColor(typeBaseBlueFontBaseColorGrayNew);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind (bit 3) attaches the watcher; passes caused by a single field
            // change skip it. The three null callbacks leave the inverse listener as the only
            // handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
}
