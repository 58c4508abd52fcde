/*
 * Pings one target and passes one PingResult to the callback. It runs the system ping command,
 * reads all of its output, then parses the loss and round-trip times. When the command throws
 * IOException, it instead times repeated InetAddress.isReachable probes and writes ping-like text
 * itself. The Process is kept in a field so onStop can destroy it and unblock the read.
 */
package com.aliyun.aiot.lv.netdetect.detect;

import com.aliyun.aiot.lv.netdetect.beans.ping.PingResult;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingTarget;
import com.aliyun.aiot.lv.netdetect.task.AsyncDetectTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ping 一个目标：用系统的 ping 命令；没有该命令时用 InetAddress.isReachable 逐次探测并计时
 */
public class PingTask extends AsyncDetectTask<PingTarget, PingResult> {
    private static final int TIMEOUT_MS = 1000;
    /**
     * Matches the loss figure in a summary such as "4 packets transmitted, 3 received, 25% packet
     * loss", capturing 25.
     */
    private static final Pattern LOSS = Pattern.compile("([\\d.]+)% packet loss");
    /**
     * Matches the first three numbers after "= " in a summary like "rtt min/avg/max/mdev =
     * 10.1/12.5/15.0/2.0 ms"; the fourth value is ignored.
     */
    private static final Pattern RTT = Pattern.compile("= ([\\d.]+)/([\\d.]+)/([\\d.]+)");
    private Process process;

    @Override
    public void process(PingTarget target, ResultCallback<PingResult> resultCallback) {
        PingResult result;
        try {
            result = pingByCommand(target);
        } catch (IOException e) {
            // 没有 ping 命令
            LogUtil.d(tag, "ping command unavailable: " + e.getMessage());
            result = pingByReachable(target);
        } catch (InterruptedException e) {
            // An interrupted wait returns without calling the callback, so no result is delivered
            // for this target.
            return;
        }
        resultCallback.onResult(result);
    }

    private PingResult pingByCommand(PingTarget target) throws IOException, InterruptedException {
        // -c sets the probe count and -W 1 the reply timeout in seconds; stderr is merged, so
        // error text also ends up in the raw result.
        process = new ProcessBuilder("ping", "-c", String.valueOf(target.getCount()), "-W", "1", target.getIp())
                .redirectErrorStream(true).start();
        StringBuilder raw = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                raw.append(line).append('\n');
            }
        }
        int exit = process.waitFor();
        PingResult result = new PingResult();
        result.setRawResult(raw.toString());
        Matcher loss = LOSS.matcher(raw);
        // Without a loss line the result counts as 100% loss.
        result.setLoss(loss.find() ? Double.parseDouble(loss.group(1)) : 100);
        Matcher rtt = RTT.matcher(raw);
        if (rtt.find()) {
            // The groups come in min, avg, max order, so the example above gives min 10.1, avg
            // 12.5 and max 15.0.
            result.setMin(Double.valueOf(rtt.group(1)));
            result.setAvg(Double.valueOf(rtt.group(2)));
            result.setMax(Double.valueOf(rtt.group(3)));
        }
        // Both a zero exit code and at least one reply are needed, so exit 0 with 100% loss still
        // fails.
        result.setSuccess(exit == 0 && result.getLoss() < 100);
        return result;
    }

    private PingResult pingByReachable(PingTarget target) {
        PingResult result = new PingResult();
        StringBuilder raw = new StringBuilder("PING ").append(target.getIp()).append('\n');
        int received = 0;
        double min = Double.MAX_VALUE, max = 0, sum = 0;
        for (int i = 0; i < target.getCount(); i++) {
            try {
                InetAddress address = InetAddress.getByName(target.getIp());
                long start = System.nanoTime();
                boolean reachable = address.isReachable(TIMEOUT_MS);
                double ms = (System.nanoTime() - start) / 1e6;
                if (reachable) {
                    received++;
                    min = Math.min(min, ms);
                    max = Math.max(max, ms);
                    sum += ms;
                    raw.append("seq=").append(i).append(" time=").append(String.format("%.3f", ms)).append(" ms\n");
                } else {
                    raw.append("seq=").append(i).append(" timeout\n");
                }
            } catch (IOException e) {
                raw.append(e).append('\n');
                // Rounds not attempted after the break count as lost in the loss figure below.
                break;
            }
        }
        // For example, count 4 with 3 replies gives 100.0 * 1 / 4 = 25.0.
        result.setLoss(100.0 * (target.getCount() - received) / target.getCount());
        // min keeps its Double.MAX_VALUE start when nothing replied, so the round-trip fields are
        // set only after at least one reply.
        if (received > 0) {
            result.setMin(min);
            result.setMax(max);
            result.setAvg(sum / received);
        }
        raw.append(received).append(" received, ").append(result.getLoss()).append("% packet loss\n");
        result.setRawResult(raw.toString());
        result.setSuccess(received > 0);
        return result;
    }

    @Override
    public void onStop() {
        if (process != null) {
            process.destroy();
        }
    }
}
