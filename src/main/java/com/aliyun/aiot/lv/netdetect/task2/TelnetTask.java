/*
 * Checks one host and port by opening a TCP connection with a five-second timeout, recording
 * success and the time spent.
 */
package com.aliyun.aiot.lv.netdetect.task2;

import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetResult;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetTarget;
import com.aliyun.aiot.lv.netdetect.task.SingleResultTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 端口检测：与目标建立一次 TCP 连接
 */
public class TelnetTask extends SingleResultTask<TelnetTarget, TelnetResult> {
    private static final int TIMEOUT_MS = 5000;

    @Override
    public TelnetResult compute(TelnetTarget target) {
        TelnetResult result = new TelnetResult();
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            // try-with-resources closes the socket right after a successful connect; nothing is
            // sent.
            socket.connect(new InetSocketAddress(target.getIp(), target.getPort()), TIMEOUT_MS);
            result.setSuccess(true);
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.d(tag, "telnet " + target.getIp() + ":" + target.getPort() + " fail: " + e.getMessage());
            result.setSuccess(false);
        }
        // Measured on failure too, so a timed-out attempt shows about 5000 ms.
        result.setCostTime(System.currentTimeMillis() - start);
        return result;
    }
}
