/*
 * A two-mode selection title bar whose layout is bound to the ObservableField type. setType
 * switches the mode by changing that field, and the bound views follow without being touched
 * directly. Taps on all four side text views go to one TitleClick callback, which receives the
 * tapped View so the caller can tell them apart.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.TitleViewForSelectLayoutBinding;

/**
 * 选择页面 标题title
 * 设置  好友列表或搜索
 */

public class TitleViewForSelect extends FrameLayout implements View.OnClickListener {
    Context context;
    /**
     * Starts as true, so the bar shows that mode until setType or setInit changes it. init hands
     * this same object to the binding.
     */
    ObservableField<Boolean> type = new ObservableField<>(true);
    private TitleViewForSelectLayoutBinding inflate;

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

    private void init(Context context) {
        this.context = context;
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_select_layout, this, true);
        // The field object is passed rather than its current value, so later set calls reach the
        // layout through change notifications.
        inflate.setType(type);
        inflate.selectTvLeft.setOnClickListener(this);
        inflate.selectTvRight.setOnClickListener(this);
        inflate.tvLeft.setOnClickListener(this);
        inflate.tvRight.setOnClickListener(this);

    }

    public Boolean getType() {
        // Returns the boxed value. setType takes a primitive, so it never stores null here.
        return type.get();
    }


    private TitleClick click;

    @Override
    public void onClick(View v) {
        if (null != click)
            click.onSingleClick(v);
    }


    public void setClick(TitleClick click) {
        this.click = click;
    }

    public interface TitleClick {
        void onSingleClick(View view);
    }


    /**
     * 用来标志 是否是好友列表 true为  好友列表   false为搜索
     */
    public void setInit(boolean type, TitleClick click) {
        setType(type);
        setClick(click);
    }

    public void setType(boolean type) {
        this.type.set(type);
        // set notifies only when the value changes. This extra notifyChange makes the binding
        // re-evaluate even when the same mode is set again.
        this.type.notifyChange();
    }

    public void updataType(boolean type) {
        // Only delegates to setType.
        setType(type);
    }
}
