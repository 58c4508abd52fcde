/*
 * Measures the MTU toward one IP and passes one MtuResult to the callback. probeByPing
 * binary-searches the ICMP payload size with don't-fragment pings and adds the 28 header bytes. If
 * running ping throws IOException, interfaceMtu instead reports the MTU of the local interface
 * that routes to the target. Both paths give -1 on failure.
 */
package com.aliyun.aiot.lv.netdetect.task2;

import com.aliyun.aiot.lv.netdetect.beans.config.MtuResult;
import com.aliyun.aiot.lv.netdetect.beans.config.MtuTarget;
import com.aliyun.aiot.lv.netdetect.task.AsyncDetectTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * MTU 检测：用不分片（-M do）的 ping 二分查找能通过的最大包；没有 ping 命令时取通往目标的本地网卡的 MTU
 */
public class MtuTask extends AsyncDetectTask<MtuTarget, MtuResult> {
    /**
     * IPv4 头 20 字节 + ICMP 头 8 字节
     */
    private static final int HEADER = 28;

    @Override
    public void process(MtuTarget target, ResultCallback<MtuResult> resultCallback) {
        MtuResult result = new MtuResult();
        try {
            result.setMtu(probeByPing(target.getIp()));
        } catch (IOException e) {
            LogUtil.d(tag, "ping command unavailable: " + e.getMessage());
            result.setMtu(interfaceMtu(target.getIp()));
        } catch (InterruptedException e) {
            return;
        }
        resultCallback.onResult(result);
    }

    private int probeByPing(String ip) throws IOException, InterruptedException {
        // A failing zero-size ping means the host did not answer, reported as -1.
        if (!ping(ip, 0)) {
            return -1;
        }
        int low = 0, high = 1500 - HEADER;
        // 1472 + 28 = 1500, the usual Ethernet MTU, is tried first and is also the upper bound of
        // the search.
        if (ping(ip, high)) {
            return high + HEADER;
        }
        // low has always passed and high has always failed; for a 1400-byte path MTU the search
        // stops at low 1372 and high 1373 and returns 1400.
        while (high - low > 1) {
            int mid = (low + high) / 2;
            if (ping(ip, mid)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low + HEADER;
    }

    private boolean ping(String ip, int size) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("ping", "-c", "1", "-W", "1", "-M", "do", "-s", String.valueOf(size), ip)
                .redirectErrorStream(true).start();
        // Only the exit code matters, so the output is skipped unread.
        process.getInputStream().skip(Long.MAX_VALUE);
        return process.waitFor() == 0;
    }

    private int interfaceMtu(String ip) {
        try (DatagramSocket socket = new DatagramSocket()) {
            // UDP 的 connect 只选路由，不发送数据
            socket.connect(InetAddress.getByName(ip), 9);
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(socket.getLocalAddress());
            // Gives -1 when no interface owns the chosen local address.
            return networkInterface == null ? -1 : networkInterface.getMTU();
        } catch (IOException e) {
            LogUtil.d(tag, "mtu " + ip + " fail: " + e.getMessage());
            return -1;
        }
    }
}
