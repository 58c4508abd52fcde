/*
 * Connects an inflated cloud-download screen layout to the view handles its abstract parent
 * exposes. The constructor runs mapBindings over the root, which fills a 17-slot array: slot 0
 * holds the root ConstraintLayout and slots 1 to 16 hold the views listed in sViewsWithIds. It
 * then hands those slots to the parent as typed fields. No variable or observable is bound, so the
 * dirty-flag methods only record whether the first pass of executeBindings has run.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentCloudManageDownLayout2BindingImpl extends FragmentCloudManageDownLayout2Binding {

    /**
     * Null because the layout embeds no other binding layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The slot number decides which cast in
     * the private constructor picks up the view, so a changed entry here must be changed there
     * too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: cloud_manage_down_back goes to slot 1, which the private constructor casts to
        // ImageView and passes as the first view.
        sViewsWithIds.put(R.id.cloud_manage_down_back, 1);
        sViewsWithIds.put(R.id.cloud_manage_down_type_ly, 2);
        sViewsWithIds.put(R.id.cloud_manage_down_type, 3);
        sViewsWithIds.put(R.id.cloud_manage_down_start_ly, 4);
        sViewsWithIds.put(R.id.cloud_manage_down_start, 5);
        sViewsWithIds.put(R.id.cloud_manage_down_stop_ly, 6);
        sViewsWithIds.put(R.id.cloud_manage_down_stop, 7);
        sViewsWithIds.put(R.id.cloud_manage_down_search, 8);
        sViewsWithIds.put(R.id.cloud_manage_down_sl, 9);
        sViewsWithIds.put(R.id.cloud_manage_down_rv, 10);
        sViewsWithIds.put(R.id.cloud_manage_down_empty_ly, 11);
        sViewsWithIds.put(R.id.cloud_manage_down_list_ly, 12);
        sViewsWithIds.put(R.id.cloud_manage_down_down_ly, 13);
        sViewsWithIds.put(R.id.cloud_manage_down_progress_pb, 14);
        sViewsWithIds.put(R.id.cloud_manage_down_progress_tv, 15);
        sViewsWithIds.put(R.id.fl, 16);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    public FragmentCloudManageDownLayout2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root at slot 0 plus the 16 ids above. A new id at slot 17
        // would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCloudManageDownLayout2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order. Slot 13
        // (the down layout) comes second and slot 8 (search) comes eighth. The 0 is the number of
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. After construction only bit 0x1 can be set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed (the parent was given 0), so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. With nothing bound, clearing them is the
            // whole effect, after which hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
