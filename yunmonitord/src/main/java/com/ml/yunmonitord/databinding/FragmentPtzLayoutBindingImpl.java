/*
 * Binds the PTZ control layout to four observable fields (wifi, preset, type and speed) and keeps
 * the views in step with them. Each setter registers its field in a listener slot, sets a bit in
 * mDirtyFlags and asks for a rebind. A later change inside a registered field reaches
 * onFieldChange, which sets the same bit. executeBindings takes and clears the flags, recomputes
 * only the values whose bits are set, and then pushes visibility, colour and text to the bound
 * views. Text typed into presetEt flows back into the preset field through
 * presetEtandroidTextAttrChanged, and every read or write of mDirtyFlags is guarded by
 * synchronizing on the binding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.PtzFragmentUtil;

/**
 * Bits in mDirtyFlags: 0x1 is wifi, 0x2 preset, 0x4 type, 0x8 speed and 0x10 a full rebind. The
 * masks in executeBindings combine these, so 0x15 matches a change to wifi or type or a full
 * rebind, and 0x14 matches type or a full rebind.
 */
public class FragmentPtzLayoutBindingImpl extends FragmentPtzLayoutBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its index in the bindings array,
     * covering indexes 11 to 52.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.yun_service, 12);
        sViewsWithIds.put(R.id.im_right, 13);
        sViewsWithIds.put(R.id.full_screen, 14);
        sViewsWithIds.put(R.id.touch_view, 15);
        sViewsWithIds.put(R.id.gl1, 16);
        sViewsWithIds.put(R.id.gl, 17);
        sViewsWithIds.put(R.id.close, 18);
        sViewsWithIds.put(R.id.ptz, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.seekbar, 21);
        sViewsWithIds.put(R.id.diaphragm_cl, 22);
        sViewsWithIds.put(R.id.diaphragm, 23);
        sViewsWithIds.put(R.id.v1, 24);
        sViewsWithIds.put(R.id.v2, 25);
        sViewsWithIds.put(R.id.diaphragm_reduce, 26);
        sViewsWithIds.put(R.id.diaphragm_add, 27);
        sViewsWithIds.put(R.id.zoom_cl, 28);
        sViewsWithIds.put(R.id.zoom, 29);
        sViewsWithIds.put(R.id.v3, 30);
        sViewsWithIds.put(R.id.v4, 31);
        sViewsWithIds.put(R.id.zoom_reduce, 32);
        sViewsWithIds.put(R.id.zoom_add, 33);
        sViewsWithIds.put(R.id.focus_cl, 34);
        sViewsWithIds.put(R.id.focus, 35);
        sViewsWithIds.put(R.id.v5, 36);
        sViewsWithIds.put(R.id.v6, 37);
        sViewsWithIds.put(R.id.focus_reduce, 38);
        sViewsWithIds.put(R.id.focus_add, 39);
        sViewsWithIds.put(R.id.preset_et_cl, 40);
        sViewsWithIds.put(R.id.dropdown, 41);
        sViewsWithIds.put(R.id.delete, 42);
        sViewsWithIds.put(R.id.set, 43);
        sViewsWithIds.put(R.id.transfer, 44);
        sViewsWithIds.put(R.id.wifi_set, 45);
        sViewsWithIds.put(R.id.gv, 46);
        sViewsWithIds.put(R.id.rename, 47);
        sViewsWithIds.put(R.id.delete2, 48);
        sViewsWithIds.put(R.id.set_guard, 49);
        sViewsWithIds.put(R.id.delete_guard, 50);
        sViewsWithIds.put(R.id.complete, 51);
        sViewsWithIds.put(R.id.gp, 52);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Each mboundView field holds a view that executeBindings updates but the base class does not
     * expose; the number is the view's index in the bindings array.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.support.constraint.Group mboundView6;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView7;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView8;

    /**
     * Looks up the views under root into a 53-entry array (indexes 0 to 52) and passes that array
     * to the private constructor.
     */
    public FragmentPtzLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }private FragmentPtzLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots and matches slots 0 to 3 used by
        // updateRegistration. Each looked-up view is then cast to its type and handed to the base
        // constructor in the order it expects.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[14]
            , (android.support.constraint.Guideline) bindings[17]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.support.constraint.Group) bindings[52]
            , (android.widget.GridView) bindings[46]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (com.ml.yunmonitord.view.PTZPositionView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.support.v7.widget.AppCompatTextView) bindings[49]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[32]
            );
        // Indexes 0 to 10 are views whose properties executeBindings sets; their tags are cleared
        // once this class holds them.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.support.constraint.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.support.constraint.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.constraint.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.constraint.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.presetEt.setTag(null);
        this.presetModel.setTag(null);
        this.ptzModel.setTag(null);
        this.speed.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Runs only after every view field is assigned, so the first pass can reach them all.
        // Field initializers run before this body, so the all-ones starting value of mDirtyFlags
        // is replaced here by the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes 0x10. A full pass
                // therefore updates every view, and it is also the only case that attaches the
                // presetEt text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set by a field change after the last pass, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. A value that is
        // not an ObservableField makes the cast throw ClassCastException.
        if (18 == variableId) {
            setWifi((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (42 == variableId) {
            setPreset((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (9 == variableId) {
            setType((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (104 == variableId) {
            setSpeed((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            // An unknown id stores nothing, and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifi(@Nullable android.databinding.ObservableField<java.lang.Boolean> wifi) {
        // Moves the change listener in slot 0 from the old field to the new one before the field
        // is stored. From then on, a set() on the new field marks 0x1 through onChangeWifi.
        updateRegistration(0, wifi);
        this.mWifi = wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules the pass that reads the new field.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPreset(@Nullable android.databinding.ObservableField<java.lang.String> preset) {
        // Same order as setWifi, using slot 1 and bit 0x2.
        updateRegistration(1, preset);
        this.mPreset = preset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Boolean> type) {
        // Same order as setWifi, using slot 2 and bit 0x4; because 0x4 is in both the 0x15 and
        // 0x14 masks, a new type recomputes visibility and colours.
        updateRegistration(2, type);
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable android.databinding.ObservableField<java.lang.String> speed) {
        // Same order as setWifi, using slot 3 and bit 0x8.
        updateRegistration(3, speed);
        this.mSpeed = speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is wifi, 1 preset, 2 type and 3
        // speed. Any other slot marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWifi((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePreset((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSpeed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifi(android.databinding.ObservableField<java.lang.Boolean> Wifi, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a change of the whole value. Any other
        // id marks nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreset(android.databinding.ObservableField<java.lang.String> Preset, int fieldId) {
        // Same rule as onChangeWifi, marking 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        // Same rule as onChangeWifi, marking 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(android.databinding.ObservableField<java.lang.String> Speed, int fieldId) {
        // Same rule as onChangeWifi, marking 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean typeJavaLangObjectNullBoolean = null;
        // Fields are read once into locals, so this pass works with one fixed set of observables
        // even if a setter runs meanwhile.
        android.databinding.ObservableField<java.lang.Boolean> wifi = mWifi;
        android.databinding.ObservableField<java.lang.String> preset = mPreset;
        android.databinding.ObservableField<java.lang.Boolean> type = mType;
        java.lang.String presetGet = null;
        android.databinding.ObservableField<java.lang.String> speed = mSpeed;
        boolean typeJavaLangObjectNullBoolean_1 = false;
        int typeVisibleVisibility = 0;
        int typeGoneVisibility = 0;
        int speedeCtxColorBlueComAndroidIntPresetModelAndroidColorTypeJavaLangObjectN = 0;
        int showPresetVisibility = 0;
        int showWifiPresetVisibility = 0;
        int showWifiPresetGoneVisibility = 0;
        boolean showPresetWifiTrue = false;
        java.lang.String speedGet = null;
        boolean showPresetWifiTrue_1 = false;
        int presetModelAndroidColorTypeJavaLangObjectNullPresetModelC = 0;

        // Both PtzFragmentUtil checks take the type and wifi fields together, so they are
        // recomputed when either field changes.
        if ((dirtyFlags & 0x15L) != 0) {
                    showPresetWifiTrue = PtzFragmentUtil.showPreset(type, wifi);
                    showPresetWifiTrue_1 = PtzFragmentUtil.showWifiPreset(type, wifi);
            if((dirtyFlags & 0x15L) != 0) {
                // The bits from 0x20 to 0x400 record which branch was taken; they live only in the
                // local copy and are never written back to mDirtyFlags.
                if (showPresetWifiTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (showPresetWifiTrue_1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // mboundView8 shows only with presets
                    showPresetVisibility = ((showPresetWifiTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // mboundView6 hides with wifi presets
                    showWifiPresetGoneVisibility = ((showPresetWifiTrue_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // mboundView10 shows only with wifi presets
                    showWifiPresetVisibility = ((showPresetWifiTrue_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null type field, or a null value inside it, unboxes to false through safeUnbox. False
        // is therefore the default: mboundView2 and mboundView7 are gone, mboundView4 is visible,
        // presetModel is base_blue and ptzModel is the grey colour.
        if ((dirtyFlags & 0x14L) != 0) {
                if(type != null) {
                    typeJavaLangObjectNullBoolean = type.get();
                }
                    typeJavaLangObjectNullBoolean_1 = android.databinding.ViewDataBinding.safeUnbox(typeJavaLangObjectNullBoolean);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(typeJavaLangObjectNullBoolean_1) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // Example: when type holds true, presetModel gets font_base_color_gray_new and
                    // ptzModel gets base_blue, and when it holds false the two colours swap.
                    presetModelAndroidColorTypeJavaLangObjectNullPresetModelC = ((typeJavaLangObjectNullBoolean_1) ? (getRoot().getContext().getColor(R.color.font_base_color_gray_new)) : (getRoot().getContext().getColor(R.color.base_blue)));
                    typeGoneVisibility = ((typeJavaLangObjectNullBoolean_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    typeVisibleVisibility = ((typeJavaLangObjectNullBoolean_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    speedeCtxColorBlueComAndroidIntPresetModelAndroidColorTypeJavaLangObjectN = ((typeJavaLangObjectNullBoolean_1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new)));
        }
        // Preset text is read only for the preset or full-rebind bits; a null field leaves
        // presetGet as null.
        if ((dirtyFlags & 0x12L) != 0) {
                if(preset != null) {
                    presetGet = preset.get();
                }
        }
        // Speed text follows the same rule, using bit 0x8.
        if ((dirtyFlags & 0x18L) != 0) {
                if(speed != null) {
                    speedGet = speed.get();
                }
        }
        // Views are written only after all values are computed, and each group of views is written
        // under the same mask that computed its values.
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView10.setVisibility(showWifiPresetVisibility);
            this.mboundView6.setVisibility(showWifiPresetGoneVisibility);
            this.mboundView8.setVisibility(showPresetVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setVisibility(typeVisibleVisibility);
            this.mboundView4.setVisibility(typeGoneVisibility);
            this.mboundView7.setVisibility(typeVisibleVisibility);
            this.presetModel.setTextColor(presetModelAndroidColorTypeJavaLangObjectNullPresetModelC);
            this.ptzModel.setTextColor(speedeCtxColorBlueComAndroidIntPresetModelAndroidColorTypeJavaLangObjectN);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.presetEt, presetGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on a full rebind, because the listener object never
            // changes. The three null callbacks leave the inverse listener as the only one
            // notified.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.presetEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, presetEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Speed is one-way: its text follows the speed field, but nothing copies edits back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;    private InverseBindingListener presetEtandroidTextAttrChanged = new InverseBindingListener() {
        // Copies presetEt's current text into the preset field held at the time of the edit, and
        // does nothing while no preset field is set. The write goes through ObservableField.set,
        // so it reaches onChangePreset and schedules a rebind.
        @Override
        public void onChange() {
            String presetEtandroidTextAttrChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(presetEt);
            android.databinding.ObservableField<java.lang.String> preset = mPreset;
            boolean presetJavaLangObjectNull = false;

                presetJavaLangObjectNull = (preset) != (null);
                if (presetJavaLangObjectNull) {
                    preset.set(presetEtandroidTextAttrChanged);
                }
        }
    };
}
