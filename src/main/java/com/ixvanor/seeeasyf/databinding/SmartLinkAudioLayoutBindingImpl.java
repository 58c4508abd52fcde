/*
 * Keeps the smart link audio screen in sync with four observable holders by tracking pending work
 * in a bitmask. Each setter registers its holder as local field 0 to 3, stores it and sets one
 * dirty bit: 0x1 text, 0x2 type, 0x4 audio type, 0x8 time. A later change inside a held
 * ObservableField reaches onFieldChange and sets the same bit. executeBindings then takes and
 * clears the mask under the lock and refreshes only the views whose bits are set, while bit 0x10
 * from invalidateAll forces every block. The EditText also writes back: textAttrChanged copies
 * typed text into textField, closing a two-way loop.
 */
package com.ixvanor.seeeasyf.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;

public class SmartLinkAudioLayoutBindingImpl extends SmartLinkAudioLayoutBinding  {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 10 to 22 of the bindings
        // array; slots 0 to 9 hold the bound views, which mapBindings finds by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.cl1, 12);
        sViewsWithIds.put(R.id.gl1, 13);
        sViewsWithIds.put(R.id.cl1_tv1, 14);
        sViewsWithIds.put(R.id.cl1_tv2, 15);
        sViewsWithIds.put(R.id.audio_t1, 16);
        sViewsWithIds.put(R.id.cl2_tv1, 17);
        sViewsWithIds.put(R.id.voice_record_record, 18);
        sViewsWithIds.put(R.id.voice_record_record1, 19);
        sViewsWithIds.put(R.id.voice_record_record2, 20);
        sViewsWithIds.put(R.id.audition, 21);
        sViewsWithIds.put(R.id.save, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView8 are the two containers whose visibility depends on the type
     * flag, and exactly one of them is visible at a time.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        // Fires after the EditText content changes, since executeBindings installs it as the
        // after-change hook, and pushes the new string into textField. That set reaches
        // onChangeText, marks 0x1 and rebinds the EditText with the same string.
        @Override
        public void onChange() {
            // Inverse of text.text
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(text);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> textField = SmartLinkAudioLayoutBindingImpl.this.textField;
            // With no holder set, typed text is not stored anywhere.
            if (textField != null) {
                textField.set(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills an array of 23 slots, indices 0 to 22,
     * which the private constructor unpacks.
     */
    public SmartLinkAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SmartLinkAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3, which the four setters pass to
        // updateRegistration. Each bindings index must match the slot mapBindings gave that view;
        // for example text is slot 4 and time is slot 9.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            );
        // Clears the tags mapBindings used to locate the bound views, leaving each view's tag
        // null.
        this.audio1.setTag(null);
        this.audio2.setTag(null);
        this.audioSpeech.setTag(null);
        this.clear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.text.setTag(null);
        this.textSpeech.setTag(null);
        this.time.setTag(null);
        // Links the root view to this binding so a later bind on the same root finds it.
        setRootTag(root);
        // Schedules the first full bind; until then the views keep their layout defaults.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x10 instead of ORing it in. Every block in executeBindings tests a
     * mask that contains 0x10 (0x11, 0x12, 0x14, 0x18 and 0x10), so one pass refreshes all views
     * and installs the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while a setter or field change has set a bit that executeBindings has not yet consumed.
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
     * Routes a variable id to its typed setter; ids 225, 250, 26 and 226 are the same ids each
     * setter passes to notifyPropertyChanged. Any other id returns false and touches nothing. The
     * casts are unchecked, so a holder with the wrong element type is not rejected here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (225 == variableId) {
            setText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (26 == variableId) {
            setAudioType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (226 == variableId) {
            setTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable androidx.databinding.ObservableField<java.lang.String> Text) {
        // Moves the slot 0 listener from the previous holder to this one, so only changes in the
        // current holder mark the text dirty; null simply unregisters.
        updateRegistration(0, Text);
        this.textField = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the text variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        // Same pattern as setText, using slot 1 and dirty bit 0x2.
        updateRegistration(1, Type);
        this.typeField = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setAudioType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> AudioType) {
        // Same pattern, using slot 2 and dirty bit 0x4.
        updateRegistration(2, AudioType);
        this.audioTypeField = AudioType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Time) {
        // Same pattern, using slot 3 and dirty bit 0x8.
        updateRegistration(3, Time);
        this.timeField = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so 0 to 3 map back to the four
     * holders; returning true tells ViewDataBinding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAudioType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // ObservableField.set reports its change with fieldId 0, so only that id marks the text
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioType(androidx.databinding.ObservableField<java.lang.Boolean> AudioType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.Integer> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the mask under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one set of holders even if a setter swaps a field
        // meanwhile.
        ObservableField<String> Text = textField;
        ObservableField<Boolean> Type = typeField;
        ObservableField<Boolean> AudioType = audioTypeField;
        ObservableField<Integer> Time = timeField;

        String textStr = null;
        int clearVisibility = 0;
        // Runs on a text change or a full refresh. For example, "ab" gives textStr "ab" and a
        // visible clear button, while a null holder or "" hides the button.
        if ((dirtyFlags & 0x11L) != 0) {
            if (Text != null) {
                textStr = Text.get();
            }
            boolean textStrNotEmpty = textStr != null && textStr.length() > 0;
            if ((dirtyFlags & 0x11L) != 0) {
                if (textStrNotEmpty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // the clear button is only shown while there is text
            clearVisibility = textStrNotEmpty ? View.VISIBLE : View.GONE;
        }

        int textSpeechTextColor = 0;
        Drawable textSpeechBackground = null;
        int audioSpeechTextColor = 0;
        Drawable audioSpeechBackground = null;
        int mboundView3Visibility = 0;
        int mboundView8Visibility = 0;
        // A null holder or null value unboxes to false. False shows mboundView8 and hides
        // mboundView3, gives textSpeech the bg_ui background with base_blue text, and gives
        // audioSpeech the blue base background with white text; true swaps every pair.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean typeBoolean = safeUnbox(Type != null ? Type.get() : null);
            if ((dirtyFlags & 0x12L) != 0) {
                if (typeBoolean) {
                    dirtyFlags |= 0x550140L;
                }
                else {
                    dirtyFlags |= 0x2a80a0L;
                }
            }
            // Colors and drawables are fetched from the root view's context each time this block
            // runs.
            Context context = getRoot().getContext();
            textSpeechTextColor = typeBoolean ? context.getResources().getColor(R.color.white)
                    : context.getResources().getColor(R.color.base_blue);
            textSpeechBackground = typeBoolean ? context.getDrawable(R.drawable.rounded_rectangle_blue_base_8)
                    : context.getDrawable(R.drawable.rounded_rectangle_bg_ui_8);
            audioSpeechTextColor = typeBoolean ? context.getResources().getColor(R.color.base_blue)
                    : context.getResources().getColor(R.color.white);
            mboundView8Visibility = typeBoolean ? View.GONE : View.VISIBLE;
            mboundView3Visibility = typeBoolean ? View.VISIBLE : View.GONE;
            audioSpeechBackground = typeBoolean ? context.getDrawable(R.drawable.rounded_rectangle_bg_ui_8)
                    : context.getDrawable(R.drawable.rounded_rectangle_blue_base_8);
        }

        Drawable audio1Background = null;
        Drawable audio2Background = null;
        if ((dirtyFlags & 0x14L) != 0) {
            // False, including null, gives audio2 check_true and audio1 check_false; true reverses
            // them, so exactly one of the pair shows check_true.
            boolean audioType = safeUnbox(AudioType != null ? AudioType.get() : null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (audioType) {
                    dirtyFlags |= 0x4400L;
                }
                else {
                    dirtyFlags |= 0x2200L;
                }
            }
            Context context = getRoot().getContext();
            audio1Background = audioType ? context.getDrawable(R.mipmap.check_true)
                    : context.getDrawable(R.mipmap.check_false);
            audio2Background = audioType ? context.getDrawable(R.mipmap.check_false)
                    : context.getDrawable(R.mipmap.check_true);
        }

        String timeStr = null;
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null time into 0 before TimeZoneUtil.secToTime3 converts it, so
            // the time label still receives a string.
            timeStr = TimeZoneUtil.secToTime3(safeUnbox(Time != null ? Time.get() : null));
        }

        // Values are computed first and views are touched only afterwards, each behind the same
        // mask that computed them, so skipped blocks never push their zero or null defaults onto
        // views.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.audio1, audio1Background);
            ViewBindingAdapter.setBackground(this.audio2, audio2Background);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.audioSpeech, audioSpeechBackground);
            this.audioSpeech.setTextColor(audioSpeechTextColor);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            ViewBindingAdapter.setBackground(this.textSpeech, textSpeechBackground);
            this.textSpeech.setTextColor(textSpeechTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.clear.setVisibility(clearVisibility);
            TextViewBindingAdapter.setText(this.text, textStr);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh (bit 0x10); the before and on-change hooks are null,
            // and textAttrChanged is the after-change listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.text, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.time, timeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
