// Stand-in for the AliGenie BLE SDK (no registry serves it): a Genie control message and its parameters.
package com.alibaba.ailabs.iot.bluetoothlesdk;

public class ControlMessage {
    private final int opcode;
    private final byte[] parameters;

    public ControlMessage(int opcode, byte[] parameters) {
        this.opcode = opcode;
        this.parameters = parameters;
    }

    public int getOpcode() {
        return opcode;
    }

    public byte[] getParameters() {
        return parameters;
    }
}
