/*
 * Bundles the parameters of one PTZ command. Values are set only through the five-argument
 * constructor, and the no-argument one leaves every field at 0.
 */
package com.ml.yunmonitord.model;

/**
 * 云台控制参数：登录句柄、通道、命令、是否停止、速度。
 */
public class I8HPtzControlBean {

    /**
     * Held as long, like the operator login handle in I8HDeviceInfo.
     */
    private long userId;
    private int channel;
    private int command;
    /**
     * Kept as an int flag rather than a boolean.
     */
    private int stop;
    private int speed;

    public I8HPtzControlBean() {
    }

    public I8HPtzControlBean(long userId, int channel, int command, int stop, int speed) {
        this.userId = userId;
        this.channel = channel;
        this.command = command;
        this.stop = stop;
        this.speed = speed;
    }

    public long getUserId() {
        return userId;
    }

    public int getChannel() {
        return channel;
    }

    public int getCommand() {
        return command;
    }

    public int getStop() {
        return stop;
    }

    public int getSpeed() {
        return speed;
    }
}
