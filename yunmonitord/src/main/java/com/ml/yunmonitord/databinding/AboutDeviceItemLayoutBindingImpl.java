/*
 * Concrete binding for the about-device row: it finds the five tagged views and registers the
 * AboutDeviceItemBean as an observable. On each rebind pass it copies title and context into two
 * text views, picks the right image and switch drawables and sets their visibility. State lives in
 * mDirtyFlags: 0x1 means a new or wholly changed bean, 0x2 a change reported under bean field id
 * 135, and 0x4 a full refresh. setInfo, onFieldChange and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears them and updates only the views those bits cover.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class AboutDeviceItemLayoutBindingImpl extends AboutDeviceItemLayoutBinding {

    /**
     * Both are null: the layout has no included layouts and no id-only views, so mapBindings finds
     * all five views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AboutDeviceItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots of the five-entry array: 0 root ConstraintLayout, 1 title, 2 context text, 3 right
        // image, 4 switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutDeviceItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the bean, held in observable slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.im.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sw.setTag(null);
        this.title.setTag(null);
        // setRootTag lets a later bind on the same root find this binding; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x4 alone passes
                // both the 0x5 and 0x7 masks, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Only variable id 75 is accepted; any other id returns false, so the caller learns the
        // layout has no such variable.
        if (75 == variableId) {
            setInfo((com.ml.yunmonitord.model.AboutDeviceItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ml.yunmonitord.model.AboutDeviceItemBean Info) {
        // Moves listener slot 0 from the old bean to the new one, so onFieldChange hears only the
        // current bean.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ml.yunmonitord.model.AboutDeviceItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.ml.yunmonitord.model.AboutDeviceItemBean Info, int fieldId) {
        // Field id 0 reports a whole-object change and is treated like a new setInfo; id 135 sets
        // only 0x2, which refreshes just the switch; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        int infoRightImage = 0;
        boolean hasRightImage = false;
        android.graphics.drawable.Drawable imBackground = null;
        int imVisibility = 0;
        java.lang.String infoContext = null;
        boolean infoSwitchStateInt1 = false;
        int infoSwitchState = 0;
        boolean infoSwitchStateShown = false;
        android.graphics.drawable.Drawable swBackground = null;
        int swVisibility = 0;
        com.ml.yunmonitord.model.AboutDeviceItemBean Info = mInfo;

        // 0x7 covers every trigger; 0x5 (new bean or full refresh) recomputes the texts and the
        // right image, while a lone 0x2 reaches only the switch part further down.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    if (Info != null) {
                        // read Info.context
                        infoContext = Info.getContext();
                        // read Info.title
                        infoTitle = Info.getTitle();
                        // read Info.rightImage
                        infoRightImage = Info.getRightImage();
                    }


                    // read Info.rightImage != -1
                    hasRightImage = (infoRightImage) != (-1);
                // Bits 0x20 to 0x100 record which drawable branch was taken, and only 0x40 is read
                // later. Example: rightImage -1 gives hasRightImage false, so im becomes GONE with
                // the R.mipmap.add drawable.
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasRightImage) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    if(hasRightImage) {
                            imVisibility = android.view.View.VISIBLE;
                    }
                    else {
                            imVisibility = android.view.View.GONE;
                    }
            }
                    // The switch is read on every triggered pass, including a lone 0x2. Example:
                    // switchState 1 shows switch_open, 0 shows switch_close, and -1 hides the
                    // switch with GONE; a null bean leaves switchState at 0, so switch_close is
                    // shown.
                    if (Info != null) {
                        // read Info.switchState
                        infoSwitchState = Info.getSwitchState();
                    }


                    // read (Info.switchState) == (1)
                    infoSwitchStateInt1 = (infoSwitchState) == (1);
                    // read (Info.switchState) != (-1)
                    infoSwitchStateShown = (infoSwitchState) != (-1);
                if((dirtyFlags & 0x7L) != 0) {
                    if(infoSwitchStateInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(infoSwitchStateShown) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    if(infoSwitchStateInt1) {
                            // read root.context.getDrawable(R.mipmap.switch_open)
                            swBackground = getRoot().getContext().getDrawable(R.mipmap.switch_open);
                    }
                    else {
                            // read root.context.getDrawable(R.mipmap.switch_close)
                            swBackground = getRoot().getContext().getDrawable(R.mipmap.switch_close);
                    }
                    if(infoSwitchStateShown) {
                            swVisibility = android.view.View.VISIBLE;
                    }
                    else {
                            swVisibility = android.view.View.GONE;
                    }
        }

        // 0x40 is set above only when rightImage is not -1, so the bean's resource id is loaded
        // only then.
        if ((dirtyFlags & 0x40L) != 0) {
                // read root.context.getDrawable(Info.rightImage)
                imBackground = getRoot().getContext().getDrawable(infoRightImage);
        }
        // Without 0x5 imBackground is set to null, but it is not applied, because the view updates
        // below use the same mask.
        if ((dirtyFlags & 0x5L) != 0) {
                if(!hasRightImage) {
                        // read root.context.getDrawable(R.mipmap.add)
                        imBackground = getRoot().getContext().getDrawable(R.mipmap.add);
                }
        }
        else {
                imBackground = null;
        }

        // Texts and the right image change only on a new bean or a full refresh; the switch also
        // changes on a field-135 change.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.im, imBackground);
            this.im.setVisibility(imVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.sw, swBackground);
            this.sw.setVisibility(swVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
