package com.ixvanor.seeeasyf.bean;

public class TrajectoryBean {

    public static class ListDTO {
    }

}
