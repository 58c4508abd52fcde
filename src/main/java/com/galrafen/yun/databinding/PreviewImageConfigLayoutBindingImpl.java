/*
 * Binds five observable Integer fields to the text of five TextViews in a preview configuration
 * layout. Four of the texts come from PlayLayoutUtils.videoColor, applied to the field object
 * itself, and the speed text comes from PlayLayoutUtils.calculateInternetSpeed, applied to the
 * speed field's current value. The constructor finds every view once through mapBindings; the
 * seekbars, constraint layouts and two custom views are only handed to the superclass. Each setter
 * and each field-change callback ORs one bit per field into mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the lock, recomputes only the texts whose mask
 * is hit, and then writes them to the views.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.PlayLayoutUtils;

public class PreviewImageConfigLayoutBindingImpl extends PreviewImageConfigLayoutBinding  {

    /**
     * No included layouts, so mapBindings builds no sub-bindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings[] slots 6 to 21. Slots 0 to 5 are filled instead from the root and
     * the tagged text views, which are the six views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.root2, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.luminance_cl, 9);
        sViewsWithIds.put(R.id.luminance_tv, 10);
        sViewsWithIds.put(R.id.seekbar_luminance, 11);
        sViewsWithIds.put(R.id.contrast_cl, 12);
        sViewsWithIds.put(R.id.contrast_tv, 13);
        sViewsWithIds.put(R.id.seekbar_contrast, 14);
        sViewsWithIds.put(R.id.saturability_cl, 15);
        sViewsWithIds.put(R.id.saturability_tv, 16);
        sViewsWithIds.put(R.id.seekbar_saturability, 17);
        sViewsWithIds.put(R.id.chroma_cl, 18);
        sViewsWithIds.put(R.id.chroma_tv, 19);
        sViewsWithIds.put(R.id.seekbar_chroma, 20);
        sViewsWithIds.put(R.id.restore_default, 21);
    }

    /**
     * mapBindings walks the view tree under root into a 22-slot array, indexes 0 to 21, before the
     * private constructor casts the slots.
     */
    public PreviewImageConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 as the number of observable local fields, matching localFieldId 0 to 4 in
     * onFieldChange and bits 0x1 to 0x10. Each cast must match the view type found at that slot,
     * or inflation fails with ClassCastException.
     */
    private PreviewImageConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[8]
            );
        // Clears the tags on the root and on the five text views that executeBindings writes to.
        this.chromaTv2.setTag(null);
        this.contrastTv2.setTag(null);
        this.luminanceTv2.setTag(null);
        this.root.setTag(null);
        this.saturabilityTv2.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones, and invalidateAll narrows
        // that to 0x20 and schedules the first pass. Every text is therefore written once before
        // any setter runs, computed from null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 5 (0x20) appears in every mask of executeBindings(), so this one bit forces all five texts to be
        // recomputed on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after any setter, change callback or invalidateAll, until executeBindings takes and
        // clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids other than the five listed return false. The casts check only ObservableField; a speed
     * field holding something other than an Integer fails in executeBindings(), where speedField.get() is
     * assigned to an Integer.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id checked here is the same number the matching setter passes to
        // notifyPropertyChanged.
        if (122 == variableId) {
            setLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (135 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (35 == variableId) {
            setContrast((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (105 == variableId) {
            setChroma((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (76 == variableId) {
            setSaturability((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Luminance) {
        // updateRegistration moves the change listener from the previous field to this one, so a
        // later set() on the new field reaches onFieldChange with localFieldId 0. Local id 0, bit
        // 0x1 and mask 0x21 must stay in step. The other four setters pair ids 1 to 4 with bits
        // 0x2 to 0x10 the same way.
        updateRegistration(0, Luminance);
        this.luminanceField = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the binding itself; it is separate from the
        // view rebind requested next.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        // Bit 0x2 makes the next pass read speedField.get(). If the field is replaced with null,
        // calculateInternetSpeed receives null.
        updateRegistration(1, Speed);
        this.speedField = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setContrast(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contrast) {
        updateRegistration(2, Contrast);
        this.contrastField = Contrast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setChroma(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Chroma) {
        updateRegistration(3, Chroma);
        this.chromaField = Chroma;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setSaturability(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Saturability) {
        updateRegistration(4, Saturability);
        this.saturabilityField = Saturability;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and clear happen under the lock. A change arriving during the pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every text in this pass is computed from the
        // same field objects.
        androidx.databinding.ObservableField<java.lang.Integer> luminanceField = this.luminanceField;
        androidx.databinding.ObservableField<java.lang.Integer> speedField = this.speedField;
        androidx.databinding.ObservableField<java.lang.Integer> contrastField = this.contrastField;
        androidx.databinding.ObservableField<java.lang.Integer> chromaField = this.chromaField;
        android.text.SpannableString videoColorChromaField = null;
        android.text.SpannableString videoColorContrastField = null;
        android.text.SpannableString videoColorLuminanceField = null;
        androidx.databinding.ObservableField<java.lang.Integer> saturabilityField = this.saturabilityField;
        java.lang.String calculateInternetSpeedSpeedFieldGet = null;
        java.lang.Integer speedFieldGet = null;
        android.text.SpannableString videoColorSaturabilityField = null;

        // Each mask is one field's bit plus 0x20. Example: a chroma change sets 0x8, so only 0x28
        // matches, and luminance, contrast, saturability and speed are skipped. After
        // invalidateAll sets 0x20, all five masks match.
        if ((dirtyFlags & 0x21L) != 0) {

                // read PlayLayoutUtils.videoColor(luminanceField)
                videoColorLuminanceField = PlayLayoutUtils.videoColor(luminanceField);
        }
        // A null speed field leaves speedFieldGet null, and that null is still passed to
        // calculateInternetSpeed.
        if ((dirtyFlags & 0x22L) != 0) {



                if (speedField != null) {
                    // read speedField.get()
                    speedFieldGet = speedField.get();
                }

                // read PlayLayoutUtils.calculateInternetSpeed(speedField.get())
                calculateInternetSpeedSpeedFieldGet = PlayLayoutUtils.calculateInternetSpeed(speedFieldGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read PlayLayoutUtils.videoColor(contrastField)
                videoColorContrastField = PlayLayoutUtils.videoColor(contrastField);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read PlayLayoutUtils.videoColor(chromaField)
                videoColorChromaField = PlayLayoutUtils.videoColor(chromaField);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read PlayLayoutUtils.videoColor(saturabilityField)
                videoColorSaturabilityField = PlayLayoutUtils.videoColor(saturabilityField);
        }
        // Views are written only after every value is computed, using the same masks, so no view
        // is set from a local still at its null default.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chromaTv2, videoColorChromaField);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, videoColorContrastField);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luminanceTv2, videoColorLuminanceField);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturabilityTv2, videoColorSaturabilityField);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, calculateInternetSpeedSpeedFieldGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when a registered field notifies; localFieldId is the id given to
        // updateRegistration. Returning true makes the library request a rebind, so these handlers
        // only need to set bits.
        switch (localFieldId) {
            case 0 :
                return onChangeLuminanceField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpeedField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContrastField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeChromaField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSaturabilityField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLuminanceField(androidx.databinding.ObservableField<java.lang.Integer> LuminanceField, int fieldId) {
        // ObservableField.set() notifies with field id 0, the all-properties id, so only that id
        // marks the field dirty. Any other id returns false and causes no rebind; the four
        // handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedField(androidx.databinding.ObservableField<java.lang.Integer> SpeedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContrastField(androidx.databinding.ObservableField<java.lang.Integer> ContrastField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChromaField(androidx.databinding.ObservableField<java.lang.Integer> ChromaField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturabilityField(androidx.databinding.ObservableField<java.lang.Integer> SaturabilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
      /* flag mapping
        flag 0 (0x1L): luminanceField
        flag 1 (0x2L): speedField
        flag 2 (0x4L): contrastField
        flag 3 (0x8L): chromaField
        flag 4 (0x10L): saturabilityField
        flag 5 (0x20L): null
    flag mapping end*/
}
