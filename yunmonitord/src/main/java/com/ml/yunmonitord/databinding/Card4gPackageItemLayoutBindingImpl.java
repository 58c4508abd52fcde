/*
 * Binds one 4G card package row: executeBindings copies the name, traffic and dates of a
 * Card4gOrderInfoBean2 into five text views. setInfo and invalidateAll record pending work as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, so a flag set during a rebind is kept for the next pass. A null info or null
 * numeric fields unbox to 0, so the date and traffic views then show values formatted from 0.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Card4gOrderInfoBean2;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.Utils;

public class Card4gPackageItemLayoutBindingImpl extends Card4gPackageItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression, mapped to slots 6 to 10 of the bindings array;
        // slots 1 to 5 hold the bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.package_status, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.tv4, 10);
    }

    public Card4gPackageItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers slot 0, the root layout, through slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Card4gPackageItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the view tags used to locate bound views, so they no longer read as binding
        // markers.
        this.cl.setTag(null);
        this.tv.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views fill even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with flag 1 alone, which executeBindings treats the
                // same as a changed info.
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
        // 75: id of the "info" binding variable
        if (75 == variableId) {
            // A value that is not a Card4gOrderInfoBean2 throws ClassCastException here rather
            // than returning false.
            setInfo((Card4gOrderInfoBean2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable Card4gOrderInfoBean2 Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR-ing keeps any bits that are already pending until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass is given a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together so a concurrent setInfo is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoAddtimeDate = null;
        String infoTrafficGB = null;
        Card4gOrderInfoBean2 info = mInfo;
        String infoName = null;
        String infoEndtimeDate = null;
        String infoStarttimeDate = null;
        String tv6Text = null;
        Integer infoAddtime = null;
        Integer infoTraffic = null;
        Integer infoEndtime = null;
        Integer infoStarttime = null;
        int safeUnboxInfoAddtime = 0;
        int safeUnboxInfoTraffic = 0;
        int safeUnboxInfoEndtime = 0;
        int safeUnboxInfoStarttime = 0;
        boolean startAfterAdd = false;

        // Mask 0x3 means info changed or everything was invalidated; otherwise no text view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.addtime
                    infoAddtime = info.getAddtime();
                    // read info.traffic
                    infoTraffic = info.getTraffic();
                    // read info.endtime
                    infoEndtime = info.getEndtime();
                    // read info.name
                    infoName = info.getName();
                    // read info.starttime
                    infoStarttime = info.getStarttime();
                }

                safeUnboxInfoAddtime = ViewDataBinding.safeUnbox(infoAddtime);
                safeUnboxInfoTraffic = ViewDataBinding.safeUnbox(infoTraffic);
                safeUnboxInfoEndtime = ViewDataBinding.safeUnbox(infoEndtime);
                safeUnboxInfoStarttime = ViewDataBinding.safeUnbox(infoStarttime);
                infoAddtimeDate = TimeUtils.cardManageSecondToDate(safeUnboxInfoAddtime);
                String infoTrafficToGB = Utils.mbToGB(safeUnboxInfoTraffic);
                infoEndtimeDate = TimeUtils.cardManageSecondToDate(safeUnboxInfoEndtime);

                // read safeUnbox(info.starttime) > safeUnbox(info.addtime)
                startAfterAdd = safeUnboxInfoStarttime > safeUnboxInfoAddtime;
            if((dirtyFlags & 0x3L) != 0) {
                if(startAfterAdd) {
                        // Flag 3 makes the start date get formatted below; in the false case it
                        // stays null and is never read.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The text is exactly what Utils.mbToGB returns with "GB" appended.
                infoTrafficGB = infoTrafficToGB + "GB";
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read TimeUtils.cardManageSecondToDate(safeUnbox(info.starttime))
                infoStarttimeDate = TimeUtils.cardManageSecondToDate(safeUnboxInfoStarttime);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // start date if it is after the add date, otherwise the add date
                tv6Text = startAfterAdd ? infoStarttimeDate : infoAddtimeDate;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tv, infoName);
            TextViewBindingAdapter.setText(this.tv5, infoTrafficGB);
            TextViewBindingAdapter.setText(this.tv6, tv6Text);
            TextViewBindingAdapter.setText(this.tv7, infoEndtimeDate);
            TextViewBindingAdapter.setText(this.tv8, infoAddtimeDate);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(info.starttime) > safeUnbox(info.addtime) is false
        flag 3 (0x8L): safeUnbox(info.starttime) > safeUnbox(info.addtime) is true
    flag mapping end*/
}
