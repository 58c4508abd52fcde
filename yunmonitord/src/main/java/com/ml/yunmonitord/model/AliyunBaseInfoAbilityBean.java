/*
 * Holds one Ability list whose items reuse the AbilityBean type nested in AliyunDeviceAbilityBean;
 * the setter keeps the list it is given, not a copy.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 设备上报的能力集（阿里云服务返回），Ability 为能力项列表。
 */
public class AliyunBaseInfoAbilityBean {

    private List<AliyunDeviceAbilityBean.AbilityBean> Ability;

    public List<AliyunDeviceAbilityBean.AbilityBean> getAbility() {
        return Ability;
    }

    public void setAbility(List<AliyunDeviceAbilityBean.AbilityBean> ability) {
        Ability = ability;
    }
}
