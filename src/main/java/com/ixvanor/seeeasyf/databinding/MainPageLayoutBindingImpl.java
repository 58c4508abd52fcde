/*
 * Keeps the five bottom tab labels of the main page in step with one observable integer that names
 * the selected tab. setType or setVariable stores the ObservableField, watches it in local slot 0
 * and marks dirty bit 0x1. A later set on that field reaches onFieldChange and onChangeType, which
 * mark the same bit, and invalidateAll marks 0x2. Each of these asks for a rebind. executeBindings
 * then reads the integer and, for every label, picks either a selected or a plain mipmap
 * background and either a blue or a gray text colour, then applies them. Every method here reads
 * or writes mDirtyFlags under the instance lock.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class MainPageLayoutBindingImpl extends MainPageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no binding expression to slots 11 to 17 of the
        // bindings array, so mapBindings can place them by id. sIncludes stays null, so
        // mapBindings resolves no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homepage_layout_my, 11);
        sViewsWithIds.put(R.id.homepage_layout_device, 12);
        sViewsWithIds.put(R.id.homepage_layout_file, 13);
        sViewsWithIds.put(R.id.homepage_layout_discover, 14);
        sViewsWithIds.put(R.id.homepage_layout_position, 15);
        sViewsWithIds.put(R.id.homepage_layout_vp, 16);
        sViewsWithIds.put(R.id.bottom_bar, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18-slot array gets slots 0 to 10 from the views' binding tags and slots 11 to 17 by
        // id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and slot 0 holds the type field. The order
        // of the casts must match the parameter order of the MainPageLayoutBinding constructor,
        // which assigns the public view fields.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // The tags were only needed so mapBindings could place these views in the array, and
        // clearing them leaves the views untagged once binding has taken over.
        this.homepageLayoutDeviceLabel.setTag(null);
        this.homepageLayoutDeviceLabelTxt.setTag(null);
        this.homepageLayoutDiscoverLabel.setTag(null);
        this.homepageLayoutDiscoverLabelTxt.setTag(null);
        this.homepageLayoutFileLabel.setTag(null);
        this.homepageLayoutFileLabelTxt.setTag(null);
        this.homepageLayoutMyLabel.setTag(null);
        this.homepageLayoutMyLabelTxt.setTag(null);
        this.homepageLayoutPositionLabel.setTag(null);
        this.homepageLayoutPositionLabelTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it again.
        setRootTag(root);
        // Forces a first full bind. Bit 0x2 passes the 0x3 masks in executeBindings even before
        // any type field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped, because 0x2 alone
                // already makes executeBindings recompute every label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 250 is handled. Any other id leaves the binding unchanged and returns false, and
        // a value that is not an ObservableField fails the cast with ClassCastException.
        if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Moves the change listener in slot 0 from the previous field to the new one, so later set
        // calls on the new field arrive at onFieldChange. A null field only drops the old
        // listener.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 250 changed.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which ObservableField reports on every set, marks the labels dirty. Any
     * other id returns false and schedules nothing.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        // 0 is BR._all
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being updated sets a fresh bit and gets its own pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> type = this.mType;

        Integer typeGet = null;
        Drawable deviceLabelBackground = null;
        int deviceLabelTxtColor = 0;
        Drawable discoverLabelBackground = null;
        int discoverLabelTxtColor = 0;
        Drawable fileLabelBackground = null;
        int fileLabelTxtColor = 0;
        Drawable myLabelBackground = null;
        int myLabelTxtColor = 0;
        Drawable positionLabelBackground = null;
        int positionLabelTxtColor = 0;

        // Bit 0x1 (a new or changed type) and bit 0x2 (invalidateAll) both lead here. With neither
        // set, nothing is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null field, or a field holding null, leaves typeGet null, and safeUnbox turns
                // that into 0, which selects the device tab.
                if (type != null) {
                    // read Type.get()
                    typeGet = type.get();
                }

                // read safeUnbox(Type.get())
                int typeGetInt = safeUnbox(typeGet);
                // selected tab: 0 device, 1 file, 2 discover, 3 position, 4 my
                boolean typeIsDevice = typeGetInt == 0;
                // At most one of these five flags is true. A value outside 0 to 4, such as 7,
                // makes all five false and draws every label unselected.
                boolean typeIsFile = typeGetInt == 1;
                boolean typeIsDiscover = typeGetInt == 2;
                boolean typeIsPosition = typeGetInt == 3;
                boolean typeIsMy = typeGetInt == 4;

            // These blocks only record in the local flag copy which branch each choice took. The
            // colours and drawables below are chosen from the booleans directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsDiscover) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsFile) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsMy) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsDevice) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsPosition) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }

            // Example: a type holding 2 makes only typeIsDiscover true, so the discover label gets
            // discover_label_select and base_blue text, while the other four get their plain
            // mipmaps and font_base_color_gray_new. Each pass fetches the resources again from the
            // root view's context.
            discoverLabelTxtColor = ((typeIsDiscover) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
            discoverLabelBackground = ((typeIsDiscover) ? (getRoot().getContext().getDrawable(R.mipmap.discover_label_select)) : (getRoot().getContext().getDrawable(R.mipmap.discover_label)));
            fileLabelTxtColor = ((typeIsFile) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
            fileLabelBackground = ((typeIsFile) ? (getRoot().getContext().getDrawable(R.mipmap.media_label_select)) : (getRoot().getContext().getDrawable(R.mipmap.media_label)));
            myLabelTxtColor = ((typeIsMy) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
            myLabelBackground = ((typeIsMy) ? (getRoot().getContext().getDrawable(R.mipmap.my_label_select)) : (getRoot().getContext().getDrawable(R.mipmap.my_label)));
            deviceLabelTxtColor = ((typeIsDevice) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
            deviceLabelBackground = ((typeIsDevice) ? (getRoot().getContext().getDrawable(R.mipmap.device_label_select)) : (getRoot().getContext().getDrawable(R.mipmap.device_label)));
            positionLabelBackground = ((typeIsPosition) ? (getRoot().getContext().getDrawable(R.mipmap.position_label_select)) : (getRoot().getContext().getDrawable(R.mipmap.position_label)));
            positionLabelTxtColor = ((typeIsPosition) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
        }
        // Views are written only under the same mask, so a pass with no relevant bit leaves the
        // current backgrounds and colours untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // ViewBindingAdapter.setBackground sets the chosen drawable as the view's background.
            ViewBindingAdapter.setBackground(this.homepageLayoutDeviceLabel, deviceLabelBackground);
            this.homepageLayoutDeviceLabelTxt.setTextColor(deviceLabelTxtColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutDiscoverLabel, discoverLabelBackground);
            this.homepageLayoutDiscoverLabelTxt.setTextColor(discoverLabelTxtColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutFileLabel, fileLabelBackground);
            this.homepageLayoutFileLabelTxt.setTextColor(fileLabelTxtColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutMyLabel, myLabelBackground);
            this.homepageLayoutMyLabelTxt.setTextColor(myLabelTxtColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutPositionLabel, positionLabelBackground);
            this.homepageLayoutPositionLabelTxt.setTextColor(positionLabelTxtColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
