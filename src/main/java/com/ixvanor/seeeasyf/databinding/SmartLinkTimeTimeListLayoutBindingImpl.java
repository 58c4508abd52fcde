/*
 * Keeps the eight start and stop TextViews of the layout in step with four RecordPlanTime values.
 * The setters and onFieldChange only OR bits into the shared mDirtyFlags word and ask for a
 * rebind. executeBindings later takes that word, clears it, and rebuilds just the start and end
 * strings whose bits are set. Local observer slots 0 to 3 belong to time2, time1, time4 and time3
 * in that order, matching dirty bits 0x1, 0x2, 0x4 and 0x8. After construction, each read and
 * write of mDirtyFlags sits inside synchronized(this), so a change recorded while a pass runs is
 * kept for the next one.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class SmartLinkTimeTimeListLayoutBindingImpl extends SmartLinkTimeTimeListLayoutBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slot in the bindings array for views reached by id. Slots 0 to 8 are
   * left for the root and the eight start and stop TextViews, which the constructor reads from
   * bindings[0] to bindings[8].
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.sc, 10);
    sViewsWithIds.put(R.id.time1, 11);
    sViewsWithIds.put(R.id.v1, 12);
    sViewsWithIds.put(R.id.start_tv1, 13);
    sViewsWithIds.put(R.id.stop_tv1, 14);
    sViewsWithIds.put(R.id.time2, 15);
    sViewsWithIds.put(R.id.v2, 16);
    sViewsWithIds.put(R.id.start_tv2, 17);
    sViewsWithIds.put(R.id.stop_tv2, 18);
    sViewsWithIds.put(R.id.time3, 19);
    sViewsWithIds.put(R.id.v3, 20);
    sViewsWithIds.put(R.id.start_tv3, 21);
    sViewsWithIds.put(R.id.stop_tv3, 22);
    sViewsWithIds.put(R.id.time4, 23);
    sViewsWithIds.put(R.id.v4, 24);
    sViewsWithIds.put(R.id.start_tv4, 25);
    sViewsWithIds.put(R.id.stop_tv4, 26);
    // 27 is the highest slot, which is why mapBindings below is asked for 28 entries.
    sViewsWithIds.put(R.id.fl, 27);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SmartLinkTimeTimeListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 28-entry array with the root at index
    // 0; the private constructor then unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private SmartLinkTimeTimeListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields, one per RecordPlanTime slot, and it must cover
    // the highest index passed to updateRegistration, which is 3.
    super(bindingComponent, root, 4
        , (android.widget.FrameLayout) bindings[27]
        , (android.widget.ScrollView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[9]
        , (View) bindings[12]
        , (View) bindings[16]
        , (View) bindings[20]
        , (View) bindings[24]
        );
    // bindings[0] is the root ConstraintLayout; it gets no public field and is kept only to clear
    // its tag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the view tags of the root and the eight start and stop TextViews, which mapBindings
    // relied on to locate them; the views found by id are not touched here.
    this.mboundView0.setTag(null);
    this.start1.setTag(null);
    this.start2.setTag(null);
    this.start3.setTag(null);
    this.start4.setTag(null);
    this.stop1.setTag(null);
    this.stop2.setTag(null);
    this.stop3.setTag(null);
    this.stop4.setTag(null);
    // Stores this binding on the root view, which is what DataBindingUtil.getBinding later reads
    // back.
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with just the invalidate-all bit and
    // schedules the first pass, so every text is filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because 0x100000 is part of every mask tested in
        // executeBindings, so this one bit already forces all eight texts to be recomputed and
        // written.
        mDirtyFlags = 0x100000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including a lone invalidate-all, counts as pending; the check is made under
        // the same lock that executeBindings uses to clear the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // variable ids: 227 = time1, 228 = time2, 229 = time3, 230 = time4
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Unknown ids return false without touching any slot, which tells a caller setting variables
      // by id that the layout has no such variable. The cast throws ClassCastException for a
      // non-null object that is not a RecordPlanTime, while null is passed on and clears the slot.
      boolean variableSet = true;
        if (228 == variableId) {
            setTime2((com.ixvanor.seeeasyf.bean.RecordPlanTime) variable);
        }
        else if (227 == variableId) {
            setTime1((com.ixvanor.seeeasyf.bean.RecordPlanTime) variable);
        }
        else if (230 == variableId) {
            setTime4((com.ixvanor.seeeasyf.bean.RecordPlanTime) variable);
        }
        else if (229 == variableId) {
            setTime3((com.ixvanor.seeeasyf.bean.RecordPlanTime) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setTime1(@Nullable com.ixvanor.seeeasyf.bean.RecordPlanTime Time1) {
    // Moves observer slot 1 from the previous time1 object to the new one before storing it. Later
    // field changes on the new object then arrive through onFieldChange case 1, and the old object
    // stops triggering rebinds.
    updateRegistration(1, Time1);
    this.time1Record = Time1;
    synchronized(this) {
      // Bit 0x2 is in both the start1 mask 0x100302 and the stop1 mask 0x100c02, so replacing the
      // object refreshes both of its texts.
      mDirtyFlags |= 0x2L;
    }
    // Lets anyone observing this binding's own properties see that time1 changed; requestRebind
    // then schedules executeBindings rather than running it at once.
    notifyPropertyChanged(227);
    super.requestRebind();
  }
  @Override
  public void setTime2(@Nullable com.ixvanor.seeeasyf.bean.RecordPlanTime Time2) {
    // Time2 uses observer slot 0 and bit 0x1, not slot 2, and the slot numbers must stay matched
    // with the case labels in onFieldChange.
    updateRegistration(0, Time2);
    this.time2Record = Time2;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(228);
    super.requestRebind();
  }
  @Override
  public void setTime3(@Nullable com.ixvanor.seeeasyf.bean.RecordPlanTime Time3) {
    // Time3 takes slot 3 and bit 0x8, which is shared by the start3 mask 0x130008 and the stop3
    // mask 0x1c0008.
    updateRegistration(3, Time3);
    this.time3Record = Time3;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(229);
    super.requestRebind();
  }
  @Override
  public void setTime4(@Nullable com.ixvanor.seeeasyf.bean.RecordPlanTime Time4) {
    // Time4 takes slot 2 and bit 0x4, which is shared by the start4 mask 0x103004 and the stop4
    // mask 0x10c004.
    updateRegistration(2, Time4);
    this.time4Record = Time4;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(230);
    super.requestRebind();
  }

  // field ids: 0 = whole object, 208 and 209 = start time, 71 and 72 = end time
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true asks the base class to schedule a rebind; a slot outside 0 to 3 returns false
    // and changes nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeTime2((com.ixvanor.seeeasyf.bean.RecordPlanTime) object, fieldId);
        case 1 :
            return onChangeTime1((com.ixvanor.seeeasyf.bean.RecordPlanTime) object, fieldId);
        case 2 :
            return onChangeTime4((com.ixvanor.seeeasyf.bean.RecordPlanTime) object, fieldId);
        case 3 :
            return onChangeTime3((com.ixvanor.seeeasyf.bean.RecordPlanTime) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a change event on time2 into dirty bits. A whole-object event (0) sets 0x1, which lies
   * in both of its masks; 208 or 209 set 0x10 or 0x20 for start2 only, and 71 or 72 set 0x40 or
   * 0x80 for stop2 only. Example: field 71 sets 0x40, and 0x40 & 0x1000c1 is non-zero while 0x40 &
   * 0x100031 is zero, so only stop2 is rewritten. Other field ids return false and leave the views
   * alone.
   */
  private boolean onChangeTime2(com.ixvanor.seeeasyf.bean.RecordPlanTime Time2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 208) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 209) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same scheme for time1, with bits 0x2, then 0x100 and 0x200 for start1 and 0x400 and 0x800 for
   * stop1.
   */
  private boolean onChangeTime1(com.ixvanor.seeeasyf.bean.RecordPlanTime Time1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 208) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 209) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Time4 uses 0x4, then 0x1000 and 0x2000 for start4 and 0x4000 and 0x8000 for stop4.
   */
  private boolean onChangeTime4(com.ixvanor.seeeasyf.bean.RecordPlanTime Time4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 208) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 209) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Time3 uses 0x8, then 0x10000 and 0x20000 for start3 and 0x40000 and 0x80000 for stop3.
   */
  private boolean onChangeTime3(com.ixvanor.seeeasyf.bean.RecordPlanTime Time3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 208) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 209) {
      synchronized(this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
          mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
          mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each slot has two ints per time plus the strings built from them; they start at 0 and null,
    // so a skipped block leaves its strings null.
    com.ixvanor.seeeasyf.bean.RecordPlanTime time2 = null;
    int time2EndHour = 0;
    int time2EndMinute = 0;
    int time2StartHour = 0;
    int time2StartMinute = 0;
    java.lang.String time2EndHourText = null;
    java.lang.String time2EndMinuteText = null;
    java.lang.String time2EndHourPrefix = null;
    java.lang.String time2EndText = null;
    java.lang.String time2StartHourText = null;
    java.lang.String time2StartMinuteText = null;
    java.lang.String time2StartHourPrefix = null;
    java.lang.String time2StartText = null;
    com.ixvanor.seeeasyf.bean.RecordPlanTime time1 = null;
    int time1EndHour = 0;
    int time1EndMinute = 0;
    int time1StartHour = 0;
    int time1StartMinute = 0;
    java.lang.String time1EndHourText = null;
    java.lang.String time1EndMinuteText = null;
    java.lang.String time1EndHourPrefix = null;
    java.lang.String time1EndText = null;
    java.lang.String time1StartHourText = null;
    java.lang.String time1StartMinuteText = null;
    java.lang.String time1StartHourPrefix = null;
    java.lang.String time1StartText = null;
    com.ixvanor.seeeasyf.bean.RecordPlanTime time4 = null;
    int time4EndHour = 0;
    int time4EndMinute = 0;
    int time4StartHour = 0;
    int time4StartMinute = 0;
    java.lang.String time4EndHourText = null;
    java.lang.String time4EndMinuteText = null;
    java.lang.String time4EndHourPrefix = null;
    java.lang.String time4EndText = null;
    java.lang.String time4StartHourText = null;
    java.lang.String time4StartMinuteText = null;
    java.lang.String time4StartHourPrefix = null;
    java.lang.String time4StartText = null;
    com.ixvanor.seeeasyf.bean.RecordPlanTime time3 = null;
    int time3EndHour = 0;
    int time3EndMinute = 0;
    int time3StartHour = 0;
    int time3StartMinute = 0;
    java.lang.String time3EndHourText = null;
    java.lang.String time3EndMinuteText = null;
    java.lang.String time3EndHourPrefix = null;
    java.lang.String time3EndText = null;
    java.lang.String time3StartHourText = null;
    java.lang.String time3StartMinuteText = null;
    java.lang.String time3StartHourPrefix = null;
    java.lang.String time3StartText = null;

    // The records are read once into locals, so one pass uses the same object for every text even
    // if a setter replaces a field meanwhile.
    time2 = time2Record;
    time1 = time1Record;
    time4 = time4Record;
    time3 = time3Record;

    // Mask 0x1000c1 combines the time2 object bit, its two end-time field bits and invalidate-all,
    // and any of them rebuilds the stop2 text.
    if ((dirtyFlags & 0x1000c1L) != 0) {

        // A null time2 leaves hour and minute at 0, so the text is still built from formatTime(0)
        // twice rather than skipped.
        if (time2 != null) {
            // read Time2.endHour
            time2EndHour = time2.getEndHour();
            // read Time2.endMinute
            time2EndMinute = time2.getEndMinute();
        }


        // read TimeZoneUtil.formatTime(Time2.endHour)
        time2EndHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time2EndHour);
        // read TimeZoneUtil.formatTime(Time2.endMinute)
        time2EndMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time2EndMinute);


        // read (TimeZoneUtil.formatTime(Time2.endHour)) + (":")
        time2EndHourPrefix = (time2EndHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time2.endHour)) + (":")) + (TimeZoneUtil.formatTime(Time2.endMinute))
        time2EndText = (time2EndHourPrefix) + (time2EndMinuteText);
    }
    // Mask 0x100031 covers the time2 object, its start-time field bits and invalidate-all. The
    // string is formatTime(startHour), then a colon, then formatTime(startMinute); with hour 9 and
    // minute 30 it is formatTime(9) + ":" + formatTime(30).
    if ((dirtyFlags & 0x100031L) != 0) {

        if (time2 != null) {
            // read Time2.startHour
            time2StartHour = time2.getStartHour();
            // read Time2.startMinute
            time2StartMinute = time2.getStartMinute();
        }


        // read TimeZoneUtil.formatTime(Time2.startHour)
        time2StartHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time2StartHour);
        // read TimeZoneUtil.formatTime(Time2.startMinute)
        time2StartMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time2StartMinute);


        // read (TimeZoneUtil.formatTime(Time2.startHour)) + (":")
        time2StartHourPrefix = (time2StartHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time2.startHour)) + (":")) + (TimeZoneUtil.formatTime(Time2.startMinute))
        time2StartText = (time2StartHourPrefix) + (time2StartMinuteText);
    }
    // Stop1 uses mask 0x100c02, so a change to time1's start fields (0x100, 0x200) misses this
    // mask and does not recompute the end text.
    if ((dirtyFlags & 0x100c02L) != 0) {

        if (time1 != null) {
            // read Time1.endHour
            time1EndHour = time1.getEndHour();
            // read Time1.endMinute
            time1EndMinute = time1.getEndMinute();
        }


        // read TimeZoneUtil.formatTime(Time1.endHour)
        time1EndHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time1EndHour);
        // read TimeZoneUtil.formatTime(Time1.endMinute)
        time1EndMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time1EndMinute);


        // read (TimeZoneUtil.formatTime(Time1.endHour)) + (":")
        time1EndHourPrefix = (time1EndHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time1.endHour)) + (":")) + (TimeZoneUtil.formatTime(Time1.endMinute))
        time1EndText = (time1EndHourPrefix) + (time1EndMinuteText);
    }
    // Start1 uses mask 0x100302 and is built the same way as start2.
    if ((dirtyFlags & 0x100302L) != 0) {

        if (time1 != null) {
            // read Time1.startMinute
            time1StartMinute = time1.getStartMinute();
            // read Time1.startHour
            time1StartHour = time1.getStartHour();
        }


        // read TimeZoneUtil.formatTime(Time1.startMinute)
        time1StartMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time1StartMinute);
        // read TimeZoneUtil.formatTime(Time1.startHour)
        time1StartHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time1StartHour);


        // read (TimeZoneUtil.formatTime(Time1.startHour)) + (":")
        time1StartHourPrefix = (time1StartHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time1.startHour)) + (":")) + (TimeZoneUtil.formatTime(Time1.startMinute))
        time1StartText = (time1StartHourPrefix) + (time1StartMinuteText);
    }
    if ((dirtyFlags & 0x10c004L) != 0) {

        if (time4 != null) {
            // read Time4.endHour
            time4EndHour = time4.getEndHour();
            // read Time4.endMinute
            time4EndMinute = time4.getEndMinute();
        }


        // read TimeZoneUtil.formatTime(Time4.endHour)
        time4EndHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time4EndHour);
        // read TimeZoneUtil.formatTime(Time4.endMinute)
        time4EndMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time4EndMinute);


        // read (TimeZoneUtil.formatTime(Time4.endHour)) + (":")
        time4EndHourPrefix = (time4EndHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time4.endHour)) + (":")) + (TimeZoneUtil.formatTime(Time4.endMinute))
        time4EndText = (time4EndHourPrefix) + (time4EndMinuteText);
    }
    if ((dirtyFlags & 0x103004L) != 0) {

        if (time4 != null) {
            // read Time4.startMinute
            time4StartMinute = time4.getStartMinute();
            // read Time4.startHour
            time4StartHour = time4.getStartHour();
        }


        // read TimeZoneUtil.formatTime(Time4.startMinute)
        time4StartMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time4StartMinute);
        // read TimeZoneUtil.formatTime(Time4.startHour)
        time4StartHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time4StartHour);


        // read (TimeZoneUtil.formatTime(Time4.startHour)) + (":")
        time4StartHourPrefix = (time4StartHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time4.startHour)) + (":")) + (TimeZoneUtil.formatTime(Time4.startMinute))
        time4StartText = (time4StartHourPrefix) + (time4StartMinuteText);
    }
    // Stop3 uses mask 0x1c0008: 0x8 for the object, 0x40000 and 0x80000 for its end fields, and
    // 0x100000 for invalidate-all.
    if ((dirtyFlags & 0x1c0008L) != 0) {

        if (time3 != null) {
            // read Time3.endHour
            time3EndHour = time3.getEndHour();
            // read Time3.endMinute
            time3EndMinute = time3.getEndMinute();
        }


        // read TimeZoneUtil.formatTime(Time3.endHour)
        time3EndHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time3EndHour);
        // read TimeZoneUtil.formatTime(Time3.endMinute)
        time3EndMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time3EndMinute);


        // read (TimeZoneUtil.formatTime(Time3.endHour)) + (":")
        time3EndHourPrefix = (time3EndHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time3.endHour)) + (":")) + (TimeZoneUtil.formatTime(Time3.endMinute))
        time3EndText = (time3EndHourPrefix) + (time3EndMinuteText);
    }
    if ((dirtyFlags & 0x130008L) != 0) {

        if (time3 != null) {
            // read Time3.startMinute
            time3StartMinute = time3.getStartMinute();
            // read Time3.startHour
            time3StartHour = time3.getStartHour();
        }


        // read TimeZoneUtil.formatTime(Time3.startMinute)
        time3StartMinuteText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time3StartMinute);
        // read TimeZoneUtil.formatTime(Time3.startHour)
        time3StartHourText = com.ixvanor.seeeasyf.util.TimeZoneUtil.formatTime(time3StartHour);


        // read (TimeZoneUtil.formatTime(Time3.startHour)) + (":")
        time3StartHourPrefix = (time3StartHourText) + (":");


        // read ((TimeZoneUtil.formatTime(Time3.startHour)) + (":")) + (TimeZoneUtil.formatTime(Time3.startMinute))
        time3StartText = (time3StartHourPrefix) + (time3StartMinuteText);
    }
    // batch finished
    if ((dirtyFlags & 0x100302L) != 0) {
        // Each write reuses the exact mask of the block that built its string, so a TextView is
        // written only when its string was computed in this pass; a looser test would push a null
        // left over from a skipped block.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start1, time1StartText);
    }
    if ((dirtyFlags & 0x100031L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start2, time2StartText);
    }
    if ((dirtyFlags & 0x130008L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start3, time3StartText);
    }
    if ((dirtyFlags & 0x103004L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start4, time4StartText);
    }
    if ((dirtyFlags & 0x100c02L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop1, time1EndText);
    }
    if ((dirtyFlags & 0x1000c1L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop2, time2EndText);
    }
    if ((dirtyFlags & 0x1c0008L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop3, time3EndText);
    }
    if ((dirtyFlags & 0x10c004L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop4, time4EndText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Time2 object
      flag 1 (0x2L): Time1 object
      flag 2 (0x4L): Time4 object
      flag 3 (0x8L): Time3 object
      flag 4, 5 (0x10L, 0x20L): Time2 start time
      flag 6, 7 (0x40L, 0x80L): Time2 end time
      flag 8, 9 (0x100L, 0x200L): Time1 start time
      flag 10, 11 (0x400L, 0x800L): Time1 end time
      flag 12, 13 (0x1000L, 0x2000L): Time4 start time
      flag 14, 15 (0x4000L, 0x8000L): Time4 end time
      flag 16, 17 (0x10000L, 0x20000L): Time3 start time
      flag 18, 19 (0x40000L, 0x80000L): Time3 end time
      flag 20 (0x100000L): invalidate all
  flag mapping end*/
}
