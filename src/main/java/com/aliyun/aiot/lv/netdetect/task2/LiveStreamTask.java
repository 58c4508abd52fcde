/*
 * Times one live-stream query for a device as a detection step. It calls queryLiveStream and
 * reports success, code, elapsed time, request id and message through the result callback. Success
 * means the response code is exactly 200. A transport failure is recorded with code 0 and the
 * exception's message.
 */
package com.aliyun.aiot.lv.netdetect.task2;

import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.detect.DetectRequest;
import com.aliyun.aiot.lv.netdetect.beans.detect.DetectResult;
import com.aliyun.aiot.lv.netdetect.task.AsyncDetectTask;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class LiveStreamTask extends AsyncDetectTask<DetectRequest, DetectResult> {

    @Override
    public void process(final DetectRequest basicData, final ResultCallback<DetectResult> callback) {
        final DetectResult result = new DetectResult();

        // The clock starts before the request is sent, so costTime covers the whole round trip.
        // For example, a start at 1000 ms and a reply at 1350 ms gives 350.
        final long startTime = System.currentTimeMillis();
        LVAPIClient.getInstance().queryLiveStream(basicData.getDeviceId(), 0, true, 0, true, "2.1.1",
                new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        long costTime = System.currentTimeMillis() - startTime;
                        result.setSuccess(false);
                        result.setCode(0);
                        result.setCostTime(costTime);
                        result.setRequestId(ioTRequest.getId());
                        result.setMessage(e.getMessage());
                        callback.onResult(result);
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                        // 当Code=200时，才表示设备返回检测成功
                        long costTime = System.currentTimeMillis() - startTime;
                        int code = ioTResponse.getCode();
                        // Any other response code, such as 403, is still delivered as a completed
                        // result, with success set to false and the code kept.
                        result.setSuccess(code == 200);
                        result.setCode(code);
                        result.setCostTime(costTime);
                        result.setRequestId(ioTRequest.getId());
                        String localizedMsg = ioTResponse.getLocalizedMsg();
                        // The localized message is preferred. The raw message is used only when
                        // the localized one is null or empty.
                        result.setMessage(StringUtil.isNullOrEmpty(localizedMsg) ? ioTResponse.getMessage() : localizedMsg);
                        callback.onResult(result);
                    }
                });
    }

}
