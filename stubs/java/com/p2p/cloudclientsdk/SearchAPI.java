// Stand-in for com.p2p.cloudclientsdk.SearchAPI of the P2P cloud client SDK (native, no registry serves it):
// LAN device search. The devices on the LAN are an in-memory list of their search replies (JSON text);
// StartSearch hands each reply to the caller's public SearchCallBack(byte[], int, Object) method, as the
// native library calls it, from a search thread until StopSearch. ConfigWIFI hands Wi-Fi settings to a
// searched device (kept per serial number).
package com.p2p.cloudclientsdk;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAPI {
    private static final List<String> lanDevices = new ArrayList<>();
    private static boolean inited;
    private static Thread searchThread;
    private static final Map<String, String[]> wifiConfigs = new HashMap<>();

    /** Device side: a device on the LAN that answers searches with this reply. */
    public static synchronized void addLanDevice(String replyJson) {
        lanDevices.add(replyJson);
    }

    public static synchronized void clearLanDevices() {
        lanDevices.clear();
        wifiConfigs.clear();
    }

    public static synchronized int Init() {
        inited = true;
        return 0;
    }

    public static synchronized int Uninit() {
        StopSearch();
        inited = false;
        return 0;
    }

    /** Starts a search on the port; -1 before Init or while a search runs. */
    public static synchronized int StartSearch(final int port, final Object callBack) {
        if (!inited || searchThread != null) {
            return -1;
        }
        final List<String> replies = new ArrayList<>(lanDevices);
        searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Method method = callBack.getClass().getMethod("SearchCallBack", byte[].class, int.class, Object.class);
                    for (String reply : replies) {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                        method.invoke(callBack, bytes, bytes.length, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "lan-search-" + port);
        searchThread.setDaemon(true);
        searchThread.start();
        return 0;
    }

    /**
     * Gives the device at ip with this serial number the Wi-Fi to join; 0 when a device on the LAN
     * answers to both, -1 before Init or when none does.
     */
    public static synchronized int ConfigWIFI(String ip, String serialNo, String ssid, String password) {
        if (!inited || ip == null || serialNo == null) {
            return -1;
        }
        for (String reply : lanDevices) {
            if (reply.contains("\"" + ip + "\"") && reply.contains("\"" + serialNo + "\"")) {
                wifiConfigs.put(serialNo, new String[]{ssid, password});
                return 0;
            }
        }
        return -1;
    }

    public static synchronized int StopSearch() {
        if (searchThread != null) {
            searchThread.interrupt();
            searchThread = null;
        }
        return 0;
    }
}
