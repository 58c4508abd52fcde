/*
 * Provisions a device's Wi-Fi over Bluetooth LE. chatt opens a GATT connection, and the callback
 * chain then requests a 256-byte MTU, discovers services, picks the notify and write
 * characteristics and enables notifications. sendInfo writes getPD and the spr Wi-Fi payload. Each
 * write is recorded in map and gets a 5-second timer on handler, which resends it until a reply is
 * marked. Replies arrive as UTF-8 text on the notify characteristic, and parseResult, run on the
 * main looper, stores pk and dn, asks for the network state and reports the outcome to other
 * screens through LiveDataBusController.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.TypeConversion;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothAddDeviceViewModel extends BaseFragmentViewModel {

    private static final String TAG = "BluetoothViewModel";
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;
    public final String QUERY_NETWORK = "checNetWork";
    public final String QUERY_PK_DN = "getPD";
    public final String RESET = "reset";

    /**
     * Bit flags kept in replyResults. SSID_OK, PWD_OK and REGION_OK together make 0x07, which
     * sendMessage sets at once when spr is sent a second time, and parseResult adds PK_DN_OK.
     */
    private final int SSID_OK = 0x01;
    private final int PWD_OK = 0x02;
    private final int REGION_OK = 0x04;
    private final int PK_DN_OK = 0x08;
    private final int NETWORK_OK = 0x10;
    /**
     * Command types, used both as keys of map and as handler message codes, so each type has at
     * most one pending retry timer.
     */
    private final int TYPE_SPR = 0X00;
    private final int TYPE_PK_DN = 0X03;
    private final int TYPE_NETWORK = 0X04;
    private final int TYPE_RESET = 0X05;

  /**
   * Reply progress flags. parseResult sends the network query only when one of the low three bits
   * is set.
   */
  public   int replyResults = 0;

    /**
     * State of a recorded command. The retry timer resends any entry not yet in REPLY_RECEIVED.
     */
    enum BluetoothSendStatus {
        UNSENT, //未发送
        HAS_BEEN_SENT,//已经发送
        REPLY_RECEIVED //已经收到回复
    }



    /**
     * 延时重发未收到回复的指令
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Fires 5 s after a send of that type. The map entry is always present, because
            // sendMessage stores it before scheduling and clear empties map and the queue
            // together. A TYPE_RESET timer matches no case, so reset is never resent.
            switch (msg.what) {
                case TYPE_SPR:
                case TYPE_NETWORK:
                case TYPE_PK_DN:
                    SendStatus sendStatus = map.get(msg.what);
                    if (sendStatus.state != BluetoothSendStatus.REPLY_RECEIVED) {
                        BluetoothAddDeviceViewModel.this.sendMessage(sendStatus);
                    }
                    break;
            }

        }
    };

    /**
     * Fixed UUIDs compared against the string form of discovered UUIDs, so they must stay
     * lowercase, matching what UUID.toString produces.
     */
    private String SERVICE_UUID = "0000181c-0000-1000-8000-00805f9b34fb";
    private String WRITE_UUID = "00002a8a-0000-1000-8000-00805f9b34fb";
    private String NOTIFY_UUID = "00002a90-0000-1000-8000-00805f9b34fb";
    //wifi名称
    private String wifiName = "";
    //wifi密码
    private String wifiPassWord = "";

    private String pk = "";
    private String dn = "";

    /**
     * Latest SendStatus per command type, keyed by the TYPE_ constants. Entries persist until
     * clear.
     */
    private HashMap<Integer,SendStatus> map = new HashMap<>();

    public BluetoothAddDeviceViewModel() {

    }

    /**
     * 初始化蓝牙服务及特征
     *
     * @param service
     */
    private void initBluetoothService(BluetoothGattService service) {

        // Scans every characteristic of the matched service. If several share a UUID, the last one
        // wins.
        List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
        for (BluetoothGattCharacteristic characteristic : characteristicList) {

            if (characteristic.getUuid().toString().equals(NOTIFY_UUID)) {
                readCharacteristic = characteristic;
            }

            if (characteristic.getUuid().toString().equals(WRITE_UUID)) {
                writeCharacteristic = characteristic;
            }

        }
        // If either characteristic is missing, 20845 with arg1 1 goes to BluetoothSearchFragment
        // and setup stops before notifications are enabled. The success path sends arg1 0 instead.
        if (readCharacteristic == null) {
            LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 1, 0));
            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_obtain_gatt_read_service));
            return;
        }
        if (writeCharacteristic == null) {
            LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 1, 0));
            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.gatt_write_service_acquisition_failed));
            return;
        }
        //使能读的监听
        enableNotification(true, bluetoothGatt, readCharacteristic);

        // Besides the notify side, the notification-enable value is also written to every
        // descriptor of the write characteristic.
        List<BluetoothGattDescriptor> descriptors = writeCharacteristic.getDescriptors();
        for (BluetoothGattDescriptor descriptor : descriptors) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
        LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 0, 0));
    }

    /**
     * 使能读的监听
     *
     * @param enable
     * @param gatt
     * @param readCharacteristic
     */
    public void enableNotification(boolean enable, BluetoothGatt gatt,
                                   BluetoothGattCharacteristic readCharacteristic) {
        // Setting the local flag only routes notifications to onCharacteristicChanged. Writing the
        // standard client characteristic configuration descriptor makes the device actually send
        // them. The characteristic must carry that descriptor, since getDescriptor returns null
        // when it is absent.
        gatt.setCharacteristicNotification(readCharacteristic, enable);
        BluetoothGattDescriptor descriptor = readCharacteristic.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }


    /**
     * 解析getPkDn返回值
     */
    private Map<String, String> parsePKDN(String str) {
        // Splits on '&' and strips the key prefix from each part, so "pk=a1&dn=b2" gives {pk=a1,
        // dn=b2}. A part holding both prefixes counts as pk, and a missing key is simply absent
        // from the result.
        Map<String, String> map = new HashMap<>();
        String[] split = str.split("&");
        for (String s : split) {
            if (s.contains("pk=")) {
                String replace = s.replace("pk=", "");
                map.put("pk", replace);
            } else if (s.contains("dn=")) {
                String replace = s.replace("dn=", "");
                map.put("dn", replace);
            }
        }
        return map;
    }


    private void parseResult(String result){
        // Replies are told apart by substring. Any text containing both pk and dn is treated as
        // the getPD answer; otherwise a Network= reply is expected.
        if (result.contains("pk") && result.contains("dn")){
            Map<String, String> map = parsePKDN(result);
            // pk and dn are stored even when the step below is skipped. They become null if a key
            // is missing, which TextUtils.isEmpty treats as empty.
            pk = map.get("pk");
            dn = map.get("dn");
            if (!TextUtils.isEmpty(pk) && !TextUtils.isEmpty(dn)){
                // The network query waits until spr has been sent twice. A getPD reply that
                // arrives earlier is only stored, and the getPD timer keeps resending until a
                // later reply passes this check. Example: getPD goes out at 1 s and spr at 2 s,
                // getPD again at 6 s and spr again at 7 s, so a getPD reply after 7 s triggers
                // checNetWork.
                if ((replyResults & 0x07) > 0){
                    //可以添加设备，查询network
                    sendMessage(new SendStatus(QUERY_NETWORK,BluetoothSendStatus.UNSENT,TYPE_NETWORK));
                    SendStatus sendStatus = this.map.get(TYPE_PK_DN);
                    // Both the spr and getPD timers are cancelled, and getPD is marked answered so
                    // no further resend happens. The new network query keeps its own timer.
                    handler.removeMessages(TYPE_SPR);
                    handler.removeMessages(TYPE_PK_DN);
                    // map normally already holds the getPD entry made by sendMessage. The null
                    // branch covers a reply with no recorded request.
                    if (sendStatus == null){
                        this.map.put(TYPE_PK_DN,new SendStatus(QUERY_PK_DN, BluetoothSendStatus.REPLY_RECEIVED, TYPE_PK_DN));

                    }else {
                        sendStatus.state = BluetoothSendStatus.REPLY_RECEIVED;
                    }


                    if ((replyResults & PK_DN_OK) == 0){
                        replyResults |= PK_DN_OK;
                    }
                }
            }
        }else if (result.contains("Network=")){
            try {
                // The text after Network= must parse as an integer. Anything else throws and is
                // swallowed, leaving the retry timers running.
                String replace = result.replace("Network=", "");
                int parseInt = Integer.parseInt(replace);
                switch (parseInt) {
                    // A value of 1 reports success, with pk, FileNameUtils.FILE_NAME_INTERVAL and
                    // dn joined as the message object. A value of 2 reports failure with arg1 1.
                    // Any other number returns early, so the network query keeps being resent.
                    case 1:
                        LiveDataBusController.getInstance().sendBusMessage("BluetoothAddDevice", Message.obtain(null, 20846, 0, 0, "" + pk + FileNameUtils.FILE_NAME_INTERVAL + dn));
                        break;
                    case 2:
                        LiveDataBusController.getInstance().sendBusMessage("BluetoothAddDevice", Message.obtain(null, 20846, 1, 0));
                        break;
                    default:
                        return;
                }
                // Cancels every pending retry once a final network answer has been reported.
                handler.removeCallbacksAndMessages(null);
            }catch (Exception e){

            }

        }
    }


    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // On connection the MTU is requested first, and service discovery starts from
            // onMtuChanged.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                boolean android = gatt.requestMtu(256);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // On disconnect, a stored pk and dn are reported to BluetoothAddDevice as a
                // success, using the same message as Network=1; otherwise BluetoothSearchFragment
                // gets 20848. clear then resets all session state, but bluetoothGatt is not closed
                // here.
                if (TextUtils.isEmpty(pk) || TextUtils.isEmpty(dn)) {
                    LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20848));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("BluetoothAddDevice", Message.obtain(null, 20846, 0, 0, "" + pk + FileNameUtils.FILE_NAME_INTERVAL + dn));
                    handler.removeCallbacksAndMessages(null);
                }
                handler.removeCallbacksAndMessages(null);
                clear();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            // Only the service matching SERVICE_UUID is set up, and if none matches, 20845 with
            // arg1 1 goes to BluetoothSearchFragment. A failed discovery only shows a toast.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> gattServices = gatt.getServices();
                for (BluetoothGattService service : gattServices) {
                    new StringBuilder().append("Service_UUID").append(service.getUuid());
                    if (service.getUuid().toString().equals(SERVICE_UUID)) {
                        initBluetoothService(service);
                        return;
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 1, 0));
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.corresponding_gatt_service_was_found));
            } else {
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.gatt_service_acquisition_failed));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            //先设置MTU 设置成功后再去发现蓝牙服务
            // Discovery starts whatever the MTU status is, so a refused MTU request still
            // continues.
            gatt.discoverServices();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            try {
                if(characteristic.getValue()==null){
                    return;
                }
                String str = TypeConversion.bytes2HexString(characteristic.getValue(), characteristic.getValue().length);
                switch (status) {
                    case BluetoothGatt.GATT_SUCCESS:
                        new StringBuilder().append("写入成功：").append(new String(characteristic.getValue(), "UTF-8"));
                        break;
                    case BluetoothGatt.GATT_FAILURE:
                        new StringBuilder().append("写入失败：").append(new String(characteristic.getValue(), "UTF-8"));
                        break;
                }
            } catch (Exception exception) {

            }

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            //通知
            //返回的数据
            byte[] array = characteristic.getValue();
            String str = TypeConversion.bytes2HexString(array, array.length);
            new StringBuilder().append("收到数据str:").append(str).append("***** bytes.length=").append(array.length);
            // Parsing is posted to handler, which runs on the main looper, so it is serialized
            // with the retry timers that read and change the same fields.
            if (NOTIFY_UUID.equals(characteristic.getUuid().toString())){
                try {


                    final String result = new String(characteristic.getValue(), "UTF-8");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            parseResult(result);
                        }
                    });

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

        }

    };

    public void chatt(BluetoothDevice device) {

        // Any previous connection is disconnected and closed before a new one opens, so at most
        // one GATT client is held.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        //第二个参数:表示自动连接关闭。true:检测到和服务的链接就自动获取到链接,false:需要手动去连接
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // From API 23 on, the connection is requested on the LE transport explicitly.
            bluetoothGatt = device.connectGatt(SeeApplication.getResourcesContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(SeeApplication.getResourcesContext(), false, gattCallback);
        }
    }

    /**
     * Full reset of the provisioning session: flags, retry timers, recorded commands, device
     * identity and Wi-Fi credentials. The GATT connection is left as it is.
     */
    public void clear() {
        replyResults = 0;
        handler.removeCallbacksAndMessages(null);
        map.clear();
        pk = "";
        dn = "";
        wifiName = "";
        wifiPassWord = "";
    }

    @Override
    public void clearDataFor0nDestroyView() {

        // Closes the connection and stops the timers, but keeps pk, dn, replyResults and map.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        handler.removeCallbacksAndMessages(null);
        wifiPassWord = "";
        wifiName = "";
    }

    /**
     * Resets flags, timers, pk and dn while keeping map and the Wi-Fi credentials. Because map is
     * kept, an spr entry from an earlier run makes the next spr send count as the second one and
     * set replyResults to 0x07 right away.
     */
    public void clearforAdd() {
        replyResults = 0;
        handler.removeCallbacksAndMessages(null);
        pk = "";
        dn = "";
    }



    /**
     * One command with its text, send state and TYPE_ code. The instance stored in map is the one
     * the timer resends.
     */
    class SendStatus {
        String command;
        BluetoothSendStatus state;
        int what;

        public SendStatus(String command, BluetoothSendStatus state, int what) {
            this.command = command;
            this.state = state;
            this.what = what;
        }
    }



    /**
     * The reset write is started first, and then clear drops its map entry and timer, so reset
     * goes out once.
     */
    public void reset() {
        sendMessage(new SendStatus(RESET, BluetoothSendStatus.UNSENT, TYPE_RESET));
        clear();
    }

    /**
     * Sends getPD after 1 s and the spr payload after 2 s. new Handler() binds to the calling
     * thread's looper, so this must be called from a thread that has one. setWifiInfo must have
     * been called by the time the 2 s task runs, since the credentials are read then.
     */
    public void sendInfo(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage(new SendStatus(QUERY_PK_DN, BluetoothSendStatus.UNSENT, TYPE_PK_DN));
            }
        },1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The spr payload is JSON: s holds the Wi-Fi name, r the short region id from
                    // IoTSmart, and p the password.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("s", wifiName);
                    jsonObject.put("r", IoTSmart.getShortRegionId());
                    jsonObject.put("p", wifiPassWord);

                    sendMessage(new SendStatus("spr=" + jsonObject.toString(), BluetoothSendStatus.UNSENT, TYPE_SPR));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        },2000);
    }

    /**
     * Sends reset without clearing local state. No resend follows, because the timer ignores
     * TYPE_RESET.
     */
    public void sendInitReset() {
        sendMessage(new SendStatus(RESET, BluetoothSendStatus.UNSENT, TYPE_RESET));
    }
    /**
     * Writes the command as UTF-8 and records it. A new type is stored as HAS_BEEN_SENT, and a
     * repeat goes back to HAS_BEEN_SENT, except that a repeated spr is marked REPLY_RECEIVED and
     * sets replyResults to 0x07. With no connection or write characteristic it returns false and
     * records nothing, so no retry is scheduled. The return value says whether the write was
     * started.
     */
    public boolean sendMessage(SendStatus ss) {
        new StringBuilder().append("sendMessage=").append(ss.command);
        if (writeCharacteristic == null) {
            return false;
        }

        if (bluetoothGatt == null) {
            return false;
        }

        writeCharacteristic.setValue(ss.command.getBytes(StandardCharsets.UTF_8));
        boolean flag = bluetoothGatt.writeCharacteristic(writeCharacteristic);


        SendStatus sendStatus = map.get(ss.what);
        if (sendStatus != null){
            if (ss.what == TYPE_SPR){
                sendStatus.state = BluetoothSendStatus.REPLY_RECEIVED;
                replyResults = 0x07;
            }else {
                //已经发过指令,重置状态
                sendStatus.state = BluetoothSendStatus.HAS_BEEN_SENT;
            }
        }else {
            ss.state = BluetoothSendStatus.HAS_BEEN_SENT;
            map.put(ss.what, ss);
        }


        // Removing the pending message first leaves one timer per type, so repeated sends restart
        // the 5 s wait instead of stacking retries.
        handler.removeMessages(ss.what);
        handler.sendEmptyMessageDelayed(ss.what,5000);

        return flag;
    }

    /**
     * Stored for the spr payload built in sendInfo, and cleared by clear and
     * clearDataFor0nDestroyView.
     */
    public void setWifiInfo(String wifiName, String paw) {
        this.wifiName = wifiName;
        this.wifiPassWord = paw;
    }


}
