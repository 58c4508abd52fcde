/*
 * Holds one order with a name and four Integer fields, each boxed so it can be null; unboxing a
 * missing value, e.g. int t = getTraffic(), throws NullPointerException. It lacks the utraffic
 * field that Card4gOrderInfoBean2 has.
 */
package com.ml.yunmonitord.model;

/**
 * 4G卡的一个流量套餐订单（名称、流量MB、购买时间、有效期，时间为秒）
 */
public class Card4gOrderInfoBean {
    private String name;
    private Integer traffic;
    private Integer addtime;
    private Integer starttime;
    private Integer endtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTraffic() {
        return traffic;
    }

    public void setTraffic(Integer traffic) {
        this.traffic = traffic;
    }

    public Integer getAddtime() {
        return addtime;
    }

    public void setAddtime(Integer addtime) {
        this.addtime = addtime;
    }

    public Integer getStarttime() {
        return starttime;
    }

    public void setStarttime(Integer starttime) {
        this.starttime = starttime;
    }

    public Integer getEndtime() {
        return endtime;
    }

    public void setEndtime(Integer endtime) {
        this.endtime = endtime;
    }
}
