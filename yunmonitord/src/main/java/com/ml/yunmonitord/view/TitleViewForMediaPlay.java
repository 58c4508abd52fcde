/*
 * A media-play title bar whose layout binding shows a title and, optionally, a right image, driven
 * by two ObservableField values. The back view always reports to the callback. The title and right
 * image report only while imRightShow is true, because setImRightShow adds or clears their
 * listeners. setInit sets the title and the callback together.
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
import com.ml.yunmonitord.databinding.TitleViewForMediaPlayLayoutBinding;

public class TitleViewForMediaPlay extends FrameLayout implements View.OnClickListener {

    private TitleViewForMediaPlayLayoutBinding inflate;

    public void setTitle(String title) {
        this.title.set(title);
        // notifyChange forces bound views to refresh even when the same title is set again, since
        // set notifies only on a change.
        this.title.notifyChange();
    }

    public void setImRightShow(boolean imRightShow) {
        this.imRightShow.set(imRightShow);
        this.imRightShow.notifyChange();
        // Setting the flag to false removes the listeners, so the title and right image no longer
        // reach the callback.
        if(inflate != null){
            if(imRightShow){
                inflate.title.setOnClickListener(this);
                inflate.imRight.setOnClickListener(this);
            }else {
                inflate.title.setOnClickListener(null);
                inflate.imRight.setOnClickListener(null);
            }
        }
    }

    /**
     * Field initializers run before the constructor calls init, so init can read them; imRightShow
     * starts as false.
     */
    ObservableField<String> title = new ObservableField<>("");
    ObservableField<Boolean> imRightShow = new ObservableField<>(false);


    Context context;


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

    public interface TitleClick {

        void onSingleClick(View view);

    }

    private TitleClick click;

    public void setClick(TitleClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View view) {
        // Passes the view along; the callback tells back, title and right image apart by its id.
        if (click != null) {
            click.onSingleClick(view);
        }
    }

    public void setInit(String title,TitleClick click){
        setTitle(title);
        setClick(click);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        inflate = DataBindingUtil.inflate(layoutInflater, R.layout.title_view_for_media_play_layout, this, true);

        inflate.back.setOnClickListener(this);
        // With the default of false this branch is skipped, so only back is wired until
        // setImRightShow(true) is called.
        if(imRightShow.get()){
            inflate.title.setOnClickListener(this);
            inflate.imRight.setOnClickListener(this);
        }
        inflate.setTitle(title);
        inflate.setImrightshow(imRightShow);
    }
}
