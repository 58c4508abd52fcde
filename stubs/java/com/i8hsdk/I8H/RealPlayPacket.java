// Stand-in for com.i8hsdk.I8H.RealPlayPacket of the I8H LAN device SDK (a native SDK no registry serves):
// one media packet of a live/playback stream, as handed to the program's StreamDataCB.
package com.i8hsdk.I8H;

public class RealPlayPacket {
    private byte[] body;
    private int bodySize;

    public void setBody(byte[] body, int bodySize) {
        this.body = body;
        this.bodySize = bodySize;
    }

    public byte[] getBody() {
        return body;
    }

    public int getBodySize() {
        return bodySize;
    }
}
