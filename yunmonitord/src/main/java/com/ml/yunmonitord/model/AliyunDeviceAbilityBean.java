/*
 * Holds a device's ability list, one AbilityBean per reported ability, each with a numeric code, a
 * read/write mode and a name. The AbilityBean item type is also used by AliyunLiveViewAbilityBean
 * and by the converters that build name-to-mode maps.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 设备上报的能力集（阿里云服务返回），每项为 Value（能力编号）、RWMode（读写方式）、Describe（能力名）。
 */
public class AliyunDeviceAbilityBean {

    /**
     * Null until set; the getter returns this same list, so changes made through it alter the
     * bean.
     */
    private List<AbilityBean> Ability;

    public List<AbilityBean> getAbility() {
        return Ability;
    }

    public void setAbility(List<AbilityBean> ability) {
        Ability = ability;
    }

    public static class AbilityBean {
        private int Value;
        private int RWMode;
        private String Describe;

        public int getValue() {
            return Value;
        }

        public void setValue(int value) {
            Value = value;
        }

        public int getRWMode() {
            return RWMode;
        }

        public void setRWMode(int RWMode) {
            this.RWMode = RWMode;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }
    }
}
