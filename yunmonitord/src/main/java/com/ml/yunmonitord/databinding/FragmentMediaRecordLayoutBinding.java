package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForMediaPlay;

/**
 * The Class FragmentMediaRecordLayoutBinding.
 */
public abstract class FragmentMediaRecordLayoutBinding extends ViewDataBinding {

    /** The card model. */
    @NonNull
    public final TextView cardModel;

    /** The card model im. */
    @NonNull
    public final ImageView cardModelIm;

    /** The fl. */
    @NonNull
    public final FrameLayout fl;

    /** The gl. */
    @NonNull
    public final Guideline gl;

    /** The set yun. */
    @NonNull
    public final ImageView setYun;

    /** The title. */
    @NonNull
    public final TitleViewForMediaPlay title;

    /** The type cl. */
    @NonNull
    public final ConstraintLayout typeCl;

    /** The video cl. */
    @NonNull
    public final FrameLayout videoCl;

    /** The yun model. */
    @NonNull
    public final TextView yunModel;

    /** The yun model im. */
    @NonNull
    public final ImageView yunModelIm;

    /** The m type. */
    @Bindable
    protected ObservableField<Boolean> mType;

    /**
     * Instantiates a new fragment media record layout binding.
     *
     * @param _bindingComponent the _binding component
     * @param _root the _root
     * @param _localFieldCount the _local field count
     * @param cardModel the card model
     * @param cardModelIm the card model im
     * @param fl the fl
     * @param gl the gl
     * @param setYun the set yun
     * @param title the title
     * @param typeCl the type cl
     * @param videoCl the video cl
     * @param yunModel the yun model
     * @param yunModelIm the yun model im
     */
    protected FragmentMediaRecordLayoutBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, TextView cardModel, ImageView cardModelIm, FrameLayout fl, Guideline gl, ImageView setYun, TitleViewForMediaPlay title, ConstraintLayout typeCl, FrameLayout videoCl, TextView yunModel, ImageView yunModelIm
    ) {
        // _localFieldCount is the number of observable slots the subclass registers through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardModel = cardModel;
        this.cardModelIm = cardModelIm;
        this.fl = fl;
        this.gl = gl;
        this.setYun = setYun;
        this.title = title;
        this.typeCl = typeCl;
        this.videoCl = videoCl;
        this.yunModel = yunModel;
        this.yunModelIm = yunModelIm;
    }

    /**
     * Sets the type.
     *
     * @param Type the new type
     */
    public abstract void setType(@Nullable ObservableField<Boolean> Type);

    /**
     * Gets the type.
     *
     * @return the type
     */
    @Nullable
    public ObservableField<Boolean> getType() {
        // Null until setType is called, or after a null is set.
        return mType;
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @return the fragment media record layout binding
     */
    @NonNull
    public static FragmentMediaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @param bindingComponent the binding component
     * @return the fragment media record layout binding
     */
    @Deprecated
    @NonNull
    public static FragmentMediaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_media_record_layout. The returned type only fits if that
        // layout is a data-binding layout backed by this class.
        return ViewDataBinding.<FragmentMediaRecordLayoutBinding>inflateInternal(inflater, R.layout.fragment_media_record_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @return the fragment media record layout binding
     */
    @NonNull
    public static FragmentMediaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no layout parameters from a container
        // until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @param bindingComponent the binding component
     * @return the fragment media record layout binding
     */
    @Deprecated
    @NonNull
    public static FragmentMediaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentMediaRecordLayoutBinding>inflateInternal(inflater, R.layout.fragment_media_record_layout, null, false, bindingComponent);
    }

    /**
     * Bind.
     *
     * @param view the view
     * @return the fragment media record layout binding
     */
    public static FragmentMediaRecordLayoutBinding bind(@NonNull View view) {
        // view must be the root of an already inflated R.layout.fragment_media_record_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind.
     *
     * @param view the view
     * @param bindingComponent the binding component
     * @return the fragment media record layout binding
     */
    @Deprecated
    public static FragmentMediaRecordLayoutBinding bind(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        // The layout id lets the library pick the matching binding class for view.
        return (FragmentMediaRecordLayoutBinding) bind(bindingComponent, view, R.layout.fragment_media_record_layout);
    }
}
