/*
 * Provides a standard title bar view that inflates a data-bound layout into itself and exposes its
 * title, right-hand text and right-hand image through observable fields that the layout reads.
 * Setters write those fields and force a notification, and the setInit overloads configure several
 * of them at once. Clicks on the back area, the right text and the right image all pass through
 * onClick to one TitleClick callback.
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
import com.ml.yunmonitord.databinding.TitleViewForStandardLayoutBinding;

public class TitleViewForStandard extends FrameLayout implements View.OnClickListener {

    /**
     * Each of these fields is handed to the binding in init, so the layout follows later set
     * calls; setters and layout share them as state.
     */
    ObservableField<String> title = new ObservableField<>("");
    ObservableField<String> tvRight = new ObservableField<>("");
    ObservableField<Boolean> tvRightShow = new ObservableField<>(true);
    ObservableField<Boolean> imRightShow = new ObservableField<>(false);
    /**
     * Read only by setImRightShow(int) and init; 0 means no image, so the right text is shown
     * instead.
     */
    int imRightRes =0;
    private TitleViewForStandardLayoutBinding inflate;

    public void setImRightRes(int id){
        this.imRightRes=id;
    }

    /**
     * Receives whichever registered view was clicked, so an implementer tells back, right text and
     * right image apart by the view.
     */
    public interface TitleClick {
        void onSingleClick(View v);
    }

    public void setTitle(String title) {
        this.title.set(title);
        // ObservableField.set skips notification when the new value equals the old one, so
        // notifyChange forces the layout to refresh anyway.
        this.title.notifyChange();
    }

    public void setTvRight(String tvRight) {
        this.tvRight.set(tvRight);
        this.tvRight.notifyChange();

    }

    public void setTvRightShow(boolean tvRightShow) {
        this.tvRightShow.set(tvRightShow);
        this.tvRightShow.notifyChange();
    }

    public void setImRightShow(boolean imRightShow) {
        this.imRightShow.set(imRightShow);
        this.imRightShow.notifyChange();
    }

    public void setClick(TitleClick click) {
        this.click = click;
    }

    private TitleClick click;


    Context context;

    // Sets the right image resource; a non-zero resource shows the image instead of the right text
    public void setImRightShow(int drawableRigth) {
        setImRightRes(drawableRigth);
        // The resource is stored even without a binding, but the views are switched only once the
        // layout has been inflated.
        if (inflate != null) {
            if (imRightRes != 0){
                inflate.imRight.setBackgroundResource(imRightRes);
                inflate.imRight.setOnClickListener(this);
                // These calls resolve to the boolean overload, not this int method, so there is no
                // recursion; image and text visibility are always set opposite to each other.
                setImRightShow(true);
                setTvRightShow(false);
            }else {
                setImRightShow(false);
                setTvRightShow(true);
            }
        }
    }

    public TitleViewForStandard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TitleViewForStandard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleViewForStandard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleViewForStandard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving before setClick, or after setClick(null), are dropped.
        if (click != null) {
            click.onSingleClick(v);
        }
    }

    public void setInit(String title, TitleClick click) {
        setTitle(title);
        // This overload clears and hides the right text, leaving only the title and back area.
        setTvRight("");
        setTvRightShow(false);
        setClick(click);
    }

    public void setInit(String title, String tvRight, TitleClick click) {
        setTitle(title);
        setTvRight(tvRight);
        setTvRightShow(true);
        setClick(click);

    }

    public void setInit(String title, String tvRight,boolean tvRightShow, TitleClick click) {
        setTitle(title);
        setTvRight(tvRight);
        setTvRightShow(tvRightShow);
        setClick(click);

    }

    private void init(Context context) {
        this.context = context;
        // Attaches the inflated layout to this FrameLayout; the listener and field bindings below
        // need this binding to exist.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_standard_layout, this, true);
        inflate.back.setOnClickListener(this);
        inflate.tvRight.setOnClickListener(this);
        inflate.setTitle(title);
        inflate.setTvright(tvRight);
        inflate.setTvrightshow(tvRightShow);
        inflate.setImrightshow(imRightShow);
        // At construction imRightRes still holds its initial 0, so the else branch runs and shows
        // the right text with the image hidden; a later setImRightShow(int) with a non-zero id
        // switches them.
        if (imRightRes != 0){
            inflate.imRight.setBackgroundResource(imRightRes);
            inflate.imRight.setOnClickListener(this);
            setImRightShow(true);
            setTvRightShow(false);
        }else {
            setImRightShow(false);
            setTvRightShow(true);
        }
    }
}
