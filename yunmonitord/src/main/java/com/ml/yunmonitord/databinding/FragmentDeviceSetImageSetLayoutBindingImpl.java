/*
 * Converts five observable Integer fields into text for the image settings screen. Luminance,
 * contrast, saturation and chroma are each formatted through PlayLayoutUtils.videoColor and shown
 * in the second text view of their row. The speed value is formatted through
 * PlayLayoutUtils.calculateInternetSpeed and shown in the speed label. Each setter and each
 * observed-field change sets one bit in mDirtyFlags and requests a rebind. executeBindings takes a
 * snapshot of the bits, recomputes only the texts whose bits or the full-refresh bit are set, and
 * writes them. No value flows back from the views, because the seekbars are not bound.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.BR;
import com.ml.yunmonitord.R;

public class FragmentDeviceSetImageSetLayoutBindingImpl extends FragmentDeviceSetImageSetLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot map for mapBindings. Views with ids get slots 6 to 21. Slot 0 is the root, and
        // slots 1 to 5 are the tagged views the binding writes to: speed, luminanceTv2,
        // contrastTv2, saturabilityTv2 and chromaTv2.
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
    // variable flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeviceSetImageSetLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array and must cover the highest slot in the map, which
        // is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSetImageSetLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are used: 0 luminance, 1 speed, 2 contrast, 3 chroma and 4
        // saturability. The casts follow the base constructor's parameter order, not slot order.
        // For example, chromaCl comes first and is read from slot 18.
        super(bindingComponent, root, 5
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[6]
            , (com.ml.yunmonitord.view.NewMediaPlayLayout) bindings[8]
            );
        // Tags are cleared only on the root and the five views this binding writes to.
        this.chromaTv2.setTag(null);
        this.contrastTv2.setTag(null);
        this.luminanceTv2.setTag(null);
        this.root.setTag(null);
        this.saturabilityTv2.setTag(null);
        this.speed.setTag(null);
        // The binding is tied to the root view before the first full refresh is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 luminance, 0x2 speed, 0x4 contrast, 0x8 chroma, 0x10
                // saturability and 0x20 full refresh. Setting just 0x20 is enough, because every
                // mask in executeBindings includes it. For example, 0x20 & 0x21 != 0.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the 0x20 set during construction, means a pass is still
        // pending.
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
        // Ids are matched one by one. An unknown id returns false and changes nothing.
        if (94 == variableId) {
            setLuminance((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (104 == variableId) {
            setSpeed((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (31 == variableId) {
            setContrast((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (81 == variableId) {
            setChroma((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (62 == variableId) {
            setSaturability((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLuminance(@Nullable android.databinding.ObservableField<java.lang.Integer> Luminance) {
        // The slot number passed here must match the onFieldChange case and the bit set just
        // below. Luminance uses slot 0 and bit 0x1.
        updateRegistration(0, Luminance);
        this.mLuminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the variable changed, separately from the
        // view rebind requested next.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable android.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(1, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setContrast(@Nullable android.databinding.ObservableField<java.lang.Integer> Contrast) {
        // Contrast uses slot 2 and bit 0x4. Replacing the field stops observing the old one.
        updateRegistration(2, Contrast);
        this.mContrast = Contrast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setChroma(@Nullable android.databinding.ObservableField<java.lang.Integer> Chroma) {
        updateRegistration(3, Chroma);
        this.mChroma = Chroma;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setSaturability(@Nullable android.databinding.ObservableField<java.lang.Integer> Saturability) {
        // Saturability uses slot 4 and bit 0x10, the highest field bit, just below the
        // full-refresh bit 0x20.
        updateRegistration(4, Saturability);
        this.mSaturability = Saturability;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns a change event from an observed field into its dirty bit. An unknown slot returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLuminance((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContrast((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeChroma((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSaturability((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLuminance(android.databinding.ObservableField<java.lang.Integer> Luminance, int fieldId) {
        // Only changes reported with BR._all, which ObservableField.set uses, mark the field
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(android.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContrast(android.databinding.ObservableField<java.lang.Integer> Contrast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChroma(android.databinding.ObservableField<java.lang.Integer> Chroma, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturability(android.databinding.ObservableField<java.lang.Integer> Saturability, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock, so a change that arrives
            // while the texts are being written sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> chroma = mChroma;
        android.databinding.ObservableField<java.lang.Integer> luminance = mLuminance;
        android.databinding.ObservableField<java.lang.Integer> saturability = mSaturability;
        android.databinding.ObservableField<java.lang.Integer> contrast = mContrast;
        android.text.SpannableString chromaPlayLayoutUtilsVideoColorChroma = null;
        android.databinding.ObservableField<java.lang.Integer> speed = mSpeed;
        android.text.SpannableString contrastPlayLayoutUtilsVideoColorContrast = null;
        android.text.SpannableString luminancePlayLayoutUtilsVideoColorLuminance = null;
        android.text.SpannableString saturabilityPlayLayoutUtilsVideoColorSaturability = null;

        java.lang.Integer speedGetJavaLangObjectNull = null;
        java.lang.String speedPlayLayoutUtilsCalculateInternetSpeedSpeedGet = null;

        // Each mask pairs one field bit with the full-refresh bit. For example, dirty=0x4 makes
        // only the contrast flag (0x24) true, so only contrast text is recomputed.
        boolean longJavaLangObjectNull = (dirtyFlags & 0x21L) != 0;
        boolean longJavaLangObjectNull1 = (dirtyFlags & 0x22L) != 0;
        boolean longJavaLangObjectNull2 = (dirtyFlags & 0x24L) != 0;
        boolean longJavaLangObjectNull3 = (dirtyFlags & 0x28L) != 0;
        boolean longJavaLangObjectNull4 = (dirtyFlags & 0x30L) != 0;


        // videoColor receives the field object itself, possibly null, and not its current value.
        if (longJavaLangObjectNull) {



                // read PlayLayoutUtils.videoColor(luminance)
                luminancePlayLayoutUtilsVideoColorLuminance = com.ml.yunmonitord.util.PlayLayoutUtils.videoColor(luminance);
        }
        if (longJavaLangObjectNull1) {


                // The value is read only when the speed field is set. Otherwise a null Integer is
                // passed to calculateInternetSpeed.
                if (speed != null) {
                    // read speed.get()
                    speedGetJavaLangObjectNull = speed.get();
                }

                // read PlayLayoutUtils.calculateInternetSpeed(speedGetJavaLangObjectNull)
                speedPlayLayoutUtilsCalculateInternetSpeedSpeedGet = com.ml.yunmonitord.util.PlayLayoutUtils.calculateInternetSpeed(speedGetJavaLangObjectNull);
        }
        if (longJavaLangObjectNull2) {


                // read PlayLayoutUtils.videoColor(contrast)
                contrastPlayLayoutUtilsVideoColorContrast = com.ml.yunmonitord.util.PlayLayoutUtils.videoColor(contrast);
        }
        if (longJavaLangObjectNull3) {


                // read PlayLayoutUtils.videoColor(chroma)
                chromaPlayLayoutUtilsVideoColorChroma = com.ml.yunmonitord.util.PlayLayoutUtils.videoColor(chroma);
        }
        if (longJavaLangObjectNull4) {


                // read PlayLayoutUtils.videoColor(saturability)
                saturabilityPlayLayoutUtilsVideoColorSaturability = com.ml.yunmonitord.util.PlayLayoutUtils.videoColor(saturability);
        }
        // Views are written only for bits present in the snapshot. Unflagged views keep their
        // previous text, because their local values stay null and are never applied.
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chromaTv2, chromaPlayLayoutUtilsVideoColorChroma);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, contrastPlayLayoutUtilsVideoColorContrast);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.luminanceTv2, luminancePlayLayoutUtilsVideoColorLuminance);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.saturabilityTv2, saturabilityPlayLayoutUtilsVideoColorSaturability);
        }
        // The speed label shows the string from calculateInternetSpeed. A null result clears the
        // label.
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedPlayLayoutUtilsCalculateInternetSpeedSpeedGet);
        }
    }
}
