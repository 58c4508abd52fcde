/*
 * Binds a device found by a LAN search to the account through DeviceListController, skipping
 * devices that already exist, and receives the result in CallBack. On success it sends the
 * device's dn and a localized message to the "AddDeviceForSearch" bus channel. On failure it
 * schedules another bind attempt on the handler after a delay, and destroying the view cancels any
 * attempt still pending.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.SearchDnBean;
import com.ml.yunmonitord.other.MyApplication;

public class AddDeviceForSearchFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Created in the constructor with the constructing thread's Looper, so delayed retries run on
     * that thread.
     */
    Handler handler;

    public AddDeviceForSearchFragmentViewModel() {
        handler=new Handler();
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Dropping every pending callback stops scheduled retries from binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * First attempt, so the fail count sent to the controller starts at 0.
     */
    public void bindDevice4Search(AliyunDeviceBean data, String nickName, int what) {
        if (!DeviceListController.getInstance().checkDeviceIsExist(data.dn, data.pk)) {
            DeviceListController.getInstance().bindDevice4Search(data, nickName, what, 0, this);
        }
    }

    /**
     * Retry path: the fail count passed here is the one CallBack later reads back as
     * "ailyun_request_failcount".
     */
    public void bindDevice4Search(AliyunDeviceBean data, String nickName, int what, final int failCount) {
        final AliyunDeviceBean bean = data;
        if (!DeviceListController.getInstance().checkDeviceIsExist(bean.dn, bean.pk)) {
            DeviceListController.getInstance().bindDevice4Search(data, nickName, what, failCount, this);
        }
    }

    @Override
    public void CallBack(Message message) {
        Bundle data = ((ParcelablePoolObject) message.obj).getData();
        // Only result code 65856 is handled; arg1 of 0 means success.
        if (message.what == 65856) {
            //请求成功
            if (message.arg1 == 0) {
                //成功后回调界面弹出提示
                final AliyunDeviceBean bean = (AliyunDeviceBean) data.getParcelable("AliyunDeviceBean");
                SearchDnBean m = new SearchDnBean();
                m.setDn(bean.dn);
                m.setMsg(MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string17));
                LiveDataBusController.getInstance().sendBusMessage("AddDeviceForSearch",Message.obtain(null, message.what, message.arg1, 0, m));
            } else {
                //请求失败后重试
                final int failCount = data.getInt("ailyun_request_failcount");
                final AliyunDeviceBean bean = (AliyunDeviceBean) data.getParcelable("AliyunDeviceBean");
                final String nickName = data.getString("nickName");
                Object object = data.get("error_msg");
                // Stays -1 when "error_msg" is not an AliyunIoTResponse, which still allows a
                // retry.
                int errorCode = -1;
                if (object instanceof AliyunIoTResponse) {
                    errorCode = ((AliyunIoTResponse) object).getCode();
                }
                // Retries run with failCount 0, 1 and 2, giving at most three retries 3000 ms
                // apart. Error codes 6618 and 6221 end the retries at once.
                if (failCount < 3 && (errorCode != 6618 && errorCode != 6221)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bindDevice4Search(bean, nickName, 65856, failCount + 1);
                        }
                    }, 3000);
                }
            }
        }
    }
}
