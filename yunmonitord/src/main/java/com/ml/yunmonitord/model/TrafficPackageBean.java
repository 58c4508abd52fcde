/*
 * Plain holder with getters and setters and no logic. traffic and sprice are boxed, so they stay
 * null until set. Unboxing either one while it is null, for example in arithmetic, throws
 * NullPointerException. type is a primitive int and defaults to 0.
 */
package com.ml.yunmonitord.model;

/**
 * 可购买的流量套餐：名称、流量MB、价格(元)、类型
 */
public class TrafficPackageBean {
    private String pkgName;
    private Integer traffic;
    private Double sprice;
    private int type;
    private String pkgId;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Integer getTraffic() {
        return traffic;
    }

    public void setTraffic(Integer traffic) {
        this.traffic = traffic;
    }

    public Double getSprice() {
        return sprice;
    }

    public void setSprice(Double sprice) {
        this.sprice = sprice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPkgId() {
        return pkgId;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }
}
