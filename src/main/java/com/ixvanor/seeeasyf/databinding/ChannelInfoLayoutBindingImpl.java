/*
 * Keeps six text views on the channel info screen in step with four values: three observable
 * strings for network card, agreement and network type, and a bean giving IP, port and user name.
 * Each setter swaps the observer registration, stores the value, raises its dirty bit and asks for
 * a rebind. A later change inside an observed value reaches onFieldChange(), which raises the same
 * bit. executeBindings() then takes and clears the bits under the lock, reads only the values
 * whose bits are set, and writes only the views that depend on them. All bit updates share the
 * lock on this object.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.bean.ChannelManageBean;

public class ChannelInfoLayoutBindingImpl extends ChannelInfoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0–6 are absent from this table: the root and the six text views written in executeBindings(). Slots
    // 7–31 are views with ids and no expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.title, 7);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.clAgreement, 8);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvAgreement, 9);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.ivArrow, 10);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.clIP, 11);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvIP, 12);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.ivArrow1, 13);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.clPort, 14);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvPort, 15);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.ivArrow2, 16);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.clNetworkCard, 17);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvNetworkCard, 18);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.ivArrow3, 19);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.clNetworkType, 20);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvNetworkType, 21);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.ivArrow4, 22);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.clUserName, 23);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvUserName, 24);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.ivArrow5, 25);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.clPassword, 26);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvPassword, 27);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.ivArrow6, 28);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvPasswordText, 29);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.tvSave, 30);
    sViewsWithIds.put(com.ixvanor.seeeasyf.R.id.fl, 31);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // one bit per variable (cardType, agreementType, networkType, bean) plus the invalidate-all bit
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ChannelInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 32 slots, indices 0–31, matching the highest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private ChannelInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 local fields, one per variable. Their ids 0–3 must match the switch in onFieldChange() and the first
    // argument in each setter.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.FrameLayout) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
    );
    // Slots 1–6 hold the bound text views: 1 agreement, 2 IP, 3 port, 4 network card, 5 network
    // type, 6 user name. The casts in the super call must keep this mapping.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags mapBindings used to locate these views, which leaves the view tags free for
    // other use.
    this.tvAgreementText.setTag(null);
    this.tvIPText.setTag(null);
    this.tvNetworkCardText.setTag(null);
    this.tvNetworkTypeText.setTag(null);
    this.tvPortText.setTag(null);
    this.tvUserNameText.setTag(null);
    // Records this binding on the root view, from which DataBindingUtil.getBinding() can retrieve
    // it.
    setRootTag(root);
    // Replaces the all-ones starting value with only 0x10, which every mask in executeBindings() contains. The
    // first pass therefore writes all six views.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags in one locked step. A change that arrives mid-pass sets a fresh
    // bit and triggers another pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each field once into a local, so the values checked and the values written come from
    // the same snapshot.
    androidx.databinding.ObservableField<String> cardType = this.cardType;
    androidx.databinding.ObservableField<String> agreementType = this.agreementType;
    androidx.databinding.ObservableField<String> networkType = this.networkType;
    com.ixvanor.seeeasyf.bean.ChannelManageBean bean = this.bean;
    // Each string stays null when its bit is clear or its source is null. When a bit is clear the
    // matching view is also skipped, so null reaches a view only when its source is null.
    java.lang.String cardTypeGet = null;
    java.lang.String agreementTypeGet = null;
    java.lang.String networkTypeGet = null;
    java.lang.String userNameGet = null;
    java.lang.String portGet = null;
    java.lang.String ipGet = null;

    // Example: after setCardType() alone the flags are 0x1. 0x1 & 0x11 is non-zero, while 0x1 &
    // 0x12, 0x14 and 0x18 are all zero, so only cardType is read and only tvNetworkCardText is
    // written.
    if ((dirtyFlags & 0x11L) != 0) {


      if (cardType != null) {
        // read cardType.get()
        cardTypeGet = cardType.get();
      }
    }
    if ((dirtyFlags & 0x12L) != 0) {


      if (agreementType != null) {
        // read agreementType.get()
        agreementTypeGet = agreementType.get();
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {


      if (networkType != null) {
        // read networkType.get()
        networkTypeGet = networkType.get();
      }
    }
    // The bean's three getters share bit 0x8, so any bean change rereads and rewrites IP, port and
    // user name together.
    if ((dirtyFlags & 0x18L) != 0) {


      if (bean != null) {
        // read bean.getUserName()
        userNameGet = bean.getUserName();
        // read bean.getPort()
        portGet = String.valueOf(bean.getPort());
        // read bean.getIp()
        ipGet = bean.getIp();
      }
    }
    // Writes begin only after every read, and each write uses the same mask as its read. A view is
    // therefore set only from a value read in this pass.
    if ((dirtyFlags & 0x12L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreementText, agreementTypeGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIPText, ipGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPortText, portGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNameText, userNameGet);
    }
    // cardType feeds the network card view, not the network type view; networkType feeds
    // tvNetworkTypeText below.
    if ((dirtyFlags & 0x11L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkCardText, cardTypeGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkTypeText, networkTypeGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, whether from a setter, an observed change or invalidateAll(), counts as
      // pending until executeBindings() clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single bit 0x10 is enough to force every view, because every mask in executeBindings() includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // localFieldId is the index given to updateRegistration() in the setters, and the four cases
    // raise bits 0x1, 0x2, 0x4 and 0x8 in that order. A true return tells the base class to
    // schedule a rebind; any other id returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeCardType((androidx.databinding.ObservableField<String>) variable, fieldId);
      }
      case 1: {
        return onChangeAgreementType((androidx.databinding.ObservableField<String>) variable, fieldId);
      }
      case 2: {
        return onChangeNetworkType((androidx.databinding.ObservableField<String>) variable, fieldId);
      }
      case 3: {
        return onChangeBean((com.ixvanor.seeeasyf.bean.ChannelManageBean) variable, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeCardType(androidx.databinding.ObservableField<String> CardType,
      int fieldId) {
    // An ObservableField reports a set() with fieldId 0, so that is the only change counted. Any
    // other fieldId returns false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAgreementType(androidx.databinding.ObservableField<String> AgreementType,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNetworkType(androidx.databinding.ObservableField<String> NetworkType,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBean(ChannelManageBean Bean, int fieldId) {
    // For the bean, only a whole-object notification (fieldId 0) marks it dirty. A change reported
    // under any specific property id does not refresh the views.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  // variable ids: 31 cardType, 21 agreementType, 127 networkType, 29 bean
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Lets generic code set a variable by id. An id not in this chain returns false, and a value
    // of the wrong type fails at the cast.
    boolean variableSet = true;
    if (31 == variableId) {
      setCardType((androidx.databinding.ObservableField<String>) variable);
    } else if (21 == variableId) {
      setAgreementType((androidx.databinding.ObservableField<String>) variable);
    } else if (127 == variableId) {
      setNetworkType((androidx.databinding.ObservableField<String>) variable);
    } else if (29 == variableId) {
      setBean((com.ixvanor.seeeasyf.bean.ChannelManageBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCardType(@Nullable androidx.databinding.ObservableField<String> CardType) {
    // Moves the observer at local field id 0 from the previous field to this one, so set() on a
    // replaced field no longer marks the binding dirty. Passing null only drops the observer.
    updateRegistration(0, CardType);
    this.cardType = CardType;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding under variable id 31, then requestRebind() schedules
    // executeBindings().
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setAgreementType(
      @Nullable androidx.databinding.ObservableField<String> AgreementType) {
    // Same sequence as setCardType(), with local field 1, bit 0x2 and variable id 21.
    updateRegistration(1, AgreementType);
    this.agreementType = AgreementType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setNetworkType(@Nullable androidx.databinding.ObservableField<String> NetworkType) {
    // Local field 2, bit 0x4, variable id 127.
    updateRegistration(2, NetworkType);
    this.networkType = NetworkType;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable ChannelManageBean Bean) {
    // Local field 3, bit 0x8, variable id 29. Updating the registration before storing the bean
    // means the old bean's changes stop reaching onFieldChange().
    updateRegistration(3, Bean);
    this.bean = Bean;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

}
