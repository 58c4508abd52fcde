/*
 * Applies an AboutDeviceItemBean to the item views by tracking which views need refreshing in the
 * bit mask mDirtyFlags. setInfo and change callbacks from the observed bean set bits and request a
 * rebind; executeBindings then takes and clears the mask under the lock and updates only the views
 * whose bits are set. Bit 0x1 covers the whole bean, 0x2 a change with field id 223 that refreshes
 * only the switch, and 0x4 the full refresh from invalidateAll. Higher bits are set locally during
 * a pass to record which branch was chosen.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;

public class AboutDeviceItemLayoutBindingImpl extends AboutDeviceItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AboutDeviceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: index 0 is the root ConstraintLayout, 1 the title, 2 the
        // second text view, 3 im and 4 sw, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutDeviceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.im.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sw.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is all ones at this point;
        // invalidateAll replaces it with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending bits, but 0x4 alone passes both the
                // 0x5 and 0x7 tests, so every view is refreshed.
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
        // 92 is the id this binding uses for info, the same one passed to notifyPropertyChanged;
        // any other id leaves the binding unchanged and returns false.
        if (92 == variableId) {
            setInfo((com.ixvanor.seeeasyf.bean.AboutDeviceItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ixvanor.seeeasyf.bean.AboutDeviceItemBean Info) {
        // Registering slot 0 before storing the field moves observation to the new bean, so later
        // changes on it reach onFieldChange.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ixvanor.seeeasyf.bean.AboutDeviceItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.ixvanor.seeeasyf.bean.AboutDeviceItemBean Info, int fieldId) {
        // Field id 0 marks the whole bean; 223 sets only 0x2, which passes the 0x7 switch test but
        // not the 0x5 test, so the texts and the right image are left as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 223) {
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
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AboutDeviceItemBean info = this.info;
        String infoContext = null;
        String infoTitle = null;
        int infoRightImage = 0;
        Drawable switchDrawable = null;
        int rightImageVisibility = 0;
        int switchVisibility = 0;
        boolean hasRightImage = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (info != null) {
                    infoContext = info.getContext();
                    infoTitle = info.getTitle();
                    infoRightImage = info.getRightImage();
                }
                // -1 means no right image; the view is then hidden
                hasRightImage = infoRightImage != -1;
                if ((dirtyFlags & 0x5L) != 0) {
                    // Bit 0x400 marks that a right image exists and gates loading it below, so
                    // getDrawable is never called with -1. For example, rightImage -1 sets 0x220,
                    // leaving rightImageDrawable null; the add icon is set, but the view is GONE.
                    dirtyFlags |= hasRightImage ? 0x440L : 0x220L;
                }
                rightImageVisibility = hasRightImage ? View.VISIBLE : View.GONE;
            }
            int infoSwitchState = 0;
            if (info != null) {
                // A null bean leaves the state at 0, which shows the switch with the closed image.
                infoSwitchState = info.getSwitchState();
            }
            // switch state: 1 = open, -1 = hidden, anything else = closed
            boolean switchOpen = infoSwitchState == 1;
            boolean switchShown = infoSwitchState != -1;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= switchOpen ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= switchShown ? 0x10L : 0x8L;
            }
            // There are only open and closed images; a hidden switch with state -1 still gets the
            // closed image but is GONE.
            switchDrawable = getRoot().getContext().getDrawable(switchOpen ? R.mipmap.switch_open : R.mipmap.switch_close);
            switchVisibility = switchShown ? View.VISIBLE : View.GONE;
        }
        // Only a pass that ran the 0x5 branch and found a right image sets 0x400; a pass with only
        // 0x2 set skips this load and leaves im untouched.
        Drawable rightImageDrawable = (dirtyFlags & 0x400L) != 0 ? getRoot().getContext().getDrawable(infoRightImage) : null;
        Drawable imBackground = null;
        if ((dirtyFlags & 0x5L) != 0) {
            imBackground = hasRightImage ? rightImageDrawable : getRoot().getContext().getDrawable(R.mipmap.add);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.im, imBackground);
            this.im.setVisibility(rightImageVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, infoContext);
            TextViewBindingAdapter.setText(this.title, infoTitle);
        }
        // Runs on any of bits 0x1, 0x2 or 0x4, and is the only view update that a change with
        // field id 223 reaches.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.sw, switchDrawable);
            this.sw.setVisibility(switchVisibility);
        }
    }
    /**
     * It is read and written only inside synchronized(this) blocks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
