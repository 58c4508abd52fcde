/*
 * Binds a media-file group row: the bean's title goes into time, the size of its list goes as a
 * decimal string into a second text view, and toback gets a fixed arrow image. Bit 0x1 of
 * mDirtyFlags marks a bean change and 0x2 a full refresh. setBean and the bean's change notices
 * set bits and request a rebind, and executeBindings clears the mask and applies only the parts
 * whose bits were set.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.bindingAdapter.ImageViewAdapter;
import com.ml.yunmonitord.model.MediaFileListBean;

public class MediaFileNewItemLayoutBindingImpl extends MediaFileNewItemLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title_cl and rv have ids but no expressions, so they go into slots 4 and 5 of the
        // bindings array, after the four tagged views.
        sViewsWithIds.put(R.id.title_cl, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MediaFileNewItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the tagged views at 0 to 3 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MediaFileNewItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is tracked, slot 0 for the bean.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // The root layout and the count text are kept privately because the parent exposes no
        // field for them.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.time.setTag(null);
        this.toback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both the 0x3 check and the 0x2 check, so the first pass sets
                // both texts and the arrow image.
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
        // 73 is the only variable id this binding accepts; any other id returns false.
        if (73 == variableId) {
            setBean((MediaFileListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MediaFileListBean Bean) {
        // Moves the slot-0 listener to the new bean before storing it, so change notices from the
        // old bean no longer reach this binding.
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
                return onChangeBean((MediaFileListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(MediaFileListBean Bean, int fieldId) {
        // Only fieldId 0 marks the bean dirty; other field ids are ignored.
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
        // Snapshot and clear under the lock, so a change made during this pass sets a fresh bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanListSizeJavaLangStringValueOf = null;
        com.ml.yunmonitord.model.MediaFileListBean bean = mBean;
        java.util.List<com.ml.yunmonitord.model.MediaFileNewBean> beanList = null;
        int beanListSize = 0;

        // Example: a bean whose list holds 3 items gives the text "3"; a null bean or a null list
        // gives size 0 and the text "0", and a null title is passed to setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.list
                    beanList = bean.getList();
                }


                // read (bean.list).size()
                beanListSize = ((beanList) != null) ? ((beanList).size()) : (0);


                // read String.valueOf((bean.list).size())
                beanListSizeJavaLangStringValueOf = java.lang.String.valueOf(beanListSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanListSizeJavaLangStringValueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, beanTitle);
        }
        // The arrow image depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            ImageViewAdapter.setMipMapImage(this.toback, R.mipmap.arrow_right_gray);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
