/*
 * Keeps the views of a media-play screen in step with eight bound inputs: six ObservableFields
 * (dirvecount, landfunction, showshot, fullscreen, speed, onespil), a DeviceInfoBean and a
 * Card4GInfoBean2. Each setter stores its input, marks one bit in mDirtyFlags and asks for a
 * rebind, and every input except info is also watched, so a later change reaches onFieldChange and
 * sets the same bit. executeBindings takes and clears the bits, works out only the values whose
 * inputs are marked, mostly through PlayLayoutUtils, and then writes visibility, text, text color
 * and background to the matching views. Bit 0x100 stands for "everything", so the constructor's
 * call to invalidateAll makes the first pass fill every view. All reads and writes of mDirtyFlags
 * happen inside synchronized(this).
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.PlayLayoutUtils;

/**
 * Each input owns one dirty bit: dirvecount 0x1, landfunction 0x2, showshot 0x4, fullscreen 0x8,
 * speed 0x10, onespil 0x20, bean 0x40, info 0x80, and 0x100 for a full rebind. The view writes
 * test masks built from these bits, so a write runs only when one of its own inputs is marked.
 */
public class MediaPlayNewLayoutBindingImpl extends MediaPlayNewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 14 to 39 of the bindings array. Slots 0 to 13 are filled
        // by mapBindings from the tags on the bound views, and the constructor then clears those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 14);
        sViewsWithIds.put(R.id.tv2, 15);
        sViewsWithIds.put(R.id.full_screen, 16);
        sViewsWithIds.put(R.id.media_play_cl, 17);
        sViewsWithIds.put(R.id.video_cl, 18);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 19);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 20);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo3, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo4, 22);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo5, 23);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo6, 24);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo7, 25);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo8, 26);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo9, 27);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo10, 28);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo11, 29);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo12, 30);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo13, 31);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo14, 32);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo15, 33);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo16, 34);
        sViewsWithIds.put(R.id.clarity_l, 35);
        sViewsWithIds.put(R.id.talk_l, 36);
        sViewsWithIds.put(R.id.shot_l, 37);
        sViewsWithIds.put(R.id.video_l, 38);
        sViewsWithIds.put(R.id.monitor_l, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public MediaPlayNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 40 is the 14 tagged slots (0 to 13) plus the 26 id slots (14 to 39).
        // If the layout gains a view, both this count and the table above have to change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of watched local fields, which are the slots 0 to 6 used by
        // updateRegistration. The casts below have to follow the order of the superclass
        // constructor's parameters, because each array slot goes to the field at that position.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.galrafen.yun.view.PTZPositionView2) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[19]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[28]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[29]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[30]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[31]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[32]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[33]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[34]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[20]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[21]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[22]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[23]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[24]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[25]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[26]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[27]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views lose their lookup tags here, once mapBindings has used them to fill the
        // array.
        this.bottomCl.setTag(null);
        this.flow.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.operator.setTag(null);
        this.showshot.setTag(null);
        this.signal.setTag(null);
        this.topCl.setTag(null);
        this.tv.setTag(null);
        this.yunService.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line overwrites mDirtyFlags instead of OR-ing into it. Almost every mask
                // tested in executeBindings includes 0x100, so this one bit recomputes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true until executeBindings takes the flags and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id is mapped to its setter. An id this layout does not use returns false.
        // A value of the wrong raw type makes the cast throw a ClassCastException.
        if (112 == variableId) {
            setDirvecount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (162 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (108 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (31 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (99 == variableId) {
            setInfo((com.galrafen.yun.bean.Card4GInfoBean2) variable);
        }
        else if (135 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (157 == variableId) {
            setOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (96 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDirvecount(@Nullable androidx.databinding.ObservableField<java.lang.String> Dirvecount) {
        // updateRegistration moves the listener for local field 0 from the old object to the new
        // one. Slot 0 is the same case that onFieldChange sends to onChangeDirvecount.
        updateRegistration(0, Dirvecount);
        this.dirvecount = Dirvecount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The setter works in a fixed order: store the field, mark the bit, tell listeners on this
        // binding, then schedule the rebind.
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.landfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(2, Showshot);
        this.showshotObservable = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(3, Fullscreen);
        this.fullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable com.galrafen.yun.bean.Card4GInfoBean2 Info) {
        // info is not passed to updateRegistration. A change inside the same Card4GInfoBean2
        // object therefore sets no bit, and only a new call to setInfo marks 0x80.
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(4, Speed);
        this.speed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setOnespil(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Onespil) {
        updateRegistration(5, Onespil);
        this.onespil = Onespil;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Slot 6 watches the bean itself. onChangeBean reacts only to whole-object notifications,
        // not to per-property ones.
        updateRegistration(6, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. A true result means a bit
        // was marked and a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDirvecount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDirvecount(androidx.databinding.ObservableField<java.lang.String> Dirvecount, int fieldId) {
        // ObservableField.set notifies with field id 0, so this branch catches every change of the
        // value. Any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnespil(androidx.databinding.ObservableField<java.lang.Boolean> Onespil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // A DeviceInfoBean notice for one property carries a non-zero field id and is ignored.
        // Only notifyChange, which sends id 0, marks 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A setter that runs while this pass is
        // working sets fresh bits and gets another pass, and its bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps one pass working on one set of inputs, even if a
        // setter replaces a field in the middle of the pass.
        androidx.databinding.ObservableField<java.lang.String> dirvecount = this.dirvecount;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunction = this.landfunction;
        androidx.databinding.ObservableField<java.lang.Boolean> showshot = this.showshotObservable;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = this.fullscreen;
        com.galrafen.yun.bean.Card4GInfoBean2 info = this.info;
        androidx.databinding.ObservableField<java.lang.Integer> speed = this.speed;
        androidx.databinding.ObservableField<java.lang.Boolean> onespil = this.onespil;
        com.galrafen.yun.bean.DeviceInfoBean bean = this.bean;
        java.lang.Boolean onespilGet = null;

        // read dirvecount.get()
        java.lang.String dirvecountGet = null;
        // In practice this read happens only when dirvecount or the full-rebind bit is marked. For
        // example, with only bean changed (0x40), 0x141 matches but 0x101 does not, so tv keeps
        // its old text.
        if ((dirtyFlags & 0x141L) != 0 && (dirtyFlags & 0x101L) != 0 && dirvecount != null) {
            dirvecountGet = dirvecount.get();
        }

        // read showshot.get() ? View.VISIBLE : View.GONE
        int showshotVisibility = 0;
        if ((dirtyFlags & 0x104L) != 0) {
            // A null field or a null value unboxes to false, which gives GONE.
            boolean showshotGet = safeUnbox(showshot != null ? showshot.get() : null);
            if ((dirtyFlags & 0x104L) != 0) {
                if (showshotGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            showshotVisibility = ((showshotGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // read fullscreen.get() ? View.GONE : View.VISIBLE
        boolean fullscreenGet = false;
        int fullscreenVisibility = 0;
        // 0x12a is fullscreen, landfunction, onespil and full rebind. fullscreen is read for any
        // of them because the landscape values below depend on it. Its own visibility is needed
        // only under 0x108.
        if ((dirtyFlags & 0x12aL) != 0) {
            fullscreenGet = safeUnbox(fullscreen != null ? fullscreen.get() : null);
            if ((dirtyFlags & 0x108L) != 0) {
                if (fullscreenGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x12aL) != 0) {
                if (fullscreenGet) {
                        // 0x40000 marks that fullscreen was true in this pass. Later, this bit
                        // alone decides whether landfunction gets read.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0) {
                // The value is inverted: fullscreen true gives GONE, which hides topCl and
                // bottomCl.
                fullscreenVisibility = ((fullscreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // read PlayLayoutUtils.flow(info) and its color
        java.lang.String flowText = null;
        int flowColor = 0;
        // The second test is the tighter one, so flow is recomputed only for info (0x80) or a full
        // rebind. Both PlayLayoutUtils calls receive info even when it is null.
        if ((dirtyFlags & 0x1c0L) != 0 && (dirtyFlags & 0x180L) != 0) {
            int flowColorRes = PlayLayoutUtils.flowColor(info);
            flowText = PlayLayoutUtils.flow(info);
            // flowColor returns a color resource id. It is resolved through the root view's
            // Context, and an id that does not exist throws Resources.NotFoundException.
            flowColor = getRoot().getContext().getColor(flowColorRes);
        }

        // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
        java.lang.String speedText = null;
        if ((dirtyFlags & 0x110L) != 0) {
            // A null speed field passes null to calculateInternetSpeed. What that returns decides
            // the text of mboundView5.
            speedText = PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null);
        }

        int show4gVisibility = 0;
        android.graphics.drawable.Drawable signalDrawable = null;
        int yunVisibility = 0;
        java.lang.String operator = null;
        int driveVisibility = 0;
        java.lang.String cloud = null;
        // 0x1c1 covers bean, info, dirvecount and full rebind. Each inner block narrows this to
        // the inputs its own value needs.
        if ((dirtyFlags & 0x1c1L) != 0) {
            if ((dirtyFlags & 0x140L) != 0) {
                // These four values depend on bean alone (0x140). The single show4g result later
                // sets the visibility of flow, operator and signal together.
                boolean show4g = PlayLayoutUtils.show4g(bean);
                int signalStrength = PlayLayoutUtils.signalStrength(bean);
                boolean showYun = PlayLayoutUtils.showYun(bean);
                cloud = PlayLayoutUtils.getCloud(bean);
                if ((dirtyFlags & 0x140L) != 0) {
                    if (show4g) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (showYun) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                show4gVisibility = ((show4g) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // signalStrength returns a drawable resource id. It is loaded through the root
                // view's Context and used as the background of signal.
                signalDrawable = getRoot().getContext().getDrawable(signalStrength);
                yunVisibility = ((showYun) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {
                // read PlayLayoutUtils.isShowDrive(bean, dirvecount)
                boolean showDrive = PlayLayoutUtils.isShowDrive(bean, dirvecount);
                if ((dirtyFlags & 0x141L) != 0) {
                    if (showDrive) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                driveVisibility = ((showDrive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read PlayLayoutUtils.getOperator(bean, info)
                operator = PlayLayoutUtils.getOperator(bean, info);
            }
        }

        // read landfunction.get() only when fullscreen is on
        java.lang.Boolean landfunctionGet = null;
        // landfunction is read only when 0x40000 was set above, that is, when fullscreen is true.
        // When fullscreen is false, landfunctionGet stays null.
        if ((dirtyFlags & 0x40000L) != 0 && landfunction != null) {
            landfunctionGet = landfunction.get();
        }

        // read fullscreen.get() ? landfunction.get() : false
        boolean landscapeFunction = false;
        int landscapeBackVisibility = 0;
        if ((dirtyFlags & 0x12aL) != 0) {
            // The result is fullscreen && landfunction, with null counted as false. For example,
            // fullscreen true and landfunction null gives safeUnbox(null), which is false, so
            // landscapeBack gets GONE.
            landscapeFunction = safeUnbox(fullscreenGet ? landfunctionGet : java.lang.Boolean.FALSE);
            if ((dirtyFlags & 0x10aL) != 0) {
                if (landscapeFunction) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x12aL) != 0) {
                if (landscapeFunction) {
                        // 0x400000 records that landscapeFunction is true. That bit alone lets the
                        // onespil read below go ahead.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                landscapeBackVisibility = ((landscapeFunction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // read onespil.get() only when the landscape functions are shown
        if ((dirtyFlags & 0x400000L) != 0 && onespil != null) {
            onespilGet = onespil.get();
        }

        // read (fullscreen.get() ? landfunction.get() : false) ? onespil.get() : false
        int landscapePtzVisibility = 0;
        if ((dirtyFlags & 0x12aL) != 0) {
            // This computes fullscreen && landfunction && onespil, with any null counted as false.
            // For example, true, true and null gives false, so landscapePtz and mboundView12 are
            // hidden.
            boolean showPtz = safeUnbox(landscapeFunction ? onespilGet : java.lang.Boolean.FALSE);
            if ((dirtyFlags & 0x12aL) != 0) {
                if (showPtz) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            landscapePtzVisibility = ((showPtz) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // Top and bottom bars share one visibility. They are rewritten only when fullscreen or
            // the full-rebind bit is marked.
            this.bottomCl.setVisibility(fullscreenVisibility);
            this.topCl.setVisibility(fullscreenVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The text color is set before the text. Both come from the same info pass.
            this.flow.setTextColor(flowColor);
            TextViewBindingAdapter.setText(this.flow, flowText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // flow, operator and signal share the show4g visibility. flow's text and color are
            // updated separately, under the info mask.
            this.flow.setVisibility(show4gVisibility);
            this.operator.setVisibility(show4gVisibility);
            ViewBindingAdapter.setBackground(this.signal, signalDrawable);
            this.signal.setVisibility(show4gVisibility);
            this.yunService.setVisibility(yunVisibility);
            TextViewBindingAdapter.setText(this.yunService, cloud);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.landscapeBack.setVisibility(landscapeBackVisibility);
        }
        if ((dirtyFlags & 0x12aL) != 0) {
            // landscapePtz and mboundView12 are always shown or hidden together.
            this.landscapePtz.setVisibility(landscapePtzVisibility);
            this.mboundView12.setVisibility(landscapePtzVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // mboundView3 follows isShowDrive, which can change through either bean or dirvecount.
            this.mboundView3.setVisibility(driveVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, speedText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // This write comes after the bean block. Under a full rebind, operator gets both its
            // visibility and its text in the same pass.
            TextViewBindingAdapter.setText(this.operator, operator);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // dirvecountGet is null when the field is null, and tv is then given null text.
            TextViewBindingAdapter.setText(this.tv, dirvecountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
