/*
 * Holds the typed view references and the time text field for the calendar_new_layout2 screen,
 * plus static helpers that build a binding for that layout. The subclass supplies setTime and the
 * rebind logic; this class only stores the views passed in. Overloads without a component argument
 * forward with DataBindingUtil.getDefaultComponent(). The overloads that take a component call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.calendar_new_layout2.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.calendarview2.CalendarView;

public abstract class CalendarNewLayout2Binding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarViewLayoutCalendarView;

    @NonNull
    public final ImageView exit;

    @NonNull
    public final ImageView last;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout root2;

    @NonNull
    public final ScrollView sl;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    /**
     * Declared as a raw ObservableField. The subclass assigns it in setTime, and getTime hands it
     * back typed as ObservableField<String>. It stays null until setTime is called.
     */
    protected ObservableField time;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * are stored as given.
     */
    protected CalendarNewLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarView calendarViewLayoutCalendarView, ImageView exit, ImageView last
        , ImageView next, ConstraintLayout root, ConstraintLayout root2, ScrollView sl, TextView tv
        , TextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarViewLayoutCalendarView = calendarViewLayoutCalendarView;
        this.exit = exit;
        this.last = last;
        this.next = next;
        this.root = root;
        this.root2 = root2;
        this.sl = sl;
        this.tv = tv;
        this.tv1 = tv1;
    }

    public abstract void setTime(@Nullable ObservableField<String> time);

    @Nullable
    public ObservableField<String> getTime() {
        return time;
    }

    @NonNull
    public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from calendar_new_layout2 instead of inflating a new one.
     */
    public static CalendarNewLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CalendarNewLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_new_layout2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CalendarNewLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_new_layout2, null, false, component);
    }

    @Deprecated
    public static CalendarNewLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        return (CalendarNewLayout2Binding)ViewDataBinding.bind(component, view, R.layout.calendar_new_layout2);
    }
}
