/*
 * Shows and edits the video encode settings of one of two devices in `list`, chosen by
 * `selectGunBall`, one stream at a time. init sends an ability query for stream 0. handleMessage
 * reacts to the request codes from getRequestType by fetching that stream's settings. When the
 * settings arrive, the bean is stored with a snapshot and the rows are rebuilt. Tapping a row
 * opens a selection fragment with the options and the current position; typeSelectResult writes
 * the choice into the bean and rebuilds the rows. Save sends the bean only if it differs from the
 * snapshot. For `mType` 6 and 7 the ability labels are shown as they are; for other types a few
 * fixed English labels are swapped for localized strings both ways.
 */
package com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.AliyunChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.ChannelEncodeConfigGunBallLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.CustomizeBiteDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectionFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.DataPropertyComparUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.ChannelEncodeConfigViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the bus, for row clicks in the adapter, for selection results and
 * for title-bar clicks. The shared state is nowChannelEncodeBean, copyChannelEncodeBean,
 * selectGunBall and mType.
 */
public class ChannelEncodeConfigByGunBallFragment extends BaseViewModelFragment<ChannelEncodeConfigViewModel, ChannelEncodeConfigGunBallLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, DeviceSetAdapter.OnItemClick, StandardTypeSelectionFragment.SelectResult, TitleViewForStandard.TitleClick {
    /**
     * Key under which this fragment registers on LiveDataBusController in init and unregisters in
     * onDestroyView; both calls must use the same key.
     */
    public final static String TAG = "ChannelEncodeConfigFragment";
    /**
     * Reassigned to a fresh instance on every chooseChannelFragment call, so it only refers to the
     * latest selection list.
     */
    private StandardTypeSelectFragment standardTypeSelectionFragment;
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * Working settings that typeSelectResult and customBite edit and that save submits. It is null
     * until the first encode reply arrives and is set to null again in onDestroyView.
     */
    private ChannelEncodeBean nowChannelEncodeBean;
    /**
     * Snapshot taken when a bean arrives. On save it is compared with nowChannelEncodeBean to
     * decide whether anything changed.
     */
    private ChannelEncodeBean copyChannelEncodeBean;
    /**
     * Created lazily on first use and reused for later custom-bitrate prompts.
     */
    private CustomizeBiteDialogFragment customizeBiteDlogFragment;
    /**
     * Device type. It must be set through setType before init, because init passes it to the view
     * model. Types 6 and 7 show ability labels unchanged; every other value uses the translated
     * label paths.
     */
    private int mType = 0;
    /**
     * Devices set through setDeviceInfoBean. Each request reads list.get(selectGunBall), so an
     * entry must exist at index 0 or 1, whichever is selected, before init runs.
     */
    List<DeviceInfoBean> list;

    /**
     * Returns the cached ability for the selected device and stream `code`, keyed through
     * getQueryEcodeAbilityType. For example, DEVICE_TYPE_GUN (1) with stream 1 reads key 1.
     * typeSelectResult treats a null result as "not fetched yet".
     */
    private ChannelEcondeAbilityBean getEcodeAbility(int code) {
        return baseViewModel.getChannelEcondeAbilityBean(getQueryEcodeAbilityType(selectGunBall, code));
    }

    /**
     * Maps a (device, stream) pair to an ability cache key: gun/0 gives 0, gun/1 gives 1, ball/1
     * gives 3, and every other pair, ball/0 included, falls to 2.
     */
    private int getQueryEcodeAbilityType(int type, int code) {
        int queryAVType;
        if (code == 0 && type == DEVICE_TYPE_GUN) {
            queryAVType = 0;
        } else if (code == 1 && type == DEVICE_TYPE_GUN) {
            queryAVType = 1;
        } else if (code == 1 && type == DEVICE_TYPE_BALL) {
            queryAVType = 3;
        } else {
            queryAVType = 2;
        }
        return queryAVType;
    }

    /**
     * Picks the request code sent with an ability request. Queries (isSet false) use 20854 to
     * 20857 and the stream-change path (isSet true) uses 20858 to 20861, in the same device/stream
     * pattern as getQueryEcodeAbilityType. Example: ball, stream 1, isSet true returns 20861, and
     * handleMessage maps that code back to a settings fetch for stream 1.
     */
    private int getRequestType(int type, int ballOrGun, boolean isSet) {
        if (!isSet) {
            if (ballOrGun == DEVICE_TYPE_GUN && type == 0) {
                return 20854;
            } else if (ballOrGun == DEVICE_TYPE_GUN && type == 1) {
                return 20855;
            } else if (ballOrGun == DEVICE_TYPE_BALL && type == 1) {
                return 20857;
            } else {
                return 20856;
            }
        } else {
            if (ballOrGun == DEVICE_TYPE_GUN && type == 0) {
                return 20858;
            } else if (ballOrGun == DEVICE_TYPE_GUN && type == 1) {
                return 20859;
            } else if (ballOrGun == DEVICE_TYPE_BALL && type == 1) {
                return 20861;
            } else {
                return 20860;
            }
        }
    }

    /**
     * Shows a standard dialog with the reopen message and passes `code` through to it.
     * OnItemViewClick calls it with 0 when the bean has no inner encode settings.
     */
    private void CreatDialog(int code) {
        StandardDialogFragment dialog = new StandardDialogFragment();
        dialog.initContent(mActivity.getString(R.string.encode_info_error_is_reopen_view),  code);
        dialog.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * openType is the row's item type; it comes back in typeSelectResult so the result reaches the
     * right field. The list is shown inside container R.id.fl, which is the container
     * onBackPressed checks and clears.
     */
    private void chooseChannelFragment(int openType, String title, List<String> infoStr, int curPosition) {
        standardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectionFragment)) {
            standardTypeSelectionFragment.initData(openType, title, "", infoStr, curPosition, this);
            addFragment(standardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The ability is set again before each show, so the dialog always uses the current stream's
     * ability. If the dialog is already showing, nothing is done.
     */
    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean channelEcondeAbilityBean) {
        if (customizeBiteDlogFragment == null) {
            customizeBiteDlogFragment = new CustomizeBiteDialogFragment();
        }

        if (!FragmentCheckUtil.dialogFragmentIsShow(customizeBiteDlogFragment)) {
            customizeBiteDlogFragment.setChannelEcondeAbilityBean(channelEcondeAbilityBean);
            customizeBiteDlogFragment.showNow(getChildFragmentManager(), "CustomizeBiteDialogFragment");
        }
    }

    /**
     * Builds the row for one title by matching its text against the entries of encode_set_array.
     * Entry 0 returns null, so that row is dropped. Entries 1 to 9 get item types 551 to 559,
     * which OnItemViewClick and typeSelectResult switch on. A title that matches no entry gets an
     * empty init. Most values are formatted with the ability of the bean's current stream.
     */
    private TitleItemBean creatTitleBean(String title, int i, ChannelEncodeBean nowChannelEncodeBean) {
        TitleItemBean titleitembean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(title)) {
            titleitembean = null;
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(title)) {
            titleitembean.init(title, R.mipmap.arrow_right_gray,
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString(), 551);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(title)) {
            String str = "";
            // Types 6 and 7 show the ability's AV label unchanged.
            if(mType == 7 || mType == 6) {
                str = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(
                        getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                titleitembean.init(title, R.mipmap.arrow_right_gray, str, 552);
            }else{
                str = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(
                        getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));

                // Other types translate only "Main Stream" and "Aux Stream"; any other label
                // becomes an empty string. OnItemViewClick translates the option list the same
                // way, so the row text can be matched.
                if(str.equals("Main Stream")) {
                    str = mActivity.getResources().getString(R.string.av_type_video);
                }else if(str.equals("Aux Stream")) {
                    str = mActivity.getResources().getString(R.string.av_type_media);
                }else{
                    str = "";
                }
                titleitembean.init(title, R.mipmap.arrow_right_gray, str, 552);
            }
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(title)) {
            // The resolution text comes straight from the ability for every device type.
            titleitembean.init(title, R.mipmap.arrow_right_gray,
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getEcodeAbility(
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 553);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(title)) {
            String str = "";
            // The same split as the AV row: types 6 and 7 keep the raw bit-type label.
            if(mType == 7 || mType == 6) {
                str = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                titleitembean.init(title, R.mipmap.arrow_right_gray,
                        str, 554);
            }else{
                str = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // Only "VBR" and "CBR" are localized; any other bit type is shown as an empty
                // string.
                if(str.equals("VBR")) {
                    str = mActivity.getResources().getString(R.string.str_vbr);
                }else if(str.equals("CBR")) {
                    str = mActivity.getResources().getString(R.string.str_cbr);
                }else{
                    str = "";
                }
                titleitembean.init(title, R.mipmap.arrow_right_gray,
                        str, 554);
            }

        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(title)) {
            // The bitrate text is formatted from the ability; a custom value entered through
            // customBite is formatted by bitRateToString.
            titleitembean.init(title, R.mipmap.arrow_right_gray,
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getEcodeAbility(
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 555);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(title)) {

                String str = "";
                // Types 6 and 7 show the frame-rate label unchanged.
                if(mType == 7 || mType == 6) {
                    str = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                }else{
                    str = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    // Only the "FULL" label is localized; numeric rates pass through unchanged.
                    if(str.equals("FULL")) {
                        str = mActivity.getResources().getString(R.string.str_frame_full);
                    }
                }

                titleitembean.init(title, R.mipmap.arrow_right_gray,str, 556);

        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(title)) {
            // Picture quality needs no ability; picQualityToString works from the bean alone.
            titleitembean.init(title, R.mipmap.arrow_right_gray,
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToString(), 557);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(title)) {
            titleitembean.init(title, R.mipmap.arrow_right_gray,
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getEcodeAbility(
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 558);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(title)) {
            // The I-frame interval is shown as stored; typeSelectResult keeps it within 10 to 100
            // unless S265 is chosen.
            titleitembean.init(title, R.mipmap.arrow_right_gray,
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString(), 559);
        } else {
            titleitembean.init();
        }

        return titleitembean;
    }

    /**
     * Asks the view model for the selected device's settings for `streamType`. handleMessage
     * treats messages 65575 and 65578 as carrying the resulting ChannelEncodeBean. Nothing is sent
     * if the view model is not ready.
     */
    public void getChannelEncodeBean(int streamType) {
        if (baseViewModel != null) {
            baseViewModel.getDeviceEcode(list.get(selectGunBall).getDeviceId(), streamType);
        }
    }

    /**
     * Query variant: derives the request code with isSet false from the current selectGunBall.
     */
    public void getDeviceEcodeAbility(int streamType) {
        getDeviceEcodeAbility(getRequestType(streamType, selectGunBall, false), streamType);
    }


    /**
     * Sends an ability request tagged with operType. handleMessage matches that code and then
     * requests the settings for the stream.
     */
    public void getDeviceEcodeAbility(int operType, int streamType) {
        if (baseViewModel != null) {
            baseViewModel.getDeviceEcodeAbility(list.get(selectGunBall).getDeviceId(), operType, streamType);
        }
    }

    /**
     * Rebuilds every row. Titles that build no row are skipped, and the device row is then
     * inserted at position 0. Because entry 0 of encode_set_array produces no row, the row for
     * array entry k sits at adapter position k, which is what the fixed positions in
     * OnItemViewClick depend on.
     */
    private void initItemData(ChannelEncodeBean nowChannelEncodeBean) {
        String[] titles = mActivity.getResources().getStringArray(R.array.encode_set_array);
        List<TitleItemBean> beans = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TitleItemBean titleItemBean = creatTitleBean(titles[i], i, nowChannelEncodeBean);
            if (titleItemBean != null) {
                beans.add(titleItemBean);
            }
        }

        TitleItemBean titleitembean = new TitleItemBean();
        // The device row is read from the application resources and shows which of the two devices
        // is selected.
        String title = SeeApplication.getResourcesContext().getString(R.string.device);
        String data = "";
        if (selectGunBall == DEVICE_TYPE_BALL) {
            data = SeeApplication.getResourcesContext().getString(R.string.ball);
        } else {
            data = SeeApplication.getResourcesContext().getString(R.string.gun);
        }
        // Item type 594 routes a click on this row to the device chooser in OnItemViewClick.
        titleitembean.init(title, R.mipmap.arrow_right_gray, data, 594);
        beans.add(0, titleitembean);

        deviceSetAdapter.setData(beans);
    }

    /**
     * Stores the bean that arrived and takes the snapshot that save compares against.
     */
    public void setChannelEncodeBean(ChannelEncodeBean nowChannelEncodeBean) {
        this.nowChannelEncodeBean = nowChannelEncodeBean;
        copyChannelEncodeBean = DataPropertyComparUtil.copyData(nowChannelEncodeBean, ChannelEncodeBean.class);
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setType(mType);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The title bar calls back into onSingleClick, where R.id.tv_right is the save action.
        getViewDataBinding().channelChannelEncodeSetLayoutTitle.setInit(mActivity.getResources().getString(R.string.encode_set),
                mActivity.getResources().getString(R.string.light_bord_save), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setLayoutManager(layoutManager);
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        getDeviceEcodeAbility(0);

    }

    @Override
    public void onSingleClick(View v) {
        // Handles the title-bar buttons: back defers to the activity, and tv_right submits the
        // edited settings.
        int viewId = v.getId();
        if (viewId == R.id.back) {
            mActivity.onBackPressed();
        } else if (viewId == R.id.tv_right) {
            if (nowChannelEncodeBean != null) {
                // The bean is submitted only when the compare utility returns true against the
                // snapshot; otherwise a toast asks for a change first.
                if (DataPropertyComparUtil.moreConsistent(nowChannelEncodeBean, copyChannelEncodeBean)) {
                    AliyunChannelEncodeBean bean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
                    if (bean != null) {
                        // A negative bitrate marks a custom value. If inBit is not set yet (0 or
                        // less), it is derived with bitRateToInbit and the bitrate is pinned to -1
                        // before sending. Example: bitrate -1 and inBit 0 gives inBit =
                        // bitRateToInbit() and bitrate -1.
                        if (bean.getBitrate() < 0) {
                            if (bean.getInBit() <= 0) {
                                bean.setInBit(bean.bitRateToInbit());
                                bean.setBitrate(-1);
                            }
                        }
                    }
                    if (baseViewModel != null) {
                        // Sent under the bean's iotid, not under the device id from `list` that
                        // the fetches use.
                        baseViewModel.setDeviceEncode(nowChannelEncodeBean.getIotid(), bean);
                    }
                } else {
                    // Reached when the compare reports no difference from the snapshot.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
                }
            } else {
                // No settings have arrived yet (or the view was destroyed), so there is nothing to
                // submit.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            }
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes whatever child sits in R.id.fl and consumes the event. It returns
        // false only when that container is empty, so the host can handle back itself.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectionFragment) {
                removeFragment((StandardTypeSelectionFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean entity, int position) {
        // Uses nowChannelEncodeBean directly, so a row can only be tapped after settings have
        // arrived.
        AliyunChannelEncodeBean bean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        if (bean != null) {
            try {
                List<String> channelName = new ArrayList<>();
                int mPosition = -1;
                switch (entity.getItemType()) {
                    case 551:
                        // The stream choice is always these two options: main at index 0, child at
                        // index 1.
                        channelName.add(mActivity.getResources().getString(R.string.stream_type_main));
                        channelName.add(mActivity.getResources().getString(R.string.stream_type_child));

                        List<TitleItemBean> beans = deviceSetAdapter.getList();
                        // The stream row is at adapter position 1. If it shows the main label the
                        // position is 0; any other text gives 1.
                        if (beans != null && beans.size() > 1) {
                            TitleItemBean itemBean = beans.get(1);
                            if (itemBean != null) {
                                if (itemBean.getItemRightInfo().equals(mActivity.getResources().getString(R.string.stream_type_main))) {
                                    mPosition = 0;
                                } else {
                                    mPosition = 1;
                                }
                            }
                        }
                        chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[1], channelName, mPosition);
                        break;
                    case 552:
                        mPosition = -1;
                        if(mType == 7 || mType == 6) {
                            // Types 6 and 7 list the ability's AV labels unchanged and match them
                            // against row 2 directly.
                            channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                            List<TitleItemBean> beans1 = deviceSetAdapter.getList();
                            if (beans1 != null && beans1.size() > 2) {
                                TitleItemBean itemBean = beans1.get(2);
                                if (itemBean != null) {
                                    for (int i = 0; i < channelName.size(); i++) {
                                        if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                            mPosition = i;
                                            break;
                                        }
                                    }
                                }
                            }

                            chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], channelName, mPosition);

                        }else{
                            // For other types each ability label is translated into channel1 in
                            // the same order, so an index in channel1 still points at the same
                            // ability entry.
                            channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());

                            List<String> channel1 = new ArrayList<>();

                            for(int i = 0; i < channelName.size(); i++) {
                                String s = channelName.get(i);

                                // Same translation as creatTitleBean: only the two stream labels
                                // survive, and anything else becomes "", so the row's text can
                                // match.
                                if(s.equals("Main Stream")) {
                                    s = mActivity.getResources().getString(R.string.av_type_video);
                                }else if(s.equals("Aux Stream")) {
                                    s = mActivity.getResources().getString(R.string.av_type_media);
                                }else{
                                    s = "";
                                }

                                channel1.add(s);
                            }

                            List<TitleItemBean> beans1 = deviceSetAdapter.getList();
                            if (beans1 != null && beans1.size() > 2) {
                                TitleItemBean itemBean = beans1.get(2);
                                if (itemBean != null) {
                                    for (int i = 0; i < channel1.size(); i++) {
                                        if (channel1.get(i).equals(itemBean.getItemRightInfo())) {
                                            mPosition = i;
                                            break;
                                        }
                                    }
                                }
                            }

                            // The translated list is shown; typeSelectResult translates the chosen
                            // text back before resolving it.
                            chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], channel1, mPosition);

                        }

                        break;
                    case 553:
                        mPosition = -1;
                        // Resolutions come straight from the ability map, and the current one is
                        // found at row 3.
                        channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                        List<TitleItemBean> beans21 = deviceSetAdapter.getList();
                        if (beans21 != null && beans21.size() > 3) {
                            TitleItemBean itemBean = beans21.get(3);
                            if (itemBean != null) {
                                for (int i = 0; i < channelName.size(); i++) {
                                    if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                        mPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[3], channelName, mPosition);
                        break;
                    case 554:
                        mPosition = -1;
                        if(mType == 7 || mType == 6) {
                            // Types 6 and 7: the raw bit-type labels, matched against row 4.
                            channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                            List<TitleItemBean> beans41 = deviceSetAdapter.getList();
                            if (beans41 != null && beans41.size() > 4) {
                                TitleItemBean itemBean = beans41.get(4);
                                if (itemBean != null) {
                                    for (int i = 0; i < channelName.size(); i++) {
                                        if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                            mPosition = i;
                                            break;
                                        }
                                    }
                                }
                            }

                            chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], channelName, mPosition);

                        }else{
                            // Other types: VBR and CBR are localized the same way creatTitleBean
                            // does it, and other labels become "".
                            channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());

                            List<String> channel1 = new ArrayList<>();

                            for(int i = 0; i < channelName.size(); i++) {
                                String s = channelName.get(i);

                                if(s.equals("VBR")) {
                                    s = mActivity.getResources().getString(R.string.str_vbr);
                                }else if(s.equals("CBR")) {
                                    s = mActivity.getResources().getString(R.string.str_cbr);
                                }else{
                                    s = "";
                                }

                                channel1.add(s);
                            }

                            List<TitleItemBean> beans41 = deviceSetAdapter.getList();
                            if (beans41 != null && beans41.size() > 4) {
                                TitleItemBean itemBean = beans41.get(4);
                                if (itemBean != null) {
                                    for (int i = 0; i < channel1.size(); i++) {
                                        if (channel1.get(i).equals(itemBean.getItemRightInfo())) {
                                            mPosition = i;
                                            break;
                                        }
                                    }
                                }
                            }

                            chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], channel1, mPosition);

                        }

                        break;
                    case 555:
                        mPosition = -1;
                        // Bitrate options from the ability, matched against row 5. The option that
                        // bitRateToInt turns into -1 opens the custom dialog in typeSelectResult.
                        channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                        List<TitleItemBean> beans51 = deviceSetAdapter.getList();
                        if (beans51 != null && beans51.size() > 5) {
                            TitleItemBean itemBean = beans51.get(5);
                            if (itemBean != null) {
                                for (int i = 0; i < channelName.size(); i++) {
                                    if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                        mPosition = i;
                                        break;
                                    }
                                }
                            }
                        }

                        chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[5], channelName, mPosition);

                        break;
                    case 556:
                        mPosition = -1;
                        // Frame-rate labels from the ability. Only the non-6/7 branch replaces
                        // "FULL" with its localized text.
                        channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getFrameRateMap().values());
                        List<String> ss = new ArrayList<>();
                        if(mType == 7 || mType == 6) {
                            List<TitleItemBean> beans6 = deviceSetAdapter.getList();
                            if (beans6 != null && beans6.size() > 6) {
                                TitleItemBean itemBean = beans6.get(6);
                                if (itemBean != null) {
                                    for (int i = 0; i < channelName.size(); i++) {
                                        if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                            mPosition = i;
                                            break;
                                        }
                                    }
                                }
                            }

                            chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], channelName, mPosition);

                        }else{
                            // Copies every rate into ss, localizing "FULL" so the list matches the
                            // row text built by creatTitleBean.
                            for(int i = 0; i < channelName.size(); i++) {
                                if(channelName.get(i).equals("FULL")) {
                                    ss.add(mActivity.getResources().getString(R.string.str_frame_full));
                                }else{
                                    ss.add(channelName.get(i));
                                }
                            }

                            List<TitleItemBean> beans6 = deviceSetAdapter.getList();
                            if (beans6 != null && beans6.size() > 6) {
                                TitleItemBean itemBean = beans6.get(6);
                                if (itemBean != null) {
                                    for (int i = 0; i < ss.size(); i++) {
                                        if (ss.get(i).equals(itemBean.getItemRightInfo())) {
                                            mPosition = i;
                                            break;
                                        }
                                    }
                                }
                            }

                            chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], ss, mPosition);

                        }
                        break;
                    case 557:
                        mPosition = -1;
                        // Six fixed quality labels. The index of each label is whatever
                        // picQualityToInt resolves it to later.
                        channelName.add(mActivity.getResources().getString(R.string.pic_quality_0));
                        channelName.add(mActivity.getResources().getString(R.string.pic_quality_1));
                        channelName.add(mActivity.getResources().getString(R.string.pic_quality_2));
                        channelName.add(mActivity.getResources().getString(R.string.pic_quality_3));
                        channelName.add(mActivity.getResources().getString(R.string.pic_quality_4));
                        channelName.add(mActivity.getResources().getString(R.string.pic_quality_5));
                        List<TitleItemBean> beans71 = deviceSetAdapter.getList();
                        if (beans71 != null && beans71.size() > 7) {
                            TitleItemBean itemBean = beans71.get(7);
                            if (itemBean != null) {
                                for (int i = 0; i < channelName.size(); i++) {
                                    if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                        mPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[7], channelName, mPosition);

                        break;
                    case 558:
                        mPosition = -1;
                        // Encoder names from the ability, matched against row 8. typeSelectResult
                        // checks the chosen name for "S265".
                        channelName.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
                        List<TitleItemBean> beans81 = deviceSetAdapter.getList();
                        if (beans81 != null && beans81.size() > 8) {
                            TitleItemBean itemBean = beans81.get(8);
                            if (itemBean != null) {
                                for (int i = 0; i < channelName.size(); i++) {
                                    if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                        mPosition = i;
                                        break;
                                    }
                                }
                            }
                        }

                        chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[8], channelName, mPosition);

                        break;
                    case 559:
                        mPosition = -1;
                        // Offers intervals 10 through 100 inclusive (91 options), so index i means
                        // value i + 10; a current interval of 25 preselects index 15.
                        for (int i = 10; i < 101; i++) {
                            channelName.add(i + "");
                        }
                        List<TitleItemBean> beans9 = deviceSetAdapter.getList();
                        if (beans9 != null && beans9.size() >= 9) {
                            // The interval row is at adapter position 9.
                            TitleItemBean itemBean = beans9.get(9);
                            if (itemBean != null) {
                                for (int i = 0; i < channelName.size(); i++) {
                                    if (channelName.get(i).equals(itemBean.getItemRightInfo())) {
                                        mPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(entity.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[9], channelName, mPosition);

                        break;
                    case 594:
                        mPosition = -1;
                        // Ball at index 0 and gun at index 1 match DEVICE_TYPE_BALL (0) and
                        // DEVICE_TYPE_GUN (1), which typeSelectResult compares with selectGunBall.
                        channelName.add(mActivity.getResources().getString(R.string.ball));
                        channelName.add(mActivity.getResources().getString(R.string.gun));
                        List<TitleItemBean> beans10 = deviceSetAdapter.getList();
                        if (beans10 != null && beans10.size() > 1) {
                            // The device row is always at position 0, because initItemData inserts
                            // it there.
                            TitleItemBean itemBean = beans10.get(0);
                            if (itemBean != null) {
                                if (itemBean.getItemRightInfo().equals(mActivity.getResources().getString(R.string.ball))) {
                                    mPosition = 0;
                                } else {
                                    mPosition = 1;
                                }
                            }
                        }

                        chooseChannelFragment(entity.getItemType(), mActivity.getResources().getString(R.string.device), channelName, mPosition);
                        break;
                }
            } catch (Exception e) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        } else {
            // The bean has no inner encode settings, so instead of a list the reopen dialog is
            // shown.
            CreatDialog(0);
        }
    }

    /**
     * Must be called before init, which passes the type to the view model.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_encode_config_gun_ball_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Every request code for stream 0, query or set, from either device, leads to a
            // settings fetch for stream 0.
            case 20854:
            case 20856:
            case 20858:
            case 20860:
                getChannelEncodeBean(0);
                break;
            // The stream 1 codes lead to a fetch for stream 1. A stream switch therefore ends with
            // that stream's settings loaded.
            case 20855:
            case 20857:
            case 20859:
            case 20861:
                getChannelEncodeBean(1);
                break;
            case 65575:
            case 65578:
                ((MainAcitivty) mActivity).cancleLoadDialog(65576);
                // A null payload leaves the current bean and rows unchanged.
                if (msg.obj != null) {
                    ChannelEncodeBean infoBean = (ChannelEncodeBean) msg.obj;
                    setChannelEncodeBean(infoBean);
                    initItemData(nowChannelEncodeBean);
                }
                break;
            default:
                // Loading-dialog requests keyed by msg.arg1: 65592 opens one and 65593 closes the
                // one with that id.
                switch (msg.what) {
                    case 65592:
                        ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                        break;
                    case 65593:
                        ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                        break;
                    default:
                        break;
                }
                break;
        }

        return false;
    }

    @Override
    public Class<ChannelEncodeConfigViewModel> getModelClass() {
        return ChannelEncodeConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so bus callbacks stop reaching this fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        // Clearing the bean makes typeSelectResult ignore results that arrive after the view is
        // gone.
        nowChannelEncodeBean = null;
    }

    @Override
    public void typeSelectResult(int openType, int selectType, String channelName) {
        if (nowChannelEncodeBean != null) {
            switch (openType) {
                case 551:
                    // If the ability for the new stream is cached, the settings are fetched
                    // directly. Otherwise an ability request with the set code goes out, and
                    // handleMessage fetches the stream's settings when it sees that code.
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(channelName)) {
                        if(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(channelName)) != null) {
                            getChannelEncodeBean(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(channelName));
                        }else{
                            getDeviceEcodeAbility(getRequestType(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(channelName), selectGunBall, true),
                                    nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(channelName));
                        }
                    }
                    return;
                case 552:
                    int avType = -1;
                    // Types 6 and 7 resolve the chosen text directly, and an unchanged AV type
                    // returns without a rebuild.
                    if(mType == 7 || mType == 6) {
                        avType = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(channelName,
                        getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() == avType) {
                            return;
                        }
                    }else{
                        String s = "";
                        // Reverses the translation from OnItemViewClick. Text that matches neither
                        // localized label stays "" and is resolved as such.
                        if(channelName.equals(mActivity.getResources().getString(R.string.av_type_video))) {
                            s = "Main Stream";
                        }else if(channelName.equals(mActivity.getResources().getString(R.string.av_type_media))) {
                            s = "Aux Stream";
                        }
                        avType = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(s,
                                getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));

                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() == avType) {
                            return;
                        }
                    }

                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(avType);
                    break;
                case 553:
                    // The chosen resolution text is turned back into its code through the current
                    // stream's ability.
                    int reso = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(channelName,
                            getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != reso) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(reso);
                    } else {
                        return;
                    }
                    break;
                case 554:
                    int bittype = -1;
                    if(mType == 7 || mType == 6) {
                        bittype = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(channelName,
                                getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        // The if-branch is empty on purpose: a different value falls through to
                        // setBitType below, and an equal one returns.
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != bittype) {

                        } else {
                            return;
                        }
                    }else{
                        String s = "";
                        // Maps the localized VBR/CBR text back to the ability's label before
                        // resolving it.
                        if(channelName.equals(mActivity.getResources().getString(R.string.str_vbr))) {
                            s = "VBR";
                        }else if(channelName.equals(mActivity.getResources().getString(R.string.str_cbr))) {
                            s = "CBR";
                        }
                        bittype = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(s,
                                getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));

                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != bittype) {

                        } else {
                            return;
                        }
                    }

                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bittype);
                    break;
                case 555:
                    int rate = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(channelName,
                            getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    // -1 stands for a custom bitrate entered in a dialog
                    if (rate == -1) {
                        // A custom bitrate is not stored here. The dialog is opened with the
                        // current stream's ability, and the row is left unchanged for now.
                        creatCustomBiteDialogFragment(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        return;
                    }
                    // Any other resolved rate replaces the bitrate only when it differs.
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != rate) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(rate);
                    } else {
                        return;
                    }
                    break;
                case 556:
                    int frame = -1;
                    if(mType == 7 || mType == 6) {
                        frame = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(channelName,
                                getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != frame) {

                        } else {
                            return;
                        }
                    }else{
                        String s = "";
                        // Only the localized "FULL" text is mapped back; numeric rates are
                        // resolved as shown.
                        if(channelName.equals(mActivity.getResources().getString(R.string.str_frame_full))) {
                            s = "FULL";
                        }else {
                            s = channelName;
                        }
                        frame = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(s,
                                getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));

                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != frame) {

                        } else {
                            return;
                        }
                    }

                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frame);
                    break;
                case 557:
                    // Resolved without an ability, from the fixed six labels.
                    int pic = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(channelName);
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != pic) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(pic);
                    } else {
                        return;
                    }
                    break;
                case 558:
                    // Choosing S265 sets the interval to 200; any other encoder caps it at 100.
                    // Example: an interval of 150 becomes 100. This is applied before the equality
                    // check, so the interval change stays even when the encoder is unchanged and
                    // the method returns early.
                    if (channelName.equals("S265")) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(200);
                    }else{
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getIFrameInterval() > 100) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(100);
                        }
                    }
                    int vencType = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(channelName,
                            getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != vencType) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(vencType);
                    } else {
                        return;
                    }
                    break;
                case 559:
                    // The text always comes from the 10 to 100 list built for item 559, so
                    // parseInt gets a plain number.
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(Integer.parseInt(channelName));
                    break;
                case 594:
                    // Switching devices reloads stream 0 of the newly selected device; choosing
                    // the current device does nothing.
                    if (selectType != selectGunBall) {
                        selectGunBall = selectType;
                        initChangeDevice(selectType, 0);
                    }
                    return;
                default:
                    return;
            }
            initItemData(nowChannelEncodeBean);
        }
    }

    /**
     * Index into `list` and device selector, always 0 (DEVICE_TYPE_BALL) or 1 (DEVICE_TYPE_GUN).
     * It starts at 0.
     */
    private int selectGunBall = 0;

    /**
     * Fetches the settings right away when the ability lookup returns non-null; otherwise it first
     * sends an ability query, whose reply leads handleMessage to fetch the settings.
     */
    private void initChangeDevice(int type, int stream) {
        ChannelEcondeAbilityBean bean = getEcodeAbility(getQueryEcodeAbilityType(type, stream));

        if(bean != null) {
            getChannelEncodeBean(stream);
        }else {
            getDeviceEcodeAbility(stream);
        }
    }

    /**
     * Stores a custom bitrate in inBit and marks bitrate as custom: -1 for types other than 6 and
     * 7, 0 for those two. Because inBit is then positive, save sends it without calling
     * bitRateToInbit.
     */
    public void customBite(int bit) {
        if(mType != 7 && mType != 6) {
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
        }else{
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
        }

        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(bit);
        // Rebuilds the rows so the bitrate row shows the custom value at once.
        initItemData(nowChannelEncodeBean);
    }

    /**
     * Device selector for index 0 of `list`; it matches the first option of the device chooser.
     */
    private final int DEVICE_TYPE_BALL = 0;

    /**
     * Device selector for index 1 of `list`; it matches the second option of the device chooser.
     */
    private final int DEVICE_TYPE_GUN = 1;

    /**
     * Opens a loading dialog with id 65576 and reloads stream 0 settings. The encode reply in
     * handleMessage closes that dialog.
     */
    public void selectSure(int openType) {
        ((MainAcitivty)mActivity).creatLoadDialog("", 65576);
        getChannelEncodeBean(0);
    }

    /**
     * Must be called before init, because every request reads the device id from this list at
     * index selectGunBall.
     */
    public void setDeviceInfoBean(List<DeviceInfoBean> list) {
        this.list = list;
    }
}
