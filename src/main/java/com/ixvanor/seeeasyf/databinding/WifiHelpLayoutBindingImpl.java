/*
 * Binds two ObservableField<String> values to the help layout using a three-bit mask. Bit 0x1
 * marks the title, bit 0x2 marks the content text, and bit 0x4 marks invalidateAll. Setting a
 * field variable, or calling set on a field already bound, sets its bit and requests a rebind.
 * executeBindings takes and clears the mask under the lock and rewrites only the text view whose
 * bit is set; 0x4 rewrites both.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class WifiHelpLayoutBindingImpl extends WifiHelpLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with an id but no expression go to slots 3 to 5. Slots 0 to 2, the root, the title and
    // the content text, are found through layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.i_see, 3);
    sViewsWithIds.put(R.id.cl_title, 4);
    sViewsWithIds.put(R.id.sc, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WifiHelpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, 0 through 5, matching the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WifiHelpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for the title field and 1 for the content field.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Shows the context field's text and is kept private, since only the binding writes to it.
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x5 and the 0x6 checks, so one bit refreshes both texts.
        mDirtyFlags = 0x4L;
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
    // 240 is the title variable id and 46 the context id, the same ids passed to
    // notifyPropertyChanged. Any other id returns false.
    if (240 == variableId) {
      setTitle((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (46 == variableId) {
      setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable ObservableField<String> Title) {
    // Slot 0 moves its observer to the new field, so set calls on the old field no longer reach
    // this binding.
    updateRegistration(0, Title);
    this.titleField = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(240);
    super.requestRebind();
  }
  @Override
  public void setContext(@Nullable ObservableField<String> Context) {
    // Uses slot 1, which onFieldChange routes to onChangeContext.
    updateRegistration(1, Context);
    this.context = Context;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the title and slot 1 the context; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    // ObservableField.set reports fieldId 0, so that is the only id that marks the title dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock, so a set that arrives during the update
    // schedules a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> title = this.titleField;
    androidx.databinding.ObservableField<java.lang.String> context = this.context;
    java.lang.String titleGet = null;
    java.lang.String contextGet = null;

    // For example, title.set("Help") leaves only 0x1, so only the title text is read and
    // rewritten.
    if ((dirtyFlags & 0x5L) != 0) {



                // A null title field leaves titleGet null, which clears the title view's text.
                if (title != null) {
                    // read title.get()
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {



                // A null context field likewise clears the content view.
                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }
            }
    // 0x2 or 0x4 rewrites the content text; 0x1 alone leaves it as it is.
    if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
        }
    }
}
