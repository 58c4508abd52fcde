package com.ixvanor.seeeasyf.bean;

public class WifIChangeBean {

    public static class WifiScanListDTO {
    }

}
