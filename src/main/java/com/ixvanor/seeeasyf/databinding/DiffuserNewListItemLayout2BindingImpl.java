/*
 * Concrete binding that keeps the list item's views in step with three variables: bean and
 * channelName together decide t2's text, and show decides whether the second image view is shown.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and touches only the views whose inputs
 * changed. invalidateAll sets a separate bit that every check in executeBindings accepts, so one
 * call refreshes everything. The three observables sit in registration slots 0 to 2, and
 * onFieldChange uses the slot to route a notification back to the right flag.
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
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.util.MediaPlayNewListUtil;

public class DiffuserNewListItemLayout2BindingImpl extends DiffuserNewListItemLayout2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that have an id but no binding expression to their index in the bindings array; im
   * lands at index 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.im, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;

  public DiffuserNewListItemLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into an array of four views: 0 is the root
    // ConstraintLayout, 1 is t2, 2 is the image driven by show and 3 is im.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DiffuserNewListItemLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find each bound view.
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.t2.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit and
    // schedules the first bind.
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
        // Any set bit, including the full-refresh bit, means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id changes
    // nothing and returns false.
    if (35 == variableId) {
      setChannelName((androidx.databinding.ObservableField) variable);
    }
    else if (29 == variableId) {
      setBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
    }
    else if (182 == variableId) {
      setShow((androidx.databinding.ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannelName(@Nullable ObservableField<String> ChannelName) {
    // Moves the slot 0 observer to the new ObservableField, so its later set() calls mark
    // channelName dirty.
    updateRegistration(0, ChannelName);
    this.channelName = ChannelName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
    updateRegistration(1, Bean);
    this.bean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setShow(@Nullable ObservableField<Boolean> Show) {
    updateRegistration(2, Show);
    this.show = Show;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(182);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChannelName((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
      case 2 :
        return onChangeShow((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChannelName(ObservableField<String> ChannelName, int fieldId) {
    // Only field id 0, which an ObservableField reports on set(), marks the flag; returning true
    // tells the superclass a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean, int fieldId) {
    // The bean is observed only as a whole; property-specific notifications return false and cause
    // no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShow(ObservableField<Boolean> Show, int fieldId) {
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
      // Copying and zeroing under the lock means a change that arrives during binding sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField channelNameGet = channelName;
    String channelNameR1Name = null;
    DeviceInfoBean beanGet = bean;
    int showGetShowAndroidDatabindingViewDataBindingInvisibleGone = 0;
    ObservableField showGet = show;
    Boolean showGetShowGetBoolean = null;

    // 0xb covers channelName, bean and the full-refresh bit, because the text depends on both
    // variables.
    if ((dirtyFlags & 0xbL) != 0) {
          // read MediaPlayNewListUtil.getName2(bean, channelName)
          channelNameR1Name = MediaPlayNewListUtil.getName2(beanGet, channelNameGet);
    }
    // 0xc covers show and the full-refresh bit. For example, a null field or a null value unboxes
    // to false, so the image becomes GONE.
    if ((dirtyFlags & 0xcL) != 0) {
          // read show.get()
          showGetShowGetBoolean = (showGet != null) ? (Boolean) showGet.get() : null;

          // read ViewDataBinding.safeUnbox(show.get())
          boolean showGetShow = ViewDataBinding.safeUnbox(showGetShowGetBoolean);
        if((dirtyFlags & 0xcL) != 0) {
          if(showGetShow) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        if (showGetShow) {
            showGetShowAndroidDatabindingViewDataBindingInvisibleGone = View.VISIBLE;
        } else {
            showGetShowAndroidDatabindingViewDataBindingInvisibleGone = View.GONE;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView2.setVisibility(showGetShowAndroidDatabindingViewDataBindingInvisibleGone);
    }
    // Runs only when the text was computed above, so an unchanged text is not applied again.
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.t2, channelNameR1Name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): channelName
      flag 1 (0x2L): bean
      flag 2 (0x4L): show
      flag 3 (0x8L): null
      flag 4 (0x10L): show.get() ? View.VISIBLE : View.GONE
      flag 5 (0x20L): show.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
