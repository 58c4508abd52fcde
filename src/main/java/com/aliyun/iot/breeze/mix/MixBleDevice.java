package com.aliyun.iot.breeze.mix;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.mix.breeze.BreezeDeviceWrapper;
import com.aliyun.iot.breeze.mix.genie.GenieDeviceWrapper;

/**
 * The device object after the connection is successful ．
 */
public class MixBleDevice {
    private static final String TAG = "MixBleDevice";
    /**
     * Every call forwards to this object. The constructor does not check it, so a null device
     * fails on first use.
     */
    private BaseBleDevice       mBleDevice;

    public MixBleDevice(BaseBleDevice baseBleDevice) {
        mBleDevice = baseBleDevice;
    }

    /**
     * Registration connection status listener
     *
     * @see BreezeDeviceWrapper#setDeviceStateChangeListener(ConnectStateChangeCallback)
     * @see GenieDeviceWrapper#setDeviceStateChangeListener(ConnectStateChangeCallback)
     */
    public void setDeviceStateChangeListener(ConnectStateChangeCallback stateChangeCallback) {
        mBleDevice.setDeviceStateChangeListener(stateChangeCallback);
    }

    /**
     * Build messages ．<br>
     *
     * @param messageId Messages ID
     * @param data      Message body
     * @return message
     * @see BreezeDeviceWrapper#newMessage(int, byte[])
     * @see GenieDeviceWrapper#newMessage(int, byte[])
     */
    public MixMessage newMessage(int messageId, byte[] data) {
        return mBleDevice.newMessage(messageId, data);
    }

    /**
     * @see BreezeDeviceWrapper#newMessage(boolean, int, byte[])
     * @see GenieDeviceWrapper#newMessage(boolean, int, byte[])
     */
    public MixMessage newMessage(boolean indicate, int messageId, byte[] data) {
        return mBleDevice.newMessage(indicate, messageId, data);
    }

    /**
     * Send a built message ．<br>
     *
     * @param message  Message to send
     * @param callback Send result callback
     */
    public void sendMessage(MixMessage message, ResponseCallback callback) {
        mBleDevice.sendMessage(message, callback);
    }

    /**
     * Registration listening message
     *
     * @param onMessageCallback Listening message callback
     * @see BreezeDeviceWrapper#addOnMessageCallback(OnMessageCallback)
     * @see GenieDeviceWrapper#addOnMessageCallback(OnMessageCallback)
     */
    public void addOnMessageCallback(OnMessageCallback onMessageCallback) {
        mBleDevice.addOnMessageCallback(onMessageCallback);
    }

    /**
     * get bluetooth authentication status
     */
    public int getAuthState() {
        // Only Genie devices track authentication state. Breeze and any other device type always
        // report 0.
        if (mBleDevice instanceof GenieDeviceWrapper) {
            return ((GenieDeviceWrapper) mBleDevice).getAuthState();
        }
        return 0;
    }

    /**
     * get Bluetooth information
     *
     * @see BreezeDeviceWrapper#getDescriptor()
     * @see GenieDeviceWrapper#getDescriptor()
     */
    public BreezeDeviceDescriptor getDescriptor() {
        return mBleDevice.getDescriptor();
    }

    /**
     * After the service is found ．<br>
     *
     * @return true The connection is complete ，otherwise the connection is not completed
     * @see BreezeDeviceWrapper#ready()
     * @see GenieDeviceWrapper#ready()
     */
    public boolean ready() {
        return mBleDevice.ready();
    }

    /**
     * Remove listening message
     *
     * @see BreezeDeviceWrapper#removeOnMessageCallback(OnMessageCallback)
     * @see GenieDeviceWrapper#removeOnMessageCallback(OnMessageCallback)
     */
    public void removeOnMessageCallback(OnMessageCallback onMessageCallback) {
        mBleDevice.removeOnMessageCallback(onMessageCallback);
    }

    /**
     * Send online message ．<br>
     *
     * @param bytes    Byte message to send
     * @param callback Send result callback
     * @see BreezeDeviceWrapper#sendMessage(byte[], OperationCallback)
     * @see GenieDeviceWrapper#sendMessage(byte[], OperationCallback)
     */
    public void sendMessage(byte[] bytes, OperationCallback callback) {
        mBleDevice.sendMessage(bytes, callback);
    }

    /**
     * Send provision message: Genie devices get the control message parameters, Breeze devices the whole message
     */
    public void sendProvisionMessage(MixMessage message, ResponseCallback callback) {
        // Genie devices receive only the parameters of the control message, through their
        // provisioning call. getControlMessage must therefore be non-null for Genie messages.
        if (mBleDevice instanceof GenieDeviceWrapper) {
            mBleDevice.sendProvisionMessage(message.getControlMessage().getParameters(), callback);
        } else if (mBleDevice instanceof BreezeDeviceWrapper) {
            // Breeze devices have no separate provisioning path, so the whole message goes through
            // the ordinary send.
            mBleDevice.sendMessage(message, callback);
        } else {
            // Any other device type is only logged here, and the callback is never invoked.
            ALog.d(TAG, "sendProvisionMessage() called with: message = [" + message + "], callback = [" + callback + "]");
        }
    }

    /**
     * @see BreezeDeviceWrapper#sendMessage(byte[], OperationCallback, SendConfig)
     * @see GenieDeviceWrapper#sendMessage(byte[], OperationCallback, SendConfig)
     */
    public void sendMessage(byte[] bytes, OperationCallback callback, SendConfig config) {
        mBleDevice.sendMessage(bytes, callback, config);
    }

    /**
     *  Send online message ．<br>
     *
     * @param bytes    Byte message to send
     * @param callback After messages are sent Bluetooth equipment will callback send result
     * @see BreezeDeviceWrapper#sendMessage(byte[], ResponseCallback)
     * @see GenieDeviceWrapper#sendMessage(byte[], ResponseCallback)
     */
    public void sendMessage(byte[] bytes, ResponseCallback callback) {
        mBleDevice.sendMessage(bytes, callback);
    }

    /**
     * Send online message ．<br>
     *
     * @param bytes    Byte message to send
     * @param callback After messages are sent Bluetooth equipment will callback send result
     * @see BreezeDeviceWrapper#sendMessage(byte[], ResponseCallback, SendConfig)
     * @see GenieDeviceWrapper#sendMessage(byte[], ResponseCallback, SendConfig)
     */
    public void sendMessage(byte[] bytes, ResponseCallback callback, SendConfig config) {
        mBleDevice.sendMessage(bytes, callback, config);
    }

    /**
     * Success is 1, not 0, so callers must compare against NO_ERROR rather than test for zero.
     * ERROR_UNKNOWN is Integer.MAX_VALUE, clear of the small codes.
     */
    public interface ResponseCallback {
        int NO_ERROR      = 1;
        int ERROR_TIMEOUT = 2;
        int ERROR_GATT    = 3;

        int ERROR_UNKNOWN = Integer.MAX_VALUE;

        void onResponse(int error, byte[] bytes);
    }

    /**
     * The codes repeat ResponseCallback's values one for one (1, 2, 3, Integer.MAX_VALUE). An
     * error code can therefore be passed between the two callback kinds unchanged.
     */
    public interface OperationCallback {
        int NO_ERROR      = 1;
        int ERROR_TIMEOUT = 2;
        int ERROR_GATT    = 3;

        int ERROR_UNKNOWN = Integer.MAX_VALUE;

        void onOpSuccess();

        void onOpError(int error, String errorMessage);
    }

    /**
     * Receives the raw payload of each incoming message. Register with addOnMessageCallback and
     * detach with removeOnMessageCallback using the same instance.
     */
    public interface OnMessageCallback {
        void onMessage(byte[] data);
    }
}
