/*
 * Plain data holder with getters and setters only; no logic links its fields.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 4G卡信息：iccid、运营商、卡状态、总流量/已用流量(KB)、提醒阈值、套餐订单
 */
public class Card4GInfoBean2 {
    private String iccid;
    private String operator_code;
    private String card_status;
    /**
     * flow_total and used_flow_size are ints that read 0 when unset, while threshold is an Integer
     * that can be null, so assigning it to an int without a check throws NullPointerException.
     */
    private int flow_total;
    private int used_flow_size;
    private Integer threshold;
    /**
     * Null until set; each element is a Card4gOrderInfoBean2, not a Card4gOrderInfoBean.
     */
    private List<Card4gOrderInfoBean2> orderList;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getOperator_code() {
        return operator_code;
    }

    public void setOperator_code(String operator_code) {
        this.operator_code = operator_code;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public int getFlow_total() {
        return flow_total;
    }

    public void setFlow_total(int flow_total) {
        this.flow_total = flow_total;
    }

    public int getUsed_flow_size() {
        return used_flow_size;
    }

    public void setUsed_flow_size(int used_flow_size) {
        this.used_flow_size = used_flow_size;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public List<Card4gOrderInfoBean2> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Card4gOrderInfoBean2> orderList) {
        this.orderList = orderList;
    }
}
