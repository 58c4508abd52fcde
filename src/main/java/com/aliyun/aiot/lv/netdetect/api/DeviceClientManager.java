/*
 * Keeps one panel-device client per device id inside a lazily created, process-wide singleton, and
 * builds each client with the application context. getClient hands back a cached client only while
 * that client reports itself initialized. Otherwise it drops the cached client and builds a new
 * one, which starts its own device init.
 */
package com.aliyun.aiot.lv.netdetect.api;

import android.content.Context;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.util.HashMap;
import java.util.Map;

public class DeviceClientManager {
    /**
     * The holder class delays creating the singleton until getInstance first reads it, and class
     * loading makes that creation happen once.
     */
    private static class ManagerHolder {
        private static final DeviceClientManager instance = new DeviceClientManager();
    }

    private Context context = AApplication.getInstance();

    private DeviceClientManager() {
    }

    private Map<String, PanelDeviceClient> clients = new HashMap<>();


    public PanelDeviceClient getClient(String iotId) {
        if (clients == null) {
            clients = new HashMap<>();
        }


        // An id with no entry gets a new client that is stored and returned at once, without the
        // initialization check below.
        if (clients.isEmpty() || !clients.containsKey(iotId)) {
            PanelDeviceClient panelDeviceClient = new PanelDeviceClient(context, iotId);
            clients.put(iotId, panelDeviceClient);
            return panelDeviceClient;
        }
        PanelDeviceClient client = clients.get(iotId);
        // A cached client that is not initialized is replaced, so each call for that id starts
        // device init again until isInitialized turns true.
        if(!client.isInitialized()){
            clients.remove(iotId);
            client = new PanelDeviceClient(context,iotId);
            clients.put(iotId, client);

        }
        return client;

    }

    public static DeviceClientManager getInstance() {
        return ManagerHolder.instance;
    }

}
