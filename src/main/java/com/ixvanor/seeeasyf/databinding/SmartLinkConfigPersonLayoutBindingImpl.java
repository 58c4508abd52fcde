/*
 * Turns the five observable values into view state. Switch values pick an open or closed switch
 * image, and the type, enable switch and PTZ switch values decide which rows are shown. Setters
 * and change callbacks do no view work: each sets one dirty bit in mDirtyFlags (0x1 enable switch,
 * 0x2 voice id, 0x4 type, 0x8 PTZ switch, 0x10 PTZ number, 0x20 full rebind) and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes only the
 * results whose inputs changed, and writes them to the views. The voice and PTZ name texts come
 * from SmartConfigDetailedHelp.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.viewhelp.SmartConfigDetailedHelp;

public class SmartLinkConfigPersonLayoutBindingImpl extends SmartLinkConfigPersonLayoutBinding {

    /**
     * sViewsWithIds sends views that are found by id to slots 11 to 20 of the bindings array.
     * Slots 0 to 10 hold the tagged views that receive values. sIncludes is null because no
     * included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.gl1, 12);
        sViewsWithIds.put(R.id.gl2, 13);
        sViewsWithIds.put(R.id.gl5, 14);
        sViewsWithIds.put(R.id.alarm_output, 15);
        sViewsWithIds.put(R.id.str, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.gl6, 18);
        sViewsWithIds.put(R.id.gl7, 19);
        sViewsWithIds.put(R.id.fl, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;

    /**
     * Allocates 21 slots, one for each index read below, and lets mapBindings fill them from the
     * root's tags and the id table.
     */
    public SmartLinkConfigPersonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SmartLinkConfigPersonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one per observable value, matching the registration
        // indexes 0 to 4 used by the setters. The casts follow the superclass parameter order, not
        // the slot order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that marked the views receiving values, now that mapBindings has located
        // them.
        this.armTime.setTag(null);
        this.audition.setTag(null);
        this.linkEnble.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.promptVoice.setTag(null);
        this.ptzEnble.setTag(null);
        this.ptzNumber.setTag(null);
        this.voice.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x20. Every mask tested in executeBindings includes this bit,
     * so the next pass recomputes and writes every view that receives a value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, so this reports pending work even before the constructor
     * calls invalidateAll.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (259 == variableId) {
            setVoiceId((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (150 == variableId) {
            setPtzEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (151 == variableId) {
            setPtzNumber((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter moves the change registration at its local index to the new field, so later set
     * calls on that field reach onFieldChange. It then marks its dirty bit, notifies observers of
     * this binding and requests a rebind. For the enable switch, type and PTZ switch, a null field
     * reads as 0 in executeBindings.
     */
    @Override
    public void setEnableSwitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EnableSwitch) {
        updateRegistration(0, EnableSwitch);
        this.enableSwitch = EnableSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setVoiceId(@Nullable androidx.databinding.ObservableField<java.lang.Integer> VoiceId) {
        updateRegistration(1, VoiceId);
        this.voiceId = VoiceId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setPtzEnableSwitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> PtzEnableSwitch) {
        updateRegistration(3, PtzEnableSwitch);
        this.ptzEnableSwitch = PtzEnableSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    /**
     * Stores the field in ptzNumberValue under bit 0x10. Only this bit and 0x20 recompute the PTZ
     * name text.
     */
    @Override
    public void setPtzNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> PtzNumber) {
        updateRegistration(4, PtzNumber);
        this.ptzNumberValue = PtzNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * localFieldId is the index passed to updateRegistration, so ids 0 to 4 go to the matching
     * handler. An unknown index returns false, which triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVoiceId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePtzEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePtzNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a new value with field id 0. Only that id marks the bit and returns
     * true to request a rebind, and every other id is ignored. The four handlers below follow the
     * same rule for their own bits.
     */
    private boolean onChangeEnableSwitch(androidx.databinding.ObservableField<java.lang.Integer> EnableSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceId(androidx.databinding.ObservableField<java.lang.Integer> VoiceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePtzEnableSwitch(androidx.databinding.ObservableField<java.lang.Integer> PtzEnableSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePtzNumber(androidx.databinding.ObservableField<java.lang.String> PtzNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit, which the next pass handles instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> enableSwitch = this.enableSwitch;
        ObservableField<Integer> voiceId = this.voiceId;
        ObservableField<Integer> type = this.type;
        ObservableField<Integer> ptzEnableSwitch = this.ptzEnableSwitch;
        ObservableField<String> ptzNumberValue = this.ptzNumberValue;
        // Starts as true so that a nonzero type hides the PTZ enable row without further checks.
        boolean hidePtzEnble = true;
        Drawable enableSwitchDrawable;
        boolean enableSwitchOff;

        // Reads the enable switch when it, the type or the full-rebind bit is dirty, because arm
        // time and voice visibility depend on it. A null field or value unboxes to 0.
        if ((dirtyFlags & 0x25L) != 0) {
            int enableSwitchValue = ViewDataBinding.safeUnbox(enableSwitch != null ? enableSwitch.get() : null);
            if ((dirtyFlags & 0x21L) != 0) {
                boolean enableSwitchClosed = enableSwitchValue == 0;
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= enableSwitchClosed ? 0x200L : 0x100L;
                }
                // The value 0 shows the closed image and any other value shows the open one, while
                // enableSwitchOff below is true for anything except 1. So a value of 2 shows the
                // open image yet still counts as off.
                enableSwitchDrawable = enableSwitchClosed ? getRoot().getContext().getDrawable(R.mipmap.switch_close)
                        : getRoot().getContext().getDrawable(R.mipmap.switch_open);
            } else {
                enableSwitchDrawable = null;
            }
            enableSwitchOff = enableSwitchValue != 1;
            if ((dirtyFlags & 0x25L) != 0) {
                // Records the branch taken as a bit in the local copy only. Bit 0x2000 is tested
                // again further down.
                dirtyFlags |= enableSwitchOff ? 0x2000L : 0x1000L;
            }
        } else {
            enableSwitchDrawable = null;
            enableSwitchOff = false;
        }

        // Recomputed only when the voice id or the full-rebind bit is dirty. The field itself,
        // possibly null, is handed to the helper.
        String voiceName = (dirtyFlags & 0x22L) != 0 ? SmartConfigDetailedHelp.voiceId(voiceId) : null;

        int typeValue;
        boolean typeNotZero;
        boolean typeNotOne;
        int linkEnbleVisibility;
        // Mask 0x2d also reads the type when only the enable switch or the PTZ switch changed,
        // because those results are combined with it. A null type reads as 0.
        if ((dirtyFlags & 0x2dL) != 0) {
            typeValue = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            if ((dirtyFlags & 0x24L) != 0) {
                boolean typeZero = typeValue == 0;
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= typeZero ? 0x800000L : 0x400000L;
                }
                // For example, type 0 hides the link enable row and type 3 shows it.
                linkEnbleVisibility = typeZero ? View.GONE : View.VISIBLE;
            } else {
                linkEnbleVisibility = 0;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                typeNotZero = typeValue != 0;
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= typeNotZero ? 0x800L : 0x400L;
                }
            } else {
                typeNotZero = false;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                typeNotOne = typeValue != 1;
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= typeNotOne ? 0x80000L : 0x40000L;
                }
            } else {
                typeNotOne = false;
            }
        } else {
            typeValue = 0;
            linkEnbleVisibility = 0;
            typeNotZero = false;
            typeNotOne = false;
        }

        Integer ptzEnableSwitchGet;
        Drawable ptzSwitchDrawable;
        int ptzNumberVisibility;
        if ((dirtyFlags & 0x28L) != 0) {
            if (ptzEnableSwitch != null) {
                ptzEnableSwitchGet = ptzEnableSwitch.get();
            } else {
                ptzEnableSwitchGet = null;
            }
            int ptzEnableValue = ViewDataBinding.safeUnbox(ptzEnableSwitchGet);
            // Two tests on the same value: only 1 shows the PTZ number row, and only 0 shows the
            // closed image. For example, the value -1 hides the row but shows the open image.
            boolean ptzOff = ptzEnableValue != 1;
            boolean ptzClosed = ptzEnableValue == 0;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= ptzOff ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= ptzClosed ? 0x20000L : 0x10000L;
            }
            ptzNumberVisibility = ptzOff ? View.GONE : View.VISIBLE;
            ptzSwitchDrawable = ptzClosed ? getRoot().getContext().getDrawable(R.mipmap.switch_close)
                    : getRoot().getContext().getDrawable(R.mipmap.switch_open);
        } else {
            ptzSwitchDrawable = null;
            ptzEnableSwitchGet = null;
            ptzNumberVisibility = 0;
        }

        String ptzName = (dirtyFlags & 0x30L) != 0 ? SmartConfigDetailedHelp.addPtzName(ptzNumberValue) : null;

        // When only the enable switch changed, the 0x2c block above did not run and typeNotZero is
        // still false. If the switch reads as off in this pass, typeNotZero is recomputed here
        // because the arm time rule below needs it.
        if ((dirtyFlags & 0x2000L) != 0) {
            typeNotZero = typeValue != 0;
            if ((dirtyFlags & 0x2cL) != 0) {
                dirtyFlags |= typeNotZero ? 0x800L : 0x400L;
            }
        }

        // audition and prompt voice are hidden unless type is 1 and the link is enabled
        int voiceViewsVisibility;
        // For example, type 1 with switch 0 hides both rows, and so does type 2 with switch 1.
        if ((dirtyFlags & 0x25L) != 0) {
            boolean hideVoiceViews = typeNotOne ? true : enableSwitchOff;
            if ((dirtyFlags & 0x25L) != 0) {
                dirtyFlags |= hideVoiceViews ? 0x8000L : 0x4000L;
            }
            voiceViewsVisibility = hideVoiceViews ? View.GONE : View.VISIBLE;
        } else {
            voiceViewsVisibility = 0;
        }

        int armTimeVisibility;
        if ((dirtyFlags & 0x25L) != 0) {
            // Arm time is hidden only when the switch is off and the type is nonzero. Type 2 with
            // switch 0 hides it, and type 0 with switch 0 keeps it visible.
            boolean hideArmTime = enableSwitchOff ? typeNotZero : false;
            if ((dirtyFlags & 0x25L) != 0) {
                dirtyFlags |= hideArmTime ? 0x200000L : 0x100000L;
            }
            armTimeVisibility = hideArmTime ? View.GONE : View.VISIBLE;
        } else {
            armTimeVisibility = 0;
        }

        // Bit 0x400 is set above only when the type is zero, so the PTZ switch is read only in
        // that case. A value of -1 counts as unset, while a null field or value reads as 0 and
        // does not.
        boolean ptzUnset = (dirtyFlags & 0x400L) != 0
                && ViewDataBinding.safeUnbox(ptzEnableSwitch != null ? ptzEnableSwitch.get() : ptzEnableSwitchGet) == -1;

        // A nonzero type keeps the default and hides the row, and type 0 hides it only when the
        // PTZ switch is -1. For example, type 0 with switch 1 shows it, type 0 with switch -1
        // hides it, and type 4 hides it regardless.
        int ptzEnbleVisibility;
        if ((dirtyFlags & 0x2cL) != 0) {
            if (!typeNotZero) {
                hidePtzEnble = ptzUnset;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                dirtyFlags |= hidePtzEnble ? 0x80L : 0x40L;
            }
            ptzEnbleVisibility = hidePtzEnble ? View.GONE : View.VISIBLE;
        } else {
            ptzEnbleVisibility = 0;
        }

        // Each write is guarded by the same mask that computed its value, so a view never receives
        // the 0 or null left by a skipped branch.
        if ((dirtyFlags & 0x25L) != 0) {
            this.armTime.setVisibility(armTimeVisibility);
            this.audition.setVisibility(voiceViewsVisibility);
            this.promptVoice.setVisibility(voiceViewsVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.linkEnble.setVisibility(linkEnbleVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // mboundView10 has no public field and shows the PTZ name text.
            TextViewBindingAdapter.setText(this.mboundView10, ptzName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // mboundView2 and mboundView8 show the enable and PTZ switch images as their
            // backgrounds.
            ViewBindingAdapter.setBackground(this.mboundView2, enableSwitchDrawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView8, ptzSwitchDrawable);
            this.ptzNumber.setVisibility(ptzNumberVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.ptzEnble.setVisibility(ptzEnbleVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.voice, voiceName);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x20. Bits above
     * 0x20 are only set in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
