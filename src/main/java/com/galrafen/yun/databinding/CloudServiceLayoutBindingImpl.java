/*
 * Binds cloud_service_layout's views to six observable values and tracks what changed in a single
 * long bitmask. Each setter stores its field, registers a listener in a local slot from 0 to 5,
 * sets that slot's bit and requests a rebind. A later change inside an observable reaches
 * onFieldChange, which sets the same bit. executeBindings takes and clears the mask, then updates
 * only the views whose inputs are marked: type sets the visibility of g4Cl and yunCl, yunOpen
 * picks the background of isOpen, and st1 to st4 fill tv2, tv4, tv5 and tv6.
 */
package com.galrafen.yun.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;

public class CloudServiceLayoutBindingImpl extends CloudServiceLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 8 to 21 of the bindings array so mapBindings can place views identified
   * only by an id. Slots 0 to 7 hold the eight views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * One bit per variable: 0x1 st3, 0x2 yunOpen, 0x4 st2, 0x8 type, 0x10 st1, 0x20 st4, and 0x40
   * for everything. Starting at -1 marks all bits until the constructor's invalidateAll narrows
   * the mask to 0x40. Every access is guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.yun_open_cl, 9);
    sViewsWithIds.put(R.id.im_open, 10);
    sViewsWithIds.put(R.id.gl_open, 11);
    sViewsWithIds.put(R.id.tv_open, 12);
    sViewsWithIds.put(R.id.tv2_open, 13);
    sViewsWithIds.put(R.id.im, 14);
    sViewsWithIds.put(R.id.is, 15);
    sViewsWithIds.put(R.id.gl, 16);
    sViewsWithIds.put(R.id.tv, 17);
    sViewsWithIds.put(R.id.im1, 18);
    sViewsWithIds.put(R.id.is1, 19);
    sViewsWithIds.put(R.id.gl1, 20);
    sViewsWithIds.put(R.id.tv3, 21);
  }

  public CloudServiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the size of the bindings array, slots 0 to 21, which must cover the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private CloudServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 matches the registration slots 0 to 5 used by the setters. Array slots do not follow
    // parameter order; for example, g4Cl comes from slot 5 and isOpen from slot 1.
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[1]
        , (com.galrafen.yun.view.TitleViewForStandard) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    // These eight views fill slots 0 to 7; their tags are set to null once the views are mapped.
    this.g4Cl.setTag(null);
    this.isOpen.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tv2.setTag(null);
    this.tv4.setTag(null);
    this.tv5.setTag(null);
    this.tv6.setTag(null);
    this.yunCl.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Forces the first executeBindings to write every view even while all variables are still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x40 is part of every mask tested in executeBindings,
        // so this single bit makes each view update.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including 0x40 alone, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids pair with the notifyPropertyChanged call in each setter. An unknown id returns
    // false without touching anything, and a value that is not an ObservableField fails at its
    // cast.
    if (169 == variableId) {
        setSt3((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (82 == variableId) {
        setYunOpen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
    }
    else if (161 == variableId) {
        setSt2((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (12 == variableId) {
        setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
    }
    else if (164 == variableId) {
        setSt1((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (167 == variableId) {
        setSt4((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSt3(@Nullable androidx.databinding.ObservableField<java.lang.String> Sst3) {
    // Registering first drops the listener on any previous st3 observable and listens to the new
    // one under slot 0, which onFieldChange routes back to st3; passing null just drops the
    // listener.
    updateRegistration(0, Sst3);
    this.st3 = Sst3;
    // The bit is set under the same lock that executeBindings uses when it reads and clears the
    // mask.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding about the property, then schedules executeBindings to
    // apply the new value.
    notifyPropertyChanged(169);
    super.requestRebind();
  }

  @Override
  public void setYunOpen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SyunOpen) {
    // Same sequence as setSt3, using slot 1, bit 0x2 and property id 82.
    updateRegistration(1, SyunOpen);
    this.yunOpen = SyunOpen;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  public void setSt2(@Nullable androidx.databinding.ObservableField<java.lang.String> Sst2) {
    updateRegistration(2, Sst2);
    this.st2 = Sst2;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Stype) {
    // Same sequence using slot 3 and bit 0x8. A change here marks both layout visibilities for the
    // next pass.
    updateRegistration(3, Stype);
    this.type = Stype;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setSt1(@Nullable androidx.databinding.ObservableField<java.lang.String> Sst1) {
    updateRegistration(4, Sst1);
    this.st1 = Sst1;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  @Override
  public void setSt4(@Nullable androidx.databinding.ObservableField<java.lang.String> Sst4) {
    updateRegistration(5, Sst4);
    this.st4 = Sst4;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration. Returning true means a bit was marked
    // and a rebind is wanted; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSt3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeYunOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeSt2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeSt1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeSt4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSt3(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    // Only fieldId 0, a change of the whole observable as ObservableField.set reports it, marks
    // the bit; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYunOpen(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSt2(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSt1(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSt4(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock means a change that arrives during this pass
    // sets its bit again and is applied in the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies keep this pass working from one snapshot, even if a setter replaces a field
    // mid-pass.
    ObservableField<String> st3 = this.st3;
    ObservableField<Boolean> yunOpen = this.yunOpen;
    ObservableField<String> st2 = this.st2;
    ObservableField<Integer> type = this.type;
    ObservableField<String> st1 = this.st1;
    ObservableField<String> st4 = this.st4;

    // Reads st3 only when bit 0x1 or 0x40 is set; a null field yields null text.
    String st3Get = (dirtyFlags & 0x41L) != 0 && st3 != null ? st3.get() : null;

    Drawable switchDrawable;
    if ((dirtyFlags & 0x42L) != 0) {
      // safeUnbox turns null into false, so a null yunOpen field or value selects switch_close.
      boolean open = ViewDataBinding.safeUnbox(yunOpen != null ? yunOpen.get() : null);
      if ((dirtyFlags & 0x42L) != 0) {
        dirtyFlags |= open ? 0x100L : 0x80L;
      }
      Context context;
      int drawableId;
      if (open) {
        context = getRoot().getContext();
        drawableId = R.mipmap.switch_open;
      } else {
        context = getRoot().getContext();
        drawableId = R.mipmap.switch_close;
      }
      // The drawable is loaded through the root view's context.
      switchDrawable = context.getDrawable(drawableId);
    } else {
      // This null is never applied, because the background is set only under the same 0x42 mask.
      switchDrawable = null;
    }

    String st2Get = (dirtyFlags & 0x44L) != 0 && st2 != null ? st2.get() : null;

    int yunVisibility;
    int g4Visibility;
    if ((dirtyFlags & 0x48L) != 0) {
      // type 2 hides the cloud panel, type 1 hides the 4G panel
      int typeValue = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
      boolean showYun = typeValue != 2;
      boolean showG4 = typeValue != 1;
      if ((dirtyFlags & 0x48L) != 0) {
        dirtyFlags |= showYun ? 0x1000L : 0x800L;
      }
      if ((dirtyFlags & 0x48L) != 0) {
        dirtyFlags |= showG4 ? 0x400L : 0x200L;
      }
      yunVisibility = showYun ? View.VISIBLE : View.GONE;
      g4Visibility = showG4 ? View.VISIBLE : View.GONE;
    } else {
      // These placeholders are never used, because setVisibility runs only under the same 0x48
      // mask.
      yunVisibility = 0;
      g4Visibility = 0;
    }

    String st1Get = (dirtyFlags & 0x50L) != 0 && st1 != null ? st1.get() : null;
    String st4Get = (dirtyFlags & 0x60L) != 0 && st4 != null ? st4.get() : null;

    // Each write is guarded by its own mask, so a view whose input did not change is left
    // untouched.
    if ((dirtyFlags & 0x48L) != 0) {
        this.g4Cl.setVisibility(g4Visibility);
        this.yunCl.setVisibility(yunVisibility);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        // Replaces isOpen's background with the drawable chosen above.
        ViewBindingAdapter.setBackground(this.isOpen, switchDrawable);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        // The text targets do not line up by number: st1 goes to tv2, st2 to tv4, st3 to tv5 and
        // st4 to tv6.
        TextViewBindingAdapter.setText(this.tv2, st1Get);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        TextViewBindingAdapter.setText(this.tv4, st2Get);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        TextViewBindingAdapter.setText(this.tv5, st3Get);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        TextViewBindingAdapter.setText(this.tv6, st4Get);
    }
  }
}
