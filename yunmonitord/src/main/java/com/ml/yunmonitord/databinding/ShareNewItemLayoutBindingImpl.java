/*
 * Fills a share list item from a UserInfoBean, showing the round avatar in im and the nickname in
 * a text view. setUser marks bit 0x1 and requests a rebind. executeBindings clears the mask and,
 * when the user bit or the full-refresh bit is set, reads the nick and avatar URL and applies
 * both. Nothing is observed, so changes inside the user object show only after another setUser
 * call or invalidateAll.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class ShareNewItemLayoutBindingImpl extends ShareNewItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // delete, edit and edit_nick are found by id into slots 3, 4 and 5; the root, avatar and
        // nick text take slots 0 to 2.
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.edit_nick, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ShareNewItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view mapped below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShareNewItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, which is why onFieldChange has no cases. The four image views are
        // passed in the order the base constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.im.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies inside the 0x3 test mask, so a full
                // invalidation reapplies both views.
                mDirtyFlags = 0x2L;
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
        // Only id 133 is accepted, the same id setUser reports; any other id returns false.
        if (133 == variableId) {
            setUser((com.ml.yunmonitord.model.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.ml.yunmonitord.model.UserInfoBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.ml.yunmonitord.model.UserInfoBean user = null;
        java.lang.String userNick = null;
        java.lang.String userUserAvatarUrl = null;

        // The user is read under the same lock as the mask, so it matches the bits being consumed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            user = mUser;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, the nick and URL stay null: the text is set to null, and the
                // adapter receives a null URL together with the default image resource.
                if (user != null) {
                    // read user.userNick
                    userNick = user.getUserNick();
                    // read user.userAvatarUrl
                    userUserAvatarUrl = user.getUserAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one condition because the single user bit covers both values.
            com.ml.yunmonitord.bindingAdapter.ImageViewAdapter.setImageRoundUrl(this.im, userUserAvatarUrl, R.mipmap.defult_user_image2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
