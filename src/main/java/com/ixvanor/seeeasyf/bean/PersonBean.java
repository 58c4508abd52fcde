package com.ixvanor.seeeasyf.bean;

public class PersonBean {
    private int data;

    public int getData() {
        return data;
    }

    public static class DataBean {
    }

}
