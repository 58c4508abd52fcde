/*
 * Collects a device-sharing rule in public fields that setInfo fills in one call. Note that
 * setInfo's parameter order is iotId, deviceName, mainId, rule, chNum, which differs from the
 * field order.
 */
package com.ixvanor.seeeasyf.bean;

/**
 * 分享设备时提交的规则：设备 iotId、设备名、主设备id、规则（JSON文本）与通道数/分享类型。
 * 字段名即提交的JSON键。
 */
public class RuleInfo {

    public String mainId;
    public String iotId;
    public String deviceName;
    public String rule;
    public int chNum;

    public void setInfo(String iotId, String deviceName, String mainId, String rule, int chNum) {
        this.iotId = iotId;
        this.deviceName = deviceName;
        this.mainId = mainId;
        this.rule = rule;
        this.chNum = chNum;
    }
}
