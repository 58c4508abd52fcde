/*
 * Turns an observable Integer permission into the background of an ImageView. The background is
 * switch_open when ShareWeekAndContentUtils.hasAllPermissionBoolean accepts the value and
 * switch_close otherwise. setPermission and changes inside the registered field both set dirty bit
 * 0x1, invalidateAll sets 0x2, and each then calls requestRebind. executeBindings snapshots and
 * clears the flags under the lock, then computes the drawable and writes it only if bit 0x1 or 0x2
 * was set. The constructor ends with invalidateAll so a switch image is drawn even when no
 * permission is supplied.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentShareNewContextLayoutBindingImpl extends FragmentShareNewContextLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are found by id. Slot 0, the root, and slot 1, the switch ImageView, are
        // not listed and are read directly by the constructor.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.select_all_time, 5);
        sViewsWithIds.put(R.id.v2, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.share_device_for_share_layout_tv, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentShareNewContextLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array for slots 0 to 8, one past the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShareNewContextLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: cl, rv, selectAllTime, the text view,
        // title, v1, v2. The 1 allows a single registered observable.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // mboundView1 is the view whose background executeBindings replaces.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2 so the next pass recomputes the drawable from
                // the current mPermission, even if it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 121 is handled, the same id setPermission passes to
        // notifyPropertyChanged; other ids return false.
        if (121 == variableId) {
            setPermission((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable android.databinding.ObservableField<java.lang.Integer> Permission) {
        // The new field is registered under local id 0 before it is stored, so its later set()
        // calls reach onFieldChange.
        updateRegistration(0, Permission);
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePermission((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(android.databinding.ObservableField<java.lang.Integer> Permission, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports its own set() with field id 0; other ids are ignored and
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets changes that arrive during this
            // pass queue another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable permissionHasAllPermissionMboundView1AndroidDrawableSwitchOpenMboundView1AndroidDrawableSwitchClose = null;
        android.databinding.ObservableField<java.lang.Integer> permission = mPermission;
        int safeUnboxPermissionGet = 0;
        java.lang.Integer permissionGet = null;
        boolean permissionHasAllPermission = false;

        // Mask 0x3 means either a new permission field or a full invalidation recomputes the
        // drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (permission != null) {
                    // read permission.get()
                    permissionGet = permission.get();
                }


                // read safeUnbox(permission.get())
                safeUnboxPermissionGet = android.databinding.ViewDataBinding.safeUnbox(permissionGet);
                // read com.ml.yunmonitord.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(safeUnbox(permission.get()))
                permissionHasAllPermission = com.ml.yunmonitord.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(safeUnboxPermissionGet);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 mark the chosen branch only in the local copy, never in
                // mDirtyFlags.
                if(permissionHasAllPermission) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read com.ml.yunmonitord.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(safeUnbox(permission.get())) ? @mipmap/switch_open : @mipmap/switch_close
                permissionHasAllPermissionMboundView1AndroidDrawableSwitchOpenMboundView1AndroidDrawableSwitchClose = ((permissionHasAllPermission) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Applies the drawable as the view background, only when bit 0x1 or 0x2 was set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, permissionHasAllPermissionMboundView1AndroidDrawableSwitchOpenMboundView1AndroidDrawableSwitchClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): null
        flag 2 (0x4L): com.ml.yunmonitord.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(safeUnbox(permission.get())) ? @mipmap/switch_open : @mipmap/switch_close
        flag 3 (0x8L): com.ml.yunmonitord.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(safeUnbox(permission.get())) ? @mipmap/switch_open : @mipmap/switch_close
    flag mapping end*/
}
