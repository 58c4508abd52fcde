/*
 * Listens for Wi-Fi broadcasts and pushes message code 65705 on the LiveDataBus to the
 * "AddDeviceWiFiDistributionNetworkFragment" key so that screen can react to Wi-Fi changes.
 * SeeApplication registers it with an intent filter.
 */
package com.ixvanor.seeeasyf.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;

import com.ixvanor.seeeasyf.controller.LiveDataBusController;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A broadcast without the extra yields -1, which matches no case and sends nothing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            // Only WIFI_STATE_ENABLED notifies the bus. Disabling and disabled exit explicitly,
            // while enabling, unknown and -1 fall through without a match.
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING:
                case WifiManager.WIFI_STATE_DISABLED:
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Message message = Message.obtain(null, 65705);
                    LiveDataBusController.getInstance().sendBusMessage("AddDeviceWiFiDistributionNetworkFragment", message);
            }
        }

        // Sent on every network-state change, connected or not, before the NetworkInfo is
        // examined. Only one of the two action checks can match a given intent.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            Message message = Message.obtain(null, 65705);
            LiveDataBusController.getInstance().sendBusMessage("AddDeviceWiFiDistributionNetworkFragment", message);
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The extra may be absent, so a null NetworkInfo skips the connected branch.
            if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            }
        }
    }

    /**
     * Builds one "\nkey:…, value:…" line per extra, reading EXTRA_WIFI_STATE with getInt. For a
     * bundle holding only wifi_state=3 it returns "\nkey:wifi_state, value:3", and an empty bundle
     * gives "".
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
