/*
 * Runs one network diagnosis at a time: it asks LVAPIClient for test server addresses, then pings
 * three domains, checks a port on each and probes the MTU toward the streaming domain. Each probe
 * runs asynchronously. Its callback drops the task from runningTasks, reports a per-probe event
 * through DiagnosisReporter and stores the outcome on the shared TaskResult session. The ping and
 * port groups reach the session only after three entries have arrived. Each store goes through
 * reportResult, which calls the listener's onTaskStart for a partial session and onTaskEnd once it
 * is complete. The taskId field marks the current run and only startDiagnosis sets it; callbacks
 * that captured an older id stop early.
 */
package com.aliyun.aiot.lv.netdetect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.ServerInfo;
import com.aliyun.aiot.lv.netdetect.beans.TaskResult;
import com.aliyun.aiot.lv.netdetect.beans.config.ConfigHolder;
import com.aliyun.aiot.lv.netdetect.beans.config.MtuResult;
import com.aliyun.aiot.lv.netdetect.beans.config.MtuTarget;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingEntry;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingResult;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingTarget;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TaskHolder;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetResult;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetTarget;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.DiagnosisInfo;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.GetTestServerDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.MTUDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.PingDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.RTT;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.TelnetDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.task2.MtuTask;
import com.aliyun.aiot.lv.netdetect.detect.PingTask;
import com.aliyun.aiot.lv.netdetect.task2.TelnetTask;
import com.aliyun.aiot.lv.netdetect.task.AsyncDetectTask;
import com.aliyun.aiot.lv.netdetect.task.SingleResultTask;
import com.aliyun.aiot.lv.netdetect.detect.task.Task;
import com.aliyun.aiot.lv.netdetect.utils.DiagnosisReporter;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton obtained through getInstance whose state is reused across diagnoses; startDiagnosis
 * replaces taskId, listener and session for each new run.
 */
public class NetDetectTask {
    /**
     * Ping outcomes for the current run, cleared by startPingTasks and appended under lock from
     * callbacks; once it holds three entries the whole list becomes the session's records.
     */
    private List<PingEntry> pingEntries = new LinkedList<>();
    /**
     * Port-check outcomes for the current run, cleared by startTelnetTasks and appended under
     * lock; at three entries the list is handed to session.setTasks.
     */
    private List<TaskHolder> telnetEntries = new LinkedList<>();
    private TaskListener listener;
    /**
     * Set from a successful server response and read by resolveType to label the addresses in
     * reported events.
     */
    private ServerInfo serverInfo;
    /**
     * Id of the newest run; matchesTask compares a captured id against it, so callbacks from a
     * superseded run are ignored.
     */
    private String taskId;
    /**
     * Probes that have started and not yet called back, wrapped in a synchronized list because
     * callbacks add and remove entries.
     */
    private List<Task> runningTasks = Collections.synchronizedList(new LinkedList<>());

    /**
     * Result object for the current run, replaced by startDiagnosis and filled in piece by piece
     * by the probe callbacks.
     */
    private TaskResult session;
    /**
     * Guards each append to the entry lists together with the size check and session write that
     * follow, so exactly one arrival sees the count reach three.
     */
    private Object lock = new Object();

    private NetDetectTask() {
    }


    /**
     * Maps a missing ping statistic to -1.0 so RTT gets a primitive value, e.g. a null max becomes
     * -1.0 while 12.5 stays 12.5.
     */
    private double valueOrMinusOne(Double value) {
        return value == null ? -1.0D : value;
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization guarantees it is created only once.
     */
    private static class Holder {
        private static final NetDetectTask instance = new NetDetectTask();
    }

    public static NetDetectTask getInstance() {
        return Holder.instance;
    }

    /**
     * Asks each still-running probe to cancel, skipping null entries and finished tasks; the
     * onCancel callbacks in this class remove their task from the list.
     */
    private void cancelRunningTasks() {
        if (runningTasks == null || runningTasks.size() == 0) {
            return;
        }
        for (int i = 0; i < runningTasks.size(); i++) {
            if (runningTasks.get(i) != null && runningTasks.get(i).isRunning()) {
                runningTasks.get(i).cancel();
            }
        }
    }

    /**
     * Cancels probes but leaves taskId, listener and session unchanged, so results already stored
     * stay on the session.
     */
    public void cancel() {
        cancelRunningTasks();
    }

    /**
     * Labels an address by comparing it with the three domains of serverInfo in order, so the
     * first match wins: if two domains are equal, streaming beats the others. An unmatched address
     * yields an empty string, which callers treat as no type.
     */
    private String resolveType(String ip) {
        if (ip.equals(serverInfo.getStreamingDomain())) {
            return "streaming";
        } else if (ip.equals(serverInfo.getLocalFileVodDomain())) {
            return "localFileVod";
        } else if (ip.equals(serverInfo.getCloudFileVodDomain())) {
            return "cloudFileVod";
        }
        return "";
    }

    /**
     * Starts one port check per service, pairing each domain with its own port from the server
     * response; all three run asynchronously and add to telnetEntries as they finish.
     */
    private void startTelnetTasks(String taskId, ServerInfo serverInfo) {
        // Clearing first resets the count to zero, so the third callback of this run triggers
        // publication.
        telnetEntries.clear();
        TelnetTarget telnetTarget1 = new TelnetTarget();
        telnetTarget1.setIp(serverInfo.getStreamingDomain());
        telnetTarget1.setPort(serverInfo.getStreamingPort());
        runTelnetTask(taskId, telnetTarget1);

        TelnetTarget telnetTarget2 = new TelnetTarget();
        telnetTarget2.setIp(serverInfo.getCloudFileVodDomain());
        telnetTarget2.setPort(serverInfo.getCloudFileVodPort());
        runTelnetTask(taskId, telnetTarget2);

        TelnetTarget telnetTarget3 = new TelnetTarget();
        telnetTarget3.setIp(serverInfo.getLocalFileVodDomain());
        telnetTarget3.setPort(serverInfo.getLocalFileVodPort());
        runTelnetTask(taskId, telnetTarget3);
    }

    /**
     * Starts one asynchronous ping per service domain; the three results are gathered in
     * pingEntries and published together.
     */
    private void startPingTasks(String taskId, ServerInfo serverInfo) {
        pingEntries.clear();
        PingTarget pingTarget1 = new PingTarget();
        pingTarget1.setIp(serverInfo.getStreamingDomain());
        runPingTask(taskId, pingTarget1);

        PingTarget pingTarget2 = new PingTarget();
        pingTarget2.setIp(serverInfo.getCloudFileVodDomain());
        runPingTask(taskId, pingTarget2);

        PingTarget pingTarget3 = new PingTarget();
        pingTarget3.setIp(serverInfo.getLocalFileVodDomain());
        runPingTask(taskId, pingTarget3);
    }

    /**
     * Builds a pingDiagnosis event. Success carries min, max and average round-trip times plus
     * loss, failure carries only the raw output, and the code is 200 or 0 accordingly.
     */
    private void reportPingResult(PingTarget callback, PingResult result) {
        PingDiagnosisResult reportResult = new PingDiagnosisResult();
        // taskId here is the field, meaning the current run, not an id captured by the caller.
        reportResult.setTaskId(taskId);
        reportResult.setIp(callback.getIp());
        String type = resolveType(callback.getIp());
        if (!StringUtil.isNullOrEmpty(type)) {
            reportResult.setType(type);
        }
        int code;
        String message;
        if (result.isSuccess()) {
            reportResult.setRtt(new RTT(
                    valueOrMinusOne(result.getMin()),
                    valueOrMinusOne(result.getMax()),
                    valueOrMinusOne(result.getAvg()),
                    result.getRawResult()
                    )
            );
            reportResult.setLoss(result.getLoss());
            code = 200;
            message = "success";
        } else {
            code = 0;
            message = "failed";
            reportResult.setOriginalResult(result.getRawResult());
        }

        DiagnosisReporter.getInstance().report(
                DiagnosisInfo.builder()
                        .version("1.0.0")
                        .method("pingDiagnosis")
                        .code(code)
                        .message(message)
                        .params(reportResult)
                        .build());
    }

    /**
     * True only when the given id equals the current run's id; a newer startDiagnosis makes every
     * older callback's id fail this check.
     */
    private boolean matchesTask(String taskId) {
        return taskId.equals(this.taskId);
    }

    /**
     * Builds a portDiagnosis event with address, port and type; it reports only success or
     * failure, with no timing.
     */
    private void reportTelnetResult(TelnetTarget callback, TelnetResult result) {
        TelnetDiagnosisResult reportResult = new TelnetDiagnosisResult();
        reportResult.setTaskId(taskId);
        reportResult.setIp(callback.getIp());
        String type = resolveType(callback.getIp());
        if (!StringUtil.isNullOrEmpty(type)) {
            reportResult.setType(type);
        }
        reportResult.setPort(callback.getPort());
        int code;
        String message;
        if (result.isSuccess()) {
            code = 200;
            message = "success";
        } else {
            code = 0;
            message = "failed";
        }
        DiagnosisReporter.getInstance().report(
                DiagnosisInfo.builder()
                        .version("1.0.0")
                        .method("portDiagnosis")
                        .code(code)
                        .message(message)
                        .params(reportResult)
                        .build());
    }

    /**
     * An mtu of -1 is the failure marker, so the value is set only on success and the event
     * otherwise gets code 0.
     */
    private void reportMtuResult(MtuTarget callback, MtuResult result) {
        MTUDiagnosisResult reportResult = new MTUDiagnosisResult();
        reportResult.setTaskId(taskId);
        reportResult.setIp(callback.getIp());
        int code;
        String message;
        if (result.getMtu() != -1) {
            reportResult.setMtu( result.getMtu());
            code = 200;
            message = "success";
        } else {
            code = 0;
            message = "failed";
        }
        DiagnosisReporter.getInstance().report(
                DiagnosisInfo.builder()
                        .version("1.0.0")
                        .method("mtuDiagnosis")
                        .code(code)
                        .message(message)
                        .params(reportResult)
                        .build());
    }

    /**
     * Delivers the session to the listener. A completed session, or one where hasAllServerInfo
     * finds every part, goes to onTaskEnd and anything else to onTaskStart, so the listener may
     * see several onTaskStart calls as groups arrive.
     */
    private void reportResult() {
        if (session.isCompleted()) {
            listener.onTaskEnd(session);
        } else {
            if (listener != null) {
                if (!matchesTask(taskId)) {
                    return;
                }
                if (hasAllServerInfo()) {
                    listener.onTaskEnd(session);
                } else {
                    listener.onTaskStart(session);
                }
            }
        }
    }

    /**
     * Starts one asynchronous ping and registers it in runningTasks; both callbacks turn the
     * outcome into a PingEntry, so a cancelled ping still counts toward the three needed to
     * publish.
     */
    private void runPingTask(String taskId, PingTarget target) {
        if (!matchesTask(taskId)) {
            return;
        }
        PingTask pingTask = new PingTask();
        addRunningTask(taskId, pingTask);
        pingTask.execute(target, new AsyncDetectTask.TaskCallback<PingResult>() {
            @Override
            public void onResult(PingResult session) {
                // Removal comes before the id check, so a stale task still leaves runningTasks.
                removeRunningTask(pingTask);

                if (!matchesTask(taskId)) {
                    return;
                }
                PingEntry pingEntry = new PingEntry();
                pingEntry.setCallback(target);
                pingEntry.setResult(session);
                new StringBuilder("PingTask onFinished:").append(session.toString());
                // Reported outside the lock, so each ping sends its own event even while
                // publication waits for the other pings.
                reportPingResult(target, session);
                synchronized (lock) {
                    pingEntries.add(pingEntry);
                    // Three pings start per run, so the third arrival publishes all entries; a
                    // cancelled ping counts toward the three as well.
                    if (pingEntries.size() == 3) {
                        NetDetectTask.this.session.setRecords(pingEntries);
                        reportResult();
                    }
                }
            }

            @Override
            public void onCancel() {
                removeRunningTask(pingTask);
                if (!matchesTask(taskId)) {
                    return;
                }

                // A cancelled ping is recorded as a failure without sending a pingDiagnosis event.
                PingResult cancelResult = new PingResult();
                cancelResult.setSuccess(Boolean.FALSE);
                PingEntry cancelEntry = new PingEntry();
                cancelEntry.setCallback(target);
                cancelEntry.setResult(cancelResult);

                synchronized (lock) {
                    pingEntries.add(cancelEntry);
                    if (pingEntries.size() == 3) {
                        NetDetectTask.this.session.setRecords(pingEntries);
                        reportResult();
                    }
                }
            }
        });
    }

    /**
     * Port-check counterpart of runPingTask, with the same registration, stale-id check and
     * count-to-three publication, but the list goes to session.setTasks.
     */
    private void runTelnetTask(String taskId, TelnetTarget target) {
        if (!matchesTask(taskId)) {
            return;
        }
        TelnetTask telnetTask = new TelnetTask();
        addRunningTask(taskId, telnetTask);
        telnetTask.execute(target, new SingleResultTask.Callback2<TelnetResult>() {
            @Override
            public void onResult(TelnetResult session) {
                new StringBuilder("telnet ip:").append(target.getIp()).append("   port:")
                        .append(target.getPort()).append("   result:").append(session.isSuccess());
                removeRunningTask(telnetTask);
                if (!matchesTask(taskId)) {
                    return;
                }
                TaskHolder telnetEntry = new TaskHolder();
                telnetEntry.setCallback(target);
                telnetEntry.setResult(session);
                reportTelnetResult(target, session);
                synchronized (lock) {
                    telnetEntries.add(telnetEntry);
                    if (telnetEntries.size() == 3) {
                        NetDetectTask.this.session.setTasks(telnetEntries);
                        reportResult();
                    }
                }
            }

            @Override
            public void onCancel() {
                new StringBuilder("telnet ip:").append(target.getIp()).append("   port:")
                        .append(target.getPort()).append("   cancelled");
                removeRunningTask(telnetTask);
                if (!matchesTask(taskId)) {
                    return;
                }
                // Cancellation yields a failed TelnetResult that is recorded but not reported as
                // an event.
                TelnetResult cancelResult = new TelnetResult();
                cancelResult.setSuccess(Boolean.FALSE);
                TaskHolder telnetEntry = new TaskHolder();
                telnetEntry.setCallback(target);
                telnetEntry.setResult(cancelResult);

                synchronized (lock) {
                    telnetEntries.add(telnetEntry);
                    if (telnetEntries.size() == 3) {
                        NetDetectTask.this.session.setTasks(telnetEntries);
                        reportResult();
                    }
                }
            }
        });


    }

    /**
     * Only the streaming domain is probed for MTU, so a single callback decides the session's
     * details.
     */
    private void startMtuTask(String taskId, ServerInfo serverInfo) {
        MtuTarget mtuTarget1 = new MtuTarget();
        mtuTarget1.setIp(serverInfo.getStreamingDomain());
        runMtuTask(taskId, mtuTarget1);
    }

    private void runMtuTask(String taskId, MtuTarget target) {
        if (!matchesTask(taskId)) {
            return;
        }
        MtuTask mtuTask = new MtuTask();
        addRunningTask(taskId, mtuTask);
        mtuTask.execute(target, new AsyncDetectTask.TaskCallback<MtuResult>() {
            @Override
            public void onResult(MtuResult session) {
                new StringBuilder("mtu dest:").append(target.getIp()).append("   mtu:")
                        .append(session.getMtu());
                removeRunningTask(mtuTask);
                if (!matchesTask(taskId)) {
                    return;
                }
                ConfigHolder configEntry = new ConfigHolder();
                configEntry.setCallback(target);
                configEntry.setResult(session);
                reportMtuResult(target, session);
                synchronized (lock) {
                    // No counting is needed here: the single MTU outcome is stored and published
                    // at once.
                    NetDetectTask.this.session.setDetails(configEntry);
                    reportResult();
                }
            }

            @Override
            public void onCancel() {
                new StringBuilder("mtu dest:").append(target.getIp()).append("   onCancelled");
                removeRunningTask(mtuTask);
                if (!matchesTask(taskId)) {
                    return;
                }
                MtuResult mtuResult = new MtuResult();
                // -1 is the same failure marker that reportMtuResult checks; this path stores it
                // without sending an event.
                mtuResult.setMtu(-1);
                ConfigHolder configEntry = new ConfigHolder();
                configEntry.setCallback(target);
                configEntry.setResult(mtuResult);
                synchronized (lock) {
                    NetDetectTask.this.session.setDetails(configEntry);
                    reportResult();
                }
            }
        });
    }

    /**
     * Entry point for a run. The new taskId is set first, so callbacks of earlier probes,
     * including those triggered by the cancellation below, find a mismatched id and stop.
     */
    public void startDiagnosis(String taskId, TaskListener listener) {
        this.taskId = taskId;
        this.listener = listener;
        if (runningTasks != null && runningTasks.size() > 0) {
            cancelRunningTasks();
        }
        // A fresh TaskResult per run; this run's callbacks write into it through the session
        // field.
        session = new TaskResult();
        session.setTaskId(taskId);
        getTestServer(taskId);
    }

    /**
     * Sends a queryOperationServerDiagnosis event, replacing a null or empty message with an empty
     * string. getTestServer calls it before its stale-id checks, so superseded requests are still
     * reported.
     */
    private void reportServerResult(String taskId, String requestId, int code, String message) {
        GetTestServerDiagnosisResult serverResult = new GetTestServerDiagnosisResult();
        serverResult.setTaskId(taskId);
        serverResult.setRequestId(requestId);

        if (StringUtil.isNullOrEmpty(message)) {
            message = "";
        }
        DiagnosisReporter.getInstance().report(
                DiagnosisInfo.builder()
                        .version("1.0.0")
                        .method("queryOperationServerDiagnosis")
                        .code(code)
                        .message(message)
                        .params(serverResult)
                        .build());
    }



    /**
     * Every outcome (network failure, bad response, missing keys, success) reports a
     * queryOperationServerDiagnosis event. Every path except success also finishes the session
     * through reportResult, unless a newer diagnosis has started.
     */
    private void getTestServer(final String taskId) {
        LVAPIClient.getInstance().getTestServer(new IoTCallback() {
                                    @Override
                                    public void onFailure(IoTRequest request, Exception e) {
                                        LogUtil.d("NetTasks", "getTestServer  onFailure   e:" + e.toString());
                                        String message = e.getMessage();
                                        // A missing request gives an empty request id.
                                        reportServerResult(taskId, request != null ? request.getId() : "", 0, message);
                                        if (!matchesTask(taskId)) {
                                            return;
                                        }
                                        // Code 0 marks a transport failure; the session is
                                        // finished without server info and no probes start.
                                        session.setError(0, message);
                                        session.setServerInfo(null);

                                        reportResult();
                                    }

                                    @Override
                                    public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                                        LogUtil.d("NetTasks", "getTestServer  onResponse " + JSON.toJSONString(ioTResponse));

                                        // A null response, a non-200 code or missing data all take
                                        // the error path.
                                        if (ioTResponse == null || ioTResponse.getCode() != 200 || ioTResponse.getData() == null) {
                                            if (ioTResponse == null || ioTResponse.getCode() != 200 || ioTResponse.getData() == null) {
                                                int code = 0;
                                                String message = "";
                                                // Without a response the code stays 0 and the
                                                // message empty; otherwise the server's own code and
                                                // message are kept.
                                                if (ioTResponse != null) {
                                                    code = ioTResponse.getCode();
                                                    message = ioTResponse.getMessage();
                                                }
                                                reportServerResult(taskId, request != null ? request.getId() : "", code, message);
                                                if (!matchesTask(taskId)) {
                                                    return;
                                                }

                                                session.setError(code, message);
                                                session.setServerInfo(null);
                                                reportResult();
                                            }
                                            return;
                                        }

                                        // The data is turned into text and parsed again as a JSON
                                        // object, whatever type getData returned.
                                        JSONObject ioTResponseData = JSON.parseObject(String.valueOf(ioTResponse.getData()));
                                        LogUtil.d("NetTasks", "getTestServer  onResponse   ioTResponse:" + ioTResponseData.toJSONString());
                                        // All six keys must be present. If any is missing, the
                                        // response is treated as an error carrying the response's
                                        // own code, which may be 200.
                                        if (ioTResponseData.containsKey("streamingDomain") && ioTResponseData.containsKey("streamingPort") &&
                                                ioTResponseData.containsKey("cloudFileVodDomain") && ioTResponseData.containsKey("cloudFileVodPort") &&
                                                ioTResponseData.containsKey("localFileVodDomain") && ioTResponseData.containsKey("localFileVodPort")) {
                                            serverInfo = new ServerInfo();
                                            serverInfo.setStreamingDomain(ioTResponseData.getString("streamingDomain"));
                                            serverInfo.setStreamingPort(ioTResponseData.getIntValue("streamingPort"));
                                            serverInfo.setCloudFileVodDomain(ioTResponseData.getString("cloudFileVodDomain"));
                                            serverInfo.setCloudFileVodPort(ioTResponseData.getIntValue("cloudFileVodPort"));
                                            serverInfo.setLocalFileVodDomain(ioTResponseData.getString("localFileVodDomain"));
                                            serverInfo.setLocalFileVodPort(ioTResponseData.getIntValue("localFileVodPort"));
                                            // Clears any earlier error and attaches the parsed
                                            // addresses before the success event is sent.
                                            session.clearError();
                                            session.setServerInfo(serverInfo);

                                            // Success is reported with the response id, while the
                                            // failure paths use the request id.
                                            reportServerResult(taskId, ioTResponse.getId(), ioTResponse.getCode(), ioTResponse.getMessage());


                                            if (!matchesTask(taskId)) {
                                                return;
                                            }
                                            // Seven probes start here: three pings, three port
                                            // checks and one MTU check. All are asynchronous, so
                                            // their callbacks may arrive in any order.
                                            startPingTasks(taskId, serverInfo);
                                            startTelnetTasks(taskId, serverInfo);
                                            startMtuTask(taskId, serverInfo);
                                        } else {
                                            int code = ioTResponse.getCode();
                                            String message = ioTResponse.getMessage();
                                            reportServerResult(taskId, request != null ? request.getId() : "", code, message);
                                            if (!matchesTask(taskId)) {
                                                return;
                                            }

                                            session.setError(code, message);
                                            session.setServerInfo(null);
                                            reportResult();
                                        }

                                    }
                                }

        );


    }

    /**
     * All four parts must be non-null for the session to count as finished; records and tasks are
     * set only after three entries arrive.
     */
    private boolean hasAllServerInfo() {
        return session.getRecords() != null
                && session.getServerInfo() != null
                && session.getTelnetRecords() != null
                && session.getTasks() != null;
    }

    /**
     * Returns true when the list is empty or lacks the task, otherwise the result of removing it,
     * so removing a task twice does no harm.
     */
    private boolean removeRunningTask(Task task) {
        if (runningTasks == null || runningTasks.size() == 0) {
            return true;
        }
        return (!runningTasks.contains(task)) || runningTasks.remove(task);
    }

    /**
     * Recreates the list if it is null, and refuses with false to register a task whose run is no
     * longer current.
     */
    private boolean addRunningTask(String taskId, Task task) {
        if (runningTasks == null) {
            runningTasks = Collections.synchronizedList(new LinkedList<>());
        }

        if (!matchesTask(taskId)) {
            return false;
        }

        return runningTasks.add(task);
    }


    /**
     * Receives the session as it fills: onTaskStart for partial results, which may come several
     * times, and onTaskEnd when reportResult finds the session complete.
     */
    public interface TaskListener {

        void onTaskStart(TaskResult session);

        void onTaskEnd(TaskResult session);
    }


}
