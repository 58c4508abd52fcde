/*
 * Shows and edits the on-screen overlay (date/time and title text) of a camera or recorder
 * channel. setDeviceInfoBean must run first to pick one of four device kinds. init then binds the
 * observable fields to the layout, fills in defaults and sends the single read request for that
 * kind. handleMessage routes the reply by message code to the matching initData overload. The user
 * changes values through the shared chooser or the title editor, which report back through
 * typeSelectResult and setContext. On save, setOsd turns the fields into that kind's payload,
 * scaling font sizes by 5/6 and rendering titles into Base64 bitmap lattices, and sends it through
 * the view model.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentNewOsdConfigLayoutBinding;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.IpcOSDBean;
import com.ml.yunmonitord.model.LatticeBean;
import com.ml.yunmonitord.model.LatticeDTO;
import com.ml.yunmonitord.model.LatticeOsdBean;
import com.ml.yunmonitord.model.NvrOSDBean;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.OSDUtil;
import com.ml.yunmonitord.util.OsdStringToLatticeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.OsdConfigFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


/**
 * The fragment is its own click, bus, chooser-result and editor-result listener, so every child
 * dialog reports back to this instance through typeSelectResult or setContext.
 */
public class OsdConfigFragment extends BaseViewModelFragment<OsdConfigFragmentViewModel, FragmentNewOsdConfigLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, UniversalTypeChooseFragment.SelectResult, EditOsdContextFragment.OsdContextBack {
    public static final String TAG = "OsdConfigFragment";
    /**
     * Device kinds are chosen in setDeviceInfoBean and held in type. They decide which fetch init
     * runs, which payload setOsd builds, and the option order in the time-format choosers.
     */
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_WIFI = 3;
    public static final int TYPE_WIFI = 0;

    /**
     * Defaults to TYPE_IPC until setDeviceInfoBean runs. The font setters read it, so a font set
     * before the kind is assigned is not pinned to the fixed wifi sizes.
     */
    public int type = TYPE_IPC;

    /**
     * One chooser instance is reused by every option picker. Each picker checks that it is not
     * already added before re-initialising it, so a second tap while it is open does nothing.
     */
    private UniversalTypeChooseFragment universalTypeChooseFragment;
    private EditOsdContextFragment editOsdContextFragment;

    /**
     * Set by setDeviceInfoBean. init and every request method dereference it, so it must be set
     * before the view is initialised.
     */
    DeviceInfoBean info;

    /**
     * Last IPC reply. setOsd copies its font name, color and both sets of coordinates into the
     * outgoing lattice payload.
     */
    private IpcOSDBean mOsdBean;
    /**
     * Last NVR reply. setOsd copies its attribute value into the write.
     */
    private NvrOSDBean mNvrOsdBean;
    /**
     * Last wifi-style reply. setOsd edits its data object in place and sends it back, so fields
     * this screen does not show keep their received values. onDestroyView clears it.
     */
    private OsdConfigBean osdConfigBean;

    /**
     * Mirrors type for the layout binding and the title editor, and is set only through setType.
     */
    ObservableField<Integer> mType = new ObservableField<>();
    /**
     * These fields are bound into the layout in init, and each setter calls set and then
     * notifyChange so the bound views refresh. timeshow and contextshow hold 0 for hidden and 1
     * for shown, which is why the show/hide choosers invert the list position.
     */
    ObservableField<Integer> timeshow = new ObservableField<>();
    ObservableField<Integer> timeformat = new ObservableField<>();
    ObservableField<Integer> mainStreamFont = new ObservableField<>();
    ObservableField<Integer> subStreamFont = new ObservableField<>();
    /**
     * timewhere and contextwhere hold a corner code from 1 to 4, written by the corner clicks in
     * onSingleClick: 1 upper left, 2 upper right, 3 lower left, 4 lower right.
     */
    ObservableField<Integer> timewhere = new ObservableField<>();
    ObservableField<Integer> timeshowformat = new ObservableField<>();
    ObservableField<Integer> contextshow = new ObservableField<>();
    /**
     * contextcontext is the single title used by IPC and NVR. contextcontext1 and contextcontext2
     * are the first and second titles used by the two wifi kinds.
     */
    ObservableField<String> contextcontext = new ObservableField<>();
    ObservableField<String> contextcontext1 = new ObservableField<>();
    ObservableField<String> contextcontext2 = new ObservableField<>();
    ObservableField<Integer> contextwhere = new ObservableField<>();

    /**
     * Origin codes are handed to the chooser and the editor and come back in typeSelectResult or
     * setContext to say which field an answer belongs to.
     */
    public static final int TYPE_FROM_TIME_FORMAT = 0;
    public static final int TYPE_FROM_TIME_SHOW = 1;
    public static final int TYPE_FROM_CONTEXT_SHOW = 2;
    public static final int TYPE_FROM_TIME_FORMAT_SHOW = 3;
    public static final int TYPE_FROM_CONTEXT = 4;
    public static final int TYPE_FROM_CONTEXT1 = 5;
    public static final int TYPE_FROM_CONTEXT2 = 6;
    public static final int TYPE_FROM_MAIN_FONT = 7;
    public static final int TYPE_FROM_SUB_FONT = 8;

    /**
     * A null or zero size becomes 48, and both wifi kinds always get 48 whatever is passed,
     * because their fonts cannot be changed here. Example: a reply with main size 0 gives 0/5*6 =
     * 0, which is then shown as 48.
     */
    public void setMainStreamFont(Integer mainStreamFont) {
        if (mainStreamFont == null || mainStreamFont == 0 || type == TYPE_WIFI || type == TYPE_NVR_WIFI) {
            mainStreamFont = 48;
        }
        this.mainStreamFont.set(mainStreamFont);
        this.mainStreamFont.notifyChange();
    }

    /**
     * Follows the same rule as setMainStreamFont, with 18 as both the fallback and the fixed wifi
     * value.
     */
    public void setSubStreamFont(Integer subStreamFont) {
        if (subStreamFont == null || subStreamFont == 0 || type == TYPE_WIFI || type == TYPE_NVR_WIFI) {
            subStreamFont = 18;
        }
        this.subStreamFont.set(subStreamFont);
        this.subStreamFont.notifyChange();
    }

    public void setType(Integer type) {
        mType.set(type);
        mType.notifyChange();
    }

    public void setTimeshow(Integer timeshow) {
        this.timeshow.set(timeshow);
        this.timeshow.notifyChange();
    }

    public void setTimeformat(Integer timeformat) {
        this.timeformat.set(timeformat);
        this.timeformat.notifyChange();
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
    public void setContextcontext1(String contextcontext1) {
        this.contextcontext1.set(contextcontext1);
        this.contextcontext1.notifyChange();
    }
    public void setContextcontext2(String contextcontext1) {
        this.contextcontext2.set(contextcontext1);
        this.contextcontext2.notifyChange();
    }

    public void setContextwhere(Integer contextwhere) {
        this.contextwhere.set(contextwhere);
        this.contextwhere.notifyChange();
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Picks the device kind. A non-empty parent id means the device is a channel behind a
     * recorder. The parent's channel status list is then read at channelNo - 1 because channel
     * numbers start at 1, and status types 10 or 11 mark the channel as TYPE_NVR_WIFI. Any failure
     * in that lookup, such as an unknown parent, a null property bean or a channel past the end of
     * the list, falls back to TYPE_NVR.
     */
    public void setDeviceInfoBean(DeviceInfoBean info) {
        this.info = info;
        if (!TextUtils.isEmpty(info.getFatherDeviceId())) {
            try {
                AliyunDevicePropertyBean.ChannelStatusBean statusBean = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId()).getmDevicePropertyBean().getChannelStatusBeanList().get(info.getChannelNo() - 1);
                int devicetype = statusBean.getType();
                if (devicetype == 10 || devicetype == 11) {
                    type = TYPE_NVR_WIFI;
                } else {
                    type = TYPE_NVR;
                }
            } catch (Exception e) {
                type = TYPE_NVR;
            }
        } else {
            // For a standalone device, the product-key kind decides between the wifi config path
            // and the IPC lattice path.
            if (info.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                type = TYPE_WIFI;
            } else {
                type = TYPE_IPC;
            }
        }
        // The kind is pushed into mType so the layout and the editor see it.
        setType(type);
    }

    @Override
    public Class<OsdConfigFragmentViewModel> getModelClass() {
        return OsdConfigFragmentViewModel.class;
    }

    @Override
    public void onDestroyView() {
        // Dropping the cached reply and unregistering means a recreated view starts from defaults
        // and fetches again, and no bus message reaches a destroyed view.
        osdConfigBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    protected void init() {
        // Registering under TAG lets replies and loading-dialog messages reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.osd_string1), mActivity.getResources().getString(R.string.light_bord_save), this);
        // These defaults show until the device reply arrives: time and title hidden, first entry
        // of each format list, both overlays in corner 1, empty titles, and fonts 48 and 18. The
        // font setters already apply the current type here.
        setTimeshow(0);
        setTimeformat(0);
        setTimeshowformat(0);
        setTimewhere(1);
        setContextcontext("");
        setContextcontext1("");
        setContextcontext2("");
        setContextshow(0);
        setContextwhere(1);
        setSubStreamFont(18);
        setMainStreamFont(48);
        // Binding the same field objects means later setter calls from initData or the choosers
        // update the views without rebinding.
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
        // Only one fetch is sent, chosen by kind, and its reply comes back by message code in
        // handleMessage. NVR channels also hide the font section, since their payload carries no
        // font sizes.
        if (type == TYPE_IPC) {
            getOSDInfo(OSDUtil.creatTransControlV2HasLatticeBean(10));
        } else if (type == TYPE_WIFI) {
            getWifiOsd();
        } else if (type == TYPE_NVR_WIFI) {
            getNvrWifiOsd();
        } else if (type == TYPE_NVR) {
            getViewDataBinding().osdFontBody.setVisibility(View.GONE);
            getViewDataBinding().osdFontTitle.setVisibility(View.GONE);
            getOSDNvrInfo(OSDUtil.creatTransControlV2BeanNVR(1, info.getChannelNo()));
        }
    }

    /**
     * Reply code 20593 makes handleMessage read the result as an NvrOSDBean. With no view model
     * the request is skipped silently.
     */
    public void getOSDNvrInfo(TransControlV2Bean bean) {
        if (baseViewModel != null) {
            baseViewModel.getOSDInfo(info.getDeviceId(), bean, 20593);
        }
    }

    /**
     * Reply code 65673 routes the result to the IpcOSDBean branch of handleMessage.
     */
    public void getOSDInfo(TransControlV2Bean bean) {
        if (baseViewModel != null) {
            baseViewModel.getOSDInfo(info.getDeviceId(), bean, 65673);
        }
    }

    /**
     * Sends the IPC lattice payload built in setOsd under code 65674.
     */
    public void setOSDInfo(TransControlV2Bean bean) {
        if (baseViewModel != null) {
            baseViewModel.setOSDInfo(info.getDeviceId(), bean, 65674);
        }
    }

    private void setNvrOSDInfo(TransControlV2Bean bean) {
        if (baseViewModel != null) {
            baseViewModel.setOSDInfo(info.getDeviceId(), bean, 20594);
        }
    }

    /**
     * setOsd uses this variant, through setOSDNvrInfo, for NVR writes.
     */
    private void setNvrOSDInfo2(TransControlV2Bean bean) {
        if (baseViewModel != null) {
            baseViewModel.setOSDNvrInfo(info.getDeviceId(), bean, 20594);
        }
    }

    /**
     * Read request for a standalone wifi device: Type 0 with an empty Data object on channel 1,
     * sent under the frmIotOsdCfg command, with the reply arriving as code 1048709. The length
     * passed is the character count, which equals the byte count for this ASCII-only JSON.
     */
    private void getWifiOsd() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", new JsonObject());
        String json = gson.toJson(map);
        baseViewModel.getOSDConfig(info.getDeviceId(), "frmIotOsdCfg", json, json.length(), 1048709);
    }

    /**
     * The same read, wrapped for a channel behind a recorder: the outer command is frmTranIPCCmd,
     * the inner Command names frmIotOsdCfg, and Ch carries the channel number. It uses the same
     * reply code, so both wifi kinds share one handleMessage branch.
     */
    private void getNvrWifiOsd() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", info.getChannelNo());
        map.put("Command", "frmIotOsdCfg");
        map.put("Data", new JsonObject());
        String json = gson.toJson(map);
        baseViewModel.getNvrOSDConfig(info.getDeviceId(), "frmTranIPCCmd", json, json.length(), 1048709);
    }

    /**
     * Write counterpart of getWifiOsd, with Type 1 and the edited data. The length is the byte
     * count of the encoded JSON. This is larger than the character count when titles hold
     * non-ASCII text; for example, a CJK character takes three bytes under UTF-8, Android's
     * default charset.
     */
    public void setOSDConfig(OsdConfigBean.DataDTO data) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", data);
            String json = gson.toJson(map);
            baseViewModel.setOSDConfig(info.getDeviceId(), "frmIotOsdCfg", json, json.getBytes().length, 1048710);
        }
    }

    /**
     * Recorder-wrapped write that mirrors getNvrWifiOsd, with Type 1, the channel number and reply
     * code 20572.
     */
    public void setNvrOSDConfig(OsdConfigBean.DataDTO data) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", info.getChannelNo());
            map.put("Command", "frmIotOsdCfg");
            map.put("Data", data);
            String json = gson.toJson(map);
            baseViewModel.setOSDConfig(info.getDeviceId(), "frmTranIPCCmd", json, json.getBytes().length, 20572);
        }
    }

    /**
     * Any child in the fl container is removed with the animation it was added with, and the press
     * is consumed. With no child, false lets the host handle back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof UniversalTypeChooseFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof EditOsdContextFragment) {
                removeNoAnimFragment(fragment);
            } else {
                removeFragment(fragment);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The back and save ids are handled here too, leading to leaving the screen and to setOsd.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                setOsd();
                break;
            case R.id.time_format_tv:
            case R.id.time_format_im:
                creatTimeFormatTypeFragment();
                break;
            case R.id.tv:
            case R.id.im:
                creatTimeShowTypeFragment();
                break;
            case R.id.time_show_format_cl_tv:
            case R.id.time_show_format_cl_im:
                creatShowTimeFormatTypeFragment();
                break;
            case R.id.context_context_im2:
            case R.id.context_context_tv2:
                creatShowEditName(TYPE_FROM_CONTEXT2, contextcontext2.get(), mActivity.getResources().getString(R.string.osd_string11));
                break;
            case R.id.context_context_im1:
            case R.id.context_context_tv1:
                creatShowEditName(TYPE_FROM_CONTEXT1, contextcontext1.get(), mActivity.getResources().getString(R.string.osd_string10));
                break;
            case R.id.context_context_im:
            case R.id.context_context_tv:
                creatShowEditName(TYPE_FROM_CONTEXT, contextcontext.get(), mActivity.getResources().getString(R.string.title_content));
                break;
            case R.id.context_show_tv:
            case R.id.context_show_im:
                creatContextShowTypeFragment();
                break;
            // Font pickers are refused for the wifi kinds, matching the setters that pin those
            // kinds to 48 and 18.
            case R.id.osd_font_cl:
                if (type == TYPE_NVR_WIFI || type == TYPE_WIFI) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.this_device_cannot_modify_fonts));
                    return;
                }
                creatMainFontTypeFragment();
                break;
            case R.id.osd_font_sub_cl:
                if (type == TYPE_NVR_WIFI || type == TYPE_WIFI) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.this_device_cannot_modify_fonts));
                    return;
                }
                creatSubFontTypeFragment();
                break;
            // These corner codes go straight into every payload unchanged.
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
        }
    }

    /**
     * Builds the write for the current kind from the observable fields. Each branch refuses to
     * send when time and title share a corner, and shows a toast instead. Any exception while
     * building, such as a null field value or a failed lattice render, ends in the data-error
     * toast and nothing is sent.
     */
    private void setOsd(){
        try {
            if (type == TYPE_WIFI) {
                OsdConfigBean.DataDTO dataDTO;
                // Reuses the fetched data object so unshown fields go back unchanged. Without a
                // reply, a fresh object is made with empty time and title parts so the setters
                // below have targets.
                if (osdConfigBean != null && osdConfigBean.getData() != null) {
                    dataDTO = osdConfigBean.getData();
                } else {
                    dataDTO = new OsdConfigBean.DataDTO();
                    dataDTO.setTimeOsd(new OsdConfigBean.DataDTO.TimeOsdDTO());
                    dataDTO.setTitleOsd(new OsdConfigBean.DataDTO.TitleOsdDTO());
                }
                dataDTO.getTimeOsd().setFormat(timeformat.get());
                dataDTO.getTimeOsd().setLocation(timewhere.get());

                // Screen sizes are scaled by 5/6 for the device, with integer division first: 48
                // becomes 48/6*5 = 40, and 18 becomes 15. initData reverses this with /5*6, so 40
                // shows as 48 again.
                dataDTO.setMainFontSize(mainStreamFont.get() / 6 * 5);
                dataDTO.setSubFontSize(subStreamFont.get() / 6 * 5);

                dataDTO.getTitleOsd().setFirstTiTle(contextcontext1.get());
                dataDTO.getTitleOsd().setSecondTiTle(contextcontext2.get());

                // Title bitmaps are rendered at 4/3 of the screen size: 48 gives a size of 64 for
                // the main stream, and 18 gives 24 for the sub stream.
                dataDTO.getTitleOsd().setLattice(setWifiLattice(contextcontext1.get(),contextcontext2.get(), mainStreamFont.get() / 3 * 4, subStreamFont.get() / 3 * 4));

                dataDTO.getTitleOsd().setLocation(contextwhere.get());

                if (timewhere.get() == contextwhere.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                } else {
                    setOSDConfig(dataDTO);
                }
            } else if (type == TYPE_NVR_WIFI) {
                // Same build as the wifi branch, but sent through the recorder with the channel
                // number.
                OsdConfigBean.DataDTO dataDTO;
                if (osdConfigBean != null && osdConfigBean.getData() != null) {
                    dataDTO = osdConfigBean.getData();
                } else {
                    dataDTO = new OsdConfigBean.DataDTO();
                    dataDTO.setTimeOsd(new OsdConfigBean.DataDTO.TimeOsdDTO());
                    dataDTO.setTitleOsd(new OsdConfigBean.DataDTO.TitleOsdDTO());
                }

                dataDTO.setMainFontSize(mainStreamFont.get() / 6 * 5);
                dataDTO.setSubFontSize(subStreamFont.get() / 6 * 5);

                dataDTO.getTimeOsd().setFormat(timeformat.get());
                dataDTO.getTimeOsd().setLocation(timewhere.get());
                dataDTO.getTitleOsd().setFirstTiTle(contextcontext1.get());
                dataDTO.getTitleOsd().setSecondTiTle(contextcontext2.get());

                dataDTO.getTitleOsd().setLattice(setWifiLattice(contextcontext1.get(), contextcontext2.get(),mainStreamFont.get() / 3 * 4, subStreamFont.get() / 3 * 4));

                dataDTO.getTitleOsd().setLocation(contextwhere.get());

                if (timewhere.get() == contextwhere.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                } else {
                    setNvrOSDConfig(dataDTO);
                }
            } else if (type == TYPE_IPC) {
                // For IPC, a fresh lattice bean carries the show flags, corners, hour type, date
                // format, scaled font sizes and title text. Positions, font name and color come
                // from the last reply when there is one; otherwise they stay unset.
                LatticeOsdBean bean = new LatticeOsdBean();
                bean.setEnable(contextshow.get());

                bean.setEnableDateOSD(timeshow.get());

                bean.setChanNameLocation(contextwhere.get());
                bean.setTimeLocation(timewhere.get());

                bean.setDateOSDHourType(timeshowformat.get());

                bean.setTimeLocation(timewhere.get());
                bean.setChanNameLocation(contextwhere.get());
                bean.setMainStreamFontSize(mainStreamFont.get() / 6 * 5);
                bean.setSubStreamFontSize(subStreamFont.get() / 6 * 5);

                bean.setText(contextcontext.get());
                // Text length is the Java char count of the title, not its byte count.
                bean.setTextLength(contextcontext.get().length());
                if (mOsdBean != null) {
                    bean.setFontName(mOsdBean.getFontName());
                    bean.setBitColor(mOsdBean.getBitColor());
                    bean.setPosX(mOsdBean.getChanNameTopLeftX());
                    bean.setPosY(mOsdBean.getChanNameTopLeftY());

                    bean.setDateOSDPosX(mOsdBean.getoSDTopLeftX());
                    bean.setDateOSDPosY(mOsdBean.getoSDTopLeftY());
                }

                bean.setDateOSDType(timeformat.get());

                LatticeOsdBean.MainDTO mainDTO = new LatticeOsdBean.MainDTO();
                LatticeOsdBean.MainDTO subDTO = new LatticeOsdBean.MainDTO();

                // The single title is rendered once per stream at 4/3 of that stream's screen
                // size. Each bitmap's raw bytes are Base64-encoded without line breaks and sent
                // with the byte count, width and height.
                LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(contextcontext.get(), mainStreamFont.get() / 3 * 4);

                String mainBytes = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
                mainDTO.setBytesArray(mainBytes);
                mainDTO.setBytesLength(latticeBean.getB().length);
                mainDTO.setWidth(latticeBean.getBmp().getWidth());
                mainDTO.setHeight(latticeBean.getBmp().getHeight());
                bean.setMain(mainDTO);

                latticeBean = OsdStringToLatticeUtils.StringToLattice(contextcontext.get(), subStreamFont.get() / 3 * 4);
                String subBytes = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
                subDTO.setBytesArray(subBytes);
                subDTO.setBytesLength(latticeBean.getB().length);
                subDTO.setWidth(latticeBean.getBmp().getWidth());
                subDTO.setHeight(latticeBean.getBmp().getHeight());
                bean.setSub(subDTO);
                Gson gson = new Gson();
                // Round-tripping through Gson turns the bean into a JsonObject for the transport
                // wrapper.
                JsonObject object = gson.fromJson(gson.toJson(bean), JsonObject.class);
                if (timewhere.get() == contextwhere.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                } else {
                    setOSDInfo(OSDUtil.creatTransControlV2HasLatticeBean(object));
                }
            } else if (type == TYPE_NVR) {
                // For NVR, only the title, corners, date format, hour type and the two show flags
                // are sent. Top-left sizes are zeroed, and the bean's own helpers turn the corner
                // codes into coordinates.
                NvrOSDBean nvrOSDBean = new NvrOSDBean();
                nvrOSDBean.setChanName(contextcontext.get());
                nvrOSDBean.setChanNameTopLeftH(0);
                nvrOSDBean.setChanNameTopLeftW(0);

                nvrOSDBean.setoSDTopLeftH(0);
                nvrOSDBean.setoSDTopLeftW(0);

                nvrOSDBean.osdTimeLoctionToXY(timewhere.get());
                nvrOSDBean.osdContextLoctionToXY(contextwhere.get());
                // The attribute is copied only after an NVR reply has arrived; otherwise it keeps
                // the new bean's default.
                if (mNvrOsdBean != null) {
                    nvrOSDBean.setoSDAttribute(mNvrOsdBean.getoSDAttribute());
                }
                nvrOSDBean.setoSDHourType(timeshowformat.get());
                nvrOSDBean.setoSDType(timeformat.get());
                nvrOSDBean.setIsDisplayWeek(timeshow.get());
                nvrOSDBean.setIsShowChanName(contextshow.get());
                Gson gson = new Gson();
                JsonObject object = gson.fromJson(gson.toJson(nvrOSDBean), JsonObject.class);
                if (timewhere.get() == contextwhere.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                } else {
                    setNvrOSDInfo2(OSDUtil.creatTransControlV2BeanNVR(object, info.getChannelNo()));
                }
            }
        } catch (Exception e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    /**
     * Builds the wifi title lattice. Each non-empty title is rendered twice, once at the main size
     * and once at the sub size, and stored under the matching main or sub entry. An empty or null
     * title leaves its entry null, which Gson leaves out of the JSON by default, so with no titles
     * the main and sub parts are empty objects. setOsd passes 64 and 24 for fonts 48 and 18.
     */
    private LatticeDTO setWifiLattice(String title1, String title2, int main, int sub) {
        LatticeDTO latticeDTO = new LatticeDTO();
        LatticeDTO.MainDTO maindto = new LatticeDTO.MainDTO();
        LatticeDTO.MainDTO subdto = new LatticeDTO.MainDTO();

        latticeDTO.setMain(maindto);
        latticeDTO.setSub(subdto);

        if (!TextUtils.isEmpty(title1)) {
            LatticeDTO.MainDTO.FirstTitleDTO first = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO firstsub = new LatticeDTO.MainDTO.FirstTitleDTO();

            LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(title1, main);
            LatticeBean subLatticeBean = OsdStringToLatticeUtils.StringToLattice(title1, sub);
            String mainBytes = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
            first.setLength(latticeBean.getB().length);
            first.setWidth(latticeBean.getBmp().getWidth());
            first.setHeight(latticeBean.getBmp().getHeight());
            first.setData(mainBytes);

            String subBytes = Base64.encodeToString(subLatticeBean.getB(), Base64.NO_WRAP);
            firstsub.setLength(subLatticeBean.getB().length);
            firstsub.setWidth(subLatticeBean.getBmp().getWidth());
            firstsub.setHeight(subLatticeBean.getBmp().getHeight());
            firstsub.setData(subBytes);

            maindto.setFirstTitle(first);
            subdto.setFirstTitle(firstsub);
        }

        if (!TextUtils.isEmpty(title2)) {
            LatticeDTO.MainDTO.FirstTitleDTO second = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO secondsub = new LatticeDTO.MainDTO.FirstTitleDTO();

            LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(title2, main);
            LatticeBean subLatticeBean = OsdStringToLatticeUtils.StringToLattice(title2, sub);
            String mainBytes = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
            second.setLength(latticeBean.getB().length);
            second.setWidth(latticeBean.getBmp().getWidth());
            second.setHeight(latticeBean.getBmp().getHeight());
            second.setData(mainBytes);

            String subBytes = Base64.encodeToString(subLatticeBean.getB(), Base64.NO_WRAP);
            secondsub.setLength(subLatticeBean.getB().length);
            secondsub.setWidth(subLatticeBean.getBmp().getWidth());
            secondsub.setHeight(subLatticeBean.getBmp().getHeight());
            secondsub.setData(subBytes);
            maindto.setSecondTitle(second);
            subdto.setSecondTitle(secondsub);
        }

        return latticeDTO;
    }

    /**
     * Opens the text editor for one of the three titles. type is the origin code that comes back
     * through setContext. The editor gets the current text, a 315 by 176 dp size and the device
     * kind from mType. The reused instance is added only when it is not already showing.
     */
    public void creatShowEditName(int type, String context, String title0) {
        if (editOsdContextFragment == null) {
            editOsdContextFragment = new EditOsdContextFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editOsdContextFragment)) {
            int[] mSize = new int[] {getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
            editOsdContextFragment.setInit(title0, context, mSize, true, true, true, type, mType.get(), this);
            addNoAnimFragment(editOsdContextFragment, R.id.fl, EditOsdContextFragment.TAG);
        }
    }

    /**
     * Offers six main-stream sizes. typeSelectResult parses the entry text, not the position, so
     * the list order only affects preselection.
     */
    private void creatMainFontTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add("12pt");
        list.add("18pt");
        list.add("24pt");
        list.add("36pt");
        list.add("48pt");
        list.add("60pt");
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            int position = getMainFontIndex(mainStreamFont.get());
            universalTypeChooseFragment.initData(TYPE_FROM_MAIN_FONT, mActivity.getResources().getString(R.string.main_stream_font_size), mActivity.getResources().getString(R.string.please_select_font_size), list, position, this);
            addFragment(universalTypeChooseFragment, R.id.fl,"UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The sub stream offers only 12, 18 and 24, and its preselected index comes from the same
     * lookup as the main list.
     */
    private void creatSubFontTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add("12pt");
        list.add("18pt");
        list.add("24pt");
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            int position = getMainFontIndex(subStreamFont.get());
            universalTypeChooseFragment.initData(TYPE_FROM_SUB_FONT, mActivity.getResources().getString(R.string.substream_font_size), mActivity.getResources().getString(R.string.please_select_font_size), list, position, this);
            addFragment(universalTypeChooseFragment, R.id.fl,"UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Maps a size to its index in the main list, so 36 gives 3. Null or any unlisted size gives
     * -1.
     */
    private int getMainFontIndex(Integer value) {
        if (value == null) {
            return -1;
        }
        switch (value) {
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
     * The first two formats swap places for NVR, and the chosen index is stored and sent as-is. So
     * value 0 means mm-dd-yyyy on an NVR channel and yyyy-mm-dd for the other kinds. The stored
     * index also preselects the entry.
     */
    private void creatTimeFormatTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        if(type == TYPE_NVR) {
            list.add("mm-dd-yyyy hh:mm:ss");
            list.add("yyyy-mm-dd hh:mm:ss");
        }else {
            list.add("yyyy-mm-dd hh:mm:ss");
            list.add("mm-dd-yyyy hh:mm:ss");
        }
        list.add("dd-mm-yyyy hh:mm:ss");
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(TYPE_FROM_TIME_FORMAT, mActivity.getResources().getString(R.string.osd_string3), mActivity.getResources().getString(R.string.please_select_time_format), list, timeformat.get(), this);
            addFragment(universalTypeChooseFragment, R.id.fl,"UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The list order is show then hide, while stored value 1 means shown, so the preselection
     * inverts: timeshow 1 selects index 0, and timeshow 0 selects index 1. typeSelectResult
     * applies the same inversion on the way back.
     */
    private void creatTimeShowTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add(MyApplication.getResourcesContext().getResources().getString(R.string.show_time));
        list.add(MyApplication.getResourcesContext().getResources().getString(R.string.hide_time));
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(TYPE_FROM_TIME_SHOW, mActivity.getResources().getString(R.string.time_show), mActivity.getResources().getString(R.string.please_select_time_display_option), list, timeshow.get()==0?1:0, this);
            addFragment(universalTypeChooseFragment, R.id.fl,"UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Uses the same show/hide labels and the same inversion, applied to the title flag.
     */
    private void creatContextShowTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add(MyApplication.getResourcesContext().getResources().getString(R.string.show_time));
        list.add(MyApplication.getResourcesContext().getResources().getString(R.string.hide_time));
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(TYPE_FROM_CONTEXT_SHOW, mActivity.getResources().getString(R.string.title_display), mActivity.getResources().getString(R.string.please_select_title_display_option), list, contextshow.get()==0?1:0, this);
            addFragment(universalTypeChooseFragment, R.id.fl,"UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * As with the date format, 12-hour and 24-hour swap places for NVR. So hour-type value 0 means
     * 12-hour there and 24-hour for the other kinds.
     */
    private void creatShowTimeFormatTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        if(type == TYPE_NVR) {
            list.add(MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12));
            list.add(MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24));
        }else {
            list.add(MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24));
            list.add(MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12));
        }
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(TYPE_FROM_TIME_FORMAT_SHOW, mActivity.getResources().getString(R.string.time_format), mActivity.getResources().getString(R.string.please_select_time_display_option), list, timeshowformat.get(), this);
            addFragment(universalTypeChooseFragment, R.id.fl,"UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Dispatches a chooser answer by origin code. Fonts are read from the label, so "36pt" becomes
     * 36 and then goes through the setter's null, zero and wifi rules. Format choices store the
     * raw position.
     */
    @Override
    public void typeSelectResult(int type, int position, String context) {
        if (type == TYPE_FROM_TIME_FORMAT) {
            setTimeformat(position);
        } else if (type == TYPE_FROM_TIME_SHOW) {
            setTimeshow(position==1?0:1);
        } else if (type == TYPE_FROM_TIME_FORMAT_SHOW) {
            setTimeshowformat(position);
        } else if (type == TYPE_FROM_CONTEXT_SHOW) {
            setContextshow(position==1?0:1);
        } else if (type == TYPE_FROM_MAIN_FONT) {
            setMainStreamFont(Integer.parseInt(context.replace("pt", "")));
        } else if (type == TYPE_FROM_SUB_FONT) {
            setSubStreamFont(Integer.parseInt(context.replace("pt", "")));
        }
    }

    /**
     * Bus messages are handled by code. 65592 and 65593 open and close the loading dialog keyed by
     * arg1, which requires the host activity to be HomeAcitivty. The three fetch codes cache the
     * reply and fill the fields through the matching initData.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65673:
                mOsdBean = (IpcOSDBean) msg.obj;
                if (mOsdBean != null) {
                    initData(mOsdBean);
                }
                break;
            case 20593:
                mNvrOsdBean = (NvrOSDBean) msg.obj;
                if (mNvrOsdBean != null) {
                    initData(mNvrOsdBean);
                }
                break;
            // Both wifi kinds reply with this code. A reply without data is still cached, but
            // fields keep their values, and setOsd then builds a fresh data object.
            case 1048709:
                osdConfigBean = (OsdConfigBean) msg.obj;
                if (osdConfigBean != null && osdConfigBean.getData() != null) {
                    initData(osdConfigBean);
                }
                break;
        }
        return false;
    }

    /**
     * Fills only the fields the wifi kinds use. A location of 0 is read as corner 1. Device font
     * sizes are scaled back with /5*6: 40 gives 48, and 22 gives 4*6 = 24. Any exception stops the
     * fill silently, so fields set before the failure keep their new values and the rest keep
     * their old ones.
     */
    private void initData(OsdConfigBean bean) {
        if (bean != null) {
            try {
                setTimewhere(bean.getData().getTimeOsd().getLocation() == 0 ? 1: bean.getData().getTimeOsd().getLocation());
                setTimeformat(bean.getData().getTimeOsd().getFormat());
                setContextcontext1(bean.getData().getTitleOsd().getFirstTiTle());
                setContextcontext2(bean.getData().getTitleOsd().getSecondTiTle());
                setMainStreamFont((bean.getData().getMainFontSize()) / 5 * 6);
                setSubStreamFont((bean.getData().getSubFontSize()) / 5 * 6);
                setContextwhere(bean.getData().getTitleOsd().getLocation() == 0 ? 1: bean.getData().getTitleOsd().getLocation());
            } catch (Exception e) {

            }
        }
    }

    /**
     * For an NVR reply, corners come from the bean's location helpers and fonts are left alone.
     * The same silent partial fill applies on failure.
     */
    private void initData(NvrOSDBean bean) {
        if (bean != null) {
            try {
                setTimeshow(bean.getIsDisplayWeek());
                setTimewhere(bean.osdTimeLoction());
                setTimeformat(bean.getoSDType());
                setTimeshowformat(bean.getoSDHourType());
                setContextshow(bean.getIsShowChanName());
                setContextcontext(bean.getChanName());
                setContextwhere(bean.osdContextLoction());
            } catch (Exception e) {

            }
        }
    }

    /**
     * For an IPC reply, this fills the show flags, formats, corners with 0 read as 1, the title,
     * and both font sizes scaled back with /5*6.
     */
    private void initData(IpcOSDBean bean) {
        if (bean != null) {
            try {
                setTimeshow(bean.getIsShowOSD());
                setTimewhere(bean.getTimeLocation() == 0 ? 1: bean.getTimeLocation());
                setTimeformat(bean.getoSDType());
                setTimeshowformat(bean.getoSDHourType());
                setContextshow(bean.getIsShowChanName());
                setMainStreamFont(bean.getFirstStreamOsdSize() / 5 * 6);
                setSubStreamFont(bean.getSecondStreamOsdSize() / 5 * 6);
                setContextcontext(bean.getChanName());
                setContextwhere(bean.getChanNameLocation() == 0 ? 1: bean.getChanNameLocation());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Editor result: the origin code picks which of the three title fields receives the text, and
     * unknown codes are ignored.
     */
    @Override
    public void setContext(int type, String context) {
        switch (type) {
            case TYPE_FROM_CONTEXT:
                setContextcontext(context);
                break;
            case TYPE_FROM_CONTEXT1:
                setContextcontext1(context);
                break;
            case TYPE_FROM_CONTEXT2:
                setContextcontext2(context);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_osd_config_layout;
    }

    /**
     * The fragment itself is the view-model store owner, so the view model is scoped to this
     * fragment rather than the activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }
}
