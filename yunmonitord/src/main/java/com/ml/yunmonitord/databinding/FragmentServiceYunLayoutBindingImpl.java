/*
 * Keeps one service screen's views in step with six observable fields. The four string fields fill
 * tv2, tv4, tv5 and tv6, yunOpen picks the background of isOpen, and type shows or hides the g4Cl
 * and yunCl containers. Each setter registers a listener under a fixed local index, sets one dirty
 * bit and asks for a rebind, and a value change later reaches onFieldChange, which sets the same
 * bit. executeBindings then takes and clears the bits under the object lock and updates only the
 * views whose source bit, or the refresh bit 0x40, is set. mDirtyFlags is the state shared by all
 * these paths, and every access to it synchronizes on the binding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentServiceYunLayoutBindingImpl extends FragmentServiceYunLayoutBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The constructor casts by these
     * slot numbers, so the two must be changed together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only carry an id take slots 8 to 21. Slot 0 holds the root, and slots 1 to 7
        // are not in this table, so mapBindings locates them by the binding tags in the layout.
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
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentServiceYunLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: the root at 0 plus everything up to 21 from the id table. The
        // filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentServiceYunLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding listens to, which matches local
        // indices 0 to 5 in updateRegistration and onFieldChange. A cast that pairs a slot with
        // the wrong view type fails here with ClassCastException.
        super(bindingComponent, root, 6
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.support.constraint.Guideline) bindings[20]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.g4Cl.setTag(null);
        this.isOpen.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv2.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.yunCl.setTag(null);
        // Tags the root with this binding so that a later lookup on the root view returns it.
        setRootTag(root);
        // Runs last, after every view field is assigned, so that the first executeBindings fills
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the refresh bit, and every mask in executeBindings includes it, so all
                // six fields are read again even if none changed. The flags are replaced rather
                // than added to, because a full pass already covers each single bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the refresh bit included, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed here makes the method return false and ignores the value. A value that
        // is not an ObservableField fails in the cast.
        if (129 == variableId) {
            setSt3((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (67 == variableId) {
            setYunOpen((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (123 == variableId) {
            setSt2((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (9 == variableId) {
            setType((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (126 == variableId) {
            setSt1((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (127 == variableId) {
            setSt4((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSt3(@Nullable android.databinding.ObservableField<String> St3) {
        // Index 0 ties this field to case 0 of onFieldChange. The call moves the listener from any
        // earlier field to the new one, and a null field leaves no listener.
        updateRegistration(0, St3);
        this.mSt3 = St3;
        synchronized(this) {
            // Bit 0x1 marks st3, so on the next pass only tv5 is written.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable routes to setSt3.
        notifyPropertyChanged(129);
        // Schedules executeBindings instead of writing to the views right away.
        super.requestRebind();
    }
    @Override
    public void setYunOpen(@Nullable android.databinding.ObservableField<Boolean> YunOpen) {
        // Uses the same steps as setSt3, with index 1 and bit 0x2; this bit drives the isOpen
        // background.
        updateRegistration(1, YunOpen);
        this.mYunOpen = YunOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSt2(@Nullable android.databinding.ObservableField<String> St2) {
        // Uses index 2 and bit 0x4, which feeds tv4.
        updateRegistration(2, St2);
        this.mSt2 = St2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable android.databinding.ObservableField<Integer> Type) {
        // Uses index 3 and bit 0x8, which drives the visibility of both containers.
        updateRegistration(3, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSt1(@Nullable android.databinding.ObservableField<String> St1) {
        // Uses index 4 and bit 0x10, which feeds tv2.
        updateRegistration(4, St1);
        this.mSt1 = St1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setSt4(@Nullable android.databinding.ObservableField<String> St4) {
        // Uses index 5 and bit 0x20, which feeds tv6.
        updateRegistration(5, St4);
        this.mSt4 = St4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration, so each case has to match its
        // setter. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSt3((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeYunOpen((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSt2((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeType((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeSt1((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSt4((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSt3(android.databinding.ObservableField<String> St3, int fieldId) {
        // ObservableField reports fieldId 0 when its value is set. Any other id returns false, so
        // no rebind is queued.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYunOpen(android.databinding.ObservableField<Boolean> YunOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt2(android.databinding.ObservableField<String> St2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt1(android.databinding.ObservableField<String> St1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt4(android.databinding.ObservableField<String> St4, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared inside one lock. A setter that runs during this
            // pass therefore sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of references
        // even if a setter swaps a field meanwhile.
        android.databinding.ObservableField<String> St3 = mSt3;
        android.databinding.ObservableField<Boolean> YunOpen = mYunOpen;
        android.databinding.ObservableField<String> St2 = mSt2;
        android.databinding.ObservableField<Integer> Type = mType;
        android.databinding.ObservableField<String> St1 = mSt1;
        android.databinding.ObservableField<String> St4 = mSt4;
        java.lang.Boolean YunOpenGet = null;
        java.lang.String St2Get = null;
        android.graphics.drawable.Drawable YunOpenDrawableSwitchOpenMipmapSwitchCloseMipmap = null;
        boolean YunOpenBoolean0 = false;
        java.lang.String St3Get = null;
        java.lang.Integer TypeGet = null;
        boolean TypeInt1 = false;
        java.lang.String St1Get = null;
        boolean TypeInt2 = false;
        java.lang.String St4Get = null;

        // Mask 0x41 is st3's bit plus the refresh bit. A null field leaves St3Get null.
        if ((dirtyFlags & 0x41L) != 0) {
                if(St3 != null) {
                    // read st3.get()
                    St3Get = St3.get();
                }
        }
        // A null field and a null value both unbox to false, which selects switch_close; only true
        // selects switch_open. The drawable is loaded from the root view's context.
        if ((dirtyFlags & 0x42L) != 0) {
                if(YunOpen != null) {
                    // read yunOpen.get()
                    YunOpenGet = YunOpen.get();
                }

                // read safeUnbox(yunOpen.get())
                YunOpenBoolean0 = android.databinding.ViewDataBinding.safeUnbox(YunOpenGet);
                if((dirtyFlags & 0x42L) != 0) {
                    if(YunOpenBoolean0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read safeUnbox(yunOpen.get()) ? @mipmap/switch_open : @mipmap/switch_close
                YunOpenDrawableSwitchOpenMipmapSwitchCloseMipmap = ((YunOpenBoolean0) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        if ((dirtyFlags & 0x44L) != 0) {
                if(St2 != null) {
                    // read st2.get()
                    St2Get = St2.get();
                }
        }
        // Example: type holding 1 gives TypeInt1 false and TypeInt2 true, so g4Cl is hidden and
        // yunCl is shown. A value of 2 does the reverse. A null field or value unboxes to 0, and 0
        // or any other number leaves both containers visible.
        if ((dirtyFlags & 0x48L) != 0) {
                if(Type != null) {
                    // read type.get()
                    TypeGet = Type.get();
                }

                // read safeUnbox(type.get())
                int TypeInt0 = 0;
                TypeInt0 = android.databinding.ViewDataBinding.safeUnbox(TypeGet);

                // read safeUnbox(type.get()) != 1
                TypeInt1 = (TypeInt0) != (1);

                // read safeUnbox(type.get()) != 2
                TypeInt2 = (TypeInt0) != (2);


                if((dirtyFlags & 0x48L) != 0) {
                    if(TypeInt2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(TypeInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                if(St1 != null) {
                    // read st1.get()
                    St1Get = St1.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if(St4 != null) {
                    // read st4.get()
                    St4Get = St4.get();
                }
        }

        if ((dirtyFlags & 0x48L) != 0) {
            // GONE also removes the container from the layout, so the views beside it shift into
            // its space.
            this.g4Cl.setVisibility((TypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.yunCl.setVisibility((TypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The drawable becomes the view's background, not its image content.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.isOpen, YunOpenDrawableSwitchOpenMipmapSwitchCloseMipmap);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The fields and views are numbered differently (st1 to tv2, st2 to tv4, st3 to tv5,
            // st4 to tv6), so each mask must stay paired with its view. 0x50 is st1's bit 0x10
            // plus the refresh bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, St1Get);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, St2Get);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, St3Get);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv6, St4Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): st3
        flag 1 (0x2L): yunOpen
        flag 2 (0x4L): st2
        flag 3 (0x8L): type
        flag 4 (0x10L): st1
        flag 5 (0x20L): st4
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(type.get()) != 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(type.get()) != 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(yunOpen.get()) ? @mipmap/switch_open : @mipmap/switch_close
        flag 10 (0x400L): safeUnbox(yunOpen.get()) ? @mipmap/switch_open : @mipmap/switch_close
        flag 11 (0x800L): safeUnbox(type.get()) != 2 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): safeUnbox(type.get()) != 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
