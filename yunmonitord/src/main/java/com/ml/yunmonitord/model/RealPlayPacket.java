/*
 * Holds one packet's header and body as separate byte arrays. Each is set by copying the first
 * length bytes of a caller's buffer, so later reuse of that buffer does not change the packet.
 * Either size reads 0 while that part is unset.
 */
package com.ml.yunmonitord.model;

import java.util.Arrays;

public class RealPlayPacket {
    byte[] mHeader = null;
    byte[] mBody = null;

    public byte[] getHeader() {
        return mHeader;
    }

    public byte[] getBody() {
        return mBody;
    }

    public int getHeaderSize() {
        return mHeader == null ? 0 : mHeader.length;
    }

    public int getBodySize() {
        return mBody == null ? 0 : mBody.length;
    }

    /**
     * If length is larger than header.length, Arrays.copyOf pads the end with zero bytes. A
     * negative length throws NegativeArraySizeException, and a null header throws
     * NullPointerException.
     */
    public void setHeader(byte[] header, int length) {
        this.mHeader = Arrays.copyOf(header, length);
    }

    /**
     * Uses the same copy rules as setHeader. For body = {1, 2, 3, 4} and length 2, mBody becomes
     * {1, 2}.
     */
    public void setBody(byte[] body, int length) {
        this.mBody = Arrays.copyOf(body, length);
    }
}
