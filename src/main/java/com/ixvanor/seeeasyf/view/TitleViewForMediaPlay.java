/*
 * Media-play title bar. init inflates its layout and binds a title string and a flag for the right
 * image. The back button always forwards taps to the callback, while the title and the right image
 * forward taps only after setImRightShow(true) attaches their listeners.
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
import com.ixvanor.seeeasyf.databinding.TitleViewForMediaPlayLayoutBinding;

public class TitleViewForMediaPlay extends FrameLayout implements View.OnClickListener {
    /**
     * Field initialisers run before the constructor body, so both observables exist when init
     * binds them.
     */
    ObservableField<String> title = new ObservableField<>("");
    ObservableField<Boolean> imRightShow = new ObservableField<>(false);
    Context context;
    private TitleViewForMediaPlayLayoutBinding inflate;
    private TitleClick click;

    public TitleViewForMediaPlay(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TitleViewForMediaPlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleViewForMediaPlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleViewForMediaPlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_media_play_layout, this, true);
        inflate.back.setOnClickListener(this);
        // imRightShow is still false at this point, so this branch does not run during
        // construction, and the title and right image start without listeners.
        if (imRightShow.get()) {
            inflate.title.setOnClickListener(this);
            inflate.imRight.setOnClickListener(this);
        }
        inflate.setTitle(title);
        inflate.setImrightshow(imRightShow);
    }

    @Override
    public void onClick(View v) {
        if (click != null) {
            click.onSingleClick(v);
        }
    }

    public void setClick(TitleClick click) {
        this.click = click;
    }

    /**
     * Updates the bound flag, then adds or removes the title and right-image listeners to match,
     * so that items which are not shown do not forward taps.
     */
    public void setImRightShow(boolean flag) {
        imRightShow.set(flag);
        imRightShow.notifyChange();
        if (inflate != null) {
            if (flag) {
                inflate.title.setOnClickListener(this);
                inflate.imRight.setOnClickListener(this);
            } else {
                inflate.title.setOnClickListener(null);
                inflate.imRight.setOnClickListener(null);
            }
        }
    }

    /**
     * Sets the title and replaces the callback in one call.
     */
    public void setInit(String s, TitleClick click) {
        setTitle(s);
        setClick(click);
    }

    public void setTitle(String titles) {
        title.set(titles);
        // Forces bound views to refresh even when the title is unchanged.
        title.notifyChange();
    }

    public interface TitleClick {
        void onSingleClick(View view);
    }
}
