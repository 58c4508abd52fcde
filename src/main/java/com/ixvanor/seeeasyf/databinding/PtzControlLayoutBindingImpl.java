/*
 * Drives a control panel with three tabs: an integer type selects the tab, and a boolean wifi flag
 * combines with it to decide which preset panels show. Two string fields fill the preset edit box
 * and the speed label. Each setter registers its field in one of four observable slots, so both
 * setters and later set calls end in dirty bits and a requested rebind. executeBindings snapshots
 * the bits and updates only the view groups whose masks match. The preset box is two-way: edits
 * flow back into the preset field through an inverse listener that is attached on a full rebind.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.PtzFragmentUtil;

public class PtzControlLayoutBindingImpl extends PtzControlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 11 to 52 come from here;
        // slots 0 to 10 are found through their binding tags. A new id needs a free slot below the
        // 55 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Each id needs a distinct slot; the constructor casts the view at that slot to a fixed
        // type, so moving an entry means changing the matching bindings[n] cast below.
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
        sViewsWithIds.put(R.id.preset_model_no_wifi, 53);
        sViewsWithIds.put(R.id.trajectory_model, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout10;
    @NonNull
    private final android.widget.ImageView image2;
    @NonNull
    private final android.widget.ImageView image4;
    @NonNull
    private final androidx.constraintlayout.widget.Group group6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout8;
    /**
     * Inverse half of the preset binding, called by the text watcher that executeBindings
     * installs; when preset is null the edit is dropped. Setting the field notifies slot 1, which
     * marks the preset bit and schedules a rebind that writes the same text back into presetEt.
     */
    private InverseBindingListener presetEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the preset field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(presetEt);
            // Read into a local once so the null check and the set call use the same field even if
            // setPreset swaps it in between.
            ObservableField<String> presetModelPreset = preset;
            boolean presetModelJavaLangObjectNull = (presetModelPreset) != (null);
            if (presetModelJavaLangObjectNull) {
                presetModelPreset.set(callbackArg_0);
            }
        }
    };
    // Dirty bits: 0x1 wifi, 0x2 preset, 0x4 type, 0x8 speed, 0x10 full rebind
    private long mDirtyFlags = -1;

    public PtzControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the total slot count, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private PtzControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observable slot count, matching updateRegistration ids 0 to 3 for wifi, preset,
        // type and speed. Each following argument is the view at that index, cast to the type the
        // base class expects, so an index and its cast must change together.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (android.widget.GridView) bindings[46]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[53]
            , (com.ixvanor.seeeasyf.view.PTZPositionView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[54]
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[32]
            );
        this.layout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout0.setTag(null);
        // The views at indexes 0, 2, 4, 6, 7, 8 and 10 are held privately and updated only from
        // executeBindings; each tag is cleared once the view is found.
        this.layout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.layout10.setTag(null);
        this.image2 = (android.widget.ImageView) bindings[2];
        this.image2.setTag(null);
        this.image4 = (android.widget.ImageView) bindings[4];
        this.image4.setTag(null);
        this.group6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.group6.setTag(null);
        this.layout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.layout7.setTag(null);
        this.layout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.layout8.setTag(null);
        // presetEt, presetModel, ptzModel and speed are base-class views that also carried binding
        // tags, so those tags are cleared too.
        this.presetEt.setTag(null);
        this.presetModel.setTag(null);
        this.ptzModel.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough because every mask below includes it, so one pass
                // refreshes all views and also installs the text watcher.
                mDirtyFlags = 0x10L;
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
        // Ids come from the generated BR class; on a match the object is cast for that setter, so
        // an object that is not an ObservableField throws ClassCastException.
        if (BR.wifi == variableId) {
            setWifi((ObservableField<Boolean>) variable);
        }
        else if (BR.preset == variableId) {
            setPreset((ObservableField<String>) variable);
        }
        else if (BR.type == variableId) {
            setType((ObservableField<Integer>) variable);
        }
        else if (BR.speed == variableId) {
            setSpeed((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifi(@Nullable ObservableField<Boolean> Wifi) {
            updateRegistration(0, Wifi);
        this.wifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wifi);
        super.requestRebind();
    }
    @Override
    public void setPreset(@Nullable ObservableField<String> Preset) {
            updateRegistration(1, Preset);
        this.preset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.preset);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable ObservableField<Integer> Type) {
            updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<String> Speed) {
            updateRegistration(3, Speed);
        // The name speed already holds the TextView that shows this value, so the field is kept in
        // speedValue.
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.speed);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // onChange* returns true only for field id 0, the id ObservableField.set notifies with,
        // and a true result is what triggers the rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWifi((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangePreset((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeType((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeSpeed((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifi(ObservableField<Boolean> Wifi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreset(ObservableField<String> Preset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<String> Speed, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableField<Boolean> wifiField = wifi;
        ObservableField<String> presetField = preset;
        ObservableField<Integer> typeField = type;
        ObservableField<String> speedField = speedValue;
        int presetVisibility = 0;
        int groupVisibility = 0;
        int wifiPresetVisibility = 0;
        int ptzModelColor = 0;
        int presetModelColor = 0;
        int trajectoryModelColor = 0;
        int image4Visibility = 0;
        int ptzVisibility = 0;

        // 0x15 covers wifi, type and full rebind, the inputs of the three preset visibilities.
        if ((dirtyFlags & 0x15L) != 0) {
            // type 0 is the ptz tab, 1 the preset tab, 2 the cruise tab
            boolean ptzTab = ViewDataBinding.safeUnbox(typeField != null ? typeField.get() : null) == 0;
            // A null field or value unboxes to false here, and a null type unboxes to 0 above, so
            // with nothing set the panel behaves as the ptz tab without wifi.
            boolean wifiOn = ViewDataBinding.safeUnbox(wifiField != null ? wifiField.get() : null);
            // The same helper is asked twice, once with wifi inverted, to decide the plain preset
            // panel and the wifi preset panel separately.
            boolean showPreset = PtzFragmentUtil.showWifiPreset(ptzTab, !wifiOn);
            boolean showWifiPreset = PtzFragmentUtil.showWifiPreset(ptzTab, wifiOn);
            if ((dirtyFlags & 0x15L) != 0) {
                if (showPreset) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showWifiPreset) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            presetVisibility = showPreset ? View.VISIBLE : View.GONE;
            // group6 is the inverse of the wifi preset panel: when showWifiPreset is true,
            // layout10 becomes VISIBLE and group6 GONE, and the reverse when it is false; layout8
            // follows showPreset alone.
            groupVisibility = showWifiPreset ? View.GONE : View.VISIBLE;
            wifiPresetVisibility = showWifiPreset ? View.VISIBLE : View.GONE;

            // Every bit in 0x14 is also in 0x15, so this nested block is reached whenever its mask
            // matches, while a wifi-only change skips the tab colours.
            if ((dirtyFlags & 0x14L) != 0) {
                // true when the ptz mode is selected
                boolean ptzType = ptzTab;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (ptzType) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                ptzModelColor = ptzType ? getRoot().getContext().getColor(R.color.base_blue)
                        : getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                // The type is read again as an int to colour the other two tabs; for example, type
                // 1 gives presetModel base_blue while ptzModel and trajectoryModel get
                // font_base_color_gray_new, and any value outside 0 to 2 leaves all three gray.
                int tab = ViewDataBinding.safeUnbox(typeField != null ? typeField.get() : null);
                presetModelColor = tab == 1 ? getRoot().getContext().getColor(R.color.base_blue)
                        : getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                trajectoryModelColor = tab == 2 ? getRoot().getContext().getColor(R.color.base_blue)
                        : getRoot().getContext().getColor(R.color.font_base_color_gray_new);
                // image4 shows off the ptz tab, while image2 and layout7 share ptzVisibility and
                // show only on it.
                image4Visibility = ptzType ? View.GONE : View.VISIBLE;
                ptzVisibility = !ptzType ? View.GONE : View.VISIBLE;
            }
        }
        String presetText = null;
        // 0x12 is preset or full rebind; a null field leaves presetText null, which is still
        // passed to setText below.
        if ((dirtyFlags & 0x12L) != 0 && presetField != null) {
            presetText = presetField.get();
        }
        String speedText = null;
        // 0x18 is speed or full rebind, handled the same way as the preset text.
        if ((dirtyFlags & 0x18L) != 0 && speedField != null) {
            speedText = speedField.get();
        }
        // Views are touched only when their group's mask matched; otherwise the locals still hold
        // 0, which would reset visibilities to VISIBLE and tab colours to 0.
        if ((dirtyFlags & 0x15L) != 0) {
            this.layout10.setVisibility(wifiPresetVisibility);
            this.group6.setVisibility(groupVisibility);
            this.layout8.setVisibility(presetVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.image2.setVisibility(ptzVisibility);
            this.image4.setVisibility(image4Visibility);
            this.layout7.setVisibility(ptzVisibility);
            this.presetModel.setTextColor(presetModelColor);
            this.ptzModel.setTextColor(ptzModelColor);
            this.trajectoryModel.setTextColor(trajectoryModelColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.presetEt, presetText);
        }
        // The watcher is attached only on a full rebind, that is after invalidateAll, so it is
        // installed once after construction rather than on every text change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.presetEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, presetEtandroidTextAttrChanged);
        }
        // speedText goes into the base-class speed TextView, not into the speedValue field.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.speed, speedText);
        }
    }
}
