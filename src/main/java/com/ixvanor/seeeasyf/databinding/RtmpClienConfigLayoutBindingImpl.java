/*
 * Concrete binding that unpacks the inflated rtmp_clien_config_layout into a 21-slot view array
 * and keeps the row number, both stream URLs and four switch images in step with its variables.
 * Setters and observable callbacks record changes as bits in mDirtyFlags under the object's lock,
 * then request a rebind. executeBindings takes and clears those bits, computes the number text,
 * URL texts and switch drawables, and writes each view only when its bits are set. The constructor
 * sets an invalidate-all bit so the first pass fills every view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class RtmpClienConfigLayoutBindingImpl extends RtmpClienConfigLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 8 to 20; slots 0 to 7 hold the root and the views that carry
     * expressions, which mapBindings finds by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.client_ly, 10);
        sViewsWithIds.put(R.id.client_eidt, 11);
        sViewsWithIds.put(R.id.main_ly, 12);
        sViewsWithIds.put(R.id.main_audio_ly, 13);
        sViewsWithIds.put(R.id.main_rtmp_address_ly, 14);
        sViewsWithIds.put(R.id.main_rtmp_address_text, 15);
        sViewsWithIds.put(R.id.sub_ly, 16);
        sViewsWithIds.put(R.id.sub_audio_ly, 17);
        sViewsWithIds.put(R.id.sub_rtmp_address_ly, 18);
        sViewsWithIds.put(R.id.sub_rtmp_address_text, 19);
        sViewsWithIds.put(R.id.edit_fl, 20);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    /**
     * mapBindings walks the root and fills a 21-slot array (indices 0 to 20), which the private
     * constructor unpacks.
     */
    public RtmpClienConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RtmpClienConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for number and slot 1 for pushCfg,
        // matching updateRegistration and onFieldChange. The casts take array slots in the exact
        // parameter order of the base constructor.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[8]
            );
        // super has assigned the public fields by now, so the tags used during mapping can be
        // cleared on both inherited and private views.
        this.mainAudioEnable.setTag(null);
        this.mainEnable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.subAudioEnable.setTag(null);
        this.subEnable.setTag(null);
        // setRootTag links the root to this binding; invalidateAll then marks everything dirty and
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with the single bit 0x100. Every mask tested in executeBindings
     * contains 0x100, so the next pass rewrites all seven bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Pending work means at least one dirty bit remains; executeBindings clears all of them at
     * once.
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

    /**
     * Dispatches on variable id (132 for number, 153 for pushCfg) and returns false for any other
     * id. A value of the wrong type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 132: number
        if (132 == variableId) {
            setNumber((androidx.databinding.ObservableField) variable);
        }
        // 153: pushCfg
        else if (153 == variableId) {
            setPushCfg((com.ixvanor.seeeasyf.bean.RtmpConfigBean.PushCfgDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old ObservableField to the new one as
     * local field 0 before the field is replaced. Bit 0x1 then marks the number text stale,
     * observers of property 132 are notified, and a rebind is scheduled.
     */
    @Override
    public void setNumber(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Number) {
        updateRegistration(0, Number);
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    /**
     * Same steps as setNumber, using local field 1 and bit 0x2. Every pushCfg mask contains 0x2,
     * so replacing the bean refreshes both URL texts and all four switches.
     */
    @Override
    public void setPushCfg(@Nullable com.ixvanor.seeeasyf.bean.RtmpConfigBean.PushCfgDTO PushCfg) {
        updateRegistration(1, PushCfg);
        this.mPushCfg = PushCfg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * The local field id selects the handler; returning true tells the base class that a rebind is
     * needed, while ids other than 0 and 1 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumber((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangePushCfg((com.ixvanor.seeeasyf.bean.RtmpConfigBean.PushCfgDTO) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the ObservableField marks the number stale; any other id is ignored.
     */
    private boolean onChangeNumber(androidx.databinding.ObservableField<java.lang.Integer> Number, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets only its own bit, so id 114 (mainUrl) sets 0x10 and only mboundView4
     * is rewritten. Id 0 sets 0x2 and refreshes every pushCfg view. Unknown ids return false.
     */
    private boolean onChangePushCfg(com.ixvanor.seeeasyf.bean.RtmpConfigBean.PushCfgDTO PushCfg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // mainEnable
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // mainEnableAudio
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // mainUrl
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // subEnable
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // subEnableAudio
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // subUrl
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits inside the lock means a change that arrives during this pass
        // sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField number = mNumber;
        com.ixvanor.seeeasyf.bean.RtmpConfigBean.PushCfgDTO pushCfg = mPushCfg;
        java.lang.String numberInt1String = null;
        java.lang.String mainUrl = null;
        java.lang.String subUrl = null;
        android.graphics.drawable.Drawable mainAudioEnableDrawable = null;
        android.graphics.drawable.Drawable mainEnableDrawable = null;
        android.graphics.drawable.Drawable subAudioEnableDrawable = null;
        android.graphics.drawable.Drawable subEnableDrawable = null;
        // safeUnbox turns a null field or null value into 0, so a missing number shows "1", and a
        // stored 2 shows "3".
        if ((dirtyFlags & 0x101L) != 0) {
            // shown number is number.get() + 1
            numberInt1String = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(number != null ? (java.lang.Integer) number.get() : null) + 1);
        }
        // 0x1fe covers pushCfg, its six property bits and invalidate-all, so a change to number
        // alone skips this whole block.
        if ((dirtyFlags & 0x1feL) != 0) {
            if ((dirtyFlags & 0x10aL) != 0) {
                // A switch counts as on only when the property equals exactly 1. A null pushCfg or
                // null property unboxes to 0 and shows switch_close, as does any other value such
                // as 2.
                boolean mainEnableAudioOn = androidx.databinding.ViewDataBinding.safeUnbox(pushCfg != null ? pushCfg.getMainEnableAudio() : null) == 1;
                if (mainEnableAudioOn) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                mainAudioEnableDrawable = mainEnableAudioOn ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
            if ((dirtyFlags & 0x106L) != 0) {
                boolean mainEnableOn = androidx.databinding.ViewDataBinding.safeUnbox(pushCfg != null ? pushCfg.getMainEnable() : null) == 1;
                if (mainEnableOn) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                mainEnableDrawable = mainEnableOn ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
            // When pushCfg is null, mainUrl stays null and the text view is then set to null.
            if ((dirtyFlags & 0x112L) != 0 && pushCfg != null) {
                mainUrl = pushCfg.getMainUrl();
            }
            if ((dirtyFlags & 0x182L) != 0 && pushCfg != null) {
                subUrl = pushCfg.getSubUrl();
            }
            if ((dirtyFlags & 0x142L) != 0) {
                boolean subEnableAudioOn = androidx.databinding.ViewDataBinding.safeUnbox(pushCfg != null ? pushCfg.getSubEnableAudio() : null) == 1;
                if (subEnableAudioOn) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                subAudioEnableDrawable = subEnableAudioOn ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
            if ((dirtyFlags & 0x122L) != 0) {
                boolean subEnableOn = androidx.databinding.ViewDataBinding.safeUnbox(pushCfg != null ? pushCfg.getSubEnable() : null) == 1;
                if (subEnableOn) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                subEnableDrawable = subEnableOn ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
        }

        // Each write uses the same mask as its computation, so views whose bits are clear keep
        // their current content and never receive a drawable or text left at null.
        if ((dirtyFlags & 0x10aL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainAudioEnable, mainAudioEnableDrawable);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainEnable, mainEnableDrawable);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, numberInt1String);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mainUrl);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, subUrl);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subAudioEnable, subAudioEnableDrawable);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subEnable, subEnableDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): number
        flag 1 (0x2L): pushCfg
        flag 2 (0x4L): pushCfg.mainEnable
        flag 3 (0x8L): pushCfg.mainEnableAudio
        flag 4 (0x10L): pushCfg.mainUrl
        flag 5 (0x20L): pushCfg.subEnable
        flag 6 (0x40L): pushCfg.subEnableAudio
        flag 7 (0x80L): pushCfg.subUrl
        flag 8 (0x100L): invalidate all
        flags 9-16 (0x200L-0x10000L): switch open/close branches
    flag mapping end*/
}
