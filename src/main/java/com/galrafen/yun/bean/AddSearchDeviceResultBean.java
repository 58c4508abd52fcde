/*
 * Holds one device result as pk, dn and error strings, reachable both as public fields and through
 * getters and setters.
 */
package com.galrafen.yun.bean;

public class AddSearchDeviceResultBean {
    public String dn;
    public String pk;
    public String error;

    /**
     * Arguments come as pk, dn, error, not in the field order.
     */
    public AddSearchDeviceResultBean(String pk, String dn, String error) {
        setDn(dn);
        setPk(pk);
        setError(error);
    }

    public String getDn() {
        return dn;
    }

    public String getError() {
        return error;
    }

    public String getPk() {
        return pk;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
