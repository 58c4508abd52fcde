/*
 * Wires ten observable holders to the views of the remote record layout. Each setter, and each
 * change callback from a registered holder, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes the pending bits under the lock, reads the holders it needs and
 * updates only the views whose masks overlap those bits. Bits 0x1 through 0x200 belong to the
 * holders in this order: pause, landfunction, videotype, showshot, month, fullscreen, year, speed,
 * day, videotime. Bit 0x400 marks a full refresh set by invalidateAll. The constructor maps the
 * views from the root, clears their tags and forces one full pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.MediaPlayVideoNewFragmentUtil;
import com.ixvanor.seeeasyf.util.Utils;

public class I8hRemoteRecordLayoutBindingImpl extends I8hRemoteRecordLayoutBinding {
  /**
   * The layout has no included layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 11 to 34 come from this table, slot 0 is
   * the root, and slots 1 to 10 are the views that executeBindings updates.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.video_cl, 12);
    sViewsWithIds.put(R.id.function_cl, 13);
    sViewsWithIds.put(R.id.full_screen, 14);
    sViewsWithIds.put(R.id.monitor_l, 15);
    sViewsWithIds.put(R.id.shot_l, 16);
    sViewsWithIds.put(R.id.video_l, 17);
    sViewsWithIds.put(R.id.speed_remove, 18);
    sViewsWithIds.put(R.id.speed_add, 19);
    sViewsWithIds.put(R.id.video, 20);
    sViewsWithIds.put(R.id.speed_remove2, 21);
    sViewsWithIds.put(R.id.speed_add2, 22);
    sViewsWithIds.put(R.id.shot_land, 23);
    sViewsWithIds.put(R.id.video_land, 24);
    sViewsWithIds.put(R.id.monitor_land, 25);
    sViewsWithIds.put(R.id.day_cl, 26);
    sViewsWithIds.put(R.id.v1, 27);
    sViewsWithIds.put(R.id.v2, 28);
    sViewsWithIds.put(R.id.next_month, 29);
    sViewsWithIds.put(R.id.last_month, 30);
    sViewsWithIds.put(R.id.video_type, 31);
    sViewsWithIds.put(R.id.im, 32);
    sViewsWithIds.put(R.id.time_rule, 33);
    sViewsWithIds.put(R.id.rv, 34);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * mboundView0, mboundView4 and mboundView9 have no field on the base class. mboundView4 follows
   * the landscape visibility and mboundView9 shows the videotype text.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView9;

  public I8hRemoteRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 35 is the size of the bindings array, one slot for each index from 0 to 34.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private I8hRemoteRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 is the number of observable slots, matching the updateRegistration ids 0 to 9. The casts
    // must follow the base constructor's parameter order, or views land in the wrong fields.
    super(bindingComponent, root, 10
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[21]
        , (com.ixvanor.seeeasyf.view.timebar.TimeRuleView2) bindings[33]
        , (com.ixvanor.seeeasyf.view.TitleViewForMediaPlay) bindings[11]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[28]
        , (com.i8h.ipconnection.view.I8hPlayLayout2) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        );
    // mapBindings found these views by tag. Each tag is cleared once the view is held in a field.
    this.landscapeBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.monthDay.setTag(null);
    this.pause.setTag(null);
    this.pause2.setTag(null);
    this.showshot.setTag(null);
    this.speed.setTag(null);
    this.speed2.setTag(null);
    this.videoTime.setTag(null);
    // Links the root view to this binding so the binding can later be found from the view.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which replaces the initial all-ones value. 0x400 is part of
        // every mask in executeBindings, so every bound view refreshes.
        mDirtyFlags = 0x400L;
    }
    // Schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a pass is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Routes a variable id to its setter, for example 143 to setPause and 257 to setVideotime. An
   * unknown id returns false and changes nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (143 == variableId) {
      setPause((androidx.databinding.ObservableField) variable);
    }
    else if (104 == variableId) {
      setLandfunction((androidx.databinding.ObservableField) variable);
    }
    else if (258 == variableId) {
      setVideotype((androidx.databinding.ObservableField) variable);
    }
    else if (198 == variableId) {
      setShowshot((androidx.databinding.ObservableField) variable);
    }
    else if (121 == variableId) {
      setMonth((androidx.databinding.ObservableField) variable);
    }
    else if (81 == variableId) {
      setFullscreen((androidx.databinding.ObservableField) variable);
    }
    else if (263 == variableId) {
      setYear((androidx.databinding.ObservableField) variable);
    }
    else if (203 == variableId) {
      setSpeed((androidx.databinding.ObservableField) variable);
    }
    else if (54 == variableId) {
      setDay((androidx.databinding.ObservableField) variable);
    }
    else if (257 == variableId) {
      setVideotime((androidx.databinding.ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPause(@Nullable androidx.databinding.ObservableField<Boolean> Pause) {
    // updateRegistration moves the slot 0 listener from the previous holder to this one, so later
    // set calls on it reach onFieldChange. The dirty bit is ORed under the same lock that
    // executeBindings uses to take and clear the bits.
    updateRegistration(0, Pause);
    this.mPause = Pause;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the variable was replaced, as distinct from the
    // holder's value changing.
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  public void setLandfunction(@Nullable androidx.databinding.ObservableField<Boolean> Landfunction) {
    updateRegistration(1, Landfunction);
    this.mLandfunction = Landfunction;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  public void setVideotype(@Nullable androidx.databinding.ObservableField<String> Videotype) {
    updateRegistration(2, Videotype);
    this.mVideotype = Videotype;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(258);
    super.requestRebind();
  }

  @Override
  public void setShowshot(@Nullable androidx.databinding.ObservableField<Boolean> Showshot) {
    updateRegistration(3, Showshot);
    // The holder is stored in mShotshow and marks bit 0x8.
    this.mShotshow = Showshot;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(198);
    super.requestRebind();
  }

  @Override
  public void setMonth(@Nullable androidx.databinding.ObservableField<Integer> Month) {
    updateRegistration(4, Month);
    this.mMonth = Month;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  public void setFullscreen(@Nullable androidx.databinding.ObservableField<Boolean> Fullscreen) {
    updateRegistration(5, Fullscreen);
    this.mFullscreen = Fullscreen;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public void setYear(@Nullable androidx.databinding.ObservableField<Integer> Year) {
    updateRegistration(6, Year);
    this.mYear = Year;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(263);
    super.requestRebind();
  }

  @Override
  public void setSpeed(@Nullable androidx.databinding.ObservableField<Float> Speed) {
    updateRegistration(7, Speed);
    this.mSpeed = Speed;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  @Override
  public void setDay(@Nullable androidx.databinding.ObservableField<Integer> Day) {
    updateRegistration(8, Day);
    this.mDay = Day;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void setVideotime(@Nullable androidx.databinding.ObservableField<Integer> Videotime) {
    updateRegistration(9, Videotime);
    this.mVideotime = Videotime;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(257);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePause((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeLandfunction((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeVideotype((androidx.databinding.ObservableField) object, fieldId);
      case 3 :
        return onChangeShowshot((androidx.databinding.ObservableField) object, fieldId);
      case 4 :
        return onChangeMonth((androidx.databinding.ObservableField) object, fieldId);
      case 5 :
        return onChangeFullscreen((androidx.databinding.ObservableField) object, fieldId);
      case 6 :
        return onChangeYear((androidx.databinding.ObservableField) object, fieldId);
      case 7 :
        return onChangeSpeed((androidx.databinding.ObservableField) object, fieldId);
      case 8 :
        return onChangeDay((androidx.databinding.ObservableField) object, fieldId);
      case 9 :
        return onChangeVideotime((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangePause(androidx.databinding.ObservableField<Boolean> Pause, int fieldId) {
    // An ObservableField reports a whole-value change with property id 0. That case ORs this
    // holder's bit, and any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLandfunction(androidx.databinding.ObservableField<Boolean> Landfunction, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideotype(androidx.databinding.ObservableField<String> Videotype, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowshot(androidx.databinding.ObservableField<Boolean> Showshot, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMonth(androidx.databinding.ObservableField<Integer> Month, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFullscreen(androidx.databinding.ObservableField<Boolean> Fullscreen, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYear(androidx.databinding.ObservableField<Integer> Year, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeed(androidx.databinding.ObservableField<Float> Speed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDay(androidx.databinding.ObservableField<Integer> Day, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideotime(androidx.databinding.ObservableField<Integer> Videotime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and resets the bits under the lock. A change that arrives while views are being set
    // marks new bits and triggers another pass, so it is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies keep the pass on one set of holders even if a setter runs at the same time.
    androidx.databinding.ObservableField pause = mPause;
    androidx.databinding.ObservableField landfunction = mLandfunction;
    androidx.databinding.ObservableField videotype = mVideotype;
    androidx.databinding.ObservableField showshot = mShotshow;
    androidx.databinding.ObservableField month = mMonth;
    androidx.databinding.ObservableField fullscreen = mFullscreen;
    androidx.databinding.ObservableField year = mYear;
    androidx.databinding.ObservableField speed = mSpeed;
    androidx.databinding.ObservableField day = mDay;
    androidx.databinding.ObservableField videotime = mVideotime;
    java.lang.String videotypeText = null;
    java.lang.String monthDayText = null;
    java.lang.String videoTimeText = null;
    java.lang.String speedText = null;
    Drawable pauseDrawable = null;
    Drawable pause2Drawable = null;
    boolean pauseValue = false;
    boolean showshotValue = false;
    boolean fullscreenValue = false;
    boolean landfunctionValue = false;
    int showshotVisibility = 0;
    int landscapeVisibility = 0;

    // 0x401 means pause changed or a full refresh. safeUnbox turns a null holder or null value
    // into false, so with no holder pause gets playback_function_resume and pause2 gets
    // video_stop.
    if ((dirtyFlags & 0x401L) != 0) {
        // read pause.get()
        pauseValue = ViewDataBinding.safeUnbox(pause != null ? (java.lang.Boolean) pause.get() : null);
        if ((dirtyFlags & 0x401L) != 0) {
            if (pauseValue) {
                    dirtyFlags |= 0x5000L;
            }
            else {
                    dirtyFlags |= 0x2800L;
            }
        }

        // Both drawables are loaded from the root's context on each pass that includes the pause
        // bits.
        pause2Drawable = pauseValue ? getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w)
                : getRoot().getContext().getDrawable(R.mipmap.video_stop);
        pauseDrawable = pauseValue ? getRoot().getContext().getDrawable(R.mipmap.playback_function_pause)
                : getRoot().getContext().getDrawable(R.mipmap.playback_function_resume);
    }
    if ((dirtyFlags & 0x404L) != 0) {
        // A null holder leaves the text null.
        if (videotype != null) {
            // read videotype.get()
            videotypeText = (java.lang.String) videotype.get();
        }
    }
    // 0x408 covers showshot. A null holder or null value gives false, so showshot is GONE.
    if ((dirtyFlags & 0x408L) != 0) {
        // read showshot.get()
        showshotValue = ViewDataBinding.safeUnbox(showshot != null ? (java.lang.Boolean) showshot.get() : null);
        if ((dirtyFlags & 0x408L) != 0) {
            if (showshotValue) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        showshotVisibility = showshotValue ? View.VISIBLE : View.GONE;
    }
    // 0x750 is full refresh, videotime, day, year or month, and 0x550 leaves out videotime. If
    // only videotime changes (0x200), the outer test passes and the inner one fails, so only the
    // play-time text is rebuilt.
    if ((dirtyFlags & 0x750L) != 0) {
        if ((dirtyFlags & 0x550L) != 0) {
            // The holders themselves are passed, not their values, so the helper reads them.
            monthDayText = MediaPlayVideoNewFragmentUtil.monthDay(year, month, day);
        }
        videoTimeText = MediaPlayVideoNewFragmentUtil.updateTime(year, month, day, videotime);
    }
    // 0x422 is full refresh, fullscreen or landfunction. Either holder changing recomputes the
    // shared landscape visibility.
    if ((dirtyFlags & 0x422L) != 0) {
        // read fullscreen.get()
        fullscreenValue = ViewDataBinding.safeUnbox(fullscreen != null ? (java.lang.Boolean) fullscreen.get() : null);
        if ((dirtyFlags & 0x422L) != 0) {
            if (fullscreenValue) {
                    // This bit is the only one that lets the landfunction read below happen.
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
    }
    // Whatever Utils.speed returns gets "X" appended, and the same string goes to both speed
    // views.
    if ((dirtyFlags & 0x480L) != 0) {
        speedText = Utils.speed(speed) + "X";
    }
    // When only speed changed, neither 0x422 nor 0x40000 is set, so landfunction is not read.
    if ((dirtyFlags & 0x40000L) != 0) {
        // read landfunction.get(), only needed while in full screen
        landfunctionValue = ViewDataBinding.safeUnbox(landfunction != null ? (java.lang.Boolean) landfunction.get() : null);
    }
    // Example: fullscreen true with landfunction false gives GONE, and fullscreen false gives GONE
    // whatever landfunction holds.
    if ((dirtyFlags & 0x422L) != 0) {
        // the landscape controls show only in full screen with the function bar on
        landfunctionValue = fullscreenValue ? landfunctionValue : false;
        if ((dirtyFlags & 0x422L) != 0) {
            if (landfunctionValue) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        landscapeVisibility = landfunctionValue ? View.VISIBLE : View.GONE;
    }

    // landscapeBack and mboundView4 always share one visibility value.
    if ((dirtyFlags & 0x422L) != 0) {
        this.landscapeBack.setVisibility(landscapeVisibility);
        this.mboundView4.setVisibility(landscapeVisibility);
    }
    if ((dirtyFlags & 0x404L) != 0) {
        // mboundView9 shows the raw videotype string.
        TextViewBindingAdapter.setText(this.mboundView9, videotypeText);
    }
    if ((dirtyFlags & 0x550L) != 0) {
        // Uses 0x550, so a videotime-only change leaves the date text as it was.
        TextViewBindingAdapter.setText(this.monthDay, monthDayText);
    }
    if ((dirtyFlags & 0x401L) != 0) {
        // Sets backgrounds, so any image source set elsewhere stays in place under them.
        ViewBindingAdapter.setBackground(this.pause, pauseDrawable);
        ViewBindingAdapter.setBackground(this.pause2, pause2Drawable);
    }
    if ((dirtyFlags & 0x408L) != 0) {
        // Toggles between VISIBLE and GONE only, never INVISIBLE.
        this.showshot.setVisibility(showshotVisibility);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        TextViewBindingAdapter.setText(this.speed, speedText);
        TextViewBindingAdapter.setText(this.speed2, speedText);
    }
    if ((dirtyFlags & 0x750L) != 0) {
        // Refreshed when any of year, month, day or videotime changes, or on a full refresh.
        TextViewBindingAdapter.setText(this.videoTime, videoTimeText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
