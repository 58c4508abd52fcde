/*
 * A search title bar inflated by data binding, with back, clear and a search box. Back goes to the
 * TitleClick callback, and clear empties the box locally. Text changes reach whatever TextWatcher
 * callers add through setTextWatcher.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.TitleViewForSearchLayoutBinding;

public class TitleViewForSearch extends FrameLayout implements View.OnClickListener {

    private TitleViewForSearchLayoutBinding inflate;

    public void setTextWatcher(TextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
        if(inflate != null){
            // The binding is set in the constructor, so the watcher attaches at once; each call
            // adds another, and earlier ones stay attached.
            inflate.search.addTextChangedListener(mTextWatcher);
        }
    }

    private TextWatcher mTextWatcher;

    Context context;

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
            // Only back is wired to this listener, so it is the only view forwarded to the
            // callback.
            click.onSingleClick(view);
        }
    }

    public void setEdit(String string){
        if(inflate != null){
            // Setting text on the EditText fires its attached TextWatchers just as typing does.
            inflate.search.setText(string);
        }
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        inflate = DataBindingUtil.inflate(layoutInflater, R.layout.title_view_for_search_layout, this, true);
        inflate.back.setOnClickListener(this);
        // Clear is handled here rather than by the callback, and the emptied text also reaches the
        // watchers.
        inflate.clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inflate.search.setText("");
            }
        });
    }
}
