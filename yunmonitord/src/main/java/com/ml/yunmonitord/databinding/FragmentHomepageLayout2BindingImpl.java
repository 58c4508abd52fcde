/*
 * Drives a four-tab bottom bar from one observable integer. The value 0, 1, 2 or 3 picks which of
 * the device, file, position and my tabs shows its "_select" background and base_blue text, while
 * the other three show their plain background and font_base_color_gray_new text. setType registers
 * the field at local slot 0 and sets dirty bit 0x1, and a later set() on that field reaches
 * onFieldChange, which sets the same bit; invalidateAll sets 0x2. requestRebind then leads to
 * executeBindings, which acts when either bit is set, reads the value once and pushes backgrounds
 * and text colors to the eight tab views.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * Concrete binding for the homepage layout: the view fields come from the abstract superclass, and
 * this class adds the dirty-bit bookkeeping and the tab highlight logic.
 */
public class FragmentHomepageLayout2BindingImpl extends FragmentHomepageLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped from id to their slot in the
        // bindings array. Slots 9 to 14 are filled by id, while slots 0 to 8 are found through
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homepage_layout_device, 9);
        sViewsWithIds.put(R.id.homepage_layout_file, 10);
        sViewsWithIds.put(R.id.homepage_layout_position, 11);
        sViewsWithIds.put(R.id.homepage_layout_my, 12);
        sViewsWithIds.put(R.id.homepage_layout_vp, 13);
        sViewsWithIds.put(R.id.bottom_bar, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHomepageLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: the root at 0, the eight bound tab views at 1 to
        // 8, and the six id-only views at 9 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only the type field uses it, at slot 0.
        // Each tab's label and text sit in adjacent slots: device 1/2, file 3/4, my 7/8, position
        // 5/6.
        super(bindingComponent, root, 1
            , (Group) bindings[14]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag below then tags
        // the root so the binding can be found again from its root view.
        this.homepageLayoutDeviceLabel.setTag(null);
        this.homepageLayoutDeviceLabelTxt.setTag(null);
        this.homepageLayoutFileLabel.setTag(null);
        this.homepageLayoutFileLabelTxt.setTag(null);
        this.homepageLayoutMyLabel.setTag(null);
        this.homepageLayoutMyLabelTxt.setTag(null);
        this.homepageLayoutPositionLabel.setTag(null);
        this.homepageLayoutPositionLabelTxt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the tabs show a state even before setType is called; with
        // no type set, the value unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, which also replaces the all-ones start value of
                // mDirtyFlags. 0x2 alone is enough because executeBindings treats 0x1 and 0x2
                // alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is owed, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, so callers can tell that the variable is not
        // declared by this layout.
        boolean variableSet = true;
        // 9 is the id of the "type" variable
        if (9 == variableId) {
            setType((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable ObservableField<Integer> Type) {
        // Moves the change listener from the old field to the new one in slot 0 before storing it,
        // so set() on the old field no longer marks this binding dirty; passing null just drops
        // the listener.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same variable id used in setVariable; notifying it lets observers of this
        // binding see that type was replaced.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered (see setType), so any other id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeType((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Integer> Type, int fieldId) {
        // fieldId 0 is the id ObservableField reports when its whole value changes through set().
        // Returning true asks the framework to schedule a rebind.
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
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> type = mType;
        Integer javaLangInteger = null;
        Drawable positionLabel = null;
        Drawable minusViewUnlightedViewUnlighted = null;
        int positionLabelTxtTextColor = 0;
        Drawable positionLabelSelectPositionLabelItem = null;
        boolean typeInt3 = false;
        int myLabelTxtTextColor = 0;
        boolean typeInt2 = false;
        Drawable mediaLabel = null;
        boolean typeInt1 = false;
        int positionLabelTxtTextColor1 = 0;
        int int0ViewLighted = 0;
        int int0Type = 0;
        boolean typeInt0 = false;

        // True when either the type field changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null field, or a field holding null, leaves javaLangInteger null, and
                    // safeUnbox turns that into 0, so the device tab is lit by default. A value
                    // outside 0 to 3 lights no tab.
                    if (type != null) {
                        // read type.get()
                        javaLangInteger = type.get();
                    }
                    // read ViewDataBinding.safeUnbox(javaLangInteger)
                    int0Type = ViewDataBinding.safeUnbox(javaLangInteger);


                    // read ViewDataBinding.safeUnbox(javaLangInteger) == 2
                    typeInt2 = (int0Type) == (2);
                    // read ViewDataBinding.safeUnbox(javaLangInteger) == 1
                    typeInt1 = (int0Type) == (1);
                    // read ViewDataBinding.safeUnbox(javaLangInteger) == 0
                    typeInt0 = (int0Type) == (0);
                    // read ViewDataBinding.safeUnbox(javaLangInteger) == 3
                    typeInt3 = (int0Type) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt0) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt3) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                // Worked case: type 2 makes typeInt2 true, so the position tab gets
                // position_label_select and base_blue, while device, file and my get device_label,
                // media_label and my_label with font_base_color_gray_new. The local names do not
                // match their tabs: positionLabel holds the my tab drawable and
                // minusViewUnlightedViewUnlighted holds the device tab drawable.
                if(typeInt2) {
                    // read (view.getContext()).getDrawable(R.mipmap.position_label_select)
                    positionLabelSelectPositionLabelItem = getRoot().getContext().getDrawable(R.mipmap.position_label_select);
                }
                else {
                    // read (view.getContext()).getDrawable(R.mipmap.position_label)
                    positionLabelSelectPositionLabelItem = getRoot().getContext().getDrawable(R.mipmap.position_label);
                }


                // read ViewDataBinding.safeUnbox(javaLangInteger) == 2
                if(typeInt2) {
                    // read (View.getContext()).getColor(R.color.base_blue)
                    positionLabelTxtTextColor = getRoot().getContext().getColor(R.color.base_blue);
                }
                else {
                    // read (View.getContext()).getColor(R.color.font_base_color_gray_new)
                    positionLabelTxtTextColor = getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                }


                // read ViewDataBinding.safeUnbox(javaLangInteger) == 1
                if(typeInt1) {
                    // read (view.getContext()).getDrawable(R.mipmap.media_label_select)
                    mediaLabel = getRoot().getContext().getDrawable(R.mipmap.media_label_select);
                }
                else {
                    // read (view.getContext()).getDrawable(R.mipmap.media_label)
                    mediaLabel = getRoot().getContext().getDrawable(R.mipmap.media_label);
                }


                // read ViewDataBinding.safeUnbox(javaLangInteger) == 1
                if(typeInt1) {
                    // read (View.getContext()).getColor(R.color.base_blue)
                    positionLabelTxtTextColor1 = getRoot().getContext().getColor(R.color.base_blue);
                }
                else {
                    // read (View.getContext()).getColor(R.color.font_base_color_gray_new)
                    positionLabelTxtTextColor1 = getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                }


                // read ViewDataBinding.safeUnbox(javaLangInteger) == 0
                if(typeInt0) {
                    // read (View.getContext()).getColor(R.color.base_blue)
                    int0ViewLighted = getRoot().getContext().getColor(R.color.base_blue);
                }
                else {
                    // read (View.getContext()).getColor(R.color.font_base_color_gray_new)
                    int0ViewLighted = getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                }


                // read ViewDataBinding.safeUnbox(javaLangInteger) == 0
                if(typeInt0) {
                    // read (view.getContext()).getDrawable(R.mipmap.device_label_select)
                    minusViewUnlightedViewUnlighted = getRoot().getContext().getDrawable(R.mipmap.device_label_select);
                }
                else {
                    // read (view.getContext()).getDrawable(R.mipmap.device_label)
                    minusViewUnlightedViewUnlighted = getRoot().getContext().getDrawable(R.mipmap.device_label);
                }


                // read ViewDataBinding.safeUnbox(javaLangInteger) == 3
                if(typeInt3) {
                    // read (View.getContext()).getColor(R.color.base_blue)
                    myLabelTxtTextColor = getRoot().getContext().getColor(R.color.base_blue);
                }
                else {
                    // read (View.getContext()).getColor(R.color.font_base_color_gray_new)
                    myLabelTxtTextColor = getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                }


                // read ViewDataBinding.safeUnbox(javaLangInteger) == 3
                if(typeInt3) {
                    // read (view.getContext()).getDrawable(R.mipmap.my_label_select)
                    positionLabel = getRoot().getContext().getDrawable(R.mipmap.my_label_select);
                }
                else {
                    // read (view.getContext()).getDrawable(R.mipmap.my_label)
                    positionLabel = getRoot().getContext().getDrawable(R.mipmap.my_label);
                }
        }
        // Views are written only when the values above were computed; a pass with neither bit set
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // ViewBindingAdapter.setBackground chooses between setBackground and
            // setBackgroundDrawable according to the API level.
            ViewBindingAdapter.setBackground(this.homepageLayoutDeviceLabel, minusViewUnlightedViewUnlighted);
            this.homepageLayoutDeviceLabelTxt.setTextColor(int0ViewLighted);
            ViewBindingAdapter.setBackground(this.homepageLayoutFileLabel, mediaLabel);
            this.homepageLayoutFileLabelTxt.setTextColor(positionLabelTxtTextColor1);
            ViewBindingAdapter.setBackground(this.homepageLayoutMyLabel, positionLabel);
            this.homepageLayoutMyLabelTxt.setTextColor(myLabelTxtTextColor);
            ViewBindingAdapter.setBackground(this.homepageLayoutPositionLabel, positionLabelSelectPositionLabelItem);
            this.homepageLayoutPositionLabelTxt.setTextColor(positionLabelTxtTextColor);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
