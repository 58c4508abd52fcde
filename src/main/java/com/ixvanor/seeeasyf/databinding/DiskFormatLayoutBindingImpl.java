/*
 * Concrete binding for the disk format screen: the status and progress observables supply the
 * texts of two text views, and the showProgress flag switches the screen between a progress state
 * and an idle state. Setters and observable callbacks set dirty bits and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, derives every value it needs and then
 * writes only the views whose inputs changed. The full-refresh bit 0x8 passes every check, so
 * invalidateAll redraws them all. Registration slots 0 to 2 belong to status, progress and
 * showProgress, and onFieldChange routes each notification by its slot.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class DiskFormatLayoutBindingImpl extends DiskFormatLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that have an id but no binding expression; the title goes to index 5 and is never
   * updated by this class.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView4;

  public DiskFormatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six entries: 0 is the root ConstraintLayout, 1 is circle, 2 is progress, 3 is status, 4 is
    // the image toggled by showProgress and 5 is title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DiskFormatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.ixvanor.seeeasyf.view.CircleProgressView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[5]
        );
    // Clears the tags mapBindings used to find each bound view; title, found by id, is left alone.
    this.circle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.progress.setTag(null);
    this.status.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with the single full-refresh bit and schedules the
    // first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
    // false and changes nothing.
    if (213 == variableId) {
      setStatus((androidx.databinding.ObservableField) variable);
    }
    else if (148 == variableId) {
      setProgress((androidx.databinding.ObservableField) variable);
    }
    else if (190 == variableId) {
      setShowProgress((androidx.databinding.ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(@Nullable ObservableField<String> Status) {
    // Moves the slot 0 observer to the new ObservableField, so its later set() calls mark status
    // dirty; passing null only drops the old observer.
    updateRegistration(0, Status);
    this.statusValue = Status;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(213);
    super.requestRebind();
  }
  @Override
  public void setProgress(@Nullable ObservableField<String> Progress) {
    updateRegistration(1, Progress);
    this.progressValue = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }
  @Override
  public void setShowProgress(@Nullable ObservableField<Boolean> ShowProgress) {
    updateRegistration(2, ShowProgress);
    this.showProgress = ShowProgress;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatus((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeProgress((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeShowProgress((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
    // Field id 0 is what an ObservableField reports on set(); any other id is ignored and returns
    // false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgress(ObservableField<String> Progress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowProgress(ObservableField<Boolean> ShowProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits for
      // the next pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField statusValue = this.statusValue;
    String statusGet = null;
    ObservableField progressValue = this.progressValue;
    String progressGet = null;
    int showProgressAndroidDatabindingViewDataBindingVisible = 0;
    int showProgressAndroidDatabindingViewDataBindingInvisible = 0;
    int showProgressAndroidDatabindingViewDataBindingGone = 0;
    ObservableField showProgress = this.showProgress;
    Boolean showProgressGetShowProgressGet = null;
    int showProgressStatusTextColor = 0;

    // 0x9 is status plus the full-refresh bit; a missing ObservableField leaves the text null.
    if ((dirtyFlags & 0x9L) != 0) {
          // read status.get()
          statusGet = (statusValue != null) ? (String) statusValue.get() : null;
    }
    // 0xa is progress plus the full-refresh bit.
    if ((dirtyFlags & 0xaL) != 0) {
          // read progress.get()
          progressGet = (progressValue != null) ? (String) progressValue.get() : null;
    }
    // 0xc is showProgress plus the full-refresh bit; a null field or a null value unboxes to
    // false, which gives the idle state.
    if ((dirtyFlags & 0xcL) != 0) {
          // read showProgress.get()
          showProgressGetShowProgressGet = (showProgress != null) ? (Boolean) showProgress.get() : null;

          // read ViewDataBinding.safeUnbox(showProgress.get())
          boolean showProgressGet = ViewDataBinding.safeUnbox(showProgressGetShowProgressGet);
        if((dirtyFlags & 0xcL) != 0) {
          if(showProgressGet) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
          }
        }
        // circle: visible while formatting, otherwise keeps its space
        showProgressAndroidDatabindingViewDataBindingInvisible = showProgressGet ? View.VISIBLE : View.INVISIBLE;
        // The progress text follows the flag but collapses fully when idle, unlike the circle.
        showProgressAndroidDatabindingViewDataBindingGone = showProgressGet ? View.VISIBLE : View.GONE;
        // Status text is gray while progress shows and uses the base color when idle; both colors
        // are looked up from the root view's context each time this branch runs.
        showProgressStatusTextColor = showProgressGet
            ? getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)
            : getRoot().getContext().getResources().getColor(R.color.font_base_color_new);
        // This works the opposite way from the others: the image at index 4 shows only when idle.
        // For example, true gives circle VISIBLE, progress VISIBLE and image GONE; false gives
        // INVISIBLE, GONE and VISIBLE.
        showProgressAndroidDatabindingViewDataBindingVisible = showProgressGet ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.circle.setVisibility(showProgressAndroidDatabindingViewDataBindingInvisible);
      this.mboundView4.setVisibility(showProgressAndroidDatabindingViewDataBindingVisible);
      this.progress.setVisibility(showProgressAndroidDatabindingViewDataBindingGone);
      this.status.setTextColor(showProgressStatusTextColor);
    }
    // Each text is set only when its own bit or the full-refresh bit was in the snapshot.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.progress, progressGet);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.status, statusGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): status
      flag 1 (0x2L): progress
      flag 2 (0x4L): showProgress
      flag 3 (0x8L): null
      flags 4-11 (0x10L-0x800L): showProgress.get() branches of the derived visibilities and status color
    flag mapping end*/
}
