/*
 * Turns Wi-Fi broadcasts into message 65705 and sends it to the "ConnectDeviceApFragment" and
 * "AddDeviceConnectWifiFragment" keys on LiveDataBusController. MyApplication registers it for
 * Wi-Fi state, network state, connectivity and supplicant actions. For Wi-Fi state changes only
 * the ENABLED state forwards the message. Every network-state change forwards it, whatever the
 * state. The connectivity and supplicant actions are only logged.
 */
package com.ml.yunmonitord.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.ml.yunmonitord.controller.LiveDataBusController;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("WIFI状态", "actioin:" + action);

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // Defaults to -1 when the extra is missing, which matches no case, so nothing is sent.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            Log.e("WIFI状态", "wifiState:" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    break;
                case WifiManager.WIFI_STATE_ENABLED:

                    LiveDataBusController.getInstance().sendBusMessage("ConnectDeviceApFragment", Message.obtain(null, 65705));
                    LiveDataBusController.getInstance().sendBusMessage("AddDeviceConnectWifiFragment", Message.obtain(null, 65705));
                    break;
            }
        }

        // A separate if rather than else-if; since each intent carries one action, at most one
        // block sends messages.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            LiveDataBusController.getInstance().sendBusMessage("ConnectDeviceApFragment", Message.obtain(null, 65705));
            LiveDataBusController.getInstance().sendBusMessage("AddDeviceConnectWifiFragment", Message.obtain(null, 65705));
            // Connection info is read only when the extra is present and reports CONNECTED.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null && info.getState().equals(NetworkInfo.State.CONNECTED)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            }
        }
    }

    /**
     * Writes one line per key and reads the Wi-Fi state key with getInt; the bundle must be
     * non-null.
     */
    private String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(WifiManager.EXTRA_WIFI_STATE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
