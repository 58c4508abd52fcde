// Stand-in for the Aliyun IoT Living platform SDK's credential manager (IotCredentialManager.*): refreshes the IoT token
// of the signed-in session from CloudState and tells the app when the token became invalid.
package com.aliyun.iot.aep.sdk.credential;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.credential.listener.IoTTokenInvalidListener;

/**
 * getInstance ignores its context and always returns the same instance; a refresh makes no network
 * call and reads CloudState instead, and the token-invalid listener is called only when CloudState
 * calls notifyTokenInvalid.
 */
public class IotCredentialManager {

    public interface IoTCredentialListener {
        void onRefreshIoTCredentialSuccess(IoTCredentialData data);

        void onRefreshIoTCredentialFailed(IoTCredentialManageError error);
    }

    public static class IoTCredentialManageError {
        public int errorCode;
        public String detail;

        public IoTCredentialManageError(int errorCode, String detail) {
            this.errorCode = errorCode;
            this.detail = detail;
        }
    }

    public interface IoTCredentialManage {
        void asyncRefreshIoTCredential(IoTCredentialListener listener);

        void setIotTokenInvalidListener(IoTTokenInvalidListener listener);
    }

    public static class IoTCredentialManageImpl implements IoTCredentialManage {
        private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();
        private final Handler main = new Handler(Looper.getMainLooper());
        private IoTTokenInvalidListener tokenInvalidListener;

        public static IoTCredentialManageImpl getInstance(Context context) {
            return INSTANCE;
        }

        /** Called by CloudState when the platform finds the session's token invalid. */
        public static void notifyTokenInvalid() {
            IoTTokenInvalidListener listener = INSTANCE.tokenInvalidListener;
            if (listener != null) {
                listener.onIoTTokenInvalid();
            }
        }

        @Override
        public void asyncRefreshIoTCredential(final IoTCredentialListener listener) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    IoTCredentialData data = CloudState.get().refreshCredential();
                    if (data == null) {
                        listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(CloudState.IDENTITY_INVALID, "not logged in"));
                    } else {
                        listener.onRefreshIoTCredentialSuccess(data);
                    }
                }
            });
        }

        @Override
        public void setIotTokenInvalidListener(IoTTokenInvalidListener listener) {
            tokenInvalidListener = listener;
        }
    }
}
