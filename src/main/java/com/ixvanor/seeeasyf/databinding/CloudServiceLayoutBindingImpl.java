/*
 * Implements the cloud service binding. It maps the inflated view tree into the base class's view
 * fields, records which of the five observable variables changed as bits in mDirtyFlags, and on
 * rebind copies their values into the views. Setters and field-change callbacks set bits and
 * request a rebind. executeBindings later takes and clears that mask under the object lock and
 * touches only the views whose bits are set. st3 drives the visibility of im6, tv4 and tv5 and the
 * text of tv5; yunOpen drives the switch background of isOpen; st1, st2 and st4 drive the text of
 * tv2, tv4 and tv6.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class CloudServiceLayoutBindingImpl extends CloudServiceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns binding-array slots 7 to 23 to views found by resource id. Slots 0 to 6 hold the
     * root and the views located by their binding tags, which is why mapBindings is asked for 24
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.yun_open_cl, 8);
        sViewsWithIds.put(R.id.im_open, 9);
        sViewsWithIds.put(R.id.gl_open, 10);
        sViewsWithIds.put(R.id.tv_open, 11);
        sViewsWithIds.put(R.id.tv2_open, 12);
        sViewsWithIds.put(R.id.yun_cl, 13);
        sViewsWithIds.put(R.id.im, 14);
        sViewsWithIds.put(R.id.is, 15);
        sViewsWithIds.put(R.id.gl, 16);
        sViewsWithIds.put(R.id.tv, 17);
        sViewsWithIds.put(R.id.g4_cl, 18);
        sViewsWithIds.put(R.id.im1, 19);
        sViewsWithIds.put(R.id.is1, 20);
        sViewsWithIds.put(R.id.gl1, 21);
        sViewsWithIds.put(R.id.tv3, 22);
        sViewsWithIds.put(R.id.no_data, 23);
    }
    /**
     * The root layout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bits 0x1-0x10 mark a changed variable, 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 24 view slots from root before the private constructor hands them out.
     */
    public CloudServiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CloudServiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the listener slot count covering updateRegistration indices 0 to 4. The casts
        // feed the base constructor in its parameter order, so each index must match that view's
        // entry in sViewsWithIds or its tag.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clears the binding tags left on the expression-bound views once they have been located.
        this.im6.setTag(null);
        this.isOpen.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv2.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        // Ties root to this binding, after which invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own triggers every block in executeBindings, because each mask
                // tested there includes it.
                mDirtyFlags = 0x20L;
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
        // Routes a variable id to its typed setter; the ids are the same ones each setter passes
        // to notifyPropertyChanged. An unknown id changes nothing and returns false, and a value
        // that is not an ObservableField fails the cast.
        boolean variableSet = true;
        if (206 == variableId) {
            setSt3((ObservableField) variable);
        }
        else if (264 == variableId) {
            setYunOpen((ObservableField) variable);
        }
        else if (205 == variableId) {
            setSt2((ObservableField) variable);
        }
        else if (204 == variableId) {
            setSt1((ObservableField) variable);
        }
        else if (207 == variableId) {
            setSt4((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSt1(@Nullable ObservableField<String> St1) {
        // Moves listener slot 3 from the old field to St1 before storing it, so later set calls on
        // the new field reach onChangeSt1. It then sets bit 0x8, tells observers of this binding
        // that the variable changed, and queues a rebind.
        updateRegistration(3, St1);
        this.st1 = St1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    @Override
    public void setSt2(@Nullable ObservableField<String> St2) {
        updateRegistration(2, St2);
        this.st2 = St2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setSt3(@Nullable ObservableField<String> St3) {
        // st3 uses slot 0 and bit 0x1, which differs from the setter order; onFieldChange must
        // keep the same slot-to-handler pairing.
        updateRegistration(0, St3);
        this.st3 = St3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setSt4(@Nullable ObservableField<String> St4) {
        updateRegistration(4, St4);
        this.st4 = St4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setYunOpen(@Nullable ObservableField<Boolean> YunOpen) {
        updateRegistration(1, YunOpen);
        this.yunOpen = YunOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSt3((ObservableField) object, fieldId);
            case 1 :
                return onChangeYunOpen((ObservableField) object, fieldId);
            case 2 :
                return onChangeSt2((ObservableField) object, fieldId);
            case 3 :
                return onChangeSt1((ObservableField) object, fieldId);
            case 4 :
                return onChangeSt4((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSt3(ObservableField St3, int fieldId) {
        // ObservableField reports a new value with BR._all, so only that id marks st3 dirty; any
        // other property id is ignored and returns false.
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYunOpen(ObservableField YunOpen, int fieldId) {
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt2(ObservableField St2, int fieldId) {
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt1(ObservableField St1, int fieldId) {
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt4(ObservableField St4, int fieldId) {
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so a variable that changes while the
        // views are being updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean yunOpenYunOpenGetValue = null;
        boolean yunOpenBooleanSafeUnboxYunOpenGetValue = false;
        androidx.databinding.ObservableField st3 = this.st3;
        java.lang.String st3St3GetValueUtilIccid = null;
        int viewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField yunOpen = this.yunOpen;
        java.lang.String st2St2GetValue = null;
        androidx.databinding.ObservableField st2 = this.st2;
        boolean st3St3GetValueUtilIccidShow = false;
        android.graphics.drawable.Drawable yunOpenBooleanSafeUnboxTrueIsOpenAndroidGetDrawableAndroidRRMipmapSwitchOpenIsOpenAndroidGetDrawableAndroidRRMipmapSwitchClose1 = null;
        java.lang.String st1St1GetValue = null;
        androidx.databinding.ObservableField st1 = this.st1;
        java.lang.String st4St4GetValue = null;
        androidx.databinding.ObservableField st4 = this.st4;

        // 0x21 fires on an st3 change or a full rebind. Both Utils calls receive the st3 field
        // object itself, which may be null.
        if ((dirtyFlags & 0x21L) != 0) {
            st3St3GetValueUtilIccidShow = com.ixvanor.seeeasyf.util.Utils.iccidShow(st3);
                st3St3GetValueUtilIccid = com.ixvanor.seeeasyf.util.Utils.iccid(st3);
                if ((dirtyFlags & 0x21L) != 0) {
                    if(st3St3GetValueUtilIccidShow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The same visibility value is applied to im6, tv4 and tv5 below.
                viewVISIBLEViewGONE = st3St3GetValueUtilIccidShow ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // A null yunOpen field leaves the value null, and safeUnbox turns null into false.
                if (yunOpen != null) {
                    yunOpenYunOpenGetValue = (java.lang.Boolean) yunOpen.get();
                }

                yunOpenBooleanSafeUnboxYunOpenGetValue = ViewDataBinding.safeUnbox(yunOpenYunOpenGetValue);
                if ((dirtyFlags & 0x22L) != 0) {
                    if(yunOpenBooleanSafeUnboxYunOpenGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: if yunOpen is absent or holds null, the result is false and isOpen gets
                // the switch_close drawable; if it holds true, isOpen gets switch_open. The
                // drawable is loaded from the root view's context on every pass that runs this
                // block.
                yunOpenBooleanSafeUnboxTrueIsOpenAndroidGetDrawableAndroidRRMipmapSwitchOpenIsOpenAndroidGetDrawableAndroidRRMipmapSwitchClose1 = yunOpenBooleanSafeUnboxYunOpenGetValue ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
        }
        // When st2 is null, st2St2GetValue stays null and tv4 is given null text below.
        if ((dirtyFlags & 0x24L) != 0) {

                if (st2 != null) {
                    st2St2GetValue = (java.lang.String) st2.get();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                if (st1 != null) {
                    st1St1GetValue = (java.lang.String) st1.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (st4 != null) {
                    st4St4GetValue = (java.lang.String) st4.get();
                }
        }

        // Views are written only after every value has been read. Example: a lone setSt2 leaves
        // dirtyFlags at 0x4, which passes the 0x24 test but fails 0x21, so tv4 gets new text while
        // its visibility stays as the last st3 pass left it.
        if ((dirtyFlags & 0x21L) != 0) {
            this.im6.setVisibility(viewVISIBLEViewGONE);
            this.tv4.setVisibility(viewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, st3St3GetValueUtilIccid);
            this.tv5.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Replaces the view's background rather than its image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.isOpen, yunOpenBooleanSafeUnboxTrueIsOpenAndroidGetDrawableAndroidRRMipmapSwitchOpenIsOpenAndroidGetDrawableAndroidRRMipmapSwitchClose1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, st1St1GetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, st2St2GetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv6, st4St4GetValue);
        }
    }
}
