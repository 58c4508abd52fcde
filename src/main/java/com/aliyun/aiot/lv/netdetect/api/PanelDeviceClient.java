/*
 * Wraps a panel device for one device id and restricts it to the cloud channel only. The
 * constructor starts device init right away. A failed or throwing init is retried once, and after
 * a second failure the panelCallback field, if set, receives the failure. A successful init
 * notifies that same callback and then calls runPendingTasks. invokeService and queryStatus reach
 * the device only while isInitialized is true; otherwise they answer the caller's callback with
 * "init is wrong". queryRecordList builds a QueryRecordList service call on top of invokeService.
 */
package com.aliyun.aiot.lv.netdetect.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.aiot.lv.netdetect.api.beans.InvokeServiceRequest;
import com.aliyun.alink.linksdk.tmp.TmpSdk;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class PanelDeviceClient {
    /**
     * Holds runnables meant to run once device init succeeds; runPendingTasks reads them from the
     * init success path.
     */
    private Queue<Runnable> pendingTasks = new LinkedBlockingQueue<>();

    /**
     * Does nothing when the queue is null or empty; it is called only after a successful init.
     */
    private void runPendingTasks(){
        if(pendingTasks != null){
            if(!pendingTasks.isEmpty()){
                Iterator itor = pendingTasks.iterator();
                while (itor.hasNext()){
                    Runnable runnable = (Runnable) itor.next();
                    runnable.run();
                    pendingTasks.offer(runnable);
                }
            }
        }
    }

    /**
     * Builds args with BeginTime, EndTime, QuerySize and Type and uses this client's iotId, so an
     * empty iotId makes invokeService answer "request is invalid".
     */
    public void queryRecordList(long beginTimestamp, long endTimestamp,int querySize,int type,IPanelCallback panelCallback){
        InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
        invokeServiceRequest.setIotId(this.iotId);
        invokeServiceRequest.setIdentifier("QueryRecordList");
        Map<String, Object> args = new HashMap<>();
        args.put("BeginTime", beginTimestamp);
        args.put("EndTime", endTimestamp);
        args.put("QuerySize", querySize);
        args.put("Type", type);
        invokeServiceRequest.setArgs(args);
        invokeService(invokeServiceRequest,panelCallback);

    }
    private String iotId = "";

    /**
     * Stores the id before init so later requests carry it; init completion is reported through
     * the callback passed to PanelDevice.init, not through this constructor.
     */
    public PanelDeviceClient(Context context, String iotId) {
        this.iotId = iotId;
        initDevice(context, iotId,true);
    }

    private PanelDevice panelDevice;

    private IPanelCallback panelCallback;

    /**
     * Each attempt replaces panelDevice. A call with firstAttempt true may recurse once with
     * false, and a false call never recurses, so each construction makes at most two attempts.
     */
    private void initDevice(Context context, String iotId, boolean firstAttempt) {

        try {
            panelDevice = new PanelDevice(iotId, new PanelMethodExtraData(TmpEnum.ChannelStrategy.CLOUD_CHANNEL_ONLY));
            panelDevice.init(context, new IPanelCallback() {
                @Override
                public void onComplete(boolean isSuccess, Object templateData) {
                    // After a first failure the retry starts from inside the init callback; only a
                    // second failure is forwarded to panelCallback.
                    if (!isSuccess) {
                        if (firstAttempt) {
                            // 如果第一次尝试失败，则再次尝试一次
                            initDevice(context, iotId, false);
                        } else {
                            // 如果第二次尝试也失败，则处理错误
                            if (panelCallback != null) {
                                panelCallback.onComplete(isSuccess, templateData);
                            }
                        }
                    } else {
                        // On success the listener is notified before the pending tasks run.
                        if (panelCallback != null) {
                            panelCallback.onComplete(isSuccess, templateData);
                        }
                        runPendingTasks();
                    }
                }
            });
        } catch (Exception e) {
            e.toString();
            new StringBuilder().append("TmpSdk.getCloudProxy():[").append(TmpSdk.getCloudProxy()).append("]");
            // Errors thrown while creating or initialising the device retry once, like a failed
            // init. When a callback is set, it gets the cloud proxy state plus the exception text.
            if (firstAttempt) {
                initDevice(context, iotId, false);
                return;
            }
            // Logs the cloud proxy state with the exception, then passes the same state and the
            // exception text to panelCallback as the failure data.
            Log.e("PanelDeviceClient", "TmpSdk.getCloudProxy():[" + TmpSdk.getCloudProxy() + "]", e);
            if(panelCallback != null){
                panelCallback.onComplete(false,("TmpSdk.getCloudProxy():["+TmpSdk.getCloudProxy()+"]       "+ e.toString()));
            }
        }
    }

    /**
     * Validation runs before the init check, so an invalid request gets "request is invalid" even
     * when the device is not initialized. A valid request is serialized to JSON with fastjson and
     * passed on with the caller's callback.
     */
    public void invokeService(InvokeServiceRequest invokeServiceRequest, IPanelCallback panelCallback) {
        if(!isValidRequest(invokeServiceRequest)){
            if(panelCallback!=null){
                panelCallback.onComplete(false,"request is invalid");
            }
            return;
        }
        if(isInitialized()){
            String request = JSON.toJSONString(invokeServiceRequest);
            panelDevice.invokeService(request,panelCallback);
        }else{
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }



    /**
     * Applies the same init guard as invokeService, without any request validation.
     */
    public void queryStatus(IPanelCallback panelCallback) {
        if(isInitialized()){
            panelDevice.getStatus(panelCallback);
        }else{
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    public boolean isInitialized() {
        return panelDevice != null && panelDevice.isInit();
    }

    /**
     * Needs a non-null request with a non-empty iotId and identifier; args are not checked, so a
     * null or empty args map passes.
     */
    private boolean isValidRequest(InvokeServiceRequest request){
        if(request == null || request.getIotId() == null || "".equals(request.getIotId()) || request.getIdentifier() == null || "".equals(request.getIdentifier())){
            return false;
        }
        return true;
    }

}
