/*
 * A search title bar that inflates its data-binding layout into itself when constructed. Taps on
 * the back control go to a caller-supplied TitleClick, and taps on the clear control empty the
 * search field. Callers fill the field with setEdit and follow edits through setTextWatcher.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.TitleViewForSearchLayoutBinding;

/**
 *  描述:       搜索框
 */
public class TitleViewForSearch extends FrameLayout implements View.OnClickListener {
    Context context;
    private TitleViewForSearchLayoutBinding inflate;

    public TitleViewForSearch(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TitleViewForSearch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleViewForSearch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleViewForSearch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // With attachToRoot true, the inflated layout becomes this FrameLayout's child. Every
        // constructor runs init, so inflate is set once construction finishes.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_search_layout, this, true);
        inflate.back.setOnClickListener(this);
        inflate.clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is handled here and is not passed to the TitleClick callback. Setting
                // empty text also fires any watcher added through setTextWatcher.
                inflate.search.setText("");
            }
        });

    }


    private TitleClick click;
    private TextWatcher mTextWatcher;

    @Override
    public void onClick(View v) {
        // Taps that arrive before setClick has been called are ignored.
        if (null != click)
            click.onSingleClick(v);
    }


    public void setClick(TitleClick click) {
        this.click = click;
    }

    public interface TitleClick {
        void onSingleClick(View view);
    }


    public void setEdit(String s) {
        if (inflate != null) {
            inflate.search.setText(s);
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        mTextWatcher = textWatcher;
        if (inflate != null) {
            // addTextChangedListener adds to the existing watchers rather than replacing them, so
            // two calls leave both watchers attached while mTextWatcher holds only the latest.
            inflate.search.addTextChangedListener(mTextWatcher);
        }

    }
}
