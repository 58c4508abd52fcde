/*
 * Resolves host names for OkHttp through the system resolver but stops waiting after a fixed time,
 * turning a hung lookup into an UnknownHostException.
 */
package com.ixvanor.seeeasyf.request.location;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

public class XDns implements Dns {
    //超时时间
    private long timeout;

    public XDns(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public List<InetAddress> lookup(final String host) throws UnknownHostException {
        if (host == null) throw new UnknownHostException("hostname == null");
        try {
            FutureTask<List<InetAddress>> task = new FutureTask<>(new Callable<List<InetAddress>>() {
                @Override
                public List<InetAddress> call() throws Exception {
                    return Arrays.asList(InetAddress.getAllByName(host));
                }
            });
            // Each lookup runs on its own new thread so the caller can stop waiting; a timeout,
            // interruption or resolver error all surface as UnknownHostException carrying the
            // original exception as cause.
            new Thread(task).start();
            return task.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + host);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
