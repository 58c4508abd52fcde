// Stand-in for com.p2p.cloudclientsdk.VideoRecordAPI of the P2P cloud client SDK (native, no registry serves it):
// the local recording module keeps the folders it records into; Init makes them ready.
package com.p2p.cloudclientsdk;

import java.io.File;

public class VideoRecordAPI {
    public static final int RESULT_OK = 0;
    public static final int RESULT_PATH_ERROR = -1;

    private static String recordPath;
    private static String directRecordPath;

    /** Prepares the recording folders (cloud and direct-connection devices); 0 when both can be used. */
    public static synchronized int Init(String path, String directPath) {
        if (!usable(path) || !usable(directPath)) {
            return RESULT_PATH_ERROR;
        }
        recordPath = path;
        directRecordPath = directPath;
        return RESULT_OK;
    }

    public static synchronized int Uninit() {
        recordPath = null;
        directRecordPath = null;
        return RESULT_OK;
    }

    private static boolean usable(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }
}
