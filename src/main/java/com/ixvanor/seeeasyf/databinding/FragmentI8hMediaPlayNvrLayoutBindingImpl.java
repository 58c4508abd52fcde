/*
 * Implements the NVR play layout binding. The constructor maps the inflated views into a 30-slot
 * array, and the binding keeps five Boolean ObservableField variables whose values set the
 * visibility of five views. Each setter registers a listener, sets one dirty bit and requests a
 * rebind; later changes to a registered field come through onFieldChange, which sets the same bit.
 * executeBindings takes and clears the bits under the lock and recomputes only the visibilities
 * whose inputs changed. landfunction, onespil and showPtz2 form a chain behind fullscreen: each
 * later value is read only while every earlier one is true.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

/**
 * Each visibility rule reads its Boolean through safeUnbox, so a null ObservableField, or a null
 * value inside one, counts as false and gives the hidden state.
 */
public class FragmentI8hMediaPlayNvrLayoutBindingImpl extends FragmentI8hMediaPlayNvrLayoutBinding {

    /**
     * 封装要包含在绑定中的文件及其索引
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 6 to 29 of the bindings
     * array. Slots 0 to 5 go to the root and the five views whose tags the constructor clears.
     * Adding a view means giving it a free slot and raising the array size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings binds nothing from includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.full_screen, 6);
        sViewsWithIds.put(R.id.media_play_cl, 7);
        sViewsWithIds.put(R.id.video_cl, 8);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 9);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 10);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo3, 11);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo4, 12);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo5, 13);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo6, 14);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo7, 15);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo8, 16);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo9, 17);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo10, 18);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo11, 19);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo12, 20);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo13, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo14, 22);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo15, 23);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo16, 24);
        sViewsWithIds.put(R.id.clarity_l, 25);
        sViewsWithIds.put(R.id.video_l, 26);
        sViewsWithIds.put(R.id.shot_l, 27);
        sViewsWithIds.put(R.id.monitor_l, 28);
        sViewsWithIds.put(R.id.talk_l, 29);
    }
    /**
     * ConstraintLayout from slot 4 with no public field; its visibility follows fullscreen &&
     * landfunction && onespil.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FragmentI8hMediaPlayNvrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size and must exceed the highest slot used, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentI8hMediaPlayNvrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 in the setters.
        // Each cast picks its view by slot; for example bindings[9] becomes mediaplaylayoutvideo1
        // and bindings[18] becomes mediaplaylayoutvideo10, so the slot numbers must stay aligned
        // with sViewsWithIds.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.ixvanor.seeeasyf.view.PTZPositionView2) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[9]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[18]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[19]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[20]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[21]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[22]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[23]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[24]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[10]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[11]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[12]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[13]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[14]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[15]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[16]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            );
        // The tags used to find these views while mapping are cleared now that the views are held
        // in fields.
        this.bottomCl.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mediaplayLayoutNvr.setTag(null);
        this.showshot.setTag(null);
        // Stores this binding on the root so bind or DataBindingUtil.getBinding can find it again
        // for the same view.
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point; invalidateAll replaces its
        // value with the full-rebind bit for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x22, 0x24, 0x25, 0x2d, 0x3d), so
                // a full rebind recomputes and sets all five visibilities.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or observed change until executeBindings clears the flags at
            // its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the numbers each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A non-null value that is not an ObservableField
        // throws ClassCastException.
        boolean variableSet = true;
        if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField) variable);
        }
        else if (198 == variableId) {
            setShowshot((androidx.databinding.ObservableField) variable);
        }
        else if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField) variable);
        }
        else if (138 == variableId) {
            setOnespil((androidx.databinding.ObservableField) variable);
        }
        else if (193 == variableId) {
            setShowPtz2((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> LandFunction) {
        // Ties local slot 0 to this observable, dropping any earlier one, so its later changes
        // reach onFieldChange as case 0.
        updateRegistration(0, LandFunction);
        this.landfunction = LandFunction;
        synchronized(this) {
            // Bit 0x1 appears in masks 0x25, 0x2d and 0x3d, so a new landfunction redraws
            // landscapeBack, mboundView4 and landscapePtz, but not bottomCl.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(1, Showshot);
        this.showshotField = Showshot;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x22, so this touches the showshot view alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(2, Fullscreen);
        this.fullscreen = Fullscreen;
        synchronized(this) {
            // Bit 0x4 is in every mask except 0x22, since bottomCl and each chained rule start
            // from fullscreen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setOnespil(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Onespil) {
        updateRegistration(3, Onespil);
        this.onespil = Onespil;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x2d and 0x3d, so mboundView4 and landscapePtz are redrawn.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setShowPtz2(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPtz2) {
        updateRegistration(4, ShowPtz2);
        this.showPtz2 = ShowPtz2;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x3d, so only landscapePtz is redrawn.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in the matching setter; unknown
        // slots return false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLandfunction((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeShowshot((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeFullscreen((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeOnespil((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeShowPtz2((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        // ObservableField.set reports field id 0; any other id returns false, so no dirty bit is
        // set and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnespil(androidx.databinding.ObservableField<java.lang.Boolean> Onespil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPtz2(androidx.databinding.ObservableField<java.lang.Boolean> ShowPtz2, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass on one set of observables even if a setter swaps a field on
        // another thread meanwhile.
        androidx.databinding.ObservableField landfunction = this.landfunction;
        androidx.databinding.ObservableField showshotField = this.showshotField;
        androidx.databinding.ObservableField fullscreen = this.fullscreen;
        androidx.databinding.ObservableField onespil = this.onespil;
        androidx.databinding.ObservableField showPtz2 = this.showPtz2;
        // Booleans start false, which is what the chain needs when a short-circuited read is
        // skipped; each visibility int is assigned under the same mask that later writes it to a
        // view.
        boolean showshotJavaLangObjectNullBoolean = false;
        int showshotJavaLangObjectNullBooleanViewVISIBLEViewGONE = 0;
        boolean fullscreenJavaLangObjectNullBoolean = false;
        int fullscreenJavaLangObjectNullBooleanBooleanViewGONEViewVISIBLE = 0;
        boolean landfunctionJavaLangObjectNullBoolean = false;
        boolean fullscreenJavaLangObjectNullBooleanAndLandfunctionJavaLangObjectNullBoolean = false;
        int landfunctionJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE = 0;
        boolean onespilJavaLangObjectNullBoolean = false;
        boolean onespilJavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean = false;
        int onespilJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE = 0;
        boolean showPtz2JavaLangObjectNullBoolean = false;
        boolean showPtz2JavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean = false;
        int showPtz2JavaLangObjectNullBooleanViewVISIBLEViewGONE = 0;

        // Runs for a showshot change or a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {

                // read safeUnbox(showshot.get())
                showshotJavaLangObjectNullBoolean = safeUnbox((showshotField != null) ? (java.lang.Boolean)showshotField.get() : null);
            // Records the branch taken in bits 0x2000 or 0x1000 of the local copy only.
            if((dirtyFlags & 0x22L) != 0) {
                if(showshotJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read safeUnbox(showshot.get()) ? View.VISIBLE : View.GONE
                showshotJavaLangObjectNullBooleanViewVISIBLEViewGONE = ((showshotJavaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x3d covers every input of the fullscreen chain, so fullscreen is read whenever any
        // chained visibility may change.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read safeUnbox(fullscreen.get())
                fullscreenJavaLangObjectNullBoolean = safeUnbox((fullscreen != null) ? (java.lang.Boolean)fullscreen.get() : null);
            if((dirtyFlags & 0x24L) != 0) {
                if(fullscreenJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x8000 records fullscreen as true; it gates the landfunction read below.
            if((dirtyFlags & 0x3dL) != 0) {
                if(fullscreenJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Inverted rule: fullscreen true hides bottomCl (GONE), false shows it.
            if((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(fullscreen.get()) ? View.GONE : View.VISIBLE
                fullscreenJavaLangObjectNullBooleanBooleanViewGONEViewVISIBLE = ((fullscreenJavaLangObjectNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Short circuit: landfunction is read only when fullscreen was true; otherwise it stays
        // false, so the whole chain is false without a read.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read safeUnbox(landfunction.get())
                landfunctionJavaLangObjectNullBoolean = safeUnbox((landfunction != null) ? (java.lang.Boolean)landfunction.get() : null);
        }
        // For example, fullscreen true and landfunction true give true, which shows landscapeBack.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read safeUnbox(fullscreen.get()) && safeUnbox(landfunction.get())
                fullscreenJavaLangObjectNullBooleanAndLandfunctionJavaLangObjectNullBoolean = (fullscreenJavaLangObjectNullBoolean) && (landfunctionJavaLangObjectNullBoolean);
            if((dirtyFlags & 0x25L) != 0) {
                if(fullscreenJavaLangObjectNullBooleanAndLandfunctionJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // 0x80000 records fullscreen && landfunction as true; it gates the onespil read below.
            if((dirtyFlags & 0x3dL) != 0) {
                if(fullscreenJavaLangObjectNullBooleanAndLandfunctionJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {

                // read safeUnbox(fullscreen.get()) && safeUnbox(landfunction.get()) ? View.VISIBLE : View.GONE
                landfunctionJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE = ((fullscreenJavaLangObjectNullBooleanAndLandfunctionJavaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // onespil is read only when fullscreen and landfunction were both true.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read safeUnbox(onespil.get())
                onespilJavaLangObjectNullBoolean = safeUnbox((onespil != null) ? (java.lang.Boolean)onespil.get() : null);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // read safeUnbox(fullscreen.get()) && safeUnbox(landfunction.get()) && safeUnbox(onespil.get())
                onespilJavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean = (fullscreenJavaLangObjectNullBooleanAndLandfunctionJavaLangObjectNullBoolean) && (onespilJavaLangObjectNullBoolean);
            if((dirtyFlags & 0x3dL) != 0) {
                // 0x800 records the three-way chain as true; it gates the showPtz2 read below.
                if(onespilJavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x2dL) != 0) {
                if(onespilJavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // The three-way result sets mboundView4, under mask 0x2d so a showPtz2-only change
            // skips it.
            if((dirtyFlags & 0x2dL) != 0) {

                // read safeUnbox(fullscreen.get()) && safeUnbox(landfunction.get()) && safeUnbox(onespil.get()) ? View.VISIBLE : View.GONE
                onespilJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE = ((onespilJavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // showPtz2 is read only when fullscreen, landfunction and onespil were all true.
        if ((dirtyFlags & 0x800L) != 0) {

                // read safeUnbox(showPtz2.get())
                showPtz2JavaLangObjectNullBoolean = safeUnbox((showPtz2 != null) ? (java.lang.Boolean)showPtz2.get() : null);
        }
        // For example, after setShowPtz2 alone the flags are 0x10. Mask 0x3d matches, so with
        // fullscreen, landfunction and onespil true, each gate bit is set in turn and showPtz2 is
        // read. If showPtz2 is false, landscapePtz becomes GONE, and no other view is written.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read safeUnbox(fullscreen.get()) && safeUnbox(landfunction.get()) && safeUnbox(onespil.get()) && safeUnbox(showPtz2.get())
                showPtz2JavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean = (onespilJavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean) && (showPtz2JavaLangObjectNullBoolean);
            if((dirtyFlags & 0x3dL) != 0) {
                if(showPtz2JavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (...) && safeUnbox(showPtz2.get()) ? View.VISIBLE : View.GONE
                showPtz2JavaLangObjectNullBooleanViewVISIBLEViewGONE = ((showPtz2JavaLangObjectNullBooleanAndOnespilJavaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Written only when fullscreen changed or on a full rebind (mask 0x24).
            this.bottomCl.setVisibility(fullscreenJavaLangObjectNullBooleanBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Shown only when fullscreen and landfunction are both true.
            this.landscapeBack.setVisibility(landfunctionJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Shown only when all four chained values are true; any of them changing (mask 0x3d)
            // rewrites it.
            this.landscapePtz.setVisibility(showPtz2JavaLangObjectNullBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // Shown only when fullscreen, landfunction and onespil are all true.
            this.mboundView4.setVisibility(onespilJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Follows showshot directly, independent of the fullscreen chain.
            this.showshot.setVisibility(showshotJavaLangObjectNullBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flags: bits 0-4 track landfunction, showshot, fullscreen, onespil and showPtz2, bit 5 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
