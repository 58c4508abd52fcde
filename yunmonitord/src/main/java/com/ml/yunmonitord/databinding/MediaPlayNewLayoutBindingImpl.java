/*
 * Binds a media playback screen's views to eight variables: seven observable fields and beans,
 * plus one plain info bean. It updates bar visibility, landscape controls, network and cloud
 * labels, and drive and speed text. Each setter or observed change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits, computes only the
 * values whose inputs changed, and writes them to the views. Bits 0x1 through 0x80 stand for the
 * individual variables, and 0x100 means refresh everything.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.PlayLayoutUtils;

public class MediaPlayNewLayoutBindingImpl extends MediaPlayNewLayoutBinding  {

    /**
     * No layouts are included. sViewsWithIds maps plain view ids to slots 14-26 of the bindings
     * array. Slots 0-13 hold views located through their binding tags instead.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 14);
        sViewsWithIds.put(R.id.tv2, 15);
        sViewsWithIds.put(R.id.full_screen, 16);
        sViewsWithIds.put(R.id.media_play_cl, 17);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 18);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 19);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo3, 20);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo4, 21);
        sViewsWithIds.put(R.id.clarity_l, 22);
        sViewsWithIds.put(R.id.talk_l, 23);
        sViewsWithIds.put(R.id.shot_l, 24);
        sViewsWithIds.put(R.id.video_l, 25);
        sViewsWithIds.put(R.id.monitor_l, 26);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout boundCl0;
    /**
     * Along with boundCl0, boundCl3 and boundTv5, this is a bound view that the parent class does
     * not expose. boundCl12 shares the landscape PTZ visibility, boundCl3 the drive visibility and
     * boundTv5 the speed text.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout boundCl12;
    @NonNull
    private final android.support.constraint.ConstraintLayout boundCl3;
    @NonNull
    private final android.widget.TextView boundTv5;

    /**
     * mapBindings walks the root's hierarchy and fills a 27-slot array, covering tagged slots 0-13
     * and id-mapped slots 14-26, which the private constructor then unpacks.
     */
    public MediaPlayNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0-6, used by updateRegistration. The casts must
        // follow the parent constructor's parameter order exactly, or views end up in the wrong
        // fields or the cast fails.
        super(bindingComponent, root, 7
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.ml.yunmonitord.view.PTZPositionView2) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (com.ml.yunmonitord.view.NewMediaPlayLayout) bindings[18]
            , (com.ml.yunmonitord.view.NewMediaPlayLayout) bindings[19]
            , (com.ml.yunmonitord.view.NewMediaPlayLayout) bindings[20]
            , (com.ml.yunmonitord.view.NewMediaPlayLayout) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used only to locate views during mapping are cleared so they don't linger on the
        // views.
        this.bottomCl.setTag(null);
        this.flow.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.boundCl0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.boundCl0.setTag(null);
        this.boundCl12 = (android.support.constraint.ConstraintLayout) bindings[12];
        this.boundCl12.setTag(null);
        this.boundCl3 = (android.support.constraint.ConstraintLayout) bindings[3];
        this.boundCl3.setTag(null);
        this.boundTv5 = (android.widget.TextView) bindings[5];
        this.boundTv5.setTag(null);
        this.operator.setTag(null);
        this.showshot.setTag(null);
        this.signal.setTag(null);
        this.topCl.setTag(null);
        this.tv.setTag(null);
        this.yunService.setTag(null);
        // The root tag is set before invalidateAll, so the first scheduled bind covers every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (87 == variableId) {
            setDirvecount((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (124 == variableId) {
            setLandfunction((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (83 == variableId) {
            setShowshot((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (26 == variableId) {
            setFullscreen((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (75 == variableId) {
            setInfo((com.ml.yunmonitord.model.Card4GInfoBean2) variable);
        }
        else if (104 == variableId) {
            setSpeed((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (119 == variableId) {
            setOnespil((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (73 == variableId) {
            setBean((com.ml.yunmonitord.model.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each observable setter follows the same order. updateRegistration swaps the listener on its
     * slot, the field is stored, the variable's own dirty bit is set under the lock, and then
     * listeners are notified and a rebind is requested.
     */
    public void setDirvecount(@Nullable android.databinding.ObservableField<java.lang.String> Dirvecount) {
        updateRegistration(0, Dirvecount);
        this.mDirvecount = Dirvecount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setLandfunction(@Nullable android.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setShowshot(@Nullable android.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(2, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setFullscreen(@Nullable android.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(3, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * info is not registered for observation. Changes inside the same Card4GInfoBean2 object never
     * mark 0x80; only calling this setter again does.
     */
    public void setInfo(@Nullable com.ml.yunmonitord.model.Card4GInfoBean2 Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setSpeed(@Nullable android.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(4, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setOnespil(@Nullable android.databinding.ObservableField<java.lang.Boolean> Onespil) {
        updateRegistration(5, Onespil);
        this.mOnespil = Onespil;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setBean(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Bean) {
        updateRegistration(6, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDirvecount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLandfunction((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowshot((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFullscreen((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSpeed((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeOnespil((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBean((com.ml.yunmonitord.model.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDirvecount(android.databinding.ObservableField<java.lang.String> Dirvecount, int fieldId) {
        // Only notifications with field id 0 mark dirvecount dirty. Any other id returns false and
        // schedules nothing. The six handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(android.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(android.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(android.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(android.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnespil(android.databinding.ObservableField<java.lang.Boolean> Onespil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ml.yunmonitord.model.DeviceInfoBean Bean, int fieldId) {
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
        // Copying and clearing under the lock means changes that arrive during binding set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once keeps this pass consistent even if a setter runs
        // concurrently.
        ObservableField<String> dirvecount = mDirvecount;
        ObservableField<Boolean> landfunction = mLandfunction;
        ObservableField<Boolean> showshot = mShowshot;
        ObservableField<Boolean> fullscreen = mFullscreen;
        Card4GInfoBean2 info = mInfo;
        ObservableField<Integer> speed = mSpeed;
        ObservableField<Boolean> onespil = mOnespil;
        DeviceInfoBean bean = mBean;
        Boolean onespilGet = null;
        Boolean landfunctionGet = null;
        String dirvecountGet = null;
        int showshotVisible = 0;
        boolean fullscreenGet = false;
        int fullscreenGone = 0;
        String flowToString = null;
        int flowTextColor = 0;
        String speedTextView = null;
        int beanShow4g = 0;
        Drawable signalDrawable = null;
        int beanShowYun = 0;
        String beanGetCloud = null;
        int driveVisible = 0;
        String operatorTextView = null;
        boolean landscapeFullscreen = false;
        int landscapeBackVisible = 0;
        int landscapePtzVisible = 0;

        // 0x141 is all, bean or dirvecount. Inside it, 0x101 reads the text only when dirvecount
        // itself changed or everything is being refreshed.
        if ((dirtyFlags & 0x141L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                if (dirvecount != null) {
                    // read dirvecount.get()
                    dirvecountGet = dirvecount.get();
                }
            }
        }
        // A null field or a null value unboxes to false, so showshot becomes GONE.
        if ((dirtyFlags & 0x104L) != 0) {
                // read showshot.get()
                boolean showshotGet = ViewDataBinding.safeUnbox(showshot != null ? showshot.get() : null);
            if((dirtyFlags & 0x104L) != 0) {
                if(showshotGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                showshotVisible = showshotGet ? View.VISIBLE : View.GONE;
        }
        // 0x12a covers all, onespil, fullscreen and landfunction. fullscreen is read whenever any
        // of these changed because both landscape results depend on it.
        if ((dirtyFlags & 0x12aL) != 0) {
                // read fullscreen.get()
                fullscreenGet = ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.get() : null);
            if((dirtyFlags & 0x108L) != 0) {
                if(fullscreenGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Bit 0x40000 is set only when fullscreen is true. The landfunction read below checks
            // that bit, so landfunction is consulted only when it can matter.
            if((dirtyFlags & 0x12aL) != 0) {
                if(fullscreenGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: fullscreen true gives GONE for both bars, while false or null gives
            // VISIBLE.
            if((dirtyFlags & 0x108L) != 0) {
                // top and bottom bars are hidden in full screen
                fullscreenGone = fullscreenGet ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // 0x180 means info changed or everything is refreshed. The helper returns a color
            // resource id, which getColor resolves to an ARGB value for setTextColor.
            if ((dirtyFlags & 0x180L) != 0) {
                    // read PlayLayoutUtils.flowColor(info) / PlayLayoutUtils.flow(info)
                    int flowColorRes = PlayLayoutUtils.flowColor(info);
                    flowToString = PlayLayoutUtils.flow(info);
                    flowTextColor = getRoot().getContext().getColor(flowColorRes);
            }
        }
        // A null speed field or value is passed to calculateInternetSpeed as null rather than
        // skipped.
        if ((dirtyFlags & 0x110L) != 0) {
                // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
                speedTextView = PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // 0x140 means bean or everything. All four bean-derived values are recomputed together
            // and applied together further down.
            if ((dirtyFlags & 0x140L) != 0) {
                boolean show4g = PlayLayoutUtils.show4g(bean);
                int signalStrength = PlayLayoutUtils.signalStrength(bean);
                boolean showYun = PlayLayoutUtils.showYun(bean);
                beanGetCloud = PlayLayoutUtils.getCloud(bean);
                if((dirtyFlags & 0x140L) != 0) {
                    if(show4g) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x140L) != 0) {
                    if(showYun) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                beanShow4g = show4g ? View.VISIBLE : View.GONE;
                // read getRoot().getContext().getDrawable(PlayLayoutUtils.signalStrength(bean))
                signalDrawable = getRoot().getContext().getDrawable(signalStrength);
                beanShowYun = showYun ? View.VISIBLE : View.GONE;
            }
            // The drive flag depends on bean and on the dirvecount field object. For example, a
            // bean-only change (0x40) still matches 0x141 and re-evaluates it.
            if ((dirtyFlags & 0x141L) != 0) {
                // read PlayLayoutUtils.isShowDrive(bean, dirvecount)
                boolean showDrive = PlayLayoutUtils.isShowDrive(bean, dirvecount);
                if((dirtyFlags & 0x141L) != 0) {
                    if(showDrive) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                driveVisible = showDrive ? View.VISIBLE : View.GONE;
            }
            // The operator text depends on both bean and info, so 0x1c0 fires when either one
            // changes.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read PlayLayoutUtils.getOperator(bean, info)
                    operatorTextView = PlayLayoutUtils.getOperator(bean, info);
            }
        }
        // landfunction is read only when fullscreen was true. Otherwise landfunctionGet stays
        // null, which unboxes to false below.
        if ((dirtyFlags & 0x40000L) != 0) {
                if(landfunction != null) {
                        // read landfunction.get()
                        landfunctionGet = landfunction.get();
                }
        }
        // Works as a short-circuit AND. For example, fullscreen true with landfunction null gives
        // false, and true with true gives true.
        if ((dirtyFlags & 0x12aL) != 0) {
                // fullscreen.get() && landfunction.get()
                landscapeFullscreen = ViewDataBinding.safeUnbox(Boolean.valueOf(fullscreenGet ? ViewDataBinding.safeUnbox(landfunctionGet) : false));
            if((dirtyFlags & 0x10aL) != 0) {
                if(landscapeFullscreen) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x12aL) != 0) {
                // Bit 0x400000 records a true landscapeFullscreen so that onespil is read only in
                // that case.
                if(landscapeFullscreen) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // With 0x10a dirty, a false landscapeFullscreen gives GONE and a true one gives
            // VISIBLE. The result is written only when 0x10a is dirty, so an onespil-only change
            // leaves the back button as it was.
            if((dirtyFlags & 0x10aL) != 0 && !landscapeFullscreen) {
                landscapeBackVisible = View.GONE;
            }
            else {
                landscapeBackVisible = View.VISIBLE;
            }
        }
        // onespilGet stays null unless landscapeFullscreen was true, so it then unboxes to false.
        if ((dirtyFlags & 0x400000L) != 0) {
                if(onespil != null) {
                        // read onespil.get()
                        onespilGet = onespil.get();
                }
        }
        // Example: fullscreen true, landfunction true and onespil false gives false, so the PTZ
        // view and boundCl12 become GONE while the back button stays VISIBLE.
        if ((dirtyFlags & 0x12aL) != 0) {
                // fullscreen.get() && landfunction.get() && onespil.get()
                boolean showLandscapePtz = ViewDataBinding.safeUnbox(Boolean.valueOf(landscapeFullscreen ? ViewDataBinding.safeUnbox(onespilGet) : false));
            if((dirtyFlags & 0x12aL) != 0) {
                if(showLandscapePtz) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                landscapePtzVisible = showLandscapePtz ? View.VISIBLE : View.GONE;
        }

        // Both bars share one visibility value that is derived only from fullscreen.
        if ((dirtyFlags & 0x108L) != 0) {
            this.bottomCl.setVisibility(fullscreenGone);
            this.topCl.setVisibility(fullscreenGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.flow.setTextColor(flowTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.flow, flowToString);
        }
        // flow, operator and signal all share the 4G visibility. yunService takes the cloud
        // visibility and text.
        if ((dirtyFlags & 0x140L) != 0) {
            this.flow.setVisibility(beanShow4g);
            this.operator.setVisibility(beanShow4g);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.signal, signalDrawable);
            this.signal.setVisibility(beanShow4g);
            this.yunService.setVisibility(beanShowYun);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yunService, beanGetCloud);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.landscapeBack.setVisibility(landscapeBackVisible);
        }
        // The PTZ view and its container always receive the same visibility.
        if ((dirtyFlags & 0x12aL) != 0) {
            this.landscapePtz.setVisibility(landscapePtzVisible);
            this.boundCl12.setVisibility(landscapePtzVisible);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.boundCl3.setVisibility(driveVisible);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundTv5, speedTextView);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.operator, operatorTextView);
        }
        // showshot's visibility is written only when showshot itself changed or everything is
        // refreshed.
        if ((dirtyFlags & 0x104L) != 0) {
            this.showshot.setVisibility(showshotVisible);
        }
        // A null field leaves dirvecountGet null, which is passed to setText as is.
        if ((dirtyFlags & 0x101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, dirvecountGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
