/*
 * Fills eight text views of the 4G card page from two beans and tracks which bean changed with one
 * dirty bit each. setInfo, setConfig and setDConfig store their bean, OR in bit 0x1, 0x2 or 0x4,
 * notify property listeners with their variable id and request a rebind; setVariable routes the
 * generic id-based entry point to those setters. executeBindings snapshots and clears the bits
 * under the lock. It recomputes strings only for a group whose bit or the invalidate-all bit 0x8
 * is set, then writes those strings to the views, so unchanged groups keep their text.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * Card values: operator (tv1), card status (tv3), total, used and remaining flow (tv5, tv7, tv9; the card reports KB, shown in MB), IMEI (tv11), network (tv13) and service (tv15) of the LTE config. dConfig is kept for the page; it binds no view.
 */
public class FragmentCard4gManageLayoutBindingImpl extends FragmentCard4gManageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 9–25. Slots 1–8 hold the eight bound text views, which
        // mapBindings locates through their layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.cl, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.tv4, 13);
        sViewsWithIds.put(R.id.tv6, 14);
        sViewsWithIds.put(R.id.tv8, 15);
        sViewsWithIds.put(R.id.tv10, 16);
        sViewsWithIds.put(R.id.tv12, 17);
        sViewsWithIds.put(R.id.tv14, 18);
        sViewsWithIds.put(R.id.tv16, 19);
        sViewsWithIds.put(R.id.tv17, 20);
        sViewsWithIds.put(R.id.tv18, 21);
        sViewsWithIds.put(R.id.copy, 22);
        sViewsWithIds.put(R.id.flow_recharge, 23);
        sViewsWithIds.put(R.id.all_packages, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): config
        flag 2 (0x4L): dConfig
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    public FragmentCard4gManageLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is 1 root + 8 bound views + 17 id-only views; it must exceed the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCard4gManageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in name order (all_packages, cl, copy, fl,
        // flow_recharge, title, tv, tv1, tv10 and so on), so the slot indices jump around. Each
        // cast must match the type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views were tagged only so mapping could find them; their tags are reset like
        // the root's.
        this.tv1.setTag(null);
        this.tv3.setTag(null);
        this.tv5.setTag(null);
        this.tv7.setTag(null);
        this.tv9.setTag(null);
        this.tv11.setTag(null);
        this.tv13.setTag(null);
        this.tv15.setTag(null);
        setRootTag(root);
        // Starting with invalidate-all makes the first pass write all eight views even before any
        // bean is set, passing null to each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set alone here; both masks in executeBindings (0x9 and 0xa) contain it,
                // so one full invalidation refreshes both groups.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. The cast throws if
        // the value has the wrong type, and an unknown id changes nothing and returns false.
        if (75 == variableId) {
            setInfo((com.ml.yunmonitord.model.Card4GInfoBean2) variable);
        }
        else if (63 == variableId) {
            setConfig((com.ml.yunmonitord.model.NetLteConfigBean) variable);
        }
        else if (44 == variableId) {
            setDConfig((com.ml.yunmonitord.model.NetDefaultConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ml.yunmonitord.model.Card4GInfoBean2 Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR-ing keeps other pending bits, so several setInfo calls before the pass merge into
            // one refresh of tv1–tv9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable com.ml.yunmonitord.model.NetLteConfigBean Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x2 covers the config group: tv11, tv13 and tv15.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setDConfig(@Nullable com.ml.yunmonitord.model.NetDefaultConfigBean DConfig) {
        this.mDConfig = DConfig;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a DConfig change alone still schedules a
            // pass but updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are snapshotted and reset in one locked step; a setter running afterwards sets
            // its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoOperatorCode = null;
        java.lang.String infoCardStatus = null;
        java.lang.String flowTotal = null;
        java.lang.String flowUsed = null;
        java.lang.String flowLeft = null;
        java.lang.String configIMEI = null;
        java.lang.String configNetInfo = null;
        java.lang.String configServiceInfo = null;
        // The beans are read once into locals, so both groups in this pass use the same instances.
        com.ml.yunmonitord.model.Card4GInfoBean2 info = mInfo;
        com.ml.yunmonitord.model.NetLteConfigBean config = mConfig;

        // 0x9 is the info bit 0x1 | 0x8. Example: after only setConfig the snapshot is 0x2, so 0x2
        // & 0x9 = 0 and tv1–tv9 are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null info leaves all five strings null, so the views below receive null.
                if (info != null) {
                    // read info.operator_code
                    infoOperatorCode = info.getOperator_code();
                    // read info.card_status
                    infoCardStatus = info.getCard_status();
                    // KB -> MB
                    flowTotal = String.format(java.util.Locale.ENGLISH, "%.2fMB", info.getFlow_total() / 1024f);
                    // Dividing by 1024f makes the arithmetic float: 1536 becomes 1.5 and prints as
                    // "1.50MB". Locale.ENGLISH keeps '.' as the decimal separator whatever the
                    // device locale.
                    flowUsed = String.format(java.util.Locale.ENGLISH, "%.2fMB", info.getUsed_flow_size() / 1024f);
                    // Subtraction happens before scaling: total 3072 and used 1536 give 1536 /
                    // 1024f, printed "1.50MB". Used above total yields a negative value such as
                    // "-0.50MB".
                    flowLeft = String.format(java.util.Locale.ENGLISH, "%.2fMB", (info.getFlow_total() - info.getUsed_flow_size()) / 1024f);
                }
        }
        // 0xa is the config bit 0x2 | 0x8; after only setInfo (0x1), this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                if (config != null) {
                    // read config.IMEI
                    configIMEI = config.getIMEI();
                    // read config.netInfo
                    configNetInfo = config.getNetInfo();
                    // read config.serviceInfo
                    configServiceInfo = config.getServiceInfo();
                }
        }
        // Uses the same mask as the computation above, so views are written only when their
        // strings were just recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, infoOperatorCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, infoCardStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, flowTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv7, flowUsed);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv9, flowLeft);
        }
        // Writes the config group under the same 0xa condition used to compute it.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv11, configIMEI);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv13, configNetInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv15, configServiceInfo);
        }
    }
}
