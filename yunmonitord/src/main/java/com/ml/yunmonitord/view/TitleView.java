/*
 * A toolbar view that inflates a title layout with a left icon, a center title, a right icon or
 * text, and a search box. Each initTitleView overload sets which of these parts are visible. The
 * short overloads fill in defaults and pass down to one of the two nine-argument versions, which
 * differ only in whether the left icon is a resource id or a string that Glide loads. Each init
 * stores the titleClick listener that onClick calls later. It also re-attaches any TextWatcher
 * given earlier through setEditTextWatcher, so that setter must run before an init to take effect.
 */
package com.ml.yunmonitord.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.Utils;

public class TitleView extends FrameLayout implements View.OnClickListener {

    /**
     * Bound by ButterKnife in init; a tap on this layout calls leftClick, the same as the left
     * icon.
     */
    @BindView(R.id.back)
    ConstraintLayout back;

    /**
     * Held until the next nine-argument initTitleView attaches it to the search box; setting it
     * alone attaches nothing.
     */
    TextWatcher mTextWatcher;

    public EditText getTitleEditText(){
        return titleEt;
    }

    public void setTitleViewGravity(int gravity){
        // Applies a Gravity constant, for example Gravity.CENTER, to the center title only.
        titleTv.setGravity(gravity);
    }

    public void resetRightImSize(int width,int height){
        // The values go straight into the layout params, so they are pixels or a LayoutParams
        // constant such as MATCH_PARENT; setLayoutParams is what makes the new size get laid out.
        ViewGroup.LayoutParams layoutParams = titleRightIm.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=height;
        titleRightIm.setLayoutParams(layoutParams);
    }

    /**
     * Set in init and used for Glide loads, color lookups and the keyboard check in onClick, where
     * it is cast to an Activity.
     */
    Context context;
    @BindView(R.id.title_left_im)
    ImageView titleLeftIm;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_ly)
    ConstraintLayout titleLy;
    @BindView(R.id.title_et_ly)
    ConstraintLayout titleEtLy;
    @BindView(R.id.title_et)
    EditText titleEt;

    public TitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void cancleFocusEditText(){
        if(titleEt != null){
            // Only focusability is turned off; a later tap on the box in onClick turns it back on
            // and requests focus.
            titleEt.setFocusable(false);
        }
    }

    void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout as a child, and ButterKnife binds
        // against that root, so every @BindView field is set before the listeners below are added.
        View inflate = LayoutInflater.from(context).inflate(R.layout.title_view_layout, this);
        ButterKnife.bind(this, inflate);
        // All six views share this listener, and onClick tells them apart by view id.
        titleRightIm.setOnClickListener(this);
        titleLeftIm.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        titleRightTv.setOnClickListener(this);
        titleEt.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    public void cancleForeground(boolean left){
        cancleForeground(left, false);
    }

    public void cancleForeground(boolean left,boolean right){
        // View.setForeground exists only from API 23, so on older devices both flags have no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(left){
                titleLeftIm.setForeground(null);
            }
            if(right){
                titleRightIm.setForeground(null);
            }

        }
    }

    /**
     * Changes only the title text, leaving icons, visibility and the listener as they are.
     */
    public void olnyModificationTitleName(String name){
        titleTv.setText(name);
    }

    /**
     * Callbacks that onClick forwards to: both back and the left icon call leftClick, and both
     * right views call rigthClick.
     */
    public interface titleClick {
        void leftClick();

        void rigthClick();

        void centerTvClick();
    }

    public void initTitleView(@DrawableRes int iconLeft, String titleName, titleClick titleClick) {
        // The left icon and the title show, the right icon stays INVISIBLE and no circle crop is
        // applied.
        initTitleView(iconLeft, titleName, View.VISIBLE, View.VISIBLE,false, titleClick);
    }

    public void setTitleColor(@ColorRes int color){
        if(titleTv != null){
            // For one particular application id the argument is ignored and the title is always
            // white; every other id uses the given color resource.
            if(!MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.enz.startupsprov2")){
                titleTv.setTextColor(context.getResources().getColor(color));
            }else {
                titleTv.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 初始化title
     *
     * @param iconLeft 左边导航按钮
     * @param titleTitleName 中间标题
     * @param iconLeftVisiable 是否设置左边 View.GONE ，View.VISIBLE
     */
    public void initTitleView(@DrawableRes int iconLeft, String titleTitleName, int iconLeftVisiable, int titleNameVisiablle,boolean circle, titleClick titleClick) {
        // A right icon id of 0 with INVISIBLE visibility means the right image is never loaded but
        // still keeps its space; the eight-argument overload then adds GONE for the search box.
        initTitleView(iconLeft, 0, titleTitleName, iconLeftVisiable, View.INVISIBLE, titleNameVisiablle, circle, titleClick);
    }

    /**
     * 初始化title
     *
     * @param iconLeft 左边导航按钮
     * @param titleTitleName 中间标题
     * @param iconRight 右边标志
     */
    public void initTitleView(@DrawableRes int iconLeft, String titleTitleName, @DrawableRes int iconRight,boolean circle, titleClick titleClick) {
        // The left icon, the right icon and the title all show.
        initTitleView(iconLeft, iconRight, titleTitleName, View.VISIBLE, View.VISIBLE, View.VISIBLE,circle, titleClick);
    }

    /**
     * 初始化title
     *
     * @param iconLeft 左边导航按钮
     * @param titleTitleName 中间标题
     * @param iconLeftVisiable 是否设置左边 View.GONE ，View.VISIBLE
     */
    public void initTitleView(String iconLeft, String titleTitleName, int iconLeftVisiable, int titleNameVisiablle,boolean circle, titleClick titleClick) {
        // Same defaults as the resource version, but the left icon is a string for Glide to load,
        // so the call goes to the string-taking nine-argument overload.
        initTitleView(iconLeft, 0, titleTitleName, iconLeftVisiable, View.INVISIBLE, titleNameVisiablle, circle, titleClick);
    }

    /**
     * 初始化title
     *
     * @param iconLeft 左边导航按钮
     * @param titleTitleName 中间标题
     * @param iconRight 右边标志
     */
    public void initTitleView(String iconLeft, String titleTitleName, @DrawableRes int iconRight,boolean circle, titleClick titleClick) {
        // All three parts are VISIBLE, and the search box becomes GONE once the eight-argument
        // overload adds it.
        initTitleView(iconLeft, iconRight, titleTitleName, View.VISIBLE, View.VISIBLE, View.VISIBLE,circle, titleClick);
    }

    public void initTitleView(@DrawableRes int iconLeft, @DrawableRes int iconRight, String titleTitleName, int iconLeftVisiable, int iconRightVisiable, int titleNameVisiablle,boolean circle, titleClick titleClick) {
        // Fixes the search box as GONE; only the nine-argument form lets a caller show it.
        initTitleView(iconLeft, iconRight, titleTitleName, iconLeftVisiable, iconRightVisiable, titleNameVisiablle, View.GONE, circle, titleClick);
    }

    public void initTitleView(String iconLeftUrl, @DrawableRes int iconRight, String titleTitleName, int iconLeftVisiable, int iconRightVisiable, int titleNameVisiablle,boolean circle, titleClick titleClick) {
        initTitleView(iconLeftUrl, iconRight, titleTitleName, iconLeftVisiable, iconRightVisiable, titleNameVisiablle, View.GONE, circle, titleClick);
    }

    /**
     * 初始化标题：前提中间标题一定要有
     *
     * @param titleTitleName
     */
    public void initTitleViewOnlyHasTitle(String titleTitleName, Object extra) {
        // Hides the icons' clickable sides, the right text and the search box; no listener is
        // stored, so any earlier one stays in use.
        titleLeftIm.setVisibility(View.GONE);
        titleRightTv.setVisibility(View.GONE);
        titleTv.setText(titleTitleName);
        titleTv.setVisibility(View.VISIBLE);
        titleRightIm.setVisibility(View.INVISIBLE);
        titleTv.setText(titleTitleName);
        titleTv.setVisibility(View.VISIBLE);
        titleEtLy.setVisibility(View.GONE);
        titleEt.setVisibility(View.GONE);
    }

    /**
     * 初始化title
     *
     * @param iconLeft 左边导航按钮
     * @param titleTitleName 中间标题
     */
    public void initTitleView(@DrawableRes int iconLeft, String titleTitleName, String title, titleClick titleClick) {
        // The right text takes the place of the right image here; the image is INVISIBLE, so it
        // keeps its space while the text shows.
        titleLeftIm.setVisibility(View.VISIBLE);//设置左按钮显示
        Glide.with(context).load(iconLeft).into(titleLeftIm);
        titleRightIm.setVisibility(View.INVISIBLE);//设置右按钮隐藏
        titleTv.setText(titleTitleName);
        titleTv.setVisibility(View.VISIBLE);

        titleEtLy.setVisibility(View.GONE);
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(title);
        titleEt.setVisibility(View.GONE);
        // Unlike the nine-argument versions, this does not re-attach the TextWatcher.
        this.click = titleClick;
    }

    /**
     * 初始化title
     *
     * @param iconLeft 左边导航按钮
     * @param titleTitleName 中间标题
     */
    public void initTitleView(@DrawableRes int iconLeft, String titleTitleName, String title,int color, titleClick titleClick) {
        titleLeftIm.setVisibility(View.VISIBLE);//设置左按钮显示
        Glide.with(context).load(iconLeft).into(titleLeftIm);
        titleRightIm.setVisibility(View.INVISIBLE);//设置右按钮隐藏
        titleTv.setText(titleTitleName);
        titleTv.setVisibility(View.VISIBLE);

        titleEtLy.setVisibility(View.GONE);
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(title);
        // The color is used as given, so it is a resolved color value, not a resource id as in
        // setTitleColor.
        titleRightTv.setTextColor(color);
        titleEt.setVisibility(View.GONE);
        this.click = titleClick;
    }

    /**
     * 初始化title
     *
     * @param iconLeft 左边导航按钮
     * @param iconRight 右边功能按钮
     * @param titleTitleName 中间标题
     */
    public void initTitleView(@DrawableRes int iconLeft, @DrawableRes int iconRight, String titleTitleName, int iconLeftVisiable, int iconRightVisiable, int titleNameVisiablle, int editTextVisable,boolean circle, titleClick titleClick) {
        // The right text is hidden so that only the right image occupies the right side.
        titleRightTv.setVisibility(View.GONE);
        // Glide loads only when the left icon will be shown; with GONE or INVISIBLE, whatever
        // image the view held before stays in it.
        if (iconLeftVisiable == View.VISIBLE) {
            if(circle){
                Glide.with(context).load(iconLeft).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(titleLeftIm);
            }else {
                Glide.with(context).load(iconLeft).into(titleLeftIm);
            }
            titleLeftIm.setVisibility(iconLeftVisiable);
        }else {
            titleLeftIm.setVisibility(iconLeftVisiable);
        }

        if (iconRightVisiable == View.VISIBLE) {
            Glide.with(context).load(iconRight).into(titleRightIm);
            titleRightIm.setVisibility(iconRightVisiable);
        }else {
            titleRightIm.setVisibility(iconRightVisiable);
        }

        if (titleNameVisiablle == View.VISIBLE) {
            titleTv.setText(titleTitleName);
            titleTv.setVisibility(titleNameVisiablle);
            // The search box line below runs afterwards and sets its final visibility anyway.
            titleEtLy.setVisibility(GONE);
        }else {
            titleTv.setVisibility(titleNameVisiablle);
        }

        //搜索框
        titleEtLy.setVisibility(editTextVisable);
        // Removing the watcher first stops the same one from being attached twice when init runs
        // more than once.
        if (mTextWatcher != null) {
            titleEt.removeTextChangedListener(mTextWatcher);
            titleEt.addTextChangedListener(mTextWatcher);
        }
        this.click = titleClick;
    }

    public void setLayoutBg(@ColorRes int color){
        // For the same application id checked in setTitleColor, the background is left unchanged.
        if(!MyApplication.getResourcesContext().getResources().getString(R.string.application_id).equals("com.enz.startupsprov2")){
            titleLy.setBackgroundColor(context.getResources().getColor(color));
        }
    }

    public void setHint(String hint,@ColorRes int color){
        titleEt.setHint(hint);
        // The hint color is a resource id resolved through the context, unlike the raw int in the
        // right-text overload.
        titleEt.setHintTextColor(context.getResources().getColor(color));
    }


    /**
     * 初始化title
     *
     * @param iconLeftUrl 左边导航按钮
     * @param iconRight 右边功能按钮
     * @param titleTitleName 中间标题
     */
    public void initTitleView(String iconLeftUrl, @DrawableRes int iconRight, String titleTitleName, int iconLeftVisiable, int iconRightVisiable, int titleNameVisiablle, int editTextVisable,boolean circle, titleClick titleClick) {

        // Takes the same steps as the resource version, except that titleRightTv is left in its
        // current state.
        if (iconLeftVisiable == View.VISIBLE) {
            if(circle){
                Glide.with(context).load(iconLeftUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(titleLeftIm);
            }else {
                Glide.with(context).load(iconLeftUrl).into(titleLeftIm);
            }
            titleLeftIm.setVisibility(iconLeftVisiable);
        }else {
            titleLeftIm.setVisibility(iconLeftVisiable);
        }

        if (iconRightVisiable == View.VISIBLE) {
            // The right icon is still a resource id, even though the left one is a string.
            Glide.with(context).load(iconRight).into(titleRightIm);
            titleRightIm.setVisibility(iconRightVisiable);
        }else {
            titleRightIm.setVisibility(iconRightVisiable);
        }


        if (titleNameVisiablle == View.VISIBLE) {
            titleTv.setText(titleTitleName);
            titleTv.setVisibility(titleNameVisiablle);
            titleEtLy.setVisibility(GONE);
        }else {
            titleTv.setVisibility(titleNameVisiablle);
        }


        //搜索框
        titleEtLy.setVisibility(editTextVisable);
        if (mTextWatcher != null) {
            titleEt.removeTextChangedListener(mTextWatcher);
            titleEt.addTextChangedListener(mTextWatcher);
        }
        this.click = titleClick;
    }

    public void setEditTextWatcher(TextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
    }


    public void setTitleRightTVShow(boolean show) {
        if (titleRightTv != null) {
            // Hiding uses GONE, so the right text gives up its space.
            titleRightTv.setVisibility(show ? View.VISIBLE : GONE);
        }
    }

    /**
     * 设置右边文字
     */
    public void setTitleRightTV(String title) {
        if (titleRightTv != null) {
            titleRightTv.setVisibility(VISIBLE);
            titleRightTv.setText(title);
        }
    }
    /**
     * Null until an init overload stores one; while it is null, onClick ignores every tap.
     */
    titleClick click ;
    @Override
    public void onClick(View v) {
        // Returning here also skips the search box focus handling, so without a listener a tap on
        // the box does not raise the keyboard.
        if(click == null)return;
        switch (v.getId()) {
            case R.id.back:
            case R.id.title_left_im:
                click.leftClick();
                break;
            case R.id.title_right_im:
            case R.id.title_right_tv:
                click.rigthClick();
                break;
            case R.id.title_tv:
                click.centerTvClick();
                break;
            case R.id.title_et:
                // When the box has no focus, making it focusable again undoes cancleFocusEditText
                // before requestFocus, which would not succeed on a non-focusable view.
                if (!titleEt.hasFocus()) {
                    titleEt.setFocusable(true);
                    titleEt.setFocusableInTouchMode(true);
                    titleEt.requestFocus();

                    try {
                        // The cast fails when the context is not an Activity, such as a wrapped
                        // context; the exception is swallowed and the keyboard is simply not
                        // shown.
                        if(!Utils.isShowKeyboard((Activity) context)){
                            Utils.ShowKeyboard();
                        }
                    }catch (ClassCastException e){

                    }

                }
                break;
        }
    }
}
