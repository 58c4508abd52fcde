package com.ixvanor.seeeasyf.ui.fragment2;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableField;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.PresetDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.DoubleClick;
import com.ixvanor.seeeasyf.view.PlayView.VideoPlayHelper;
import com.ixvanor.seeeasyf.view.RemoteControlView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.PreviewFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.PreviewViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Live preview screen. It switches between single view and 4, 9 or 16 tile splits, tracks the
 * selected tile, and opens the PTZ, channel list, tour interval, preset and data plan panels over
 * the fl container.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick,LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener,
        View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    /**
     * Current split count. The code compares it with 1, 4, 9 and 16.
     */
    private int nowScreenSpil = 1;

    private DeviceInfoBean mEnterDevice = null;

    /**
     * Player helpers keyed by tile index. Insertion order is kept.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    /**
     * Split count to return to from single view. -1 means none has been recorded yet.
     */
    private int lastScreenSpil = -1;

    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    public enum EnterDeviceType{
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR
    }
    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * 0-based index of the selected tile.
     */
    private int nowSelectIndex  = 0;

    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    private PtzControlFragment ptzControlFragment;
    private PreviewChannelListFragment previewChannelListFragment;
    private DiffuserChannelListFragment diffuserChannelListFragment;
    private PreviewSplitScreenFragment previewSplitScreenFragment;
    private int isDoubleClickSplitScreen = 0;

    private void creatPreviewSplitScreenFragment(){
        previewSplitScreenFragment = new PreviewSplitScreenFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(previewSplitScreenFragment)){
            addFragment(previewSplitScreenFragment,R.id.fl,"PreviewSplitScreenFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }

    private void creatPtzFreagment(){
        // One PTZ fragment instance is reused, so the added check below keeps it from being added
        // twice.
        if (ptzControlFragment==null){
            ptzControlFragment = new PtzControlFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)){
            // The multi-tile layout flag is true only for 4, 9 or 16 way splits.
            ptzControlFragment.setLayout(getNowScreenSpil()==4||getNowScreenSpil()==9||getNowScreenSpil()==16);
            addFragment(ptzControlFragment,R.id.fl,"PtzControlFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }



    private void creatMediaPlayNewListFragment(){
        previewChannelListFragment = new PreviewChannelListFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)){
            boolean isNvr = DevicePkTypeUtil.isNvrDevice(mEnterDevice);
            previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice,
                    mEnterDeviceType==EnterDeviceType.ENTER_TYPE_VIRTUAL?2:isNvr?1:0);
            Map resultMap = getNowPlayDevice();
            previewChannelListFragment.setSelectData(resultMap);
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            // Channel info is fetched only for a non-null NVR device.
            if (mEnterDevice!=null&&isNvr){
                getChannleInfo(mEnterDevice.getDeviceId());
            }
            addFragment(previewChannelListFragment,R.id.fl,"PreviewChannelListFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }

    private void creatDiffuserChannelListFragment(List<Integer> channelList){
        diffuserChannelListFragment = new DiffuserChannelListFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)){
            diffuserChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice),channelList,mEnterDevice);
            diffuserChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice!=null&&DevicePkTypeUtil.isNvrDevice(mEnterDevice)){
                getChannleInfo(mEnterDevice.getDeviceId());
            }
            addFragment(diffuserChannelListFragment,R.id.fl,"DiffuserChannelListFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }

    private void creatMainFontTypeFragment(int second) {
        List<String> typeList = new ArrayList<>();
        typeList.add("30"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        typeList.add("60"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        typeList.add("90"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        typeList.add("120"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));

        StandardTypeSelectFragment fragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            // Maps the interval in seconds to a list position: 30 gives 0, 60 gives 1, 90 gives 2,
            // 120 gives 3. Integer division drops any remainder, so 45 also gives 0, and anything
            // under 30 gives -1.
            fragment.initData(-1, mActivity.getResources().getString(R.string.time_interval), mActivity.getResources().getString(R.string.set_time_interval_generating_tours), typeList, second/30-1, this);
            addFragment(fragment, com.ixvanor.seeeasyf.R.id.fl, "StandardTypeSelectFragment", com.ixvanor.seeeasyf.R.anim.slide_down_in,
                    com.ixvanor.seeeasyf.R.anim.slide_down_out);
        }
    }


    private void creatShowWeb4GFragment2(DeviceInfoBean mEnterDevice, String url) {
        // Any exception, such as a device without property or LTE config data, is swallowed, and
        // no page opens.
        try {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putInt("type", 3);
            b.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            b.putString("cardType4g", mEnterDevice.getDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            b.putString("url", url);
            intent.putExtras(b);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * The preset dialog is shown through the child fragment manager rather than added to the fl
     * container.
     */
    private void creatPresetPorint2(String pointName,int pointIndex) {
        PresetDialogFragment fragment = new PresetDialogFragment();
        fragment.init(pointName,pointIndex);
        fragment.show(getChildFragmentManager(), "PresetDialogFragment");
    }

    /**
     * One handler serves all sixteen video tiles. Clicks from any other view id fall through the
     * switch and do nothing.
     */
    private DoubleClick creatDoubleClick(){
        DoubleClick doubleclick = new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void doubleClick(View view) {
                switch (view.getId()){
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        // Any open PTZ panel is removed first on every tile double-tap.
                        removePtzFragment();
                        // This branch runs on a double-tap in single view when an earlier split
                        // was recorded. The value of isDoubleClickSplitScreen() picks one of three
                        // restore paths, and each path calls stopAllRecord() before the layout
                        // changes.
                        if (nowScreenSpil==1&&lastScreenSpil!=1&&lastScreenSpil!=-1){
                            if (isDoubleClickSplitScreen()==1){
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil);
                            }else if (isDoubleClickSplitScreen()==0){
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil,true);
                            }else{
                                stopAllRecord();
                                setRestoreSingleScreen();
                            }
                        }else {
                            // A double-tap in single view with no recorded split (lastScreenSpil
                            // still -1) opens a 4-way split by default, and 4 is stored as the
                            // last split.
                            if (nowScreenSpil==1&&lastScreenSpil==-1){
                                lastScreenSpil = 4;
                                oneToFourSpil(lastScreenSpil,true);
                            }else if (nowScreenSpil!=1){
                                // Recording happens before the selection moves and before the
                                // layout collapses to one tile.
                                recordLast4SceenIotid();
                                int selectPo =    previewFragmentHelp.getSelectIndex(view.getId());

                                VideoPlayHelper vh2 =  videoMap.get(selectPo);
                                // A tile whose helper has an empty iotid only shows a toast and
                                // leaves the layout unchanged. A tile with no helper in videoMap
                                // skips this check and goes on.
                                if (vh2!=null&&TextUtils.isEmpty(vh2.getIotid())){
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                // Maps the tile view to its 0-based index, so video1 is 0 and
                                // video16 is 15. The selection only changes when the tapped tile
                                // differs from the current one.
                                switch (view.getId()){
                                    case R.id.mediaplaylayoutvideo1:
                                        if (getNowSelectIndex()!=0)
                                            changeSelectIndex(getNowSelectIndex(),0);
                                        break;
                                    case R.id.mediaplaylayoutvideo2:
                                        if (getNowSelectIndex()!=1)
                                            changeSelectIndex(getNowSelectIndex(),1);
                                        break;
                                    case R.id.mediaplaylayoutvideo3:
                                        if (getNowSelectIndex()!=2)
                                            changeSelectIndex(getNowSelectIndex(),2);
                                        break;
                                    case R.id.mediaplaylayoutvideo4:
                                        if (getNowSelectIndex()!=3)
                                            changeSelectIndex(getNowSelectIndex(),3);
                                        break;
                                    case R.id.mediaplaylayoutvideo5:
                                        if (getNowSelectIndex()!=4)
                                            changeSelectIndex(getNowSelectIndex(),4);
                                        break;
                                    case R.id.mediaplaylayoutvideo6:
                                        if (getNowSelectIndex()!=5)
                                            changeSelectIndex(getNowSelectIndex(),5);
                                        break;
                                    case R.id.mediaplaylayoutvideo7:
                                        if (getNowSelectIndex()!=6)
                                            changeSelectIndex(getNowSelectIndex(),6);
                                        break;
                                    case R.id.mediaplaylayoutvideo8:
                                        if (getNowSelectIndex()!=7)
                                            changeSelectIndex(getNowSelectIndex(),7);
                                        break;
                                    case R.id.mediaplaylayoutvideo9:
                                        if (getNowSelectIndex()!=8)
                                            changeSelectIndex(getNowSelectIndex(),8);
                                        break;
                                    case R.id.mediaplaylayoutvideo10:
                                        if (getNowSelectIndex()!=9)
                                            changeSelectIndex(getNowSelectIndex(),9);
                                        break;
                                    case R.id.mediaplaylayoutvideo11:
                                        if (getNowSelectIndex()!=10)
                                            changeSelectIndex(getNowSelectIndex(),10);
                                        break;
                                    case R.id.mediaplaylayoutvideo12:
                                        if (getNowSelectIndex()!=11)
                                            changeSelectIndex(getNowSelectIndex(),11);
                                        break;
                                    case R.id.mediaplaylayoutvideo13:
                                        if (getNowSelectIndex()!=12)
                                            changeSelectIndex(getNowSelectIndex(),12);
                                        break;
                                    case R.id.mediaplaylayoutvideo14:
                                        if (getNowSelectIndex()!=13)
                                            changeSelectIndex(getNowSelectIndex(),13);
                                        break;
                                    case R.id.mediaplaylayoutvideo15:
                                        if (getNowSelectIndex()!=14)
                                            changeSelectIndex(getNowSelectIndex(),14);
                                        break;
                                    case R.id.mediaplaylayoutvideo16:
                                        if (getNowSelectIndex()!=15)
                                            changeSelectIndex(getNowSelectIndex(),15);
                                        break;
                                }

                                stopAllRecord();
                                setSingleScreen();
                            }


                        }
                        break;

                }
            }

            @Override
            public void singleClick(View view) {
                // -1 marks that no tile index has been resolved yet.
                int selectPo=-1;
                switch (view.getId()){
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        // Any open PTZ panel is removed first on every tile tap.
                        removePtzFragment();
                        // In full screen with the landscape controls hidden, a tap shows them. It
                        // then re-arms message 2 to fire 5000 ms after the latest tap, and
                        // removing the old message first keeps only one pending.
                        if (fullScreen.get()&&!landfunction.get()){
                            setLandFunction(true);
                            hand.removeMessages(2);
                            hand.sendMessageDelayed(Message.obtain(null, 2, Integer.valueOf(0)),
                                    5000);
                            // Tile selection only applies in a 4, 9 or 16 split. In single view
                            // the tap just toggles the controls and returns.
                            if (nowScreenSpil==4||nowScreenSpil==9||nowScreenSpil==16){
                                selectPo =    previewFragmentHelp.getSelectIndex(view.getId());

                                VideoPlayHelper vh2 =  videoMap.get(selectPo);
                                if (vh2!=null&&TextUtils.isEmpty(vh2.getIotid())){
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                // Tapping the tile that is already selected does nothing more.
                                if (nowSelectIndex==selectPo){
                                    return;
                                }
                            }else {
                                return;
                            }
                        }else {
                            // In full screen with the controls showing, a tap hides them and
                            // cancels the pending message 2.
                            if (fullScreen.get()){
                                setLandFunction(false);
                                hand.removeMessages(2);
                            }
                            if (nowScreenSpil==4||nowScreenSpil==9||nowScreenSpil==16){
                                selectPo =    previewFragmentHelp.getSelectIndex(view.getId());

                                VideoPlayHelper vh2 =  videoMap.get(selectPo);
                                if (vh2!=null&&TextUtils.isEmpty(vh2.getIotid())){
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                if (nowSelectIndex==selectPo){
                                    return;
                                }

                            }else {
                                return;
                            }
                        }
                        // By this point selectPo always holds a real tile index, because every
                        // path that leaves it at -1 has already returned.
                        changeSelectIndex(nowSelectIndex,selectPo);
                        break;

                }
            }
        });
        return doubleclick;
    }

}
