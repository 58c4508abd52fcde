/*
 * Implements the abstract binding for channel_info_search_layout and keeps five text views in sync
 * with three variables. mapBindings collects the layout's views into an array indexed by slot, and
 * the private constructor hands those views to the base class. A long bitmask, mDirtyFlags,
 * records what has changed. Setters and observable callbacks each set one bit, invalidateAll sets
 * bit 3, and executeBindings takes a snapshot of the mask and clears it under the object lock. It
 * then reads values only for the dirty groups and writes them into the matching views. setVariable
 * maps the numeric ids 252, 21 and 29 onto the three setters.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class ChannelInfoSearchLayoutBindingImpl extends ChannelInfoSearchLayoutBinding {

    /**
     * No included layouts, so the include table is null.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 6 to 27; slots 1 to 5 are absent because those five text
        // views are found through binding tags instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.clAgreement, 7);
        sViewsWithIds.put(R.id.tvAgreement, 8);
        sViewsWithIds.put(R.id.ivArrow, 9);
        sViewsWithIds.put(R.id.clIP, 10);
        sViewsWithIds.put(R.id.tvIP, 11);
        sViewsWithIds.put(R.id.ivArrow1, 12);
        sViewsWithIds.put(R.id.clMask, 13);
        sViewsWithIds.put(R.id.tvMask, 14);
        sViewsWithIds.put(R.id.ivArrow2, 15);
        sViewsWithIds.put(R.id.clGateway, 16);
        sViewsWithIds.put(R.id.tvGateway, 17);
        sViewsWithIds.put(R.id.ivArrow3, 18);
        sViewsWithIds.put(R.id.clUserName, 19);
        sViewsWithIds.put(R.id.tvUserName, 20);
        sViewsWithIds.put(R.id.ivArrow5, 21);
        sViewsWithIds.put(R.id.clPassword, 22);
        sViewsWithIds.put(R.id.tvPassword, 23);
        sViewsWithIds.put(R.id.ivArrow6, 24);
        sViewsWithIds.put(R.id.tvPasswordText, 25);
        sViewsWithIds.put(R.id.tvSave, 26);
        sViewsWithIds.put(R.id.fl, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 28 is the length of the bindings array, one slot per indexed view from 0 through 27.
     */
    public ChannelInfoSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type in the exact parameter order of the base constructor; a
     * wrong index would throw ClassCastException or attach the wrong view. The 3 is the number of
     * observable local fields.
     */
    private ChannelInfoSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 is always the root view of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that let mapBindings find the root and the five data-bound text
        // views, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.tvAgreementText.setTag(null);
        this.tvGatewayText.setTag(null);
        this.tvIPText.setTag(null);
        this.tvMaskText.setTag(null);
        this.tvUserNameText.setTag(null);
        // Tags the root so the binding can later be found again from its root view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes every bound view, with null
        // values if no variables are set yet.
        invalidateAll();
    }

    /**
     * Assigns bit 3 (0x8) instead of ORing it in; that bit is part of every mask executeBindings
     * tests (0x9, 0xa, 0xc), so all five text views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value and a mask left over from a
     * pass that has not run yet.
     */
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
        if (252 == variableId) {
            setUserName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (21 == variableId) {
            setAgreementType((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.ChannelManageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserName(@Nullable androidx.databinding.ObservableField<java.lang.String> UserName) {
        // Local slot 0. The listener moves from the previous field to this one, or is removed when
        // null is passed, so onFieldChange receives localFieldId 0 for it.
        updateRegistration(0, UserName);
        this.userName = UserName;
        // The bit is set under the same lock executeBindings uses to read and clear the mask, so
        // it cannot be lost between the read and the clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        // Schedules executeBindings instead of running it now, so several setters called in a row
        // lead to one binding pass.
        super.requestRebind();
    }
    @Override
    public void setAgreementType(@Nullable androidx.databinding.ObservableField<java.lang.String> AgreementType) {
        // Local slot 1 and dirty bit 0x2, mirroring setUserName.
        updateRegistration(1, AgreementType);
        this.agreementType = AgreementType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.ChannelManageBean Bean) {
        // Local slot 2 and dirty bit 0x4; only the bean object itself is observed, not the strings
        // it returns.
        updateRegistration(2, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAgreementType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.ChannelManageBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> UserName, int fieldId) {
        // ObservableField.set reports fieldId 0, which marks bit 0; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgreementType(androidx.databinding.ObservableField<java.lang.String> AgreementType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.ChannelManageBean Bean, int fieldId) {
        // Only a whole-bean notification with fieldId 0 marks bit 2; a notification for a single
        // property id returns false and leaves the three text views unchanged.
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
        // The mask is copied and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> userNameGet = null;
        java.lang.String userNameGetGet = null;
        androidx.databinding.ObservableField<java.lang.String> agreementTypeGet = null;
        java.lang.String agreementTypeGetGet = null;
        com.ixvanor.seeeasyf.bean.ChannelManageBean beanGet = null;
        java.lang.String beanGetGateway = null;
        java.lang.String beanGetIp = null;
        java.lang.String beanGetNetMask = null;

        // The variable references are read once, outside the lock, and used for the rest of this
        // pass.
        userNameGet = userName;
        agreementTypeGet = agreementType;
        beanGet = bean;

        // 0x9 covers bit 0 (userName) and bit 3 (invalidateAll). After setUserName alone the mask
        // is 0x1, and 0x1 & 0x9 = 0x1, so this block and the tvUserNameText write run while the
        // others are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // read userName.get()
                userNameGetGet = (userNameGet != null) ? userNameGet.get() : null;
        }
        // 0xa is agreementType's bit 1 plus bit 3; a null field leaves the text null.
        if ((dirtyFlags & 0xaL) != 0) {

                // read agreementType.get()
                agreementTypeGetGet = (agreementTypeGet != null) ? agreementTypeGet.get() : null;
        }
        // 0xc is the bean's bit 2 plus bit 3; a null bean leaves all three strings null, so those
        // views are set to empty.
        if ((dirtyFlags & 0xcL) != 0) {

                if (beanGet != null) {
                    // read bean.gateway
                    beanGetGateway = beanGet.getGateway();
                    // read bean.ip
                    beanGetIp = beanGet.getIp();
                    // read bean.netMask
                    beanGetNetMask = beanGet.getNetMask();
                }
        }
        // Writes happen in the same dirty groups as the reads above, so a view is only touched
        // when the value it shows was actually read in this pass.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreementText, agreementTypeGetGet);
        }
        // Gateway, IP and mask are always written together because they all come from the same
        // bean bit.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGatewayText, beanGetGateway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIPText, beanGetIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaskText, beanGetNetMask);
        }
        // Last of the writes; after setUserName alone this is the only view updated.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNameText, userNameGetGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): agreementType
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
