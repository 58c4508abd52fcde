// Stand-in for com.p2p.cloudclientsdk.CloudEyeAPI of the P2P cloud client SDK (native, no registry serves it):
// only the result code and the G.711 mode (1 A-law, 2 u-law, as com.i8hsdk.I8H.I8HAPI codes them) the program reads.
package com.p2p.cloudclientsdk;

public class CloudEyeAPI {
    public static final int CLOUDEYE_RESULTCODE_SUCC = 0;

    /** G.711 variant used for talk audio; playback sets it to 2 (u-law). */
    public static int mG711Model = 2;
}
