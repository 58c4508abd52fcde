/*
 * Connects eight observable fields to the add-device form. Six strings feed EditTexts in both
 * directions, and two booleans drive one-way visibility and an icon. Each setter registers its
 * field in a slot from 0 to 7 and sets the matching dirty bit, and onFieldChange sets that bit
 * again whenever a registered field changes. executeBindings takes and clears the mask under the
 * lock, then updates only the views behind the set bits. Bit 0x100 forces a full refresh and is
 * the only case that installs the text watchers; each watcher calls an inverse listener that
 * writes the typed text back into its field when one is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

/**
 * The observable fields live in inherited members such as mIsReAdd and mIp. This class reads them
 * only through local copies, both in executeBindings and in the inverse listeners.
 */
public class I8hAddDeviceLayoutBindingImpl extends I8hAddDeviceLayoutBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 9 to 16 in the bindings array.
        // Slots 1 to 8 hold the tagged views that carry expressions, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.ip, 10);
        sViewsWithIds.put(R.id.port, 11);
        sViewsWithIds.put(R.id.rtsp_port, 12);
        sViewsWithIds.put(R.id.user_name, 13);
        sViewsWithIds.put(R.id.password, 14);
        sViewsWithIds.put(R.id.add, 15);
        sViewsWithIds.put(R.id.fl, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hAddDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 17 views, one per slot from
        // 0 to 16. The size must therefore stay one above the highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private I8hAddDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots (0 to 7) that updateRegistration uses. Each cast
        // must match the view type found at that array slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            );
        // Tags on the root and on the eight expression-bearing views are cleared once the views
        // are located, and setRootTag then attaches this binding to the root view.
        this.etSerialNumber.setTag(null);
        this.ipE.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordE.setTag(null);
        this.portE.setTag(null);
        this.rtspPortE.setTag(null);
        this.showHidePassword.setTag(null);
        this.tvSerialNumber.setTag(null);
        this.userNameE.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view receives its initial value and the text
        // watchers get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x100 sits above the eight field bits 0x1 to 0x80,
                // and every mask tested in executeBindings includes it, so this single bit makes
                // every block run. For example, 0x100 & 0x102 is non-zero even when ip has not
                // changed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. Any set bit, including the full-refresh bit,
        // means executeBindings still has work to do.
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
        // Each accepted id routes to exactly one typed setter. An unknown id changes nothing and
        // returns false so the caller can tell it was not handled. A value that is not an
        // ObservableField fails the cast, while null is accepted and clears that slot.
        if (97 == variableId) {
            setIsReAdd((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (94 == variableId) {
            setIp((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (159 == variableId) {
            setRtspport((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (252 == variableId) {
            setUserName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (146 == variableId) {
            setPort((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (181 == variableId) {
            setSerialNumber((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsReAdd(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsReAdd) {
        // updateRegistration moves this binding's change listener from the field previously in
        // slot 0 to the new one. The dirty bit then makes the next bind re-read the field, and
        // requestRebind schedules that pass.
        updateRegistration(0, IsReAdd);
        this.mIsReAdd = IsReAdd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setIp(@Nullable androidx.databinding.ObservableField<java.lang.String> Ip) {
        // Same pattern with slot 1 and bit 0x2. Across all eight setters, slot n pairs with bit 1
        // << n; for example, slot 5 (password) pairs with 0x20.
        updateRegistration(1, Ip);
        this.mIp = Ip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setRtspport(@Nullable androidx.databinding.ObservableField<java.lang.String> Rtspport) {
        updateRegistration(2, Rtspport);
        this.mRtspport = Rtspport;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable androidx.databinding.ObservableField<java.lang.String> UserName) {
        updateRegistration(3, UserName);
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setPort(@Nullable androidx.databinding.ObservableField<java.lang.String> Port) {
        updateRegistration(4, Port);
        this.mPort = Port;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(5, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(6, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setSerialNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> SerialNumber) {
        // Slot 7 uses bit 0x80, the highest field bit, and the full-refresh bit 0x100 sits
        // directly above it.
        updateRegistration(7, SerialNumber);
        this.mSerialNumber = SerialNumber;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case must match the
        // slot its setter registers. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsReAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRtspport((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsReAdd(androidx.databinding.ObservableField<java.lang.Boolean> IsReAdd, int fieldId) {
        // ObservableField.set reports its change with property id 0, so only that id marks the
        // field dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIp(androidx.databinding.ObservableField<java.lang.String> Ip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRtspport(androidx.databinding.ObservableField<java.lang.String> Rtspport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> UserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePort(androidx.databinding.ObservableField<java.lang.String> Port, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSerialNumber(androidx.databinding.ObservableField<java.lang.String> SerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being updated sets its bit afresh. That change then triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that a setter running on another thread cannot swap an
        // object between the null check and the get.
        androidx.databinding.ObservableField<java.lang.Boolean> isReAdd = mIsReAdd;
        androidx.databinding.ObservableField<java.lang.String> ip = mIp;
        androidx.databinding.ObservableField<java.lang.String> rtspport = mRtspport;
        androidx.databinding.ObservableField<java.lang.String> userName = mUserName;
        androidx.databinding.ObservableField<java.lang.String> port = mPort;
        androidx.databinding.ObservableField<java.lang.String> password = mPassword;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = mShowPassword;
        androidx.databinding.ObservableField<java.lang.String> serialNumber = mSerialNumber;
        java.lang.String ipGet = null;
        java.lang.String rtspport1 = null;
        java.lang.Boolean isReAddGet = null;
        java.lang.String userName1 = null;
        int userPassword = 0;
        java.lang.String portGet = null;
        java.lang.String password1 = null;
        boolean passwordEmpty = false;
        java.lang.Boolean showPasswordGet = null;
        int rtspPasswordandroidVisibilityVISIBLEViewGONEandroidVisibilityGONE = 0;
        java.lang.String serialNumberGet = null;
        int imageUrlWcharRwcharRguseStringPtUmcharImgCShowPasswordMipmapShowPasswordMipmapHidePassword = 0;

        // Runs for an isReAdd change (0x1) or a full refresh (0x100).
        if ((dirtyFlags & 0x101L) != 0) {



                // With no field set, or a null value, safeUnbox yields false and the serial-number
                // views become GONE. Only a field holding true makes them VISIBLE.
                if (isReAdd != null) {
                    // read isReAdd.get()
                    isReAddGet = isReAdd.get();
                }


                // read ViewDataBinding.safeUnbox(isReAdd.get())
                isReAddGet = ViewDataBinding.safeUnbox(isReAddGet);
            if((dirtyFlags & 0x101L) != 0) {
                if(isReAddGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read ViewDataBinding.safeUnbox(isReAdd.get()) ? View.VISIBLE : View.GONE
                rtspPasswordandroidVisibilityVISIBLEViewGONEandroidVisibilityGONE = isReAddGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The ip text is re-read only for bit 0x2 or a full refresh. A missing field leaves ipGet
        // null, so the input is shown with no text.
        if ((dirtyFlags & 0x102L) != 0) {



                if (ip != null) {
                    // read ip.get()
                    ipGet = ip.get();
                }
        }
        // Same pattern for the RTSP port string, under bit 0x4.
        if ((dirtyFlags & 0x104L) != 0) {

            if (rtspport != null) {
                // read rtspport.get()
                rtspport1 = rtspport.get();
            }
        }
        // User name, under bit 0x8.
        if ((dirtyFlags & 0x108L) != 0) {

            if (userName != null) {
                // read userName.get()
                userName1 = userName.get();
            }
        }
        // Port string, under bit 0x10.
        if ((dirtyFlags & 0x110L) != 0) {

            if (port != null) {
                // read port.get()
                portGet = port.get();
            }
        }
        // One read of the password feeds both the password text and the eye icon's visibility, so
        // both share bit 0x20.
        if ((dirtyFlags & 0x120L) != 0) {



                if (password != null) {
                    // read password.get()
                    password1 = password.get();
                }


                // read Utils.textIsEmpty(password.get())
                passwordEmpty = Utils.textIsEmpty(password1);
            // For example, a value that Utils.textIsEmpty reports as empty hides showHidePassword
            // (GONE), and any other value shows it (VISIBLE).
            if((dirtyFlags & 0x120L) != 0) {
                if(passwordEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read Utils.textIsEmpty(password.get()) ? View.GONE : View.VISIBLE
                userPassword = passwordEmpty ?
                        android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A missing field or a null value unboxes to false, which selects R.mipmap.hide_password;
        // true selects R.mipmap.show_password.
        if ((dirtyFlags & 0x140L) != 0) {



                if (showPassword != null) {
                    // read showPassword.get()
                    showPasswordGet = showPassword.get();
                }


                // read ViewDataBinding.safeUnbox(showPassword.get())
                showPasswordGet = ViewDataBinding.safeUnbox(showPasswordGet);
            if((dirtyFlags & 0x140L) != 0) {
                if(showPasswordGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read ViewDataBinding.safeUnbox(showPassword.get()) ? R.mipmap.show_password : R.mipmap.hide_password
                imageUrlWcharRwcharRguseStringPtUmcharImgCShowPasswordMipmapShowPasswordMipmapHidePassword = showPasswordGet ? R.mipmap.show_password : R.mipmap.hide_password;
        }
        // Serial number, under bit 0x80. The read here and the setText below use the same mask, so
        // they always run together.
        if ((dirtyFlags & 0x180L) != 0) {



                if (serialNumber != null) {
                    // read serialNumber.get()
                    serialNumberGet = serialNumber.get();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.etSerialNumber, serialNumberGet);
        }
        // Both serial-number views share the isReAdd visibility, so the label and its input appear
        // or hide as a pair.
        if ((dirtyFlags & 0x101L) != 0) {

            this.etSerialNumber.setVisibility(rtspPasswordandroidVisibilityVISIBLEViewGONEandroidVisibilityGONE);
            this.tvSerialNumber.setVisibility(rtspPasswordandroidVisibilityVISIBLEViewGONEandroidVisibilityGONE);
        }
        // Watchers are installed only on a full refresh, because the listener fields they point at
        // never change. Each EditText's watcher calls its inverse listener on every text change.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSerialNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSerialNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ipE, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ipEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordE, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.portE, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, portEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rtspPortE, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rtspPortEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userNameE, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameEandroidTextAttrChanged);
        }
        // Forward updates run only for fields whose bits are set, so an EditText whose field did
        // not change is not rewritten.
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.ipE, ipGet);
        }
        // Password text and eye visibility both come from the single read above.
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.passwordE, password1);
            this.showHidePassword.setVisibility(userPassword);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.portE, portGet);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.rtspPortE, rtspport1);
        }
        // The eye image follows showPassword, but its visibility follows the password text, so the
        // two are driven by separate bits.
        if ((dirtyFlags & 0x140L) != 0) {

            this.showHidePassword.setImageResource(imageUrlWcharRwcharRguseStringPtUmcharImgCShowPasswordMipmapShowPasswordMipmapHidePassword);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            TextViewBindingAdapter.setText(this.userNameE, userName1);
        }
    }
    /**
     * Copies the serial-number EditText's text into serialNumber. The field's own notification
     * then sets bit 0x80 through onChangeSerialNumber and schedules a rebind, which writes the
     * value back to the view.
     */
    private InverseBindingListener etSerialNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of serialNumber.get()
            //         is serialNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSerialNumber);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> serialNumber = mSerialNumber;
            // serialNumber != null
            boolean serialNumberJavaLangObjectNull = false;



            // When no serialNumber field has been supplied, user edits are not stored anywhere.
            serialNumberJavaLangObjectNull = (serialNumber) != (null);
            if (serialNumberJavaLangObjectNull) {




                serialNumber.set(callbackArg_0);
            }
        }
    };
    /**
     * Write-back for the IP input into ip, with the same null guard; the resulting notification
     * marks bit 0x2.
     */
    private InverseBindingListener ipEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ip.get()
            //         is ip.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ipE);
            // localize variables for thread safety
            // ip != null
            boolean ipJavaLangObjectNull = false;
            // ip
            androidx.databinding.ObservableField<java.lang.String> ip = mIp;



            ipJavaLangObjectNull = (ip) != (null);
            if (ipJavaLangObjectNull) {




                ip.set(callbackArg_0);
            }
        }
    };
    /**
     * Write-back for the password input into password. Its notification marks bit 0x20, which also
     * re-evaluates the eye icon's visibility, so typing the first character can reveal the toggle.
     */
    private InverseBindingListener passwordEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            //         is password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordE);
            // localize variables for thread safety
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            androidx.databinding.ObservableField<java.lang.String> password = mPassword;



            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {




                password.set(callbackArg_0);
            }
        }
    };
    /**
     * Write-back for the port input into port; the notification marks bit 0x10.
     */
    private InverseBindingListener portEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of port.get()
            //         is port.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(portE);
            // localize variables for thread safety
            // port != null
            boolean portJavaLangObjectNull = false;
            // port
            androidx.databinding.ObservableField<java.lang.String> port = mPort;



            portJavaLangObjectNull = (port) != (null);
            if (portJavaLangObjectNull) {




                port.set(callbackArg_0);
            }
        }
    };
    /**
     * Write-back for the RTSP port input into rtspport; the notification marks bit 0x4.
     */
    private InverseBindingListener rtspPortEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rtspport.get()
            //         is rtspport.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rtspPortE);
            // localize variables for thread safety
            // rtspport != null
            boolean rtspportJavaLangObjectNull = false;
            // rtspport
            androidx.databinding.ObservableField<java.lang.String> rtspport = mRtspport;



            rtspportJavaLangObjectNull = (rtspport) != (null);
            if (rtspportJavaLangObjectNull) {




                rtspport.set(callbackArg_0);
            }
        }
    };
    /**
     * Write-back for the user-name input into userName; the notification marks bit 0x8.
     */
    private InverseBindingListener userNameEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userName.get()
            //         is userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userNameE);
            // localize variables for thread safety
            // userName
            androidx.databinding.ObservableField<java.lang.String> userName = mUserName;
            // userName != null
            boolean userNameJavaLangObjectNull = false;



            userNameJavaLangObjectNull = (userName) != (null);
            if (userNameJavaLangObjectNull) {




                userName.set(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
