/*
 * Fills in the context-layout binding by mapping the inflated views into a slot array. It watches
 * one ObservableField<Integer> and turns its value into the background of an image view.
 * setPermission and value changes on the field only set dirty bits and request a rebind. The view
 * update itself happens later in executeBindings. That method snapshots the bits, unboxes the
 * value, asks ShareWeekAndContentUtils.hasAllPermissionBoolean for a yes or no, and applies either
 * the switch_open or the switch_close drawable. All access to mDirtyFlags goes through
 * synchronized(this), because changes can arrive from outside the bind pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class ShareDeviceForContextLayoutBindingImpl extends ShareDeviceForContextLayoutBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 (root and image view) are
     * found through their binding tags rather than by id, so they are absent here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ShareDeviceForContextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, indices 0 through 8, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForContextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observable slot, index 0, later used by updateRegistration for
        // the permission field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker used to locate the view during mapping; the same is
        // done for the image view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later lookups of a binding for that root return
        // this instance.
        setRootTag(root);
        // Forces a first pass before any variable is set; mPermission is then null, so the value
        // unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it overwrites any pending 0x1, which is harmless
                // because executeBindings tests both through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 144 is accepted; any other id returns false and changes nothing. A
        // non-null argument that is not an ObservableField makes the cast throw
        // ClassCastException.
        if (144 == variableId) {
            setPermission((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable ObservableField<Integer> Permission) {
        // Moves the change listener in slot 0 from any previous field to this one; null just drops
        // the old registration.
        updateRegistration(0, Permission);
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new variable to property-change listeners on this binding, then schedules
        // a rebind instead of binding at once.
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only watched slot, so changes reported for other slots return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePermission((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an ObservableField reports when its value is set; it marks bit 0x1 and
     * returns true so the base class schedules a rebind, while other ids are ignored.
     */
    private boolean onChangePermission(ObservableField<Integer> PermissionObject, int fieldId) {
        switch (fieldId) {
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
        // Snapshot and clear the flags under the lock so a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField permission = mPermission;
        java.lang.Integer permissionGet = null;
        boolean PermissionUtilsHasAllPermissionBooleanPermissionGetJavaLangInteger = false;
        int androidxDatabindingViewDataBindingSafeUnboxPermissionGet = 0;
        android.graphics.drawable.Drawable PermissionUtilsHasAllPermissionBooleanMboundView1AndroidContextContextGetGetDrawableMipmapSwitchOpenMboundView1AndroidContextContextGetGetDrawableMipmapSwitchClose = null;

        // Bits 0x1 (field replaced or its value changed) and 0x2 (full refresh) are the only
        // triggers; with neither set nothing is read or applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // Both a null field and a field holding null leave permissionGet null, which
                // safeUnbox turns into 0 before it reaches hasAllPermissionBoolean.
                if (permission != null) {
                    // read permission.get()
                    permissionGet = (java.lang.Integer) permission.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(permission.get())
                androidxDatabindingViewDataBindingSafeUnboxPermissionGet = androidx.databinding.ViewDataBinding.safeUnbox(permissionGet);
                // read com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(androidx.databinding.ViewDataBinding.safeUnbox(permission.get()))
                PermissionUtilsHasAllPermissionBooleanPermissionGetJavaLangInteger = com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(androidxDatabindingViewDataBindingSafeUnboxPermissionGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(PermissionUtilsHasAllPermissionBooleanPermissionGetJavaLangInteger) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ShareWeekAndContentUtils.hasAllPermissionBoolean(...) ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close)
                PermissionUtilsHasAllPermissionBooleanMboundView1AndroidContextContextGetGetDrawableMipmapSwitchOpenMboundView1AndroidContextContextGetGetDrawableMipmapSwitchClose = PermissionUtilsHasAllPermissionBooleanPermissionGetJavaLangInteger ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is switch_open when hasAllPermissionBoolean returned true and
            // switch_close otherwise, loaded from the root's context. For example, a field holding
            // 7 shows whichever drawable hasAllPermissionBoolean(7) selects, re-evaluated on every
            // value change.
            ViewBindingAdapter.setBackground(this.mboundView1, PermissionUtilsHasAllPermissionBooleanMboundView1AndroidContextContextGetGetDrawableMipmapSwitchOpenMboundView1AndroidContextContextGetGetDrawableMipmapSwitchClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
