/*
 * A title bar with one boolean ObservableField, true by default, passed to its layout binding, and
 * four text views that forward taps to one callback. Callers read the flag with getType and change
 * it with setType, updataType or setInit. Each change calls notifyChange so that bound views
 * refresh even when the value is unchanged.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.TitleViewForSelectLayoutBinding;

public class TitleViewForSelect extends FrameLayout implements View.OnClickListener {

    private TitleViewForSelectLayoutBinding inflate;

    /**
     * Created at declaration, so it exists before init hands it to the binding; it starts as true.
     */
    ObservableField<Boolean> type = new ObservableField<>(true);

    Context context;

    public TitleViewForSelect(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TitleViewForSelect(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleViewForSelect(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleViewForSelect(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public Boolean getType() {
        // Returns the boxed value, which stays non-null because only primitive booleans are ever
        // set.
        return type.get();
    }

    public void setType(boolean type) {
        this.type.set(type);
        // Forces a refresh even when the value is the same, since set notifies only on a change.
        this.type.notifyChange();
    }

    public interface TitleClick {

        void onSingleClick(View view);

    }

    private TitleClick click;

    public void setClick(TitleClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View view) {
        if (click != null) {
            click.onSingleClick(view);
        }
    }

    public void updataType(boolean type){
        setType(type);
    }

    public void setInit(boolean type,TitleClick click){
        // Setting the type does not touch the callback, so the order of these two calls has no
        // effect.
        setType(type);
        setClick(click);
    }


    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        inflate = DataBindingUtil.inflate(layoutInflater, R.layout.title_view_for_select_layout, this, true);
        // Binding the field lets layout expressions read it, and later setType calls update it in
        // place.
        inflate.setType(type);
        // All four views share this listener, and the callback tells them apart by view id.
        inflate.selectTvLeft.setOnClickListener(this);
        inflate.selectTvRight.setOnClickListener(this);
        inflate.tvLeft.setOnClickListener(this);
        inflate.tvRight.setOnClickListener(this);
    }
}
