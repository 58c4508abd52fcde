/*
 * Adapts a connected Breeze device to the BaseBleDevice interface used by the mix layer by
 * forwarding every call to the wrapped BreezeDevice. Mix-layer callbacks are wrapped in small
 * adapter classes that implement the Breeze callback interfaces, so results coming back from the
 * Breeze device reach the mix-layer listener unchanged. Message listeners are the only callbacks
 * whose adapters are remembered, in a map keyed by the caller's callback, because removal has to
 * hand the same adapter instance back to the device. Connection-state changes come from a GATT
 * callback added to the device channel's root callback.
 */
package com.aliyun.iot.breeze.mix.breeze;

import android.bluetooth.BluetoothGatt;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.NoopBluetoothGattCallback;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.mix.BaseBleDevice;
import com.aliyun.iot.breeze.mix.ConnectStateChangeCallback;
import com.aliyun.iot.breeze.mix.MixBleDevice;
import com.aliyun.iot.breeze.mix.MixMessage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single BreezeDevice and keeps no connection state of its own; ready() and
 * getDescriptor() report whatever that device reports.
 */
public class BreezeDeviceWrapper implements BaseBleDevice {

    private static final String TAG = "BreezeDeviceWrapper";

    /**
     * Passes a Breeze response (code and payload) straight through to a mix-layer response
     * callback.
     */
    public static class ResponseCallbackWrapper implements IBreezeDevice.ResponseCallback{
        private MixBleDevice.ResponseCallback mResponseCallback;

        public ResponseCallbackWrapper(MixBleDevice.ResponseCallback responseCallback){
            mResponseCallback = responseCallback;
        }

        @Override
        public void onResponse(int i, byte[] data) {
            // A null callback is allowed at construction, so a send without a listener still goes
            // out and its response is only logged and dropped.
            if (null == mResponseCallback) {
                ALog.e(TAG, "ResponseCallbackWrapper onResponse error mResponseCallback empty");
                return;
            }
            mResponseCallback.onResponse(i, data);
        }
    }

    /**
     * Forwards each incoming Breeze message payload to a mix-layer message listener, dropping it
     * with a log line if the listener is null.
     */
    public static class OnMessageCallbackWrapper implements IBreezeDevice.OnMessageCallback{
        private MixBleDevice.OnMessageCallback mOnMessageCallback;

        public OnMessageCallbackWrapper(MixBleDevice.OnMessageCallback onMessageCallback){
            mOnMessageCallback = onMessageCallback;
        }

        @Override
        public void onMessage(byte[] message) {
            if (null == mOnMessageCallback) {
                ALog.e(TAG, "OnMessageCallbackWrapper onMessage error mOnMessageCallback empty");
                return;
            }
            mOnMessageCallback.onMessage(message);
        }
    }

    /**
     * Maps the channel's operation result to the mix-layer callback: onOpError carries the error
     * code and text, and onOpSuccess carries nothing.
     */
    public static class OperationCallbackWrapper implements IChannel.OperationCallback{
        private MixBleDevice.OperationCallback mOperationCallback;

        public OperationCallbackWrapper(MixBleDevice.OperationCallback operationCallback){
            mOperationCallback = operationCallback;
        }

        @Override
        public void onOpError(int i, String s) {
            if (null == mOperationCallback) {
                ALog.e(TAG, "OperationCallbackWrapper onOpError error mOperationCallback empty");
                return;
            }
            mOperationCallback.onOpError(i, s);
        }

        @Override
        public void onOpSuccess() {
            if (null == mOperationCallback) {
                ALog.e(TAG, "OperationCallbackWrapper onOpSuccess error mOperationCallback empty");
                return;
            }
            mOperationCallback.onOpSuccess();
         }
    }

    /**
     * Cast from IBreezeDevice in the constructor, because getChannel() and the BreezeDevice
     * message methods used here are called on this concrete type.
     */
    private BreezeDevice mBreezeDevice;

    private OnMessageCallbackWrapper mOnMessageCallbackWrapper;

    /**
     * Keyed by the caller's callback, so the equals/hashCode of that callback decides which
     * adapter a later remove finds.
     */
    private final Map<MixBleDevice.OnMessageCallback, OnMessageCallbackWrapper> mOnMessageCallbackWrappers =
            new HashMap<MixBleDevice.OnMessageCallback, OnMessageCallbackWrapper>();

    /**
     * Starts as a weak reference to null and is replaced by setMixBleDevice.
     */
    private WeakReference<MixBleDevice> mMixBleDeviceRef;

    public BreezeDeviceWrapper(IBreezeDevice breezeDevice){
        // Any IBreezeDevice that is not a BreezeDevice makes this cast throw ClassCastException.
        mBreezeDevice = (BreezeDevice)breezeDevice;
        mMixBleDeviceRef = new WeakReference<MixBleDevice>(null);
    }

    @Override
    public void addOnMessageCallback(MixBleDevice.OnMessageCallback callback){
        // Each wrapper is kept against its callback, so removal detaches the matching wrapper.
        mOnMessageCallbackWrapper = new OnMessageCallbackWrapper(callback);
        mOnMessageCallbackWrappers.put(callback, mOnMessageCallbackWrapper);
        mBreezeDevice.addOnMessageCallback(mOnMessageCallbackWrapper);
    }

    @Override
    public BreezeDeviceDescriptor getDescriptor(){
        return mBreezeDevice.getDescriptor();
    }

    @Override
    public boolean ready(){
        return mBreezeDevice.ready();
    }

    @Override
    public void removeOnMessageCallback(MixBleDevice.OnMessageCallback callback){
        // Taking the adapter out of the map and detaching it from the device happen together, so
        // the map and the device's listener list stay in step.
        OnMessageCallbackWrapper wrapper = mOnMessageCallbackWrappers.remove(callback);
        // A callback that was never added, or was already removed, leaves the device untouched.
        if (null == wrapper){
            return;
        }
        mBreezeDevice.removeOnMessageCallback(wrapper);
    }

    @Override
    public void sendMessage(byte[] message, MixBleDevice.OperationCallback callback){
        // Each send builds its own adapter, so concurrent sends with different callbacks do not
        // share state.
        mBreezeDevice.sendMessage(message, new OperationCallbackWrapper(callback));
    }

    @Override
    public void sendMessage(byte[] message, MixBleDevice.OperationCallback callback, SendConfig config){
        mBreezeDevice.sendMessage(message, new OperationCallbackWrapper(callback), config);
    }

    @Override
    public void sendMessage(byte[] message, MixBleDevice.ResponseCallback callback){
        mBreezeDevice.sendMessage(message, new ResponseCallbackWrapper(callback));
    }

    @Override
    public void sendMessage(byte[] message, MixBleDevice.ResponseCallback callback, SendConfig config){
        mBreezeDevice.sendMessage(message, new ResponseCallbackWrapper(callback), config);
    }

    @Override
    public void sendMessage(MixMessage message, MixBleDevice.ResponseCallback callback){
        // The MixMessage is unwrapped to the BreezeMessage it holds, which lets messages built by
        // newMessage below be sent through the Breeze device.
        mBreezeDevice.sendMessage(message.GetBreezeMessage(), new ResponseCallbackWrapper(callback));
    }

    @Override
    public void sendProvisionMessage(byte[] bytes, MixBleDevice.ResponseCallback mMixCallback){
        // The message is built with the fixed type 13 through the device's own newMessage and then
        // sent, so framing and encryption follow the device's defaults for a type-only message.
        BreezeMessage breezeMessage = mBreezeDevice.newMessage(13, bytes);
        mBreezeDevice.sendMessage(breezeMessage, new ResponseCallbackWrapper(mMixCallback));
    }

    @Override
    public MixMessage newMessage(int type, byte[] body){
        // Both newMessage forms build the Breeze message first and then wrap it, so
        // sendMessage(MixMessage, ...) can get it back.
        return new MixMessage(mBreezeDevice.newMessage(type, body));
    }

    @Override
    public MixMessage newMessage(boolean isEncrypt, int type, byte[] body){
        return new MixMessage(mBreezeDevice.newMessage(isEncrypt, type, body));
    }

    @Override
    public void setDeviceStateChangeListener(final ConnectStateChangeCallback connectionCallback) {
         // Every call adds another GATT callback to the channel's root callback, and nothing here
         // removes one, so repeated calls leave several listeners that each fire on a state
         // change.
         mBreezeDevice.getChannel().getRootCallback().addCallback(new NoopBluetoothGattCallback(){
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // The default handling runs first, then only status and newState are passed on;
                // the BluetoothGatt object is not exposed to the mix layer.
                super.onConnectionStateChange(gatt, status, newState);
                // connectionCallback is used without a null check, so passing null fails at the
                // first state change rather than at registration.
                connectionCallback.onConnectionStateChange(status, newState);
            }
         });
    }

    public void setMixBleDevice(MixBleDevice device){
        // A weak reference does not keep the MixBleDevice reachable by itself.
        mMixBleDeviceRef = new WeakReference<MixBleDevice>(device);
    }
}
