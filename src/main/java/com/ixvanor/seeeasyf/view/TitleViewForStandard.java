/*
 * A general page title bar whose layout binds four observable fields: the title text, the
 * right-hand text, and whether the right text or the right image shows. The setters update the
 * view by changing those fields. Taps on back, on the right text and, once an image is set, on the
 * right image all go to one TitleClick callback with the tapped View. The right side shows either
 * the text or the image, and setImRightShow(int) chooses between them. The setInit overloads set
 * the title, right text, text visibility and callback in one call.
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
import com.ixvanor.seeeasyf.databinding.TitleViewForStandardLayoutBinding;

/**
 *  描述:       通用的页面  标题title
 * <p>
 * 每一新的页面 都需要    一个标题
 * 所以就写的这一个  通用的
 * 只需要  给 ，   标题  右测按钮文本    即可
 * 点击事件回调里面  会返回 View 做警用
 */
public class TitleViewForStandard extends FrameLayout implements View.OnClickListener {
    Context context;
    ObservableField<String> title = new ObservableField<>("");
    ObservableField<String> tvRight = new ObservableField<>("");
    ObservableField<Boolean> tvRightShow = new ObservableField<>(true);
    ObservableField<Boolean> imRightShow = new ObservableField<>(false);
    int imRightRes = 0;
    private TitleViewForStandardLayoutBinding inflate;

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

    private void init(Context context) {
        this.context = context;
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_standard_layout, this, true);
        inflate.back.setOnClickListener(this);
        inflate.tvRight.setOnClickListener(this);
        // The field objects themselves are bound, so the setters below reach the layout through
        // notifications.
        inflate.setTitle(title);
        inflate.setTvright(tvRight);
        inflate.setTvrightshow(tvRightShow);
        inflate.setImrightshow(imRightShow);
        // Field initialisers have already set imRightRes to 0 when a constructor calls init, so
        // this runs the else branch. An image must be applied afterwards with setImRightShow(int).
        if (imRightRes != 0) {
            inflate.imRight.setBackgroundResource(imRightRes);
            inflate.imRight.setOnClickListener(this);
            setImRightShow(true);
            setTvRightShow(false);
        } else {
            setImRightShow(false);
            setTvRightShow(true);
        }

    }


    /**
     * These getters expose the child views, so a caller can compare the View passed to
     * onSingleClick against them.
     */
    public View getBack() {
        return inflate.back;
    }

    public View getImRight() {
        return inflate.imRight;
    }

    public View getTvRight() {
        return inflate.tvRight;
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
     * @param title 标题
     * @param click 响应事件
     */
    public void setInit(String title, TitleClick click) {
        setTitle(title);
        // Hides the right text. The image's visibility is left unchanged.
        setTvRight("");
        setTvRightShow(false);
        setClick(click);
    }


    /**
     * @param title 标题
     * @param click 响应事件
     */
    public void setInit(String title, String tvRight, TitleClick click) {
        setTitle(title);
        setTvRight(tvRight);
        setTvRightShow(true);
        setClick(click);
    }


    /**
     * @param title       标题
     * @param tvRight     右测 文本框
     * @param tvRightShow 文本框 ，和图标   ，一直只有一个展示
     */
    public void setInit(String title, String tvRight, boolean tvRightShow, TitleClick click) {
        setTitle(title);
        setTvRight(tvRight);
        setTvRightShow(tvRightShow);
        setClick(click);
    }


    public void setImRightRes(int imRightRes) {
        // Only stores the id. The view does not change until setImRightShow(int) runs.
        this.imRightRes = imRightRes;
    }


    /**
     * @param res 右测 ，展示图片
     */
    public void setImRightShow(int res) {
        setImRightRes(res);
        if (inflate != null) {
            // For example, a non-zero drawable id shows the image and hides the text, while 0
            // hides the image and shows the text again.
            if (imRightRes != 0) {
                inflate.imRight.setBackgroundResource(imRightRes);
                // The image listener is attached only here, so a zero id never makes the image
                // clickable. Once attached, the listener stays after a later call with 0.
                inflate.imRight.setOnClickListener(this);
                setImRightShow(true);
                setTvRightShow(false);
            } else {
                setImRightShow(false);
                setTvRightShow(true);
            }
        }
    }


    public void setTitle(String s) {
        title.set(s);
        // set notifies only on a change. notifyChange makes setting the same value refresh the
        // binding too.
        title.notifyChange();
    }

    public void setTvRight(String s) {
        tvRight.set(s);
        tvRight.notifyChange();

    }

    public void setTvRightShow(boolean a) {
        tvRightShow.set(a);
        tvRightShow.notifyChange();
    }

    public void setImRightShow(boolean a) {
        imRightShow.set(a);
        imRightShow.notifyChange();
    }

}
