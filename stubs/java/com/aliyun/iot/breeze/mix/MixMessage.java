// Stand-in for the Breeze/BLE SDK (no registry serves it): a message for either kind of device.
package com.aliyun.iot.breeze.mix;

import com.alibaba.ailabs.iot.bluetoothlesdk.ControlMessage;
import com.aliyun.iot.breeze.fragment.BreezeMessage;

public class MixMessage {
    private final BreezeMessage breezeMessage;
    private final ControlMessage controlMessage;

    public MixMessage(BreezeMessage breezeMessage) {
        this.breezeMessage = breezeMessage;
        this.controlMessage = new ControlMessage(breezeMessage.getType(), breezeMessage.getBody());
    }

    public MixMessage(ControlMessage controlMessage) {
        this.breezeMessage = new BreezeMessage(false, controlMessage.getOpcode(), controlMessage.getParameters());
        this.controlMessage = controlMessage;
    }

    public BreezeMessage GetBreezeMessage() {
        return breezeMessage;
    }

    public ControlMessage getControlMessage() {
        return controlMessage;
    }
}
