/*
 * Builds a reusable title bar by inflating title_view_layout into this FrameLayout and binding its
 * views with ButterKnife in init, which every constructor calls. Callers then pick an
 * initTitleView overload. The shorter ones fill in defaults and delegate to the two full versions,
 * which load the left and right icons with Glide, set visibilities and title text, attach any
 * stored TextWatcher and store the titleClick callback. onClick routes taps on the back area,
 * icons, title and right text to that callback, and a tap on the input field gives it focus and
 * the keyboard. Other setters adjust colours, sizes and single views after setup.
 */
package com.ixvanor.seeeasyf.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class TitleView extends FrameLayout implements View.OnClickListener {
    /**
     * Kept from init for Glide requests, resource lookups and the Activity cast in onClick.
     */
    Context context;

    @BindView(R.id.back)
    ConstraintLayout back;
    @BindView(R.id.title_ly)
    ConstraintLayout titleLy;
    @BindView(R.id.title_left_im)
    ImageView titleLeftIm;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.title_et_ly)
    ConstraintLayout titleEtLy;
    /**
     * Receives the routed clicks. It is null until an overload that takes a callback runs, and
     * onClick ignores every tap while it is null.
     */
    titleClick click;
    /**
     * Stored by setEditTextWatcher and attached to titleEt only when a full initTitleView runs.
     */
    TextWatcher mTextWatcher;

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

    /**
     * 自定义通用初始化布局
     * leftImResid         左侧按钮资源id
     * rightImResid        右侧按钮资源id
     * title               标题文字
     * imLeftVisibility    左侧按钮可见性
     * imRightVisibility   右侧按钮可见性
     * tvTitleVisibility   标题可见性
     * etTitleVisibility   输入框标题可见性
     * needCircle          是否需要圆形按钮  true需要，false不需要
     * click               按钮点击回调
     */
    public void initTitleView(int leftImResid, int rightImresid, String title,
                              int imLeftVisibility, int imRightVisibility, int tvTitleVisibility, int etTitleVisibility,
                              boolean needCircle, titleClick click) {
        // The right text is hidden here because this layout shows an image on the right; the
        // text-on-right overloads do the reverse.
        titleRightTv.setVisibility(GONE);
        // Icons are loaded only when they are shown, so a 0 resource id passed with a hidden icon
        // never reaches Glide. needCircle crops only the left icon to a circle.
        if (imLeftVisibility == VISIBLE) {
            if (needCircle) {
                Glide.with(context).load(leftImResid).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(titleLeftIm);
            } else {
                Glide.with(context).load(leftImResid).into(titleLeftIm);
            }
        }
        titleLeftIm.setVisibility(imLeftVisibility);
        if (imRightVisibility == VISIBLE) {
            Glide.with(context).load(rightImresid).into(titleRightIm);
        }
        titleRightIm.setVisibility(imRightVisibility);
        if (tvTitleVisibility == VISIBLE) {
            titleTv.setText(title);
            titleTv.setVisibility(tvTitleVisibility);
            titleEtLy.setVisibility(GONE);
        } else {
            titleTv.setVisibility(tvTitleVisibility);
        }
        // This is applied last, so etTitleVisibility decides the input row even after the title
        // branch hid it. For example, passing VISIBLE for both shows the title and the input
        // together.
        titleEtLy.setVisibility(etTitleVisibility);
        // The watcher is removed before it is added, so calling initTitleView again attaches it only once.
        if (mTextWatcher != null) {
            titleEt.removeTextChangedListener(mTextWatcher);
            titleEt.addTextChangedListener(mTextWatcher);
        }
        // Replaces any earlier callback; passing null makes onClick ignore all taps.
        this.click = click;
    }

    /**
     * These are raw layout params, so the sizes are pixels or the MATCH_PARENT/WRAP_CONTENT
     * constants, not dp.
     */
    public void resetRightImSize(int widthD, int heightD) {
        ViewGroup.LayoutParams layoutParams = titleRightIm.getLayoutParams();
        layoutParams.width = widthD;
        layoutParams.height = heightD;
        titleRightIm.setLayoutParams(layoutParams);
    }

    public void initTitleView(int leftImResid, int rightImresid, String title,
                              int imleftVisibility, int imRightVisibility, int tvTitleVisibility,
                              boolean needCircle, titleClick click) {
        // 8 is the value of View.GONE, so this overload always hides the input row.
        initTitleView(leftImResid, rightImresid, title,
                imleftVisibility, imRightVisibility, tvTitleVisibility, 8,
                needCircle, click);
    }

    public void initTitleView(int leftImResid, String title,
                              int imleftVisibility, int tvTitleVisibility,
                              boolean needCircle, titleClick click) {
        // The right icon is INVISIBLE rather than GONE, so it keeps its space and the title stays
        // where it would be with an icon. The 0 id is never loaded because the icon is not
        // VISIBLE.
        initTitleView(leftImResid, 0, title,
                imleftVisibility, INVISIBLE, tvTitleVisibility,
                needCircle, click);
    }

    public void initTitleView(int leftImResid, String title, int rightImresid, boolean needCircle, titleClick click) {
        // Shows both icons and the title, with the input row hidden through the overload above.
        initTitleView(leftImResid, rightImresid, title,
                VISIBLE, VISIBLE, VISIBLE,
                needCircle, click);
    }

    public void initTitleView(int leftImResid, String title, titleClick click) {
        // Shortest form: the left icon and title are visible, there is no circle crop, and the
        // right icon is invisible.
        initTitleView(leftImResid, title,
                VISIBLE, VISIBLE,
                false, click);
    }

    /**
     * Sets no callback, so any titleClick stored earlier still receives clicks. The input field is
     * hidden along with its row.
     */
    public void initTitleViewOnlyHasTitle(String title, Object o) {
        titleLeftIm.setVisibility(GONE);
        titleRightTv.setVisibility(GONE);
        titleTv.setText(title);
        titleTv.setVisibility(VISIBLE);
        titleRightIm.setVisibility(INVISIBLE);
        titleTv.setText(title);
        titleTv.setVisibility(VISIBLE);
        titleEtLy.setVisibility(GONE);
        titleEt.setVisibility(GONE);
    }

    /**
     * Text-on-right variant: the right image is INVISIBLE and the right text shows titleRightName,
     * and taps on that text reach rigthClick through onClick. Unlike the full overloads, it does
     * not attach the stored TextWatcher.
     */
    public void initTitleView(int leftImResid, String title, String titleRightName, titleClick click) {
        titleLeftIm.setVisibility(VISIBLE);
        Glide.with(context).load(leftImResid).into(titleLeftIm);
        titleRightIm.setVisibility(INVISIBLE);
        titleTv.setText(title);
        titleTv.setVisibility(VISIBLE);
        titleEtLy.setVisibility(GONE);
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(titleRightName);
        titleEt.setVisibility(GONE);
        this.click = click;
    }

    public void initTitleView(int leftImResid, String title, String titleRightName, int color, titleClick click) {
        titleLeftIm.setVisibility(VISIBLE);
        Glide.with(context).load(leftImResid).into(titleLeftIm);
        titleRightIm.setVisibility(INVISIBLE);
        titleTv.setText(title);
        titleTv.setVisibility(VISIBLE);
        titleEtLy.setVisibility(GONE);
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(titleRightName);
        // color is a colour value passed straight to setTextColor, not a resource id, unlike in
        // setTitleColor and setHint.
        titleRightTv.setTextColor(color);
        titleEt.setVisibility(GONE);
        this.click = click;
    }

    public void setTitleViewGravity(int g) {
        titleTv.setGravity(g);
    }

    public void setHint(String hint, int colorResid) {
        titleEt.setHint(hint);
        // colorResid is a colour resource id, resolved through the context's Resources.
        titleEt.setHintTextColor(context.getResources().getColor(colorResid));
    }

    /**
     * Gives callers the field directly, for reading its text or adding their own listeners.
     */
    public EditText getTitleEditText() {
        return titleEt;
    }

    /**
     * Only stores the watcher. Call this before a full initTitleView, which is where the watcher
     * gets attached.
     */
    public void setEditTextWatcher(TextWatcher textWatcher) {
        mTextWatcher = textWatcher;
    }

    /**
     * Makes the field unfocusable. The next tap on it runs the title_et branch of onClick, which
     * makes it focusable again and requests focus.
     */
    public void cancleFocusEditText() {
        if (titleEt != null) {
            titleEt.setFocusable(false);
        }
    }


    /**
     * The String overloads accept a Glide model such as a path or URL for the left icon; the rest
     * mirrors the int versions.
     */
    public void initTitleView(String leftImResid, String title,
                              int imleftVisibility, int tvTitleVisibility,
                              boolean needCircle, titleClick click) {
        initTitleView(leftImResid, 0, title,
                imleftVisibility, INVISIBLE, tvTitleVisibility,
                needCircle, click);
    }

    /**
     * 自定义通用初始化布局
     * leftImResid         左侧按钮资源id
     * rightImResid        右侧按钮资源id
     * title               标题文字
     * imLeftVisibility    左侧按钮可见性
     * imRightVisibility   右侧按钮可见性
     * tvTitleVisibility   标题可见性
     * etTitleVisibility   输入框标题可见性
     * needCircle          是否需要圆形按钮  true需要，false不需要
     * click               按钮点击回调
     */
    public void initTitleView(String leftImResid, int rightImresid, String title,
                              int imLeftVisibility, int imRightVisibility, int tvTitleVisibility, int etTitleVisibility,
                              boolean needCircle, titleClick click) {
        // Same steps as the int full version, except that the visibility of titleRightTv is left
        // unchanged.
        if (imLeftVisibility == VISIBLE) {
            if (needCircle) {
                Glide.with(context).load(leftImResid).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(titleLeftIm);
            } else {
                Glide.with(context).load(leftImResid).into(titleLeftIm);
            }
        }
        titleLeftIm.setVisibility(imLeftVisibility);
        if (imRightVisibility == VISIBLE) {
            Glide.with(context).load(rightImresid).into(titleRightIm);
        }
        titleRightIm.setVisibility(imRightVisibility);
        if (tvTitleVisibility == VISIBLE) {
            titleTv.setText(title);
            titleTv.setVisibility(tvTitleVisibility);
            titleEtLy.setVisibility(GONE);
        } else {
            titleTv.setVisibility(tvTitleVisibility);
        }
        titleEtLy.setVisibility(etTitleVisibility);
        if (mTextWatcher != null) {
            titleEt.removeTextChangedListener(mTextWatcher);
            titleEt.addTextChangedListener(mTextWatcher);
        }
        this.click = click;
    }

    /**
     * Skipped when titleTv was not bound; colorResid is resolved as a colour resource.
     */
    public void setTitleColor(int colorResid) {
        if (titleTv != null) {
            titleTv.setTextColor(context.getResources().getColor(colorResid));
        }
    }

    public void cancleForeground(boolean left) {
        cancleForeground(left, false);
    }

    public void cancleForeground(boolean left, boolean right) {
        // ImageView.setForeground exists only from API 23, so on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (left) {
                titleLeftIm.setForeground(null);
            }
            if (right) {
                titleRightIm.setForeground(null);
            }
        }
    }

    public void initTitleView(String leftImResid, int rightImresid, String title,
                              int imLeftVisibility, int imRightVisibility, int tvTitleVisibility,
                              boolean needCircle, titleClick click) {
        // 8 is View.GONE, so the input row is hidden.
        initTitleView(leftImResid, rightImresid, title,
                imLeftVisibility, imRightVisibility, tvTitleVisibility, 8,
                needCircle, click);
    }

    public void initTitleView(String leftImResid, String title, int rightImresid, boolean needCircle, titleClick click) {
        initTitleView(leftImResid, rightImresid, title, VISIBLE, VISIBLE, VISIBLE, needCircle, click);
    }

    /**
     * Changes only the text, leaving visibility and the callback as the last setup left them.
     */
    public void olnyModificationTitleName(String titleName) {
        titleTv.setText(titleName);
    }

    /**
     * Colours titleLy, not the outer back area; resId must be a colour resource.
     */
    public void setLayoutBg(int resId) {
        titleLy.setBackgroundColor(context.getResources().getColor(resId));
    }

    /**
     * Showing the right text does not hide the right image; that stays however the last setup left
     * it.
     */
    public void setTitleRightTV(String text) {
        if (titleRightTv != null) {
            titleRightTv.setVisibility(VISIBLE);
            titleRightTv.setText(text);
        }
    }

    public void setTitleRightTVShow(boolean isShow) {
        if (titleRightTv != null) {
            titleRightTv.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Inflates the layout with this view as parent, then binds the annotated fields. The listeners
     * must be set after the bind, because the fields are null until then. All six views share this
     * object as listener, so onClick can switch on the view id.
     */
    void init(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.title_view_layout, this);
        ButterKnife.bind(this, inflate);
        titleRightIm.setOnClickListener(this);
        titleLeftIm.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        titleRightTv.setOnClickListener(this);
        titleEt.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (click == null) {
            return;
        }
        // back and title_left_im both map to leftClick, and the right image and the right text
        // both map to rigthClick.
        switch (v.getId()) {
            case R.id.back:
            case R.id.title_left_im:
                click.leftClick();
                break;
            case R.id.title_tv:
                click.centerTvClick();
                break;
            case R.id.title_right_im:
            case R.id.title_right_tv:
                click.rigthClick();
                break;
            case R.id.title_et:
                // Runs only when the field lacks focus, which is the case on the first tap after
                // cancleFocusEditText.
                if (!titleEt.hasFocus()) {
                    titleEt.setFocusable(true);
                    titleEt.setFocusableInTouchMode(true);
                    titleEt.requestFocus();
                    // The cast fails when the context is not an Activity. The exception is caught,
                    // so focus is still taken but the keyboard step is skipped.
                    try {
                        if (!Utils.isShowKeyboard((Activity) context)) {
                            Utils.ShowKeyboard();
                        }
                    } catch (ClassCastException e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the routed taps; onClick calls one of these methods for each tap it forwards.
     */
    public interface titleClick {
        void leftClick();

        void rigthClick();

        void centerTvClick();
    }
}
