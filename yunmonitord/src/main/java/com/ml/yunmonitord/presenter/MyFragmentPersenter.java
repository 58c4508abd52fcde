/*
 * Runs the share-message list and the share actions for a fragment. Share-notice pages are
 * requested through ShareController and collected in mList. Accept, reject and cancel results are
 * passed to the view, and a success reloads the notices from page one. The account's bound devices
 * are fetched over the Aliyun IoT API and cached in mDeviceList. Every network reply comes back
 * through CallBack and is routed by message.what. A later join-share reply (65557) is looked up in
 * the cached device list, so 65556 can only be sent after that list has loaded.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.ShareController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.model.ShareMessageBean;
import com.ml.yunmonitord.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的分享消息：分页取分享通知（更新后 65828，加载结束 65829）、接受(65813)/拒绝(65824)/取消(65812)分享；
 * 接受后取账号下的设备（65826，obj 为 DeviceInfoHasPageResultBean），加入分享成功后以 65556 交出设备
 */
public class MyFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    /**
     * Request code for notice pages, which CallBack also uses as message.what to route the page
     * reply.
     */
    private static final int NOTICE_LIST = 65827;
    private static final int PAGE_SIZE = 20;

    /**
     * Holds the notices from all loaded pages and is returned by reference from getList, so it is
     * cleared and appended in place and never replaced.
     */
    private final List<ShareMessageBean.DataBean> mList = new ArrayList<>();
    /**
     * Last page number confirmed by a reply; a page counts as loaded only once CallBack stores its
     * pageNo here.
     */
    private int mPageNo = 1;
    /**
     * Stays null until a 65826 reply parses successfully, and is searched by the 65557 branch.
     */
    private DeviceInfoHasPageResultBean mDeviceList;

    public List<ShareMessageBean.DataBean> getList() {
        return mList;
    }

    /** 从第一页重新取 */
    public void getShareNoticeList() {
        mPageNo = 1;
        ShareController.getInstance().getShareNoticeList(mPageNo, PAGE_SIZE, NOTICE_LIST, this);
    }

    public void getMoreNoticeList() {
        // Asks for the page after the last confirmed one without moving mPageNo; for example,
        // after page 2 arrives this requests page 3, and only that reply moves mPageNo to 3.
        ShareController.getInstance().getShareNoticeList(mPageNo + 1, PAGE_SIZE, NOTICE_LIST, this);
    }

    public void confirmShare(int agree, String batchId, int type) {
        ShareController.getInstance().confirmShare(agree, batchId, type, this);
        // Posts 65592 as soon as the request is sent, with the confirm type as arg1; the reply
        // later posts 65593 with its message.what.
        MessageToView(Message.obtain(null, 65592, type, 0));
    }

    public void cancelShare(String batchId) {
        ShareController.getInstance().cancelShare(batchId, this);
        MessageToView(Message.obtain(null, 65592, 65812, 0));
    }

    /** 账号绑定的设备（第一页 128 个） */
    public void getALiYunDeviceList() {
        // The request travels inside the pooled object's Bundle under the key "AliyunIoTRequest",
        // and that same object becomes the Message obj handed to Model.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/listBindingByAccount");
        request.setAPIVersion("1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("isSubDevice", false);
        // Only the first page of up to 128 bound devices, without sub-devices, is requested.
        request.getParams().put("pageNo", 1);
        request.getParams().put("pageSize", 128);
        bundle.putParcelable("AliyunIoTRequest", request);
        // what 65826 sends the reply back to the 65826 branch of CallBack; arg1 is set to 1.
        Model.peekInstance().requestAliyun(Message.obtain(null, 65826, 1, 0, poolObject), this);
    }

    /** 用分享口令把设备加入自己的分享 */
    public void addUserJoinShare(String shareCode, String iotId) {
        // Needs getUserInfoBean to return the logged-in user, whose id, token and identity are all
        // sent.
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        DeviceListController.getInstance().addUserJoinShare(user.getUserId(), user.getToken(), user.getIdentity(), iotId, shareCode, this);
    }

    @Override
    public void CallBack(Message message) {
        // Every reply's obj is cast to ParcelablePoolObject before routing, so every request has
        // to pass one.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case NOTICE_LIST: {
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    ShareMessageBean bean = new Gson().fromJson(response.getData(), ShareMessageBean.class);
                    if (bean != null) {
                        // A reply for page 1 or lower replaces the list, and later pages append to
                        // it; for example, pageNo 0 clears the list and sets mPageNo to max(1, 0)
                        // = 1.
                        if (bean.getPageNo() <= 1) {
                            mList.clear();
                        }
                        mPageNo = Math.max(1, bean.getPageNo());
                        if (bean.getDatar() != null) {
                            mList.addAll(bean.getDatar());
                        }
                        MessageToView(Message.obtain(null, 65828));
                    }
                }
                // Sent for every notice reply, even when arg1 is nonzero or the parsed bean is
                // null.
                MessageToView(Message.obtain(null, 65829));
                break;
            }
            case 65812:
            case 65813:
            case 65824:
                // Posts 65593 with the action code, then re-posts the original what with its arg1
                // result; a zero result reloads the notices from page one.
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                MessageToView(Message.obtain(null, message.what, message.arg1, 0));
                if (message.arg1 == 0) {
                    getShareNoticeList();
                }
                break;
            case 65826:
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    // Parsed with fastjson; the result replaces any earlier cached list and is
                    // also sent to the view.
                    mDeviceList = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    MessageToView(Message.obtain(null, 65826, 0, 0, mDeviceList));
                }
                break;
            case 65557: {
                // The joined device's iotId comes back in the reply bundle. Only the first cached
                // device with an equal id is posted as 65556. Nothing is posted if the call
                // failed, if the list was never loaded, or if no id matches.
                String iotId = bundle.getString("iotId");
                if (message.arg1 == 0 && mDeviceList != null && mDeviceList.data != null) {
                    for (DeviceInfoBean deviceInfoBean : mDeviceList.data) {
                        if (deviceInfoBean.getDeviceId().equals(iotId)) {
                            MessageToView(Message.obtain(null, 65556, 0, 0, deviceInfoBean));
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
