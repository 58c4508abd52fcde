/*
 * Each request's what value also serves as the loading-dialog id, so CallBack closes the matching
 * dialog and forwards the result under the same number. Write operations (add, modify, delete)
 * wrap their data in a TransControlv2 envelope built by transControl. List and search requests go
 * out under their own identifiers through request. The status poll calls aliyunService directly.
 * Nothing is sent until setDeviceInfoBean has supplied a device. The cache map is static, so it
 * outlives this page and is shared by every instance.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FaceLibLinkBean;
import com.ml.yunmonitord.model.FacePic4HVRBean;
import com.ml.yunmonitord.model.FacePicBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 人脸库总页：人脸库配置 / 人脸库图片两个入口，子页面放在 device_ai_fl（HVR 设备用 4HVR 页面）。
 * 请求以 what 发给设备（DeviceListController.aliyunService），回复到 CallBack，成功结果转给最上层的子页面。
 * mFaceLibListMap 按设备 id 缓存人脸库列表，子页面读它并在 65892 回复时更新它。
 */
public class DeviceAIFragment extends BaseFragment implements HttpResultCallBack {

    public static final String TAG = "DeviceAIFragment";
    /**
     * Each device id maps to the latest library list, replaced whole whenever CallBack stores one.
     * ConcurrentHashMap lets gets and puts come from different threads without extra locking.
     */
    public static final ConcurrentHashMap<String, FaceLibBean> mFaceLibListMap = new ConcurrentHashMap<>();
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * These four pages are created once and reused on later taps, which is how refreshLib can
     * reach them. The add, alter and detail pages are built fresh on each call instead.
     */
    private AIFaceLibConfigFragment mAIFaceLibConfigFragment;
    private AIFaceLibConfig4HVRFragment mAIFaceLibConfig4HVRFragment;
    private AIFaceLibInfo2Fragment mAIFaceLibInfo2Fragment;
    private AIFaceLibInfo4HVRFragment mAIFaceLibInfo4HVRFragment;

    public void setDeviceInfoBean(DeviceInfoBean value) {
        this.mDeviceInfoBean = value;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_ai_layout;
    }

    /**
     * Asks for libraries starting at index 0, up to 100 of them, under what 65892. This runs
     * before the view exists, so the device info must already be set or request drops it.
     */
    @Override
    public void initCreat() {
        //先取人脸库列表，两个入口页都读缓存
        getAIFaceLib(65892, 0, 100);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.device_ai_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.smart_string_ai), this);
        view.findViewById(R.id.device_ai_facelib_config).setOnClickListener(this);
        view.findViewById(R.id.device_ai_facelib_info).setOnClickListener(this);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        // The device type is read at tap time, so the HVR or plain variant follows whatever
        // mDeviceInfoBean holds at that moment.
        boolean hvr = DeviceUtils.isHVR(mDeviceInfoBean);
        switch (v.getId()) {
            case R.id.device_ai_facelib_config:
                if (hvr) {
                    // The instance is created lazily and kept; addChild skips it while it is
                    // attached, so a repeated tap does not add a second copy.
                    if (mAIFaceLibConfig4HVRFragment == null) {
                        mAIFaceLibConfig4HVRFragment = new AIFaceLibConfig4HVRFragment();
                    }
                    addChild(mAIFaceLibConfig4HVRFragment, AIFaceLibConfig4HVRFragment.TAG);
                } else {
                    if (mAIFaceLibConfigFragment == null) {
                        mAIFaceLibConfigFragment = new AIFaceLibConfigFragment();
                    }
                    addChild(mAIFaceLibConfigFragment, AIFaceLibConfigFragment.TAG);
                }
                break;
            case R.id.device_ai_facelib_info:
                if (hvr) {
                    if (mAIFaceLibInfo4HVRFragment == null) {
                        mAIFaceLibInfo4HVRFragment = new AIFaceLibInfo4HVRFragment();
                    }
                    addChild(mAIFaceLibInfo4HVRFragment, AIFaceLibInfo4HVRFragment.TAG);
                } else {
                    if (mAIFaceLibInfo2Fragment == null) {
                        mAIFaceLibInfo2Fragment = new AIFaceLibInfo2Fragment();
                    }
                    addChild(mAIFaceLibInfo2Fragment, AIFaceLibInfo2Fragment.TAG);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * 子页面先自己处理返回，不处理就移除；没有子页面时交给宿主
     */
    @Override
    public boolean onBackPressed() {
        // Only the fragment currently in device_ai_fl is consulted. Returning false when it is
        // empty hands back handling to the host.
        Fragment fragment = getFragment(R.id.device_ai_fl);
        if (fragment == null) {
            return false;
        }
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return true;
        }
        removeFragment(R.id.device_ai_fl);
        return true;
    }

    //==============创建子页面（未添加才添加）

    private void addChild(BaseFragment fragment, String tag) {
        // This guard stops an attached instance from being added again. Fresh instances from the
        // creat methods are never attached yet, so they always pass it.
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.device_ai_fl, tag);
        }
    }

    public void creatFaceAddFragment() {
        addChild(new AIFaceLibAddFragment(), AIFaceLibAddFragment.TAG);
    }

    public void creatFaceAdd4HVRFragment() {
        addChild(new AIFaceLibAdd4HVRFragment(), AIFaceLibAdd4HVRFragment.TAG);
    }

    public void creatFaceAlterFragment(String lib) {
        // The library name is handed to the new page before it is added to the container.
        AIFaceLibAlterFragment fragment = new AIFaceLibAlterFragment();
        fragment.setCurLib(lib);
        addChild(fragment, AIFaceLibAlterFragment.TAG);
    }

    public void creatFaceAlter4HVRFragment(String lib) {
        AIFaceLibAlter4HVRFragment fragment = new AIFaceLibAlter4HVRFragment();
        fragment.setCurLib(lib);
        addChild(fragment, AIFaceLibAlter4HVRFragment.TAG);
    }

    public void creatFaceInfo2DetailFragment(String lib, FacePicBean.FaceResultsBean face) {
        AIFaceLibInfo2DetailFragment fragment = new AIFaceLibInfo2DetailFragment();
        fragment.setFace(lib, face);
        addChild(fragment, AIFaceLibInfo2DetailFragment.TAG);
    }

    public void creatFaceInfo2Detail4HVRFragment(String lib, FacePic4HVRBean.FaceResultsBean face, Integer type) {
        AIFaceLibInfo2Detail4HVRFragment fragment = new AIFaceLibInfo2Detail4HVRFragment();
        fragment.setFace(lib, face);
        addChild(fragment, AIFaceLibInfo2Detail4HVRFragment.TAG);
    }

    /**
     * 缓存更新后，让已打开的配置页 / 图片页按缓存重画
     */
    public void refreshLib() {
        // Each of the four reused pages is redrawn only if it is attached. Pages never opened are
        // still null at this point.
        if (FragmentCheckUtil.fragmentIsAdd(mAIFaceLibConfigFragment)) {
            mAIFaceLibConfigFragment.init();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAIFaceLibConfig4HVRFragment)) {
            mAIFaceLibConfig4HVRFragment.init();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAIFaceLibInfo2Fragment)) {
            mAIFaceLibInfo2Fragment.init();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAIFaceLibInfo4HVRFragment)) {
            mAIFaceLibInfo4HVRFragment.init();
        }
    }

    //==============请求：回复用 what

    //人脸库列表，从 start 起取 count 个
    public void getAIFaceLib(int what, int start, int count) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Dev is fixed at 1 here, whereas the other requests take dev from the caller. For
            // example, start 0 and count 100 ask for the first hundred libraries, as initCreat
            // does.
            jsonObject.put("Dev", 1);
            jsonObject.put("Start", start);
            jsonObject.put("Count", count);
            request(what, "FaceLibList", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //新增人脸库
    public void addAIFaceLib(int what, String name, int type, int dev, List<FaceLibLinkBean> link) {
        try {
            JSONObject data = new JSONObject();
            data.put("TargetName", name);
            data.put("TargetType", type);
            // A null link list still sends LinkChList, as an empty array.
            data.put("LinkChList", linkArray(link));
            transControl(what, "frmFaceLibAdd", dev, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //修改人脸库：oldName 改为 newName
    public void alterAIFaceLib(int what, String oldName, String newName, int type, int dev, List<FaceLibLinkBean> link) {
        try {
            JSONObject data = new JSONObject();
            // Both names go in one command, so a rename and a type or link change travel together.
            data.put("OldTargetName", oldName);
            data.put("TargetName", newName);
            data.put("TargetType", type);
            data.put("LinkChList", linkArray(link));
            transControl(what, "frmFaceLibModify", dev, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除人脸库
    public void deleteAIFaceLib(int what, List<String> names, int dev) {
        try {
            JSONObject data = new JSONObject();
            // The names go as a JSON array, so several libraries can be deleted in one command.
            data.put("TargetNameList", new JSONArray(names));
            transControl(what, "frmFaceLibDelete", dev, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //人脸图片查询：mode 按位选条件（1 人脸库，2 姓名，8 人脸id），结果异步准备，页面用 queryMessageStatus 轮询
    public void searchAIFaceLibPic(int what, String lib, int dev, int dataType, int start, int count, int mode, String name, String faceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes a key whose value is null, so a null lib, name or
            // faceId leaves that field out. As a worked mask, mode 3 (1|2) selects by library and
            // by name together.
            jsonObject.put("Dev", dev);
            jsonObject.put("DataType", dataType);
            jsonObject.put("Start", start);
            jsonObject.put("Count", count);
            jsonObject.put("Condition", mode);
            jsonObject.put("TargetName", lib);
            jsonObject.put("Name", name);
            jsonObject.put("FaceId", faceId);
            request(what, "FaceLibSearch", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void searchAIFaceLibPic4HVR(int what, String lib, int dev, int dataType, int start, int count, int mode, String name, String faceId) {
        // This sends the identical FaceLibSearch request that the plain version builds.
        searchAIFaceLibPic(what, lib, dev, dataType, start, count, mode, name, faceId);
    }

    //查询异步消息的状态，status 为 1 表示图片已准备好
    public void queryMessageStatus(int what, int dev, int seqNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Dev", dev);
            jsonObject.put("MessageSeqNo", seqNo);
            // Because this bypasses request, no loading dialog opens for each poll; the reply
            // still reaches CallBack under what.
            DeviceListController.getInstance().aliyunService(what, mDeviceInfoBean.getDeviceId(), "QueryMessageStatus", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void dissProgressBar(int proID) {
        // This does nothing once the page has no activity. proID must equal the what value the
        // dialog was opened with.
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(proID);
        }
    }

    private JSONArray linkArray(List<FaceLibLinkBean> link) throws JSONException {
        JSONArray array = new JSONArray();
        // A null list yields an empty array, and each bean becomes one {Ch, Similarity} object.
        if (link != null) {
            for (FaceLibLinkBean bean : link) {
                array.put(new JSONObject().put("Ch", bean.getCh()).put("Similarity", bean.getSimilarity()));
            }
        }
        return array;
    }

    //透传写命令：Type 1 写，本机 Ch 1
    private void transControl(int what, String transUrl, int dev, JSONObject data) throws JSONException {
        JSONObject payload = new JSONObject();
        // The inner payload marks the command as a write (Type 1), fixes the channel at 1 and
        // nests the operation's data under Data.
        payload.put("Type", 1);
        payload.put("Dev", dev);
        payload.put("Ch", 1);
        payload.put("Data", data);
        String json = payload.toString();
        Log.e("wy", "DeviceAIFragment=" + json);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("TransType", 1);
        jsonObject.put("Opt", 0);
        jsonObject.put("TransUrl", transUrl);
        jsonObject.put("PayloadType", 0);
        // PayloadLen is String.length() of the serialized payload, its UTF-16 char count; a
        // 52-char payload gives 52.
        jsonObject.put("PayloadLen", json.length());
        jsonObject.put("Payload", json);
        request(what, "TransControlv2", jsonObject);
    }

    private void request(int what, String identifier, JSONObject jsonObject) {
        // With no device nothing is sent and no dialog opens, so CallBack never sees a reply for
        // that what.
        if (mDeviceInfoBean == null) {
            return;
        }
        // The dialog opens only when aliyunService reports the send as started, and it is keyed by
        // what, so CallBack can close it by the same number.
        if (DeviceListController.getInstance().aliyunService(what, mDeviceInfoBean.getDeviceId(), identifier, jsonObject, this) && mActivity != null) {
            ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), what);
        }
    }

    /**
     * 设备回复：成功结果交给最上层的子页面（没有子页面时 65892 直接存进缓存）；
     * 图片查询（65897 / 65908）的进度由页面轮询完后关闭，失败时在这里关闭
     */
    @Override
    public void CallBack(Message message) {
        // Replies that arrive after the page has left its activity are dropped, along with their
        // dialog close and any cache update.
        if (mActivity == null || !isAdded()) {
            return;
        }
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        if (message.arg1 == 0) {
            // 65907 is in this skip list too, so a successful reply to it closes no dialog here.
            if (message.what != 65897 && message.what != 65908 && message.what != 65907) {
                dissProgressBar(message.what);
            }
            Parcelable result = bundle.getParcelable("success_msg");
            Fragment fragment = getFragment(R.id.device_ai_fl);
            // Only the top fragment in device_ai_fl receives the result, wrapped in a new Message
            // that keeps the same what and carries the result as obj.
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).handleMessage(Message.obtain(null, message.what, result));
            } else if (message.what == 65892 && result instanceof FaceLibBean && mDeviceInfoBean != null) {
                FaceLibBean bean = (FaceLibBean) result;
                // The store time is stamped on the bean before it replaces any older entry for
                // this device.
                bean.setCurOptTime(System.currentTimeMillis());
                mFaceLibListMap.put(mDeviceInfoBean.getDeviceId(), bean);
            }
        } else {
            if (message.what == 65907) {
                // A failed 65907 closes the dialogs of both picture searches, 65897 and 65908,
                // rather than one under its own what.
                dissProgressBar(65897);
                dissProgressBar(65908);
            } else {
                dissProgressBar(message.what);
            }
            // A String error is shown as it is, an AliyunIoTResponse by its localized message, and
            // anything else as a fixed error string from resources.
            Object object = bundle.get("error_msg");
            if (object instanceof String) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
            } else if (object instanceof AliyunIoTResponse) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
            } else {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
            }
        }
    }
}
