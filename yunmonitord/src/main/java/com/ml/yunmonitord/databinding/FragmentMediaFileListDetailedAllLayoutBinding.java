/*
 * Declares typed handles for every view of a layout that holds a RecyclerView, a title view and
 * select, delete, download and share controls, plus two bindable observable values. The static
 * inflate and bind factories create or look up the binding for
 * fragment_media_file_list_detailed_all_layout and cast it to this type. Subclasses receive the
 * view instances through the constructor and implement the two abstract setters, which store into
 * mSelectAll and mSelectTotal; the getters only read those fields.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentMediaFileListDetailedAllLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout deletCl;
    @NonNull
    public final AppCompatImageView delete;
    @NonNull
    public final AppCompatTextView deleteTv;
    @NonNull
    public final AppCompatImageView down;
    @NonNull
    public final ConstraintLayout downCl;
    @NonNull
    public final AppCompatTextView downTv;
    @NonNull
    public final ConstraintLayout edit;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout fl2;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final AppCompatImageView select;
    @NonNull
    public final ConstraintLayout selectCl;
    @NonNull
    public final AppCompatTextView selectTotalTv;
    @NonNull
    public final AppCompatTextView selectTv;
    @NonNull
    public final AppCompatImageView share;
    @NonNull
    public final ConstraintLayout shareCl;
    @NonNull
    public final AppCompatTextView shareTv;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * Holds the select-all flag last passed to setSelectAll; getSelectAll returns it as stored, or
     * null if it was never set.
     */
    @Bindable
    protected ObservableField<Boolean> mSelectAll;
    /**
     * Holds the formatted selection-count text last passed to setSelectTotal, returned unchanged
     * by getSelectTotal.
     */
    @Bindable
    protected ObservableField<SpannableString> mSelectTotal;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. Each
     * view argument is stored unchanged in the field of the same name, so callers must pass them
     * in exactly this order.
     */
    protected FragmentMediaFileListDetailedAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout deletCl, AppCompatImageView delete, AppCompatTextView deleteTv, AppCompatImageView down
        , ConstraintLayout downCl, AppCompatTextView downTv, ConstraintLayout edit, FrameLayout fl
        , FrameLayout fl2, RecyclerView rv, AppCompatImageView select, ConstraintLayout selectCl
        , AppCompatTextView selectTotalTv, AppCompatTextView selectTv, AppCompatImageView share
        , ConstraintLayout shareCl, AppCompatTextView shareTv, TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deletCl = deletCl;
        this.delete = delete;
        this.deleteTv = deleteTv;
        this.down = down;
        this.downCl = downCl;
        this.downTv = downTv;
        this.edit = edit;
        this.fl = fl;
        this.fl2 = fl2;
        this.rv = rv;
        this.select = select;
        this.selectCl = selectCl;
        this.selectTotalTv = selectTotalTv;
        this.selectTv = selectTv;
        this.share = share;
        this.shareCl = shareCl;
        this.shareTv = shareTv;
        this.title = title;
    }
    /**
     * getSelectAll only reads mSelectAll, so an implementation has to store the value there for
     * the getter to return it.
     */
    public abstract void setSelectAll(@Nullable ObservableField<Boolean> SelectAll);
    @Nullable
    public ObservableField<Boolean> getSelectAll() {
        return mSelectAll;
    }
    public abstract void setSelectTotal(@Nullable ObservableField<SpannableString> SelectTotal);
    @Nullable
    public ObservableField<SpannableString> getSelectTotal() {
        return mSelectTotal;
    }
    @NonNull
    public static FragmentMediaFileListDetailedAllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. As with LayoutInflater, attachToRoot true
        // adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMediaFileListDetailedAllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and builds its binding; the cast relies on the
        // binding created for this layout being of this type.
        return (FragmentMediaFileListDetailedAllLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_file_list_detailed_all_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMediaFileListDetailedAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMediaFileListDetailedAllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned view tree is detached
        // and its layout params are not resolved against any parent.
        return (FragmentMediaFileListDetailedAllLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_file_list_detailed_all_layout, null, false, component);
    }
    public static FragmentMediaFileListDetailedAllLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMediaFileListDetailedAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout; the layout id selects
        // which binding class is created for it.
        return (FragmentMediaFileListDetailedAllLayoutBinding)bind(component, view, R.layout.fragment_media_file_list_detailed_all_layout);
    }
}
