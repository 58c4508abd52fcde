/*
 * Binds a layout's views to six observed inputs: four Boolean switches, an Integer number and a
 * NotDisturbBean. Each setter or change callback sets one dirty bit, from 0x1 to 0x20, under the
 * object lock and asks for a rebind. executeBindings() later takes the bits, clears them and
 * writes only the views whose mask matches. The switches pick an open or closed drawable for
 * client1 to client4, while number and the bean feed NotDisturbUtils for a week label and the
 * sixteen start and end times of eight rows. Bit 0x40, set by invalidateAll(), is in every mask
 * and forces a full rewrite.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.util.NotDisturbUtils;

/**
 * The view fields such as client1 and time1Start, and the variables such as mClient1, are
 * inherited; this class fills the views and writes them.
 */
public class NotDisturbLayoutBindingImpl extends NotDisturbLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings() has no included
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings() place views that carry only an id and no binding expression; its highest
     * slot, 57, is why the constructor asks for 58 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to their slots in the bindings array, 22 through 57. Slot 0 is the
        // root, and slots 1 to 21 are the views written in executeBindings().
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.line1, 23);
        sViewsWithIds.put(R.id.week_ly, 24);
        sViewsWithIds.put(R.id.client_eidt, 25);
        sViewsWithIds.put(R.id.time1, 26);
        sViewsWithIds.put(R.id.time1_tv1, 27);
        sViewsWithIds.put(R.id.time1_tv, 28);
        sViewsWithIds.put(R.id.time2, 29);
        sViewsWithIds.put(R.id.time2_tv1, 30);
        sViewsWithIds.put(R.id.time2_tv, 31);
        sViewsWithIds.put(R.id.time3, 32);
        sViewsWithIds.put(R.id.time3_tv1, 33);
        sViewsWithIds.put(R.id.time3_tv, 34);
        sViewsWithIds.put(R.id.time4, 35);
        sViewsWithIds.put(R.id.time4_tv1, 36);
        sViewsWithIds.put(R.id.time4_tv, 37);
        sViewsWithIds.put(R.id.time5, 38);
        sViewsWithIds.put(R.id.time5_tv1, 39);
        sViewsWithIds.put(R.id.time5_tv, 40);
        sViewsWithIds.put(R.id.time6, 41);
        sViewsWithIds.put(R.id.time6_tv1, 42);
        sViewsWithIds.put(R.id.time6_tv, 43);
        sViewsWithIds.put(R.id.time7, 44);
        sViewsWithIds.put(R.id.time7_tv1, 45);
        sViewsWithIds.put(R.id.time7_tv, 46);
        sViewsWithIds.put(R.id.time8, 47);
        sViewsWithIds.put(R.id.time8_tv1, 48);
        sViewsWithIds.put(R.id.time8_tv, 49);
        sViewsWithIds.put(R.id.week_gp, 50);
        sViewsWithIds.put(R.id.line, 51);
        sViewsWithIds.put(R.id.allow_interruption, 52);
        sViewsWithIds.put(R.id.allow_interruption1, 53);
        sViewsWithIds.put(R.id.allow_interruption2, 54);
        sViewsWithIds.put(R.id.allow_interruption3, 55);
        sViewsWithIds.put(R.id.allow_interruption4, 56);
        sViewsWithIds.put(R.id.fl, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 is not handed to the base class, so this implementation keeps its own reference to
     * write the formatted week text into.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView weekTextView;

    /**
     * mapBindings() walks the view tree under root and returns an array of 58 views indexed by the
     * slot numbers above, which the private constructor then unpacks.
     */
    public NotDisturbLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observed local fields, matching the ids 0 to 5 used by the
     * setters and onFieldChange(). Each cast must match the view's type in the layout, or
     * construction fails with a ClassCastException.
     */
    private NotDisturbLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[57]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.view.View) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.view.View) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.view.View) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.view.View) bindings[48]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // Tags are cleared only on the views that executeBindings() writes: client1 to client4, the root,
        // weekTextView and the time start and end texts.
        this.client1.setTag(null);
        this.client2.setTag(null);
        this.client3.setTag(null);
        this.client4.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weekTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.weekTextView.setTag(null);
        this.time1End.setTag(null);
        this.time1Start.setTag(null);
        this.time2End.setTag(null);
        this.time2Start.setTag(null);
        this.time3End.setTag(null);
        this.time3Start.setTag(null);
        this.time4End.setTag(null);
        this.time4Start.setTag(null);
        this.time5End.setTag(null);
        this.time5Start.setTag(null);
        this.time6End.setTag(null);
        this.time6Start.setTag(null);
        this.time7End.setTag(null);
        this.time7Start.setTag(null);
        this.time8End.setTag(null);
        this.time8Start.setTag(null);
        // Attaches this binding to the root view's tag so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Comes after every view field is assigned, because the rebind it requests writes to them;
        // it also replaces the all-ones initial value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. Every mask tested in executeBindings() (0x41, 0x42, 0x44, 0x48,
     * 0x54, 0x60) contains 0x40, so the pending bits it drops are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The bit is set before the request so the scheduled pass sees it.
        requestRebind();
    }

    /**
     * True while any dirty bit, including 0x40, is still waiting for executeBindings() to clear
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generated variable id to its setter; an unknown id changes nothing and returns
     * false. An object of the wrong class fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setClient1((ObservableField<Boolean>) variable);
        }
        else if (41 == variableId) {
            setClient2((ObservableField<Boolean>) variable);
        }
        else if (132 == variableId) {
            setNumber((ObservableField<Integer>) variable);
        }
        else if (42 == variableId) {
            setClient3((ObservableField<Boolean>) variable);
        }
        else if (129 == variableId) {
            setNotDistur((NotDisturbBean) variable);
        }
        else if (43 == variableId) {
            setClient4((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: move the change listener from the old observable to the
     * new one under its local field id, store it, set its dirty bit, notify this binding's own
     * observers with the variable id, then request a rebind. Passing null drops the listener, and
     * the switch later shows closed because safeUnbox turns a missing value into false.
     */
    @Override
    public void setClient1(@Nullable ObservableField<Boolean> Client1) {
        updateRegistration(0, Client1);
        this.mClient1 = Client1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setClient2(@Nullable ObservableField<Boolean> Client2) {
        updateRegistration(1, Client2);
        this.mClient2 = Client2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable ObservableField<Integer> Number) {
        updateRegistration(2, Number);
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setClient3(@Nullable ObservableField<Boolean> Client3) {
        updateRegistration(3, Client3);
        this.mClient3 = Client3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setNotDistur(@Nullable NotDisturbBean NotDistur) {
        updateRegistration(4, NotDistur);
        this.mNotDistur = NotDistur;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setClient4(@Nullable ObservableField<Boolean> Client4) {
        updateRegistration(5, Client4);
        this.mClient4 = Client4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot the matching
     * setter gave to updateRegistration(), and a true result tells the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClient1((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeClient2((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeNumber((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeClient3((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeNotDistur((NotDisturbBean) object, fieldId);
            case 5 :
                return onChangeClient4((ObservableField<Boolean>) object, fieldId);
        }
        // Ids outside 0 to 5 are never registered by this class, so they change nothing.
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableField reports when set() changes its value, marks bit
     * 0x1; any other id returns false and no rebind is requested.
     */
    private boolean onChangeClient1(ObservableField<Boolean> Client1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClient2(ObservableField<Boolean> Client2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumber(ObservableField<Integer> Number, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClient3(ObservableField<Boolean> Client3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0, a whole-object change, marks the bean dirty; a change
     * reported with a specific property id returns false, so the time texts stay as they are.
     */
    private boolean onChangeNotDistur(NotDisturbBean NotDistur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClient4(ObservableField<Boolean> Client4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits, computes each value group whose mask matches, then writes
     * the views in a second pass. For example, a client3 change alone leaves 0x8: only 0x48
     * matches, so only client3's background is rebuilt and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every view in this pass is computed from the
        // same objects even if a setter replaces one meanwhile.
        ObservableField<Boolean> client1 = mClient1;
        ObservableField<Boolean> client2 = mClient2;
        ObservableField<Integer> number = mNumber;
        ObservableField<Boolean> client3 = mClient3;
        NotDisturbBean notDistur = mNotDistur;
        ObservableField<Boolean> client4 = mClient4;

        // Values stay null unless their group is recomputed; a null left here is never written,
        // because the write pass checks the same masks.
        Drawable client1Background = null;
        Drawable client2Background = null;
        Drawable client3Background = null;
        Drawable client4Background = null;
        String numberWeekFormat = null;
        String time1StartText = null;
        String time1EndText = null;
        String time2StartText = null;
        String time2EndText = null;
        String time3StartText = null;
        String time3EndText = null;
        String time4StartText = null;
        String time4EndText = null;
        String time5StartText = null;
        String time5EndText = null;
        String time6StartText = null;
        String time6EndText = null;
        String time7StartText = null;
        String time7EndText = null;
        String time8StartText = null;
        String time8EndText = null;

        // Matches bit 0x1 or bit 0x40. ViewDataBinding.safeUnbox maps a null field or a null value
        // to false, so client1 then shows switch_close.
        if ((dirtyFlags & 0x41L) != 0) {
                // read client1.get()
                boolean client1On = ViewDataBinding.safeUnbox(client1 != null ? client1.get() : null);
                if((dirtyFlags & 0x41L) != 0) {
                    if(client1On) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The drawable is fetched again from the root's Context on every pass that
                // matches, and it depends only on the unboxed value.
                client1Background = ((client1On) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read client2.get()
                boolean client2On = ViewDataBinding.safeUnbox(client2 != null ? client2.get() : null);
                if((dirtyFlags & 0x42L) != 0) {
                    if(client2On) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                client2Background = ((client2On) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        // Matches bit 0x4 (number), 0x10 (bean) or 0x40. Every time text depends on both number
        // and the bean, so a change to either recomputes all sixteen.
        if ((dirtyFlags & 0x54L) != 0) {
                // Leaves out 0x10: a bean change alone gives 0x10 & 0x44 = 0, so the week format
                // is skipped, and numberWeekFormat stays null but is never written either.
                if ((dirtyFlags & 0x44L) != 0) {
                    numberWeekFormat = NotDisturbUtils.weekFormat(number);
                }
                // slot index per row, true for the start time and false for the end time
                time5EndText = NotDisturbUtils.formatTime(notDistur, number, 4, false);
                time4EndText = NotDisturbUtils.formatTime(notDistur, number, 3, false);
                time5StartText = NotDisturbUtils.formatTime(notDistur, number, 4, true);
                time4StartText = NotDisturbUtils.formatTime(notDistur, number, 3, true);
                time8StartText = NotDisturbUtils.formatTime(notDistur, number, 7, true);
                time1StartText = NotDisturbUtils.formatTime(notDistur, number, 0, true);
                time3EndText = NotDisturbUtils.formatTime(notDistur, number, 2, false);
                time2EndText = NotDisturbUtils.formatTime(notDistur, number, 1, false);
                time1EndText = NotDisturbUtils.formatTime(notDistur, number, 0, false);
                time6StartText = NotDisturbUtils.formatTime(notDistur, number, 5, true);
                time7StartText = NotDisturbUtils.formatTime(notDistur, number, 6, true);
                time2StartText = NotDisturbUtils.formatTime(notDistur, number, 1, true);
                time3StartText = NotDisturbUtils.formatTime(notDistur, number, 2, true);
                time8EndText = NotDisturbUtils.formatTime(notDistur, number, 7, false);
                time7EndText = NotDisturbUtils.formatTime(notDistur, number, 6, false);
                time6EndText = NotDisturbUtils.formatTime(notDistur, number, 5, false);
        }
        // Matches bit 0x8 (client3) or bit 0x40, with the same open or closed choice as client1.
        if ((dirtyFlags & 0x48L) != 0) {
                // read client3.get()
                boolean client3On = ViewDataBinding.safeUnbox(client3 != null ? client3.get() : null);
                if((dirtyFlags & 0x48L) != 0) {
                    if(client3On) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                client3Background = ((client3On) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        // Matches bit 0x20 (client4) or bit 0x40, with the same open or closed choice as the other
        // switches.
        if ((dirtyFlags & 0x60L) != 0) {
                // read client4.get()
                boolean client4On = ViewDataBinding.safeUnbox(client4 != null ? client4.get() : null);
                if((dirtyFlags & 0x60L) != 0) {
                    if(client4On) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                client4Background = ((client4On) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // Each write uses the same mask as its computation above, so a view is touched only
            // when its value was computed in this pass.
            ViewBindingAdapter.setBackground(this.client1, client1Background);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdapter.setBackground(this.client2, client2Background);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapter.setBackground(this.client3, client3Background);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapter.setBackground(this.client4, client4Background);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Written only for 0x4 or 0x40, since the bean plays no part in the week label.
            TextViewBindingAdapter.setText(this.weekTextView, numberWeekFormat);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // All sixteen time texts are set together whenever number, the bean or the
            // full-refresh bit is dirty, even when only one row's value differs.
            TextViewBindingAdapter.setText(this.time1End, time1EndText);
            TextViewBindingAdapter.setText(this.time1Start, time1StartText);
            TextViewBindingAdapter.setText(this.time2End, time2EndText);
            TextViewBindingAdapter.setText(this.time2Start, time2StartText);
            TextViewBindingAdapter.setText(this.time3End, time3EndText);
            TextViewBindingAdapter.setText(this.time3Start, time3StartText);
            TextViewBindingAdapter.setText(this.time4End, time4EndText);
            TextViewBindingAdapter.setText(this.time4Start, time4StartText);
            TextViewBindingAdapter.setText(this.time5End, time5EndText);
            TextViewBindingAdapter.setText(this.time5Start, time5StartText);
            TextViewBindingAdapter.setText(this.time6End, time6EndText);
            TextViewBindingAdapter.setText(this.time6Start, time6StartText);
            TextViewBindingAdapter.setText(this.time7End, time7EndText);
            TextViewBindingAdapter.setText(this.time7Start, time7StartText);
            TextViewBindingAdapter.setText(this.time8End, time8EndText);
            TextViewBindingAdapter.setText(this.time8Start, time8StartText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
