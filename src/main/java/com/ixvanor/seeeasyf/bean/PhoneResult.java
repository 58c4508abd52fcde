/*
 * Holds the result of a phone- or email-related request as plain fields with getters and setters.
 * It adds no logic or Parcel support. The boxed resultCode can be null, which separates a missing
 * code from 0.
 */
package com.ixvanor.seeeasyf.bean;

public class PhoneResult{

    private String deviceData;
    private String email;
    private String errorString;
    private String isoCode;
    private String phone;
    private String region;
    /**
     * Integer rather than int, so an absent result code is null and not 0; unboxing it without a
     * check fails on null.
     */
    private Integer resultCode;
    private String showMessage;

    /**
     * The getter and setter names write some words in lower case (Devicedata, Isocode, Resultcode)
     * where the field names use capitals; they still read and write those fields.
     */
    public String getDevicedata() {
        return deviceData;
    }

    public String getEmail() {
        return email;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getIsocode() {
        return isoCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public Integer getResultcode() {
        return resultCode;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setDevicedata(String deviceData) {
        this.deviceData = deviceData;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setIsocode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setResultcode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }
}
