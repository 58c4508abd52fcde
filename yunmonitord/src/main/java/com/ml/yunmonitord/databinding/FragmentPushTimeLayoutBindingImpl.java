/*
 * Shows one observable integer both as the progress of seekbarMic and as a styled label in micTv2.
 * setBean sets bit 0x1 of mDirtyFlags, as do value changes inside the observed field, and
 * invalidateAll sets 0x2. executeBindings later takes and clears those bits under the lock before
 * writing to both views. The label text comes from PlayLayoutUtils.seekbarTextColor2, which
 * receives the whole field rather than its unboxed value.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.PlayLayoutUtils;

public class FragmentPushTimeLayoutBindingImpl extends FragmentPushTimeLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions get an id entry. The root (slot 0), micTv2 (slot 1) and
        // seekbarMic (slot 2) are located by binding tag instead.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.alarm_time_cl, 4);
        sViewsWithIds.put(R.id.mic_tv, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentPushTimeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array length, one more than the highest slot used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPushTimeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take views from their slots: 4 is alarm_time_cl, 5 is mic_tv, 1 is micTv2, 2
        // is seekbarMic and 3 is title.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.micTv2.setTag(null);
        this.seekbarMic.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the seek bar and label are set even if no bean is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 73 is the binding id of "bean"
        if (73 == variableId) {
            setBean((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ObservableField<Integer> Bean) {
        // Points listener slot 0 at the new field and detaches it from any earlier one.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(ObservableField<Integer> Bean, int fieldId) {
        // Value changes arrive with field id 0. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset in one locked step, so a concurrent setBean during the pass
        // still triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString micTv2AndroidStringFormatSeekbarTextColor2BeanProgressDegree = null;

        java.lang.Integer beanGet = null;
        int androidViewViewDataBindingSafeUnboxBeanGetProgress = 0;
        android.text.SpannableString seekbarextensionsSeekbarTextColor2Bean = null;
        android.databinding.ObservableField<java.lang.Integer> bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {





                // read PlayLayoutUtils.seekbarTextColor2(bean)
                seekbarextensionsSeekbarTextColor2Bean = PlayLayoutUtils.seekbarTextColor2(bean);


                if (bean != null) {
                    // read Bean.get()
                    beanGet = bean.get();
                }
            // A missing field or value becomes 0, which sets the seek bar to 0. A stored 35 sets
            // the progress to 35.
            androidViewViewDataBindingSafeUnboxBeanGetProgress = android.databinding.ViewDataBinding.safeUnbox(beanGet);


                micTv2AndroidStringFormatSeekbarTextColor2BeanProgressDegree = seekbarextensionsSeekbarTextColor2Bean;

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written whenever either dirty bit is set, so the label and the
            // progress are always updated in the same pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, micTv2AndroidStringFormatSeekbarTextColor2BeanProgressDegree);
                android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, androidViewViewDataBindingSafeUnboxBeanGetProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
