package com.ixvanor.seeeasyf.bean;

public class LatticeDTO {

    public static class MainDTO {
    }

}
