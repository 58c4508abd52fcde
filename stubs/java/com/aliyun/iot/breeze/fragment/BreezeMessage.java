// Stand-in for the Breeze/BLE SDK (no registry serves it): one message to or from a device (type, body, encrypted or not).
package com.aliyun.iot.breeze.fragment;

public class BreezeMessage {
    private final boolean encrypt;
    private final int type;
    private final byte[] body;

    public BreezeMessage(boolean encrypt, int type, byte[] body) {
        this.encrypt = encrypt;
        this.type = type;
        this.body = body;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public int getType() {
        return type;
    }

    public byte[] getBody() {
        return body;
    }
}
