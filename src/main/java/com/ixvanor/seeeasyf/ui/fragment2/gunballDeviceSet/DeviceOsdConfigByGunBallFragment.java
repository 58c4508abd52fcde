/*
 * Edits the on-screen display settings of a paired gun/ball camera: whether time and title are
 * shown, time patterns, corner positions, title text and main/sub stream font sizes. init fills
 * the screen with defaults, binds the ObservableFields to the layout and asks the view model for
 * the config of the device at index selectGunBall in list. The reply comes back through
 * handleMessage as a GunBallOSDBean and overwrites those fields. Clicks open picker or text-edit
 * overlays in R.id.fl, and their results return through typeSelectResult and setContext, keyed by
 * the TYPE_FROM_* codes. Saving builds a fresh GunBallOSDBean with lattice byte data for the title
 * and sends it for the same device.
 */
package com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GunBallOSDBean;
import com.ixvanor.seeeasyf.bean.IpcOSDBean;
import com.ixvanor.seeeasyf.bean.LatticeBean;
import com.ixvanor.seeeasyf.bean.LatticeDTO;
import com.ixvanor.seeeasyf.bean.NvrOSDBean;
import com.ixvanor.seeeasyf.bean.TransControlV2Bean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceOsdConfigGunBallLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.EditDeviceOsdContextFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.OSDUtil;
import com.ixvanor.seeeasyf.util.OsdStringToLatticeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.DeviceOsdConfigByGunBallViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for its title bar and as the result callback for both overlay kinds,
 * so one switch on the request code decides which field each pick or edit updates.
 * setDeviceInfoBean must run before init, because init reads list to fetch the config.
 */
public class DeviceOsdConfigByGunBallFragment extends BaseViewModelFragment<DeviceOsdConfigByGunBallViewModel, DeviceOsdConfigGunBallLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult, EditDeviceOsdContextFragment.OsdContextBack {
    /**
     * Key under which this fragment registers with LiveDataBusController in init and unregisters
     * in onDestroyView; both calls must use the same key.
     */
    public static final String TAG = "DeviceOsdConfigFragment";

    /**
     * Holds the most recently opened picker; each creat* method replaces it with a new instance.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Request codes handed to StandardTypeSelectFragment and EditDeviceOsdContextFragment and
     * handed back unchanged, so typeSelectResult and setContext know which field the result
     * belongs to. The same numbers are also compared with the type field.
     */
    public static final int TYPE_FROM_TIME_FORMAT = 0;
    public static final int TYPE_FROM_TIME_SHOW = 1;
    public static final int TYPE_FROM_CONTEXT_SHOW = 2;
    public static final int TYPE_FROM_TIME_FORMAT_SHOW = 3;
    public static final int TYPE_FROM_CONTEXT = 4;
    public static final int TYPE_FROM_CONTEXT1 = 5;
    public static final int TYPE_FROM_CONTEXT2 = 6;
    public static final int TYPE_FROM_MAIN_FONT=7;
    public static final int TYPE_FROM_SUB_FONT=8;
    /**
     * Created once on first use and reused for every title edit; the request code passed to
     * setInit decides which title the result goes to.
     */
    private EditDeviceOsdContextFragment editDeviceOsdContextFragment;

    /**
     * Config type reported by DevicePkTypeUtil for the device given to setDeviceInfoBean. It
     * defaults to 0, which equals TYPE_FROM_TIME_FORMAT. When it equals TYPE_FROM_CONTEXT2, the
     * time-pattern and 12/24-hour pickers list their first two options in swapped order, and the
     * title-position block gets a larger top margin.
     */
    public int type = 0;

    /**
     * These values are indexes both into list and into typeList, where the ball label is added
     * before the gun label.
     */
    private final int DEVICE_TYPE_GUN = 1;
    private final int DEVICE_TYPE_BALL = 0;
    /**
     * Last config received from the device. setOsd copies font name, color and the explicit X/Y
     * positions from it, so values this screen does not edit are sent back as they were read.
     */
    private GunBallOSDBean osdConfigBean;
    /**
     * Index into list of the device being edited; mDeviceType mirrors it for the layout.
     */
    private int selectGunBall = DEVICE_TYPE_BALL;
    /**
     * Device entries given by setDeviceInfoBean; index 0 is the ball device and index 1 the gun
     * device.
     */
    List<DeviceInfoBean> list;

    public DeviceOsdConfigByGunBallFragment() {
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return DeviceOsdConfigByGunBallFragment.this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_osd_config_gun_ball_layout;
    }

    @Override
    public Class<DeviceOsdConfigByGunBallViewModel> getModelClass() {
        return DeviceOsdConfigByGunBallViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.arg1 is passed through unchanged to the activity's load-dialog calls, so the cancel
        // call receives the same value as the create call.
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // The reply is stored in the field before initData runs, because initData checks the
            // field rather than its argument, and setOsd later reuses this bean.
            case 20866:
                osdConfigBean = (GunBallOSDBean) msg.obj;
                if (osdConfigBean != null) {
                    initData(osdConfigBean);
                }
                break;
        }
        // Always reports the message as not consumed, whichever case ran.
        return false;
    }

    @Override
    protected void init() {
        // Every view creation starts with the ball device, so the first fetch in this method is
        // always for list index 0.
        selectGunBall = DEVICE_TYPE_BALL;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.osd_string1), mActivity.getResources().getString(R.string.light_bord_save), this);
        // Cleared before refilling so that re-creating the view does not add the two labels again;
        // the order ball, gun must match DEVICE_TYPE_BALL and DEVICE_TYPE_GUN.
        typeList.clear();
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                R.string.ball));
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                R.string.gun));
        // Defaults shown until the device reply arrives. Time and title both start at location 1,
        // so if no reply comes, setOsd refuses to save until one of the two positions is changed.
        setTimeshow(0);
        setTimeformat(0);
        setTimeshowformat(0);
        setTimewhere(1);
        setContextcontext("");
        setContextcontext1("");
        setContextcontext2("");
        setContextshow(0);

        setContextwhere(1);
        // Same values that setSubStreamFont and setMainStreamFont fall back to when given null or
        // 0.
        setSubStreamFont(18);
        setMainStreamFont(48);
        setTimeEnble(1);
        setTitleEnble(1);
        setDeviceType(selectGunBall);

        getViewDataBinding().setTimeenble(timeEnble);
        getViewDataBinding().setTitleenble(titleEnble);
        getViewDataBinding().setMainStreamFont(mainStreamFont);
        getViewDataBinding().setSubStreamFont(subStreamFont);
        getViewDataBinding().setContextcontext(contextcontext);
        getViewDataBinding().setContextcontext1(contextcontext1);
        getViewDataBinding().setContextcontext2(contextcontext2);
        getViewDataBinding().setContextshow(contextshow);
        getViewDataBinding().setContextwhere(contextwhere);
        getViewDataBinding().setTimeformat(timeformat);
        getViewDataBinding().setTimeshow(timeshow);
        getViewDataBinding().setTimeshowformat(timeshowformat);
        getViewDataBinding().setTimewhere(timewhere);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setDeviceType(mDeviceType);

        // All of these views route to onSingleClick, which dispatches on the view id.
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().osdFontCl.setOnClickListener(this);
        getViewDataBinding().osdFontSubCl.setOnClickListener(this);
        getViewDataBinding().timeFormatTv.setOnClickListener(this);
        getViewDataBinding().timeFormatIm.setOnClickListener(this);
        getViewDataBinding().timeLeftUp.setOnClickListener(this);
        getViewDataBinding().timeRightUp.setOnClickListener(this);
        getViewDataBinding().timeLeftDown.setOnClickListener(this);
        getViewDataBinding().timeRightDown.setOnClickListener(this);

        getViewDataBinding().timeShowFormatClIm.setOnClickListener(this);
        getViewDataBinding().timeShowFormatClTv.setOnClickListener(this);

        getViewDataBinding().contextContextIm.setOnClickListener(this);
        getViewDataBinding().contextContextTv.setOnClickListener(this);
        getViewDataBinding().contextContextIm1.setOnClickListener(this);
        getViewDataBinding().contextContextTv1.setOnClickListener(this);
        getViewDataBinding().contextContextIm2.setOnClickListener(this);
        getViewDataBinding().contextContextTv2.setOnClickListener(this);

        getViewDataBinding().contextShowIm.setOnClickListener(this);
        getViewDataBinding().contextShowTv.setOnClickListener(this);
        getViewDataBinding().contextLeftUp.setOnClickListener(this);
        getViewDataBinding().contextRightUp.setOnClickListener(this);
        getViewDataBinding().contextLeftDown.setOnClickListener(this);
        getViewDataBinding().contextRightDown.setOnClickListener(this);
        getViewDataBinding().timeEnableCl.setOnClickListener(this);

        getViewDataBinding().contextContextEnableCl.setOnClickListener(this);
        getViewDataBinding().deviceNameCl.setOnClickListener(this);
        // The config request must come after the fields are bound, because the reply overwrites
        // those same fields.
        getGunBallOsd();
        setTitleWhereMarginTop();

    }

    /**
     * Only when type is TYPE_FROM_CONTEXT2 or TYPE_FROM_TIME_FORMAT does this push the
     * title-position block down by the dp_96 dimension. Because type defaults to 0, the margin is
     * also applied when setDeviceInfoBean was never called.
     */
    private void setTitleWhereMarginTop() {
        if (type == DeviceOsdConfigByGunBallFragment.TYPE_FROM_CONTEXT2 || type == DeviceOsdConfigByGunBallFragment.TYPE_FROM_TIME_FORMAT) {
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().contextWhereCl.getLayoutParams();
            int dp = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_96);
            constraintLayoutParams.topMargin = dp;
            getViewDataBinding().contextWhereCl.setLayoutParams(constraintLayoutParams);
        }
    }


    /**
     * Each setter below calls set and then notifyChange; set only notifies observers when the
     * stored reference changes, so notifyChange forces a layout refresh even when the same value
     * is written again.
     */
    ObservableField<Integer> mType = new ObservableField<>();
    ObservableField<Integer> mDeviceType = new ObservableField<>();
    /**
     * 时间显示或隐藏
     */
    ObservableField<Integer> timeshow = new ObservableField<>();
    ObservableField<Integer> timeformat = new ObservableField<>();
    ObservableField<Integer> mainStreamFont = new ObservableField<>();
    ObservableField<Integer> subStreamFont = new ObservableField<>();
    /**
     * Holds 1 to 4, written by the four time corner buttons; a device reply of 0 is turned into 1
     * when it is read.
     */
    ObservableField<Integer> timewhere = new ObservableField<>();
    /**
     * Stores the picker position from the 12/24-hour dialog directly, not a clock value.
     */
    ObservableField<Integer> timeshowformat = new ObservableField<>();
    /**
     * 标题显示或隐藏
     */
    ObservableField<Integer> contextshow = new ObservableField<>();

    /**
     * First title text; setOsd sends only this one and renders it into lattice data. The other two
     * are edited through setContext.
     */
    ObservableField<String> contextcontext = new ObservableField<>();
    ObservableField<String> contextcontext1 = new ObservableField<>();
    ObservableField<String> contextcontext2 = new ObservableField<>();

    /**
     * Holds 1 to 4 from the title corner buttons; setOsd refuses to save when it equals timewhere.
     */
    ObservableField<Integer> contextwhere = new ObservableField<>();

    /**
     * Toggled between 0 and 1 by taps on the enable rows.
     */
    ObservableField<Integer> titleEnble = new ObservableField<>();
    ObservableField<Integer> timeEnble = new ObservableField<>();


    /**
     * Must be called before the fragment's view is created, because init reads list and
     * setTitleWhereMarginTop reads type.
     */
    public void setDeviceInfoBean(DeviceInfoBean bean, List<DeviceInfoBean> list) {
        this.list = list;
        type = DevicePkTypeUtil.getDeviceOsdConfigType(bean);
        setType(type);
    }

    public void setType(Integer type) {
        mType.set(type);
        mType.notifyChange();
    }

    public void setDeviceType(Integer type) {
        mDeviceType.set(type);
        mDeviceType.notifyChange();
    }

    public void setTimeshow(Integer timeshow) {
        this.timeshow.set(timeshow);
        this.timeshow.notifyChange();
    }

    public void setTimeformat(Integer timeformat) {
        this.timeformat.set(timeformat);
        this.timeformat.notifyChange();
    }
    /**
     * A missing or 0 size falls back to 48. Other values, such as the -1 from an unknown NVR
     * index, are stored as given.
     */
    public void setMainStreamFont(Integer v) {
        if(v== null || v == 0){
            v=48;
        }
        this.mainStreamFont.set(v);
        this.mainStreamFont.notifyChange();
    }
    /**
     * A missing or 0 size falls back to 18.
     */
    public void setSubStreamFont(Integer v) {
        if(v== null || v == 0){
            v=18;
        }
        this.subStreamFont.set(v);
        this.subStreamFont.notifyChange();
    }

    public void setTimewhere(Integer timewhere) {
        this.timewhere.set(timewhere);
        this.timewhere.notifyChange();
    }

    public void setTimeshowformat(Integer timeshowformat) {
        this.timeshowformat.set(timeshowformat);
        this.timeshowformat.notifyChange();
    }

    public void setContextshow(Integer contextshow) {
        this.contextshow.set(contextshow);
        this.contextshow.notifyChange();
    }

    public void setContextcontext(String contextcontext) {
        this.contextcontext.set(contextcontext);
        this.contextcontext.notifyChange();
    }
    public void setContextcontext1(String contextcontext) {
        this.contextcontext1.set(contextcontext);
        this.contextcontext1.notifyChange();
    }
    public void setContextcontext2(String contextcontext) {
        this.contextcontext2.set(contextcontext);
        this.contextcontext2.notifyChange();
    }

    public void setContextwhere(Integer contextwhere) {
        this.contextwhere.set(contextwhere);
        this.contextwhere.notifyChange();
    }

    public void setTimeEnble(Integer timeEnble) {
        this.timeEnble.set(timeEnble);
        this.timeEnble.notifyChange();
    }

    public void setTitleEnble(Integer titleEnble) {
        this.titleEnble.set(titleEnble);
        this.titleEnble.notifyChange();
    }

    /**
     * Sends to whichever device selectGunBall currently points at. 65674 is passed through as the
     * view model's request code, and nothing is sent while the view model is not yet set.
     */
    public void setOSDInfo(TransControlV2Bean bean) {
        if (baseViewModel != null) {
            baseViewModel.setOSDInfo(list.get(selectGunBall).getDeviceId(), bean, 65674);
        }
    }

    /**
     * Closes the overlay currently in R.id.fl, with the same slide animation used to add a picker
     * and with no animation for the text editor. It returns true so the activity does not also go
     * back. With no overlay present it returns false.
     */
    @Override
    public boolean onBackPressed() {
        Fragment f = getFragment(R.id.fl);
        if (f != null) {
            if (f instanceof StandardTypeSelectFragment) {
                removeFragment(f, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (f instanceof EditDeviceOsdContextFragment) {
                removeNoAnimFragment(f);
            } else {
                removeFragment(f);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Must match the registration made in init, or callbacks would keep arriving after the
        // view is gone.
        LiveDataBusController.getInstance()
                .removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.time_enable_cl:
                // Flips 1 to 0 and any other value to 1.
                setTimeEnble(timeEnble.get() == 1 ? 0 : 1);
                break;
            case R.id.context_context_enable_cl:
                setTitleEnble(titleEnble.get() == 1 ? 0 : 1);
                break;
            // Falls through, so the text and the icon both open the time-visibility picker.
            case R.id.tv:

            case R.id.im:
                creatTimeShowTypeFragment();
                break;
            case R.id.osd_font_cl:
                creatMainFontTypeFragment();
                break;
            case R.id.osd_font_sub_cl:
                creatSubFontTypeFragment();
                break;
            // Falls through to the icon case, so both open the time-pattern picker.
            case R.id.time_format_tv:

            case R.id.time_format_im:
                creatTimeFormatTypeFragment();
                break;
            // The four corners are stored as 1 left-up, 2 right-up, 3 left-down and 4 right-down;
            // the title buttons below use the same numbering.
            case R.id.time_left_up:
                setTimewhere(1);
                break;
            case R.id.time_right_up:
                setTimewhere(2);
                break;
            case R.id.time_left_down:
                setTimewhere(3);

                break;
            case R.id.time_right_down:
                setTimewhere(4);
                break;
            // Each title row passes its own request code and current text, so setContext can write
            // the edited text back to the matching field.
            case R.id.context_context_tv2:
            case R.id.context_context_im2:
                creatShowEditName(TYPE_FROM_CONTEXT2, contextcontext2.get(), mActivity.getResources().getString(R.string.osd_string11));
                break;
            case R.id.context_context_tv1:
            case R.id.context_context_im1:
                creatShowEditName(TYPE_FROM_CONTEXT1, contextcontext1.get(), mActivity.getResources().getString(R.string.osd_string10));
                break;
            case R.id.context_context_tv:
            case R.id.context_context_im:
                creatShowEditName(TYPE_FROM_CONTEXT, contextcontext.get(), mActivity.getResources().getString(R.string.title_content));
                break;
            case R.id.time_show_format_cl_tv:
            case R.id.time_show_format_cl_im:
                creatShowTimeFormatTypeFragment();
                break;
            // The save action in the title bar builds and sends the whole config.
            case R.id.tv_right:
                setOsd();
                break;
            case R.id.context_show_tv:
            case R.id.context_show_im:
                creatContextShowTypeFragment();
                break;
            case R.id.context_left_up:
                setContextwhere(1);
                break;
            case R.id.context_right_up:
                setContextwhere(2);
                break;
            case R.id.context_left_down:
                setContextwhere(3);
                break;
            case R.id.context_right_down:
                setContextwhere(4);
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // The view id itself is used as the picker's request code, so typeSelectResult matches
            // it through the R.id.device_name_cl case.
            case R.id.device_name_cl:
                createDeviceNameFragment(v.getId());
                break;
        }

    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * 创建时间格式选择框
     */
    private void creatTimeFormatTypeFragment() {
        List<String> typeList = new ArrayList<>();
        // Because timeformat stores the list position, the same stored value names a different
        // pattern when type is TYPE_FROM_CONTEXT2. For example, 0 is mm-dd-yyyy there and
        // yyyy-mm-dd otherwise.
        if (type == TYPE_FROM_CONTEXT2) {
            typeList.add("mm-dd-yyyy hh:mm:ss");
            typeList.add("yyyy-mm-dd hh:mm:ss");
        } else {
            typeList.add("yyyy-mm-dd hh:mm:ss");
            typeList.add("mm-dd-yyyy hh:mm:ss");
        }
        typeList.add("dd-mm-yyyy hh:mm:ss");
        // A fresh instance on each open, so the returned position always refers to the list built
        // here.
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            // The current timeformat value is used directly as the preselected position.
            standardTypeSelectFragment.initData(TYPE_FROM_TIME_FORMAT, mActivity.getResources().getString(R.string.osd_string3), mActivity.getResources().getString(R.string.please_select_time_format), typeList, timeformat.get(), this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }
    /**
     * 创建大流选择框
     */
    private void creatMainFontTypeFragment() {
        // Six sizes, in the same order as the indexes returned by getMainFontIndex.
        List<String> typeList = new ArrayList<>();
        typeList.add("12pt");
        typeList.add("18pt");
        typeList.add("24pt");
        typeList.add("36pt");
        typeList.add("48pt");
        typeList.add("60pt");
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            // Converts the stored point size into a list position; for example, 48 gives index 4,
            // and a size not in the list gives -1.
            int index = getMainFontIndex(mainStreamFont.get());
            standardTypeSelectFragment.initData(TYPE_FROM_MAIN_FONT, mActivity.getResources().getString(R.string.main_stream_font_size), mActivity.getResources().getString(R.string.please_select_font_size), typeList, index, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }
    /**
     * Maps a point size to its position among 12, 18, 24, 36, 48 and 60. It returns -1 for null or
     * any other size, for example 40.
     */
    private int getMainFontIndex(Integer mainStreamFont) {
        if(mainStreamFont==null){
            return -1;
        }
        switch (mainStreamFont) {
            case 12:
                return 0;
            case 18:
                return 1;
            case 24:
                return 2;
            case 36:
                return 3;
            case 48:
                return 4;
            case 60:
                return 5;
        }
        return -1;
    }

    /**
     * NVR 字号转换为档位索引
     */
    private Integer getNvrFontSize(Integer fontSize) {
        // Reverse of the NVR index-to-size table in initData(NvrOSDBean): 18, 24, 36 and 48 give 1
        // to 4, and 12 or any other size gives 0.
        int index = 0;
        switch (fontSize) {
            case 18:
                index = 1;
                break;
            case 24:
                index = 2;
                break;
            case 36:
                index = 3;
                break;
            case 48:
                index = 4;
                break;
        }
        return index;
    }


    /**
     * 创建小流选择框
     */
    private void creatSubFontTypeFragment() {
        // Only two sizes are offered for the sub stream. getMainFontIndex is used for the
        // position, which gives 0 for 12 and 1 for 18, matching this list.
        List<String> typeList = new ArrayList<>();
        typeList.add("12pt");
        typeList.add("18pt");
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            int index = getMainFontIndex(subStreamFont.get());
            standardTypeSelectFragment.initData(TYPE_FROM_SUB_FONT, mActivity.getResources().getString(R.string.substream_font_size), mActivity.getResources().getString(R.string.please_select_font_size), typeList, index, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Builds the title-visibility picker from the same show/hide strings used for time visibility.
     */
    private void creatContextShowTypeFragment() {
        List<String> typeList = new ArrayList<>();
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                R.string.show_time));
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                R.string.hide_time));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            // The list is show then hide, while the stored flag is 1 for shown and 0 for hidden.
            // The preselected position is therefore inverted: a flag of 0 selects position 1.
            // typeSelectResult inverts it back.
            standardTypeSelectFragment.initData(TYPE_FROM_CONTEXT_SHOW, mActivity.getResources().getString(R.string.title_display), mActivity.getResources().getString(R.string.please_select_title_display_option), typeList, contextshow.get() == 0 ? 1 : 0, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 创建时间显示或隐藏选择框
     */
    private void creatTimeShowTypeFragment() {
        List<String> typeList = new ArrayList<>();
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                R.string.show_time));
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                R.string.hide_time));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            // Same inversion as for the title: a timeshow of 1 preselects position 0, the show
            // entry.
            standardTypeSelectFragment.initData(TYPE_FROM_TIME_SHOW, mActivity.getResources().getString(R.string.time_show), mActivity.getResources().getString(R.string.please_select_time_display_option), typeList, timeshow.get() == 0 ? 1 : 0, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 创建12/24小时制选择框
     */
    private void creatShowTimeFormatTypeFragment() {
        List<String> typeList = new ArrayList<>();
        String key241;
        // The second entry is collected in key241 so the pair is added in swapped order for
        // TYPE_FROM_CONTEXT2; timeshowformat stores the position, not the hour count.
        if (type == TYPE_FROM_CONTEXT2) {
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                    R.string.hour_clock_12));
            key241 = SeeApplication.getResourcesContext().getResources().getString(
                    R.string.hour_clock_24);
        } else {
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(
                    R.string.hour_clock_24));
            key241 = SeeApplication.getResourcesContext().getResources().getString(
                    R.string.hour_clock_12);
        }
        typeList.add(key241);
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(TYPE_FROM_TIME_FORMAT_SHOW, mActivity.getResources().getString(R.string.time_format), mActivity.getResources().getString(R.string.please_select_time_display_option), typeList, timeshowformat.get(), this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Opens the text editor over R.id.fl unless it is already added, and passes the request code
     * so setContext can route the result. mType.get() carries the device config type into the
     * editor. The editor is sized from the dp_315 by dp_176 dimensions.
     */
    public void creatShowEditName(int type, String name, String hintName) {

        if (editDeviceOsdContextFragment == null) {
            editDeviceOsdContextFragment = new EditDeviceOsdContextFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceOsdContextFragment)) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_315);
            int hight = getResources().getDimensionPixelSize(R.dimen.dp_176);

            int[] size = {width, hight};
            editDeviceOsdContextFragment.setInit(hintName, name, size, true, true, true, type, mType.get(), this);
            addNoAnimFragment(editDeviceOsdContextFragment, R.id.fl, EditDeviceOsdContextFragment.TAG);
        }
    }

    private void setOsd() {
        try {
            GunBallOSDBean.MainDTO main = new GunBallOSDBean.MainDTO();
            GunBallOSDBean gunBallOSDBean = new GunBallOSDBean();
            // Both visibility flags are sent as stored, where 1 means shown.
            gunBallOSDBean.setEnable(contextshow.get());
            gunBallOSDBean.setEnableDateOSD(timeshow.get());
            gunBallOSDBean.setChanNameLocation(contextwhere.get());
            gunBallOSDBean.setTimeLocation(timewhere.get());
            gunBallOSDBean.setDateOSDHourType(timeshowformat.get());
            gunBallOSDBean.setTimeLocation(timewhere.get());
            gunBallOSDBean.setChanNameLocation(contextwhere.get());
            // Converts screen point sizes to the device unit by integer division. For example,
            // 48/6=8 and 8*5=40; 18 gives 15 and 12 gives 10. initData reverses this with /5*6, so
            // 40 reads back as 48.
            gunBallOSDBean.setMainStreamFontSize((mainStreamFont.get()/6) * 5);
            gunBallOSDBean.setSubStreamFontSize((subStreamFont.get()/6) * 5);
            gunBallOSDBean.setText(contextcontext.get());
            // The length sent is the UTF-16 char count of the title, which can differ from the
            // byte length of the rendered lattice sent in main and sub.
            gunBallOSDBean.setTextLength(contextcontext.get().length());
            // When no config has been received yet, font name, color and the X/Y positions keep
            // the GunBallOSDBean defaults.
            if(osdConfigBean!=null){
                gunBallOSDBean.setFontName(osdConfigBean.getFontName());
                gunBallOSDBean.setBitColor(osdConfigBean.getBitColor());
                gunBallOSDBean.setPosX(osdConfigBean.getPosX());
                gunBallOSDBean.setPosY(osdConfigBean.getPosY());
                gunBallOSDBean.setDateOSDPosX(osdConfigBean.getDateOSDPosX());
                gunBallOSDBean.setDateOSDPosY(osdConfigBean.getDateOSDPosY());
            }

            gunBallOSDBean.setDateOSDType(timeformat.get());
            // Renders the first title at 4/3 of the main font size with integer division. For
            // example, 48/3=16 and 16*4=64; 18 gives 24. The bytes go as Base64 with no line
            // breaks, and the raw byte count and bitmap size are sent next to them.
            LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(contextcontext.get(), (mainStreamFont.get() /3)*4);
            byte[] b = latticeBean.getB();
            String s = Base64.encodeToString(b, Base64.NO_WRAP);
            main.setBytesArray(s);
            main.setBytesLength(latticeBean.getB().length);
            main.setWidth(latticeBean.getBmp().getWidth());
            main.setHeight(latticeBean.getBmp().getHeight());
            gunBallOSDBean.setMain(main);
            GunBallOSDBean.MainDTO sub = new GunBallOSDBean.MainDTO();
            // Same rendering for the sub stream, using the same title text at the sub stream size.
            LatticeBean latticeBeanSub = OsdStringToLatticeUtils.StringToLattice(contextcontext.get(), (subStreamFont.get() /3)*4);
            sub.setBytesArray(Base64.encodeToString(latticeBeanSub.getB(), Base64.NO_WRAP));
            sub.setBytesLength(latticeBeanSub.getB().length);
            sub.setWidth(latticeBeanSub.getBmp().getWidth());
            sub.setHeight(latticeBeanSub.getBmp().getHeight());
            gunBallOSDBean.setSub(sub);
            Gson gson = new Gson();
            // Round-trips the bean through Gson to get a JsonObject that OSDUtil can wrap with the
            // lattice data.
            JsonObject jsonObject = gson.fromJson(gson.toJson(gunBallOSDBean), JsonObject.class);
            // The whole payload is built before this check, but it is sent only when time and
            // title occupy different corners; otherwise only a toast is shown.
            if (timewhere.get() == contextwhere.get()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
            } else {
                // The device-kind argument is 1 for the ball device (index 0) and 2 for the gun
                // device.
                setOSDInfo(OSDUtil.creatTransControlV2HasLatticeBean(jsonObject, selectGunBall == 0 ? 1 : 2));
            }

        } catch (Exception e) {
            // Any failure while building the payload, such as a missing value or a rendering
            // error, ends here with a data-error toast and nothing is sent.
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }

    }

    /**
     * @param text          第一行标题文字
     * @param text1         第二行标题文字
     * @param isFirstSize   主码流点阵字号
     * @param isShowRightUp 子码流点阵字号
     * @return 主、子码流的点阵数据
     */
    private LatticeDTO setWifiLattice(String text, String text1, int isFirstSize, int isShowRightUp) {
        // The main and sub sections are created and attached up front, so the result always has
        // both even when both texts are empty.
        LatticeDTO ipcOsdBean = new LatticeDTO();
        LatticeDTO.MainDTO main = new LatticeDTO.MainDTO();
        LatticeDTO.MainDTO sub = new LatticeDTO.MainDTO();
        ipcOsdBean.setMain(main);
        ipcOsdBean.setSub(sub);

        // Each non-empty title is rendered twice, at isFirstSize for main and at isShowRightUp for
        // sub. A null or empty title leaves that title slot unset in both sections.
        if (!TextUtils.isEmpty(text)) {
            LatticeDTO.MainDTO.FirstTitleDTO second = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO second1 = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(text, isFirstSize);
            LatticeBean latticeBean1 = OsdStringToLatticeUtils.StringToLattice(text, isShowRightUp);
            String s = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
            second.setLength(latticeBean.getB().length);
            second.setWidth(latticeBean.getBmp().getWidth());
            second.setHeight(latticeBean.getBmp().getHeight());
            second.setData(s);
            String s1 = Base64.encodeToString(latticeBean1.getB(), Base64.NO_WRAP);
            second1.setLength(latticeBean1.getB().length);
            second1.setWidth(latticeBean1.getBmp().getWidth());
            second1.setHeight(latticeBean1.getBmp().getHeight());
            second1.setData(s1);
            main.setFirstTitle(second);
            sub.setFirstTitle(second1);
        }
        // The second title follows the same steps, going to the second-title slot of each section.
        if (!TextUtils.isEmpty(text1)) {
            LatticeDTO.MainDTO.FirstTitleDTO second = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO second1 = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(text1, isFirstSize);
            LatticeBean latticeBean1 = OsdStringToLatticeUtils.StringToLattice(text1, isShowRightUp);
            String s = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
            second.setLength(latticeBean.getB().length);
            second.setWidth(latticeBean.getBmp().getWidth());
            second.setHeight(latticeBean.getBmp().getHeight());
            second.setData(s);
            String s1 = Base64.encodeToString(latticeBean1.getB(), Base64.NO_WRAP);
            second1.setLength(latticeBean1.getB().length);
            second1.setWidth(latticeBean1.getBmp().getWidth());
            second1.setHeight(latticeBean1.getBmp().getHeight());
            second1.setData(s1);
            main.setSecondTitle(second);
            sub.setSecondTitle(second1);
        }
        return ipcOsdBean;
    }
    private void initData(IpcOSDBean bean) {
        if(bean!=null){
            try {
                setTimeshow(bean.getIsShowOSD());
                // A location of 0 from the device is shown as 1, so one corner button is always
                // selected.
                setTimewhere(bean.getTimeLocation() == 0 ? 1 : bean.getTimeLocation());
                setTimeformat(bean.getoSDType());
                setTimeshowformat(bean.getoSDHourType());
                setContextshow(bean.getIsShowChanName());
                // Reverses the device font unit with integer division. For example, 40/5=8 and
                // 8*6=48. A size of 0 gives 0, which setMainStreamFont replaces with 48.
                setMainStreamFont((bean.getFirstStreamOsdSize()/5)*6);
                setSubStreamFont((bean.getSecondStreamOsdSize()/5)*6);
                // Any exception stops the remaining setters, so fields read before the failure
                // keep their new values and the rest keep their old ones.
                setContextcontext(bean.getChanName());
                setContextwhere(bean.getChanNameLocation() == 0 ? 1 : bean.getChanNameLocation());
            } catch (Exception e) {
            }
        }
    }

    private void initData(NvrOSDBean o) {
        if(o!=null){
            try {
                int firstStreamOsdSize=o.getFirstStreamOsdSize();
                // The NVR sends a size index, not a size: 0 to 4 map to 12, 18, 24, 36 and 48.
                // This is the reverse of getNvrFontSize.
                switch (firstStreamOsdSize) {
                    case 1:
                        firstStreamOsdSize=18;
                        break;
                    case 2:
                        firstStreamOsdSize=24;
                        break;
                    case 3:
                        firstStreamOsdSize=36;
                        break;
                    case 4:
                        firstStreamOsdSize=48;
                        break;
                    case 0:
                        firstStreamOsdSize=12;
                        break;
                    default:
                        // An unknown index becomes -1, which the font setters store as given,
                        // because they only replace null or 0.
                        firstStreamOsdSize=-1;
                        break;
                }
                setMainStreamFont(firstStreamOsdSize);
                // The same variable is reused for the sub stream index, with the same table.
                firstStreamOsdSize=o.getSecondStreamOsdSize();
                switch (firstStreamOsdSize) {
                    case 1:
                        firstStreamOsdSize=18;
                        break;
                    case 2:
                        firstStreamOsdSize=24;
                        break;
                    case 3:
                        firstStreamOsdSize=36;
                        break;
                    case 4:
                        firstStreamOsdSize=48;
                        break;
                    case 0:
                        firstStreamOsdSize=12;
                        break;
                    default:
                        firstStreamOsdSize=-1;
                        break;
                }
                setSubStreamFont(firstStreamOsdSize);
                // The time visibility flag is taken from the week-display value of the NVR bean.
                setTimeshow(o.getIsDisplayWeek());
                setTimewhere(o.osdTimeLoction());
                setTimeformat(o.getoSDType());
                setTimeshowformat(o.getoSDHourType());
                setContextshow(o.getIsShowChanName());
                setContextcontext(o.getChanName());
                setContextwhere(o.osdContextLoction());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 标题内容编辑结果返回
     */
    @Override
    public void setContext(int requestType, String content) {
        // Routes edited text by the request code given to creatShowEditName; an unknown code is
        // ignored.
        switch (requestType) {
            case TYPE_FROM_CONTEXT:

                setContextcontext(content);
                break;
            case TYPE_FROM_CONTEXT1:

                setContextcontext1(content);
                break;
            case TYPE_FROM_CONTEXT2:

                setContextcontext2(content);
                break;

        }
    }

    private void initData(GunBallOSDBean gunBallOSDBean) {
        try {
            // Checks the field, which handleMessage sets to the same object just before calling
            // this.
            if (osdConfigBean != null) {
                setTimeshow(gunBallOSDBean.getEnableDateOSD());
                // As with the IPC bean, a location of 0 is shown as corner 1.
                setTimewhere(gunBallOSDBean.getTimeLocation() == 0 ? 1 : gunBallOSDBean.getTimeLocation());
                setTimeformat(gunBallOSDBean.getDateOSDType());
                setTimeshowformat(gunBallOSDBean.getDateOSDHourType());
                setContextshow(gunBallOSDBean.getEnable());
                // Inverse of the /6*5 conversion in setOsd, using integer division; for example,
                // 15 reads back as 18 and 10 as 12.
                setMainStreamFont((gunBallOSDBean.getMainStreamFontSize()/5)*6);
                setSubStreamFont((gunBallOSDBean.getSubStreamFontSize()/5)*6);
                setContextcontext(gunBallOSDBean.getText());
                setContextwhere(gunBallOSDBean.getChanNameLocation() == 0 ? 1 : gunBallOSDBean.getChanNameLocation());
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String context) {
        // type is the request code given when the picker was opened, and position is the index in
        // the list that picker showed.
        switch (type) {
            case TYPE_FROM_TIME_FORMAT:
                setTimeformat(position);

                break;
            case TYPE_FROM_TIME_SHOW:
                // Position 0 is the show entry, stored as 1; position 1 is hide, stored as 0.
                setTimeshow(position == 1 ? 0 : 1);

                break;
            case TYPE_FROM_TIME_FORMAT_SHOW:
                setTimeshowformat(position);

                break;
            case TYPE_FROM_CONTEXT_SHOW:

                setContextshow(position == 1 ? 0 : 1);
                break;
            case TYPE_FROM_MAIN_FONT:

                // The size is parsed from the picked label by dropping the pt suffix; for example,
                // 36pt becomes 36.
                setMainStreamFont(Integer.parseInt(context.replace("pt","")));
                break;
            case TYPE_FROM_SUB_FONT:

                setSubStreamFont(Integer.parseInt(context.replace("pt","")));
                break;
            // Picking the device already shown does nothing. Picking the other device switches the
            // index into list and fetches that device's config; the reply then refreshes the
            // screen through handleMessage.
            case R.id.device_name_cl:
                if (mDeviceType.get() != position) {
                    selectGunBall = position;
                    setDeviceType(selectGunBall);
                    getGunBallOsd();
                }
                break;
        }

    }

    /**
     * The given view id becomes the request code, and typeList supplies the ball and gun labels
     * filled in init.
     */
    private void createDeviceNameFragment(int type) {
        StandardTypeSelectFragment typeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            // mDeviceType.get() preselects the device currently being edited.
            typeSelectFragment.initData(type, mActivity.getResources().getString(
                            R.string.device), mActivity.getResources().getString(R.string.please_select_device)
                    , typeList, mDeviceType.get(), this);
            addFragment(typeSelectFragment, R.id.fl, "TypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Requests the current OSD config of the device at selectGunBall; the result arrives in
     * handleMessage, not as a return value.
     */
    private void getGunBallOsd() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Method 1 is the only field put into the request object.
            jsonObject.put("Method", 1);
            // list must already hold an entry at selectGunBall; a JSON error only logs its trace
            // and sends no request.
            baseViewModel.getOSDConfig(list.get(selectGunBall).getDeviceId(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Device labels for the device picker, filled by init. The local lists of the same name inside
     * the creat* methods are separate objects.
     */
    List<String> typeList = new ArrayList<>();



}
