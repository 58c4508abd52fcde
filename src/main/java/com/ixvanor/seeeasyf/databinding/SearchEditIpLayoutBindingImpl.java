/*
 * Connects three EditTexts to three ObservableField<String> values in both directions: userName
 * shows ip, password shows net, and gateway shows gat. Values reach the views along the dirty-flag
 * path: a setter or a field callback sets a bit, and executeBindings reads and clears the bits.
 * Edits flow back through three InverseBindingListeners that write the typed text into the
 * matching field. Bits 0x1, 0x2 and 0x4 track ip, net and gat, and 0x8 marks a full refresh, which
 * is also the only time the text watchers are installed.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class SearchEditIpLayoutBindingImpl extends SearchEditIpLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the six unbound views are found by id, at slots 4 to 9; slots 0 to 3 hold the root
        // and the three edited fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.sure, 8);
        sViewsWithIds.put(R.id.cancle, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener gatewayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the gateway text back into gat
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(gateway);
            // gat != null
            boolean gatJavaLangObjectNull = false;
            androidx.databinding.ObservableField gat = mGat;

            // With no gat field set, the edit is not stored anywhere and stays only in the view.
            gatJavaLangObjectNull = (gat) != (null);
            if (gatJavaLangObjectNull) {
                gat.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the password text back into net
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // net != null
            boolean netJavaLangObjectNull = false;
            androidx.databinding.ObservableField net = mNet;

            // Same rule as for gateway: with no net field set, the password text is not stored.
            netJavaLangObjectNull = (net) != (null);
            if (netJavaLangObjectNull) {
                net.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener userNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the userName text back into ip
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // ip != null
            boolean ipJavaLangObjectNull = false;
            androidx.databinding.ObservableField ip = mIp;

            // With no ip field set, the typed user name is not stored.
            ipJavaLangObjectNull = (ip) != (null);
            if (ipJavaLangObjectNull) {
                ip.set(callbackArg_0);
            }
        }
    };

    public SearchEditIpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, userName, password and gateway at 0 to 3, then the six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchEditIpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable fields are registered as slots 0 (ip), 1 (net) and 2 (gat).
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        this.gateway.setTag(null);
        this.password.setTag(null);
        this.root.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first pass both fills all three texts and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 94, 126 and 82 select ip, net and gat; any other id returns false, so the caller knows
     * the value was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setIp((androidx.databinding.ObservableField) variable);
        }
        else if (126 == variableId) {
            setNet((androidx.databinding.ObservableField) variable);
        }
        else if (82 == variableId) {
            setGat((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIp(@Nullable androidx.databinding.ObservableField<java.lang.String> Ip) {
        // Re-registers slot 0 on the new field, so its later set calls mark bit 0x1; passing null
        // only unregisters, and the next pass writes null to userName.
        updateRegistration(0, Ip);
        this.mIp = Ip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setNet(@Nullable androidx.databinding.ObservableField<java.lang.String> Net) {
        updateRegistration(1, Net);
        this.mNet = Net;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setGat(@Nullable androidx.databinding.ObservableField<java.lang.String> Gat) {
        updateRegistration(2, Gat);
        this.mGat = Gat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIp((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeNet((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeGat((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIp(androidx.databinding.ObservableField Ip, int fieldId) {
        // Only whole-value changes (field id 0) mark the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNet(androidx.databinding.ObservableField Net, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGat(androidx.databinding.ObservableField Gat, int fieldId) {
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
        // Swapping the flags out under the lock lets a change made during this pass set new bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField ip = mIp;
        androidx.databinding.ObservableField net = mNet;
        java.lang.String ipGet = null;
        androidx.databinding.ObservableField gat = mGat;
        java.lang.String netGet = null;
        java.lang.String gatGet = null;

        // Each mask pairs one field's bit with 0x8: setNet alone gives flags 0x2, which matches
        // 0xa but not 0x9 or 0xc, so only password is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
                if (ip != null) {
                    ipGet = (java.lang.String) ip.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (net != null) {
                    netGet = (java.lang.String) net.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (gat != null) {
                    gatGet = (java.lang.String) gat.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Setting the text fires the watcher, which writes the same string back into gat. That
            // triggers another pass, and the adapter's setText returns early for unchanged text,
            // so the cycle ends there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gateway, gatGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are installed only on a full refresh. The listeners read mGat, mNet and mIp
            // when they fire, so a field passed to a setter later still receives edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.gateway, null, null, null, gatewayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, null, null, null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, netGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, ipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
